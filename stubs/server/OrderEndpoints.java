/*
 * Stand-in for the company's server, guaranteed (escrow) orders: the securedTranV2 paths of
 * MaiwoApiService for order lists, search, detail, history, pick-up, shipping, reminders, receipt,
 * release, cancel and complaints; orders from find-car quotes (and the buyer's ID card read on a
 * find-car request); complaints about car sources and dealers ("sourceComplaints"). Orders live in
 * the "orders" table; each keeps its own timeline in "history". An order's status is its stage, the
 * same number for buyer and seller:
 * 0 unpaid, 1 waiting for the seller to accept, 2 waiting for pick-up, 3 waiting for shipping,
 * 4 shipped (waiting for receipt), 5 received (seller deposit frozen), 7 finished, -1 cancelled.
 * "pay_policy" ({details, depositDetails, qrcodeUrl}) holds the policy texts that the pay page opens.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.MaiwoServer.text;

public final class OrderEndpoints {

    private static final String ORDERS = "orders";
    private static final String COMPLAINTS = "orderComplaints";
    private static final String SEARCHES = "orderSearches";
    private static final String PAYMENTS = "orderPayments";
    private static final String OWNERS = "carOwners";
    private static final String SOURCE_COMPLAINTS = "sourceComplaints";

    private OrderEndpoints() {
    }

    static void install(MaiwoServer s) {
        JsonObject policy = new JsonObject();
        policy.addProperty("details", "会员费与红包余额可抵扣车款，每单最多抵扣车源设定的红包金额。");
        policy.addProperty("depositDetails", "保证金可用于支付定金，交易完成后可申请退还。");
        policy.addProperty("qrcodeUrl", "policy/deposit_qrcode.jpg");
        s.table("pay_policy").add(policy);
        s.signed("securedTranV2/user/IBought", r -> list(s, r, false));
        s.signed("securedTranV2/user/iSold", r -> list(s, r, true));
        s.signed("securedTranV2/search/searchSellerOrBuyer", r -> search(s, r));
        s.signed("securedTranV2/user/getOrderHistory", r -> history(s, r));
        s.signed("securedTranV2/buyer/applyCar", r -> applyCar(s, r));
        s.signed("securedTranV2/seller/delayTime", r -> delayTime(s, r));
        s.signed("securedTranV2/confirmBuyCar", r -> step(s, r, false, 4, 5, "买方已确认收车"));
        s.signed("securedTranV2/unfreezeTradeMoney", r -> step(s, r, false, 5, 7, "卖方保证金已解冻，交易完成"));
        s.signed("securedTranV2/buyCancleOrder", r -> cancel(s, r));
        s.signed("securedTranV2/seller/complain", r -> complain(s, r, true));
        s.signed("securedTranV2/buyerComplain", r -> complain(s, r, false));
        s.signed("securedTranV2/user/getOrderDetail", r -> detail(s, r));
        s.signed("securedTranV2/buyerOrSeller/prePay", r -> prePay(s, r));
        s.signed("securedTranV2/buyerOrSeller/freePay", r -> freePay(s, r));
        s.signed("securedTranV2/buyerOrSeller/checkPay", r -> checkPay(s, r));
        s.signed("securedTranV2/buyer/getOrderIsSuccess", r -> checkPay(s, r));
        s.signed("securedTranV2/buyerOrSeller/payFail", r -> payFail(s, r));
        s.signed("owner/getBuyerOrderId", r -> ownerOrders(s, r));
        s.signed("owner/getVINByOrderId", r -> orderVins(s, r));
        s.signed("owner/addOwnerDetailsNew", r -> addOwner(s, r));
        s.signed("owner/getOwnerDetailsList", r -> owners(s, r));
        s.signed("owner/addOwnerDetails", r -> applySubsidy(s, r));
        s.signed("securedTranV2/seller/sendCar", r -> sendCar(s, r));
        s.signed("securedTranV2/user/reminder", r -> remind(s, r));
        s.signed("securedTranV2/buyer/applySecuredTran", r -> quoteSellInfo(s, r));
        s.signed("doFindCar/createCarOrderByFindCar", r -> createFromQuote(s, r));
        s.signed("doFindCar/buyer/IDCardRecognize", r -> recognizeIdCard(s, r));
        s.signed("carSouce/user/addCarSourceComplain", r -> complainAbout(s, r, "carSourceId"));
        s.signed("carSouce/user/addCompanyComplain", r -> complainAbout(s, r, "companyId"));
        s.net("app/carSource/getCarAndSellInfo", r -> carAndSellInfo(s, r));
        s.net("app/securedTran/createOrderForSale", r -> createOrder(s, r));
    }

    /**
     * Stores a new order of buyerId for a car of sellerId (for tests, as the order form leaves it):
     * fields are the order's own values (catalogname, out_look, car_num, car_price, want_price,
     * trade_money, buyer_deposit_money, guide_price, status...). Returns the stored order.
     */
    public static JsonObject placeOrder(MaiwoServer s, String buyerId, String sellerId, JsonObject fields) {
        synchronized (s) {
            JsonObject order = new JsonObject();
            order.addProperty("id", s.nextId(ORDERS));
            order.addProperty("buyer_id", Long.parseLong(buyerId));
            order.addProperty("seller_id", Long.parseLong(sellerId));
            order.addProperty("status", 0);
            order.addProperty("statusExtend", -1);
            order.addProperty("create_time", System.currentTimeMillis());
            for (java.util.Map.Entry<String, JsonElement> field : fields.entrySet()) {
                order.add(field.getKey(), field.getValue());
            }
            order.add("history", new JsonArray());
            addHistory(order, "买方提交订单");
            s.table(ORDERS).add(order);
            return order;
        }
    }

    /** The stored order of an id, or null. */
    public static JsonObject order(MaiwoServer s, String id) {
        synchronized (s) {
            for (JsonObject order : s.table(ORDERS)) {
                if (order.get("id").getAsString().equals(id)) {
                    return order;
                }
            }
            return null;
        }
    }

    /** The complaints stored so far. */
    public static List<JsonObject> complaints(MaiwoServer s) {
        synchronized (s) {
            return new ArrayList<>(s.table(COMPLAINTS));
        }
    }

    /** The payments asked for so far (orderId, payType, amount, state: paid, waiting, failed, checking). */
    public static List<JsonObject> payments(MaiwoServer s) {
        synchronized (s) {
            return new ArrayList<>(s.table(PAYMENTS));
        }
    }

    /** The car owners registered so far (orderId, vin, name, phone, the photo parts). */
    public static List<JsonObject> owners(MaiwoServer s) {
        synchronized (s) {
            return new ArrayList<>(s.table(OWNERS));
        }
    }

    /** The searches asked so far (keyWords, role, user). */
    public static List<JsonObject> searches(MaiwoServer s) {
        synchronized (s) {
            return new ArrayList<>(s.table(SEARCHES));
        }
    }

    /** The order of id as a row of the seller's (sold) or the buyer's list answers it. */
    public static JsonObject row(MaiwoServer s, String id, boolean sold) {
        synchronized (s) {
            return view(s, order(s, id), sold);
        }
    }

    // ---------------------------------------------------------------- handlers

    /** index is the tab: buyer 1 unpaid ... 8 complained; the seller's tabs are one lower (no unpaid tab). */
    private static MaiwoServer.Answer list(MaiwoServer s, MaiwoServer.Request r, boolean sold) {
        if (user(s, r) == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        int index = (int) number(r.text("index"));
        int tab = sold && index > 0 ? index + 1 : index;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : ordersOf(s, user(s, r), sold)) {
            if (inTab(order, tab)) {
                found.add(view(s, order, sold));
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** role "1": orders the user sold (the buyer is searched for); "0": orders the user bought. */
    private static MaiwoServer.Answer search(MaiwoServer s, MaiwoServer.Request r) {
        if (user(s, r) == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        boolean sold = "1".equals(r.text("role"));
        String keyWords = r.text("keyWords");
        JsonObject asked = new JsonObject();
        asked.addProperty("keyWords", keyWords);
        asked.addProperty("role", r.text("role"));
        asked.addProperty("user", user(s, r));
        s.table(SEARCHES).add(asked);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : ordersOf(s, user(s, r), sold)) {
            JsonObject view = view(s, order, sold);
            String other = sold ? "buyer" : "seller";
            String text = text(view, "id") + " " + text(view, "catalogname") + " " + text(view, other + "_name")
                    + " " + text(view, other + "_company") + " " + text(view, other + "_mobile");
            if (keyWords.isEmpty() || text.contains(keyWords)) {
                found.add(view);
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    private static MaiwoServer.Answer history(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("order_id"));
        if (order == null) {
            return notOwn(s, r);
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", order.get("history"));
    }

    private static MaiwoServer.Answer applyCar(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (!isBuyer(order, user(s, r)) || status(order) != 2) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "当前订单状态不能申请提车", null);
        }
        order.addProperty("receiverName", r.text("receiverName"));
        order.addProperty("receiverId", r.text("receiverId"));
        order.addProperty("receiverPhone", r.text("receiverPhone"));
        order.addProperty("status", 3);
        order.addProperty("status_desc", "待发车");
        addHistory(order, "买方申请提车，提车人：" + r.text("receiverName"));
        return new MaiwoServer.Answer(MaiwoServer.OK, "提车申请已提交", null);
    }

    private static MaiwoServer.Answer delayTime(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        int days = (int) number(r.text("delayDays"));
        if (isBuyer(order, user(s, r)) || status(order) != 4 || days <= 0) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "不能延长收车时间", null);
        }
        long until = order.has("receive_end_time") ? order.get("receive_end_time").getAsLong() : System.currentTimeMillis();
        order.addProperty("receive_end_time", until + days * 24L * 3600 * 1000);
        order.addProperty("delay_days", (order.has("delay_days") ? order.get("delay_days").getAsInt() : 0) + days);
        addHistory(order, "卖方延长收车时间" + days + "天");
        return new MaiwoServer.Answer(MaiwoServer.OK, "收车时间已延长" + days + "天", null);
    }

    /** A buyer's step from one status to the next. */
    private static MaiwoServer.Answer step(MaiwoServer s, MaiwoServer.Request r, boolean bySeller, int from, int to, String desc) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (isBuyer(order, user(s, r)) == bySeller || status(order) != from) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "当前订单状态不能进行此操作", null);
        }
        order.addProperty("status", to);
        addHistory(order, desc);
        return new MaiwoServer.Answer(MaiwoServer.OK, desc, null);
    }

    private static MaiwoServer.Answer cancel(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (!isBuyer(order, user(s, r)) || status(order) > 1 || status(order) < 0) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "卖方已接单，订单不能取消", null);
        }
        order.addProperty("status", -1);
        addHistory(order, "买方取消订单");
        return new MaiwoServer.Answer(MaiwoServer.OK, "订单已取消", null);
    }

    /** bySeller: the seller complains about the buyer (securedTranV2/seller/complain). */
    private static MaiwoServer.Answer complain(MaiwoServer s, MaiwoServer.Request r, boolean bySeller) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (isBuyer(order, user(s, r)) == bySeller) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "不能投诉自己", null);
        }
        if (r.text("reason").isEmpty() || r.files.isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "请填写投诉原因并上传凭证", null);
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", s.nextId(COMPLAINTS));
        complaint.addProperty("orderId", order.get("id").getAsString());
        complaint.addProperty("from", user(s, r));
        complaint.addProperty("bySeller", bySeller);
        complaint.addProperty("type", r.text("type"));
        complaint.addProperty("status", r.text("status"));
        complaint.addProperty("reason", r.text("reason"));
        complaint.addProperty("photos", r.files.size());
        s.table(COMPLAINTS).add(complaint);
        order.addProperty("complained", true);
        addHistory(order, (bySeller ? "卖方" : "买方") + "发起投诉");
        return new MaiwoServer.Answer(MaiwoServer.OK, "投诉已提交", null);
    }

    /**
     * The seller ships the car (status 3 to 4) or edits the shipping of a shipped order: the frame
     * numbers (car_info, one VIN each, by commas), customer pick-up (sendType 0) or logistics (1) with
     * its driver and company. The blank key holds the order id.
     */
    private static MaiwoServer.Answer sendCar(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text(""));
        if (order == null) {
            return notOwn(s, r);
        }
        boolean modify = status(order) == 4;
        if (isBuyer(order, user(s, r)) || status(order) != 3 && !modify) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "当前订单状态不能发车", null);
        }
        if (!r.text("frameNum").isEmpty()) { // the shipping form (OrderActionHelper's confirmation sends the id alone)
            JsonArray vins = new JsonArray();
            for (String vin : r.text("frameNum").split("[,，\\s]+")) {
                if (!vin.isEmpty()) {
                    vins.add(vin);
                }
            }
            order.add("vins", vins);
            order.addProperty("car_info", r.text("frameNum"));
            for (String key : new String[]{"sendType", "driverName", "driverPhone", "logisticsCompany"}) {
                order.addProperty(key, r.text(key));
            }
        }
        order.addProperty("status", 4);
        addHistory(order, modify ? "卖方修改发车信息" : "卖方已发车");
        return new MaiwoServer.Answer(MaiwoServer.OK, modify ? "发车信息已修改" : "发车成功", null);
    }

    /** A reminder (催单) to the other party, kept in the order's timeline. */
    private static MaiwoServer.Answer remind(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        addHistory(order, (isBuyer(order, user(s, r)) ? "买方" : "卖方") + "催单");
        return new MaiwoServer.Answer(MaiwoServer.OK, "已催单", null);
    }

    /**
     * The order form of a quote on the user's find-car request (keys tranSource, '' = the quote id),
     * as CarAndSellInfo: the requested car, the quoted price, the seller, the buyer and the deposit
     * per car of the user's find-car requests.
     */
    private static MaiwoServer.Answer quoteSellInfo(MaiwoServer s, MaiwoServer.Request r) {
        String me = user(s, r);
        JsonObject quote = standingQuote(s, me, r.text(""));
        if (quote == null) {
            return noQuote(me);
        }
        JsonObject findCar = record(s, "findcar", text(quote, "findCarId"));
        JsonObject seller = s.user(text(quote, "sellerId"));
        JsonObject buyer = s.user(me);
        JsonObject info = new JsonObject();
        info.addProperty("catalogname", text(findCar, "catalogname"));
        info.addProperty("car_series_id", text(findCar, "carSeriesId"));
        info.addProperty("new_car_catalog_id", text(findCar, "carCatalogId"));
        info.addProperty("out_look", text(findCar, "outLook"));
        info.addProperty("car_num", (int) number(text(findCar, "carNum")));
        info.addProperty("car_count", (int) number(text(findCar, "carNum")));
        info.addProperty("guide_price", number(text(findCar, "guidePrice")));
        info.addProperty("want_price", number(text(quote, "quotePrice")));
        info.addProperty("buyer_deposit_money", String.valueOf((long) FindCarEndpoints.depositPerCar(s, me)));
        info.addProperty("seller_id", text(seller, "id"));
        info.addProperty("seller_name", text(seller, "real_name"));
        info.addProperty("seller_company", text(seller, "company_name"));
        info.addProperty("seller_mobile", text(seller, "mobile"));
        info.addProperty("buyer_name", text(buyer, "real_name"));
        info.addProperty("buyer_company", text(buyer, "company_name"));
        info.addProperty("buyer_phone", text(buyer, "mobile"));
        info.addProperty("isSelfCarSource", false);
        return new MaiwoServer.Answer(MaiwoServer.OK, "", info);
    }

    /** The answer when the user has no standing quote of that id: sign in first, else not found. */
    private static MaiwoServer.Answer noQuote(String me) {
        return me == null ? new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null)
                : new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "报价不存在", null);
    }

    /**
     * A guaranteed order from a quote the buyer accepts (the form of quoteSellInfo; '' = the car
     * count): answers the new order's id; the find-car request is found (state 5).
     */
    private static MaiwoServer.Answer createFromQuote(MaiwoServer s, MaiwoServer.Request r) {
        String me = user(s, r);
        JsonObject quote = standingQuote(s, me, r.text("quoteId"));
        if (quote == null) {
            return noQuote(me);
        }
        if (!r.text("seller").equals(text(quote, "sellerId"))) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "卖方与报价不符", null);
        }
        JsonObject findCar = record(s, "findcar", text(quote, "findCarId"));
        JsonObject fields = new JsonObject();
        fields.addProperty("quoteId", text(quote, "id"));
        fields.addProperty("findCarId", text(findCar, "id"));
        fields.addProperty("catalogname", text(findCar, "catalogname"));
        fields.addProperty("guide_price", number(text(findCar, "guidePrice")));
        fields.addProperty("out_look", r.text("outLook"));
        fields.addProperty("car_price", number(r.text("carPrice")));
        fields.addProperty("want_price", number(r.text("carPrice")));
        fields.addProperty("trade_money", number(r.text("tradeMoney")));
        fields.addProperty("buyer_deposit_money", number(r.text("buyerDeposit")));
        fields.addProperty("car_num", Math.max(1, (int) number(r.text(""))));
        fields.addProperty("deliverTime", r.text("deliverTime"));
        fields.addProperty("remark", r.text("remark"));
        fields.addProperty("companyName", r.text("companyName"));
        JsonObject order = placeOrder(s, me, text(quote, "sellerId"), fields);
        findCar.addProperty("state", 5);
        return new MaiwoServer.Answer(MaiwoServer.OK, "下单成功", order.get("id").getAsString());
    }

    /** The standing quote of an id on a find-car request of the user that is still finding, or null. */
    private static JsonObject standingQuote(MaiwoServer s, String me, String quoteId) {
        JsonObject quote = me == null ? null : record(s, "quote", quoteId);
        JsonObject findCar = quote == null ? null : record(s, "findcar", text(quote, "findCarId"));
        return findCar != null && me.equals(text(findCar, "userId")) && "0".equals(text(quote, "state"))
                && "3".equals(text(findCar, "state")) ? quote : null;
    }

    /**
     * The buyer's ID card photos on a find-car request (parts idCard_front, idCard_back), read as the
     * identity the user certified: the real name and ID number, and where the photos are kept.
     */
    private static MaiwoServer.Answer recognizeIdCard(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject user = s.user(user(s, r));
        if (user == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        if (!r.files.containsKey("idCard_front") || !r.files.containsKey("idCard_back") || text(user, "id_card_num").isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "身份证识别失败", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("userName", text(user, "real_name"));
        info.addProperty("idCardNum", text(user, "id_card_num"));
        info.addProperty("idCard_front_path", "findcar/" + text(user, "id") + "/idCard_front.jpg");
        info.addProperty("idCard_back_path", "findcar/" + text(user, "id") + "/idCard_back.jpg");
        return new MaiwoServer.Answer(MaiwoServer.OK, "", info);
    }

    /** A complaint about a car source (key carSourceId) or a dealer (key companyId, the dealer's user id). */
    private static MaiwoServer.Answer complainAbout(MaiwoServer s, MaiwoServer.Request r, String key) {
        String me = user(s, r);
        if (me == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        boolean car = "carSourceId".equals(key);
        if (car ? s.carSourceById(r.text(key)) == null : s.user(r.text(key)) == null) {
            return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, car ? "车源已下架或已删除" : "商家不存在", null);
        }
        if (r.text("reason").isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "请输入投诉原因！", null);
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", s.nextId(SOURCE_COMPLAINTS));
        complaint.addProperty("from", me);
        complaint.addProperty(key, r.text(key));
        complaint.addProperty("reason", r.text("reason"));
        complaint.addProperty("add_time", System.currentTimeMillis());
        s.table(SOURCE_COMPLAINTS).add(complaint);
        return new MaiwoServer.Answer(MaiwoServer.OK, "投诉已提交", null);
    }

    /**
     * The order as the pay pages (OrderDetailBean: carOrder, carSource, seller, balances) and the
     * detail page (OrderDetailInfo: flat texts, the other party as trader_*) read it.
     */
    private static MaiwoServer.Answer detail(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        String me = user(s, r);
        JsonObject seller = s.user(text(order, "seller_id"));
        JsonObject other = s.user(text(order, isBuyer(order, me) ? "seller_id" : "buyer_id"));
        JsonObject data = new JsonObject();
        data.addProperty("already_pay", number(text(order, "already_pay")));
        data.addProperty("balance", WalletEndpoints.account(s, me).get("balance").getAsDouble());
        data.addProperty("vipBalance", String.valueOf(number(text(s.user(me), "vip_balance"))));
        data.addProperty("noCarPay", (int) number(text(order, "no_car_pay"))); // the 4S seller's promise fees
        data.addProperty("outTimePay", (int) number(text(order, "out_time_pay")));
        // the red packets and vouchers of the user that this seller's car takes, the car's policy
        List<JsonObject> packets = new ArrayList<>();
        for (JsonObject packet : GroupBuyEndpoints.redPackets(s, me)) {
            if (GroupBuyEndpoints.usable(packet, text(order, "seller_id"), text(order, "car_source_id"),
                    number(text(order, "buyer_deposit_money")))) {
                packets.add(packet);
            }
        }
        data.addProperty("canUseRedPacketCount", packets.size());
        if (!packets.isEmpty()) {
            data.add("redPacket", packets.get(0));
        }
        data.addProperty("canUseRedPacketVoucherCount",
                GroupBuyEndpoints.usableVouchers(s, me, text(order, "seller_id"), text(order, "car_source_id")).size());
        JsonObject car = s.carSourceById(text(order, "car_source_id"));
        JsonObject policy = new JsonObject();
        policy.addProperty("canPayRedPacketMoney", (int) number(car == null ? "" : text(car, "red_packet_money")));
        policy.addProperty("mixPayRedPacketMoney", String.valueOf((int) number(car == null ? "" : text(car, "red_packet_money"))));
        policy.addProperty("red_packet_balance", GroupBuyEndpoints.redPacketBalance(s, me));
        policy.addProperty("depositMoney", car == null ? "" : text(car, "deposit_money"));
        policy.addProperty("depositBalance", (long) WalletEndpoints.account(s, me).get("balance").getAsDouble());
        for (String key : new String[]{"details", "depositDetails", "qrcodeUrl"}) {
            policy.addProperty(key, text(s.table("pay_policy").get(0), key));
        }
        data.add("favoured_policy_detail", policy);
        JsonObject payDesc = new JsonObject();
        payDesc.addProperty("outTimePayDesc", "");
        payDesc.addProperty("noCarPayDesc", "");
        payDesc.addProperty("ownerIdCardDesc", "");
        data.add("payDesc", payDesc);
        JsonObject sellerInfo = new JsonObject();
        sellerInfo.addProperty("id", number(text(seller, "id")));
        sellerInfo.addProperty("company_name", text(seller, "company_name"));
        sellerInfo.addProperty("real_name", text(seller, "real_name"));
        sellerInfo.addProperty("mobile", text(seller, "mobile"));
        sellerInfo.addProperty("is_4s", number(text(seller, "is_4s")));
        sellerInfo.addProperty("pay_permission", number(text(seller, "pay_permission")));
        data.add("seller", sellerInfo);
        JsonObject carSource = new JsonObject();
        carSource.addProperty("id", number(text(order, "car_source_id")));
        carSource.addProperty("catalogname", text(order, "catalogname"));
        carSource.addProperty("guidePrice", number(text(order, "guide_price")));
        carSource.addProperty("wantPrice", number(text(order, "want_price")));
        carSource.addProperty("souceBelong", text(order, "seller_id"));
        data.add("carSource", carSource);
        JsonObject carOrder = new JsonObject();
        carOrder.addProperty("id", number(text(order, "id")));
        carOrder.addProperty("outLook", text(order, "out_look"));
        carOrder.addProperty("carPrice", number(text(order, "car_price")));
        carOrder.addProperty("carNum", number(text(order, "car_num")));
        carOrder.addProperty("tradeMoney", number(text(order, "trade_money")));
        carOrder.addProperty("buyerDepositMoney", number(text(order, "buyer_deposit_money")));
        carOrder.addProperty("sellerDepositMoney", number(text(order, "seller_deposit_money")));
        carOrder.addProperty("buyerId", number(text(order, "buyer_id")));
        carOrder.addProperty("sellerId", number(text(order, "seller_id")));
        carOrder.addProperty("carSourceId", number(text(order, "car_source_id")));
        carOrder.addProperty("status", status(order));
        carOrder.addProperty("payCarTime", deliverTime(order));
        carOrder.addProperty("createTime", number(text(order, "create_time")));
        carOrder.addProperty("remark", text(order, "remark"));
        data.add("carOrder", carOrder);
        // the detail page's flat texts
        for (String[] pair : new String[][]{{"id", "id"}, {"status", "status"}, {"statusExtend", "statusExtend"},
                {"catalogname", "catalogname"}, {"carNum", "car_num"}, {"carPrice", "car_price"},
                {"buyerDepositMoney", "buyer_deposit_money"}, {"sellerDepositMoney", "seller_deposit_money"},
                {"tradeMoney", "trade_money"}, {"trade_money", "trade_money"}, {"out_look", "out_look"},
                {"createTime", "create_time"}, {"updateTime", "update_time"},
                {"remark", "remark"}, {"buyerId", "buyer_id"}, {"sellerId", "seller_id"},
                {"carSourceId", "car_source_id"}, {"guide_price", "guide_price"}, {"pickCarCity", "pickCarCity"},
                {"receiver_name", "receiverName"}, {"receiver_id", "receiverId"}, {"receiver_phone", "receiverPhone"}}) {
            String value = text(order, pair[1]);
            data.addProperty(pair[0], value.isEmpty() && !pair[0].startsWith("receiver") && !"remark".equals(pair[0])
                    && !"pickCarCity".equals(pair[0]) && !"out_look".equals(pair[0]) && !"catalogname".equals(pair[0]) ? "0" : value);
        }
        data.addProperty("payCarTime", String.valueOf(deliverTime(order)));
        data.addProperty("delay_countdown", String.valueOf(Math.max(0, (long) number(text(order, "receive_end_time")) - System.currentTimeMillis())));
        data.addProperty("car_info", text(order, "car_info"));
        data.addProperty("send_name", text(order, "driverName"));
        data.addProperty("send_phone", text(order, "driverPhone"));
        data.addProperty("send_company", text(order, "logisticsCompany"));
        data.addProperty("tailMoney", String.valueOf(number(text(order, "trade_money")) * 10000 - number(text(order, "already_pay"))));
        data.addProperty("vipBalanceOrderTrade", String.valueOf((long) number(text(order, "vip_balance_trade"))));
        data.addProperty("depositBalanceTrade", String.valueOf((long) number(text(order, "deposit_balance_trade"))));
        data.addProperty("buyer_red_packet_money", String.valueOf((long) number(text(order, "buyer_red_packet_money"))));
        data.addProperty("pay_type", text(order, "pay_type"));
        data.addProperty("status_desc", statusDesc(status(order), !isBuyer(order, me)));
        data.addProperty("trader_name", text(other, "real_name"));
        data.addProperty("trader_company", text(other, "company_name"));
        data.addProperty("trader_mobile", text(other, "mobile"));
        data.addProperty("trader_img", text(other, "photo"));
        return new MaiwoServer.Answer(MaiwoServer.OK, "", data);
    }

    /**
     * A payment. Buyer (isSeller false), order unpaid: payType 0 takes the deposit from the VIP
     * balance (useVipBalance) or the wallet (useBalance), which must cover it, and with it the car's
     * deposit per car (押金, useVipBalanceForDeposit / useDepositBalance), the red packet money
     * (useRedPacketMoney) and the vouchers (userRedPacketVoucherId) it names; payType 1 (Alipay) /
     * 2 (WeChat) waits for the payer and answers the text the payment SDK takes. Seller (isSeller
     * true) with pay permission: accepting the order, payType 4.
     */
    private static MaiwoServer.Answer prePay(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        String me = user(s, r);
        int payType = (int) number(r.text("payType"));
        if ("true".equals(r.text("isSeller"))) {
            if (isBuyer(order, me) || status(order) != 1) {
                return new MaiwoServer.Answer(MaiwoServer.FAIL, "当前订单状态不能接单", null);
            }
            double deposit = number(text(order, "seller_deposit_money"));
            int permission = (int) number(text(s.user(me), "pay_permission"));
            if (payType == 4 && (permission == 2 || permission == 3)) {
                deposit = 0; // the platform lets this seller accept without a deposit
            } else if (payType == 0) {
                JsonObject account = WalletEndpoints.account(s, me);
                if (!"true".equals(r.text("useBalance")) || account.get("balance").getAsDouble() < deposit) {
                    return new MaiwoServer.Answer(MaiwoServer.FAIL, "余额不足", null);
                }
                account.addProperty("balance", account.get("balance").getAsDouble() - deposit);
                WalletEndpoints.addConsume(s, me, 0, deposit, "订单" + text(order, "id") + "履约保证金");
            } else if (payType == 1 || payType == 2) {
                payment(s, order, me, payType, deposit, "waiting");
                return new MaiwoServer.Answer(MaiwoServer.OK, "", "out_trade_no=MW" + text(order, "id") + "-S&total_amount=" + (long) deposit);
            } else {
                return new MaiwoServer.Answer(MaiwoServer.FAIL, "请选择支付方式", null);
            }
            order.addProperty("status", 2);
            addHistory(order, "卖方已接单");
            payment(s, order, me, payType, deposit, "paid");
            return new MaiwoServer.Answer(MaiwoServer.OK, "接单成功", null);
        }
        if (!isBuyer(order, me) || status(order) != 0) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "订单已支付或已取消", null);
        }
        double due = Math.max(0, number(text(order, "buyer_deposit_money")) - number(text(order, "already_pay")));
        if (payType == 0) {
            JsonObject user = s.user(me);
            JsonObject account = WalletEndpoints.account(s, me);
            // the car's deposit (押金) per car, from the VIP balance or the wallet as the page chose
            JsonObject car = s.carSourceById(text(order, "car_source_id"));
            double deposit = car == null ? 0 : number(text(car, "deposit_money")) * number(text(order, "car_num"));
            double vipDeposit = "true".equals(r.text("useVipBalanceForDeposit")) ? deposit : 0;
            double walletDeposit = vipDeposit == 0 && "true".equals(r.text("useDepositBalance")) ? deposit : 0;
            double vip = number(text(user, "vip_balance")) - vipDeposit;
            double balance = account.get("balance").getAsDouble() - walletDeposit;
            String refused = vip < 0 || balance < 0 ? "余额不足以支付押金" : unusable(s, order, me, r);
            if (refused != null) {
                return new MaiwoServer.Answer(MaiwoServer.FAIL, refused, null);
            }
            double vipPaid = vipDeposit;
            if ("true".equals(r.text("useVipBalance")) && vip >= due) {
                vipPaid += due;
            } else if ("true".equals(r.text("useBalance")) && balance >= due) {
                account.addProperty("balance", account.get("balance").getAsDouble() - due);
                WalletEndpoints.addConsume(s, me, 0, due, "支付订单" + text(order, "id") + "定金");
            } else if (due > 0) {
                return new MaiwoServer.Answer(MaiwoServer.FAIL, "余额不足", null);
            }
            user.addProperty("vip_balance", number(text(user, "vip_balance")) - vipPaid);
            order.addProperty("vip_balance_trade", vipPaid);
            order.addProperty("deposit_balance_trade", vipDeposit + walletDeposit);
            if (walletDeposit > 0) {
                account.addProperty("balance", account.get("balance").getAsDouble() - walletDeposit);
                WalletEndpoints.addConsume(s, me, 0, walletDeposit, "订单" + text(order, "id") + "押金");
                JsonObject log = new JsonObject();
                log.addProperty("user_id", me);
                log.addProperty("type", 1);
                log.addProperty("changeBalance", String.valueOf(-walletDeposit));
                log.addProperty("orderId", text(order, "id"));
                log.addProperty("catalogname", text(order, "catalogname"));
                log.addProperty("payType", "余额");
                log.addProperty("tradeTime", String.valueOf(System.currentTimeMillis()));
                s.table("deposit_log").add(log);
            }
            useRedPacketAndVouchers(s, order, me, r);
            paid(order, due);
            payment(s, order, me, payType, due, "paid");
            return new MaiwoServer.Answer(MaiwoServer.OK, "支付成功", null);
        }
        if (payType != 1 && payType != 2) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "请选择支付方式", null);
        }
        JsonObject payment = payment(s, order, me, payType, due, "waiting");
        String tradeNo = "MW" + text(order, "id") + "-" + text(payment, "id");
        payment.addProperty("out_trade_no", tradeNo);
        // The Alipay answer is a string built here from the order and payment ids, with no app_id,
        // biz_content or sign. Alipay's app payment takes a server-signed order string, and no
        // call to Alipay is made in this stub.
        if (payType == 1) {
            return new MaiwoServer.Answer(MaiwoServer.OK, "", "out_trade_no=" + tradeNo + "&total_amount=" + (long) due
                    + "&subject=" + text(order, "catalogname"));
        }
        // The WeChat Pay fields reuse the trade number as both prepayid and noncestr, and there is
        // no appid, partnerid or sign. In WeChat Pay, the prepay id comes from its unified-order
        // call and the client's pay request must be signed.
        JsonObject weChat = new JsonObject();
        weChat.addProperty("prepayid", tradeNo);
        weChat.addProperty("noncestr", tradeNo);
        weChat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        weChat.addProperty("package", "Sign=WXPay");
        return new MaiwoServer.Answer(MaiwoServer.OK, "", weChat);
    }

    /** A bank transfer (payType 3): the voucher photo is kept and the payment waits for checking. */
    private static MaiwoServer.Answer freePay(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (!isBuyer(order, user(s, r)) || status(order) != 0) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "订单已支付或已取消", null);
        }
        if (r.files.isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "请上传支付凭证！", null);
        }
        double due = Math.max(0, number(text(order, "buyer_deposit_money")) - number(text(order, "already_pay")));
        JsonObject payment = payment(s, order, user(s, r), (int) number(r.text("payType")), due, "checking");
        payment.addProperty("vouchers", r.files.size());
        addHistory(order, "买方已上传转账凭证，等待审核");
        return new MaiwoServer.Answer(MaiwoServer.OK, "支付凭证已提交，等待审核", null);
    }

    /** Whether the order's payment went through: the order's status says it. */
    private static MaiwoServer.Answer checkPay(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        return status(order) >= 1 ? new MaiwoServer.Answer(MaiwoServer.OK, "支付成功", null)
                : new MaiwoServer.Answer(MaiwoServer.FAIL, "订单未支付", null);
    }

    /** The payer gave up: the waiting payments of the order fail. */
    private static MaiwoServer.Answer payFail(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        for (JsonObject payment : s.table(PAYMENTS)) {
            if (text(payment, "orderId").equals(text(order, "id")) && "waiting".equals(text(payment, "state"))) {
                payment.addProperty("state", "failed");
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", null);
    }

    /** The user's bought orders whose cars were received (status 5 and on), to register owners for. */
    private static MaiwoServer.Answer ownerOrders(MaiwoServer s, MaiwoServer.Request r) {
        if (user(s, r) == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : ordersOf(s, user(s, r), false)) {
            if (status(order) >= 5) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("id").getAsLong());
                row.addProperty("catalogname", text(order, "catalogname"));
                row.addProperty("createTime", text(order, "create_time"));
                found.add(row);
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** The frame numbers (VINs) the seller shipped with the order, less those with an owner already. */
    private static MaiwoServer.Answer orderVins(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        JsonArray vins = new JsonArray();
        if (order.has("vins")) {
            for (JsonElement vin : order.getAsJsonArray("vins")) {
                boolean taken = false;
                for (JsonObject owner : s.table(OWNERS)) {
                    taken |= vin.getAsString().equals(text(owner, "vin"));
                }
                if (!taken) {
                    JsonObject row = new JsonObject();
                    row.addProperty("key", vin.getAsString());
                    row.addProperty("value", vin.getAsString());
                    vins.add(row);
                }
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", vins);
    }

    private static MaiwoServer.Answer addOwner(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        boolean known = false;
        for (JsonElement vin : order.has("vins") ? order.getAsJsonArray("vins") : new JsonArray()) {
            known |= vin.getAsString().equals(r.text("vin"));
        }
        if (!known || r.text("name").isEmpty() || r.text("phone").isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "车主信息不完整", null);
        }
        for (String part : new String[]{"idCard", "vehicleLicense", "vehicleCertificate"}) {
            if (!r.files.containsKey(part)) {
                return new MaiwoServer.Answer(MaiwoServer.FAIL, "请上传证件照片", null);
            }
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("id", s.nextId(OWNERS));
        owner.addProperty("user_id", user(s, r));
        owner.addProperty("orderId", text(order, "id"));
        owner.addProperty("vin", r.text("vin"));
        owner.addProperty("ownerName", r.text("name"));
        owner.addProperty("ownerPhone", r.text("phone"));
        owner.addProperty("catalogname", text(order, "catalogname"));
        owner.addProperty("outLook", text(order, "out_look"));
        owner.addProperty("carPrice", number(text(order, "car_price")));
        owner.addProperty("carSourceId", number(text(order, "car_source_id")));
        owner.addProperty("sellerId", number(text(order, "seller_id")));
        owner.addProperty("sellerName", text(s.user(text(order, "seller_id")), "company_name"));
        owner.addProperty("idCard", "owner/" + owner.get("id").getAsString() + "/idCard.jpg");
        owner.addProperty("vehicleLicense", "owner/" + owner.get("id").getAsString() + "/vehicleLicense.jpg");
        owner.addProperty("vehicleCertificate", "owner/" + owner.get("id").getAsString() + "/vehicleCertificate.jpg");
        owner.addProperty("status", 0);
        s.table(OWNERS).add(owner);
        order.addProperty("carOwnerStatus", "1");
        return new MaiwoServer.Answer(MaiwoServer.OK, "车主信息已提交", null);
    }

    private static MaiwoServer.Answer owners(MaiwoServer s, MaiwoServer.Request r) {
        if (user(s, r) == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject owner : s.table(OWNERS)) {
            if (text(owner, "user_id").equals(user(s, r))) {
                found.add(owner);
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** A subsidy claim of the buyer for an order, with its video. */
    private static MaiwoServer.Answer applySubsidy(MaiwoServer s, MaiwoServer.Request r) {
        JsonObject order = own(s, r, r.text("orderId"));
        if (order == null) {
            return notOwn(s, r);
        }
        if (!isBuyer(order, user(s, r)) || r.files.isEmpty()) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "请上传视频！", null);
        }
        order.addProperty("subsidy_state", "checking");
        addHistory(order, "买方申请补贴");
        return new MaiwoServer.Answer(MaiwoServer.OK, "补贴申请已提交", null);
    }

    /**
     * The order form's car and parties (Net; keys tranSource, '' = the car source id): the car
     * source's values, its seller, the signed-in buyer and the deposit per car.
     */
    private static MaiwoServer.Answer carAndSellInfo(MaiwoServer s, MaiwoServer.Request r) {
        String me = r.userId;
        if (me == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        JsonObject car = s.carSourceById(r.text(""));
        if (car == null) {
            return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "车源已经被抢空！", null);
        }
        JsonObject form = new JsonObject(); // the form this buyer opened, which the order request names no car of
        form.addProperty("buyer", me);
        form.addProperty("carSourceId", text(car, "id"));
        s.table("orderForms").add(form);
        JsonObject seller = s.user(text(car, "souce_belong"));
        JsonObject buyer = s.user(me);
        JsonObject info = new JsonObject();
        info.addProperty("catalogname", text(car, "catalogname"));
        info.addProperty("out_look", text(car, "out_look"));
        info.addProperty("car_num", (int) number(text(car, "car_num")));
        info.addProperty("car_count", (int) number(text(car, "car_num")));
        info.addProperty("guide_price", number(text(car, "guide_price")));
        info.addProperty("want_price", number(text(car, "want_price")));
        info.addProperty("buyer_deposit_money", String.valueOf((long) number(text(car, "buyer_deposit_money"))));
        info.addProperty("serviceCharge", (int) number(text(car, "serviceCharge")));
        info.addProperty("seller_id", text(seller, "id"));
        info.addProperty("seller_name", text(seller, "real_name"));
        info.addProperty("seller_company", text(seller, "company_name"));
        info.addProperty("seller_mobile", text(seller, "mobile"));
        info.addProperty("buyer_name", text(buyer, "real_name"));
        info.addProperty("buyer_company", text(buyer, "company_name"));
        info.addProperty("buyer_phone", text(buyer, "mobile"));
        info.addProperty("isSelfCarSource", me.equals(text(car, "souce_belong")));
        return new MaiwoServer.Answer(MaiwoServer.OK, "", info);
    }

    /**
     * A new guaranteed order of the form (Net): answers the new order's id, which the pay page opens.
     * The car source id and the car count share the blank key, so the key holds the count; the car
     * is that of the last form this buyer opened for the seller.
     */
    private static MaiwoServer.Answer createOrder(MaiwoServer s, MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
        }
        JsonObject car = null;
        for (JsonObject form : s.table("orderForms")) {
            JsonObject opened = s.carSourceById(text(form, "carSourceId"));
            if (r.userId.equals(text(form, "buyer")) && opened != null && r.text("seller").equals(text(opened, "souce_belong"))) {
                car = opened;
            }
        }
        if (car == null || "0".equals(text(car, "is_sell"))) {
            return new MaiwoServer.Answer(MaiwoServer.FAIL, "车源已经被抢空！", null);
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("car_source_id", number(text(car, "id")));
        fields.addProperty("catalogname", text(car, "catalogname"));
        fields.addProperty("out_look", r.text("outLook"));
        fields.addProperty("car_price", number(r.text("carPrice")));
        fields.addProperty("want_price", number(r.text("carPrice")));
        fields.addProperty("trade_money", number(r.text("tradeMoney")));
        fields.addProperty("buyer_deposit_money", number(r.text("buyerDeposit")));
        fields.addProperty("seller_deposit_money", number(text(car, "seller_deposit_money")));
        fields.addProperty("guide_price", number(text(car, "guide_price")));
        fields.addProperty("car_num", Math.max(1, (int) number(r.text(""))));
        fields.addProperty("serviceCharge", number(r.text("serviceCharge")));
        fields.addProperty("deliverTime", r.text("deliverTime"));
        fields.addProperty("remark", r.text("remark"));
        fields.addProperty("companyName", r.text("companyName"));
        fields.addProperty("pickCarCity", r.text("pickCarCity"));
        fields.addProperty("is_forward", r.text("is_forward"));
        JsonObject order = placeOrder(s, r.userId, text(car, "souce_belong"), fields);
        return new MaiwoServer.Answer(MaiwoServer.OK, "下单成功", order.get("id").getAsString());
    }

    /** Why the red packet money or the vouchers a payment names can't be used on the order, else null. */
    private static String unusable(MaiwoServer s, JsonObject order, String me, MaiwoServer.Request r) {
        double money = number(r.text("useRedPacketMoney"));
        JsonObject car = s.carSourceById(text(order, "car_source_id"));
        if (money > 0 && (money > GroupBuyEndpoints.redPacketBalance(s, me)
                || money > number(car == null ? "" : text(car, "red_packet_money")) * number(text(order, "car_num")))) {
            return "红包余额不足";
        }
        List<JsonObject> usable = GroupBuyEndpoints.usableVouchers(s, me, text(order, "seller_id"), text(order, "car_source_id"));
        for (String id : r.text("userRedPacketVoucherId").split(",")) {
            boolean found = id.isEmpty();
            for (JsonObject voucher : usable) {
                found |= id.equals(text(voucher, "id"));
            }
            if (!found) {
                return "抵用券不可用";
            }
        }
        return null;
    }

    /** A paid order takes the red packet money (from the user's red packet balance) and the vouchers it names. */
    private static void useRedPacketAndVouchers(MaiwoServer s, JsonObject order, String me, MaiwoServer.Request r) {
        double money = number(r.text("useRedPacketMoney"));
        if (money > 0) {
            JsonObject log = new JsonObject();
            log.addProperty("user_id", me);
            log.addProperty("title", "订单" + text(order, "id") + "使用红包");
            log.addProperty("money", -money);
            log.addProperty("add_time", System.currentTimeMillis());
            s.table("red_packet_log").add(log);
            order.addProperty("buyer_red_packet_money", money);
        }
        for (JsonObject voucher : s.table("voucher")) {
            if (me.equals(text(voucher, "user_id")) && ("," + r.text("userRedPacketVoucherId") + ",").contains("," + text(voucher, "id") + ",")) {
                voucher.addProperty("used", 1);
            }
        }
        order.addProperty("voucher_ids", r.text("userRedPacketVoucherId"));
    }

    private static void paid(JsonObject order, double amount) {
        order.addProperty("already_pay", number(text(order, "already_pay")) + amount);
        order.addProperty("status", 1);
        addHistory(order, "买方已支付定金" + (long) amount + "元");
    }

    private static JsonObject payment(MaiwoServer s, JsonObject order, String payer, int payType, double amount, String state) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", s.nextId(PAYMENTS));
        payment.addProperty("orderId", text(order, "id"));
        payment.addProperty("payer", payer);
        payment.addProperty("payType", payType);
        payment.addProperty("amount", amount);
        payment.addProperty("state", state);
        s.table(PAYMENTS).add(payment);
        return payment;
    }

    // ---------------------------------------------------------------- helpers

    /** The acting user: the session's, else the device's (MaiwoApiService requests carry no session). */
    private static String user(MaiwoServer s, MaiwoServer.Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    private static List<JsonObject> ordersOf(MaiwoServer s, String userId, boolean sold) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : s.table(ORDERS)) {
            if (text(order, sold ? "seller_id" : "buyer_id").equals(userId)) {
                found.add(order);
            }
        }
        return found;
    }

    private static boolean inTab(JsonObject order, int tab) {
        int status = status(order);
        switch (tab) {
            case 0:
                return true;
            case 6:
                return status >= 5;
            case 7:
                return status < 0;
            case 8:
                return order.has("complained");
            default:
                return status == tab - 1;
        }
    }

    /** The order as a list row of MySellBean (sold) or MyBuyBean: the other party's name, company, phone and photo added. */
    private static JsonObject view(MaiwoServer s, JsonObject order, boolean sold) {
        JsonObject view = order.deepCopy();
        view.remove("history");
        for (String side : new String[]{"buyer", "seller"}) {
            JsonObject user = s.user(text(order, side + "_id"));
            if (user != null) {
                view.addProperty(side + "_name", text(user, "real_name"));
                view.addProperty(side + "_company", text(user, "company_name"));
                view.addProperty(side + "_mobile", text(user, "mobile"));
                view.addProperty(side + "_img", text(user, "photo"));
            }
        }
        view.addProperty("status_desc", statusDesc(status(order), sold));
        return view;
    }

    private static String statusDesc(int status, boolean sold) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待接单";
            case 2:
                return "待提车";
            case 3:
                return "待发车";
            case 4:
                return "待收车";
            case 5:
                return sold ? "待解冻保证金" : "已收车";
            case 7:
                return "交易完成";
            default:
                return "交易取消";
        }
    }

    /** The order of id if the request's user is its buyer or seller. */
    private static JsonObject own(MaiwoServer s, MaiwoServer.Request r, String id) {
        if (user(s, r) == null) {
            return null;
        }
        JsonObject order = order(s, id);
        if (order == null || !(text(order, "buyer_id").equals(user(s, r)) || text(order, "seller_id").equals(user(s, r)))) {
            return null;
        }
        return order;
    }

    private static MaiwoServer.Answer notOwn(MaiwoServer s, MaiwoServer.Request r) {
        return user(s, r) == null ? new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "请先登录", null)
                : new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "订单号不存在", null);
    }

    private static boolean isBuyer(JsonObject order, String userId) {
        return text(order, "buyer_id").equals(userId);
    }

    private static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    private static void addHistory(JsonObject order, String desc) {
        JsonObject entry = new JsonObject();
        entry.addProperty("desc", desc);
        entry.addProperty("time", System.currentTimeMillis());
        order.getAsJsonArray("history").add(entry);
        order.addProperty("update_time", System.currentTimeMillis());
    }

    /** The delivery time the order form gave (deliverTime, y-M-d) in ms, 0 if none. */
    private static long deliverTime(JsonObject order) {
        try {
            return new java.text.SimpleDateFormat("yyyy-M-d").parse(text(order, "deliverTime")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static JsonObject record(MaiwoServer s, String table, String id) {
        for (JsonObject record : s.table(table)) {
            if (text(record, "id").equals(id)) {
                return record;
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
