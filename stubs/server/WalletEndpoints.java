/*
 * Stand-in for the company's server, wallet part: account balances and income/expense records,
 * withdrawals by orders, bank cards, the VIP (futures) account with its charge logs and invoices,
 * and advance money. Records live in MaiwoServer tables:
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
 *   advance_order {id, user_id, orderId, applySum (万), state ("0" applied)}
 *   advance_apply {id, user_id, applierId, companyName, companyLegalName, companyLegalMobile,
 *                 companyLegalIdNum, companyBankName, companyBranchName, companyBankNum, files, state
 *                 ("0" under review)}: a company's application to use advance money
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
            JsonObject data = new JsonObject();
            data.addProperty("maxAdvance", text(money(availableCredit(s, user)), "v"));
            return new MaiwoServer.Answer(OK, "", data);
        });
        s.signed("applySum/createApply", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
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
            s.table("advance_order").add(apply);
            return new MaiwoServer.Answer(OK, "申请成功", null);
        });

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
            JsonArray logs = new JsonArray();
            for (JsonObject charge : s.table("vip_charge")) {
                if (user.equals(text(charge, "user_id")) && !"1".equals(text(charge, "invoiced"))) {
                    logs.add(charge);
                }
            }
            return new MaiwoServer.Answer(OK, "", logs);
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

    static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
