package com.cyravan.maiwo.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's working files (photos to upload, recorded videos, the splash image) live in its
 * cache folder; a name always maps to the same file, so a new photo replaces the old one.
 */
public class FileUtils2 {

    private static File dir() {
        Context context = Utils.getApp();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file of that name in the app's folder, not created. */
    public static File toFile(String fileName) {
        return new File(dir(), fileName);
    }

    public static File getCacheFile(String fileName) {
        return toFile(fileName);
    }

    /** An empty JPEG file for the name, replacing an earlier one. */
    public static File createFile(String name) {
        return create(name + ".jpg");
    }

    public static File createImageFile(String name) {
        return createFile(name);
    }

    /** The camera's output file for the name. */
    public static File getPhotoFile(String name) {
        return createFile(name);
    }

    public static File createVideoFile(String name) {
        return create(name + ".mp4");
    }

    private static File create(String fileName) {
        File file = toFile(fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** Copies src over dst; false when src can't be read or dst written. */
    public static boolean copyFile(String src, String dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Size in bytes; 0 for a missing file. */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
