/*
 * Stand-in for the company's server, group-buy part: group buys and their deposit orders, red
 * packets and vouchers. Records live in MaiwoServer tables:
 *   group_buy       {id, groupType (1 group buy, 2 happy buy), catalogname, brand, prov, guide_price,
 *                    want_price, separate_price, depositMoney, car_num, numLimit, color (JSON text),
 *                    imgs (JSON text), state, countDown, carSourceId, payDesc, ...}
 *   group_buy_order {id, user_id, groupBuyId, payType, money, carNum, color, type, noCarPay,
 *                    outTimePay, photos, paid (0/1), add_time}; only paid orders count as joined
 *   group_buy_config {rules} ("title*colorHex*message", the rules shown over the list)
 *   red_packet_cdkey {cdkey, money, range_money (the order money it needs), sellerId, carSourceId (the
 *                    cars it is for; absent: any), typeDesc, remark, start_time, end_time, user_id and id
 *                    (set when exchanged)}: once exchanged, one of the user's red packets
 *   voucher_cdkey    {cdkey, money, typeDesc, remark, start_date, end_date (yyyy-MM-dd), sellerId, carSourceId,
 *                    user_id (once exchanged)}
 *   voucher          {id, red_packet_id, user_id, money, typeDesc, remark, start_date, end_date, sellerId,
 *                    carSourceId, used (0/1)}
 *   group_buy_optional {id, depositMoney, contentDetail {id, title, want_price, separate_price, car_num, ...},
 *                    carInfos [{id, groupBuyOptionalId, catalogname, guidePrice, wantPrice, separatePrice, color}],
 *                    belong_info {...}}: an optional group buy, where each buyer picks a model
 *   vip_apply        {id, user_id, add_time}: applications to become a VIP member, for the service staff
 *   red_packet_log   {user_id, title, money (+ got / - used), add_time}; a user's red packet
 *                    balance is the sum of their log amounts
 * Payment: a deposit order stays unpaid; nothing here pays it (a test may set "paid" itself).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.MaiwoServer.FAIL;
import static server.MaiwoServer.NOT_FOUND;
import static server.MaiwoServer.OK;
import static server.WalletEndpoints.needLogin;
import static server.WalletEndpoints.number;
import static server.WalletEndpoints.user;
import static server.MaiwoServer.text;

/**
 * Registers the group-buy, red-packet and voucher handlers on a MaiwoServer when install is
 * called, first seeding one group_buy_config record that the list and listItem read at index 0.
 * Handlers keep all their state in the server's shared JSON tables, so a new order, exchanged code
 * or VIP application is seen by later calls. Joined car counts are summed from paid orders only;
 * since no handler here sets "paid", checkPay answers FAIL and those counts stay at zero until a
 * caller marks an order paid. Red packet balances are summed from red_packet_log entries.
 */
public final class GroupBuyEndpoints {

    private static final int PAGE_SIZE = 10;

    private GroupBuyEndpoints() {
    }

