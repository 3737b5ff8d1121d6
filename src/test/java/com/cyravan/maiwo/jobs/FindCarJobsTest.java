/*
 * Robolectric tests for the find-car flow: agreeing to the introduction, publishing a request,
 * filling buyer details from ID photos, paying the deposit, listing and cancelling requests, and
 * the seller side of reading, quoting and listing quotes. Most tests seed the server's findcar and
 * quote tables directly through storeFindCar and storeQuote. They then open screens through
 * ActivityNavigator from a bare host Activity. They assert toasts, texts and started Intents, and
 * read the seeded objects back, which the server changes in place, for example when a request is
 * cancelled. Screens that are started for a result are answered with receiveResult instead of
 * being run. Each signIn uses a fresh phone number from a shared counter.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.jobs.PublishJobsTest.click;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.event.CarTypeInfoEvent;
import com.cyravan.maiwo.ui.activity.CarSelectActivity;
import com.cyravan.maiwo.ui.activity.FindCarActivity;
import com.cyravan.maiwo.ui.activity.FindCarDetailActivity;
import com.cyravan.maiwo.ui.activity.FindCarIntroductionActivity;
import com.cyravan.maiwo.ui.activity.MyFindCarDetailActivity;
import com.cyravan.maiwo.ui.activity.MyFindCarListActivity;
import com.cyravan.maiwo.ui.activity.MyQuoteListActivity;
import com.cyravan.maiwo.ui.activity.PayGuaranteeActivity;
import com.cyravan.maiwo.ui.activity.QuotePriceActivity;
import com.cyravan.maiwo.ui.activity.QuotePriceDetailActivity;
import com.cyravan.maiwo.ui.activity.UserFindCarActivity;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import server.MaiwoServer;
import server.WalletEndpoints;

/** Section 6 of the jobs: find-car requests, their deposit, and the sellers' quotes. */
@RunWith(RobolectricTestRunner.class)
public class FindCarJobsTest {

    /**
     * Shared across the tests of the class; incrementAndGet makes the first number 13700006001, so
     * every sign-in gets a phone no other test has used.
     */
    private static final AtomicLong PHONES = new AtomicLong(13700006000L);

    private MaiwoServer server;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.enableClicks();
        // Kept so tests can seed and inspect its tables and user records.
        server = JobTestSupport.server();
        // Bare activity that navigation calls start from; its shadow records the Intent for the
        // first screen.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void agreeingToTheIntroductionRecordsItAndOpensFindCar() {
        String userId = signIn(null);
        // Status "0" leads to the introduction screen, as the next line asserts, while "1" opens
        // the find-car form directly.
        ActivityNavigator.openFindCarByStatus(host, "0");
        FindCarIntroductionActivity intro = open(FindCarIntroductionActivity.class, shadowOf(host).getNextStartedActivity());

