/*
 * Robolectric tests that drive the app's start-up screens against the shared server() fixture from
 * JobTestSupport. Each test seeds records into that fixture or into the app's preferences, runs
 * InitDataService when the screen under test needs cached data, builds the activity, then polls
 * with waitFor before asserting on views, started intents, dialogs and toasts. The static helpers
 * turn launch intents into running activities, find the visible main tab and flatten a view tree
 * into its texts. The order matters: data is seeded and cached first, then the activity is built.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.assertShown;
import static com.cyravan.maiwo.JobTestSupport.server;
import static com.cyravan.maiwo.JobTestSupport.signIn;
import static com.cyravan.maiwo.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.service.InitDataService;
import com.cyravan.maiwo.ui.activity.CarSourceDetailActivity;
import com.cyravan.maiwo.ui.activity.LoginActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.SearchActivity;
import com.cyravan.maiwo.ui.activity.SplashActivity;
import com.cyravan.maiwo.ui.dialog.HomeAdDialog;
import com.cyravan.maiwo.ui.fragment.CarSourceNewFragment;
import com.cyravan.maiwo.ui.fragment.FundFragment;
import com.cyravan.maiwo.ui.fragment.MineFragment;
import com.cyravan.maiwo.ui.fragment.WareHouseFragment;
import com.cyravan.maiwo.util.PrefsUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Section 1 of the jobs: the splash ad, the main tabs and exit, the home ad pop-up, the home tab's car sources. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    // ---------------------------------------------------------------- support

    @Before
    public void serverUp() {
        // Touches the shared fixture before every test, so it is in place before any activity or
        // service in the test uses it.
        server();
    }

    /** A real PNG file, as the ads' images are. */
    private static String image(String name) throws Exception {
        // The same name always maps to the same cache file, so calling this again with a name
        // overwrites the earlier image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // A 40 by 60 RGB image filled with one colour; only a decodable PNG on disk matters, not
        // what it shows.
        BufferedImage picture = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 60; y++) {
                picture.setRGB(x, y, 0xE0A020);
            }
        }
        // The absolute path returned here goes into ad records as their image location.
        ImageIO.write(picture, "png", file);
        return file.getAbsolutePath();
    }

    private static String time(long offsetMillis) {
        // Locale.ROOT keeps the digits and separators fixed whatever the device locale is; for
        // example, an offset of -3_600_000 gives the time one hour ago in "yyyy-MM-dd HH:mm:ss".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /** A car source stored on the server as addCarSouce_v2 stores it: approved and on sale. */
    private static String storeCar(String model, String price) {
        JsonObject owner = new JsonObject();
        owner.addProperty("real_name", "赵经理");
        owner.addProperty("company_name", "杭州车行");
        // Signs the owner in on the fixture under a fixed phone number, and uses the "id" of the
        // returned record as the car's souce_belong.
        String ownerId = server().signIn("13900001999", owner).get("id").getAsString();
        JsonObject car = new JsonObject();
        String id = server().newCarSourceId();
        car.addProperty("id", id);
        car.addProperty("souce_belong", ownerId);
        car.addProperty("car_brand_name", "奔驰");
        car.addProperty("catalogname", model);
        car.addProperty("guide_price", "45.0");
        car.addProperty("want_price", price);
        // state 1, is_sell 1, is_approve 1 and is_delete 0 together are the flags the Javadoc
        // calls approved and on sale.
        car.addProperty("state", "1");
        car.addProperty("is_sell", 1);
        car.addProperty("is_approve", 1);
        car.addProperty("is_delete", 0);
        car.addProperty("add_time", System.currentTimeMillis());
        // Goes straight into the fixture's car list, so the app sees it only when it next loads
        // car sources.
        server().carSources().add(car);
        return id;
    }

    /** MainActivity as the splash opens it (key_index 0), after its first idle pass built the tabs. */
    private static MainActivity openMain() {
        // A bare host activity, so that openMainWithIndex records its intent on the host's shadow
        // instead of opening a screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMainWithIndex(host, 0);
        // Pulls that recorded intent, so MainActivity starts with the same extras the navigator
        // would send.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A selected home button shows that the tabs were built.
        waitFor(() -> main.findViewById(R.id.btnMainHome).isSelected());
        return main;
    }

    private static void runInitDataService() {
        // create() followed by startCommand(flags 0, startId 1) runs the service's start path the
        // way a real launch would.
        Robolectric.buildService(InitDataService.class, new Intent(RuntimeEnvironment.getApplication(), InitDataService.class))
                .create().startCommand(0, 1);
    }

    private static Fragment shown(MainActivity main) {
        // Only fragments in flMainContent that are added and not hidden count; when none match the
        // result is null, so any instanceof check on it is false.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.flMainContent && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Walks the tree depth first and collects the text of each TextView, EditText and Button
     * subclasses included. Tests use contains on the list for an exact text and
     * toString().contains for a substring.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static void pressBack(Activity activity) {
        // Sends both the down and the up event, so the activity sees one full back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void splashAdCountsDownAndItsTapOpensMainThenTheCarSource() throws Exception {
        // Grants storage permission up front, and show_guide false lets the launch reach the ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsUtil.saveBoolean(App.getInstance(), "show_guide", false);
        JsonObject ad = new JsonObject();
        ad.addProperty("id", server().nextId("splash"));
        // The ad's window runs from one hour ago to one hour ahead, so it is current when the
        // splash opens.
        ad.addProperty("startTime", time(-3_600_000));
        ad.addProperty("endTime", time(3_600_000));
        ad.addProperty("indexImg", image("splash"));
        ad.addProperty("type", 1);
        ad.addProperty("mainId", 77);
        server().table("splash").add(ad);
        runInitDataService(); // the launch before this one cached the ad and its image
        // The cached splash_info holds an imagePath only once the image has been saved, and the
        // splash needs that path.
        waitFor(() -> PrefsUtil.getString2(App.getInstance(), "splash_info", "").contains("imagePath"));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.btn_ignore) != null);
        TextView skip = splash.findViewById(R.id.btn_ignore);
        // The countdown starts at 5; the wait that follows shows it ticking down to 4.
        assertEquals("跳过5", skip.getText().toString());
        waitFor(() -> "跳过4".equals(skip.getText().toString()));

        assertShown(skip);
        splash.findViewById(R.id.ll_splash).performClick();
        // Robolectric hands back the most recently started intent first, so the detail screen
        // comes out before main.
        Intent detail = shadowOf(splash).getNextStartedActivity(); // the last one started: over the main screen
        assertEquals(CarSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("key_car_id"));
        // The second pop gives the intent started earlier. A -2 default tells a missing key_index
        // apart from 0.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("key_index", -2));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void switchMainTabsThenTwoBacksExit() {
        signIn("13900001001", null);
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof CarSourceNewFragment);

        main.findViewById(R.id.btnCarSource).performClick();
        // The ids do not match the fragment names: btnCarSource shows FundFragment and
        // btnMainMessage shows WareHouseFragment.
        waitFor(() -> shown(main) instanceof FundFragment);
        assertTrue(main.findViewById(R.id.btnCarSource).isSelected());
        main.findViewById(R.id.btnMainMessage).performClick();
        waitFor(() -> shown(main) instanceof WareHouseFragment);
        assertShown(main.findViewById(R.id.btnMainMime));
        main.findViewById(R.id.btnMainMime).performClick();
        waitFor(() -> shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.btnMainMime).isSelected());
        assertFalse(main.findViewById(R.id.btnMainHome).isSelected());
        main.findViewById(R.id.btnMainHome).performClick();
        waitFor(() -> shown(main) instanceof CarSourceNewFragment);

        pressBack(main);
        // The first back press only shows the toast; the second one finishes the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeAdPopsUpAndItsTapOpensTheCarSource() throws Exception {
        JsonObject property = new JsonObject();
        property.addProperty("type", "车源");
        property.addProperty("carSouceId", "88");
        JsonObject params = new JsonObject();
        params.addProperty("suibian", 24);
        params.addProperty("url", image("home_ad"));
        params.add("property", property);
        server().table("activity_params").add(params);
        // Setting the last show time to 0 puts the ad outside its interval, so it is due to show.
        SPUtils.getInstance().put("last_show_time_activity", 0L);
        runInitDataService();
        // The cached activity params include the property type once the service has stored them.
        waitFor(() -> SPUtils.getInstance().getString("getActivityParams").contains("车源"));

        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        // Showing the pop-up records a show time greater than 0.
        assertTrue(SPUtils.getInstance().getLong("last_show_time_activity", 0L) > 0);

        assertShown(ad.findViewById(R.id.ivActivityImage));
        // The tap closes the dialog and opens the detail screen for carSouceId 88.
        ad.findViewById(R.id.ivActivityImage).performClick();
        assertFalse(ad.isShowing());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CarSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("key_car_id"));
    }

    @Test
    public void homeTabShowsTheCarSourcesStoredOnTheServer() {
        storeCar("奔驰E300L 2021款 豪华型", "42.8");
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_car_source);
        waitFor(() -> texts(list).toString().contains("奔驰E300L 2021款 豪华型"));
        // The price has to be the whole text of one view, not just part of some string.
        assertTrue(texts(list).contains("42.8"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // both cars' rows on the screen
    public void homeSearchNarrowsTheListToTheKeyword() {
        signIn("13900001010", null);
        storeCar("奔驰E300L 2021款 豪华型", "42.8");
        storeCar("奔驰GLC260L 2022款 动感型", "39.5");
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.rv_car_source);
        waitFor(() -> texts(list).toString().contains("奔驰GLC260L 2022款 动感型"));

        main.findViewById(R.id.fl_serch).performClick();
        // Builds the search screen from the intent that the search bar's click recorded on main.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("E300L");
        // Fires the keyboard's search action, the same path a user takes by pressing search on the
        // keyboard.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        // Once search has finished, the GLC row leaves the home list while the E300L row stays.
        waitFor(() -> !texts(list).toString().contains("奔驰GLC260L 2022款 动感型"));
        assertTrue(texts(list).toString().contains("奔驰E300L 2021款 豪华型"));
        assertTrue(texts(list).contains("E300L")); // the keyword's tag
    }

    @Test
    public void mineTabAsksSellOrBuyAndShowsTheSellersInfoFromTheServer() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "王经理");
        signIn("13900001009", fields);
        MainActivity main = openMain();
        main.findViewById(R.id.btnMainMime).performClick();
        waitFor(() -> shown(main) instanceof MineFragment);
        // The Mine tab's sell-or-buy choice is the latest dialog.
        android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertShown(choice.findViewById(R.id.rlTypeSell));
        choice.findViewById(R.id.rlTypeSell).performClick();
        assertFalse(choice.isShowing());
        // After the sell choice, the tab shows the real_name and phone number the user signed in
        // with.
        waitFor(() -> texts(main.findViewById(R.id.flMainContent)).contains("王经理"));
        assertTrue(texts(main.findViewById(R.id.flMainContent)).contains("13900001009"));
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void expiredSplashAdIsSkippedAndMainOpensAfterASecond() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsUtil.saveBoolean(App.getInstance(), "show_guide", false);
        // The cached ad ended a minute ago and carries its own image path and mainId 9.
        PrefsUtil.saveString(App.getInstance(), "splash_info", "{\"id\":5,\"endTime\":\"" + time(-60_000)
                + "\",\"imagePath\":\"" + image("old_splash") + "\",\"type\":1,\"mainId\":9}");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // The skip button never appears for the expired ad.
        assertNull(splash.findViewById(R.id.btn_ignore));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only main is started; no detail screen follows.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loggedOutTabOpensLoginAndKeepsHome() {
        // With no user data and the login flag set, a tab that needs sign-in sends the user to
        // login.
        UserUtils.clearUserData();
        App.getInstance().setIsLoginShow(true); // as at process start
        MainActivity main = openMain();
        main.findViewById(R.id.btnMainMessage).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The home tab stays selected and the tapped tab's fragment is not shown.
        assertTrue(main.findViewById(R.id.btnMainHome).isSelected());
        assertFalse(shown(main) instanceof WareHouseFragment);
    }

    @Test
    public void expiredSessionShowsTheDialogThenLogin() {
        signIn("13900001002", null);
        // Iterates a copy, so the loop does not depend on whether endSessions changes the users
        // list.
        for (JsonObject user : new ArrayList<>(server().users())) {
            server().endSessions(user.get("id").getAsString()); // no session left on the device
        }
        MainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The app shows this message when the session check fails, and by then it already counts
        // the user as signed out.
        assertEquals("您的登录已过期，请重新登录！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(UserUtils.getInstance().isUserLogin());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login screen is started after the button click, so the test waits for it with peek
        // before popping it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAdStaysHiddenWithinItsInterval() throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("suibian", 24);
        params.addProperty("url", image("home_ad2"));
        server().table("activity_params").add(params);
        runInitDataService();
        waitFor(() -> SPUtils.getInstance().getString("getActivityParams").contains("home_ad2"));
        // A show time one hour ago puts the ad still inside its interval.
        long shownAt = System.currentTimeMillis() - 3_600_000;
        SPUtils.getInstance().put("last_show_time_activity", shownAt);

        openMain();
        // Three seconds of main-looper time covers both delays before the pop-up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // past both of the pop-up's delays
        assertFalse(ShadowDialog.getLatestDialog() instanceof HomeAdDialog && ShadowDialog.getLatestDialog().isShowing());
        // An unchanged timestamp shows that the pop-up was never shown.
        assertEquals(shownAt, SPUtils.getInstance().getLong("last_show_time_activity", 0L));
    }
}