    public static void install(MaiwoServer s) {
        JsonObject config = new JsonObject();
        config.addProperty("rules", "拼团规则*FF6600*成团后按约定时间到店提车\\n未成团定金原路退回");
        s.table("group_buy_config").add(config);

        s.signed("groupBuy/getGroupBuyList", r -> {
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> full = new ArrayList<>(); // the group buys that reached their car count, listed after the others
            Set<String> provs = new LinkedHashSet<>();
            Map<String, List<String>> brandCatalogs = new LinkedHashMap<>();
            Set<String> catalogs = new LinkedHashSet<>();
            for (JsonObject group : s.table("group_buy")) {
                if (!r.text("groupType").equals(text(group, "groupType"))) {
                    continue;
                }
                provs.add(text(group, "prov"));
                brandCatalogs.computeIfAbsent(text(group, "brand"), k -> new ArrayList<>());
                if (!brandCatalogs.get(text(group, "brand")).contains(text(group, "catalogname"))) {
                    brandCatalogs.get(text(group, "brand")).add(text(group, "catalogname"));
                }
                catalogs.add(text(group, "catalogname"));
                String word = r.text("searchWord");
                if (!word.isEmpty() && !(text(group, "catalogname") + text(group, "brand")).contains(word)
                        || !r.text("brand").isEmpty() && !r.text("brand").equals(text(group, "brand"))
                        || !r.text("catalogname").isEmpty() && !r.text("catalogname").equals(text(group, "catalogname"))
                        || !r.text("prov").isEmpty() && !r.text("prov").equals(text(group, "prov"))) {
                    continue;
                }
                (joined(s, group) >= number(text(group, "car_num")) ? full : found).add(listItem(s, group));
            }
            int from = (int) number(r.text("sortVal"));
            int fullFrom = (int) number(r.text("successSortVal"));
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + PAGE_SIZE); i++) {
                page.add(found.get(i));
            }
            int opened = page.size();
            for (int i = fullFrom; i < full.size() && page.size() < PAGE_SIZE; i++) {
                page.add(full.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("sortVal", String.valueOf(from + opened));
            data.addProperty("successSortVal", String.valueOf(fullFrom + page.size() - opened));
            data.addProperty("groupBuyShow", provs.isEmpty() ? 0 : 1);
            data.addProperty("rules", text(s.table("group_buy_config").get(0), "rules"));
            data.add("groupBuyList", page);
            JsonArray provList = new JsonArray();
            provList.add("全国");
            provs.forEach(provList::add);
            data.add("provList", provList);
            JsonArray brandList = new JsonArray();
            brandList.add("全部");
            brandCatalogs.keySet().forEach(brandList::add);
            data.add("brandList", brandList);
            JsonArray cataList = new JsonArray();
            cataList.add("全部");
            catalogs.forEach(cataList::add);
            data.add("cataList", cataList);
            JsonObject map = new JsonObject();
            brandCatalogs.forEach((brand, names) -> {
                JsonArray list = new JsonArray();
                list.add("全部");
                names.forEach(list::add);
                map.add(brand, list);
            });
            data.addProperty("brandCatalogname", map.toString());
            return new MaiwoServer.Answer(OK, "", data);
        });

        s.signed("groupBuy/getGroupBuyContent", r -> {
            JsonObject group = groupBuy(s, r.text("id"));
            if (group == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "团购不存在", null);
            }
            return new MaiwoServer.Answer(OK, "", listItem(s, group));
        });

