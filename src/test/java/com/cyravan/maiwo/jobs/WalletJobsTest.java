/*
 * Drives the wallet, bank card, withdrawal, invoice, VIP account, deposit refund and advance-money
 * screens under Robolectric against the JobTestSupport server. Tests seed the signed-in user's
 * rows through WalletEndpoints or the record(), charge(), order() and bankCard() helpers. open()
 * builds a fresh host, runs a Route on it and starts the screen from the intent it fired; later
 * screens are then chained from each activity's next started intent or returned result. Checks
 * read the UI through text(), allText() and rowWith(), and the server tables through mine() and
 * only(), which filter rows by user_id. The static phones counter gives each user and seller a new
 * mobile number across the whole class.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.assertShown;
import static com.cyravan.maiwo.JobTestSupport.first;
import static com.cyravan.maiwo.JobTestSupport.server;
import static com.cyravan.maiwo.JobTestSupport.signIn;
import static com.cyravan.maiwo.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyDetailActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyEditActivity;
import com.cyravan.maiwo.ui.activity.ApplyAdvanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyForwardActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyProxyActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyStateActivity;
import com.cyravan.maiwo.ui.activity.ApplyReceiptActivity;
import com.cyravan.maiwo.ui.activity.BankAddActivity;
import com.cyravan.maiwo.ui.activity.BankCardDetailActivity;
import com.cyravan.maiwo.ui.activity.BankListActivity;
import com.cyravan.maiwo.ui.activity.BankNameSelectActivity;
import com.cyravan.maiwo.ui.activity.ChooseOrderActivity;
import com.cyravan.maiwo.ui.activity.CarSourceDetailActivity;
import com.cyravan.maiwo.ui.activity.ConsumeDetailActivity;
import com.cyravan.maiwo.ui.activity.DepositRefundActivity;
import com.cyravan.maiwo.ui.activity.FuturesMemberActivity;
import com.cyravan.maiwo.ui.activity.PayEnsureActivity;
import com.cyravan.maiwo.ui.activity.ReceiptChargeLogActivity;
import com.cyravan.maiwo.ui.activity.UserAccountActivity;
import com.cyravan.maiwo.ui.activity.UserMoneyBalanceActivity;
import com.cyravan.maiwo.ui.activity.UserTakeCashStateActivity;
import com.cyravan.maiwo.ui.activity.VipConsumeListActivity;
import com.cyravan.maiwo.ui.activity.VipContractActivity;
import com.cyravan.maiwo.ui.activity.WebCommonTbsActivity;
import com.cyravan.maiwo.ui.activity.WithDrawalBalanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.WithdrawCashActivity;
import com.cyravan.maiwo.ui.fragment.UserConsumeListFragment;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.OrderEndpoints;
import server.WalletEndpoints;

/** Section 8: wallet, bank cards, withdraw, receipts, advance money. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Shared by newUser and boughtOrder and raised before each use, so the first number ends in
     * 0001. It is never reset between tests, so no two sign-ins in one run share a number.
     */
    private static int phones = 0;

    // ------------------------------------------------------------------ jobs

    @Test
    public void myAccountShowsBalancesAndIncomeExpenseRecords() {
        // Type 1 with 1200 is expected to show as "+ 1200" and type 0 with 200 as "- 200" in the
        // record list.
        UserInfo user = newUser(null);
        JsonObject account = WalletEndpoints.account(server(), user.getId());
        account.addProperty("balance", 5000);
        account.addProperty("frozenMoney", 300);
        account.addProperty("earnedMoney", 1200);
        WalletEndpoints.addConsume(server(), user.getId(), 1, 1200, "订单收入");
        WalletEndpoints.addConsume(server(), user.getId(), 0, 200, "服务费");

        UserAccountActivity screen = open(UserAccountActivity.class, ActivityNavigator::openUserAccount);
        // The amounts load from the server, so the test waits for the balance before reading the
        // frozen and earned amounts beside it.
        waitFor(() -> "5000".equals(text(screen, R.id.account_money)));
        assertShown(screen.findViewById(R.id.freeze_money));
        assertEquals("300", text(screen, R.id.freeze_money));
        assertEquals("1200", text(screen, R.id.wait_get_money));

        // tab() finds the fragment titled 全部; its list loads separately from the header amounts,
        // so it is waited for on its own.
        View all = tab(screen, "全部");
        waitFor(() -> allText(all).contains("服务费"));
        assertTrue(allText(all).contains("+ 1200"));
        assertTrue(allText(all).contains("- 200"));
        assertTrue(allText(all).contains("订单收入"));
    }

    @Test
    public void returningToMyAccountReloadsTheRecordsFromTheFirstPage() {
        UserInfo user = newUser(null);
        // Eleven records are more than one page, so the list must ask for a second page.
        for (int i = 1; i <= 11; i++) {
            WalletEndpoints.addConsume(server(), user.getId(), 0, i, "记录" + i);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openUserAccount(host);
        // The controller is kept, unlike with open(), so the test can later drive the screen's
        // lifecycle.
        org.robolectric.android.controller.ActivityController<UserAccountActivity> screen =
                Robolectric.buildActivity(UserAccountActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView rows = tab(screen.get(), "全部").findViewById(R.id.my_recycler_view);
        waitFor(() -> {
            // The scroll is repeated on every check so that the list keeps reaching its end and
            // asking for the next page.
            rows.scrollBy(0, 10_000);
            return rows.getAdapter().getItemCount() == 12; // both pages and the footer
        });

        // a record added while the user is on another screen is on top when they come back, once
        screen.pause().stop();
        WalletEndpoints.addConsume(server(), user.getId(), 0, 12, "记录12");
        screen.restart().start().resume();
        waitFor(() -> {
            // scrollToPosition(0) brings the top rows back as laid-out children, since allText
            // reads only views that exist.
            rows.scrollToPosition(0);
            return allText(rows).contains("记录12");
        });
        // Scrolling down again must end at thirteen items, so the reload must replace the old rows
        // instead of adding to them.
        waitFor(() -> {
            rows.scrollBy(0, 10_000);
            return rows.getAdapter().getItemCount() == 13; // all twelve and the footer
        });
    }

    @Test
    public void withdrawBySelectedOrdersToTheBoundCard() {
        UserInfo user = newUser(null);
        // Balance 5000 and two orders with deposits of 2000 and 1500; picking both gives 3500 and
        // leaves a balance of 1500 afterwards.
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 5000);
        JsonObject card = bankCard(user, "6222020200112233445");
        String first = order(user, 2000, "奥迪A6L");
        String second = order(user, 1500, "宝马5系");

        ChooseOrderActivity choose = open(ChooseOrderActivity.class, ActivityNavigator::openChooseOrder);
        RecyclerView orders = choose.findViewById(R.id.recyclerView);
        waitFor(() -> allText(orders).contains("宝马5系"));
        // Each tap ticks that order, and the total is updated at once: 2000 + 1500 = 3500.
        click(rowWith(orders, "奥迪A6L"));
        click(rowWith(orders, "宝马5系"));
        assertEquals("总金额：3500元", text(choose, R.id.tvTotalPrice));
        assertShown(choose.findViewById(R.id.toolbarRightTextView));
        click(choose.findViewById(R.id.toolbarRightTextView));
        Intent next = shadowOf(choose).getNextStartedActivity();
        // The total reaches the withdraw screen as a string extra.
        assertEquals("3500", next.getStringExtra("WithdrawMoney"));

        WithdrawCashActivity withdraw = Robolectric.buildActivity(WithdrawCashActivity.class, next).setup().get();
        TextView money = withdraw.findViewById(R.id.withdraw_cash_money);
        // Once loaded, the hint shows the account balance and not the amount being withdrawn.
        waitFor(() -> "可用余额 5000元".equals(String.valueOf(money.getHint())));
        // The card is shown by its last four digits: 6222020200112233445 gives 尾号3445.
        assertEquals("尾号3445", text(withdraw, R.id.bank_last_number));
        assertShown(withdraw.findViewById(R.id.withdraw_cash));
        click(withdraw.findViewById(R.id.withdraw_cash));
        waitFor(() -> withdraw.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);
        assertEquals("成功提现3500元", text(withdraw, R.id.withdraw_cash_tip));

        // The stored withdrawal must carry the sum, the bound card's number and both order ids,
        // compared as sets so their order does not matter.
        JsonObject stored = only(server().table("withdraw"), user);
        assertEquals("3500", stored.get("sum").getAsString());
        assertEquals(card.get("card_number"), stored.get("card_number"));
        Set<String> ids = new HashSet<>();
        stored.getAsJsonArray("orderIds").forEach(id -> ids.add(id.getAsString()));
        assertEquals(new HashSet<>(java.util.Arrays.asList(first, second)), ids);
        assertEquals(1500, WalletEndpoints.account(server(), user.getId()).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void bankCardIsAddedListedAndRemoved() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "张三");
        UserInfo user = newUser(fields);

        BankListActivity list = open(BankListActivity.class, ActivityNavigator::openBankList);
        // A user with no card sees the empty tip first.
        waitFor(() -> list.findViewById(R.id.bank_empty_tip).getVisibility() == View.VISIBLE);
        assertShown(list.findViewById(R.id.add_bank));
        click(list.findViewById(R.id.add_bank));
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The card owner is filled from the user's real_name.
        assertEquals("张三", text(add, R.id.card_master));
        ((TextView) add.findViewById(R.id.bank_number)).setText("6225880112345678");

        assertShown(add.findViewById(R.id.bank_name));
        click(add.findViewById(R.id.bank_name));
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The bank is chosen on its own screen; Robolectric does not deliver its result, so the
        // result intent is passed back by hand through receiveResult.
        BankNameSelectActivity banks = Robolectric.buildActivity(BankNameSelectActivity.class, pick).setup().get();
        ViewGroup bankRows = banks.findViewById(R.id.ll_bank);
        waitFor(() -> allText(bankRows).contains("招商银行"));
        // The click goes to rl_company_name inside the bank's row.
        click(rowWith(bankRows, "招商银行").findViewById(R.id.rl_company_name));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add, R.id.bank_name));

        click(add.findViewById(R.id.add_bank));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = only(server().table("bank_card"), user);
        assertEquals("张三", card.get("card_owner").getAsString());
        assertEquals("6225880112345678", card.get("card_number").getAsString());
        // Choosing 招商银行 must store the abbreviation CMB, and type is expected to be 0.
        assertEquals("CMB", card.get("bank_abbreviation").getAsString());
        assertEquals("0", card.get("type").getAsString());

        // A new list is opened so that the card is loaded from the server.
        BankListActivity again = open(BankListActivity.class, ActivityNavigator::openBankList);
        RecyclerView cards = again.findViewById(R.id.bank_recyclerView);
        // getChildCount counts laid-out rows, so one child means exactly one card.
        waitFor(() -> cards.getChildCount() == 1);
        click(cards.getChildAt(0).findViewById(R.id.bank_layout));
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("6225880112345678", text(detail, R.id.bank_number));
        assertShown(detail.findViewById(R.id.remove_bank_card));
        click(detail.findViewById(R.id.remove_bank_card));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // No row of this user may remain in bank_card after unbinding.
        assertTrue(mine(server().table("bank_card"), user).isEmpty());
    }

    @Test
    public void vipMemberAccountShowsBalanceLogsAndContracts() {
        UserInfo user = newUser(null);
        JsonObject account = record(user, "vip_account");
        // The test expects the stored 1234500 to read 123.45 on screen, that is one ten-thousandth
        // of it.
        account.addProperty("balance", 1234500);
        JsonObject log = record(user, "vip_log");
        log.addProperty("type", 1);
        log.addProperty("msg", "提车扣款");
        // changeBalance is a string and must appear in the log list as written.
        log.addProperty("changeBalance", "-200000");
        log.addProperty("time", "2019-05-01 10:00");
        JsonObject contract = record(user, "vip_contract");
        // Contract 77 must be listed as 会员合同 77.
        contract.addProperty("id", 77);
        contract.addProperty("userId", user.getId());
        contract.addProperty("tradeTime", System.currentTimeMillis());

        FuturesMemberActivity member = open(FuturesMemberActivity.class, ActivityNavigator::openFuturesMember);
        waitFor(() -> "123.45".equals(text(member, R.id.account_money)));

        assertShown(member.findViewById(R.id.detail));
        click(member.findViewById(R.id.detail));
        VipConsumeListActivity logs = Robolectric.buildActivity(VipConsumeListActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        View logRows = logs.findViewById(R.id.my_recycler_view);
        waitFor(() -> allText(logRows).contains("提车扣款"));
        assertTrue(allText(logRows).contains("-200000"));

        assertShown(member.findViewById(R.id.contract));
        click(member.findViewById(R.id.contract));
        VipContractActivity contracts = Robolectric.buildActivity(VipContractActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        View contractRows = contracts.findViewById(R.id.recyclerView);
        waitFor(() -> allText(contractRows).contains("会员合同 77"));
    }

    @Test
    public void invoiceApplicationTakesTheChargeRecordsAndNeedsAnAddress() {
        UserInfo user = newUser(null);
        // Two charges of 3000 and 2000 give a 5000 total once both are ticked.
        String first = charge(user, 3000, "BT1001");
        String second = charge(user, 2000, "BT1002");

        FuturesMemberActivity member = open(FuturesMemberActivity.class, ActivityNavigator::openFuturesMember);
        assertShown(member.findViewById(R.id.apply_receipt));
        click(member.findViewById(R.id.apply_receipt));
        ReceiptChargeLogActivity charges = Robolectric.buildActivity(ReceiptChargeLogActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        RecyclerView rows = charges.findViewById(R.id.recyclerView);
        waitFor(() -> allText(rows).contains("银行流水号：BT1002"));
        assertEquals("总金额：5000元", text(charges, R.id.tvTotalPrice)); // every record starts ticked
        assertShown(charges.findViewById(R.id.toolbarRightTextView));
        click(charges.findViewById(R.id.toolbarRightTextView));
        Intent next = shadowOf(charges).getNextStartedActivity();
        // The ids of both charges travel as total_order_ids; they are compared as sets, so their
        // order does not matter.
        assertEquals(new HashSet<>(java.util.Arrays.asList(first, second)),
                new HashSet<>(java.util.Arrays.asList(next.getStringArrayExtra("total_order_ids"))));
        ApplyReceiptActivity apply = Robolectric.buildActivity(ApplyReceiptActivity.class, next).setup().get();
        // The total reaches the form as a double, hence 5000.0元.
        assertEquals("5000.0元", text(apply, R.id.receipt_money));

        // The company type is picked before its title and tax number fields are filled.
        click(apply.findViewById(R.id.companyType));
        ((TextView) apply.findViewById(R.id.receipt_title)).setText("北京某某汽车贸易有限公司");
        ((TextView) apply.findViewById(R.id.receipt_number)).setText("91110000123456789X");
        ((TextView) apply.findViewById(R.id.receipt_person_name)).setText("王五");
        ((TextView) apply.findViewById(R.id.receipt_phone)).setText("13900001111");
        ((TextView) apply.findViewById(R.id.receipt_detail_area)).setText("建国路1号");
        // The area picker reads assets/province.json, which the resource apk built for the tests
        // does not hold; without an area the application stops at its check.
        click(apply.findViewById(R.id.apply));
        assertEquals("请选择地址！", ShadowToast.getTextOfLatestToast());
        // The refused application must leave the invoice table without a row of this user.
        assertTrue(mine(server().table("invoice"), user).isEmpty());
    }

    @Test
    public void companyAppliesToQualifyForAdvanceMoney() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "赵六");
        fields.addProperty("company_name", "测试汽车贸易公司");
        fields.addProperty("is_check", "2");
        fields.addProperty("com_check", "2");
        UserInfo user = newUser(fields);

        AdvanceMoneyForwardActivity forward = open(AdvanceMoneyForwardActivity.class, ActivityNavigator::openAdvanceMoneyForward);
        assertShown(forward.findViewById(R.id.btnApply));
        click(forward.findViewById(R.id.btnApply));
        AdvanceMoneyEditActivity edit = Robolectric.buildActivity(AdvanceMoneyEditActivity.class,
                shadowOf(forward).getNextStartedActivity()).setup().get();
        // The form shows company_name taken from the signed-in user.
        assertEquals("测试汽车贸易公司", text(edit, R.id.tvCompanyName));
        ((TextView) edit.findViewById(R.id.etCorporationName)).setText("赵六");
        ((TextView) edit.findViewById(R.id.etPhoneNumber)).setText("13900002222");
        ((TextView) edit.findViewById(R.id.etIDNumber)).setText("11010519491231002X");
        ((TextView) edit.findViewById(R.id.etOpenBank)).setText("中国工商银行");
        ((TextView) edit.findViewById(R.id.etBranchBank)).setText("北京分行");
        ((TextView) edit.findViewById(R.id.etBankNumber)).setText("6222020200112233446");
        // Each of the four document rows gets one picked photo, and the stored application must
        // list four files.
        for (int row : new int[]{R.id.llGivePower, R.id.llUserPermit, R.id.llIDCardFront, R.id.llIDCardBack}) {
            pickFromAlbum(edit, row);
        }
        assertShown(edit.findViewById(R.id.llGivePower));
        assertShown(edit.findViewById(R.id.btnSubmit));
        click(edit.findViewById(R.id.btnSubmit));
        waitFor(edit::isFinishing);

        Intent state = shadowOf(edit).getNextStartedActivity();
        assertEquals(AdvanceMoneyStateActivity.class.getName(), state.getComponent().getClassName());
        // After submitting, the state screen opens with apply_state "0".
        assertEquals("0", state.getStringExtra("apply_state"));
        JsonObject apply = only(server().table("advance_apply"), user);
        assertEquals("赵六", apply.get("companyLegalName").getAsString());
        assertEquals("13900002222", apply.get("companyLegalMobile").getAsString());
        assertEquals("6222020200112233446", apply.get("companyBankNum").getAsString());
        assertEquals("测试汽车贸易公司", apply.get("companyName").getAsString());
        assertEquals(4, apply.getAsJsonArray("files").size());
    }

    @Test
    public void emailTheAdvanceMoneyAgentDocuments() {
        UserInfo user = newUser(null);
        AdvanceMoneyProxyActivity proxy = open(AdvanceMoneyProxyActivity.class, ActivityNavigator::openAdvanceMoneyProxy);
        assertShown(proxy.findViewById(R.id.btnSendEmail));
        // The email dialog opens on this button.
        click(proxy.findViewById(R.id.btnSendEmail));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.email_edit)).setText("dealer@example.com");
        click(dialog.findViewById(R.id.send_email));
        // After a successful send, the same button reads 确认 and the title reads 发送成功; a second
        // click must close the dialog.
        waitFor(() -> "确认".equals(((TextView) dialog.findViewById(R.id.send_email)).getText().toString()));
        assertEquals("发送成功", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.send_email));
        assertTrue(!dialog.isShowing());

        JsonObject mail = only(server().table("email"), user);
        // The request must be stored with fileType cash_advance and the typed address.
        assertEquals("cash_advance", mail.get("fileType").getAsString());
        assertEquals("dealer@example.com", mail.get("email_address").getAsString());
    }

    @Test
    public void balanceDetailsShowTheDepositBalanceAndItsLog() {
        UserInfo user = newUser(null);
        JsonObject account = WalletEndpoints.account(server(), user.getId());
        // Balance 8000 with 2000 frozen and one type-1 log of order 5001; the list must show all
        // three amounts, the order number and the label 订单冻结.
        account.addProperty("balance", 8000);
        account.addProperty("frozenMoney", 2000);
        JsonObject log = record(user, "deposit_log");
        log.addProperty("type", 1);
        log.addProperty("changeBalance", "-2000");
        log.addProperty("orderId", "5001");
        log.addProperty("catalogname", "奥迪A6L");
        log.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));

        // no route opens it (its navigator method has no caller)
        UserMoneyBalanceActivity balance = open(UserMoneyBalanceActivity.class, ActivityNavigator::openUserMoneyBalance);
        View rows = balance.findViewById(R.id.user_money_rv);
        waitFor(() -> allText(rows).contains("订单冻结"));
        String shown = allText(rows);
        assertTrue(shown.contains("8000"));
        assertTrue(shown.contains("2000"));
        assertTrue(shown.contains("-2000"));
        assertTrue(shown.contains("订单号:5001"));

        // The consumption detail screen must list the same -2000 change.
        ConsumeDetailActivity consumption = open(ConsumeDetailActivity.class, ActivityNavigator::openConsumeDetail);
        View consumed = consumption.findViewById(R.id.consume_detail_rv);
        waitFor(() -> allText(consumed).contains("-2000"));
    }

    @Test
    public void applyForAdvanceMoneyOnABoughtCarAndSeeItListed() {
        UserInfo user = newUser(null);
        JsonObject credit = record(user, "advance_credit");
        // A line of 100 with 20 used leaves 80 to apply for, shown as 80.00万.
        credit.addProperty("lineCredit", 100);
        credit.addProperty("usedCredit", 20);
        MyBuyBean bought = boughtOrder(user);
        ApplyAdvanceMoneyActivity apply = openApplyAdvance(bought);
        waitFor(() -> "80.00万".equals(text(apply, R.id.tvCanApplyMoney)));
        assertEquals("宝马5系 2019款", text(apply, R.id.tvCarType));

        ((TextView) apply.findViewById(R.id.etPrice)).setText("30");
        assertShown(apply.findViewById(R.id.btnCommit));
        // Committing 30 stores the application, freezes credit and opens the advance list.
        click(apply.findViewById(R.id.btnCommit));
        waitFor(apply::isFinishing);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(AdvanceMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(apply).getNextStartedActivity()); // opened once, not again on finish
        // The application is stored against the bought order's id, and 30 of the credit is frozen.
        JsonObject stored = only(server().table("advance_order"), user);
        assertEquals(String.valueOf(bought.getId()), stored.get("orderId").getAsString());
        assertEquals(30, stored.get("applySum").getAsDouble(), 0.001);
        assertEquals(30, credit.get("frozenCredit").getAsDouble(), 0.001);

        AdvanceMoneyActivity list = Robolectric.buildActivity(AdvanceMoneyActivity.class, next).setup().get();
        // The list then shows 30.00 frozen and 50.00 usable: 100 − 20 − 30 = 50.
        waitFor(() -> "30.00".equals(text(list, R.id.tvFreezeMoney)));
        assertEquals("50.00", text(list, R.id.tvCanUseMoney));
        View page = list.getWindow().getDecorView();
        // The new application is listed as 申请中 with its car.
        waitFor(() -> allText(page).contains("申请中"));
        assertTrue(allText(page).contains("宝马5系 2019款"));
    }

    @Test
    public void advanceMoneyFirstAndFinalPaymentsWithTheCarsReceiver() throws Exception {
        UserInfo user = newUser(null);
        MyBuyBean bought = boughtOrder(user);
        // an application as the platform's review leaves it: the first payment due to its account
        JsonObject stored = record(user, "advance_order");
        // status 1 with status_extend 10 is listed as 待支付保证金; firstPay 60000 and the account are
        // what the payment screen shows.
        stored.addProperty("id", server().nextId("advance_order"));
        stored.addProperty("orderId", String.valueOf(bought.getId()));
        stored.addProperty("applySum", 30);
        stored.addProperty("status", 1);
        stored.addProperty("status_extend", 10);
        stored.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
        stored.addProperty("firstPay", 60000);
        stored.addProperty("accountId", "110912345678");
        stored.addProperty("companyName", "某某融资租赁有限公司");
        stored.addProperty("bankName", "招商银行北京分行");

        AdvanceMoneyActivity list = open(AdvanceMoneyActivity.class, ActivityNavigator::openAdvanceMoney);
        // The list is the first RecyclerView in the window.
        RecyclerView rows = first(list.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> allText(rows).contains("待支付保证金"));
        // rlState inside the row opens the detail.
        click(rowWith(rows, "待支付保证金").findViewById(R.id.rlState));
        AdvanceMoneyDetailActivity detail = Robolectric.buildActivity(AdvanceMoneyDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // applySum 30 is shown as 30万.
        waitFor(() -> "30万".equals(text(detail, R.id.tvExamMoney)));
        click(detail.findViewById(R.id.tvSure));
        PayEnsureActivity firstPay = Robolectric.buildActivity(PayEnsureActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> "60000元".equals(text(firstPay, R.id.tvRemitMoney)));
        assertEquals("110912345678", text(firstPay, R.id.tvGatherAccount));
        pickFromAlbum(firstPay, R.id.llUpload);
        click(firstPay.findViewById(R.id.btnSure));
        waitFor(firstPay::isFinishing);
        // Uploading a voucher and confirming moves status_extend from 10 to 11.
        assertEquals(11, stored.get("status_extend").getAsInt());

        // the platform checked it and bought the car: the rest to repay before the car is handed over
        stored.addProperty("status", 3);
        // status 3 with status_extend 30 and endPay 240000 is the final-payment state; the form is
        // opened directly with the application's id and 2.
        stored.addProperty("status_extend", 30);
        stored.addProperty("endPay", 240000);
        PayEnsureActivity endPay = open(PayEnsureActivity.class,
                host -> ActivityNavigator.openPayEnsure(host, stored.get("id").getAsString(), 2));
        waitFor(() -> "240000元".equals(text(endPay, R.id.tvRemitMoney)));
        ((TextView) endPay.findViewById(R.id.etName)).setText("孙接车");
        ((TextView) endPay.findViewById(R.id.etID)).setText("11010519491231002X");
        ((TextView) endPay.findViewById(R.id.etPhoneNumber)).setText("13700002222");
        pickFromAlbum(endPay, R.id.llUpload);
        click(endPay.findViewById(R.id.btnSure));
        waitFor(endPay::isFinishing);
        // Confirming the final payment moves status_extend from 30 to 31 and stores the receiver's
        // name and phone.
        assertEquals(31, stored.get("status_extend").getAsInt());
        assertEquals("孙接车", stored.get("receiverName").getAsString());
        assertEquals("13700002222", stored.get("receiverPhone").getAsString());
    }

    @Test
    public void withdrawTheAdvanceMoneyQualificationUnderReview() {
        UserInfo user = newUser(null);
        JsonObject qualification = record(user, "advance_apply");
        // A qualification still under review; the state screen is opened with "2".
        qualification.addProperty("state", "0");
        AdvanceMoneyStateActivity state = open(AdvanceMoneyStateActivity.class,
                host -> ActivityNavigator.openAdvanceMoneyState(host, "2"));
        click(state.findViewById(R.id.tvSure));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the withdrawal opens a new dialog showing 申请已撤销 and sets the stored state to
        // "-1".
        waitFor(() -> allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请已撤销"));
        assertEquals("-1", qualification.get("state").getAsString());
    }

    @Test
    public void withdrawPartOfTheBalance() {
        UserInfo user = newUser(null);
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 5000);
        WithDrawalBalanceMoneyActivity withdraw = open(WithDrawalBalanceMoneyActivity.class,
                host -> ActivityNavigator.openWithdrawalBalance(host, "5000"));
        ((TextView) withdraw.findViewById(R.id.ed_money)).setText("2000");
        // A balance of 5000 with 2000 withdrawn must leave 3000, and the result screen follows the
        // finished form.
        click(withdraw.findViewById(R.id.btn_submit));
        waitFor(withdraw::isFinishing);

        UserTakeCashStateActivity result = Robolectric.buildActivity(UserTakeCashStateActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        assertEquals("提现成功", text(result, R.id.take_cash_state_tv));
        assertEquals("2000", only(server().table("withdraw"), user).get("sum").getAsString());
        assertEquals(3000, WalletEndpoints.account(server(), user.getId()).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void depositRefundsOfOrdersBeingReturnedAndReturned() {
        UserInfo user = newUser(null);
        // Order 7001 paid 2000 and got 1000 back; order 7002 paid 1000 and got all of it back. The
        // first tab must show only 7001, and the item_finish tab only 7002 with its vin.
        depositLog(user, 1, "7001", "奥迪A6L", "-2000", null);
        depositLog(user, 2, "7001", "奥迪A6L", "1000", "LFV3A23C5K3000001");
        depositLog(user, 1, "7002", "宝马5系", "-1000", null);
        depositLog(user, 2, "7002", "宝马5系", "1000", "WBA5R1C58KA000002");

        DepositRefundActivity refunds = open(DepositRefundActivity.class, ActivityNavigator::openDepositRefund);
        View rows = refunds.findViewById(R.id.rv);
        waitFor(() -> allText(rows).contains("奥迪A6L"));
        assertTrue(allText(rows).contains("订单押金:2000"));
        assertTrue(allText(rows).contains("已返还1000元"));
        assertTrue(!allText(rows).contains("宝马5系"));
        click(refunds.findViewById(R.id.item_finish));
        waitFor(() -> allText(rows).contains("宝马5系"));
        assertTrue(allText(rows).contains("WBA5R1C58KA000002"));
        assertTrue(!allText(rows).contains("奥迪A6L"));
    }

    @Test
    public void depositRefundTabWithoutRecordsShowsNoRows() {
        UserInfo user = newUser(null);
        // Only a fully returned order exists, so the first tab has no rows.
        depositLog(user, 1, "7002", "宝马5系", "-1000", null);
        depositLog(user, 2, "7002", "宝马5系", "1000", "WBA5R1C58KA000002");

        DepositRefundActivity refunds = open(DepositRefundActivity.class, ActivityNavigator::openDepositRefund);
        waitFor(() -> ShadowToast.shownToastCount() == 2); // the screen loads its first tab twice: none being returned
        assertEquals("暂无数据", com.cyravan.maiwo.JobTestSupport.latestToast());
        View rows = refunds.findViewById(R.id.rv);
        // The item_finish tab fills, and switching to item_collect must show a third toast and
        // clear the rows.
        click(refunds.findViewById(R.id.item_finish));
        waitFor(() -> allText(rows).contains("宝马5系"));
        click(refunds.findViewById(R.id.item_collect));
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        waitFor(() -> !allText(rows).contains("宝马5系"));
    }

    @Test
    public void rechargeOpensThePageOfTheBalance() throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "周经理");
        // The seller signs in first, so that newUser, called next, leaves the buyer as the
        // signed-in user.
        String seller = server().signIn("13700070001", fields).get("id").getAsString();
        UserInfo user = newUser(null);
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 5000);
        JsonObject car = new JsonObject();
        car.addProperty("id", server().newCarSourceId());
        car.addProperty("souce_belong", seller);
        car.addProperty("catalogname", "奥迪A6L 2020款");
        car.addProperty("is_sell", 1);
        car.addProperty("is_approve", 1);
        car.addProperty("is_delete", 0);
        server().carSources().add(car);

        // the detail page plays the car's video: a MediaPlayer without data reports an error, as on a device
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(
                org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitFor(() -> true);
        click(detail.findViewById(R.id.charge_money));
        // A lambda cannot assign a local variable, and getNextStartedActivity removes the intent
        // it returns, so the one-element array keeps the intent found inside the wait.
        Intent[] page = new Intent[1];
        waitFor(() -> (page[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(WebCommonTbsActivity.class.getName(), page[0].getComponent().getClassName());
        // The "\\A" delimiter makes the Scanner read the whole page as one token; the page behind
        // the url must state the user's balance.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(page[0].getStringExtra("url")).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("账户余额：5000元"));
        }
    }

    @Test
    public void theCardNumberNamesItsBank() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "张三");
        UserInfo user = newUser(fields);
        // Built without an intent, as the bank card screen needs none here.
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class).setup().get();
        TextView number = add.findViewById(R.id.bank_number);
        number.setText("6225880112345678");
        number.getOnFocusChangeListener().onFocusChange(number, false); // the number field loses the focus
        // Losing focus looks the bank up from the number; this number must give 招商银行, and saving
        // must store CMB.
        waitFor(() -> "招商银行".equals(text(add, R.id.bank_name)));
        click(add.findViewById(R.id.add_bank));
        waitFor(add::isFinishing);
        assertEquals("CMB", only(server().table("bank_card"), user).get("bank_abbreviation").getAsString());
    }

    // ------------------------------------------------------------------ checks

    @Test
    public void withdrawWithoutABankCardOffersToBindOneAndSendsNothing() {
        UserInfo user = newUser(null);
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 5000);
        // No card is seeded, so the screen must offer to bind one.
        WithdrawCashActivity withdraw = openWithdraw(3000);
        // The offer appears only after the card lookup returns, so the test waits for the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(BankAddActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        click(withdraw.findViewById(R.id.withdraw_cash));
        // Even after the offer, pressing withdraw without a card must only show the toast.
        assertEquals("你还没有绑定银行卡！", ShadowToast.getTextOfLatestToast());
        assertTrue(mine(server().table("withdraw"), user).isEmpty());
    }

    @Test
    public void withdrawAmountMustBeAtLeast1000AndAtMostTheBalance() {
        UserInfo user = newUser(null);
        WalletEndpoints.account(server(), user.getId()).addProperty("balance", 5000);
        bankCard(user, "6222020200112233445");
        // 800 is below the 1000 minimum; 6000 is above the 5000 balance; neither may store a
        // withdrawal.
        WithdrawCashActivity withdraw = openWithdraw(800);
        TextView money = withdraw.findViewById(R.id.withdraw_cash_money);
        waitFor(() -> String.valueOf(money.getHint()).contains("5000"));
        click(withdraw.findViewById(R.id.withdraw_cash));
        assertEquals("每次最低提现1000元!", ShadowToast.getTextOfLatestToast());
        money.setText("6000");
        click(withdraw.findViewById(R.id.withdraw_cash));
        assertEquals("提现金额不能大于可用余额！", ShadowToast.getTextOfLatestToast());
        assertTrue(mine(server().table("withdraw"), user).isEmpty());
    }

    @Test
    public void withdrawWithZeroBalanceIsRefused() {
        UserInfo user = newUser(null);
        bankCard(user, "6222020200112233445");
        // With no account balance seeded, the hint still loads and withdrawing is refused with the
        // zero-balance toast.
        WithdrawCashActivity withdraw = openWithdraw(0);
        TextView money = withdraw.findViewById(R.id.withdraw_cash_money);
        waitFor(() -> String.valueOf(money.getHint()).contains("可用余额"));
        click(withdraw.findViewById(R.id.withdraw_cash));
        assertEquals("余额为0，不能提现！", ShadowToast.getTextOfLatestToast());
        assertTrue(mine(server().table("withdraw"), user).isEmpty());
    }

    @Test
    public void bankCardNeedsANumberAndABank() {
        UserInfo user = newUser(null);
        BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class).setup().get();
        // The number is checked before the bank, so an empty form reports the number first.
        click(add.findViewById(R.id.add_bank));
        assertEquals("请输入银行卡号!", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.bank_number)).setText("6225880112345678");
        click(add.findViewById(R.id.add_bank));
        assertEquals("请选择开户银行!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(mine(server().table("bank_card"), user).isEmpty());
    }

    @Test
    public void advanceMoneyApplicationNeedsAllFourDocuments() {
        JsonObject fields = new JsonObject();
        fields.addProperty("company_name", "测试汽车贸易公司");
        fields.addProperty("com_check", "2");
        UserInfo user = newUser(fields);
        AdvanceMoneyEditActivity edit = open(AdvanceMoneyEditActivity.class, ActivityNavigator::openAdvanceMoneyEdit);
        click(edit.findViewById(R.id.btnSubmit));
        // The checks run in order: name, phone (a 7-digit number fails), ID and bank fields, bank
        // account, then the four documents.
        assertEquals("请输入法人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.etCorporationName)).setText("赵六");
        ((TextView) edit.findViewById(R.id.etPhoneNumber)).setText("1390000");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.etPhoneNumber)).setText("13900002222");
        ((TextView) edit.findViewById(R.id.etIDNumber)).setText("11010519491231002X");
        ((TextView) edit.findViewById(R.id.etOpenBank)).setText("中国工商银行");
        ((TextView) edit.findViewById(R.id.etBranchBank)).setText("北京分行");
        ((TextView) edit.findViewById(R.id.etBankNumber)).setText("6222020200112233445");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的银行账户", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.etBankNumber)).setText("6222020200112233446");
        click(edit.findViewById(R.id.btnSubmit));
        assertEquals("请上传完整资料", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(mine(server().table("advance_apply"), user).isEmpty());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // tall enough for the list to ask for its next page
    public void chargeRecordsComeByPagesWithoutRepeats() {
        UserInfo user = newUser(null);
        // Eleven charges with trade ids BT2001 to BT2011 span more than one page.
        for (int i = 1; i <= 11; i++) {
            charge(user, 1000, "BT" + (2000 + i));
        }
        ReceiptChargeLogActivity charges = open(ReceiptChargeLogActivity.class, ActivityNavigator::openReceiptChargeLog);
        RecyclerView rows = charges.findViewById(R.id.recyclerView);
        waitFor(() -> allText(rows).contains("银行流水号：BT2011"));
        // Splitting with limit -1 keeps every piece, so the number of pieces minus one is the
        // number of occurrences: eleven rows, none repeated.
        assertEquals(11, allText(rows).split("银行流水号：", -1).length - 1);
    }

    @Test
    public void advanceMoneyIsOnlyForTheUsersOwnOrder() {
        UserInfo other = newUser(null);
        // The order is bought by another user, so opening it as this user must show 订单不存在 and
        // store nothing.
        MyBuyBean theirs = boughtOrder(other);
        UserInfo user = newUser(null);
        record(user, "advance_credit").addProperty("lineCredit", 50);
        ApplyAdvanceMoneyActivity apply = openApplyAdvance(theirs);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine(server().table("advance_order"), user).isEmpty());
    }

    @Test
    public void agentDocumentsNeedAValidEmailAddress() {
        UserInfo user = newUser(null);
        AdvanceMoneyProxyActivity proxy = open(AdvanceMoneyProxyActivity.class, ActivityNavigator::openAdvanceMoneyProxy);
        click(proxy.findViewById(R.id.btnSendEmail));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.email_edit)).setText("dealer.example.com");
        click(dialog.findViewById(R.id.send_email));
        assertEquals("邮箱格式不正确！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        waitFor(() -> true);
        assertTrue(mine(server().table("email"), user).isEmpty());
    }

    @Test
    public void advanceMoneyAmountIsRequiredAndCappedByTheLine() {
        UserInfo user = newUser(null);
        // A line of 50 shows as 50.00万; an empty amount and then 60 are both refused.
        record(user, "advance_credit").addProperty("lineCredit", 50);
        ApplyAdvanceMoneyActivity apply = openApplyAdvance(boughtOrder(user));
        waitFor(() -> "50.00万".equals(text(apply, R.id.tvCanApplyMoney)));
        click(apply.findViewById(R.id.btnCommit));
        assertEquals("请输入申请垫款金额", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.etPrice)).setText("60");
        click(apply.findViewById(R.id.btnCommit));
        assertEquals("输入金额超出您可申请的最大垫款金额，请重新输入", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(mine(server().table("advance_order"), user).isEmpty());
    }

    // ------------------------------------------------------------------ support

    /** A click posts Butterknife's re-enable for the next one; a test that ended before it ran left clicks off. */
    @Before
    public void enableClicks() throws Exception {
        com.cyravan.maiwo.JobTestSupport.enableClicks();
    }

    /** Clicks a view and runs what the click posted. */
    static void click(View view) {
        // performClick returns true only when a click listener ran; a CompoundButton toggles
        // itself and may have none, so it is accepted either way. Idling the main looper then runs
        // what the click posted.
        assertTrue(view.performClick() || view instanceof android.widget.CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a test pass any ActivityNavigator call, with its extra arguments bound in a lambda, as
     * the way to open a screen.
     */
    interface Route {
        void open(Activity from);
    }

    /** Calls the navigator on a started activity and starts the screen it opens. */
    static <T extends Activity> T open(Class<T> screen, Route route) {
        // A new host per call keeps each screen's started intents apart from those of earlier
        // screens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        route.open(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private WithdrawCashActivity openWithdraw(long money) {
        // Passes the amount and an empty array of order ids.
        return open(WithdrawCashActivity.class, host -> ActivityNavigator.openWithdrawCash(host, money, new String[0]));
    }

    /** Taps a photo row, picks "从相册选择" in its sheet and returns a picked photo to the screen. */
    private static void pickFromAlbum(Activity screen, int row) throws java.io.IOException {
        click(screen.findViewById(row));
        // The photo sheet is a dialog, and its choices are read from the first ListView in its
        // window.
        android.widget.ListView items = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
        // Position 1 is the sheet's second entry; its child view must already be laid out.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        // A four-byte file named .jpg is returned as the picked photo under
        // extra_string_array_list.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_string_array_list", paths));
    }

    /** The advance application of a bought car, as the buy-order button opens it. */
    private static ApplyAdvanceMoneyActivity openApplyAdvance(MyBuyBean bought) {
        return open(ApplyAdvanceMoneyActivity.class, host -> ActivityNavigator.openApplyAdvanceMoney(host, bought));
    }

    /** An order the user bought of a new seller's 宝马5系, as the bought-orders list hands it on. */
    private static MyBuyBean boughtOrder(UserInfo user) {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "钱卖方");
        fields.addProperty("company_name", "卖方车行");
        // Sellers use the 1370008 prefix and users the 1380008 prefix, with the same counter, so
        // the two never collide.
        String seller = server().signIn("1370008" + String.format("%04d", ++phones), fields).get("id").getAsString();
        // Signing the seller in changes the signed-in user, so the buyer signs in again before the
        // order is placed.
        signIn(user.getMobile(), null); // the buyer is the device's user again
        JsonObject order = new JsonObject();
        order.addProperty("catalogname", "宝马5系 2019款");
        order.addProperty("out_look", "黑色");
        order.addProperty("car_num", 1);
        order.addProperty("car_price", 45.5);
        order.addProperty("want_price", 45.5);
        order.addProperty("guide_price", 50);
        order.addProperty("trade_money", 45.5);
        order.addProperty("buyer_deposit_money", 10000);
        // status 2 and the prices are the values the advance screens read from a bought order.
        order.addProperty("status", 2);
        String id = OrderEndpoints.placeOrder(server(), user.getId(), seller, order).get("id").getAsString();
        // The stored order row is turned into MyBuyBean through its JSON text.
        return JsonUtils.fromJson(OrderEndpoints.row(server(), id, false).toString(), MyBuyBean.class);
    }

    private static void depositLog(UserInfo user, int type, String orderId, String model, String change, String vin) {
        JsonObject log = record(user, "deposit_log");
        log.addProperty("type", type);
        log.addProperty("orderId", orderId);
        log.addProperty("catalogname", model);
        log.addProperty("changeBalance", change);
        log.addProperty("payType", "余额");
        // A null vin is stored as JSON null, not left out.
        log.addProperty("vin", vin);
        log.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
    }

    static UserInfo newUser(JsonObject fields) {
        // fields may be null for a user with no extra profile values.
        return signIn("1380008" + String.format("%04d", ++phones), fields);
    }

    private static JsonObject bankCard(UserInfo user, String number) {
        JsonObject card = new JsonObject();
        // The card gets a string id and the ICBC bank, so a withdrawal can find the user's bound
        // card.
        card.addProperty("id", String.valueOf(server().nextId("bank_card")));
        card.addProperty("user_id", user.getId());
        card.addProperty("card_owner", "测试公司");
        card.addProperty("card_number", number);
        card.addProperty("deposit_bank", "中国工商银行");
        card.addProperty("bank_abbreviation", "ICBC");
        card.addProperty("subbranch_name", "北京分行");
        server().table("bank_card").add(card);
        return card;
    }

    /** A new record of the user in a server table. */
    private static JsonObject record(UserInfo user, String table) {
        // Only user_id is set here; callers add the rest to the returned object, which is the one
        // held in the table.
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.getId());
        server().table(table).add(record);
        return record;
    }

    private static String charge(UserInfo user, double money, String tradeId) {
        JsonObject charge = record(user, "vip_charge");
        // The id is returned as a string, the form the charge screen sends on as total_order_ids.
        int id = server().nextId("vip_charge");
        charge.addProperty("id", id);
        charge.addProperty("money", money);
        charge.addProperty("bankTradeId", tradeId);
        charge.addProperty("bankTradeTime", "2019-04-01");
        return String.valueOf(id);
    }

    private static String order(UserInfo user, int deposit, String model) {
        JsonObject order = new JsonObject();
        // Rows of orders_withdraw are what ChooseOrderActivity lists; the deposit is what a
        // withdrawal adds up.
        int id = server().nextId("orders_withdraw");
        order.addProperty("id", id);
        order.addProperty("user_id", user.getId());
        order.addProperty("buyerDepositMoney", deposit);
        order.addProperty("catalogname", model);
        order.addProperty("tradeMoney", 30.5);
        order.addProperty("updateTime", System.currentTimeMillis());
        server().table("orders_withdraw").add(order);
        return String.valueOf(id);
    }

    static List<JsonObject> mine(List<JsonObject> table, UserInfo user) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject record : table) {
            // Compares user_id read as a string with the user's id, so each record in the table
            // must carry user_id.
            if (user.getId().equals(record.get("user_id").getAsString())) {
                found.add(record);
            }
        }
        return found;
    }

    static JsonObject only(List<JsonObject> table, UserInfo user) {
        List<JsonObject> found = mine(table, user);
        // Fails unless exactly one record of the user is present.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static View tab(UserAccountActivity screen, String title) {
        // Finds the consumption-list fragment by its title field, or fails if no tab has that
        // title.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserConsumeListFragment && title.equals(((UserConsumeListFragment) fragment).title)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown under a view, one per line. */
    static String allText(View view) {
        // Reads TextViews at any depth in child order, hidden ones included, since visibility is
        // not checked.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The direct child of a list that shows the text. */
    static View rowWith(ViewGroup list, String text) {
        // Looks only at direct children and returns the first whose text contains the string; in a
        // RecyclerView, rows not laid out are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (allText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }
}
