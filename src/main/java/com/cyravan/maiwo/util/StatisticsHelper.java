package com.cyravan.maiwo.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts screen visits in Umeng statistics.
 */
public class StatisticsHelper {

    /** One visit of the page named pageId. */
    public static void trackPage(Context context, String pageId) {
        MobclickAgent.onEvent(context, pageId);
    }
}
