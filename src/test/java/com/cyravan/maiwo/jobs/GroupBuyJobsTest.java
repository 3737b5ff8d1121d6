/*
 * Robolectric tests that drive the group buy, red packet, voucher and VIP screens against the
 * in-process server from JobTestSupport. Each test seeds server tables, opens a screen through
 * ActivityNavigator or an intent, and clicks views. It then checks view text, the intents the
 * screen started, toasts, dialogs and the records the server holds. The helpers at the end build
 * the seeded records. State kept between calls is the static sellers counter and the lastStarted
 * field. enableClicks runs before every test, ahead of any click.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.server;
import static com.cyravan.maiwo.JobTestSupport.waitFor;
import static com.cyravan.maiwo.jobs.WalletJobsTest.allText;
import static com.cyravan.maiwo.jobs.WalletJobsTest.click;
import static com.cyravan.maiwo.JobTestSupport.first;
import static com.cyravan.maiwo.jobs.WalletJobsTest.newUser;
import static com.cyravan.maiwo.jobs.WalletJobsTest.only;
import static com.cyravan.maiwo.jobs.WalletJobsTest.open;
import static com.cyravan.maiwo.jobs.WalletJobsTest.rowWith;
import static com.cyravan.maiwo.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.GroupBuyPayInfo;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.ui.activity.DepositPolicyActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyCarListActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyCarPayActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyHelpActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyingActivity;
import com.cyravan.maiwo.ui.activity.GroupRandomBuyActivity;
import com.cyravan.maiwo.ui.activity.HelpGifActivity;
import com.cyravan.maiwo.ui.activity.MyGroupBuyActivity;
import com.cyravan.maiwo.ui.activity.MyGroupBuyDetailActivity;
import com.cyravan.maiwo.ui.activity.MyRedPacketActivity;
import com.cyravan.maiwo.ui.activity.MyVoucherListActivity;
import com.cyravan.maiwo.ui.activity.PayOrderActivity;
import com.cyravan.maiwo.ui.activity.RedPacketSelectActivity;
import com.findcar.qrcode.ui.QrScanActivity;
import com.cyravan.maiwo.ui.activity.SelectRedPacketActivity;
import com.cyravan.maiwo.ui.activity.SelectVoucherActivity;
import com.cyravan.maiwo.ui.activity.StateCommonActivity;
import com.cyravan.maiwo.ui.activity.VipCenterActivity;
import com.cyravan.maiwo.ui.activity.VipPolicyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.OrderEndpoints;
import server.WalletEndpoints;

/** Section 9: group buy, red packets, vouchers, VIP. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyJobsTest {

    @Before
    public void enableClicks() throws Exception {
        // Runs before each test, so every test starts with this JobTestSupport setting already
        // applied when it first clicks a view.
        com.cyravan.maiwo.JobTestSupport.enableClicks();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show every row
    public void browseGroupBuysSearchAndOpenOne() {
        // A plain user without the certification fields is enough here, because the test stops
        // once the detail page's intent has been started.
        newUser(null);
        // Clearing first means the contains and not-contains checks below can only see the three
        // group buys seeded next.
        server().table("group_buy").clear(); // only this test's group buys on the list
        groupBuy(1, "奥迪", "奥迪Q5L 2020款", "广东");
        // The id is kept so it can be compared with the "id" extra of the detail intent at the
        // end.
        String bmw = groupBuy(1, "宝马", "宝马X1 2020款", "北京");
        // This one is type 2 while the list is opened with 1, so the test expects it to be left
        // out; the 奔驰GLC check confirms that.
        groupBuy(2, "奔驰", "奔驰GLC 欢乐团", "上海");

        GroupBuyCarListActivity list = open(GroupBuyCarListActivity.class,
                host -> ActivityNavigator.openGroupBuyCarList(host, 1));
        RecyclerView rows = list.findViewById(R.id.result_recyclerView);
        // The rows arrive after the screen opens, so the test waits for one of them before
        // checking the others without waiting.
        waitFor(() -> allText(rows).contains("宝马X1 2020款"));
        assertTrue(allText(rows).contains("奥迪Q5L 2020款"));
        assertFalse(allText(rows).contains("奔驰GLC"));

        ((TextView) list.findViewById(R.id.et_search)).setText("宝马X1");
        com.cyravan.maiwo.JobTestSupport.assertShown(list.findViewById(R.id.car_search));
        click(list.findViewById(R.id.car_search));
        // The test waits for the row to disappear rather than checking right away, because the
        // filtered result replaces the rows after the click.
        waitFor(() -> !allText(rows).contains("奥迪Q5L"));
        assertTrue(allText(rows).contains("宝马X1 2020款"));

        com.cyravan.maiwo.JobTestSupport.assertShown(rowWith(rows, "宝马X1").findViewById(R.id.tvJoinCollectCar));
        click(rowWith(rows, "宝马X1").findViewById(R.id.tvJoinCollectCar));
        // getNextStartedActivity hands over the intent the join button started; the test expects
        // the detail screen, the stored id and the "buy" tag.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupBuyingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bmw, detail.getStringExtra("id"));
        assertEquals("buy", detail.getStringExtra("tag"));
    }

    @Test
    public void groupBuyDetailJoinOpensDepositPayment() {
        // The certified user is needed because an uncertified one is stopped with a toast; see
        // joiningNeedsRealNameCertification.
        verifiedUser();
        String id = groupBuy(1, "宝马", "宝马3系 2019款", "北京");

        GroupBuyingActivity detail = openDetail(id);
        // These values come from groupBuy: want_price "25.5" becomes "25.5万", depositMoney "5000"
        // is shown per car, and car_num 3 with no orders gives 0 people and 3 left.
        assertEquals("25.5万", text(detail, R.id.car_price));
        assertEquals("定金：5000元/台", text(detail, R.id.car_depositMoney));
        assertEquals("0人正在拼板，仅剩3台", text(detail, R.id.collect_left_count));

        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.group_pay_layout));
        click(detail.findViewById(R.id.group_pay_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count starts at 1, so a single press of the add button must show "2".
        click(dialog.findViewById(R.id.order_car_count_add));
        assertEquals("2", ((TextView) dialog.findViewById(R.id.order_car_count)).getText().toString());
        com.cyravan.maiwo.JobTestSupport.assertShown(dialog.findViewById(R.id.confirm_buy));
        click(dialog.findViewById(R.id.confirm_buy));

        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupBuyCarPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the group id, the count of 2 and the first stored color, 白色,
        // through this serializable extra.
        GroupBuyPayInfo info = (GroupBuyPayInfo) pay.getSerializableExtra("groupBuyPayInfo");
        assertEquals(id, info.getGroupId());
        assertEquals(2, info.getCount());
        assertEquals("白色", info.getColor());
        assertEquals(5000, info.getDepositMoney());
    }

    @Test
    public void payGroupBuyDepositLeavesTheOrderUnpaidWhenAlipayDoesNotPay() {
        // The user is kept so the one order this user owns can be picked out of the shared table
        // later.
        UserInfo user = verifiedUser();
        String id = groupBuy(1, "宝马", "宝马3系 2019款", "北京");
        GroupBuyCarPayActivity pay = openPay(id);
        // openPay confirms the dialog without changing the count, so the button shows the deposit
        // for one car, 5000.
        assertEquals("支付定金￥5000元", text(pay, R.id.tv_pay_ok));

        com.cyravan.maiwo.JobTestSupport.assertShown(pay.findViewById(R.id.tv_pay_ok));
        click(pay.findViewById(R.id.tv_pay_ok));
        // The tip dialog that follows the pay button has to be confirmed before anything is
        // started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.group_buy_tip));
        // nextStarted stores the intent in lastStarted, because getNextStartedActivity removes it
        // and the lambda's result would otherwise be lost after the wait.
        waitFor(() -> nextStarted(pay) != null);

        Intent state = lastStarted;
        assertEquals(StateCommonActivity.class.getName(), state.getComponent().getClassName());
        // The test expects KEY_STATE 3 when the order is left unpaid; the paid path in
        // depositIsPaidOnlyWhenTheServerHasThePayment expects 9 instead.
        assertEquals(3, state.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        // only expects a single order of this user in the table; its fields record one car, 5000,
        // 白色, and paid 0 because no payment was made.
        JsonObject order = only(server().table("group_buy_order"), user);
        assertEquals(id, order.get("groupBuyId").getAsString());
        assertEquals("1", order.get("payType").getAsString());
        assertEquals("5000", order.get("money").getAsString());
        assertEquals("1", order.get("carNum").getAsString());
        assertEquals("白色", order.get("color").getAsString());
        assertEquals(0, order.get("paid").getAsInt());
    }

    @Test
    public void exchangeARedPacketCodeAddsToTheBalance() {
        UserInfo user = newUser(null);
        // Building the code from the user id keeps it distinct from codes that other tests seed in
        // the same table.
        cdkey("RP-" + user.getId(), 500);

        MyRedPacketActivity packets = open(MyRedPacketActivity.class, ActivityNavigator::openMyRedPacket);
        // redPacketTab finds the tab page by its "tab_title" argument, not by its position.
        View unused = redPacketTab(packets, "未使用");
        // Waiting for a balance of 0 first makes sure the later 500 comes from the exchange and
        // not from a value that had not loaded yet.
        waitFor(() -> "0".equals(((TextView) unused.findViewById(R.id.red_packet_balance_value)).getText().toString()));
        ((TextView) unused.findViewById(R.id.etExchange)).setText("RP-" + user.getId());
        com.cyravan.maiwo.JobTestSupport.assertShown(unused.findViewById(R.id.btnExchange));
        click(unused.findViewById(R.id.btnExchange));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success toast and the new balance are waited for separately, because the test does
        // not assume that both appear at the same moment.
        waitFor(() -> "500".equals(((TextView) unused.findViewById(R.id.red_packet_balance_value)).getText().toString()));
        assertEquals("已领取红包 500 元", ((TextView) unused.findViewById(R.id.use_red_packet_get)).getText().toString());
        // The exchange has to mark the code record with the user's id; cdkeyRecord finds it by the
        // code text.
        assertEquals(user.getId(), cdkeyRecord("RP-" + user.getId()).get("user_id").getAsString());
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show every row
    public void fullGroupBuysAreListedAfterTheOpenOnes() {
        UserInfo user = newUser(null);
        server().table("group_buy").clear();
        String full = groupBuy(1, "奔驰", "奔驰E级 满员团", "上海");
        // This order has carNum 3, equal to the group's car_num of 3, and paid 1, so this group is
        // the one the test treats as full.
        JsonObject order = new JsonObject();
        order.addProperty("id", server().nextId("group_buy_order"));
        order.addProperty("user_id", user.getId());
        order.addProperty("groupBuyId", full);
        order.addProperty("carNum", 3);
        order.addProperty("paid", 1);
        server().table("group_buy_order").add(order);
        // The open group is added after the full one, so ordering by insertion alone would list it
        // second; the check below requires it to come first.
        groupBuy(1, "宝马", "宝马X3 开放团", "北京");

        GroupBuyCarListActivity list = open(GroupBuyCarListActivity.class,
                host -> ActivityNavigator.openGroupBuyCarList(host, 1));
        RecyclerView rows = list.findViewById(R.id.result_recyclerView);
        waitFor(() -> allText(rows).contains("奔驰E级 满员团"));
        // allText joins the row texts into one string, so comparing the two indexOf results checks
        // the order in which the rows appear.
        assertTrue(allText(rows).indexOf("宝马X3 开放团") < allText(rows).indexOf("奔驰E级 满员团"));
    }

    @Test
    public void groupBuyHelpShowsTheCreateGuide() {
        // No user is set up, because the help screen and the gif page are opened without reading
        // any user record.
        GroupBuyHelpActivity help = open(GroupBuyHelpActivity.class, ActivityNavigator::openGroupBuyHelp);
        com.cyravan.maiwo.JobTestSupport.assertShown(help.findViewById(R.id.rlAddGroup));
        click(help.findViewById(R.id.rlAddGroup));
        Intent gif = shadowOf(help).getNextStartedActivity();
        // The gif is passed as a raw resource id in an int extra named "gif_url", not as a text
        // address.
        assertEquals(R.raw.group_help_create, gif.getIntExtra("gif_url", 0));
        HelpGifActivity page = Robolectric.buildActivity(HelpGifActivity.class, gif).setup().get();
        waitFor(() -> true);
        View image = page.findViewById(R.id.ivGif);
        // The parent must have been laid out with a real height, because the gif's width is
        // derived from it.
        int height = page.findViewById(R.id.flParent).getHeight();
        assertTrue(height > 0);
        assertEquals(height, image.getLayoutParams().height);
        // The width follows a 750 by 1344 ratio from the parent height, truncated by the int cast:
        // a height of 1000 gives 1000 / 1344 * 750 = 558.04, so 558.
        assertEquals((int) (height / 1344f * 750), image.getLayoutParams().width);
    }

    @Test
    public void exchangeAScannedVoucherCodeAndListVouchersByState() {
        UserInfo user = newUser(null);
        // The code to scan sits in voucher_cdkey with an end date far ahead, while the 过期 voucher
        // below is already owned and has ended, so the two belong on different tabs.
        JsonObject code = voucher("VC-" + user.getId(), 200, "购车抵用券", "2099-12-31");
        server().table("voucher_cdkey").add(code);
        JsonObject old = voucher(null, 100, "过期抵用券", "2000-01-01");
        old.addProperty("user_id", user.getId());
        old.addProperty("used", 0);
        server().table("voucher").add(old);
        // The camera permission is granted first so that the scan icon starts the scanner instead
        // of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MyVoucherListActivity vouchers = open(MyVoucherListActivity.class, ActivityNavigator::openMyVoucherList);
        View list = vouchers.findViewById(R.id.rv_voucher_list);
        com.cyravan.maiwo.JobTestSupport.assertShown(vouchers.findViewById(R.id.ivTwoBarCode));
        click(vouchers.findViewById(R.id.ivTwoBarCode));
        Intent scan = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is delivered by hand with the code under "qr_result", just as a
        // successful scan returns it.
        shadowOf(vouchers).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_result", "VC-" + user.getId()));
        waitFor(() -> allText(list).contains("购车抵用券"));
        assertTrue(allText(list).contains("200"));
        // The list shown first leaves out the voucher that has ended; the has_expire_layout tab
        // shows it further down.
        assertFalse(allText(list).contains("过期抵用券"));
        // onlyOfType fails if the exchange stored none or more than one 购车抵用券 record for this
        // user.
        JsonObject stored = onlyOfType(server().table("voucher"), user, "购车抵用券");
        assertEquals(200, stored.get("money").getAsInt());
        // This reads the same object that was passed to add, so it sees the user id only if the
        // exchange writes it into that stored instance.
        assertEquals(user.getId(), code.get("user_id").getAsString());

        // Switching to the expired tab must replace the list, so the new voucher has to disappear
        // from it.
        click(vouchers.findViewById(R.id.has_expire_layout));
        waitFor(() -> allText(list).contains("过期抵用券"));
        assertFalse(allText(list).contains("购车抵用券"));
    }

    @Test
    public void myGroupBuysListTheJoinedOneAndItsDetail() {
        UserInfo user = verifiedUser();
        String id = groupBuy(1, "宝马", "宝马3系 2019款", "北京");
        JsonObject order = new JsonObject();
        // The order id is kept as a string because the detail page's order number and the copied
        // text are compared with it.
        String orderId = String.valueOf(server().nextId("group_buy_order"));
        order.addProperty("id", orderId);
        order.addProperty("user_id", user.getId());
        order.addProperty("groupBuyId", id);
        // payType "1" is expected to show as 支付宝, and carNum 1 of the group's 3 gives the "还差2台"
        // state checked later.
        order.addProperty("payType", "1");
        order.addProperty("money", "5000");
        order.addProperty("carNum", "1");
        order.addProperty("color", "白色");
        order.addProperty("type", "");
        order.addProperty("paid", 1);
        order.addProperty("add_time", System.currentTimeMillis());
        server().table("group_buy_order").add(order);

        MyGroupBuyActivity mine = open(MyGroupBuyActivity.class, ActivityNavigator::openMyGroupBuy);
        View joined = null;
        // The loop does not stop at a match, so the last fragment titled "我参与的" wins; with none,
        // joined stays null and findViewById throws a NullPointerException.
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && "我参与的".equals(page.getArguments().getString("title"))) {
                joined = page.getView();
            }
        }
        View rows = joined.findViewById(R.id.recyclerView);
        waitFor(() -> allText(rows).contains("宝马3系 2019款"));
        // first looks for a RecyclerView inside the fragment's recyclerView view, because the
        // clickable rows sit in that inner list.
        RecyclerView list = first(rows, RecyclerView.class);
        click(rowWith(list, "宝马3系 2019款"));
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The detail intent carries the group buy's id, not the order's id.
        assertEquals(id, open.getStringExtra("id"));

        MyGroupBuyDetailActivity detail = Robolectric.buildActivity(MyGroupBuyDetailActivity.class, open).setup().get();
        waitFor(() -> "宝马3系 2019款".equals(text(detail, R.id.tvCarName)));
        assertEquals("待分享，还差2台", text(detail, R.id.tvGroupDetailState));
        assertEquals("颜色：白色", text(detail, R.id.tvColor));
        assertEquals("5000元", text(detail, R.id.tvPrePayMoney));
        assertEquals("支付宝", text(detail, R.id.tvPayType));
        assertEquals(orderId, text(detail, R.id.tvOrderNumber));

        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.tvOrderNumberCopy));
        click(detail.findViewById(R.id.tvOrderNumberCopy));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copy button must put the order id itself on the clipboard, not the label around it.
        assertEquals(orderId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void applyForVipMembership() {
        // The user is kept so its vip_apply records can be counted at the end.
        UserInfo user = newUser(null);
        // started as the hot-sale banner starts it (CarSourceJobsTest): the stored record names no params
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class)).setup().get();
        assertEquals("立即开通", text(center, R.id.tv_commit));
        com.cyravan.maiwo.JobTestSupport.assertShown(center.findViewById(R.id.tv_commit));
        click(center.findViewById(R.id.tv_commit));
        // The tap on 立即开通 opens a confirmation dialog, and only its positive button sends the
        // application.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The screen closes after the request, so the test waits for finishing before reading the
        // toast and the stored application.
        waitFor(center::isFinishing);
        assertEquals("申请已提交，客服会尽快联系您", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WalletJobsTest.mine(server().table("vip_apply"), user).size());
    }

    @Test
    public void payPagePolicyRowsOpenTheStoredPolicies() {
        JsonObject car = sellerCar();
        // deposit_money is set on the object that sellerCar already added to carSources, so the
        // change is made after storing.
        car.addProperty("deposit_money", "5000");
        // The first pay_policy record must already exist in the server; its details,
        // depositDetails and qrcodeUrl are what the two policy pages should show.
        JsonObject stored = server().table("pay_policy").get(0);
        PayOrderActivity pay = payPage(newUser(null), car);

        com.cyravan.maiwo.JobTestSupport.assertShown(pay.findViewById(R.id.red_packet_money_balance));
        click(pay.findViewById(R.id.red_packet_money_balance));
        // The intent started by the red packet balance row is fed to a VipPolicyActivity, so the
        // test expects that row to open the VIP policy.
        VipPolicyActivity policy = Robolectric.buildActivity(VipPolicyActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals(stored.get("details").getAsString(), text(policy, R.id.vip_policy));

        com.cyravan.maiwo.JobTestSupport.assertShown(pay.findViewById(R.id.rl_deposit_policy));
        click(pay.findViewById(R.id.rl_deposit_policy));
        Intent depositIntent = shadowOf(pay).getNextStartedActivity();
        DepositPolicyActivity deposit = Robolectric.buildActivity(DepositPolicyActivity.class, depositIntent).setup().get();
        assertEquals(stored.get("depositDetails").getAsString(), text(deposit, R.id.vip_policy));
        // The QR code address reaches the deposit policy page through an intent extra, and its
        // image view must be visible.
        assertEquals(stored.get("qrcodeUrl").getAsString(), depositIntent.getStringExtra("qrcodeUrl"));
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.iv_content).getVisibility());
    }

    @Test
    public void pickAVoucherAtPaymentReportsItToTheOrder() {
        JsonObject car = sellerCar();
        UserInfo user = newUser(null);
        // Three vouchers are owned; the last is tied to seller "1", which is not this car's
        // seller, so it must be left out of the list.
        ownVoucher(user, 300, "购车抵用券A");
        ownVoucher(user, 300, "购车抵用券B");
        ownVoucher(user, 500, "别家抵用券");
        // last returns the record ownVoucher just added, so setting sellerId on it changes the
        // stored voucher.
        last(server().table("voucher")).addProperty("sellerId", "1"); // for another seller's cars
        PayOrderActivity pay = payPage(user, car);

        click(pay.findViewById(R.id.rl_voucher));
        SelectVoucherActivity select = Robolectric.buildActivity(SelectVoucherActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        RecyclerView rows = select.findViewById(R.id.rc_voucher);
        waitFor(() -> allText(rows).contains("购车抵用券B"));
        assertFalse(allText(rows).contains("别家抵用券"));
        // With one car on the order, the header asks for exactly one voucher.
        assertEquals("下单车辆1台，请选择1张抵用券", text(select, R.id.tv_top));
        click(rowWith(rows, "购车抵用券A"));
        click(select.findViewById(R.id.complete));
        assertTrue(select.isFinishing());
        // Choosing the 300 voucher and completing must show the deduction on the payment page as
        // "-300".
        assertEquals("-300", text(pay, R.id.use_voucher));
    }

    @Test
    public void pickRedPacketMoneyAtPaymentAndPay() {
        JsonObject car = sellerCar();
        UserInfo user = newUser(null);
        // A 500 entry in red_packet_log is the user's red packet money, and the wallet balance of
        // 20000 lets the wallet payment go through.
        JsonObject got = new JsonObject();
        got.addProperty("user_id", user.getId());
        got.addProperty("title", "兑换红包");
        got.addProperty("money", 500);
        got.addProperty("add_time", System.currentTimeMillis());
        server().table("red_packet_log").add(got);
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 20000);
        PayOrderActivity pay = payPage(user, car);

        click(pay.findViewById(R.id.use_red_packet));
        // The picker is started for a result, and this intent is needed again to deliver that
        // result with receiveResult.
        Intent request = shadowOf(pay).getNextStartedActivityForResult().intent;
        SelectRedPacketActivity select = Robolectric.buildActivity(SelectRedPacketActivity.class, request).setup().get();
        RecyclerView options = select.findViewById(R.id.red_packet_rv);
        waitFor(() -> allText(options).contains("300"));
        // The user holds 500 but the car takes 300 of red packets per car, and the test expects
        // the picker to offer 300.
        assertEquals("300", text(select, R.id.car_red_packet_money));
        click(rowWith(options, "300"));
        waitFor(select::isFinishing);
        // The picker was built separately from the payment page, so its result code and intent are
        // handed back by hand.
        shadowOf(pay).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Returning from the picker makes the page reload the order behind a dialog, and the
        // amount is read only after that dialog closes.
        Dialog reloading = ShadowDialog.getLatestDialog(); // the page reloads the order
        waitFor(() -> !reloading.isShowing());
        assertEquals("300", text(pay, R.id.use_red_packet));

        click(pay.findViewById(R.id.pay_wallet));
        click(pay.findViewById(R.id.tv_pay_ok));
        waitFor(pay::isFinishing);
        JsonObject order = last(server().table("orders"));
        assertEquals(300, order.get("buyer_red_packet_money").getAsDouble(), 0);
        // Paying has to store the 300 on the order and add a -300 entry to the red packet log.
        assertEquals(-300, last(server().table("red_packet_log")).get("money").getAsDouble(), 0);
    }

    @Test
    public void pickARedPacketFromTheListAtPayment() {
        JsonObject car = sellerCar();
        UserInfo user = newUser(null);
        // The typeDesc is what the exchanged code shows in the selection list, and the row is
        // found by it.
        cdkey("RP-PAY-" + user.getId(), 200).addProperty("typeDesc", "购车红包");
        PayOrderActivity pay = payPage(user, car);

        click(pay.findViewById(R.id.redPacketContainer));
        RedPacketSelectActivity select = Robolectric.buildActivity(RedPacketSelectActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        ((TextView) select.findViewById(R.id.etExchange)).setText("RP-PAY-" + user.getId());
        click(select.findViewById(R.id.btnExchange));
        RecyclerView rows = first(select.findViewById(R.id.redPacketList), RecyclerView.class);
        waitFor(() -> allText(rows).contains("购车红包"));
        click(rowWith(rows, "购车红包"));
        waitFor(select::isFinishing);
        // After the choice the payment page must show the 200 amount and a count of 1.
        waitFor(() -> "200".equals(text(pay, R.id.redPacketMessage)));
        assertEquals("1", text(pay, R.id.redPacketNum));
    }

    @Test
    public void optionalGroupBuyStartsAGroupOnThePickedModel() {
        verifiedUser();
        // One id is shared by the optional group, its content and each car info, which reference
        // it through groupBuyOptionalId.
        String id = String.valueOf(server().nextId("group_buy_optional"));
        JsonObject optional = new JsonObject();
        optional.addProperty("id", id);
        optional.addProperty("depositMoney", "3000");
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        content.addProperty("title", "奥迪A4L 任选拼");
        content.addProperty("want_price", "28.5");
        content.addProperty("separate_price", "30");
        content.addProperty("car_num", "5");
        content.addProperty("imgs", "");
        optional.add("contentDetail", content);
        JsonArray cars = new JsonArray();
        // Two models at 28.5 and 30.2 give the dialog a choice; the second is picked below.
        cars.add(carInfo(71, id, "奥迪A4L 进取型", 28.5));
        cars.add(carInfo(72, id, "奥迪A4L 时尚型", 30.2));
        optional.add("carInfos", cars);
        optional.add("belong_info", new JsonObject());
        server().table("group_buy_optional").add(optional);

        GroupRandomBuyActivity page = open(GroupRandomBuyActivity.class, host -> ActivityNavigator.openGroupRandomBuy(host, id));
        waitFor(() -> "奥迪A4L 任选拼".equals(text(page, R.id.tvCarName)));
        // car_num "5" is shown as "5人团", and depositMoney "3000" as the per-car deposit.
        assertEquals("5人团", text(page, R.id.tvGroupNum));
        assertEquals("定金：3000元/台", text(page, R.id.tvCarDepositMoney));

        com.cyravan.maiwo.JobTestSupport.assertShown(page.findViewById(R.id.rlGroupBuy));
        click(page.findViewById(R.id.rlGroupBuy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(rowWith(dialog.findViewById(R.id.car_model_flowLayout), "奥迪A4L 时尚型"));
        // Picking the 时尚型 model with wantPrice 30.2 must update the dialog price to "30.2万".
        assertEquals("30.2万", ((TextView) dialog.findViewById(R.id.pay_money)).getText().toString());
        click(dialog.findViewById(R.id.confirm_buy));
        Intent pay = shadowOf(page).getNextStartedActivity();
        GroupBuyPayInfo info = (GroupBuyPayInfo) pay.getSerializableExtra("groupBuyPayInfo");
        assertEquals(id, info.getGroupId());
        assertEquals("奥迪A4L 时尚型", info.getCatalogName());
        // The car source id is the picked model's id, 72, as a string, and isCreate marks that a
        // new group is started.
        assertEquals("72", info.getCar_source_id());
        assertEquals("白色", info.getColor());
        assertEquals(3000, info.getDepositMoney());
        assertTrue(info.isCreate());
    }

    // ------------------------------------------------------------------ checks

    @Test
    public void joiningNeedsRealNameCertification() {
        // The user lacks the certification fields that verifiedUser adds, so confirming must raise
        // the toast and start nothing.
        newUser(null);
        String id = groupBuy(1, "宝马", "宝马3系 2019款", "北京");
        GroupBuyingActivity detail = openDetail(id);
        click(detail.findViewById(R.id.group_pay_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buy));
        assertEquals("实名认证后才能发起交易!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void depositIsPaidOnlyWhenTheServerHasThePayment() {
        UserInfo user = verifiedUser();
        String id = groupBuy(1, "宝马", "宝马3系 2019款", "北京");
        GroupBuyCarPayActivity pay = openPay(id);
        // The payment result is forced to "9000", but the stored order still has paid 0, so the
        // page must report it unpaid and stay put.
        com.alipay.sdk.app.PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.tv_pay_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.group_buy_tip));
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Once the server's order is marked paid, calling paySuccess again must finish the page
        // with state 9 and a success toast.
        only(server().table("group_buy_order"), user).addProperty("paid", 1);
        pay.paySuccess();
        waitFor(pay::isFinishing);
        Intent state = shadowOf(pay).getNextStartedActivity();
        assertEquals(9, state.getIntExtra(StateCommonActivity.KEY_STATE, -1));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRedPacketCodeCanBeExchangedOnce() {
        UserInfo owner = newUser(null);
        // The code is already taken by its owner before a second user is created and the page is
        // opened.
        cdkey("RP-ONCE-" + owner.getId(), 300).addProperty("user_id", owner.getId());
        newUser(null);
        MyRedPacketActivity packets = open(MyRedPacketActivity.class, ActivityNavigator::openMyRedPacket);
        View unused = redPacketTab(packets, "未使用");
        ((TextView) unused.findViewById(R.id.etExchange)).setText("RP-ONCE-" + owner.getId());
        click(unused.findViewById(R.id.btnExchange));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // The refusal arrives as an alert dialog whose text says the code was used, and the record
        // keeps its first owner.
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("兑换码已被使用"));
        assertEquals(owner.getId(), cdkeyRecord("RP-ONCE-" + owner.getId()).get("user_id").getAsString());
    }

    @Test
    public void voucherCountMustMatchTheCarCount() {
        UserInfo user = newUser(null);
        ownVoucher(user, 300, "购车抵用券C");
        ownVoucher(user, 300, "购车抵用券D");
        // The selector is opened directly with these arguments, and two vouchers are then picked.
        SelectVoucherActivity select = open(SelectVoucherActivity.class,
                host -> ActivityNavigator.openSelectVoucher(host, 1, 9, 5, ""));
        RecyclerView rows = select.findViewById(R.id.rc_voucher);
        waitFor(() -> allText(rows).contains("购车抵用券D"));
        click(rowWith(rows, "购车抵用券C"));
        click(rowWith(rows, "购车抵用券D"));
        click(select.findViewById(R.id.complete));
        // With a count that does not match, completing must show the mismatch dialog and leave the
        // selector open.
        assertTrue(allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抵用券数量需要与订单台数相同"));
        assertFalse(select.isFinishing());
    }

    private static String ownVoucher(UserInfo user, int money, String typeDesc) {
        // The end date is far ahead, so the voucher counts as unexpired.
        JsonObject voucher = voucher(null, money, typeDesc, "2099-12-31");
        int id = server().nextId("voucher");
        voucher.addProperty("id", id);
        // The same number is stored as id and as red_packet_id, which is passed as a string.
        voucher.addProperty("red_packet_id", String.valueOf(id));
        voucher.addProperty("user_id", user.getId());
        voucher.addProperty("used", 0);
        server().table("voucher").add(voucher);
        return String.valueOf(id);
    }

    // ------------------------------------------------------------------ support

    private static int sellers = 0;

    /** A car on sale of a new seller (not signed in on the app) that takes 300元 of red packets a car. */
    private static JsonObject sellerCar() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "吴卖方");
        fields.addProperty("company_name", "卖方车行");
        // %04d pads to at least four digits, so numbers stay eleven digits long up to 9999 sellers
        // and grow longer after that.
        JsonObject seller = server().signIn("1370009" + String.format("%04d", ++sellers), fields);
        JsonObject car = new JsonObject();
        car.addProperty("id", server().newCarSourceId());
        car.addProperty("souce_belong", seller.get("id").getAsString());
        car.addProperty("catalogname", "奥迪A4L 2019款");
        // red_packet_money "300" is the amount the red packet tests expect to be offered per car.
        car.addProperty("red_packet_money", "300");
        car.addProperty("is_sell", 1);
        car.addProperty("is_approve", 1);
        car.addProperty("is_delete", 0);
        server().carSources().add(car);
        return car;
    }

    /** The payment page of the user's new unpaid order for one car, as the order form leaves it. */
    private static PayOrderActivity payPage(UserInfo user, JsonObject car) {
        // The order is for one car at 28.5 with a buyer deposit of 10000, placed straight on the
        // server rather than through the order form.
        JsonObject fields = new JsonObject();
        fields.addProperty("car_source_id", car.get("id").getAsLong());
        fields.addProperty("catalogname", car.get("catalogname").getAsString());
        fields.addProperty("car_num", 1);
        fields.addProperty("car_price", 28.5);
        fields.addProperty("trade_money", 28.5);
        fields.addProperty("buyer_deposit_money", 10000);
        // The seller is taken from souce_belong, so the order belongs to the seller that sellerCar
        // signed in.
        String id = OrderEndpoints.placeOrder(server(), user.getId(), car.get("souce_belong").getAsString(), fields)
                .get("id").getAsString();
        PayOrderActivity pay = open(PayOrderActivity.class,
                host -> ActivityNavigator.openPayOrder(host, id, PayOrderActivity.FROM_TWO));
        // The wait matches sellerCar's company_name, so payPage only completes for cars built by
        // sellerCar.
        waitFor(() -> "卖方车行".equals(text(pay, R.id.tv_seller_company)));
        return pay;
    }

    private static JsonObject last(java.util.List<JsonObject> table) {
        // On an empty list, get(-1) throws IndexOutOfBoundsException instead of returning null.
        return table.get(table.size() - 1);
    }

    /**
     * Holds the last intent that nextStarted took, because taking it removes it from the
     * activity's queue.
     */
    private Intent lastStarted;

    private Intent nextStarted(android.app.Activity activity) {
        // Only a non-null intent replaces lastStarted, so an empty poll inside waitFor keeps the
        // intent already seen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            lastStarted = next;
        }
        return next;
    }

    private static UserInfo verifiedUser() {
        JsonObject fields = new JsonObject();
        // real_name together with is_check "2" is what the join flows accept as a certified user.
        fields.addProperty("real_name", "李四");
        fields.addProperty("is_check", "2");
        return newUser(fields);
    }

    private static GroupBuyingActivity openDetail(String id) {
        GroupBuyingActivity detail = open(GroupBuyingActivity.class,
                host -> ActivityNavigator.openGroupBuying(host, id, "buy"));
        // The wait matches a fixed model name, so openDetail and openPay work only for groups
        // seeded as 宝马3系 2019款.
        waitFor(() -> "宝马3系 2019款".equals(text(detail, R.id.car_detail)));
        return detail;
    }

    /** The payment screen as the detail page's join opens it, for one car. */
    private static GroupBuyCarPayActivity openPay(String id) {
        // The dialog is confirmed without changes, so the payment screen gets one car and the
        // default color.
        GroupBuyingActivity detail = openDetail(id);
        click(detail.findViewById(R.id.group_pay_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buy));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(GroupBuyCarPayActivity.class, pay).setup().get();
    }

    private static JsonObject cdkey(String code, int money) {
        JsonObject record = new JsonObject();
        // No user_id is set, so the code starts unexchanged; the record is returned so callers can
        // add fields such as typeDesc or an owner.
        record.addProperty("cdkey", code);
        record.addProperty("money", money);
        server().table("red_packet_cdkey").add(record);
        return record;
    }

    private static JsonObject cdkeyRecord(String code) {
        for (JsonObject record : server().table("red_packet_cdkey")) {
            // A record without a "cdkey" member makes get return null, and getAsString then throws
            // a NullPointerException.
            if (code.equals(record.get("cdkey").getAsString())) {
                return record;
            }
        }
        throw new AssertionError("no code " + code);
    }

    /** The view of the red packet page whose tab has the title. */
    private static View redPacketTab(MyRedPacketActivity packets, String title) {
        for (Fragment fragment : packets.getSupportFragmentManager().getFragments()) {
            // The red packet tabs are matched on "tab_title", while the group buy tabs in
            // myGroupBuysListTheJoinedOneAndItsDetail use "title".
            if (fragment.getArguments() != null && title.equals(fragment.getArguments().getString("tab_title"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static JsonObject voucher(String cdkey, int money, String typeDesc, String endDate) {
        JsonObject record = new JsonObject();
        // With a null code the record is a plain voucher without a cdkey field, which is how
        // ownVoucher and the expired voucher use it.
        if (cdkey != null) {
            record.addProperty("cdkey", cdkey);
        }
        record.addProperty("money", money);
        record.addProperty("typeDesc", typeDesc);
        // remark repeats typeDesc, so either field shows the same name on screen.
        record.addProperty("remark", typeDesc);
        record.addProperty("start_date", "2019-01-01");
        record.addProperty("end_date", endDate);
        return record;
    }

    private static JsonObject onlyOfType(java.util.List<JsonObject> table, UserInfo user, String typeDesc) {
        JsonObject found = null;
        for (JsonObject record : WalletJobsTest.mine(table, user)) {
            // Records without a typeDesc would throw a NullPointerException here.
            if (typeDesc.equals(record.get("typeDesc").getAsString())) {
                // A second match fails this assertion, and no match fails the check after the
                // loop, so exactly one record passes.
                assertNull(found);
                found = record;
            }
        }
        assertTrue(found != null);
        return found;
    }

    private static JsonObject carInfo(long id, String optionalId, String model, double price) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("groupBuyOptionalId", optionalId);
        car.addProperty("catalogname", model);
        car.addProperty("guidePrice", 33.0);
        car.addProperty("wantPrice", price);
        // separatePrice is one more than the want price, for example 31.2 for the 30.2 model.
        car.addProperty("separatePrice", price + 1);
        // color is a string holding a JSON array, not a nested array, matching how groupBuy stores
        // its colors.
        car.addProperty("color", "[\"白色\",\"黑色\"]");
        return car;
    }

    /** Stores a group buy of 3 cars at 25.5万 with a 5000元 deposit; returns its id. */
    static String groupBuy(int type, String brand, String model, String prov) {
        JsonObject group = new JsonObject();
        // The id comes from the server's counter for group_buy and is returned as a string, which
        // is how intents and records carry it.
        String id = String.valueOf(server().nextId("group_buy"));
        group.addProperty("id", id);
        group.addProperty("groupType", type);
        group.addProperty("brand", brand);
        group.addProperty("catalogname", model);
        group.addProperty("logName", model);
        group.addProperty("prov", prov);
        group.addProperty("guide_price", "30.98");
        group.addProperty("want_price", "25.5");
        group.addProperty("separate_price", "27");
        group.addProperty("depositMoney", "5000");
        group.addProperty("car_num", 3);
        group.addProperty("numLimit", "0");
        JsonArray colors = new JsonArray();
        colors.add("白色");
        colors.add("黑色");
        // toString turns the array into the JSON text ["白色","黑色"]; its first color, 白色, is the one
        // the join dialogs send by default.
        group.addProperty("color", colors.toString());
        group.addProperty("imgs", "[]");
        group.addProperty("state", 1);
        group.addProperty("countDown", 3_600_000L);
        group.addProperty("address", prov + "提车");
        group.addProperty("cycle", "7天");
        group.addProperty("carSourceId", "0");
        // payDesc is an empty object, so the record has the field without any content.
        group.add("payDesc", new JsonObject());
        server().table("group_buy").add(group);
        return id;
    }
}
