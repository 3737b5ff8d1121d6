/*
 * Drives the order, payment, delivery and complaint screens end to end under Robolectric against
 * an in-process fake server, then checks toasts, started intents and the server's stored records.
 * setUp creates a fresh seller and buyer with unique phones. Each test seeds orders through
 * OrderEndpoints and signs one user in. It opens a screen from the host activity, builds that
 * screen from the intent it started, and taps its views. Tests above the checks divider follow a
 * flow that succeeds. Those below it show that a rejected form leaves server state unchanged. The
 * host's started-activity queue is shared and consumed in order by start(), so each navigation
 * must be followed by exactly one start().
 */
package com.cyravan.maiwo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.ui.activity.CarOwnerInfoAddActivity;
import com.cyravan.maiwo.ui.activity.ChooseCarModelActivity;
import com.cyravan.maiwo.ui.activity.ComplaintActivity;
import com.cyravan.maiwo.ui.activity.ConfirmAcceptOrderActivity;
import com.cyravan.maiwo.ui.activity.MySellCarDetailActivity;
import com.cyravan.maiwo.ui.activity.MySellOrBuyCarActivity;
import com.cyravan.maiwo.ui.activity.MySellOrBuySearchActivity;
import com.cyravan.maiwo.ui.activity.OrderCarStatusActivity;
import com.cyravan.maiwo.ui.activity.OrderComplainActivity;
import com.cyravan.maiwo.ui.activity.OrderGetSubsidyActivity;
import com.cyravan.maiwo.ui.activity.OrderSendCarActivity;
import com.cyravan.maiwo.ui.activity.PayOrderActivity;
import com.cyravan.maiwo.ui.activity.PickUpCarActivity;
import com.cyravan.maiwo.ui.activity.SelectCarVinActivity;
import com.cyravan.maiwo.ui.activity.SendGuaranteeBusinessActivity;
import com.cyravan.maiwo.ui.activity.StateCommonActivity;
import com.cyravan.maiwo.ui.activity.TransferAccountsActivity;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.MaiwoServer;
import server.OrderEndpoints;
import server.WalletEndpoints;

