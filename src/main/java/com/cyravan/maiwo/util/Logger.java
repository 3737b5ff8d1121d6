/*
 * Writes log messages through android.util.Log, or System.out for print, only when the message's
 * level reaches the current threshold. Levels run from PRINT (1) to ERROR (6), and a call logs
 * when level() is at or below its own level. Null messages are dropped.
 */
package com.cyravan.maiwo.util;

import android.util.Log;

/**
 * 日志打印工具类
 */
public class Logger {

    public static boolean debugMode;
    private static int LEVEL_PRINT = 1;
    private static int LEVEL_VERBOSE = 2;
    private static int LEVEL_DEBUG = 3;
    private static int LEVEL_INFO = 4;
    private static int LEVEL_WARN = 5;
    private static int LEVEL_ERROR = 6;
    public final static String DEFAULT_TAG = "findcar";
    /**
     * Threshold used while debugMode is false. It is public, so it can be changed at run time.
     */
    public static int logLevel = LEVEL_PRINT;

    // 非调试模式下只输出警告及以上级别
    static {
        // debugMode is still false at class load, so this always sets WARN.
        if (!debugMode) {
            logLevel = LEVEL_WARN;
        }
    }

    private static int level() {
        // With debugMode true every level is logged. Otherwise, with logLevel 5 for example, debug
        // (3) and info (4) are skipped, and warn (5) and error (6) are written.
        return debugMode ? LEVEL_PRINT : logLevel;
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void print(String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_PRINT) {
            System.out.println(msg);
        }
    }

    public static void info(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_INFO) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_WARN) {
            Log.w(tag, msg);
        }
    }

    public static void infoDefaultTag(String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_INFO) {
            Log.i(Logger.DEFAULT_TAG, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (level() <= LEVEL_ERROR) {
            Log.e(tag, msg);
        }
    }

}
