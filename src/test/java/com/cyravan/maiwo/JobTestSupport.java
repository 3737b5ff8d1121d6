package com.cyravan.maiwo;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.MaiwoServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server stand-in, a signed-in user as LoginActivity leaves it, waiting,
 * taps, toasts and the views a screen shows.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    public static MaiwoServer server() {
        try {
            return MaiwoServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs phone in on the server (fields set on its user, e.g. real_name, com_check) and leaves the
     * app in the state a finished login leaves it: session saved, profile complete, user info cached.
     */
    public static UserInfo signIn(String phone, JsonObject fields) {
        JsonObject user = server().signIn(phone, fields);
        UserUtils.getInstance().setUserState(phone, user.get("token").getAsString(), user.get("id").getAsString());
        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", true);
        UserInfo info = JsonUtils.fromJson(user.toString(), UserInfo.class);
        UserUtils.getInstance().setUserInfo(info);
        return info;
    }

    /** Runs the main looper (and the time it posts for) until done holds, for at most 10 s of waiting. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Butterknife takes one tap per main-looper turn (a static flag reset by a posted runnable); a
     * runnable left queued by an earlier test's looper would keep it shut.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The text of the latest toast, a plain one or one with its own view (utilcode's ToastUtils). */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = first(toast.getView(), TextView.class);
        return text == null ? null : text.getText().toString();
    }

    /** The first view of a type under a view (the view itself included). */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fails unless a view that the user taps or reads is shown and has a size on the screen. */
    public static void assertShown(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown: " + view);
        }
    }

    /** The shown TextView of the activity that shows exactly the text, or null. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
