// Stand-in for small-video-record2 com.mabeijianxi.smallvideorecord2.StringUtils.
package com.mabeijianxi.smallvideorecord2;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
