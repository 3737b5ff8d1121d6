/*
 * Sets the status bar icons dark or light by three routes: the platform light-status-bar flag on
 * API 23 and above, and two vendor window flags reached through reflection. Each method returns
 * true only when its route was applied, so callers can try them in turn. Reflection failures are
 * printed and give false.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置状态栏图标颜色为黑色
 */

public class StatusBarUtil {
    public static boolean setDarkStatusBarIconAndroidM(Activity activity, boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkMode) {
                // setSystemUiVisibility replaces the whole flag set, so other system UI flags set
                // earlier on the decor view are cleared in both branches.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is 0, which removes the light-icon flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            return true;
        }
        return false;
    }

    public static boolean setMiuiDarkStatusBar(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (null != window) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The flag value is read at run time from a vendor class. Where that class is
                // absent, forName throws and the method returns false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                // The second argument is the flag in both branches; the first is the flag to turn
                // dark mode on and 0 to turn it off.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public static boolean setMeizuDarkStatusBar(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (null != window) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads a static bit and an instance field from LayoutParams by reflection; where
                // either is missing, getDeclaredField throws and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkMode) {
                    // Only that bit changes: value 0b0100 with bit 0b0001 becomes 0b0101, and
                    // clearing the bit gives back 0b0100.
                    value |= bit;
                } else {

                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // setAttributes makes the window apply the changed flags.
                window.setAttributes(lp);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
