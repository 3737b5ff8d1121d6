// Stand-in for EaseUI com.hyphenate.easeui.EaseUI: the activities the chat UI has on screen.
package com.hyphenate.easeui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private final List<Activity> activityList = new ArrayList<>();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
