package com.cyravan.maiwo.chat;

import android.content.Context;

import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.AppUtils;

/**
 * Sets up the chat client when the app starts: the chat UI and its notifier (DemoHelper), then the
 * chat account of the user who is logged in, as MainActivity does after its first frame.
 */
public class ChatHelper {
    private static ChatHelper instance;

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public void init(Context context) {
        DemoHelper.getInstance().init(context);
        // Logged out, there is no chat account to log in with.
        if (!UserUtils.getInstance().getUserState()) {
            return;
        }
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        AppUtils.registerHuanXinAccount(userInfo.getId(), userInfo.getReal_name(), context);
    }
}
