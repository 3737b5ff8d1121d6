// Stand-in for Umeng's statistics agent (com.umeng.analytics.MobclickAgent, an analytics service): it counts the
// events it is given in memory and reports nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> counts = new HashMap<>();

    public static synchronized void onEvent(Context context, String eventId) {
        Integer n = counts.get(eventId);
        counts.put(eventId, n == null ? 1 : n + 1);
    }
}
