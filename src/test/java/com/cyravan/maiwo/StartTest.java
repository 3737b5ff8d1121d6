/*
 * Walks the first-run start path with assertions at each hand-off. It checks that the application
 * is App with its API manager set. The splash screen is given time to start GuideActivity, and the
 * service it started is run by hand. The guide's last page is tapped through to MainActivity.
 * MainActivity must then show a fragment in its content frame and have the home tab button
 * selected.
 */
package com.cyravan.maiwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyravan.maiwo.service.InitDataService;
import com.cyravan.maiwo.ui.activity.GuideActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.MaiwoServer;

/** The start job: App, SplashActivity, the guide on first run, then MainActivity on its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsThroughSplashAndGuideIntoMainHomeTab() throws Exception {
        // Called for the shared server to exist before the splash screen runs; the instance is not
        // kept.
        MaiwoServer.shared();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.mApiManager);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by two seconds so the splash screen's delayed start has
        // happened before its started intents are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Robolectric only records started services, so the intent the splash sent is run here
        // through create and then startCommand with flags 0 and start id 1.
        Intent service = shadowOf(splash).getNextStartedService();
        Robolectric.buildService(InitDataService.class, service).create().startCommand(0, 1);

        // Built from the recorded intent, so the guide gets whatever extras the splash put on it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.guidePager);
        // Jumps to the last page without animation so its image is attached when the pages are
        // searched below.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.guide_image);
            if (image.hasOnClickListeners()) {
                image.performClick(); // only the last page's image opens the main screen
            }
        }
        Intent mainIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The fragment held by the main content container; MainActivity puts the home tab's
        // fragment there.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flMainContent);
        assertNotNull(home);
        System.out.println("home: " + home + " visible=" + home.isVisible());
        // The selected state of the home button is what marks the home tab as the active one.
        assertTrue(main.findViewById(R.id.btnMainHome).isSelected());
    }
}
