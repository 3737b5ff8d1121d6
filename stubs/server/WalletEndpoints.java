/*
 * Stand-in for the company's server, wallet part: account balances and income/expense records,
 * withdrawals by orders, bank cards, the VIP (futures) account with its charge logs and invoices,
 * advance money, withdrawals of the balance, its deposit refunds and the recharge page. Records live
 * in MaiwoServer tables:
 *   account      {user_id, balance, frozenMoney, earnedMoney}
 *   consume      {id, user_id, type (0 expense, 1 income), pay_balance, balance, remark, add_time}
 *   orders_withdraw {id, user_id, buyerDepositMoney, carSourceId, catalogname, tradeMoney, updateTime, withdrawn}
 *   withdraw     {id, user_id, card_owner, card_number, deposit_bank, subbranch_name, sum, orderIds, add_time}
 *   bank_card    {id, user_id, card_owner, card_number, deposit_bank, bank_abbreviation, subbranch_name, type}
 *   banks        {name, ename} (the banks the platform supports; seeded at install)
 *   vip_account  {user_id, balance}              (the VIP (futures) account, in yuan)
 *   vip_log      {user_id, type, msg, changeBalance, carNum, time}
 *   vip_contract {id, userId, vipBalanceLogId, contractUrl, tradeTime}
 *   vip_charge   {id, user_id, money, bankTradeId, bankTradeTime, invoiced (0/1)}
 *   deposit_log  {user_id, type (0 top-up, 1 frozen for an order, 2 returned on completion, 3 returned
 *                 on cancel, 4 withdrawn), changeBalance, orderId, catalogname, tradeNoId, payType, tradeTime}
 *   advance_credit {user_id, lineCredit, usedCredit, frozenCredit} (advance money line, in 万)
 *   advance_order {id, user_id, orderId, applySum (万), state ("0" applied, "-1" cancelled), status,
 *                 status_extend (its stage, see installAdvance), updateTime, and what the platform's review
 *                 sets: ratifySum, firstPay, endPay, rate, serviceCharge, free_days, startRefundDate,
 *                 endRefundDate, logisticalCharge, accountId, companyName, bankName, remark; the vouchers
 *                 (firstPayImg, endPayImg) and the car's receiver (receiverName, receiverId, receiverPhone)}
 *   advance_apply {id, user_id, applierId, companyName, companyLegalName, companyLegalMobile,
 *                 companyLegalIdNum, companyBankName, companyBranchName, companyBankNum, files, state
 *                 ("0" under review, "-1" withdrawn)}: a company's application to use advance money
 *   invoice      {id, user_id, titleType, title, taxId, content, money, addressee, mobile, address,
 *                 prov, city, district, renewLogIds, remark}
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static server.MaiwoServer.FAIL;
import static server.MaiwoServer.NEED_LOGIN;
import static server.MaiwoServer.NOT_FOUND;
import static server.MaiwoServer.OK;
import static server.MaiwoServer.text;

public final class WalletEndpoints {

    private static final String[][] BANKS = {
            {"中国工商银行", "ICBC"}, {"中国农业银行", "ABC"}, {"中国银行", "BOC"}, {"中国建设银行", "CCB"},
            {"交通银行", "COMM"}, {"招商银行", "CMB"}, {"中国邮政储蓄银行", "PSBC"},
    };

    private WalletEndpoints() {
    }

    public static void install(MaiwoServer s) {
        for (String[] bank : BANKS) {
            JsonObject record = new JsonObject();
            record.addProperty("name", bank[0]);
            record.addProperty("ename", bank[1]);
            s.table("banks").add(record);
        }

        // my account
        s.signed("account/queryBalanceByUserIdNew", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            return new MaiwoServer.Answer(OK, "", account(s, user));
        });
        s.signed("account/queryBalanceByUserId", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            return new MaiwoServer.Answer(OK, "", text(account(s, user), "balance"));
        });
        s.signed("account/queryIncomeExpense", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : s.table("consume")) {
                if (user.equals(text(record, "user_id"))
                        && (r.text("type").isEmpty() || r.text("type").equals(text(record, "type")))) {
                    found.add(0, record);
                }
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(found, r.text("page")));
        });

        // withdraw by orders
        s.signed("account/queryOrdersWithdraw", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : s.table("orders_withdraw")) {
                if (user.equals(text(order, "user_id")) && !"1".equals(text(order, "withdrawn"))) {
                    found.add(order);
                }
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(found, r.text("page")));
        });
        s.signed("account/applyWithdrawByOrders", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject card = find(s.table("bank_card"), user, "card_number", r.text("card_number"));
            if (card == null) {
                return new MaiwoServer.Answer(FAIL, "银行卡不存在", null);
            }
            JsonObject account = account(s, user);
            double sum = number(r.text("sum"));
            if (sum <= 0 || sum > account.get("balance").getAsDouble()) {
                return new MaiwoServer.Answer(FAIL, "提现金额不能大于可用余额", null);
            }
            JsonArray orderIds = r.text("orderIds").isEmpty() ? new JsonArray()
                    : new JsonParser().parse(r.text("orderIds")).getAsJsonArray();
            for (JsonElement id : orderIds) {
                JsonObject order = find(s.table("orders_withdraw"), user, "id", id.getAsString());
                if (order == null) {
                    return new MaiwoServer.Answer(FAIL, "订单不存在", null);
                }
                order.addProperty("withdrawn", 1);
            }
            account.addProperty("balance", account.get("balance").getAsDouble() - sum);
            JsonObject withdraw = r.params.deepCopy();
            withdraw.addProperty("id", s.nextId("withdraw"));
            withdraw.addProperty("user_id", user);
            withdraw.add("orderIds", orderIds);
            withdraw.addProperty("add_time", System.currentTimeMillis());
            s.table("withdraw").add(withdraw);
            addConsume(s, user, 0, sum, "提现");
            return new MaiwoServer.Answer(OK, "提现申请已提交", null);
        });

        // bank cards
        s.signed("account/queryBankCardByUserId", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonArray cards = new JsonArray();
            for (JsonObject card : s.table("bank_card")) {
                if (user.equals(text(card, "user_id"))) {
                    cards.add(card);
                }
            }
            return new MaiwoServer.Answer(OK, "", cards);
        });
        s.signed("account/queryAllBanks", r -> {
            JsonArray banks = new JsonArray();
            s.table("banks").forEach(banks::add);
            return new MaiwoServer.Answer(OK, "", banks);
        });
        s.signed("account/addBankCard", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            if (r.text("card_number").isEmpty() || r.text("deposit_bank").isEmpty()) {
                return new MaiwoServer.Answer(FAIL, "银行卡信息不完整", null);
            }
            if (find(s.table("bank_card"), user, "card_number", r.text("card_number")) != null) {
                return new MaiwoServer.Answer(FAIL, "该银行卡已绑定", null);
            }
            JsonObject card = r.params.deepCopy();
            card.addProperty("id", String.valueOf(s.nextId("bank_card")));
            card.addProperty("user_id", user);
            s.table("bank_card").add(card);
            return new MaiwoServer.Answer(OK, "添加成功", null);
        });
        s.signed("account/delBankCard", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject card = find(s.table("bank_card"), user, "id", r.text(""));
            if (card == null || !r.text("card_number").equals(text(card, "card_number"))) {
                return new MaiwoServer.Answer(NOT_FOUND, "银行卡不存在", null);
            }
            s.table("bank_card").remove(card);
            return new MaiwoServer.Answer(OK, "解绑成功", null);
        });

        installVip(s);

        // balance details (Net): the deposit balance, what is frozen and withdrawn, and its log
        s.net("app/account/getMoneyBalance", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            JsonObject account = account(s, r.userId);
            double withdrawn = 0;
            for (JsonObject withdraw : s.table("withdraw")) {
                if (r.userId.equals(text(withdraw, "user_id"))) {
                    withdrawn += number(text(withdraw, "sum"));
                }
            }
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : s.table("deposit_log")) {
                if (r.userId.equals(text(log, "user_id"))
                        && ("-1".equals(r.text("type")) || r.text("type").isEmpty() || r.text("type").equals(text(log, "type")))) {
                    logs.add(0, log);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("depositBalance", text(account, "balance"));
            data.addProperty("frozenBalance", text(account, "frozenMoney"));
            data.addProperty("transferOutBalance", text(money(withdrawn), "v"));
            data.add("depositBalanceLogs", MaiwoServer.page(logs, r.text("page")));
            return new MaiwoServer.Answer(OK, "", data);
        });

        // consumption details (Net): the same balance log, newest first
        s.net("app/account/getConsumeDetail", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : s.table("deposit_log")) {
                if (r.userId.equals(text(log, "user_id"))) {
                    JsonObject shown = new JsonObject();
                    shown.addProperty("type", (int) number(text(log, "type")));
                    shown.addProperty("changeBalance", text(log, "changeBalance"));
                    shown.addProperty("tradeTime", text(log, "tradeTime"));
                    logs.add(0, shown);
                }
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(logs, r.text("page")));
        });

        // advance money for one bought car: the most that can be applied for, and the application
        s.signed("applySum/getMaxAdvance", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            if (!boughtBy(s, user, r.text("orderId"))) {
                return new MaiwoServer.Answer(NOT_FOUND, "订单不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("maxAdvance", text(money(availableCredit(s, user)), "v"));
            return new MaiwoServer.Answer(OK, "", data);
        });
        s.signed("applySum/createApply", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            if (!boughtBy(s, user, r.text("orderId"))) {
                return new MaiwoServer.Answer(NOT_FOUND, "订单不存在", null);
            }
            double sum = number(r.text("applySum"));
            if (sum <= 0 || sum > availableCredit(s, user)) {
                return new MaiwoServer.Answer(FAIL, "申请金额超出可用垫款额度", null);
            }
            for (JsonObject apply : s.table("advance_order")) {
                if (r.text("orderId").equals(text(apply, "orderId")) && !"-1".equals(text(apply, "state"))) {
                    return new MaiwoServer.Answer(FAIL, "该订单已申请垫款", null);
                }
            }
            JsonObject credit = find(s.table("advance_credit"), user, "user_id", user);
            credit.addProperty("frozenCredit", number(text(credit, "frozenCredit")) + sum);
            JsonObject apply = new JsonObject();
            apply.addProperty("id", s.nextId("advance_order"));
            apply.addProperty("user_id", user);
            apply.addProperty("orderId", r.text("orderId"));
            apply.addProperty("applySum", sum);
            apply.addProperty("state", "0");
            stage(apply, 0, 0);
            s.table("advance_order").add(apply);
            return new MaiwoServer.Answer(OK, "申请成功", null);
        });
        installAdvance(s);

        // advance money: a company applies to qualify, with its 4 documents
        s.signed("user/applyAdvance", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            if (!"2".equals(text(s.user(user), "com_check"))) {
                return new MaiwoServer.Answer(FAIL, "垫款提车需要通过企业认证", null);
            }
            if (r.files.size() < 4) {
                return new MaiwoServer.Answer(FAIL, "请上传完整资料", null);
            }
            for (JsonObject apply : s.table("advance_apply")) {
                if (user.equals(text(apply, "user_id")) && !"-1".equals(text(apply, "state"))) {
                    return new MaiwoServer.Answer(FAIL, "已提交过申请", null);
                }
            }
            JsonObject apply = r.params.deepCopy();
            apply.addProperty("id", s.nextId("advance_apply"));
            apply.addProperty("user_id", user);
            JsonArray files = new JsonArray();
            r.files.keySet().forEach(files::add);
            apply.add("files", files);
            apply.addProperty("state", "0");
            s.table("advance_apply").add(apply);
            return new MaiwoServer.Answer(OK, "提交成功", null);
        });
        s.signed("user/applyAdvanceProcess", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject apply = find(s.table("advance_apply"), user, "state", "0");
            if (apply == null) {
                return new MaiwoServer.Answer(FAIL, "没有审核中的申请", null);
            }
            apply.addProperty("state", "-1");
            return new MaiwoServer.Answer(OK, "申请已撤销", null);
        });

        // the balance: withdrawn as a whole sum, its refunds of order deposits, the recharge page
        s.signed("user/withdraw", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject account = account(s, user);
            double sum = number(r.text("sum"));
            if (sum <= 0 || sum > account.get("balance").getAsDouble()) {
                return new MaiwoServer.Answer(FAIL, "提现金额不能大于可用余额", null);
            }
            account.addProperty("balance", account.get("balance").getAsDouble() - sum);
            JsonObject withdraw = new JsonObject();
            withdraw.addProperty("id", s.nextId("withdraw"));
            withdraw.addProperty("user_id", user);
            withdraw.addProperty("sum", r.text("sum"));
            withdraw.addProperty("add_time", System.currentTimeMillis());
            s.table("withdraw").add(withdraw);
            addConsume(s, user, 0, sum, "余额提现");
            JsonObject log = new JsonObject();
            log.addProperty("user_id", user);
            log.addProperty("type", 4);
            log.addProperty("changeBalance", text(money(-sum), "v"));
            log.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
            s.table("deposit_log").add(log);
            return new MaiwoServer.Answer(OK, "提现申请已提交", null);
        });
        s.net("app/account/getDepositRefundLogs", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject frozen : s.table("deposit_log")) {
                if (!r.userId.equals(text(frozen, "user_id")) || !"1".equals(text(frozen, "type"))) {
                    continue;
                }
                JsonObject order = OrderEndpoints.order(s, text(frozen, "orderId"));
                JsonObject row = new JsonObject();
                row.addProperty("orderId", text(frozen, "orderId"));
                row.addProperty("catalogname", text(frozen, "catalogname"));
                row.addProperty("carPrice", order == null ? "" : text(order, "car_price"));
                row.addProperty("carNum", order == null ? "" : text(order, "car_num"));
                row.addProperty("frozenBalance", text(money(-number(text(frozen, "changeBalance"))), "v"));
                row.addProperty("depositType", text(frozen, "payType"));
                row.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new java.util.Date((long) number(text(frozen, "tradeTime")))));
                JsonArray refunds = new JsonArray();
                double refunded = 0;
                for (JsonObject log : s.table("deposit_log")) {
                    if (r.userId.equals(text(log, "user_id")) && text(frozen, "orderId").equals(text(log, "orderId"))
                            && ("2".equals(text(log, "type")) || "3".equals(text(log, "type")))) {
                        JsonObject refund = new JsonObject();
                        refund.addProperty("vin", text(log, "vin"));
                        refund.addProperty("refundMoney", text(log, "changeBalance"));
                        refunds.add(refund);
                        refunded += number(text(log, "changeBalance"));
                    }
                }
                row.add("orderRefundInfos", refunds);
                // type 1: still being returned; 0: returned in full
                if (("0".equals(r.text("type"))) == (refunded >= -number(text(frozen, "changeBalance")))) {
                    rows.add(0, row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("depositRefundLogs", MaiwoServer.page(rows, r.text("page")));
            return new MaiwoServer.Answer(OK, "", data);
        });
        s.net("app/account/getRechargeUrl", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", s.baseUrl() + WebPages.RECHARGE + "?userId=" + r.userId);
            return new MaiwoServer.Answer(OK, "", data);
        });
    }

    /**
     * Advance money for a bought car, stage by stage (status / status_extend as the app reads them):
     * applied 0/0; then, as the platform's review sets them on the record (there is no reviewer
     * here), the first payment 1/10 with firstPay and the account to pay into (accountId,
     * companyName, bankName), its voucher under checking 1/11, the car bought 2/20-24, the rest to
     * repay 3/30 with endPay, its voucher and the car's receiver under checking 3/31, the car to
     * confirm 3/40, and so on. The user cancels (until the first payment is checked), uploads the
     * two vouchers and reads the list, one application and what to pay.
     */
    private static void installAdvance(MaiwoServer s) {
        s.signed("applySum/getUserSupportAdvance", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject credit = find(s.table("advance_credit"), user, "user_id", user);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"lineCredit", "usedCredit", "frozenCredit"}) {
                data.addProperty(key, text(money(credit == null ? 0 : number(text(credit, key))), "v"));
            }
            data.addProperty("availableCredit", text(money(availableCredit(s, user)), "v"));
            data.addProperty("userId", user);
            return new MaiwoServer.Answer(OK, "", data);
        });
        s.signed("applySum/getApplys", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonArray applies = new JsonArray();
            for (JsonObject apply : s.table("advance_order")) {
                if (user.equals(text(apply, "user_id")) && !"-1".equals(text(apply, "state"))) {
                    applies.add(advanceView(s, apply));
                }
            }
            return new MaiwoServer.Answer(OK, "", applies);
        });
        s.signed("applySum/getApplyById", r -> {
            JsonObject apply = advance(s, r);
            return apply == null ? noAdvance(s, r) : new MaiwoServer.Answer(OK, "", advanceView(s, apply));
        });
        s.signed("applySum/cancelApply", r -> {
            JsonObject apply = advance(s, r);
            if (apply == null) {
                return noAdvance(s, r);
            }
            if (!stageIn(apply, 0, 10, 11)) {
                return new MaiwoServer.Answer(FAIL, "当前状态不能取消申请", null);
            }
            JsonObject credit = find(s.table("advance_credit"), user(s, r), "user_id", user(s, r));
            credit.addProperty("frozenCredit", number(text(credit, "frozenCredit")) - number(text(apply, "applySum")));
            apply.addProperty("state", "-1");
            apply.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            return new MaiwoServer.Answer(OK, "垫款申请已取消", null);
        });
        s.signed("applySum/getFirstPayMsg", r -> payMessage(s, r, "firstPay"));
        s.signed("applySum/getEndPayMsg", r -> payMessage(s, r, "endPay"));
        s.signed("applySum/uploadFirstPay", r -> {
            JsonObject apply = advance(s, r);
            if (apply == null) {
                return noAdvance(s, r);
            }
            if (!stageIn(apply, 10, 11, 19) || r.files.isEmpty()) {
                return new MaiwoServer.Answer(FAIL, "请上传支付凭证", null);
            }
            apply.addProperty("firstPayImg", "advance/" + text(apply, "id") + "/firstPay.jpg");
            stage(apply, 1, 11);
            return new MaiwoServer.Answer(OK, "支付凭证已提交，等待审核", null);
        });
        s.signed("applySum/uploadEndPay", r -> {
            JsonObject apply = advance(s, r);
            if (apply == null) {
                return noAdvance(s, r);
            }
            if (!stageIn(apply, 30, 31, 39) || r.files.isEmpty()) {
                return new MaiwoServer.Answer(FAIL, "请上传支付凭证", null);
            }
            if (r.text("receiverName").isEmpty() || r.text("receiverId").isEmpty() || r.text("receiverPhone").isEmpty()) {
                return new MaiwoServer.Answer(FAIL, "请填写接车人信息", null);
            }
            apply.addProperty("endPayImg", "advance/" + text(apply, "id") + "/endPay.jpg");
            for (String key : new String[]{"receiverName", "receiverId", "receiverPhone"}) {
                apply.addProperty(key, r.text(key));
            }
            stage(apply, 3, 31);
            return new MaiwoServer.Answer(OK, "支付凭证已提交，等待审核", null);
        });
    }

    /** The stage names of status_extend, as the detail page lists them. */
    private static String stageName(int extend) {
        switch (extend) {
            case 0:
                return "申请中";
            case 10:
                return "待支付保证金";
            case 11:
                return "保证金核对中";
            case 19:
                return "正在支付保证金";
            case 30:
                return "待还款";
            case 31:
                return "还款金额核对中";
            case 39:
                return "正在支付尾款";
            case 40:
                return "待确认提车";
            case 41:
                return "交易完成待解冻";
            case 42:
                return "已解冻";
            default:
                return extend >= 20 && extend <= 24 ? "提取快车单" : "";
        }
    }

    private static void stage(JsonObject apply, int status, int extend) {
        apply.addProperty("status", status);
        apply.addProperty("status_extend", extend);
        apply.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
    }

    private static boolean stageIn(JsonObject apply, int... stages) {
        for (int extend : stages) {
            if (extend == (int) number(text(apply, "status_extend"))) {
                return true;
            }
        }
        return false;
    }

    /** The application of the request's applyId if it is the acting user's and not cancelled. */
    private static JsonObject advance(MaiwoServer s, MaiwoServer.Request r) {
        String user = user(s, r);
        JsonObject apply = user == null ? null : find(s.table("advance_order"), user, "id", r.text("applyId"));
        return apply == null || "-1".equals(text(apply, "state")) ? null : apply;
    }

    private static MaiwoServer.Answer noAdvance(MaiwoServer s, MaiwoServer.Request r) {
        return user(s, r) == null ? needLogin() : new MaiwoServer.Answer(NOT_FOUND, "垫款申请不存在", null);
    }

    /** An application as AdvanceMoneyMainBean reads it: its own fields, its stage and the bought car (carMsg). */
    private static JsonObject advanceView(MaiwoServer s, JsonObject apply) {
        JsonObject view = apply.deepCopy();
        view.addProperty("applyId", text(apply, "id"));
        view.addProperty("msg", stageName((int) number(text(apply, "status_extend"))));
        JsonObject order = OrderEndpoints.order(s, text(apply, "orderId"));
        JsonObject seller = s.user(text(order, "seller_id"));
        JsonObject car = new JsonObject();
        car.addProperty("sellerName", seller == null ? "" : text(seller, "real_name"));
        car.addProperty("sellerPhone", seller == null ? "" : text(seller, "mobile"));
        car.addProperty("companyName", seller == null ? "" : text(seller, "company_name"));
        car.addProperty("headImg", seller == null ? "" : text(seller, "photo"));
        for (String[] pair : new String[][]{{"catalogName", "catalogname"}, {"outLook", "out_look"}, {"carPrice", "car_price"},
                {"guidePrice", "guide_price"}, {"carNum", "car_num"}, {"tradeMoney", "trade_money"},
                {"buyerDepositMoney", "buyer_deposit_money"}, {"remark", "remark"}, {"createTime", "create_time"}}) {
            car.addProperty(pair[0], text(order, pair[1]));
        }
        car.addProperty("tradeId", text(order, "id"));
        view.add("carMsg", car);
        if (order.has("vins")) {
            view.add("VIN", order.get("vins"));
        }
        return view;
    }

    /**
     * What to pay at a stage (key firstPay or endPay) as GetPayEnsureBean reads it: the amount, the
     * account to pay into and the voucher given, from the application; the account it is paid from,
     * from the company's advance money qualification.
     */
    private static MaiwoServer.Answer payMessage(MaiwoServer s, MaiwoServer.Request r, String key) {
        JsonObject apply = advance(s, r);
        if (apply == null) {
            return noAdvance(s, r);
        }
        JsonObject company = null;
        for (JsonObject qualification : s.table("advance_apply")) {
            if (user(s, r).equals(text(qualification, "user_id")) && !"-1".equals(text(qualification, "state"))) {
                company = qualification;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", text(apply, "id"));
        for (String field : new String[]{key, key + "Img", "accountId", "companyName", "bankName", "remark",
                "receiverName", "receiverId", "receiverPhone"}) {
            data.addProperty(field, text(apply, field));
        }
        data.addProperty("remitCompanyName", company == null ? "" : text(company, "companyName"));
        data.addProperty("remitAccountId", company == null ? "" : text(company, "companyBankNum"));
        return new MaiwoServer.Answer(OK, "", data);
    }

    /** Whether the order of an id is one the user bought. */
    private static boolean boughtBy(MaiwoServer s, String user, String orderId) {
        JsonObject order = OrderEndpoints.order(s, orderId);
        return order != null && user.equals(text(order, "buyer_id"));
    }

    /** VIP (futures) account, its logs and contracts, charge records and invoices. */
    private static void installVip(MaiwoServer s) {
        s.signed("vip/getVipBalance", r -> {
            String user = r.text("userId").isEmpty() ? user(s, r) : r.text("userId");
            if (user == null) {
                return needLogin();
            }
            JsonObject account = find(s.table("vip_account"), user, "user_id", user);
            JsonObject data = new JsonObject();
            data.addProperty("balance", account == null ? "0" : text(account, "balance"));
            return new MaiwoServer.Answer(OK, "", data);
        });
        s.signed("vip/queryVipLogByUserId", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject log : s.table("vip_log")) {
                if (user.equals(text(log, "user_id"))) {
                    found.add(0, log);
                }
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(found, r.text("page")));
        });
        s.signed("vip/getVipContracts", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonArray contracts = new JsonArray();
            for (JsonObject contract : s.table("vip_contract")) {
                if (user.equals(text(contract, "userId"))) {
                    contracts.add(contract);
                }
            }
            return new MaiwoServer.Answer(OK, "", contracts);
        });
        s.signed("vip/getVipRenewLog", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject charge : s.table("vip_charge")) {
                if (user.equals(text(charge, "user_id")) && !"1".equals(text(charge, "invoiced"))) {
                    logs.add(charge);
                }
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(logs, r.text("page")));
        });
        s.signed("vip/applyVipInvoice", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonArray ids = r.text("renewLogIds").isEmpty() ? new JsonArray()
                    : new JsonParser().parse(r.text("renewLogIds")).getAsJsonArray();
            if (ids.size() == 0) {
                return new MaiwoServer.Answer(FAIL, "请选择充值记录", null);
            }
            double total = 0;
            List<JsonObject> charges = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject charge = find(s.table("vip_charge"), user, "id", id.getAsString());
                if (charge == null || "1".equals(text(charge, "invoiced"))) {
                    return new MaiwoServer.Answer(FAIL, "充值记录不存在或已开票", null);
                }
                charges.add(charge);
                total += number(text(charge, "money"));
            }
            if (Math.abs(total - number(r.text("money"))) > 0.001) {
                return new MaiwoServer.Answer(FAIL, "开票金额与充值记录不符", null);
            }
            charges.forEach(charge -> charge.addProperty("invoiced", 1));
            JsonObject invoice = r.params.deepCopy();
            invoice.addProperty("id", s.nextId("invoice"));
            invoice.addProperty("user_id", user);
            invoice.add("renewLogIds", ids);
            s.table("invoice").add(invoice);
            return new MaiwoServer.Answer(OK, "开票申请已提交", null);
        });
    }

    /** The account of a user, created with zero amounts on first use. */
    public static JsonObject account(MaiwoServer s, String userId) {
        JsonObject account = find(s.table("account"), userId, "user_id", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("user_id", userId);
            account.addProperty("balance", 0.0);
            account.addProperty("frozenMoney", 0.0);
            account.addProperty("earnedMoney", 0.0);
            s.table("account").add(account);
        }
        return account;
    }

    /** Stores an income (type 1) or expense (type 0) record with the balance after it. */
    public static JsonObject addConsume(MaiwoServer s, String userId, int type, double money, String remark) {
        JsonObject record = new JsonObject();
        record.addProperty("id", s.nextId("consume"));
        record.addProperty("user_id", userId);
        record.addProperty("type", type);
        record.addProperty("pay_balance", money);
        record.addProperty("balance", account(s, userId).get("balance").getAsDouble());
        record.addProperty("remark", remark);
        record.addProperty("is_delete", 1);
        record.addProperty("add_time", System.currentTimeMillis());
        s.table("consume").add(record);
        return record;
    }

    /** The acting user: the request's session's, else the device's (see MaiwoServer.deviceUser). */
    static String user(MaiwoServer s, MaiwoServer.Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    /** The advance money line left: line - used - frozen (万); 0 without a line. */
    private static double availableCredit(MaiwoServer s, String user) {
        JsonObject credit = find(s.table("advance_credit"), user, "user_id", user);
        if (credit == null) {
            return 0;
        }
        return number(text(credit, "lineCredit")) - number(text(credit, "usedCredit")) - number(text(credit, "frozenCredit"));
    }

    private static JsonObject money(double value) {
        JsonObject holder = new JsonObject();
        holder.addProperty("v", value);
        return holder;
    }

    static MaiwoServer.Answer needLogin() {
        return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
    }

    /** The record of a user whose key has the value, or null. */
    static JsonObject find(List<JsonObject> table, String userId, String key, String value) {
        for (JsonObject record : table) {
            if (userId.equals(text(record, "user_id")) && value.equals(text(record, key))) {
                return record;
            }
        }
        return null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