/** Section 7 of the jobs: orders, payment, delivery, complaints. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** Each test's two users get phones of their own. */
    private static final long FIRST_PHONE = System.nanoTime() / 1000 % 5000;
    /**
     * Static so it survives the new test instance JUnit makes per method, and each setUp takes the
     * next value. FIRST_PHONE is below 5000, so the suffix stays four digits for thousands of
     * tests; FIRST_PHONE 4998 in the third test gives 4998 + 2 = 5000.
     */
    private static int nextPhone = 0;

    /**
     * Fake backend from JobTestSupport; tests read its tables directly to see what the screens
     * sent.
     */
    private MaiwoServer server;
    /**
     * User records from signIn, read for "id" and "mobile"; seller is replaced when a test signs
     * the seller in again with extra fields.
     */
    private JsonObject seller;
    private JsonObject buyer;
    /**
     * Plain Activity used only as the launcher: ActivityNavigator starts each screen from it, and
     * start() takes the intent off its shadow queue.
     */
    private Activity host;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
        // One four-digit suffix follows two different seven-digit prefixes, giving eleven-digit
        // mobiles; suffix 0042 gives 13811110042 and 13922220042.
        String suffix = String.format("%04d", FIRST_PHONE + nextPhone++);
        seller = server.signIn("1381111" + suffix, person("张卖方", "卖方汽车贸易公司"));
        buyer = server.signIn("1392222" + suffix, person("李买方", "买方汽车销售公司"));
        // setup() runs create, start and resume so the host can start other activities.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void buyerSeesBoughtOrdersAndOpensOne() {
        // carFields sets car_num 2, which is where the row's car-count text comes from.
        JsonObject order = placeOrder(1);
        signIn(buyer);

        // Index 1 opens the bought side; seller tests pass 0, and the result page test expects 1
        // for bought orders.
        ActivityNavigator.openMySellOrBuyCar(host, 1);
        MySellOrBuyCarActivity list = start(MySellOrBuyCarActivity.class);
        RecyclerView rows = listOf(list);
        // The adapter count shows the data loaded; the child count shows the row was laid out, so
        // getChildAt(0) is non-null.
        JobTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);

        View row = rows.getChildAt(0);
        assertEquals("我买到的", text(list, R.id.tvTitle));
        assertEquals("张卖方", text(row, R.id.tvName));
        assertEquals("卖方汽车贸易公司", text(row, R.id.tvCompany));
        assertEquals("待接单", text(row, R.id.tvApplyState));
        assertEquals("共2台车", text(row, R.id.tvCarCount));
        JobTestSupport.assertShown(row.findViewById(R.id.item_car_info));
        click(row.findViewById(R.id.item_car_info));
        // The detail screen is started by the list, so its intent sits on the list's shadow queue,
        // not the host's.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MySellCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), detail.getStringExtra(MySellCarDetailActivity.KEY_ORDER_ID));
        // A default of -1 makes a missing extra fail rather than match.
        assertEquals(MySellCarDetailActivity.TYPE_BUY, detail.getIntExtra(MySellCarDetailActivity.KEY_USER_TYPE, -1));
    }

    @Test
    public void sellerSearchesSoldOrdersByBuyerName() {
        placeOrder(1);
        // The third user reuses the seller's suffix (characters from index 7) behind its own
        // prefix, so it is unique too. Its order gives the seller two sold orders, and the search
        // must keep only the one whose buyer name matches.
        JsonObject other = server.signIn("1373333" + seller.get("mobile").getAsString().substring(7), person("王某", "别家公司"));
        OrderEndpoints.placeOrder(server, other.get("id").getAsString(), seller.get("id").getAsString(), carFields(1));
        signIn(seller);

        ActivityNavigator.openMySellOrBuySearch(host, 0);
        MySellOrBuySearchActivity search = start(MySellOrBuySearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("李买方");
        JobTestSupport.assertShown(search.findViewById(R.id.tvSearch));
        click(search.findViewById(R.id.tvSearch));
        // The search screen wraps its RecyclerView in PullLoadMoreRecyclerView, so rows are
        // reached through getRecyclerView().
        RecyclerView rows = ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView)
                search.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waiting on both the activity's list field and the laid-out rows rules out a result that
        // loaded but has not drawn.
        JobTestSupport.waitFor(() -> search.mSearchList.size() == 1 && rows.getChildCount() == 1);
        assertEquals("李买方", text(rows.getChildAt(0), R.id.tvName));
        assertEquals("李买方", ((MySellBean) search.mSearchList.get(0)).getBuyer_name());
    }

    @Test
    public void orderStatusTimelineShowsWhatHappened() {
        JsonObject order = placeOrder(2);
        // Raises the order from status 2 to 3 through the real pick-up screen, adding a second
        // history event.
        applyToPickUp(order);

        ActivityNavigator.openOrderCarStatus(host, order.get("id").getAsString());
        OrderCarStatusActivity status = start(OrderCarStatusActivity.class);
        RecyclerView rows = status.findViewById(R.id.recyclerView);
        // Exactly two rows: placing the order and the pick-up application.
        JobTestSupport.waitFor(() -> rows.getChildCount() == 2);
        // allText gathers every TextView under the list, so the event text may sit in any child of
        // a row.
        assertTrue(allText(rows).contains("买方提交订单"));
        assertTrue(allText(rows).contains("买方申请提车，提车人：赵提车"));
    }

    @Test
    public void buyerAppliesToPickUpTheCar() {
        JsonObject order = placeOrder(2);
        signIn(buyer);
        ActivityNavigator.openPickUpCar(host, buyBean(order));
        PickUpCarActivity pickUp = start(PickUpCarActivity.class);
        // The same ID and phone the validation test shows passing: eighteen characters ending in
        // X, and eleven digits.
        fillPickUp(pickUp, "赵提车", "11010519491231002X", "13612345678");
        JobTestSupport.assertShown(pickUp.findViewById(R.id.pick_car_apply));
        click(pickUp.findViewById(R.id.pick_car_apply));

        // The screen closes itself once submitted, so the stored record is checked right after.
        JobTestSupport.waitFor(pickUp::isFinishing);
        assertEquals("提车申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject stored = OrderEndpoints.order(server, order.get("id").getAsString());
        // Placed at status 2; the application raises it to 3 and stores the three form fields
        // under receiver keys.
        assertEquals(3, stored.get("status").getAsInt());
        assertEquals("赵提车", stored.get("receiverName").getAsString());
        assertEquals("11010519491231002X", stored.get("receiverId").getAsString());
        assertEquals("13612345678", stored.get("receiverPhone").getAsString());
    }

    @Test
    public void sellerComplainsAboutTheBuyerWithAPhoto() throws Exception {
        JsonObject order = placeOrder(4);
        signIn(seller);
        // A null buy bean plus a sell bean opens the form as the seller; the buyer test swaps them
        // and sees the other title.
        ActivityNavigator.openOrderComplain(host, null, sellBean(order));
        OrderComplainActivity complain = start(OrderComplainActivity.class);
        assertEquals("投诉买方", text(complain, R.id.title));
        assertEquals("李买方", text(complain, R.id.name));
        // Starts hidden; the wait below uses it becoming visible as the sign the submission
        // finished.
        assertEquals(View.GONE, complain.findViewById(R.id.complaint_success_layout).getVisibility());

        complain.findViewById(R.id.complaint_two).performClick(); // a radio button: no listener
        ((EditText) complain.findViewById(R.id.complaint_input_message)).setText("买方拒绝收车");
        // Delivered straight to the activity as though the picker had returned one file.
        complain.onActivityResult(10607, Activity.RESULT_OK, pickedPhoto());
        JobTestSupport.assertShown(complain.findViewById(R.id.complain_apply));
        click(complain.findViewById(R.id.complain_apply));

        JobTestSupport.waitFor(() -> complain.findViewById(R.id.complaint_success_layout).getVisibility() == View.VISIBLE);
        // last() takes the newest record, which is this test's, since records are appended.
        JsonObject stored = last(OrderEndpoints.complaints(server));
        assertEquals(order.get("id").getAsString(), stored.get("orderId").getAsString());
        // After complaint_two was selected the stored type is "2"; status "4" matches
        // placeOrder(4); photos counts the one picked file.
        assertEquals("2", stored.get("type").getAsString());
        assertEquals("4", stored.get("status").getAsString());
        assertEquals("买方拒绝收车", stored.get("reason").getAsString());
        assertEquals(1, stored.get("photos").getAsInt());
        assertTrue(stored.get("bySeller").getAsBoolean());
    }

    @Test
    public void sellerExtendsTheTimeToReceiveTheCar() {
        JsonObject order = placeOrder(4);
        MySellOrBuyCarActivity list = sellerListOfOneOrder();
        RecyclerView rows = listOf(list);
        // tvOne carries the extend action on a status 4 row of the sold list.
        TextView extend = rows.getChildAt(0).findViewById(R.id.tvOne);
        assertEquals("延长收车时间", extend.getText().toString());
        assertEquals("修改发车信息", text(rows.getChildAt(0), R.id.tvThree));

        JobTestSupport.assertShown(extend);
        click(extend);
        // The extend action opens a dialog, not an activity, so it is fetched from ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("3");
        click(dialog.findViewById(R.id.positiveButton));

        // Waits on the toast because it appears only after the server reply; typed "3" becomes
        // both the toast's number and delay_days.
        JobTestSupport.waitFor(() -> "收车时间已延长3天".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = OrderEndpoints.order(server, order.get("id").getAsString());
        assertEquals(3, stored.get("delay_days").getAsInt());
    }

    @Test
    public void sellerEditsTheShippingAndTheDetailShowsIt() {
        JsonObject order = placeOrder(4);
        MySellOrBuyCarActivity list = sellerListOfOneOrder();
        RecyclerView rows = listOf(list);
        click(rows.getChildAt(0).findViewById(R.id.tvThree));
        // Started by the list, not the host, so it is built from the list's intent instead of
        // through start().
        OrderSendCarActivity send = Robolectric.buildActivity(OrderSendCarActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("修改发车信息", text(send, R.id.title));

        ((EditText) send.findViewById(R.id.frameEditText)).setText("LFV2A21K8K4123456,LFV2A21K8K4654321");
        send.findViewById(R.id.logistics_send_check).performClick(); // a radio button: no listener
        ((EditText) send.findViewById(R.id.car_people_name)).setText("王司机");
        ((EditText) send.findViewById(R.id.delivery_people_phone)).setText("13655556666");
        ((EditText) send.findViewById(R.id.delivery_company)).setText("安达物流");
        click(send.findViewById(R.id.modify_confirm));
        JobTestSupport.waitFor(send::isFinishing);
        assertEquals("发车信息已修改", ShadowToast.getTextOfLatestToast());

        ActivityNavigator.openMySellCarDetailFrom(host, order.get("id").getAsString(), MySellCarDetailActivity.TYPE_SELL, 2);
        MySellCarDetailActivity detail = start(MySellCarDetailActivity.class);
        JobTestSupport.waitFor(() -> "王司机".equals(text(detail, R.id.tvDriverName)));
        assertEquals("安达物流", text(detail, R.id.tvDriverCompany));
        assertEquals("LFV2A21K8K4123456\nLFV2A21K8K4654321", text(detail, R.id.car_send_frame_number));
    }

    @Test
    public void buyerComplainsAboutACarSource() {
        // The car source is written straight into the server table, owned by the seller with
        // is_delete 0, with no publishing screen.
        JsonObject car = new JsonObject();
        car.addProperty("id", server.newCarSourceId());
        car.addProperty("souce_belong", seller.get("id").getAsString());
        car.addProperty("is_delete", 0);
        server.carSources().add(car);
        signIn(buyer);
        ActivityNavigator.openComplaintForCarSource(host, car.get("id").getAsString());
        ComplaintActivity complaint = start(ComplaintActivity.class);
        assertEquals("投诉车源", text(complaint, R.id.title));

        ((EditText) complaint.findViewById(R.id.complaint_content)).setText("车源已售出仍在展示");
        click(complaint.findViewById(R.id.complaint_submit));
        JobTestSupport.waitFor(complaint::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
        // Read by table name; "from" must be the signed-in buyer's id.
        JsonObject stored = last(server.table("sourceComplaints"));
        assertEquals(car.get("id").getAsString(), stored.get("carSourceId").getAsString());
        assertEquals("车源已售出仍在展示", stored.get("reason").getAsString());
        assertEquals(buyer.get("id").getAsString(), stored.get("from").getAsString());
    }

    @Test
    public void buyerPaysTheDepositFromTheWallet() {
        JsonObject order = placeOrder(0);
        // Mutates the account record in place. 25000 minus the 10000 buyer deposit leaves 15000,
        // already_pay becomes 10000, and status goes from 0 to 1.
        WalletEndpoints.account(server, buyer.get("id").getAsString()).addProperty("balance", 25000.0);
        signIn(buyer);
        PayOrderActivity pay = openPayOrder(order);
        assertEquals("卖方汽车贸易公司", text(pay, R.id.tv_seller_company));
        // carFields writes deliverTime without zero padding, so the padded text shows the screen
        // reformats it.
        assertEquals("2030-06-01", text(pay, R.id.tv_GetCarTime)); // the order form's delivery date

        JobTestSupport.assertShown(pay.findViewById(R.id.pay_wallet));
        click(pay.findViewById(R.id.pay_wallet));
        // The choice is kept as the view's selected state, which a later test reads to see it
        // dropped.
        assertTrue(pay.findViewById(R.id.tv_wallet_select).isSelected());
        click(pay.findViewById(R.id.tv_pay_ok));

        // The result page may open after an async round trip, so the pay screen's queue is polled.
        Intent result = waitForStarted(pay);
        assertEquals(StateCommonActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(StateCommonActivity.STATE_PAY_ORDER_SUCCESS, result.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        // A static field the test expects to hold the seller's mobile after paying.
        assertEquals(seller.get("mobile").getAsString(), StateCommonActivity.phone);
        JsonObject stored = OrderEndpoints.order(server, order.get("id").getAsString());
        assertEquals(1, stored.get("status").getAsInt());
        assertEquals(10000.0, stored.get("already_pay").getAsDouble(), 0);
        assertEquals(15000.0, WalletEndpoints.account(server, buyer.get("id").getAsString()).get("balance").getAsDouble(), 0);
    }

    @Test
    public void promiseThatRaisesTheTotalAboveTheWalletAsksForAPayMethodAgain() {
        // is_4s is set on the seller before the order exists, and no_car_pay 5000 is added. The
        // 12000 balance covers the 10000 deposit, but the promise is expected to make it 10000 +
        // 5000 = 15000.
        server.user(seller.get("id").getAsString()).addProperty("is_4s", 1);
        JsonObject fields = carFields(0);
        fields.addProperty("no_car_pay", 5000);
        JsonObject order = OrderEndpoints.placeOrder(server, buyer.get("id").getAsString(), seller.get("id").getAsString(), fields);
        WalletEndpoints.account(server, buyer.get("id").getAsString()).addProperty("balance", 12000.0);
        signIn(buyer);
        PayOrderActivity pay = openPayOrder(order);

        click(pay.findViewById(R.id.pay_wallet)); // 12000 covers the 10000 deposit
        JobTestSupport.assertShown(pay.findViewById(R.id.rlPricePromise));
        click(pay.findViewById(R.id.rlPricePromise)); // 15000 now
        // Going over the balance drops the wallet choice, so pressing pay finds no method chosen.
        assertFalse(pay.findViewById(R.id.tv_wallet_select).isSelected());
        click(pay.findViewById(R.id.tv_pay_ok));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Runs posted work once, so any request the tap queued would reach the server before the
        // empty check.
        JobTestSupport.waitFor(() -> true);
        assertTrue(payments(order).isEmpty());
    }

    @Test
    public void alipayCancelledByThePayerLeadsToTheFailurePage() {
        JsonObject order = placeOrder(0);
        signIn(buyer);
        PayOrderActivity pay = openPayOrder(order);

        click(pay.findViewById(R.id.pay_alipay));
        click(pay.findViewById(R.id.tv_pay_ok));

        Intent result = waitForStarted(pay);
        assertEquals(StateCommonActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(StateCommonActivity.STATE_PAY_ORDER_FAILED, result.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        // The failed record may land after the page opens, so this waits; Alipay is payType 1 here
        // and the order stays at 0.
        JobTestSupport.waitFor(() -> "failed".equals(last(payments(order)).get("state").getAsString()));
        assertEquals(1, last(payments(order)).get("payType").getAsInt());
        assertEquals(0, OrderEndpoints.order(server, order.get("id").getAsString()).get("status").getAsInt());
    }

    @Test
    public void buyerPaysByBankTransferWithAVoucherPhoto() throws Exception {
        // Signing in again with the seller's own mobile adds pay_permission 1 and replaces the
        // seller object before the order is placed.
        seller = server.signIn(seller.get("mobile").getAsString(), field("pay_permission", 1));
        JsonObject order = placeOrder(0);
        signIn(buyer);
        PayOrderActivity pay = openPayOrder(order);
        click(pay.findViewById(R.id.pay_transfer_accounts_layout));
        click(pay.findViewById(R.id.tv_pay_ok));
        // The transfer choice opens a form instead of paying, so its intent is read at once and
        // the form is built from it.
        Intent transferIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(TransferAccountsActivity.class.getName(), transferIntent.getComponent().getClassName());
        TransferAccountsActivity transfer = Robolectric.buildActivity(TransferAccountsActivity.class, transferIntent).setup().get();

        transfer.onActivityResult(10607, Activity.RESULT_OK, pickedPhoto());
        // The voucher shows in imageView once loaded; waiting makes sure it is held before
        // submitting.
        JobTestSupport.waitFor(() -> transfer.findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
        click(transfer.findViewById(R.id.apply_btn));

        Intent result = waitForStarted(transfer);
        assertEquals(StateCommonActivity.STATE_PAY_ORDER_SUCCESS, result.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        JsonObject payment = last(payments(order));
        // A transfer waits for review: stored as "checking", payType 3, with the 10000 buyer
        // deposit, though the page shows success.
        assertEquals("checking", payment.get("state").getAsString());
        assertEquals(3, payment.get("payType").getAsInt());
        assertEquals(1, payment.get("vouchers").getAsInt());
        assertEquals(10000.0, payment.get("amount").getAsDouble(), 0);
    }

    @Test
    public void sellerOpensOrderDetailAndCopiesTheOrderNumber() {
        JsonObject order = placeOrder(2);
        applyToPickUp(order);
        signIn(seller);

        ActivityNavigator.openMySellCarDetailFrom(host, order.get("id").getAsString(), MySellCarDetailActivity.TYPE_SELL, 2);
        MySellCarDetailActivity detail = start(MySellCarDetailActivity.class);
        String id = order.get("id").getAsString();
        // The order number shown is the order id, so its arrival marks the detail load as done.
        JobTestSupport.waitFor(() -> id.equals(text(detail, R.id.tvOrderNumber)));
        assertEquals("李买方", text(detail, R.id.tvName));
        assertEquals("待发车", text(detail, R.id.tvApplyState));
        // The pick-up name comes from applyToPickUp, so the application reaches the seller's view.
        assertEquals("赵提车", text(detail, R.id.tvApplyName));

        JobTestSupport.assertShown(detail.findViewById(R.id.tvOrderNumberCopy));
        click(detail.findViewById(R.id.tvOrderNumberCopy));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        // Checked at the system clipboard, which Robolectric keeps in memory.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sellerAcceptsAnOrderPayingTheDepositFromTheWallet() {
        JsonObject order = placeOrder(1);
        // The 8000 balance minus the 5000 seller deposit leaves 3000, and status goes from 1 to 2.
        WalletEndpoints.account(server, seller.get("id").getAsString()).addProperty("balance", 8000.0);
        signIn(seller);
        ActivityNavigator.openConfirmAcceptOrder(host, sellBean(order));
        ConfirmAcceptOrderActivity accept = start(ConfirmAcceptOrderActivity.class);
        // The seller deposit is shown with a yuan suffix once loaded.
        JobTestSupport.waitFor(() -> "5000元".equals(text(accept, R.id.granted_money)));

        JobTestSupport.assertShown(accept.findViewById(R.id.granted_money_pay));
        click(accept.findViewById(R.id.pay_wallet));
        click(accept.findViewById(R.id.granted_money_pay));

        Intent result = waitForStarted(accept);
        assertEquals(StateCommonActivity.STATE_PAY_GUARANTEE_SUCCESS, result.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        assertEquals("余额支付成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = OrderEndpoints.order(server, order.get("id").getAsString());
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals(3000.0, WalletEndpoints.account(server, seller.get("id").getAsString()).get("balance").getAsDouble(), 0);
    }

    @Test
    public void buyerRegistersTheOwnerOfABoughtCar() throws Exception {
        // Status 5 with a vins array of two; the VIN list offers these, and row 1 picks the
        // second.
        JsonObject fields = carFields(5);
        com.google.gson.JsonArray vins = new com.google.gson.JsonArray();
        vins.add("LFV2A21K8K4123456");
        vins.add("LFV2A21K8K4654321");
        fields.add("vins", vins);
        JsonObject order = OrderEndpoints.placeOrder(server, buyer.get("id").getAsString(), seller.get("id").getAsString(), fields);
        signIn(buyer);
        // No order is passed in; the form picks order and VIN through list screens started for a
        // result.
        ActivityNavigator.openCarOwnerInfoAdd(host);
        CarOwnerInfoAddActivity add = start(CarOwnerInfoAddActivity.class);

        click(add.findViewById(R.id.car_owner_type_layout));
        pickFromList(add, ChooseCarModelActivity.class, 0);
        assertEquals("奥迪A4L 2019款 40 TFSI 时尚型", text(add, R.id.tvCarModel));
        click(add.findViewById(R.id.car_owner_number));
        // The VIN list opens only once an order is chosen; the checks test shows the tap refused
        // before that.
        pickFromList(add, SelectCarVinActivity.class, 1);
        assertEquals("LFV2A21K8K4654321", text(add, R.id.car_owner_number));
        ((EditText) add.findViewById(R.id.car_owner_name)).setText("周车主");
        ((EditText) add.findViewById(R.id.car_owner_phone)).setText("13700001111");
        for (int request : new int[]{7001, 7004, 7006}) { // the photo picker's answers: ID card, licence, certificate
            // Goes through the shadow to the activity's result callback, feeding one picked photo
            // per request code.
            shadowOf(add).callOnActivityResult(request, Activity.RESULT_OK, pickedPhoto());
        }
        // Each slot hides its camera hint once its photo loads, so all three gone means every
        // photo is in place.
        JobTestSupport.waitFor(() -> add.findViewById(R.id.certificate_camera_tip).getVisibility() == View.GONE
                && add.findViewById(R.id.iv_card_camera_tip).getVisibility() == View.GONE
                && add.findViewById(R.id.driving_license_camera_tip).getVisibility() == View.GONE);
        click(add.findViewById(R.id.apply_identity));

        JobTestSupport.waitFor(add::isFinishing);
        assertEquals("车主信息已提交", ShadowToast.getTextOfLatestToast());
        JsonObject owner = last(OrderEndpoints.owners(server));
        assertEquals(order.get("id").getAsString(), owner.get("orderId").getAsString());
        // The owner record ties the chosen VIN to the order picked from the list.
        assertEquals("LFV2A21K8K4654321", owner.get("vin").getAsString());
        assertEquals("周车主", owner.get("ownerName").getAsString());
        assertEquals("13700001111", owner.get("ownerPhone").getAsString());
    }

    @Test
    public void paymentResultPageLeadsToMyBoughtOrders() {
        // The page needs no order data; the state extra alone sets its texts.
        ActivityNavigator.openStateCommon(host, StateCommonActivity.STATE_PAY_ORDER_SUCCESS, false);
        StateCommonActivity state = start(StateCommonActivity.class);
        assertEquals("支付成功", text(state, R.id.tv_title));
        assertEquals("联系卖方", text(state, R.id.rightButton));

        JobTestSupport.assertShown(state.findViewById(R.id.leftButton));
        // The left button opens the bought list at index 1 and closes the result page.
        click(state.findViewById(R.id.leftButton));
        Intent orders = shadowOf(state).getNextStartedActivity();
        assertEquals(MySellOrBuyCarActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra(MySellOrBuyCarActivity.KEY_INDEX, -1));
        assertTrue(state.isFinishing());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void searchWithoutKeywordShowsItsToastAndSendsNothing() {
        placeOrder(1);
        signIn(seller);
        ActivityNavigator.openMySellOrBuySearch(host, 0);
        MySellOrBuySearchActivity search = start(MySellOrBuySearchActivity.class);
        // Request count before the tap, so the check after can show none was added.
        int searches = OrderEndpoints.searches(server).size();

        ((EditText) search.findViewById(R.id.etSearch)).setText("   ");
        click(search.findViewById(R.id.tvSearch));
        JobTestSupport.waitFor(() -> true);
        // Compared with the string resource, so the check follows that resource.
        assertEquals(search.getString(R.string.search_content_cannot_null), ShadowToast.getTextOfLatestToast());
        assertEquals(searches, OrderEndpoints.searches(server).size());
    }

    @Test
    public void pickUpFormChecksNameIdCardAndPhoneInTurn() {
        JsonObject order = placeOrder(2);
        signIn(buyer);
        ActivityNavigator.openPickUpCar(host, buyBean(order));
        PickUpCarActivity pickUp = start(PickUpCarActivity.class);
        View apply = pickUp.findViewById(R.id.pick_car_apply);

        // Each tap stops at the first field that fails, so fields are filled in turn and the
        // toasts go name, ID, phone.
        click(apply);
        assertEquals("请输入提车人姓名!", ShadowToast.getTextOfLatestToast());
        // The same digits ending in 1 are refused where X passes, so the check is more than
        // length; the empty phone is never reached.
        fillPickUp(pickUp, "赵提车", "110105194912310021", "");
        click(apply);
        assertEquals("请输入正确的身份证号!", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the eleven accepted in the flow test.
        fillPickUp(pickUp, "赵提车", "11010519491231002X", "1361234567");
        click(apply);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertFalse(pickUp.isFinishing());
        assertEquals(2, OrderEndpoints.order(server, order.get("id").getAsString()).get("status").getAsInt());
    }

    @Test
    public void complaintNeedsAReasonAndAPhoto() {
        JsonObject order = placeOrder(4);
        signIn(buyer);
        // Buy bean given and sell bean null, so the form opens as the buyer complaining about the
        // seller.
        ActivityNavigator.openOrderComplain(host, buyBean(order), null);
        OrderComplainActivity complain = start(OrderComplainActivity.class);
        assertEquals("投诉卖方", text(complain, R.id.title));
        int before = OrderEndpoints.complaints(server).size();

        // Reason is checked before photos; the second tap passes the reason and stops at the
        // missing voucher.
        click(complain.findViewById(R.id.complain_apply));
        assertEquals("请输入投诉原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) complain.findViewById(R.id.complaint_input_message)).setText("卖方逾期不交车");
        click(complain.findViewById(R.id.complain_apply));
        assertEquals("至少上传一张凭证！", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertEquals(before, OrderEndpoints.complaints(server).size());
    }

    @Test
    public void extendingNeedsANumberOfDays() {
        JsonObject order = placeOrder(4);
        MySellOrBuyCarActivity list = sellerListOfOneOrder();
        RecyclerView rows = listOf(list);
        click(rows.getChildAt(0).findViewById(R.id.tvOne));
        Dialog dialog = ShadowDialog.getLatestDialog();

        click(dialog.findViewById(R.id.positiveButton));
        assertEquals("延长天数不能为空!", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the empty-days toast, so a value can still be typed.
        assertTrue(dialog.isShowing());
        JobTestSupport.waitFor(() -> true);
        // has() because the key is absent when nothing was sent.
        assertFalse(OrderEndpoints.order(server, order.get("id").getAsString()).has("delay_days"));
    }

    @Test
    public void walletPaymentNeedsABalanceAndAPayMethod() {
        JsonObject order = placeOrder(0);
        signIn(buyer);
        PayOrderActivity pay = openPayOrder(order);

        // With no balance set, the account holds 0, so choosing the wallet shows the balance toast
        // and leaves it unselected.
        click(pay.findViewById(R.id.pay_wallet));
        assertEquals("您的余额为0元！", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.findViewById(R.id.tv_wallet_select).isSelected());
        click(pay.findViewById(R.id.tv_pay_ok));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertTrue(payments(order).isEmpty());
    }

    @Test
    public void transferNeedsAVoucherPhoto() {
        JsonObject order = placeOrder(0);
        signIn(buyer);
        // Opened directly rather than through the pay page, with the remaining arguments as given,
        // so no voucher is held.
        ActivityNavigator.openTransferAccounts(host, order.get("id").getAsString(), seller.get("mobile").getAsString(),
                "0", "", false, false);
        TransferAccountsActivity transfer = start(TransferAccountsActivity.class);

        click(transfer.findViewById(R.id.apply_btn));
        assertEquals("请上传支付凭证！", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertTrue(payments(order).isEmpty());
        assertEquals(null, shadowOf(transfer).getNextStartedActivity());
    }

    @Test
    public void acceptingNeedsAPayMethodAndABalance() {
        JsonObject fields = carFields(1);
        // A fractional deposit, to show the amount is printed in full and not rounded.
        fields.addProperty("seller_deposit_money", 1999.5);
        JsonObject order = OrderEndpoints.placeOrder(server, buyer.get("id").getAsString(), seller.get("id").getAsString(), fields);
        signIn(seller);
        ActivityNavigator.openConfirmAcceptOrder(host, sellBean(order));
        ConfirmAcceptOrderActivity accept = start(ConfirmAcceptOrderActivity.class);
        // Waits for any amount with the suffix, then checks the exact text.
        JobTestSupport.waitFor(() -> text(accept, R.id.granted_money).endsWith("元"));
        assertEquals("1999.5元", text(accept, R.id.granted_money)); // the deposit in full, as it is charged
        assertEquals("1999.5元", text(accept, R.id.pay_granted_money));

        // Paying with no method is refused; picking the wallet then fails on the seller's zero
        // balance, and status stays 1.
        click(accept.findViewById(R.id.granted_money_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(accept.findViewById(R.id.pay_wallet));
        assertEquals("您的余额为0元", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertEquals(1, OrderEndpoints.order(server, order.get("id").getAsString()).get("status").getAsInt());
    }

    @Test
    public void carOwnerFormNeedsAnOrderBeforeTheVin() {
        // No order is placed for this buyer, so the form has none to pick.
        signIn(buyer);
        ActivityNavigator.openCarOwnerInfoAdd(host);
        CarOwnerInfoAddActivity add = start(CarOwnerInfoAddActivity.class);

        click(add.findViewById(R.id.car_owner_number));
        assertEquals("请先选择订单！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
        // Submit checks the owner name first, then the order once name and phone are filled.
        click(add.findViewById(R.id.apply_identity));
        assertEquals("请输入车主姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.car_owner_name)).setText("周车主");
        ((EditText) add.findViewById(R.id.car_owner_phone)).setText("13700001111");
        click(add.findViewById(R.id.apply_identity));
        assertEquals("请选择订单！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void guaranteedOrderNeedsTheAgreementAccepted() {
        signIn(buyer);
        ActivityNavigator.openSendGuaranteeWithoutPacket(host, "1", 0);
        SendGuaranteeBusinessActivity form = start(SendGuaranteeBusinessActivity.class);

        click(form.findViewById(R.id.send_guarantee_business));
        assertEquals("同意定金担保协议才能下单！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void subsidyClaimNeedsAVideo() {
        JsonObject order = placeOrder(5);
        signIn(buyer);
        // Granted before the screen opens, so a tap on the video area reaches the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityNavigator.openOrderGetSubsidy(host, order.get("id").getAsString());
        OrderGetSubsidyActivity claim = start(OrderGetSubsidyActivity.class);

        click(claim.findViewById(R.id.tvApply));
        assertEquals("请上传视频！", ShadowToast.getTextOfLatestToast());
        click(claim.findViewById(R.id.llAddVideo));
        // The source choices are a ListView in the latest dialog's window; first() finds it under
        // the decor view.
        ListView items = JobTestSupport.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(1), 1, 1); // 从相册选择
        Intent gallery = shadowOf(claim).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A cancelled, empty result must leave the form open and still without a video, so nothing
        // reaches the server.
        shadowOf(claim).receiveResult(gallery, Activity.RESULT_CANCELED, null); // backed out of the gallery
        assertFalse(claim.isFinishing());
        click(claim.findViewById(R.id.tvApply));
        assertEquals("请上传视频！", ShadowToast.getTextOfLatestToast());
        JobTestSupport.waitFor(() -> true);
        assertFalse(OrderEndpoints.order(server, order.get("id").getAsString()).has("subsidy_state"));
    }

    @Test
    public void payPageWhoseOrderFailedToLoadStaysOpenWhenItsButtonsAreTapped() {
        signIn(buyer);
        // No order exists for this id, so loading ends at the not-found toast.
        ActivityNavigator.openPayOrder(host, "99999999", PayOrderActivity.FROM_TWO);
        PayOrderActivity pay = start(PayOrderActivity.class);
        JobTestSupport.waitFor(() -> "订单号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // click still asserts each button has a listener; none may start a screen or close the
        // page.
        for (int id : new int[]{R.id.tv_pay_ok, R.id.rlPricePromise, R.id.rlReceiveTimePromise, R.id.rl_voucher}) {
            click(pay.findViewById(id));
        }
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    // ---------------------------------------------------------------- support

    /** The buyer's pick-up application, as buyerAppliesToPickUpTheCar makes it. */
    private void applyToPickUp(JsonObject order) {
        // Leaves the buyer signed in; callers that need the seller's view sign in again.
        signIn(buyer);
        ActivityNavigator.openPickUpCar(host, buyBean(order));
        PickUpCarActivity pickUp = start(PickUpCarActivity.class);
        fillPickUp(pickUp, "赵提车", "11010519491231002X", "13612345678");
        click(pickUp.findViewById(R.id.pick_car_apply));
        JobTestSupport.waitFor(pickUp::isFinishing);
    }

    /** Opens the list screen the page started for a result, taps row i and hands its result back. */
    private static <T extends Activity> void pickFromList(Activity page, Class<T> type, int row) {
        // peek leaves the request queued; receiveResult later pairs the result with this same
        // intent.
        Intent request = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        T list = Robolectric.buildActivity(type, request).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // More children than the row index means that row exists.
        JobTestSupport.waitFor(() -> rows.getChildCount() > row);
        click(rows.getChildAt(row));
        assertTrue(list.isFinishing());
        // Hands back whatever result code and data the tapped row set on the list.
        shadowOf(page).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /**
     * toJsonTree accepts any value type, such as the int given for pay_permission.
     */
    private static JsonObject field(String name, Object value) {
        JsonObject fields = new JsonObject();
        fields.add(name, new com.google.gson.Gson().toJsonTree(value));
        return fields;
    }

    /**
     * Returns once the seller's mobile shows, which is when the order has loaded.
     */
    private PayOrderActivity openPayOrder(JsonObject order) {
        ActivityNavigator.openPayOrder(host, order.get("id").getAsString(), PayOrderActivity.FROM_TWO);
        PayOrderActivity pay = start(PayOrderActivity.class);
        JobTestSupport.waitFor(() -> seller.get("mobile").getAsString().equals(text(pay, R.id.tv_seller_phone)));
        return pay;
    }

    /**
     * Keeps records whose orderId matches this order's id as a string; empty when there are none.
     */
    private List<JsonObject> payments(JsonObject order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject payment : OrderEndpoints.payments(server)) {
            if (payment.get("orderId").getAsString().equals(order.get("id").getAsString())) {
                found.add(payment);
            }
        }
        return found;
    }

    private static Intent waitForStarted(Activity activity) {
        // A one-element array lets the lambda store its find; getNextStartedActivity removes the
        // intent, so it cannot be asked for twice.
        Intent[] started = new Intent[1];
        JobTestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static JsonObject person(String name, String company) {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", name);
        fields.addProperty("company_name", company);
        fields.addProperty("com_check", "2");
        return fields;
    }

    /**
     * Two cars at 28.5 give the 57.0 trade_money; the 10000 buyer and 5000 seller deposits are
     * what the wallet tests subtract. Callers may add or override fields.
     */
    private static JsonObject carFields(int status) {
        JsonObject fields = new JsonObject();
        fields.addProperty("catalogname", "奥迪A4L 2019款 40 TFSI 时尚型");
        fields.addProperty("out_look", "白色");
        fields.addProperty("car_num", 2);
        fields.addProperty("car_price", 28.5);
        fields.addProperty("want_price", 28.5);
        fields.addProperty("trade_money", 57.0);
        fields.addProperty("buyer_deposit_money", 10000);
        fields.addProperty("seller_deposit_money", 5000);
        fields.addProperty("guide_price", 32.8);
        fields.addProperty("status", status);
        fields.addProperty("deliverTime", "2030-6-1");
        return fields;
    }

    /** An order of the buyer for the seller's car, at the given status. */
    private JsonObject placeOrder(int status) {
        return OrderEndpoints.placeOrder(server, buyer.get("id").getAsString(), seller.get("id").getAsString(), carFields(status));
    }

    /**
     * Fails the test at once if the app sign-in returned nothing.
     */
    private void signIn(JsonObject user) {
        UserInfo info = JobTestSupport.signIn(user.get("mobile").getAsString(), null);
        assertNotNull(info);
    }

    /** The order as the lists hand it on (the list endpoint's row). */
    private MyBuyBean buyBean(JsonObject order) {
        // Turns the server's list row into the bean the screens take; false asks for the
        // buyer-side row.
        return JsonUtils.fromJson(row(order, false).toString(), MyBuyBean.class);
    }

    private MySellBean sellBean(JsonObject order) {
        // The seller-side row, for screens opened as the seller.
        return JsonUtils.fromJson(row(order, true).toString(), MySellBean.class);
    }

    private JsonObject row(JsonObject order, boolean sold) {
        return OrderEndpoints.row(server, order.get("id").getAsString(), sold);
    }

    /**
     * Consumes the intent the last navigation started from the host; the type check fails fast if
     * calls and starts got out of step. Running posted work once lets the first load begin.
     */
    private <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        JobTestSupport.waitFor(() -> true);
        return activity;
    }

    /** The order list of the first tab (全部) of MySellOrBuyCarActivity. */
    /** The seller's sell list, opened signed in as the seller, once it shows its one order. */
    private MySellOrBuyCarActivity sellerListOfOneOrder() {
        // Opens tab 0, the sold side, and waits for its one row; the order's status comes from the
        // caller's placeOrder.
        signIn(seller);
        ActivityNavigator.openMySellOrBuyCar(host, 0);
        MySellOrBuyCarActivity list = start(MySellOrBuyCarActivity.class);
        JobTestSupport.waitFor(() -> listOf(list).getChildCount() == 1);
        return list;
    }

    private static RecyclerView listOf(MySellOrBuyCarActivity activity) {
        // The pager can be missing until the layout inflates, hence the first wait.
        JobTestSupport.waitFor(() -> activity.findViewById(R.id.view_pager) != null);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        JobTestSupport.waitFor(() -> pager.getChildCount() > 0);
        // Asks the pager's adapter for its page-0 fragment, whose view holds the list.
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        View list = first.getView().findViewById(R.id.recyclerView);
        return ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) list).getRecyclerView();
    }

    /** A tap, with the main looper run before and after (Butterknife lets the next tap through once its post ran). */
    private static void click(View view) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // performClick returns false when no click listener is set, so a tap on a dead view fails
        // the test.
        assertTrue(view.performClick());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Sets all three fields each call, so an empty string clears an earlier value.
     */
    private static void fillPickUp(Activity activity, String name, String idCard, String phone) {
        ((EditText) activity.findViewById(R.id.pick_people_name)).setText(name);
        ((EditText) activity.findViewById(R.id.pick_people_card_number)).setText(idCard);
        ((EditText) activity.findViewById(R.id.pick_people_phone)).setText(phone);
    }

    /** The photo picker's answer (request 10607): one picture. */
    private static Intent pickedPhoto() throws Exception {
        // A real 40 by 30 PNG, so code that decodes the file gets a valid image; the temp file
        // stays behind.
        File photo = File.createTempFile("voucher", ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", photo);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        return new Intent().putStringArrayListExtra("extra_string_array_list", paths);
    }

    /**
     * Casts, so the id must name a TextView or a subclass.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first: a TextView adds its text and a newline, a group adds its children in order, and
     * other views add nothing.
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(allText(group.getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static JsonObject last(List<JsonObject> records) {
        // Throws IndexOutOfBoundsException on an empty list, so it is used only where a record is
        // expected.
        return records.get(records.size() - 1);
    }
}
