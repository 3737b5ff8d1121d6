/*
 * Robolectric tests for publishing a car source and for managing the dealer's own car sources,
 * store, customers and consumers. Each test signs in a new user with a fresh phone number from
 * PHONES; com_check "2" gives a dealer who can publish, and "1" does not. Screens are opened
 * through ActivityNavigator or ReleaseCarUtils from a bare host activity, and each follow-on
 * picker is skipped by feeding its result back with receiveResult. Car-source rows added by
 * storeCarSource() are the same JsonObjects the server keeps, so the tests check edits by reading
 * those objects after the screen saves.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.enableClicks;
import static com.cyravan.maiwo.JobTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.event.CarTypeInfoEvent;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.activity.CarSelectActivity;
import com.cyravan.maiwo.ui.activity.MyCarSourceListActivity;
import com.cyravan.maiwo.ui.activity.MyConsumersActivity;
import com.cyravan.maiwo.ui.activity.MyCustomDetailActivity;
import com.cyravan.maiwo.ui.activity.MyStoreActivity;
import com.cyravan.maiwo.ui.activity.NewProvinceSelectActivity;
import com.cyravan.maiwo.ui.activity.PublishCarActivity;
import com.cyravan.maiwo.ui.activity.ReleaseCarActivity;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.ReleaseCarUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import server.MaiwoServer;

/** Section 5 of the jobs: publishing a car source and managing my car sources, store, customers. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Static, so numbers keep rising across all tests in the run. Each signIn() takes the next
     * one, so no two test users share a phone.
     */
    private static final AtomicLong PHONES = new AtomicLong(13600005000L);

    private MaiwoServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Runs before the host and any screen are built.
        enableClicks();
        server = JobTestSupport.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void publishCarSourceOpensTheReleaseScreenForACertifiedDealer() {
        signIn("2");
        // Registers many free blocks for external storage, far more than the 10 available blocks
        // the storage check test gives, so the space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000 * 256);
        // Passing false is what leads to the IS_IN_WAREHOUSE extra being false, as the assertion
        // below checks.
        new ReleaseCarUtils().releaseCar(host, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ReleaseCarActivity.class.getName(), intent.getComponent().getClassName());
        // The extra defaults to true here, so the assertion fails if the extra is missing as well
        // as if it is true.
        assertTrue(!intent.getBooleanExtra(ReleaseCarActivity.IS_IN_WAREHOUSE, true));
        ReleaseCarActivity release = open(ReleaseCarActivity.class, intent);
        assertEquals(View.VISIBLE, release.findViewById(R.id.btnPublish).getVisibility());
        // A new release starts with no photos, so the empty view shows next to the publish button.
        assertEquals(View.VISIBLE, release.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void publishCarSourceStoresItForTheDealerWhoPublished() throws Exception {
        String userId = signIn("2");
        ActivityNavigator.openReleaseCarWithVideoDefault(host, "");
        ReleaseCarActivity release = open(ReleaseCarActivity.class, shadowOf(host).getNextStartedActivity());
        File photo = new File(release.getCacheDir(), "release.jpg");
        // A real 16×16 JPEG is written to the cache, so the upload code has a readable image file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The upload count before the photo is added. The wait below needs it to grow, which means
        // the image was sent to the server.
        int uploads = server.table("upload").size();
        // the photo the album returns (request 6005); the sheet that opens the album sets blank colours
        shadowOf(release).callOnActivityResult(6005, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        JobTestSupport.waitFor(() -> server.table("upload").size() > uploads);
        chooseCarType(release);
        // Each row starts its own picker. Instead of running the picker, the test hands back the
        // result that picker would return.
        Intent process = clickAndGetStarted(release, R.id.llProcess);
        shadowOf(release).receiveResult(process, Activity.RESULT_OK, new Intent().putExtra("key_select_type", "现车"));
        Intent city = clickAndGetStarted(release, R.id.llCarAddress);
        // The city picker returns a JSON array of cities. Catalog id 330100 is what the stored
        // car's pick_car_citys must hold after publishing.
        shadowOf(release).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("new_city_result",
                "[{\"catalogid\":330100,\"catalogname\":\"杭州\",\"lname\":\"H\",\"province\":\"浙江\"}]"));
        // These are the asking price, member price and deposit, in that order.
        typePrices(release, "30", "29", "1");
        click(release.findViewById(R.id.btnPublish));
        JobTestSupport.waitFor(release::isFinishing);

        assertTrue(UserUtils.getInstance().isLogin());
        // isLogin() must still be true after publishing. The screen it moves on to is
        // ReleaseCarOkActivity.
        assertTrue(shadowOf(release).getNextStartedActivity().getComponent().getClassName().endsWith("ReleaseCarOkActivity"));
        // The newest car-source row is taken to be the one just published.
        JsonObject stored = server.carSources().get(server.carSources().size() - 1);
        assertEquals(userId, stored.get("souce_belong").getAsString());
        assertEquals("宝马 X3 2024款", stored.get("catalogname").getAsString());
        assertEquals("330100", stored.get("pick_car_citys").getAsString());
    }

    @Test
    public void editCarSourceSavesTheChangedFields() {
        String userId = signIn("2");
        JsonObject stored = storeCarSource(userId, "1", "1");
        stored.addProperty("is_member_merchandise", "1");
        // The edit screen is opened with the stored row turned into the bean, which is what makes
        // it an edit with a Save button instead of Publish.
        CarSourceInfo info = JsonUtils.fromJson(stored.toString(), CarSourceInfo.class);
        ActivityNavigator.openReleaseCarWithSourceInfo(host, info);
        ReleaseCarActivity release = open(ReleaseCarActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals(View.VISIBLE, release.findViewById(R.id.tvSave).getVisibility());

        ((EditText) release.findViewById(R.id.etRemark)).setText("降价急售");
        typePrices(release, "18", "17", "1");
        JobTestSupport.assertShown(release.findViewById(R.id.tvSave));
        click(release.findViewById(R.id.tvSave));
        JobTestSupport.waitFor(release::isFinishing);
        assertEquals("降价急售", stored.get("remark").getAsString());
        // The typed "18" is stored with two decimals, as "18.00".
        assertEquals("18.00", stored.get("want_price").getAsString());
        assertEquals("1", stored.get("is_member_merchandise").getAsString()); // the car's own flag
    }

    @Test
    public void manageMyCarSourcesTakesOneOffShelf() {
        String userId = signIn("2");
        JsonObject stored = storeCarSource(userId, "1", "1");
        ActivityNavigator.openMyCarSourceList(host);
        MyCarSourceListActivity list = open(MyCarSourceListActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(list, "宝马 X3 2024款") != null);

        // The 下架 action of the listed car.
        TextView offShelf = findText(list, "下架");
        assertNotNull(offShelf);
        JobTestSupport.assertShown(offShelf);
        click(offShelf);
        JobTestSupport.waitFor(() -> "下架成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The server changes the stored object in place, so is_sell can be read from the same
        // reference.
        assertEquals("0", stored.get("is_sell").getAsString());
    }

    @Test
    public void myStoreInfoSavesTheNameAndBothImages() throws Exception {
        String userId = signIn("2");
        ActivityNavigator.openMyStore(host);
        MyStoreActivity store = open(MyStoreActivity.class, shadowOf(host).getNextStartedActivity());
        ((EditText) store.findViewById(R.id.tvStoreName)).setText("东风车行");
        // Picks the store photo and then the logo through the same sheet-and-album path.
        pickFromAlbum(store, R.id.rlStorePhoto, "store.jpg");
        pickFromAlbum(store, R.id.rlLogo, "logo.jpg");
        // Both hint labels are hidden once their images are set, which shows both picks were taken
        // in.
        JobTestSupport.waitFor(() -> store.findViewById(R.id.tvStore).getVisibility() == View.GONE
                && store.findViewById(R.id.tvLogo).getVisibility() == View.GONE);

        click(store.findViewById(R.id.apply_update));
        try {
            JobTestSupport.waitFor(store::isFinishing);
        } catch (AssertionError e) {
            // The save toast usually says why the screen did not finish, so it is added to the
            // failure.
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
        JsonObject user = server.user(userId);
        assertEquals("东风车行", user.get("shop_name").getAsString());
        // Only the presence of both image URL fields is checked, not their values.
        assertTrue(user.has("logo_url") && user.has("background_img_url"));
    }

    @Test
    public void myCustomersListTheSalesmansDealersAndOneIsTexted() {
        // Adding 700000 gives a salesman id that other tables are unlikely to use. The dealer
        // below and the signed-in user share it.
        int salesman = 700000 + server.nextId("test_salesman");
        JsonObject dealer = new JsonObject();
        dealer.addProperty("id", server.nextId("dealer"));
        dealer.addProperty("salesman_id", salesman);
        dealer.addProperty("name", "李经理");
        dealer.addProperty("lname", "L");
        dealer.addProperty("company_name", "杭州李氏汽贸");
        dealer.addProperty("mobile", "13900001111");
        server.table("dealer").add(dealer);
        JsonObject fields = new JsonObject();
        fields.addProperty("salesman_id", salesman);
        // The user is signed in through JobTestSupport.signIn with only salesman_id set, unlike
        // the dealers made by signIn().
        JobTestSupport.signIn(String.valueOf(PHONES.incrementAndGet()), fields);

        ActivityNavigator.openMyCustomDetail(host);
        MyCustomDetailActivity customers = open(MyCustomDetailActivity.class, shadowOf(host).getNextStartedActivity());
        waitForText(customers, "李经理");

        // This second dealer is stored after the list has loaded, so it can show only after the
        // reload that texting triggers.
        JsonObject another = new JsonObject();
        another.addProperty("id", server.nextId("dealer"));
        another.addProperty("salesman_id", salesman);
        another.addProperty("name", "安经理");
        another.addProperty("lname", "A");
        server.table("dealer").add(another);
        click(customers.findViewById(R.id.send_sms)); // text this dealer; the list then loads again
        // is_sms on the first dealer's own row shows that the text was recorded for it.
        JobTestSupport.waitFor(() -> dealer.has("is_sms"));
        waitForText(customers, "安经理");
        assertNotNull(findText(customers, "A")); // the new first group's header
        assertEquals(1, dealer.get("sms_qty").getAsInt());
        // The server also logs the text in "salesman_sms", with the dealer's id in dealerIds.
        assertTrue(server.table("salesman_sms").stream().anyMatch(sms -> sms.get("dealerIds").getAsString().equals(dealer.get("id").getAsString())));
    }

    @Test
    public void myConsumersListTheUsersOfTheDealer() {
        // The dealer takes PHONES value N, and the consumer below takes N + 1.
        String dealerId = signIn("2");
        JsonObject consumer = new JsonObject();
        consumer.addProperty("dealer_id", dealerId);
        consumer.addProperty("real_name", "王买家");
        String phone = String.valueOf(PHONES.incrementAndGet());
        server.signIn(phone, consumer);
        // PHONES.get() - 1 is N, the dealer's number, so signing in again makes the dealer the
        // current user. Passing null adds no new fields.
        server.signIn(String.valueOf(PHONES.get() - 1), null); // the dealer stays the device's user

        ActivityNavigator.openMyConsumers(host);
        MyConsumersActivity consumers = open(MyConsumersActivity.class, shadowOf(host).getNextStartedActivity());
        // The consumer is identified on the list by their phone number.
        JobTestSupport.waitFor(() -> findText(consumers, phone) != null);
    }

    @Test
    public void publishAgreementIsRecordedOnTheUser() {
        String userId = signIn("2");
        // Built without an intent, as the screen opened directly.
        PublishCarActivity agreement = Robolectric.buildActivity(PublishCarActivity.class).setup().get();
        JobTestSupport.assertShown(agreement.findViewById(R.id.ivCheck));
        // The first tap makes publish unclickable, and the second makes it usable again. The box
        // therefore starts in the state that allows publishing.
        click(agreement.findViewById(R.id.ivCheck));
        assertTrue(!agreement.findViewById(R.id.btnPublish).isClickable());
        click(agreement.findViewById(R.id.ivCheck));
        click(agreement.findViewById(R.id.btnPublish));
        // The accept flag is written to the user row on the server. Its value "1" is checked once
        // it appears.
        JobTestSupport.waitFor(() -> server.user(userId).has("is_accept_carsource"));
        assertEquals("1", server.user(userId).get("is_accept_carsource").getAsString());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void releaseNeedsFreeStorageAndCompanyCertification() {
        signIn("2");
        // Only 10 blocks are available, so the space check fails before anything starts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        new ReleaseCarUtils().releaseCar(host, false);
        assertEquals("SD卡可用空间不足，请清理SD卡存储空间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // A user with com_check "1" gets a dialog instead of the release screen. Storage is
        // restored first, so only the certification check can stop them.
        signIn("1");
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000 * 256);
        new ReleaseCarUtils().releaseCar(host, false);
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog sends the user to IdentityCenterActivity.
        assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith("IdentityCenterActivity"));
    }

    @Test
    public void publishWithoutAQuoteAsksForOneAndSendsNothing() {
        signIn("2");
        ActivityNavigator.openReleaseCarWithVideoDefault(host, "");
        ReleaseCarActivity release = open(ReleaseCarActivity.class, shadowOf(host).getNextStartedActivity());
        chooseCarType(release);
        Intent process = clickAndGetStarted(release, R.id.llProcess);
        shadowOf(release).receiveResult(process, Activity.RESULT_OK, new Intent().putExtra("key_select_type", "现车"));
        Intent city = clickAndGetStarted(release, R.id.llCarAddress);
        shadowOf(release).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("new_city_result",
                "[{\"catalogid\":330100,\"catalogname\":\"杭州\",\"lname\":\"H\",\"province\":\"浙江\"}]"));
        // Every field except the prices is filled, so the quote is the only thing missing.
        int before = server.carSources().size();
        JobTestSupport.assertShown(release.findViewById(R.id.btnPublish));
        click(release.findViewById(R.id.btnPublish));
        assertEquals("请输入报价!", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, which shows no car source was sent to the server.
        assertEquals(before, server.carSources().size());
    }

    @Test
    public void backOnANewCarSourceAsksBeforeLeaving() {
        signIn("2");
        ActivityNavigator.openReleaseCarWithVideoDefault(host, "");
        ReleaseCarActivity release = open(ReleaseCarActivity.class, shadowOf(host).getNextStartedActivity());
        // A full back press, key down and then up, is dispatched. The screen must show a confirm
        // dialog instead of finishing.
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(release.isFinishing());
    }

    @Test
    public void deletedPickUpCityIsGoneOnTheNextVisit() {
        signIn("2");
        // A previously chosen pick-up city is saved under "release_car_select_car", and the city
        // screen shows it as province plus city, "浙江杭州".
        SPUtils.getInstance().put("release_car_select_car",
                "[{\"catalogid\":330100,\"catalogname\":\"杭州\",\"lname\":\"H\",\"province\":\"浙江\"}]");
        ActivityNavigator.openReleaseCarWithVideoDefault(host, "");
        ReleaseCarActivity release = open(ReleaseCarActivity.class, shadowOf(host).getNextStartedActivity());
        NewProvinceSelectActivity cities = open(NewProvinceSelectActivity.class, clickAndGetStarted(release, R.id.llCarAddress));
        waitForText(cities, "浙江杭州");
        // Deleting and going back must save the now-empty list, so the next visit shows nothing.
        click(cities.findViewById(R.id.delete));
        click(cities.findViewById(R.id.back));
        NewProvinceSelectActivity again = open(NewProvinceSelectActivity.class, clickAndGetStarted(release, R.id.llCarAddress));
        assertNull(findText(again, "浙江杭州"));
    }

    @Test
    public void deletingAnOffShelfCarSourceAsksFirstThenDeletes() {
        String userId = signIn("2");
        // The car is approved but off the shelf (is_sell "0"), so 删除 is offered on page 1 of the
        // list.
        JsonObject stored = storeCarSource(userId, "1", "0");
        ActivityNavigator.openMyCarSourceList(host);
        MyCarSourceListActivity list = open(MyCarSourceListActivity.class, shadowOf(host).getNextStartedActivity());
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        JobTestSupport.waitFor(() -> findText(list, "删除") != null);
        click(findText(list, "删除"));
        // Deleting asks first. Only the positive button of the confirm dialog leads to is_delete
        // "1" on the stored row.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        JobTestSupport.waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", stored.get("is_delete").getAsString());
    }

    @Test
    public void storeInfoNeedsANameAndBothImages() {
        signIn("2");
        ActivityNavigator.openMyStore(host);
        MyStoreActivity store = open(MyStoreActivity.class, shadowOf(host).getNextStartedActivity());
        ((EditText) store.findViewById(R.id.tvStoreName)).setText("");
        // The name is checked before the images. An empty name gets its own toast.
        click(store.findViewById(R.id.apply_update));
        assertEquals("请输入门店名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) store.findViewById(R.id.tvStoreName)).setText("东风车行");
        click(store.findViewById(R.id.apply_update));
        // With a name but no images, the next rule fails and its own toast is shown.
        assertEquals("请上传身份证的正面照片、背面照片、名片照片", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- support

    private String signIn(String comCheck) {
        // Every user gets the same display fields. Only com_check varies, and it decides whether
        // publishing is allowed.
        JsonObject fields = new JsonObject();
        fields.addProperty("com_check", comCheck);
        fields.addProperty("real_name", "张车商");
        fields.addProperty("company_name", "杭州东方汽贸");
        return JobTestSupport.signIn(String.valueOf(PHONES.incrementAndGet()), fields).getId();
    }

    private JsonObject storeCarSource(String userId, String approve, String sell) {
        JsonObject car = new JsonObject();
        // Adding 800000 to the server counter gives car ids well clear of ids stored elsewhere.
        car.addProperty("id", String.valueOf(800000 + server.nextId("test_car_source")));
        car.addProperty("souce_belong", userId);
        car.addProperty("catalogname", "宝马 X3 2024款");
        car.addProperty("new_car_catalog_id", "5001");
        car.addProperty("guide_price", "");
        car.addProperty("want_price", "19.00");
        car.addProperty("state", "1");
        car.addProperty("source_type", 0);
        car.addProperty("is_sell", sell);
        car.addProperty("is_approve", approve);
        car.addProperty("is_delete", "0");
        // Uses the same catalog name and catalog id 5001 as chooseCarType(), and a deposit of 1.
        car.addProperty("deposit_money", "1");
        server.carSources().add(car);
        return car;
    }

    /** Picks a model in CarSelectActivity (as its list does) and hands its result to the release screen. */
    private void chooseCarType(ReleaseCarActivity release) {
        Intent select = clickAndGetStarted(release, R.id.llCarType);
        CarSelectActivity carSelect = open(CarSelectActivity.class, select);
        CarTypeInfo type = new CarTypeInfo();
        type.setCatalogname("宝马 X3 2024款");
        type.setCatalogid(5001);
        type.setFatherid(300);
        type.setCarbrandid("15");
        type.setCar_brand_name("宝马");
        type.setGuide_price("");
        // The event that the list's tap would post is sent straight to the handler, which sets the
        // screen's result. That result is then passed to the release screen.
        carSelect.onEventMainThread(new CarTypeInfoEvent(type));
        shadowOf(release).receiveResult(select, shadowOf(carSelect).getResultCode(), shadowOf(carSelect).getResultIntent());
        // The car-type label updates only after the result is handled, so the test waits for it.
        JobTestSupport.waitFor(() -> "宝马 X3 2024款".contentEquals(((TextView) release.findViewById(R.id.tvCarType)).getText()));
    }

    private static void typePrices(Activity activity, String want, String vip, String deposit) {
        // The price fields sit inside reportPriceLayout and are looked up there.
        View prices = activity.findViewById(R.id.reportPriceLayout);
        ((TextView) prices.findViewById(R.id.etNoGuidePrice)).setText(want);
        ((TextView) prices.findViewById(R.id.etVIPPrice)).setText(vip);
        ((TextView) prices.findViewById(R.id.deposit_et)).setText(deposit);
    }

    private void pickFromAlbum(Activity activity, int row, String name) throws Exception {
        click(activity.findViewById(row));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = JobTestSupport.first(sheet.getWindow().getDecorView(), ListView.class);
        // Sheet item 1 opens the album. If the list has fewer than two children laid out, null is
        // passed as the view and only the position and id are used.
        items.performItemClick(items.getChildCount() > 1 ? items.getChildAt(1) : null, 1, 1);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File image = new File(activity.getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_string_array_list", paths));
    }

    private static Intent clickAndGetStarted(Activity activity, int id) {
        click(activity.findViewById(id));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Fails right away if the tap started nothing, before a null intent could reach open().
        assertNotNull(started);
        return started;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails if the intent targets a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view as a tap does, then runs what the tap posted. */
    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text; on a timeout the failure lists the texts shown. */
    static void waitForText(Activity activity, String text) {
        try {
            JobTestSupport.waitFor(() -> findText(activity, text) != null);
        } catch (AssertionError e) {
            List<TextView> shown = new ArrayList<>();
            // Collects every TextView in the window, hidden ones included, so the failure message
            // lists the texts that were shown.
            collect(activity.getWindow().getDecorView(), TextView.class, shown);
            StringBuilder texts = new StringBuilder();
            for (TextView view : shown) {
                // Hidden views are marked "(hidden)", so text that exists but is not shown is easy
                // to spot.
                texts.append(view.isShown() ? "" : "(hidden)").append('\'').append(view.getText()).append("' ");
            }
            throw new AssertionError("no \"" + text + "\" in: " + texts, e);
        }
    }

    /**
     * Depth-first and parent before children, so found keeps the views in layout order.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