        s.signed("groupBuy/groupBuyPrePay", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject group = groupBuy(s, r.text("groupBuyId"));
            if (group == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "团购不存在", null);
            }
            int carNum = (int) number(r.text("carNum"));
            if (carNum < 1 || carNum > number(text(group, "car_num")) - joined(s, group)) {
                return new MaiwoServer.Answer(FAIL, "剩余车辆不足", null);
            }
            double money = number(text(group, "depositMoney")) * carNum;
            if (number(r.text("money")) != money) {
                return new MaiwoServer.Answer(FAIL, "定金金额不正确", null);
            }
            if (!"1".equals(r.text("payType")) && !"2".equals(r.text("payType"))) {
                return new MaiwoServer.Answer(FAIL, "请选择支付方式", null);
            }
            JsonObject order = r.params.deepCopy();
            long id = s.nextId("group_buy_order");
            order.addProperty("id", id);
            order.addProperty("user_id", user);
            order.addProperty("photos", r.files.size());
            order.addProperty("paid", 0);
            order.addProperty("add_time", System.currentTimeMillis());
            s.table("group_buy_order").add(order);
            double total = money + number(r.text("noCarPay")) + number(r.text("outTimePay"));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", id);
            if ("1".equals(r.text("payType"))) {
                data.addProperty("prepay", "out_trade_no=" + id + "&total_amount=" + total + "&subject=" + text(group, "catalogname"));
            } else {
                JsonObject prepay = new JsonObject();
                prepay.addProperty("prepayid", "group" + id);
                prepay.addProperty("package", "Sign=WXPay");
                data.add("prepay", prepay);
            }
            return new MaiwoServer.Answer(OK, "", data);
        });

        s.signed("groupBuy/getBuyerGroupBuyDetail", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            // id names the group buy (as the list and the system message pass it): the user's latest order in it
            JsonObject order = null;
            for (JsonObject record : s.table("group_buy_order")) {
                if (r.text("id").equals(text(record, "groupBuyId")) && user.equals(text(record, "user_id"))) {
                    order = record;
                }
            }
            JsonObject group = order == null ? null : groupBuy(s, text(order, "groupBuyId"));
            if (group == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "订单不存在", null);
            }
            int joined = joined(s, group);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", number(text(order, "id")));
            detail.addProperty("groupBuyId", text(group, "id"));
            detail.addProperty("catalogname", text(group, "catalogname"));
            detail.addProperty("logName", text(group, "logName"));
            detail.addProperty("address", text(group, "address"));
            detail.addProperty("price", number(text(group, "want_price")));
            detail.addProperty("guidePrice", number(text(group, "guide_price")));
            detail.addProperty("carNum", (int) number(text(order, "carNum")));
            detail.addProperty("color", text(order, "color"));
            detail.addProperty("money", (int) number(text(order, "money")));
            detail.addProperty("payType", text(order, "payType"));
            detail.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date((long) number(text(order, "add_time")))));
            detail.addProperty("groupBuyCarNum", text(group, "car_num"));
            detail.addProperty("buyerCarNum", joined);
            detail.addProperty("countDown", (long) number(text(group, "countDown")));
            boolean paid = "1".equals(text(order, "paid"));
            detail.addProperty("state", !paid ? 0 : joined >= number(text(group, "car_num")) ? 2 : 1);
            detail.add("userImg", listItem(s, group).get("userPhotos"));
            detail.add("payDesc", group.has("payDesc") ? group.get("payDesc") : new JsonObject());
            return new MaiwoServer.Answer(OK, "", detail);
        });

        s.net("app/vip/applyVip", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            for (JsonObject apply : s.table("vip_apply")) {
                if (r.userId.equals(text(apply, "user_id"))) {
                    return new MaiwoServer.Answer(FAIL, "您已提交过申请，请等待客服联系", null);
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", s.nextId("vip_apply"));
            apply.addProperty("user_id", r.userId);
            apply.addProperty("add_time", System.currentTimeMillis());
            s.table("vip_apply").add(apply);
            return new MaiwoServer.Answer(OK, "申请已提交，客服会尽快联系您", null);
        });

        s.signed("groupBuy/getGroupBuyOptionalContent", r -> {
            JsonObject optional = null;
            for (JsonObject record : s.table("group_buy_optional")) {
                if (r.text("id").equals(text(record, "id"))) {
                    optional = record;
                }
            }
            if (optional == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "团购不存在", null);
            }
            JsonObject detail = optional.deepCopy();
            // the groups buyers started in it (paid "create" orders), with the cars still open
            JsonArray records = new JsonArray();
            int carNum = (int) number(text(optional.getAsJsonObject("contentDetail"), "car_num"));
            for (JsonObject order : s.table("group_buy_order")) {
                if (text(order, "groupBuyId").equals(text(optional, "id")) && "create".equals(text(order, "type"))
                        && "1".equals(text(order, "paid"))) {
                    JsonObject buyer = s.user(text(order, "user_id"));
                    JsonObject record = new JsonObject();
                    record.addProperty("id", number(text(order, "id")));
                    record.addProperty("creator_id", (int) number(text(order, "user_id")));
                    record.addProperty("buyer_car_num", (int) number(text(order, "carNum")));
                    record.addProperty("residue_num", carNum - (int) number(text(order, "carNum")));
                    record.addProperty("state", 1);
                    record.addProperty("group_buy_optional_id", number(text(optional, "id")));
                    record.addProperty("real_name", buyer == null ? "" : text(buyer, "real_name"));
                    records.add(record);
                }
            }
            detail.add("buyRecord", records);
            return new MaiwoServer.Answer(OK, "", detail);
        });

        // my group buys: type 0 those I started ("create" orders), 1 those I joined
        s.signed("groupBuy/getBuyerGroupBuy", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            boolean started = !"1".equals(r.text("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : s.table("group_buy_order")) {
                JsonObject group = groupBuy(s, text(order, "groupBuyId"));
                if (group == null || !user.equals(text(order, "user_id")) || started != "create".equals(text(order, "type"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", number(text(order, "id")));
                item.addProperty("groupBuyId", number(text(group, "id")));
                item.addProperty("groupType", text(group, "groupType"));
                item.addProperty("catalogname", text(group, "catalogname"));
                item.addProperty("logName", text(group, "logName"));
                item.addProperty("color", text(order, "color"));
                item.addProperty("carNum", (int) number(text(order, "carNum")));
                item.addProperty("img", text(group, "index_img"));
                item.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new java.util.Date((long) number(text(order, "add_time")))));
                item.addProperty("state", "1".equals(text(order, "paid")) ? 1 : 0);
                found.add(0, item);
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(found, r.text("page")));
        });

        installRedPackets(s);
        installVouchers(s);

        s.signed("groupBuy/checkPay", r -> {
            JsonObject order = null;
            for (JsonObject record : s.table("group_buy_order")) {
                if (r.text("orderId").equals(text(record, "id"))) {
                    order = record;
                }
            }
            if (order == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "订单不存在", null);
            }
            if (!"1".equals(text(order, "paid"))) {
                return new MaiwoServer.Answer(FAIL, "订单未支付", null);
            }
            return new MaiwoServer.Answer(OK, "支付成功", null);
        });
    }

    /** Red packets: exchange a code, the balance and its log. */
    private static void installRedPackets(MaiwoServer s) {
        s.signed("redPacket/getRedPacket", r -> {
            String user = r.text("userId").isEmpty() ? user(s, r) : r.text("userId");
            if (user == null || s.user(user) == null) {
                return needLogin();
            }
            JsonObject code = code(s, "red_packet_cdkey", r.text("cdkey"));
            if (code == null) {
                return new MaiwoServer.Answer(FAIL, "兑换码不存在", null);
            }
            if (code.has("user_id")) {
                return new MaiwoServer.Answer(FAIL, "兑换码已被使用", null);
            }
            code.addProperty("user_id", user);
            code.addProperty("id", s.nextId("red_packet_cdkey"));
            JsonObject log = new JsonObject();
            log.addProperty("user_id", user);
            log.addProperty("title", "兑换红包");
            log.addProperty("money", text(code, "money"));
            log.addProperty("add_time", System.currentTimeMillis());
            s.table("red_packet_log").add(log);
            return new MaiwoServer.Answer(OK, "兑换成功", null);
        });

        // the payment page's list: the user's red packets, those this order can take first
        s.signed("redPacket/getCanPayUserRedPacketList", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonArray canUse = new JsonArray();
            JsonArray unuse = new JsonArray();
            for (JsonObject packet : redPackets(s, user)) {
                (usable(packet, r.text("sellerId"), r.text("carSourceId"), number(r.text("orderMoney"))) ? canUse : unuse).add(packet);
            }
            JsonObject data = new JsonObject();
            data.add("canUseList", canUse);
            data.add("unuseList", unuse);
            return new MaiwoServer.Answer(OK, "", data);
        });

        // the cars a red packet or voucher (its red_packet_id) can be used on
        s.net("app/redPacket/getCarList", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject packet = packet(s, user, r.text("redPacketId"));
            if (packet == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "红包不存在", null);
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(carsFor(s, packet), r.text("page")));
        });
        s.signed("redPacket/searchCanUseCarSource", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            JsonObject packet = packet(s, user, r.text("redPacketId"));
            if (packet == null) {
                return new MaiwoServer.Answer(NOT_FOUND, "红包不存在", null);
            }
            List<JsonObject> cars = carsFor(s, packet);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject car : cars) {
                if (matches(car, "catalogname", r.text("car_series_name")) && matches(car, "out_look", r.text("outlook"))
                        && matches(car, "car_city", r.text("cararea"))) {
                    found.add(car);
                }
            }
            JsonObject data = new JsonObject();
            data.add("catalogname", counts(cars, "catalogname"));
            data.add("outlook", counts(cars, "out_look"));
            data.add("cararea", counts(cars, "car_city"));
            data.add("data", MaiwoServer.page(found, r.text("page")));
            return new MaiwoServer.Answer(OK, "", data);
        });

        // the payment page's pick: how much red packet money this order can take
        s.net("app/redPacket/selectRedPacket", r -> {
            if (r.userId == null) {
                return needLogin();
            }
            double balance = redPacketBalance(s, r.userId);
            double limit = number(r.text("canPayRedPacketMoney")) * Math.max(1, number(r.text("carNum")));
            JsonObject data = new JsonObject();
            data.addProperty("redPacketBalance", text(money(balance), "v"));
            data.addProperty("canPayRedPacketMoney", text(money(limit), "v"));
            JsonArray options = new JsonArray();
            if (balance > 0 && limit > 0) {
                options.add(balance <= limit ? "全部余额:" + text(money(balance), "v") : text(money(limit), "v"));
            }
            data.add("options", options);
            return new MaiwoServer.Answer(OK, "", data);
        });

        s.net("app/redPacket/getUseLog", r -> {
            String user = user(s, r);
            if (user == null) {
                return needLogin();
            }
            java.util.Calendar from = java.util.Calendar.getInstance();
            from.set(java.util.Calendar.DAY_OF_MONTH, 1);
            from.set(java.util.Calendar.HOUR_OF_DAY, 0);
            from.set(java.util.Calendar.MINUTE, 0);
            from.set(java.util.Calendar.SECOND, 0);
            java.util.Calendar to = (java.util.Calendar) from.clone();
            to.add(java.util.Calendar.MONTH, 1);
            switch (r.text("selectType")) {
                case "1": // last month
                    from.add(java.util.Calendar.MONTH, -1);
                    to.add(java.util.Calendar.MONTH, -1);
                    break;
                case "2": // the last three months
                    from.add(java.util.Calendar.MONTH, -2);
                    break;
                case "3": // this year
                    from.set(java.util.Calendar.MONTH, 0);
                    break;
                case "-1": // all
                    from.setTimeInMillis(0);
                    break;
                default: // 0: this month
                    break;
            }
            double balance = 0;
            double got = 0;
            double used = 0;
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject log : s.table("red_packet_log")) {
                if (!user.equals(text(log, "user_id"))) {
                    continue;
                }
                double money = number(text(log, "money"));
                balance += money;
                if (money >= 0) {
                    got += money;
                } else {
                    used -= money;
                }
                long time = (long) number(text(log, "add_time"));
                if (time >= from.getTimeInMillis() && time < to.getTimeInMillis()) {
                    JsonObject shown = new JsonObject();
                    shown.addProperty("title", text(log, "title"));
                    shown.addProperty("money", text(log, "money"));
                    shown.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(time)));
                    logs.add(0, shown);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("redPacketBalance", text(money(balance), "v"));
            data.addProperty("useRedPacketMoney", text(money(used), "v"));
            data.addProperty("getRedPacketMoney", text(money(got), "v"));
            data.add("redPacketBalanceLogs", MaiwoServer.page(logs, r.text("page")));
            return new MaiwoServer.Answer(OK, "", data);
        });
    }

    /** Vouchers: the user's list by state and exchanging a code for one. */
    private static void installVouchers(MaiwoServer s) {
        s.net("app/voucher/getVoucherList", r -> {
            String user = r.text("userId").isEmpty() ? user(s, r) : r.text("userId");
            if (user == null) {
                return needLogin();
            }
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject voucher : s.table("voucher")) {
                if (!user.equals(text(voucher, "user_id"))) {
                    continue;
                }
                boolean used = "1".equals(text(voucher, "used"));
                boolean expired = !used && text(voucher, "end_date").compareTo(today) < 0;
                String state = used ? "1" : expired ? "2" : "0";
                if (state.equals(r.text("type").isEmpty() ? "0" : r.text("type"))) {
                    found.add(voucher);
                }
            }
            if (r.params.has("carSourceId")) {
                // the payment page's pick: the user's usable vouchers that this seller's car source takes
                JsonObject data = new JsonObject();
                JsonArray canUse = new JsonArray();
                for (JsonObject voucher : found) {
                    if (inScope(voucher, r.text("sellerId"), r.text("carSourceId"))) {
                        canUse.add(voucher);
                    }
                }
                data.add("canUseList", canUse);
                return new MaiwoServer.Answer(OK, "", data);
            }
            return new MaiwoServer.Answer(OK, "", MaiwoServer.page(found, r.text("page")));
        });
        s.net("app/voucher/exchangeVoucher", r -> {
            String user = r.text("userId").isEmpty() ? user(s, r) : r.text("userId");
            if (user == null || s.user(user) == null) {
                return needLogin();
            }
            JsonObject code = code(s, "voucher_cdkey", r.text("cdkey"));
            if (code == null) {
                return new MaiwoServer.Answer(FAIL, "兑换码不存在", null);
            }
            if (code.has("user_id")) {
                return new MaiwoServer.Answer(FAIL, "兑换码已被使用", null);
            }
            code.addProperty("user_id", user);
            JsonObject voucher = code.deepCopy();
            voucher.remove("cdkey");
            int id = s.nextId("voucher");
            voucher.addProperty("id", id);
            voucher.addProperty("red_packet_id", String.valueOf(id));
            voucher.addProperty("used", 0);
            s.table("voucher").add(voucher);
            return new MaiwoServer.Answer(OK, "兑换成功", String.valueOf(id));
        });
    }

    /** The exchange code record of a table with the given code (the last one stored), or null. */
    private static JsonObject code(MaiwoServer s, String table, String cdkey) {
        JsonObject code = null;
        for (JsonObject record : s.table(table)) {
            if (cdkey.equals(text(record, "cdkey"))) {
                code = record;
            }
        }
        return code;
    }

    /** The red packets a user exchanged (red_packet_cdkey records), without their codes. */
    static List<JsonObject> redPackets(MaiwoServer s, String user) {
        List<JsonObject> packets = new ArrayList<>();
        for (JsonObject code : s.table("red_packet_cdkey")) {
            if (user.equals(text(code, "user_id"))) {
                JsonObject packet = code.deepCopy();
                packet.remove("cdkey");
                packets.add(packet);
            }
        }
        return packets;
    }

    /** A red packet an order of orderMoney for a car of sellerId can take: in its scope and at least its range_money. */
    static boolean usable(JsonObject packet, String sellerId, String carSourceId, double orderMoney) {
        return inScope(packet, sellerId, carSourceId) && orderMoney >= number(text(packet, "range_money"));
    }

    /** The user's vouchers that are unused and unexpired and that a car of sellerId takes. */
    static List<JsonObject> usableVouchers(MaiwoServer s, String user, String sellerId, String carSourceId) {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject voucher : s.table("voucher")) {
            if (user.equals(text(voucher, "user_id")) && !"1".equals(text(voucher, "used"))
                    && text(voucher, "end_date").compareTo(today) >= 0 && inScope(voucher, sellerId, carSourceId)) {
                found.add(voucher);
            }
        }
        return found;
    }

    /** A red packet or voucher that names a seller (sellerId) or a car source (carSourceId) is for those only. */
    private static boolean inScope(JsonObject record, String sellerId, String carSourceId) {
        return (text(record, "sellerId").isEmpty() || text(record, "sellerId").equals(sellerId))
                && (text(record, "carSourceId").isEmpty() || text(record, "carSourceId").equals(carSourceId));
    }

    /** The user's voucher of a red_packet_id, else their red packet of that id, else null. */
    private static JsonObject packet(MaiwoServer s, String user, String id) {
        for (JsonObject voucher : s.table("voucher")) {
            if (user.equals(text(voucher, "user_id")) && id.equals(text(voucher, "red_packet_id"))) {
                return voucher;
            }
        }
        for (JsonObject packet : redPackets(s, user)) {
            if (id.equals(text(packet, "id"))) {
                return packet;
            }
        }
        return null;
    }

    /** The cars on sale that a red packet or voucher can be used on, newest first. */
    private static List<JsonObject> carsFor(MaiwoServer s, JsonObject packet) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            if ("1".equals(text(car, "is_sell")) && "1".equals(text(car, "is_approve")) && "0".equals(text(car, "is_delete"))
                    && inScope(packet, text(car, "souce_belong"), text(car, "id"))) {
                cars.add(0, CarSourceEndpoints.withRemainingTime(car));
            }
        }
        return cars;
    }

    private static boolean matches(JsonObject record, String key, String filter) {
        return filter.isEmpty() || "全部".equals(filter) || filter.equals(text(record, key));
    }

    /** The values of a key among the records with how many records have each ({name, count}). */
    private static JsonArray counts(List<JsonObject> records, String key) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        records.forEach(record -> counts.merge(text(record, key), 1, Integer::sum));
        JsonArray array = new JsonArray();
        counts.forEach((name, count) -> {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("count", count);
            array.add(item);
        });
        return array;
    }

    /** The red packet money a user has: the sum of their log amounts. */
    static double redPacketBalance(MaiwoServer s, String user) {
        double balance = 0;
        for (JsonObject log : s.table("red_packet_log")) {
            if (user.equals(text(log, "user_id"))) {
                balance += number(text(log, "money"));
            }
        }
        return balance;
    }

    private static JsonObject money(double value) {
        JsonObject holder = new JsonObject();
        holder.addProperty("v", value);
        return holder;
    }

    private static JsonObject groupBuy(MaiwoServer s, String id) {
        for (JsonObject group : s.table("group_buy")) {
            if (id.equals(text(group, "id"))) {
                return group;
            }
        }
        return null;
    }

    /** Cars taken by paid deposit orders. */
    static int joined(MaiwoServer s, JsonObject group) {
        int cars = 0;
        for (JsonObject order : s.table("group_buy_order")) {
            if (text(group, "id").equals(text(order, "groupBuyId")) && "1".equals(text(order, "paid"))) {
                cars += (int) number(text(order, "carNum"));
            }
        }
        return cars;
    }

    /** A group buy as the list and the detail read it, with the joined count and photos computed. */
    private static JsonObject listItem(MaiwoServer s, JsonObject group) {
        JsonObject item = group.deepCopy();
        item.addProperty("buyer_car_num", String.valueOf(joined(s, group)));
        item.addProperty("car_num", text(group, "car_num"));
        JsonArray photos = new JsonArray();
        for (JsonObject order : s.table("group_buy_order")) {
            if (text(group, "id").equals(text(order, "groupBuyId")) && "1".equals(text(order, "paid"))) {
                JsonObject buyer = s.user(text(order, "user_id"));
                photos.add(buyer == null ? "" : text(buyer, "user_img"));
            }
        }
        item.add("userPhotos", photos);
        item.addProperty("rules", text(s.table("group_buy_config").get(0), "rules"));
        return item;
    }
}
