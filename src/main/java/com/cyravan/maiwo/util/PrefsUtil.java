/*
 * Reads and writes single values in one private SharedPreferences file named by PREFS_NAME. Each
 * save method opens an editor and writes with commit(), and each read returns the caller's default
 * when the key is absent. The methods without the 2 suffix forward to the suffixed get methods and
 * the save methods, so both sets see the same data.
 */
package com.cyravan.maiwo.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private PrefsUtil() {
    }

    public static void saveBoolean(Context ctt, String key, boolean value) {
        SharedPreferences preferences = ctt.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        // commit() writes synchronously on the calling thread; its success flag is dropped here,
        // as in the other save methods.
        edit.commit();
    }

    public static void saveString(Context ctt, String key, String value) {
        SharedPreferences preferences = ctt.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void saveInt(Context ctt, String key, int value) {
        SharedPreferences preferences = ctt.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static String getString2(Context ctt, String key,
                                    String default_vulue) {
        SharedPreferences preferences = ctt.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        // If the key holds a value of another type, getString throws ClassCastException.
        return preferences.getString(key, default_vulue);
    }

    public static int getInt2(Context ctt, String key, int default_vulue) {
        SharedPreferences preferences = ctt.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        return preferences.getInt(key, default_vulue);
    }

    public static boolean getBoolean2(Context ctx, String key,
                                      Boolean default_vulue) {
        SharedPreferences preferences = ctx.getSharedPreferences(
                PREFS_NAME, PREFS_MODE);
        // The Boolean default is unboxed, so passing null throws NullPointerException.
        return preferences.getBoolean(key, default_vulue);
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        return getString2(ctx, key, defaultValue);
    }

    public static int getInt(Context ctx, String key, int defaultValue) {
        return getInt2(ctx, key, defaultValue);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        // The primitive default is boxed to match the Boolean parameter of getBoolean2.
        return getBoolean2(ctx, key, defaultValue);
    }

    public static void putString(Context ctx, String key, String value) {
        saveString(ctx, key, value);
    }

    public static void putInt(Context ctx, String key, int value) {
        saveInt(ctx, key, value);
    }

    /**
     * Every method uses this one file; a key should be read back with the same type it was written
     * with.
     */
    private static final String PREFS_NAME = "ncofig";
    private static final int PREFS_MODE = Context.MODE_PRIVATE;
}
