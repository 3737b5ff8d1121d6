/*
 * Stand-in for the company's server, find-car part: a buyer publishes a find-car request (a deposit
 * type waits for its deposit), lists, reads and cancels it and pays the deposit; sellers read a
 * request, quote on it and cancel their quote, list their quotes and the requests of a user.
 * Records live in MaiwoServer tables:
 *   findcar {id, userId, type (1 deposit), state, catalogname, carBrandId, carBrandName, carCatalogId,
 *            carSeriesId, outLook, inLook, paiCity, paiProvince, prov, remark, timeLimit, wantPrice,
 *            carNum, guidePrice, expdateLimit, prodateLimit, userName, idCardNum, isAccept, buycarArea,
 *            acceptDistance, addTime, endTime}
 *   quote   {id, findCarId, sellerId, quotePrice, carSourceProvince, carSourceCity, expdateLimit
 *            (hours), remark, state (0 standing, -1 cancelled), addTime, endTime}
 * Request states (the app's codes): 0 deposit unpaid, 3 finding, -1 cancelled. The list's filter
 * "state": 0 all, 1 unpaid, 2 finding, 3 finding with quotes, 4 found (state 5 and above).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.MaiwoServer.Answer;
import server.MaiwoServer.Request;

import static server.MaiwoServer.text;

final class FindCarEndpoints {

    /** The deposit per car of the buyer's deposit-type requests: the user's findCarPayNum, else 1000. */
    static double depositPerCar(MaiwoServer s, String userId) {
        String perCar = text(s.user(userId), "findCarPayNum");
        return perCar.matches("\\d+") ? Long.parseLong(perCar) : 1000;
    }

    private FindCarEndpoints() {
    }

    static void install(MaiwoServer s) {
        s.signed("doFindCar/buyer/publishFindCar_v2", r -> publish(s, r));
        s.signed("doFindCar/buyer/queryFindCarList", r -> myList(s, r));
        s.signed("doFindCar/buyer/queryFindCarDetail", r -> buyerDetail(s, r));
        s.signed("doFindCar/buyer/cancelFindCar", r -> cancel(s, r, r.text("findCarId")));
        s.signed("doFindCar/user/cancelFindCar", r -> cancel(s, r, r.text("findcar_id")));
        s.signed("doFindCar/seller/queryFindCarDetail", r -> sellerDetail(s, r));
        s.signed("doFindCar/seller/quote", r -> quote(s, r));
        s.signed("doFindCar/seller/cancelQuote", r -> cancelQuote(s, r));
        s.signed("doFindCar/seller/queryQuoteList", r -> myQuotes(s, r));
        s.signed("doFindCar/buyer/queryQuote", r -> quoteDetail(s, r));
        s.signed("doFindCar/user/queryFindCarByUserId", r -> userList(s, r));
        s.signed("carOrder/create", r -> createPayOrder(s, r));
        s.signed("carOrder/checkPay", r -> checkPay(s, r));
    }

    private static String user(MaiwoServer s, Request r) {
        return PublishEndpoints.user(s, r);
    }

    private static Answer needLogin() {
        return new Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
    }

    private static int days(String limit) {
        String digits = limit.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 7 : Integer.parseInt(digits);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static JsonObject record(MaiwoServer s, String table, String id) {
        for (JsonObject record : s.table(table)) {
            if (text(record, "id").equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static List<JsonObject> standingQuotes(MaiwoServer s, String findCarId) {
        List<JsonObject> quotes = new ArrayList<>();
        for (JsonObject quote : s.table("quote")) {
            if (text(quote, "findCarId").equals(findCarId) && "0".equals(text(quote, "state"))) {
                quotes.add(quote);
            }
        }
        return quotes;
    }

    private static long countDown(JsonObject findCar) {
        return Math.max(0, (findCar.get("endTime").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    private static String stateMessage(int state) {
        switch (state) {
            case 0:
                return "待支付定金";
            case 3:
                return "寻车中";
            case -1:
                return "已取消";
            default:
                return state >= 5 ? "寻车成功" : "";
        }
    }

    // ---------------------------------------------------------------- buyer

    private static Answer publish(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        if (r.text("catalogname").isEmpty() || r.text("want_price").isEmpty() || r.text("prov").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "寻车信息不完整", null);
        }
        long now = System.currentTimeMillis();
        JsonObject findCar = new JsonObject();
        findCar.addProperty("id", s.nextId("findcar"));
        findCar.addProperty("userId", user(s, r));
        int type = "1".equals(r.text("type")) ? 1 : 0;
        findCar.addProperty("type", type);
        findCar.addProperty("state", type == 1 ? 0 : 3);
        findCar.addProperty("catalogname", r.text("catalogname"));
        findCar.addProperty("carBrandId", (int) number(r.text("car_brand_id")));
        findCar.addProperty("carBrandName", r.text("car_brand_name"));
        findCar.addProperty("carCatalogId", r.text("car_catalog_id"));
        findCar.addProperty("carSeriesId", r.text("car_series_id"));
        findCar.addProperty("outLook", r.text("out_look"));
        findCar.addProperty("inLook", r.text("in_look"));
        findCar.addProperty("paiCity", r.text("pai_city"));
        findCar.addProperty("paiProvince", r.text("pai_province"));
        findCar.addProperty("prov", r.text("prov"));
        findCar.addProperty("remark", r.text("remark"));
        findCar.addProperty("timeLimit", r.text("time_limit"));
        findCar.addProperty("wantPrice", r.text("want_price"));
        findCar.addProperty("carNum", Math.max(1, (int) number(r.text("car_num"))));
        findCar.addProperty("guidePrice", r.text("guide_price"));
        findCar.addProperty("expdateLimit", r.text("expdate_limit"));
        findCar.addProperty("prodateLimit", r.text("prodate_limit"));
        findCar.addProperty("userName", r.text("userName"));
        findCar.addProperty("idCardNum", r.text("idCardNum"));
        findCar.addProperty("isAccept", (int) number(r.text("is_accept")));
        findCar.addProperty("buycarArea", r.text("buycar_area"));
        findCar.addProperty("acceptDistance", r.text("accept_distance"));
        findCar.addProperty("addTime", now);
        findCar.addProperty("endTime", now + days(r.text("expdate_limit")) * 24L * 3600 * 1000);
        s.table("findcar").add(findCar);

        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(findCar, "id"));
        data.addProperty("type", String.valueOf(type));
        data.addProperty("balance", text(WalletEndpoints.account(s, user(s, r)), "balance"));
        return new Answer(MaiwoServer.OK, type == 1 ? "发布成功，请支付定金" : "发布成功", data);
    }

    private static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean inTab(JsonObject findCar, String filter, MaiwoServer s) {
        int state = findCar.get("state").getAsInt();
        switch (filter) {
            case "1":
                return state == 0;
            case "2":
                return state == 3;
            case "3":
                return state == 3 && !standingQuotes(s, text(findCar, "id")).isEmpty();
            case "4":
                return state >= 5;
            default:
                return true;
        }
    }

    private static Answer myList(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.table("findcar").size() - 1; i >= 0; i--) {
            JsonObject findCar = s.table("findcar").get(i);
            if (!user(s, r).equals(text(findCar, "userId")) || !inTab(findCar, r.text("state"), s)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "addTime", "carNum", "carBrandId", "catalogname", "guidePrice",
                    "outLook", "type", "state", "paiProvince", "paiCity"}) {
                row.add(key, findCar.get(key));
            }
            row.addProperty("wantPrice", number(text(findCar, "wantPrice")));
            row.addProperty("msg", stateMessage(findCar.get("state").getAsInt()));
            row.addProperty("countDown", findCar.get("state").getAsInt() == 3 ? countDown(findCar) : 0);
            row.addProperty("endTime", time(findCar.get("endTime").getAsLong()));
            row.addProperty("expdateDays", days(text(findCar, "expdateLimit")));
            JsonArray quotes = new JsonArray();
            for (JsonObject quote : standingQuotes(s, text(findCar, "id"))) {
                JsonObject seller = s.user(text(quote, "sellerId"));
                JsonObject item = new JsonObject();
                item.add("id", quote.get("id"));
                item.addProperty("carSourceCity", text(quote, "carSourceCity"));
                item.addProperty("carSourceProvince", text(quote, "carSourceProvince"));
                item.addProperty("endTime", time(quote.get("endTime").getAsLong()));
                item.addProperty("isHide", "0");
                item.addProperty("photo", seller == null ? "" : text(seller, "img"));
                item.addProperty("quotePrice", number(text(quote, "quotePrice")));
                item.addProperty("realName", seller == null ? "" : text(seller, "real_name"));
                item.addProperty("sellerId", Integer.parseInt(text(quote, "sellerId")));
                quotes.add(item);
            }
            row.add("quoteList", quotes);
            row.addProperty("offerNum", quotes.size());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", MaiwoServer.page(rows, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static Answer buyerDetail(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", r.text("findCarId"));
        if (findCar == null || !user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "寻车信息不存在", null);
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "addTime", "carBrandId", "carNum", "catalogname", "guidePrice", "outLook",
                "paiCity", "paiProvince", "prodateLimit", "prov", "remark", "state", "timeLimit", "type", "wantPrice"}) {
            detail.add(key, findCar.get(key));
        }
        detail.addProperty("addTimeStr", time(findCar.get("addTime").getAsLong()));
        detail.addProperty("buycarArea", text(findCar, "buycarArea"));
        detail.addProperty("countDown", findCar.get("state").getAsInt() == 3 ? countDown(findCar) : 0);
        detail.addProperty("endTime", time(findCar.get("endTime").getAsLong()));
        detail.addProperty("expdateDays", days(text(findCar, "expdateLimit")));
        detail.addProperty("isAccept", (int) number(text(findCar, "isAccept")));
        detail.addProperty("msg", stateMessage(findCar.get("state").getAsInt()));
        detail.addProperty("offerNum", standingQuotes(s, text(findCar, "id")).size());
        detail.addProperty("orderId", text(findCar, "id"));
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static Answer cancel(MaiwoServer s, Request r, String id) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", id);
        if (findCar == null || !user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "寻车信息不存在", null);
        }
        int state = findCar.get("state").getAsInt();
        if (state != 0 && state != 3) {
            return new Answer(MaiwoServer.FAIL, "当前状态不能取消寻车", null);
        }
        if (state == 3 && findCar.get("type").getAsInt() == 1) {
            // the deposit paid for this request goes back to the wallet
            double deposit = depositPerCar(s, text(findCar, "userId")) * findCar.get("carNum").getAsInt();
            JsonObject account = WalletEndpoints.account(s, user(s, r));
            account.addProperty("balance", account.get("balance").getAsDouble() + deposit);
            WalletEndpoints.addConsume(s, user(s, r), 1, deposit, "寻车定金退回");
        }
        findCar.addProperty("state", -1);
        findCar.addProperty("cancelType", r.text("cancel_type"));
        findCar.addProperty("cancelReason", r.text("cancel_reason"));
        return new Answer(MaiwoServer.OK, "取消成功", null);
    }

    // ---------------------------------------------------------------- deposit payment

    /** orderType 0: the deposit of find-car request orderId; payType 0 takes it all from the wallet. */
    private static Answer createPayOrder(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", r.text("orderId"));
        if (!"0".equals(r.text("orderType")) || findCar == null || !user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "订单不存在", null);
        }
        if (findCar.get("state").getAsInt() != 0) {
            return new Answer(MaiwoServer.FAIL, "该寻车无需支付定金", null);
        }
        double deposit = depositPerCar(s, text(findCar, "userId")) * findCar.get("carNum").getAsInt();
        double balance = number(r.text("balance"));
        JsonObject account = WalletEndpoints.account(s, user(s, r));
        if (balance > account.get("balance").getAsDouble()) {
            return new Answer(MaiwoServer.FAIL, "余额不足", null);
        }
        if ("0".equals(r.text("payType"))) {
            if (balance < deposit) {
                return new Answer(MaiwoServer.FAIL, "余额不足", null);
            }
            account.addProperty("balance", account.get("balance").getAsDouble() - deposit);
            WalletEndpoints.addConsume(s, user(s, r), 0, deposit, "寻车定金");
            findCar.addProperty("state", 3);
            findCar.addProperty("isPay", 1);
            return new Answer(MaiwoServer.OK, "支付成功", null);
        }
        // Alipay / WeChat: a payment order to hand to the payment stand-in, which answers unpaid
        JsonObject pay = new JsonObject();
        pay.addProperty("id", s.nextId("pay_order"));
        pay.addProperty("findCarId", text(findCar, "id"));
        pay.addProperty("payType", r.text("payType"));
        pay.addProperty("balance", balance);
        pay.addProperty("money", deposit - balance);
        pay.addProperty("paid", false);
        s.table("pay_order").add(pay);
        return new Answer(MaiwoServer.OK, "", "out_trade_no=" + text(pay, "id") + "&total_fee=" + (deposit - balance));
    }

    private static Answer checkPay(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", r.text("findCarId"));
        if (findCar == null || !user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "寻车信息不存在", null);
        }
        return findCar.get("state").getAsInt() == 0
                ? new Answer(MaiwoServer.FAIL, "定金尚未支付", null)
                : new Answer(MaiwoServer.OK, "", "paid");
    }

    // ---------------------------------------------------------------- seller

    private static JsonObject quoteBean(MaiwoServer s, JsonObject quote) {
        JsonObject seller = s.user(text(quote, "sellerId"));
        JsonObject bean = new JsonObject();
        bean.add("id", quote.get("id"));
        bean.addProperty("carSourceCity", text(quote, "carSourceCity"));
        bean.addProperty("carSourceProvince", text(quote, "carSourceProvince"));
        bean.addProperty("endTime", time(quote.get("endTime").getAsLong()));
        bean.addProperty("photo", seller == null ? "" : text(seller, "img"));
        bean.addProperty("quotePrice", text(quote, "quotePrice"));
        bean.addProperty("realName", seller == null ? "" : text(seller, "real_name"));
        bean.addProperty("sellerId", Integer.parseInt(text(quote, "sellerId")));
        return bean;
    }

    private static Answer sellerDetail(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", r.text("id"));
        if (findCar == null || findCar.get("state").getAsInt() == -1) {
            return new Answer(MaiwoServer.NOT_FOUND, "寻车信息不存在或已取消", null);
        }
        JsonObject buyer = s.user(text(findCar, "userId"));
        JsonObject seller = s.user(user(s, r));
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "addTime", "carBrandId", "carNum", "catalogname", "guidePrice", "outLook",
                "paiCity", "paiProvince", "prodateLimit", "prov", "remark", "state", "timeLimit", "type", "wantPrice",
                "userId"}) {
            detail.add(key, findCar.get(key));
        }
        detail.addProperty("buycarArea", text(findCar, "buycarArea"));
        detail.addProperty("acceptDistance", text(findCar, "acceptDistance"));
        detail.addProperty("countDown", findCar.get("state").getAsInt() == 3 ? countDown(findCar) : 0);
        detail.addProperty("expdateDays", days(text(findCar, "expdateLimit")));
        detail.addProperty("findCarDepositMoney", String.valueOf((long) (findCar.get("type").getAsInt() == 1
                ? depositPerCar(s, text(findCar, "userId")) * findCar.get("carNum").getAsInt() : 0)));
        detail.addProperty("isAccept", (int) number(text(findCar, "isAccept")));
        detail.addProperty("isOfferPermit", "2".equals(text(seller, "com_check")) ? 1 : 0);
        detail.addProperty("realName", text(buyer, "real_name"));
        detail.addProperty("mobile", text(buyer, "mobile"));
        detail.addProperty("photo", text(buyer, "img"));
        JsonArray quotes = new JsonArray();
        JsonObject mine = null;
        for (JsonObject quote : standingQuotes(s, text(findCar, "id"))) {
            quotes.add(quoteBean(s, quote));
            if (user(s, r).equals(text(quote, "sellerId"))) {
                mine = quoteBean(s, quote);
            }
        }
        detail.add("quoteList", quotes);
        detail.addProperty("offerNum", quotes.size());
        detail.addProperty("isQuoted", mine == null ? 0 : 1);
        if (mine != null) {
            detail.add("mine", mine);
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static Answer quote(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject findCar = record(s, "findcar", r.text("findCarId"));
        if (findCar == null || findCar.get("state").getAsInt() != 3) {
            return new Answer(MaiwoServer.FAIL, "该寻车已结束，不能报价", null);
        }
        if (user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.FAIL, "不能给自己的寻车报价", null);
        }
        JsonObject seller = s.user(user(s, r));
        if (findCar.get("type").getAsInt() == 1 ? !"1".equals(text(seller, "is_4s"))
                : !"2".equals(text(seller, "com_check"))) {
            return new Answer(MaiwoServer.FAIL, "报价需要通过企业认证", null);
        }
        for (JsonObject quote : standingQuotes(s, text(findCar, "id"))) {
            if (user(s, r).equals(text(quote, "sellerId"))) {
                return new Answer(MaiwoServer.FAIL, "您已报过价", null);
            }
        }
        if (number(r.text("quotePrice")) <= 0 || r.text("carSourceProvince").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "报价信息不完整", null);
        }
        long now = System.currentTimeMillis();
        JsonObject quote = new JsonObject();
        quote.addProperty("id", s.nextId("quote"));
        quote.addProperty("findCarId", text(findCar, "id"));
        quote.addProperty("sellerId", user(s, r));
        quote.addProperty("quotePrice", r.text("quotePrice"));
        quote.addProperty("carSourceProvince", r.text("carSourceProvince"));
        quote.addProperty("carSourceCity", r.text("carSourceCity"));
        int hours = (int) Math.max(1, number(r.text("expdateLimit")));
        quote.addProperty("expdateLimit", hours);
        quote.addProperty("remark", r.text("remark"));
        quote.addProperty("state", 0);
        quote.addProperty("addTime", now);
        quote.addProperty("endTime", now + hours * 3600L * 1000);
        s.table("quote").add(quote);
        return new Answer(MaiwoServer.OK, "报价成功", null);
    }

    private static Answer cancelQuote(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject quote = record(s, "quote", r.text("quoteId"));
        if (quote == null || !user(s, r).equals(text(quote, "sellerId"))
                || !text(quote, "findCarId").equals(r.text("findCarId")) || !"0".equals(text(quote, "state"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "报价不存在", null);
        }
        JsonObject findCar = record(s, "findcar", text(quote, "findCarId"));
        if (findCar.get("type").getAsInt() == 1) {
            return new Answer(MaiwoServer.FAIL, "定金寻车报价不能取消", null);
        }
        quote.addProperty("state", -1);
        return new Answer(MaiwoServer.OK, "取消报价成功", null);
    }

    private static Answer myQuotes(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.table("quote").size() - 1; i >= 0; i--) {
            JsonObject quote = s.table("quote").get(i);
            if (!user(s, r).equals(text(quote, "sellerId")) || !"0".equals(text(quote, "state"))) {
                continue;
            }
            JsonObject findCar = record(s, "findcar", text(quote, "findCarId"));
            JsonObject buyer = s.user(text(findCar, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("quoteId", quote.get("id").getAsLong());
            row.addProperty("findCarId", findCar.get("id").getAsLong());
            row.addProperty("quotePrice", number(text(quote, "quotePrice")));
            row.addProperty("catalogname", text(findCar, "catalogname"));
            row.addProperty("guidePrice", text(findCar, "guidePrice"));
            row.addProperty("outlook", text(findCar, "outLook"));
            row.addProperty("buyerId", Long.parseLong(text(findCar, "userId")));
            row.addProperty("buyerAddTime", findCar.get("addTime").getAsLong());
            row.addProperty("realName", text(buyer, "real_name"));
            row.addProperty("companyName", text(buyer, "company_name"));
            row.addProperty("mobile", text(buyer, "mobile"));
            row.addProperty("photo", text(buyer, "img"));
            row.addProperty("msg", stateMessage(findCar.get("state").getAsInt()));
            row.addProperty("expdateDays", days(text(findCar, "expdateLimit")));
            row.addProperty("countDown", Math.max(0, (quote.get("endTime").getAsLong() - System.currentTimeMillis()) / 1000));
            row.addProperty("canCancel", findCar.get("type").getAsInt() == 1 ? 0 : 1);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", MaiwoServer.page(rows, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The buyer reads a quote on one of the requests. */
    private static Answer quoteDetail(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject quote = record(s, "quote", r.text("quoteId"));
        JsonObject findCar = quote == null ? null : record(s, "findcar", text(quote, "findCarId"));
        if (findCar == null || !user(s, r).equals(text(findCar, "userId"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "报价不存在", null);
        }
        JsonObject seller = s.user(text(quote, "sellerId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("quoteId", quote.get("id").getAsLong());
        detail.addProperty("findCarId", findCar.get("id").getAsLong());
        detail.addProperty("carSourceCity", text(quote, "carSourceCity"));
        detail.addProperty("carSourceProvince", text(quote, "carSourceProvince"));
        detail.addProperty("catalogname", text(findCar, "catalogname"));
        detail.addProperty("guidePrice", text(findCar, "guidePrice"));
        detail.addProperty("outLook", text(findCar, "outLook"));
        detail.addProperty("quotePrice", number(text(quote, "quotePrice")));
        detail.addProperty("wantPrice", number(text(findCar, "wantPrice")));
        detail.addProperty("remark", text(quote, "remark"));
        detail.addProperty("expdateLimit", quote.get("expdateLimit").getAsInt());
        detail.addProperty("endTime", quote.get("endTime").getAsLong());
        detail.addProperty("addTime", quote.get("addTime").getAsLong());
        detail.addProperty("state", quote.get("state").getAsInt());
        detail.addProperty("sellerId", Integer.parseInt(text(quote, "sellerId")));
        detail.addProperty("sellerCompanyName", text(seller, "company_name"));
        detail.addProperty("sellerMobile", text(seller, "mobile"));
        detail.addProperty("sellerPhoto", text(seller, "img"));
        detail.addProperty("sellerRealName", text(seller, "real_name"));
        detail.addProperty("comCheck", text(seller, "com_check"));
        detail.addProperty("is4s", text(seller, "is_4s"));
        detail.addProperty("isCheck", text(seller, "is_check"));
        detail.addProperty("vipCheck", text(seller, "vip_check"));
        detail.addProperty("isHide", "0");
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The standing requests of user "id" (newest first), as the user's page lists them. */
    private static Answer userList(MaiwoServer s, Request r) {
        String owner = r.text("id").isEmpty() ? user(s, r) : r.text("id");
        if (owner == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.table("findcar").size() - 1; i >= 0; i--) {
            JsonObject findCar = s.table("findcar").get(i);
            int state = findCar.get("state").getAsInt();
            if (!owner.equals(text(findCar, "userId")) || (state != 3 && state < 5)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "addTime", "carBrandId", "carNum", "catalogname", "guidePrice",
                    "outLook", "paiCity", "paiProvince", "type"}) {
                row.add(key, findCar.get(key));
            }
            row.addProperty("expdateDays", days(text(findCar, "expdateLimit")));
            row.addProperty("findCarDepositMoney", String.valueOf((long) (findCar.get("type").getAsInt() == 1
                    ? depositPerCar(s, text(findCar, "userId")) * findCar.get("carNum").getAsInt() : 0)));
            row.addProperty("isCompleted", state >= 5 ? 1 : 0);
            row.addProperty("offerNum", standingQuotes(s, text(findCar, "id")).size());
            row.addProperty("photo", text(s.user(owner), "img"));
            row.addProperty("sortValue", String.valueOf(findCar.get("addTime").getAsLong()));
            rows.add(row);
        }
        return new Answer(MaiwoServer.OK, "", MaiwoServer.page(rows, r.text("page")));
    }
}
