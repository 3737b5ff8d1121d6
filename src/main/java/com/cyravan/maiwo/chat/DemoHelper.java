package com.cyravan.maiwo.chat;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * The chat UI's state: the notifier that tells of new messages and the chat screens in front.
 */
public class DemoHelper {
    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EaseUI.getInstance().init(context);
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    public void pushActivity(Activity activity) {
        EaseUI.getInstance().pushActivity(activity);
    }

    public void popActivity(Activity activity) {
        EaseUI.getInstance().popActivity(activity);
    }
}
