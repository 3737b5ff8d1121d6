package com.cyravan.maiwo;

import android.os.Looper;

import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.MaiwoServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the server stand-in, a signed-in user as LoginActivity leaves it, waiting. */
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
}
