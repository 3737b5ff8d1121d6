/*
 * Drives the app from SplashActivity through every activity it starts, building each next screen
 * from the intent the previous one started, until a screen starts nothing. follow gives each
 * screen three seconds of main-looper time, taps through the guide pager and hands back the
 * started intent. classOf turns that intent into the activity class to build. After the chain
 * ends, an optional navigator method is invoked reflectively through open and its screen built.
 * printTexts and a bitmap drawn from the decor view then record what the final screen shows.
 */
package com.cyravan.maiwo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyravan.maiwo.ui.activity.GuideActivity;
import com.cyravan.maiwo.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import server.MaiwoServer;

/**
 * The start command (README): runs the app as its host would, from App and SplashActivity with the
 * server stand-in up, follows the screens it opens (the guide on first run, then MainActivity), prints
 * the visible texts of the screen it ends on and writes a screenshot to target/start.png.
 * -Dstart.screen=NAME opens that ActivityNavigator method (taking an Activity or Context) from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calls MaiwoServer.shared() before the first screen is built, so the server exists while
        // the screens run; the returned instance is not kept.
        MaiwoServer.shared();
        // Granted up front so the screens run as if the user had already allowed storage writes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ends when follow returns null, that is when the current screen started no activity in
        // its idle time; otherwise the started intent becomes the next screen.
        for (Intent next = follow(screen); next != null; next = follow(screen)) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
        String name = System.getProperty("start.screen", "");
        if (!name.isEmpty()) {
            open(screen, name);
            // The navigator method is expected to have started an activity from the current
            // screen; its intent is read back from the shadow.
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            // Gives the opened screen three seconds of posted work before its texts are printed
            // and it is drawn.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        printTexts(root);
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        // Sized from the decor view's laid-out width and height; with the native graphics mode on
        // the class, draw produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Lets the screen run for its time, taps through the guide, and gives the screen it opens, if any. */
    private static Intent follow(Activity screen) {
        // Advances the main looper clock by three seconds, so delayed posts such as a splash timer
        // run before the started intent is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        if (screen instanceof GuideActivity) {
            ViewPager pager = screen.findViewById(R.id.guidePager);
            // Jumps to the last page without smooth scrolling; the following idle lets the pager
            // attach and lay out that page.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
            // Walks only the pages currently attached to the pager, and taps only images that
            // carry a click listener.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View image = pager.getChildAt(i).findViewById(R.id.guide_image);
                if (image.hasOnClickListeners()) {
                    image.performClick();
                }
            }
        }
        // Null when the screen started nothing, which ends the loop in start.
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; the cast is unchecked because the name
        // is only known to be an activity by how it was started.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void open(Activity from, String name) throws Exception {
        for (Method method : ActivityNavigator.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // A single parameter whose type accepts the screen's class matches Activity, Context
            // or the screen's own type. invoke with null as the receiver works for static methods,
            // and the first match in getMethods order wins.
            if (method.getName().equals(name) && types.length == 1 && types[0].isAssignableFrom(from.getClass())) {
                method.invoke(null, from);
                return;
            }
        }
        throw new IllegalArgumentException("no ActivityNavigator." + name + "(Activity or Context)");
    }

    private static void printTexts(View view) {
        // A view that is not shown stops the walk for its whole subtree, so texts inside hidden
        // groups are never printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
