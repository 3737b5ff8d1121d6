/*
 * Converts between dp, sp and pixels using a Context's display metrics, reports screen size and
 * density, detects a software navigation bar, and dims or restores an activity window.
 * Navigation-bar height is resolved in layers. getNavigationBarDimen reads the platform dimension
 * only when hasNavigationBar finds a bar and hasNavigationBarLayout finds it takes part of the
 * window. getNavigationBarHeight subtracts that from getRawScreenHeight. Below API 17, reflection
 * reaches hidden platform methods.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtils {

    /**
     * Rounds half up by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28px. A null context returns -1, which is not a usable size.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return -1;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp2px, dip2px and dpToPxRounded all delegate to dpToPx; dpToPxRounded only widens the
     * rounded int to float.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dpToPxRounded(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * No rounding here: 28px at density 2.75 gives about 10.18dp; a null context returns -1.
     */
    public static float pxToDp(Context context, float px) {
        if (context == null) {
            return -1;
        }
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adds 0.5 but keeps the float, so rounding happens only if the caller truncates: 10.18
     * becomes 10.68, which truncates to 10.
     */
    public static float pxToDpRounded(Context context, float px) {
        return pxToDp(context, px) + 0.5f;
    }

    /**
     * 获得手机屏幕的宽度
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Taken from the resources' display metrics, unlike getRawScreenHeight, which reads the
        // real display size.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获得手机屏幕的密度
     *
     * @param context 上下文
     * @return 屏幕密度
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取手机高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Uses scaledDensity, so the user's font-size setting is included, with the same half-up
     * rounding as dpToPx.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 是否存在虚拟导航栏
     */
    private static boolean hasNavigationBar(Activity activity) {
        boolean hasSoftwareKeys = false;
        // On API 17 and up, compares the real display size with the size available to the app; any
        // shortfall in width or height counts as a navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            hasSoftwareKeys = (realWidth - displayWidth) > 0 ||
                    (realHeight - displayHeight) > 0;

        } else {
            // Before API 17, starts from the framework's config_showNavigationBar flag. The
            // qemu.hw.mainkeys system property then overrides it: "1" forces false and "0" forces
            // true. Any reflection failure keeps the flag's value.
            Resources resources = activity.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasSoftwareKeys = resources.getBoolean(id);
            }
            try {

                Class systemPropertiesClass;
                systemPropertiesClass = Class.forName("android.os.SystemProperties");

                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw" +
                        ".mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasSoftwareKeys = false;
                } else if ("0".equals(navBarOverride)) {
                    hasSoftwareKeys = true;
                }
            } catch (Exception ignored) {
            }
        }
        return hasSoftwareKeys;
    }

    /**
     * @param context
     * @return 屏幕原始高度减去底部虚拟按键的高度
     */
    @SuppressWarnings("rawtypes")
    public static int getNavigationBarHeight(Activity context) {
        // Returns the raw screen height minus the bar height: raw 2340 minus bar 126 gives 2214.
        // With no bar detected, it equals the raw height.
        return getRawScreenHeight(context) - getNavigationBarDimen(context);
    }

    /**
     * @param context
     * @return 底部虚拟按键的高度
     */
    public static int getNavigationBarDimen(Activity context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        // All three conditions must hold, so a missing bar, or one that takes no window space,
        // gives 0 even when the dimension resource exists.
        if (resourceId > 0 && hasNavigationBar(context) && hasNavigationBarLayout(context)) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     */
    public static int getRawScreenHeight(Activity context) {
        // Pixel height of the whole panel, including any navigation bar. A null context returns 0,
        // and a reflection failure below API 17 also leaves 0.
        int dpi = 0;
        if (null == context) {
            return 0;
        }
        Display display = context.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            dpi = dm.heightPixels;
        } else {
            try {
                Method method = Display.class.getMethod("getRawHeight");
                dpi = (Integer) method.invoke(display);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dpi;
    }

    /**
     * 虚拟导航栏是否占用了窗口的显示区域
     */
    private static boolean hasNavigationBarLayout(Activity context) {
        boolean bottomNar = false;
        // Below API 17 the result is always false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        } else {
            Display display = context.getWindow().getWindowManager().getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            Rect rect = new Rect();
            View decorView = context.getWindow().getDecorView();
            // In landscape, the content view's width is compared with the real display width, and
            // any difference counts as the bar taking space. Before layout that width is 0, so the
            // result is then true.
            if (android.content.res.Configuration.ORIENTATION_LANDSCAPE == context
                    .getResources().getConfiguration().orientation) {
                View contentView = decorView.findViewById(Window.ID_ANDROID_CONTENT);
                int w = contentView.getWidth();
                if (realSize.x == w) {
                } else {
                    bottomNar = true;
                }
            } else {
                // In portrait, a visible frame ending above the real display bottom counts as the
                // bar taking space.
                decorView.getWindowVisibleDisplayFrame(rect);
                boolean h = rect.bottom == realSize.y;
                if (h) {
                } else {
                    bottomNar = true;
                }
            }
        }
        return bottomNar;
    }

    /**
     * Lowers the whole window's alpha to 0.7; restoreBackground sets it back to 1.
     */
    public static void dimBackground(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);

    }

    public static void restoreBackground(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    @Deprecated
    public static int getScreenHeightCompat(Context context) {
        return getScreenHeight(context);
    }

    @Deprecated
    public static int getScreenWidthCompat(Context context) {
        return getScreenWidth(context);
    }
}