        click(intro.findViewById(R.id.send_find_car));
        // Without the agreement box ticked, the tap only toasts and starts nothing.
        assertEquals("必须同意委托寻车协议才能发布寻车！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(intro).getNextStartedActivity());

        ((CheckBox) intro.findViewById(R.id.find_car_agree_protocol)).setChecked(true);
        JobTestSupport.assertShown(intro.findViewById(R.id.send_find_car));
        click(intro.findViewById(R.id.send_find_car));
        assertEquals(FindCarActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The agreement reaches the server asynchronously, so the user record is polled until the
        // field exists before it is compared.
        JobTestSupport.waitFor(() -> server.user(userId).has("is_accept_findcar"));
        assertEquals("1", server.user(userId).get("is_accept_findcar").getAsString());
    }

    @Test
    public void publishingADepositRequestStoresItAndOpensThePayment() {
        String userId = signIn(null);
        ActivityNavigator.openFindCarByStatus(host, "1");
        FindCarActivity findCar = open(FindCarActivity.class, shadowOf(host).getNextStartedActivity());
        chooseCarType(findCar);
        ((EditText) findCar.findViewById(R.id.tv_want_price)).setText("25");
        // The area picker is not run; the form gets a province_list result as if two provinces
        // were chosen.
        Intent area = clickAndGetStarted(findCar, R.id.car_area);
        ArrayList<String> provinces = new ArrayList<>();
        provinces.add("浙江");
        provinces.add("江苏");
        shadowOf(findCar).receiveResult(area, Activity.RESULT_OK, new Intent().putStringArrayListExtra("province_list", provinces));
        ((EditText) findCar.findViewById(R.id.find_car_note)).setText("白色优先");

        // The row count is taken first so the wait can detect the new row, which is then read as
        // the last entry of the table.
        int before = server.table("findcar").size();
        JobTestSupport.assertShown(findCar.findViewById(R.id.send_find_car));
        click(findCar.findViewById(R.id.send_find_car));
        JobTestSupport.waitFor(() -> server.table("findcar").size() > before);
        JsonObject stored = server.table("findcar").get(server.table("findcar").size() - 1);
        assertEquals(userId, stored.get("userId").getAsString());
        assertEquals("奥迪 A6L 2024款", stored.get("catalogname").getAsString());
        // The chosen provinces are stored joined by "/" in the order they were returned.
        assertEquals("浙江/江苏", stored.get("prov").getAsString());
        assertEquals("25", stored.get("wantPrice").getAsString());
        assertEquals(1, stored.get("type").getAsInt());
        assertEquals(0, stored.get("state").getAsInt());
        // The payment screen starts only after the server replies, so peek waits without taking
        // the Intent, and the next line takes it.
        JobTestSupport.waitFor(() -> shadowOf(findCar).peekNextStartedActivity() != null);
        Intent pay = shadowOf(findCar).getNextStartedActivity();
        assertEquals(PayGuaranteeActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the id of the row just stored.
        assertEquals(stored.get("id").getAsString(), pay.getStringExtra(PayGuaranteeActivity.KEY_MY_FIND_CAR_ID));
    }

    @Test
    public void theBuyersIdCardPhotosFillInTheNameAndIdNumber() throws Exception {
        String userId = signIn(null);
        // The expected name is the real_name signIn stores, and the expected number is the one
        // written to the user record here.
        server.user(userId).addProperty("id_card_num", "330102199001011234");
        ActivityNavigator.openFindCarByStatus(host, "1");
        FindCarActivity findCar = open(FindCarActivity.class, shadowOf(host).getNextStartedActivity());
        pickIdCardPhoto(findCar, R.id.card_camera_layout, "front.png");
        pickIdCardPhoto(findCar, R.id.card_camera_reverse_layout, "back.png");
        EditText name = findCar.findViewById(R.id.tvBuyName);
        // contentEquals compares the Editable's characters directly without building a String.
        JobTestSupport.waitFor(() -> "赵用户".contentEquals(name.getText()));
        assertEquals("330102199001011234", ((EditText) findCar.findViewById(R.id.tvBuyIdCard)).getText().toString());
    }

    @Test
    public void payingTheDepositFromTheWalletStartsTheSearch() {
        String userId = signIn(null);
        // Stored with type 1 and state 0; the wallet test below expects state 3 after payment.
        JsonObject stored = storeFindCar(userId, 1, 0);
        // The balance is set on the server account, while the JSON extra passes the same 5000 that
        // the screen shows.
        WalletEndpoints.account(server, userId).addProperty("balance", 5000.0);
        String wallet = "{\"balance\":\"5000\",\"orderId\":\"" + stored.get("id").getAsString() + "\",\"type\":\"1\"}";
        ActivityNavigator.openPayGuarantee(host, stored.get("id").getAsString(), wallet, PayGuaranteeActivity.FROM_ONE);
        PayGuaranteeActivity pay = open(PayGuaranteeActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(pay, "余额: 5000元") != null);

        JobTestSupport.assertShown(pay.findViewById(R.id.pay_wallet));
        click(pay.findViewById(R.id.pay_wallet));
        click(pay.findViewById(R.id.tv_pay_ok));
        JobTestSupport.waitFor(() -> "余额支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a wallet payment the request's state is 3, and 5000 − 500 leaves 4500, where 500
        // is the findCarPayNum signIn stores for the user.
        assertEquals(3, stored.get("state").getAsInt());
        assertEquals(4500.0, WalletEndpoints.account(server, userId).get("balance").getAsDouble(), 0.001);
        assertTrue(shadowOf(pay).getNextStartedActivity().getComponent().getClassName().endsWith("StateCommonActivity"));
    }

    @Test
    public void myFindCarListShowsTheRequestsAndCancelsOne() {
        String userId = signIn(null);
        // Eleven requests are stored in all; the last one, kept in stored, is the newest.
        storeFindCar(userId, 0, 3).addProperty("catalogname", "宝马 X5 2024款"); // the oldest: 11th, on page 2
        for (int i = 0; i < 9; i++) {
            storeFindCar(userId, 0, 3);
        }
        JsonObject stored = storeFindCar(userId, 0, 3);
        ActivityNavigator.openMyFindCarList(host);
        MyFindCarListActivity list = open(MyFindCarListActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(list, "奥迪 A6L 2024款") != null);
        assertNotNull(findText(list, "寻车中"));

        // findViewById returns the first cancel button in the list; the wait on stored below shows
        // it belongs to the newest request.
        View cancel = list.findViewById(R.id.tv_cancle);
        JobTestSupport.assertShown(cancel);
        click(cancel);
        // Cancelling asks for confirmation in a dialog; its positive button sends the cancel.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        JobTestSupport.waitFor(() -> stored.get("state").getAsInt() == -1);
        JobTestSupport.waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // the refreshed list scrolls on past its first page to the 11th request
        JobTestSupport.waitFor(() -> findText(list, "已取消") != null);
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.my_recycler_view)).getRecyclerView();
        JobTestSupport.waitFor(() -> {
            // Each poll scrolls 10,000 px further so the list reaches its end and loads the next
            // page, until the oldest request appears.
            rows.scrollBy(0, 10_000);
            return findText(list, "宝马 X5 2024款") != null;
        });
    }

    @Test
    public void myFindCarDetailShowsTheRequestAndCancelsIt() {
        String userId = signIn(null);
        JsonObject stored = storeFindCar(userId, 0, 3);
        ActivityNavigator.openMyFindCarDetail(host, stored.get("id").getAsString());
        MyFindCarDetailActivity detail = open(MyFindCarDetailActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(detail, "奥迪 A6L 2024款") != null);

        JobTestSupport.assertShown(detail.findViewById(R.id.tv_cancel));
        click(detail.findViewById(R.id.tv_cancel));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The server sets state −1 on the same object this test holds, so the wait observes the
        // cancel directly.
        JobTestSupport.waitFor(() -> stored.get("state").getAsInt() == -1);
        JobTestSupport.waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aSellerReadsARequestAndGoesOnToQuote() {
        // The buyer stores the request, then the second signIn makes a certified seller (com_check
        // "2") the current user.
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        signIn("2");
        ActivityNavigator.openFindCarDetail(host, stored.get("id").getAsString());
        FindCarDetailActivity detail = open(FindCarDetailActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(detail, "奥迪 A6L 2024款") != null);
        // A request of type 0 offers this seller the quote button labelled 我要报价.
        assertNotNull(findText(detail, "我要报价"));

        JobTestSupport.assertShown(detail.findViewById(R.id.tv_quote_price));
        click(detail.findViewById(R.id.tv_quote_price));
        Intent quote = shadowOf(detail).getNextStartedActivity();
        assertEquals(QuotePriceActivity.class.getName(), quote.getComponent().getClassName());
        // The quote screen is given the request's id in the FindCarId extra.
        assertEquals(stored.get("id").getAsString(), quote.getStringExtra("FindCarId"));
    }

    @Test
    public void submittingAQuoteStoresItAndReturnsOk() {
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        String sellerId = signIn("2");
        ActivityNavigator.openQuotePriceForResult(host, 1, stored.get("id").getAsString(), "30", "25", 0);
        QuotePriceActivity quote = open(QuotePriceActivity.class, shadowOf(host).getNextStartedActivity());
        Intent area = clickAndGetStarted(quote, R.id.carSourceTextView);
        ArrayList<String> provinces = new ArrayList<>();
        provinces.add("浙江");
        // The location picker is skipped by answering it with a one-province result.
        shadowOf(quote).receiveResult(area, Activity.RESULT_OK, new Intent().putStringArrayListExtra("province_list", provinces));
        ((EditText) quote.findViewById(R.id.carDescriptionEditText)).setText("现车，可当天提");
        // The two price fields sit inside reportPriceLayout and are looked up from it.
        View prices = quote.findViewById(R.id.reportPriceLayout);
        ((EditText) prices.findViewById(R.id.etNoGuidePrice)).setText("25");
        ((EditText) prices.findViewById(R.id.etVIPPrice)).setText("24");

        JobTestSupport.assertShown(quote.findViewById(R.id.confirmTextView));
        click(quote.findViewById(R.id.confirmTextView));
        // Submitting asks for confirmation in a dialog whose button reads 确认.
        clickDialogButton("确认");
        // The screen finishes only after the quote is saved, so the result code is checked once
        // finishing has begun.
        JobTestSupport.waitFor(quote::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(quote).getResultCode());
        // The newest quote row is the last entry of the table.
        JsonObject stored2 = server.table("quote").get(server.table("quote").size() - 1);
        assertEquals(sellerId, stored2.get("sellerId").getAsString());
        assertEquals(stored.get("id").getAsString(), stored2.get("findCarId").getAsString());
        assertEquals("浙江", stored2.get("carSourceProvince").getAsString());
        assertEquals(72, stored2.get("expdateLimit").getAsInt());
    }

    @Test
    public void myQuotesListTheQuotesAndOpenTheRequest() {
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        String sellerId = signIn("2");
        storeQuote(stored, sellerId);
        ActivityNavigator.openMyQuoteList(host);
        MyQuoteListActivity quotes = open(MyQuoteListActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(quotes, "奥迪 A6L 2024款") != null);

        clickRow(findText(quotes, "奥迪 A6L 2024款"));
        Intent detail = shadowOf(quotes).getNextStartedActivity();
        assertEquals(FindCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(stored.get("id").getAsString(), detail.getStringExtra("FindCarId"));
    }

    @Test
    public void buyerChangesTheCompanyNameOnAQuoteAndTheColourStays() {
        // The seller is signed in first and the buyer last, so the buyer is the current user on
        // the quote detail.
        String sellerId = signIn("2");
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        JsonObject quote = storeQuote(stored, sellerId);
        ActivityNavigator.openQuotePriceDetail(host, quote.get("id").getAsString());
        QuotePriceDetailActivity detail = open(QuotePriceDetailActivity.class, shadowOf(host).getNextStartedActivity());
        TextView colour = detail.findViewById(R.id.business_car_color);
        // The colour shown comes from the request's outLook, which storeFindCar sets to 白色.
        JobTestSupport.waitFor(() -> "白色".equals(colour.getText().toString()));

        Intent input = clickAndGetStarted(detail, R.id.business_buy_company_name);
        // The company name is edited on another screen and returned under key_content; the colour
        // must survive the update.
        shadowOf(detail).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("key_content", "宁波远航汽车贸易有限公司"));
        assertEquals("宁波远航汽车贸易有限公司", ((TextView) detail.findViewById(R.id.business_buy_company_name)).getText().toString());
        assertEquals("白色", colour.getText().toString());
    }

    @Test
    public void quoteThatNoLongerStandsIsNotSubmitted() {
        String sellerId = signIn("2");
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        JsonObject quote = storeQuote(stored, sellerId);
        // Giving the quote state 1 makes the detail screen report that it no longer exists.
        quote.addProperty("state", 1);
        ActivityNavigator.openQuotePriceDetail(host, quote.get("id").getAsString());
        QuotePriceDetailActivity detail = open(QuotePriceDetailActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> ShadowToast.showedToast("报价不存在"));
        ((TextView) detail.findViewById(R.id.business_car_time)).setText("2030-6-1");
        ((TextView) detail.findViewById(R.id.order_car_price)).setText("25");
        // The order count is taken before the tap so the test can show that no order row was
        // added.
        int orders = server.table("orders").size();
        click(detail.findViewById(R.id.send_guarantee_business));
        assertFalse(detail.isFinishing());
        assertEquals(orders, server.table("orders").size());
    }

    @Test
    public void aUsersFindCarRequestsAreListed() {
        String userId = signIn(null);
        JsonObject stored = storeFindCar(userId, 0, 3);
        ActivityNavigator.openUserFindCar(host);
        UserFindCarActivity list = open(UserFindCarActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(list, "奥迪 A6L 2024款") != null);
        clickRow(findText(list, "奥迪 A6L 2024款"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        // Tapping a row passes the request's id in the FindCarId extra.
        assertEquals(stored.get("id").getAsString(), detail.getStringExtra("FindCarId"));
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void findCarNeedsAModelAPriceAndAnArea() {
        signIn(null);
        ActivityNavigator.openFindCarByStatus(host, "1");
        FindCarActivity findCar = open(FindCarActivity.class, shadowOf(host).getNextStartedActivity());
        int before = server.table("findcar").size();
        // The form checks model, then price, then area: each tap reports the first missing field,
        // and each later tap follows after one more field is filled.
        click(findCar.findViewById(R.id.send_find_car));
        assertEquals("请选择车型！", ShadowToast.getTextOfLatestToast());
        chooseCarType(findCar);
        click(findCar.findViewById(R.id.send_find_car));
        assertEquals("请输入意向价！", ShadowToast.getTextOfLatestToast());
        ((EditText) findCar.findViewById(R.id.tv_want_price)).setText("25");
        click(findCar.findViewById(R.id.send_find_car));
        assertEquals("请选择车源所在地！", ShadowToast.getTextOfLatestToast());
        // None of the refused taps adds a row.
        assertEquals(before, server.table("findcar").size());
    }

    @Test
    public void aDepositRequestTakesQuotesOnlyFrom4sDealers() {
        // A request of type 1 and state 3 is shown to this seller with the 我要抢单 button.
        JsonObject stored = storeFindCar(signIn(null), 1, 3);
        signIn("2");
        ActivityNavigator.openFindCarDetail(host, stored.get("id").getAsString());
        FindCarDetailActivity detail = open(FindCarDetailActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(detail, "我要抢单") != null);
        int quotes = server.table("quote").size();
        click(detail.findViewById(R.id.tv_quote_price));
        // A company certified only as com_check "2" may neither quote on a deposit request nor
        // call before quoting.
        assertEquals("定金寻车只有4S认证后才能报价！", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.rl_call));
        assertEquals("报价后才能打电话！", ShadowToast.getTextOfLatestToast());
        assertEquals(quotes, server.table("quote").size());
    }

    @Test
    public void payingNeedsAMethodAndANonEmptyWallet() {
        String userId = signIn(null);
        JsonObject stored = storeFindCar(userId, 1, 0);
        // Only the JSON extra carries the zero balance; no wallet account is set on the server
        // here.
        String wallet = "{\"balance\":\"0\",\"orderId\":\"" + stored.get("id").getAsString() + "\",\"type\":\"1\"}";
        ActivityNavigator.openPayGuarantee(host, stored.get("id").getAsString(), wallet, PayGuaranteeActivity.FROM_ONE);
        PayGuaranteeActivity pay = open(PayGuaranteeActivity.class, shadowOf(host).getNextStartedActivity());
        JobTestSupport.waitFor(() -> findText(pay, "余额: 0元") != null);
        // A tap on the wallet with a zero balance toasts and leaves no method chosen, so the
        // confirm tap asks for one.
        click(pay.findViewById(R.id.pay_wallet));
        assertEquals("您的余额为0元！", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.tv_pay_ok));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // A refused payment leaves the request in state 0.
        assertEquals(0, stored.get("state").getAsInt());
    }

    @Test
    public void aQuoteNeedsALocationAndADescription() {
        JsonObject stored = storeFindCar(signIn(null), 0, 3);
        signIn("2");
        ActivityNavigator.openQuotePriceForResult(host, 1, stored.get("id").getAsString(), "30", "25", 0);
        QuotePriceActivity quote = open(QuotePriceActivity.class, shadowOf(host).getNextStartedActivity());
        int before = server.table("quote").size();
        // Location is checked before description; nothing is stored while either is missing.
        click(quote.findViewById(R.id.confirmTextView));
        assertEquals("请选择车辆所在地", ShadowToast.getTextOfLatestToast());
        Intent area = clickAndGetStarted(quote, R.id.carSourceTextView);
        ArrayList<String> provinces = new ArrayList<>();
        provinces.add("浙江");
        shadowOf(quote).receiveResult(area, Activity.RESULT_OK, new Intent().putStringArrayListExtra("province_list", provinces));
        click(quote.findViewById(R.id.confirmTextView));
        assertEquals("请输入车源描述信息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("quote").size());
    }

    // ---------------------------------------------------------------- support

    /** Signs a new user in; comCheck "2" makes a certified company (a seller that may quote). */
    private String signIn(String comCheck) {
        JsonObject fields = new JsonObject();
        if (comCheck != null) {
            fields.addProperty("com_check", comCheck);
        }
        fields.addProperty("real_name", "赵用户");
        // This is the deposit amount; the wallet test expects 500 to be taken from a balance of
        // 5000.
        fields.addProperty("findCarPayNum", "500");
        // Each call signs in under the next unused phone number and returns the new user's server
        // id.
        return JobTestSupport.signIn(String.valueOf(PHONES.incrementAndGet()), fields).getId();
    }

    /**
     * Builds a request row with fixed car details and the given owner, type and state. It adds the
     * row to the server's findcar table and returns the same object, so later changes by the
     * server show on it.
     */
    private JsonObject storeFindCar(String userId, int type, int state) {
        long now = System.currentTimeMillis();
        JsonObject findCar = new JsonObject();
        // Ids come from the server's own sequence for the table, so they do not clash with rows
        // the app creates.
        findCar.addProperty("id", server.nextId("findcar"));
        findCar.addProperty("userId", userId);
        findCar.addProperty("type", type);
        findCar.addProperty("state", state);
        findCar.addProperty("catalogname", "奥迪 A6L 2024款");
        findCar.addProperty("carBrandId", 33);
        findCar.addProperty("outLook", "白色");
        findCar.addProperty("paiCity", "杭州");
        findCar.addProperty("paiProvince", "浙江");
        findCar.addProperty("prov", "浙江");
        findCar.addProperty("remark", "");
        findCar.addProperty("timeLimit", "1-3天");
        findCar.addProperty("wantPrice", "25");
        findCar.addProperty("carNum", 1);
        findCar.addProperty("guidePrice", "30");
        findCar.addProperty("expdateLimit", "7天");
        findCar.addProperty("prodateLimit", "不限");
        findCar.addProperty("addTime", now);
        // Seven days is 7 × 24 × 3600 × 1000 = 604,800,000 ms after addTime.
        findCar.addProperty("endTime", now + 7 * 24 * 3600 * 1000L);
        server.table("findcar").add(findCar);
        return findCar;
    }

    /**
     * Builds a state-0 quote from the seller on the given request. It adds the quote to the quote
     * table and returns the same object.
     */
    private JsonObject storeQuote(JsonObject findCar, String sellerId) {
        long now = System.currentTimeMillis();
        JsonObject quote = new JsonObject();
        quote.addProperty("id", server.nextId("quote"));
        quote.addProperty("findCarId", findCar.get("id").getAsString());
        quote.addProperty("sellerId", sellerId);
        quote.addProperty("quotePrice", "24.5");
        quote.addProperty("carSourceProvince", "浙江");
        quote.addProperty("carSourceCity", "浙江");
        quote.addProperty("expdateLimit", 72);
        quote.addProperty("remark", "现车");
        quote.addProperty("state", 0);
        quote.addProperty("addTime", now);
        // Seventy-two hours is 72 × 3600 × 1000 = 259,200,000 ms after addTime.
        quote.addProperty("endTime", now + 72 * 3600 * 1000L);
        server.table("quote").add(quote);
        return quote;
    }

    /**
     * Opens the car picker from the form and hands it a car type by calling its event handler
     * directly. It then forwards the picker's result code and Intent back to the form and checks
     * that the form shows the model name.
     */
    private void chooseCarType(FindCarActivity findCar) {
        Intent select = clickAndGetStarted(findCar, R.id.car_name_layout);
        CarSelectActivity carSelect = open(CarSelectActivity.class, select);
        CarTypeInfo type = new CarTypeInfo();
        type.setCatalogname("奥迪 A6L 2024款");
        type.setCatalogid(7001);
        type.setFatherid(400);
        type.setCarbrandid("33");
        type.setCar_brand_name("奥迪");
        type.setGuide_price("30");
        carSelect.onEventMainThread(new CarTypeInfoEvent(type));
        shadowOf(findCar).receiveResult(select, shadowOf(carSelect).getResultCode(), shadowOf(carSelect).getResultIntent());
        assertEquals("奥迪 A6L 2024款", ((TextView) findCar.findViewById(R.id.car_name)).getText().toString());
    }

    /** Taps the button of the latest dialog that carries the text. */
    private static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = findButton(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        click(button);
    }

    private static Button findButton(View root, String text) {
        // Searches depth-first in child order and returns the first Button whose text matches, or
        // null when none does.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                Button found = findButton(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an ID photo box, picks the album in its sheet and answers the album with a new photo. */
    private static void pickIdCardPhoto(Activity page, int box, String name) throws java.io.IOException {
        JobTestSupport.assertShown(page.findViewById(box));
        click(page.findViewById(box));
        // The sheet is the latest dialog; the album is the item at position 1 of its list.
        android.widget.ListView items = JobTestSupport.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        items.performItemClick(items.getChildAt(1), 1, 1);
        java.io.File photo = new java.io.File(page.getCacheDir(), name);
        // A 64 × 48 bitmap is written as a PNG into the cache directory so the returned path names
        // a real image file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The album is started for a result; it is answered with the photo path under
        // extra_string_array_list.
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", paths));
    }

    /** Taps the list row (its root_layout) that shows the view. */
    private static void clickRow(View view) {
        assertNotNull(view);
        View row = view;
        // findViewById searches a view and its descendants, so the loop climbs parents until one
        // of them contains the row's root_layout.
        while (row.findViewById(R.id.root_layout) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.root_layout));
    }

    /**
     * Taps the view and returns the Intent it started, failing if nothing was started; taking the
     * Intent removes it from the shadow's queue.
     */
    private static Intent clickAndGetStarted(Activity activity, int id) {
        click(activity.findViewById(id));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /**
     * Asserts the Intent targets the given class, then builds that activity with it through
     * setup().
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
