// Stand-in for small-video-record2 com.mabeijianxi.smallvideorecord2.FileUtils.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** True for a readable folder, or a readable file that is not empty. */
    public static boolean checkFile(File f) {
        return f != null && f.exists() && f.canRead() && (f.isDirectory() || (f.isFile() && f.length() > 0));
    }
}
