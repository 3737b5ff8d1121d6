// Stand-in for EaseUI com.hyphenate.easeui.EaseUI: the activities the chat UI has on screen and the notifier of new
// messages.
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public final class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private final List<Activity> activityList = new ArrayList<>();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context) {
        notifier.init(context);
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /** The activity came to the front: it moves to the top of the list. */
    public void pushActivity(Activity activity) {
        activityList.remove(activity);
        activityList.add(0, activity);
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
