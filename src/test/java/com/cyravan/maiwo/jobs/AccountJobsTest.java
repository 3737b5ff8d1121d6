/*
 * Drives the account screens end to end under Robolectric against the fake server that server()
 * returns, checking both what the screens show and what the server or local storage then holds.
 * The open() helper builds a throwaway started host activity, lets an ActivityNavigator method
 * start a screen from it, and builds that screen from the captured intent. The started() helper
 * follows later intents the same way, so one test can walk from screen to screen. Anything that
 * depends on the network or a post is checked after waitFor, waitForToast or latestAlert, while
 * tap() idles the main looper before each click. Each test signs in with its own phone number, so
 * records that other tests leave on the server never match.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.assertShown;
import static com.cyravan.maiwo.JobTestSupport.enableClicks;
import static com.cyravan.maiwo.JobTestSupport.first;
import static com.cyravan.maiwo.JobTestSupport.server;
import static com.cyravan.maiwo.JobTestSupport.signIn;
import static com.cyravan.maiwo.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.entity.LoginUserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.activity.AboutUsActivity;
import com.cyravan.maiwo.ui.activity.ChangeUserActivity;
import com.cyravan.maiwo.ui.activity.CommonProtocolActivity;
import com.cyravan.maiwo.ui.activity.FeedBackActivity;
import com.cyravan.maiwo.ui.activity.LoginActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.activity.PersonCenterActivity;
import com.cyravan.maiwo.ui.activity.RegisterUserInfoActivity;
import com.cyravan.maiwo.ui.activity.SettingActivity;
import com.cyravan.maiwo.ui.view.SellNumberMenuView;
import com.cyravan.maiwo.util.PrefsUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import server.OrderEndpoints;

/** Section 2 of the jobs: login, the registration profile, switching account, settings, profile, feedback, about us. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ---------------------------------------------------------------- support

    /** The state a new process starts in: Butterknife takes clicks, the login screen may open. */
    @Before
    public void freshProcess() throws Exception {
        enableClicks();
        App.getInstance().setIsLoginShow(true);
        server();
    }

    /** A tap after what was posted before it has run (as a user's taps are spaced). */
    private static void tap(View view) {
        // Running what is queued first lets posted work finish before the click, such as
        // ButterKnife re-enabling clicks after the previous one. Without this, a second tap on the
        // same screen could be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Calls the navigator on a started activity and starts the screen it opened with its intent. */
    private static <T extends Activity> T open(Class<T> screen, Consumer<Activity> navigator) {
        // Robolectric only records the intents an activity starts; it does not launch them. The
        // host is set up so the navigator can call startActivity on a live activity, and started()
        // then builds the screen itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        navigator.accept(host);
        return started(host, screen);
    }

    /** Starts the screen the activity opened last (asserting which one it is). */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // intent started from that activity. The screen is built with the exact intent the app
        // made, which keeps its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrows with the toast that did appear, so a failure shows the text the app
            // actually gave.
            throw new AssertionError("toast \"" + ShadowToast.getTextOfLatestToast() + "\" instead of \"" + text + "\"", e);
        }
    }

    private static AlertDialog latestAlert() {
        // Both conditions are needed, because a dialog left from an earlier step, or one that is
        // not an AlertDialog yet, would otherwise be returned and the cast would fail.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Reads the message of a standard AlertDialog through the framework's android.R.id.message
        // view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static JsonObject profile(String realName, String company) {
        // The fields handed to server().signIn or signIn. real_name and company_name are the keys
        // the screens and the saved-account list read back.
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", realName);
        fields.addProperty("company_name", company);
        return fields;
    }

    /** LoginActivity as MainActivity opens it when a tab needing login is tapped while logged out. */
    private static LoginActivity openLoginFromMain() {
        // Clearing the user data makes the app logged out, so the tab tapped below has to send the
        // user to LoginActivity.
        UserUtils.clearUserData();
        MainActivity main = open(MainActivity.class, host -> ActivityNavigator.openMainWithIndex(host, 0));
        // Waiting until the home tab is selected means MainActivity has finished its own setup
        // before the next tab is tapped.
        waitFor(() -> main.findViewById(R.id.btnMainHome).isSelected());
        tap(main.findViewById(R.id.btnCarSource));
        return started(main, LoginActivity.class);
    }

    /** Asks for a code for phone on the login screen and types what the server sent. */
    private static String requestCode(LoginActivity login, String phone) {
        type(login, R.id.edit_phone, phone);
        tap(login.findViewById(R.id.rebind_sms));
        // The code is read from the server only after this toast, because until then the request
        // may not have reached it.
        waitForToast("验证码已发送请稍候");
        // smsCode returns the code the server holds for the phone. Tests also read it back to see
        // whether a login used it up: null after a good login, unchanged after a wrong code.
        String code = server().smsCode(phone);
        type(login, R.id.edit_verify, code);
        return code;
    }

    private static void savedAccount(String userId, String code, String name, String company) {
        ((App) RuntimeEnvironment.getApplication()).getDaoSession().getLoginUserInfoDao()
                .insertOrReplace(new LoginUserInfo(userId, code, name, company));
    }

    private static String png(String name) throws Exception {
        // A 30 by 30 RGB picture written as a real PNG file into the app's cache directory. Its
        // absolute path is used as the picture picked from the album.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        BufferedImage picture = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(picture, "png", file);
        return file.getAbsolutePath();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void logInWithPhoneAndSmsCode() {
        // Creating the account on the server first, with a name and company, gives the login an
        // existing, complete profile. That is why it lands on MainActivity, whereas
        // completeTheRegistrationProfile logs in a new phone and lands on
        // RegisterUserInfoActivity.
        String userId = server().signIn("13900002001", profile("李明", "北京车行")).get("id").getAsString();
        LoginActivity login = openLoginFromMain();
        String code = requestCode(login, "13900002001");
        ((android.widget.CheckBox) login.findViewById(R.id.login_agree_protocol)).setChecked(true);
        assertShown(login.findViewById(R.id.rebind_sms));
        assertShown(login.findViewById(R.id.btn_apply));
        tap(login.findViewById(R.id.btn_apply));

        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default is 0, so reading -1 proves the login put key_index into the intent rather
        // than leaving it out.
        assertEquals(-1, main.getIntExtra("key_index", 0));
        assertTrue(UserUtils.getInstance().isUserLogin());
        assertEquals(userId, UserUtils.getInstance().getUserInfo().getId());
        assertNull(server().smsCode("13900002001")); // the code was used up
        // The login is also stored locally under the user id, with the SMS code as its password.
        // switchToASavedAccount relies on these rows.
        LoginUserInfo saved = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getLoginUserInfoDao().load(userId);
        assertEquals(code, saved.getPassword());
        assertEquals("北京车行", saved.getCompanyName());
    }

    @Test
    public void completeTheRegistrationProfile() {
        // The register screen fills its city from this stored location. The province and city then
        // reach the server, as the last two asserts check against the same values.
        SPUtils.getInstance().put("location_city_info", "{\"province\":\"浙江省\",\"city\":\"杭州\"}");
        LoginActivity login = openLoginFromMain();
        requestCode(login, "13900002002");
        ((android.widget.CheckBox) login.findViewById(R.id.login_agree_protocol)).setChecked(true);
        tap(login.findViewById(R.id.btn_apply));
        // Logging in is asynchronous, so the test waits until an activity has been started before
        // taking it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegisterUserInfoActivity register = started(login, RegisterUserInfoActivity.class);
        assertEquals("杭州", ((TextView) register.findViewById(R.id.tv_city)).getText().toString());

        assertShown(register.findViewById(R.id.rl_addr));
        // The rl_addr row opens a NormalInputActivity whose text ends up in tv_addr, as the assert
        // after the company step checks. A second NormalInputActivity is used for the company
        // name.
        tap(register.findViewById(R.id.rl_addr));
        NormalInputActivity name = started(register, NormalInputActivity.class);
        type(name, R.id.et_content, "周强");
        tap(name.findViewById(R.id.complete));
        tap(register.findViewById(R.id.rl_company_name));
        NormalInputActivity company = started(register, NormalInputActivity.class);
        type(company, R.id.et_content, "杭州周氏汽车贸易有限公司");
        tap(company.findViewById(R.id.complete));
        assertEquals("周强", ((TextView) register.findViewById(R.id.tv_addr)).getText().toString());
        assertShown(register.findViewById(R.id.btn_apply));
        tap(register.findViewById(R.id.btn_apply));

        waitForToast("信息完善成功");
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default here is -1, the opposite of the login test, so reading 0 proves the extra
        // was set to 0.
        assertEquals(0, main.getIntExtra("key_index", -1));
        assertTrue(register.isFinishing());
        assertTrue(UserUtils.getInstance().isUserLogin());
        JsonObject user = server().user(UserUtils.getInstance().getUserInfo().getId());
        assertEquals("周强", user.get("real_name").getAsString());
        assertEquals("杭州周氏汽车贸易有限公司", user.get("company_name").getAsString());
        assertEquals("杭州", user.get("city_name").getAsString());
        assertEquals("浙江省", user.get("user_prov").getAsString());
    }

    @Test
    public void switchToASavedAccount() {
        LoginActivity login = openLoginFromMain();
        String code = requestCode(login, "13900002003");
        ((android.widget.CheckBox) login.findViewById(R.id.login_agree_protocol)).setChecked(true);
        // The profile is created after the code is requested but before the login is submitted, so
        // the login finds a complete account and goes to MainActivity instead of the register
        // screen.
        server().signIn("13900002003", profile("陈刚", "南京车行"));
        tap(login.findViewById(R.id.btn_apply));
        waitForToast("登录成功");
        String first = UserUtils.getInstance().getUserInfo().getId();
        // The signIn helper makes a second user the current one without the UI. The account that
        // is switched back to is the first one, which exists only in the local saved-account list.
        signIn("13900002004", profile("孙丽", "苏州车行"));

        SettingActivity setting = open(SettingActivity.class, ActivityNavigator::openSetting);
        assertShown(setting.findViewById(R.id.rl_change_user));
        tap(setting.findViewById(R.id.rl_change_user));
        ChangeUserActivity change = started(setting, ChangeUserActivity.class);
        RecyclerView accounts = change.findViewById(R.id.recyclerView);
        waitFor(() -> accounts.getChildCount() > 0);
        View row = null;
        for (int i = 0; i < accounts.getChildCount(); i++) {
            TextView account = accounts.getChildAt(i).findViewById(R.id.user_id);
            // A row's user_id text is the real name, three spaces, then the id. The loop keeps the
            // last row that matches.
            if (("陈刚   " + first).equals(account.getText().toString())) {
                row = accounts.getChildAt(i);
            }
        }
        assertNotNull(row);
        assertEquals("南京车行", ((TextView) row.findViewById(R.id.company_info)).getText().toString());
        assertShown(row);
        tap(row.findViewById(R.id.root_layout));

        waitForToast("切换成功");
        assertTrue(change.isFinishing());
        // After the switch, the stored user_id, the loaded user info and the saved password must
        // all belong to the first account. The password is the code from its UI login.
        assertEquals(first, PrefsUtil.getString2(App.getInstance(), "user_id", null));
        assertEquals("陈刚", UserUtils.getInstance().getUserInfo().getReal_name());
        assertEquals(code, ((App) RuntimeEnvironment.getApplication()).getDaoSession().getLoginUserInfoDao().load(first).getPassword());
    }

    @Test
    public void settingsClearCacheAndHideCompanyInfo() throws Exception {
        String userId = signIn("13900002005", profile("吴涛", "宁波车行")).getId();
        // A 4096-byte file in the cache directory gives the clear-cache action something it has to
        // delete.
        try (FileOutputStream cached = new FileOutputStream(new File(App.getInstance().getCacheDir(), "old.bin"))) {
            cached.write(new byte[4096]);
        }
        PersonCenterActivity center = open(PersonCenterActivity.class, ActivityNavigator::openPersonCenter);
        assertShown(center.findViewById(R.id.user_setting));
        tap(center.findViewById(R.id.user_setting));
        SettingActivity setting = started(center, SettingActivity.class);

        assertShown(setting.findViewById(R.id.rl_clear_cache));
        tap(setting.findViewById(R.id.rl_clear_cache));
        waitForToast("清理完成");
        assertFalse(new File(App.getInstance().getCacheDir(), "old.bin").exists());

        assertShown(setting.findViewById(R.id.tg_hide_message));
        tap(setting.findViewById(R.id.tg_hide_message));
        // The toggle writes "1" to local preferences straight away, while the server's is_hide
        // flag is checked only after the toast, once the request has answered.
        assertEquals("1", PrefsUtil.getString(setting, "hide_company_info", "0"));
        waitForToast("已隐藏公司信息");
        assertEquals("1", server().user(userId).get("is_hide").getAsString());
    }

    @Test
    public void logOutOpensLogin() {
        signIn("13900002006", profile("郑伟", "温州车行"));
        SettingActivity setting = open(SettingActivity.class, ActivityNavigator::openSetting);
        assertShown(setting.findViewById(R.id.rl_log_out));
        tap(setting.findViewById(R.id.rl_log_out));
        AlertDialog confirm = latestAlert();
        assertEquals("退出后将清空个人聊天信息，确定退出登录?", message(confirm));
        // Pressing the positive button confirms; the assertions after it cover the finished
        // screen, the opened login, the logged-out user and the removed token.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserUtils.getInstance().isUserLogin());
        assertNull(PrefsUtil.getString2(App.getInstance(), "user_token", null));
    }

    @Test
    public void deleteAccount() {
        String userId = signIn("13900002007", profile("冯军", "嘉兴车行")).getId();
        SettingActivity setting = open(SettingActivity.class, ActivityNavigator::openSetting);
        assertShown(setting.findViewById(R.id.rl_log_off));
        tap(setting.findViewById(R.id.rl_log_off));
        AlertDialog confirm = latestAlert();
        assertEquals("注销后您的账号将无法登陆，确认注销账号?", message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForToast("账号已注销");
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Deleting the account removes the user record from the server, not just the local login.
        assertNull(server().user(userId));
        assertFalse(UserUtils.getInstance().isUserLogin());
    }

    @Test
    public void editProfileIntroductionAndAvatar() throws Exception {
        JsonObject fields = profile("褚亮", "绍兴车行");
        fields.addProperty("company_type", "二级经销商");
        fields.addProperty("company_address", "绍兴市越城区解放北路88号");
        String userId = signIn("13900002008", fields).getId();
        // Storage permissions are granted up front so the avatar flow can read the picked file and
        // no permission prompt stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonCenterActivity center = open(PersonCenterActivity.class, ActivityNavigator::openPersonCenter);
        assertEquals("褚亮", ((TextView) center.findViewById(R.id.tv_person_real_name)).getText().toString());
        assertEquals("绍兴市越城区解放北路88号", ((TextView) center.findViewById(R.id.tv_company_address)).getText().toString());

        assertShown(center.findViewById(R.id.rl_person_mark));
        tap(center.findViewById(R.id.rl_person_mark));
        Intent inputIntent = shadowOf(center).getNextStartedActivity();
        NormalInputActivity input = Robolectric.buildActivity(NormalInputActivity.class, inputIntent).setup().get();
        type(input, R.id.et_content, "专营进口车十年");
        tap(input.findViewById(R.id.complete));
        assertTrue(input.isFinishing());
        // Robolectric does not pass activity results back by itself. The result code and intent
        // that NormalInputActivity set are handed to PersonCenterActivity as the answer to the
        // intent it started.
        shadowOf(center).receiveResult(inputIntent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        waitFor(() -> "专营进口车十年".equals(((TextView) center.findViewById(R.id.tv_person_mark)).getText().toString()));
        assertEquals("专营进口车十年", server().user(userId).get("introduce").getAsString());

        assertShown(center.findViewById(R.id.rl_head));
        tap(center.findViewById(R.id.rl_head));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = first(sheet.getWindow().getDecorView(), ListView.class);
        // Position 1 of the sheet's list is the album choice, per the inline label. It starts an
        // ACTION_PICK intent.
        items.performItemClick(items.getChildAt(1), 1, 1); // 从相册选择
        Intent album = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Answers the pick with a file URI pointing at the generated PNG. The upload is done once
        // the server's user record gains a photo field.
        shadowOf(center).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(png("avatar")))));
        waitFor(() -> server().user(userId).has("photo"));
        String photo = server().user(userId).get("photo").getAsString();
        // The local user info must end with the server's photo value, showing that the upload
        // result reached the app's own copy of the user.
        waitFor(() -> UserUtils.getInstance().getUserInfo().getPhoto().endsWith(photo)); // the header's picture
    }

    @Test
    public void sendFeedback() {
        String userId = signIn("13900002009", profile("卫东", "湖州车行")).getId();
        SettingActivity setting = open(SettingActivity.class, ActivityNavigator::openSetting);
        assertShown(setting.findViewById(R.id.rl_feed_back));
        tap(setting.findViewById(R.id.rl_feed_back));
        FeedBackActivity feedback = started(setting, FeedBackActivity.class);
        // Choosing a feedback type first. The view id three is used as it stands.
        assertShown(feedback.findViewById(R.id.three));
        tap(feedback.findViewById(R.id.three));
        type(feedback, R.id.et_content, "车源筛选希望增加排量条件");
        assertShown(feedback.findViewById(R.id.btn_feed_back));
        tap(feedback.findViewById(R.id.btn_feed_back));

        // On success, the form container is hidden and the second container shows. The button is
        // then reused to close the screen.
        waitFor(() -> feedback.findViewById(R.id.twoContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.findViewById(R.id.oneContainer).getVisibility());
        boolean stored = false;
        // Any feedback row with this user id and exactly this text is enough, whatever else the
        // table holds.
        for (JsonObject row : server().table("feedback")) {
            stored |= userId.equals(row.get("user_id").getAsString()) && "车源筛选希望增加排量条件".equals(row.get("text").getAsString());
        }
        assertTrue(stored);
        TextView button = feedback.findViewById(R.id.btn_feed_back);
        assertEquals("确定", button.getText().toString());
        tap(button);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsOpensTheAgreements() {
        signIn("13900002010", profile("蒋文", "舟山车行"));
        SettingActivity setting = open(SettingActivity.class, ActivityNavigator::openSetting);
        assertShown(setting.findViewById(R.id.rl_about_us));
        tap(setting.findViewById(R.id.rl_about_us));
        AboutUsActivity about = started(setting, AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());

        assertShown(about.findViewById(R.id.tv_service));
        tap(about.findViewById(R.id.tv_service));
        Intent service = shadowOf(about).getNextStartedActivity();
        assertEquals(CommonProtocolActivity.class.getName(), service.getComponent().getClassName());
        // The two agreement links open CommonProtocolActivity with type 4 and type 5. Only the
        // second is built, to check that it shows text.
        assertEquals(4, service.getIntExtra("type", -1));
        tap(about.findViewById(R.id.tv_secret));
        Intent secret = shadowOf(about).getNextStartedActivity();
        assertEquals(5, secret.getIntExtra("type", -1));
        CommonProtocolActivity protocol = Robolectric.buildActivity(CommonProtocolActivity.class, secret).setup().get();
        assertTrue(((TextView) protocol.findViewById(R.id.content)).getText().length() > 0);
    }

    @Test
    public void sellersMinePageCountsTheirQuotesCollectionsAndSales() {
        // The buyer exists only on the server. The seller is the signed-in user whose sell-side
        // mine page is counted.
        String buyer = server().signIn("13900002021", profile("魏明", "台州车行")).get("id").getAsString();
        String seller = signIn("13900002022", profile("蒋涛", "金华车行")).getId();
        JsonObject quote = new JsonObject(); // as the seller's quote on a find-car request is stored
        quote.addProperty("id", server().nextId("quote"));
        quote.addProperty("sellerId", seller);
        quote.addProperty("state", 0);
        // One quote, one collected car source and one finished order each should show as a count
        // of 1 on the page.
        server().table("quote").add(quote);
        JsonObject care = new JsonObject(); // a car source the seller collected
        care.addProperty("user_id", seller);
        care.addProperty("car_source_id", "1");
        server().table("care_car_source").add(care);
        JsonObject deal = new JsonObject();
        deal.addProperty("trade_money", 250000);
        // status 7 is set on the order object that placeOrder returned, so the order the page
        // reads counts as finished. Its trade_money of 250000 is the total expected on the page.
        OrderEndpoints.placeOrder(server(), buyer, seller, deal).addProperty("status", 7); // sold and finished

        MainActivity main = open(MainActivity.class, host -> ActivityNavigator.openMainWithIndex(host, 0));
        waitFor(() -> main.findViewById(R.id.btnMainHome).isSelected());
        tap(main.findViewById(R.id.btnMainMime));
        // The mine tab first shows a dialog to choose a role, and the sell role (rlTypeSell) opens
        // the seller's page inside MainActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rlTypeSell) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlTypeSell));
        // Waits for the quote count, the last thing to arrive, before reading the other counts.
        waitFor(() -> main.findViewById(R.id.tvBaoJia) != null && "1".equals(((TextView) main.findViewById(R.id.tvBaoJia)).getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tvFavoriteCount)).getText().toString());
        assertEquals("1", ((SellNumberMenuView) main.findViewById(R.id.viewOrderNumText)).getNumber());
        assertEquals("250000", ((SellNumberMenuView) main.findViewById(R.id.viewTextTotalMoney)).getNumber());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void invalidPhoneGetsItsToastAndNoCode() {
        LoginActivity login = openLoginFromMain();
        type(login, R.id.edit_phone, "1390000");
        tap(login.findViewById(R.id.rebind_sms));
        // The toast is read without waiting, because the phone check happens on the click itself,
        // before any request.
        assertEquals("手机号码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        // A seven-digit number is refused, so the server holds no code for it.
        assertNull(server().smsCode("1390000"));
    }

    @Test
    public void loginNeedsTheCodeAndTheAgreementAndARightCode() {
        LoginActivity login = openLoginFromMain();
        type(login, R.id.edit_phone, "13900002011");
        tap(login.findViewById(R.id.btn_apply));
        // With no code typed, the screen stops at the code check before checking the agreement
        // box.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = requestCode(login, "13900002011");
        tap(login.findViewById(R.id.btn_apply));
        assertEquals("请阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) login.findViewById(R.id.login_agree_protocol)).setChecked(true);
        // Picks a six-digit code that surely differs from the real one: "111111" when the real
        // code happens to be "000000", otherwise "000000".
        type(login, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_apply));
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.getInstance().isUserLogin());
        // A failed attempt leaves the code on the server, unlike the successful login, which uses
        // it up.
        assertEquals(code, server().smsCode("13900002011"));
    }

    @Test
    public void registrationProfileNeedsARealName() {
        // Signing in with no profile fields leaves real_name empty on the server, as the last
        // assert shows.
        String userId = signIn("13900002012", null).getId();
        // With this flag false, the register screen is opened directly, as it is for a new user.
        PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", false);
        RegisterUserInfoActivity register = open(RegisterUserInfoActivity.class, ActivityNavigator::openRegisterUserInfo);
        tap(register.findViewById(R.id.btn_apply));
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        // No screen is started and the empty name stays on the server, so the check stops the
        // submit before anything is sent.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals("", server().user(userId).get("real_name").getAsString());
    }
}
