/*
 * Stand-in for the company's server, start and account part: the user-protocol status, the splash ad,
 * the home pop-up ad's parameters, the group-buy talk rule, the session check, the mine pages (with the
 * seller's counters), completing and editing the profile, the avatar upload, hiding company info,
 * deleting the account, feedback, and the home tab's car-source list, its filter choices and the page
 * of the cars on sale. Users and car sources live in MaiwoServer's own store; the rest are tables:
 * "app_setting" ({protocol_status}), "splash" ({id, startTime, endTime, indexImg, type, url, mainId}),
 * "activity_params" ({suibian, url, property {type, url, carSouceId}}), "talk_rule" (any record),
 * "home_ad" ({imgUrl, type, url, mainId}), "vip_details" ({indexImgUrl, Android {class, params}}: the
 * banner that the hot-sale and find-car pages show and open; the home list hands it on), "upload"
 * ({name, size}) and "feedback" ({user_id, text, add_time}).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.MaiwoServer.Answer;
import server.MaiwoServer.Request;

import static server.MaiwoServer.text;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void install(MaiwoServer s) {
        JsonObject vipDetails = new JsonObject();
        vipDetails.addProperty("indexImgUrl", "");
        JsonObject android = new JsonObject();
        android.addProperty("class", "VipCenterActivity");
        android.add("params", new JsonObject());
        vipDetails.add("Android", android);
        s.table("vip_details").add(vipDetails);
        // start
        s.net("app/user/getProtocolStatus", r -> protocolStatus(s));
        // the mine tab: the seller's and the buyer's page of the user named by "id"
        s.signed("user/getUserInfo_v2", r -> profile(s, r));
        s.signed("user/getUserInfo_v3", r -> profile(s, r));
        s.net("app/splash/getSplash", r -> splash(s));
        s.signed("activity/getActivityParams", r -> activityParams(s));
        s.signed("groupBuy/getInforMessage", r -> talkRule(s));
        s.signed("user/checkLogin", r -> me(s, r) == null
                ? new Answer(MaiwoServer.FAIL, "登录已过期，请重新登录", null) : new Answer(MaiwoServer.OK, "", null));
        s.net("app/carSource/getCarSourceList", r -> homeCarSources(s, r));
        s.net("app/carSource/getConditions", r -> conditions(s));
        s.page("carOnSale", query -> carsOnSalePage(s));
        // account
        s.signed("user/user/updateUserInfoNew", r -> completeProfile(s, r));
        s.signed("user/user/updateUserInfo", r -> updateProfile(s, r));
        s.signed("upload/user/userImg", r -> uploadPhoto(s, r));
        s.signed("user/hidePersonalInfo", r -> hideCompanyInfo(s, r));
        s.signed("user/logOffAccount", r -> logOff(s, r));
        s.signed("user/user/suggest", r -> feedback(s, r));
    }

    /**
     * The user a signed request acts for: its session's, else (the Retrofit client sends no session
     * headers) the user who signed in last on the device.
     */
    private static String me(MaiwoServer s, Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    /** The stored user of "id" (else the acting user) with the counters of the seller's page, as the mine pages read it. */
    private static Answer profile(MaiwoServer s, Request r) {
        JsonObject user = s.user(r.text("id").isEmpty() ? me(s, r) : r.text("id"));
        return user == null ? new Answer(MaiwoServer.NOT_FOUND, "用户不存在", null) : new Answer(MaiwoServer.OK, "", withCounters(s, user));
    }

    /**
     * A copy of the user with the seller's counters made from the records: standing quotes, collected
     * car sources, followed users, find-car requests, subscribed price indexes, the orders sold (all,
     * waiting for the seller, to ship, cancelled; the trade money of those received or finished) and
     * the car sources on sale, in review and off shelf.
     */
    private static JsonObject withCounters(MaiwoServer s, JsonObject user) {
        String id = text(user, "id");
        List<JsonObject> sold = new ArrayList<>();
        double money = 0;
        for (JsonObject order : s.table("orders")) {
            if (id.equals(text(order, "seller_id"))) {
                sold.add(order);
                money += status(order) >= 5 ? number(text(order, "trade_money"), 0) : 0;
            }
        }
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            if (id.equals(text(car, "souce_belong")) && "0".equals(text(car, "is_delete"))) {
                cars.add(car);
            }
        }
        JsonObject info = user.deepCopy();
        info.addProperty("baojia", count(s.table("quote"), q -> id.equals(text(q, "sellerId")) && "0".equals(text(q, "state"))));
        info.addProperty("collect", count(s.table("care_car_source"), c -> id.equals(text(c, "user_id"))));
        info.addProperty("care", count(s.table("care_user"), c -> id.equals(text(c, "user_id"))));
        info.addProperty("findCarNum", count(s.table("findcar"), f -> id.equals(text(f, "userId"))));
        info.addProperty("baojiaCount", count(s.table("price_collect"), c -> id.equals(text(c, "userId"))));
        info.addProperty("totalOrder", sold.size());
        info.addProperty("waitPay", count(sold, o -> status(o) == 1));
        info.addProperty("sendCar", count(sold, o -> status(o) == 3));
        info.addProperty("cancelOrder", count(sold, o -> status(o) < 0));
        info.addProperty("totalMoney", WarehouseEndpoints.plain(money));
        info.addProperty("onSale", count(cars, CarSourceEndpoints::onSale));
        info.addProperty("approve", count(cars, c -> "0".equals(text(c, "is_approve"))));
        info.addProperty("notOnSale", count(cars, c -> "1".equals(text(c, "is_approve")) && "0".equals(text(c, "is_sell"))));
        return info;
    }

    private static int count(List<JsonObject> records, java.util.function.Predicate<JsonObject> counted) {
        return (int) records.stream().filter(counted).count();
    }

    private static int status(JsonObject order) {
        return (int) number(text(order, "status"), 0);
    }

    private static Answer needLogin() {
        return new Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
    }

    // ---------------------------------------------------------------- start

    /** "1" (the agreement box shows) unless a stored setting says otherwise. */
    private static Answer protocolStatus(MaiwoServer s) {
        List<JsonObject> settings = s.table("app_setting");
        JsonObject data = new JsonObject();
        data.addProperty("status", settings.isEmpty() ? "1" : text(settings.get(settings.size() - 1), "protocol_status"));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The newest stored splash ad whose time window holds now; none gives an empty flashScreen. */
    private static Answer splash(MaiwoServer s) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        String now = format.format(new Date());
        JsonObject data = new JsonObject();
        List<JsonObject> ads = s.table("splash");
        for (int i = ads.size() - 1; i >= 0; i--) {
            JsonObject ad = ads.get(i);
            if (text(ad, "startTime").compareTo(now) < 0 && text(ad, "endTime").compareTo(now) > 0) {
                data.add("flashScreen", ad);
                break;
            }
        }
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The newest stored pop-up parameters as {params: ...}; none: suibian 0 (no pop-up). */
    private static Answer activityParams(MaiwoServer s) {
        List<JsonObject> stored = s.table("activity_params");
        JsonObject params = stored.isEmpty() ? new JsonObject() : stored.get(stored.size() - 1).deepCopy();
        if (!params.has("suibian")) {
            params.addProperty("suibian", 0);
        }
        JsonObject data = new JsonObject();
        data.add("params", params);
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static Answer talkRule(MaiwoServer s) {
        List<JsonObject> rules = s.table("talk_rule");
        return new Answer(MaiwoServer.OK, "", rules.isEmpty() ? new JsonObject() : rules.get(rules.size() - 1));
    }

    /**
     * The home tab (and the latest and 4S lists): stored ads, the entry links (the cars on sale: the
     * address of their page), and the car sources on sale that match city (names, comma-separated),
     * keyWords (model or brand), brand, the price range in 万 (a max of 100 or more is no upper limit)
     * and type (2: of 4S dealers only), sorted by sortType (0 newest first, 1/2 price up/down, 3/4
     * sales down/up), paged.
     */
    private static Answer homeCarSources(MaiwoServer s, Request r) {
        double min = number(r.text("minPrice"), 0);
        double max = number(r.text("maxPrice"), 100);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            if (!CarSourceEndpoints.onSale(car) || !MediaEndpoints.inCities(s, car, r.text("city"))
                    || !matches(car, "car_brand_name", r.text("brand"))
                    || "2".equals(r.text("type")) && !"1".equals(text(s.user(text(car, "souce_belong")), "is_4s"))) {
                continue;
            }
            String keyWords = r.text("keyWords");
            if (!keyWords.isEmpty() && !(text(car, "catalogname") + " " + text(car, "car_brand_name")).contains(keyWords)) {
                continue;
            }
            double price = number(text(car, "want_price"), 0);
            if (price < min || (max < 100 && price > max)) {
                continue;
            }
            found.add(car);
        }
        Comparator<JsonObject> order;
        switch ((int) number(r.text("sortType"), 0)) {
            case 1:
                order = Comparator.comparingDouble(c -> number(text(c, "want_price"), 0));
                break;
            case 2:
                order = Comparator.comparingDouble((JsonObject c) -> number(text(c, "want_price"), 0)).reversed();
                break;
            case 3:
                order = Comparator.comparingDouble((JsonObject c) -> number(text(c, "sales_volume"), 0)).reversed();
                break;
            case 4:
                order = Comparator.comparingDouble(c -> number(text(c, "sales_volume"), 0));
                break;
            default:
                order = Comparator.comparingDouble((JsonObject c) -> number(text(c, "add_time"), 0)).reversed();
        }
        found.sort(order);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject car : found) {
            JsonObject row = new JsonObject();
            row.addProperty("id", (int) number(text(car, "id"), 0));
            row.addProperty("catalogname", text(car, "catalogname"));
            row.addProperty("state", (int) number(text(car, "state"), 2));
            row.addProperty("want_price", text(car, "want_price"));
            row.addProperty("guide_price", text(car, "guide_price"));
            row.addProperty("index_img", text(car, "index_img"));
            row.addProperty("source_type", (int) number(text(car, "source_type"), 0));
            row.addProperty("company_name", text(s.user(text(car, "souce_belong")), "company_name"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        JsonArray ads = new JsonArray();
        for (JsonObject ad : s.table("home_ad")) {
            ads.add(ad);
        }
        data.add("adIndex", ads);
        JsonObject means = new JsonObject();
        means.addProperty("carOnSale", s.baseUrl() + "carOnSale");
        data.add("indexMeans", means);
        data.add("hnVipDetails", s.table("vip_details").get(0));
        data.add("carList", MaiwoServer.page(rows, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /**
     * The home tabs' choices, from the car sources on sale: their brands, the price ranges of 10万
     * they fall in (from 90万 on: no upper limit), and their cities under their provinces; the first
     * province ("不限") filters nothing and the first city of a province (its own name) takes all of it.
     */
    private static Answer conditions(MaiwoServer s) {
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        java.util.TreeMap<Integer, JsonObject> prices = new java.util.TreeMap<>();
        Map<String, List<String>> cities = new LinkedHashMap<>();
        cities.put("不限", new ArrayList<>());
        for (JsonObject car : s.carSources()) {
            if (!CarSourceEndpoints.onSale(car)) {
                continue;
            }
            JsonObject brand = new JsonObject();
            brand.addProperty("catalogid", (long) number(text(car, "car_brand_id"), 0));
            brand.addProperty("catalogname", text(car, "car_brand_name"));
            brands.putIfAbsent(text(car, "car_brand_name"), brand);
            int low = (int) Math.min(90, Math.floor(number(text(car, "want_price"), 0) / 10) * 10);
            JsonObject range = new JsonObject();
            range.addProperty("minPrice", String.valueOf(low));
            range.addProperty("maxPrice", String.valueOf(low + 10));
            JsonObject price = new JsonObject();
            price.addProperty("area", low == 0 ? "10万以内" : low == 90 ? "90万以上" : low + "-" + (low + 10) + "万");
            price.add("areaValue", range);
            prices.put(low, price);
            for (Map.Entry<String, String> city : MediaEndpoints.cities(s, car).entrySet()) {
                List<String> names = cities.computeIfAbsent(city.getValue(), p -> new ArrayList<>(java.util.Collections.singletonList(p)));
                if (!names.subList(1, names.size()).contains(city.getKey())) {
                    names.add(city.getKey());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("brandList", WarehouseEndpoints.array(new ArrayList<>(brands.values())));
        data.add("priceList", WarehouseEndpoints.array(new ArrayList<>(prices.values())));
        data.add("cityList", new com.google.gson.Gson().toJsonTree(cities));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The page the home tab's "cars on sale" entry opens: the car sources on sale, newest first. */
    private static String carsOnSalePage(MaiwoServer s) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>在售车源</title></head><body><ul>");
        List<JsonObject> cars = new ArrayList<>(s.carSources());
        java.util.Collections.reverse(cars);
        for (JsonObject car : cars) {
            if (CarSourceEndpoints.onSale(car)) {
                page.append("<li>").append(html(text(car, "catalogname"))).append(" ").append(html(text(car, "out_look")))
                        .append(" ").append(html(text(car, "want_price"))).append("万</li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- account

    /** The registration profile: names and city are required; type and salesmanId are stored under the user's own names. */
    private static Answer completeProfile(MaiwoServer s, Request r) {
        JsonObject user = s.user(me(s, r));
        if (user == null) {
            return needLogin();
        }
        if (r.text("real_name").isEmpty() || r.text("company_name").isEmpty() || r.text("city_name").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请填写姓名、公司和城市", null);
        }
        for (String key : new String[]{"real_name", "company_name", "city_name", "register_reference", "main_brand", "user_prov"}) {
            user.addProperty(key, r.text(key));
        }
        user.addProperty("company_type", r.text("type"));
        if (!r.text("salesmanId").isEmpty()) {
            user.addProperty("salesman_id", (int) number(r.text("salesmanId"), 0));
        }
        return new Answer(MaiwoServer.OK, "信息完善成功", null);
    }

    /**
     * Sets the fields that the profile page sends (address, introduction, name); an empty value leaves
     * its field as it was. Balances and certification change only through their own calls.
     */
    private static Answer updateProfile(MaiwoServer s, Request r) {
        JsonObject user = s.user(me(s, r));
        if (user == null) {
            return needLogin();
        }
        for (String key : new String[]{"user_address", "introduce", "name"}) {
            if (!r.text(key).isEmpty()) {
                user.addProperty(key, r.text(key));
            }
        }
        return new Answer(MaiwoServer.OK, "修改成功", null);
    }

    /** Stores the uploaded photo and makes it the user's; answers its path. */
    private static Answer uploadPhoto(MaiwoServer s, Request r) {
        JsonObject user = s.user(me(s, r));
        if (user == null) {
            return needLogin();
        }
        if (r.files.isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请选择图片", null);
        }
        String path = "upload/user/" + me(s, r) + "/" + s.nextId("upload") + ".jpg";
        JsonObject upload = new JsonObject();
        upload.addProperty("name", path);
        upload.addProperty("size", r.files.values().iterator().next().length);
        s.table("upload").add(upload);
        user.addProperty("photo", path);
        return new Answer(MaiwoServer.OK, "上传成功", path);
    }

    private static Answer hideCompanyInfo(MaiwoServer s, Request r) {
        JsonObject user = s.user(me(s, r));
        if (user == null) {
            return needLogin();
        }
        user.addProperty("is_hide", r.text("isHide"));
        return new Answer(MaiwoServer.OK, "1".equals(r.text("isHide")) ? "已隐藏公司信息" : "已显示公司信息", null);
    }

    /** Removes the user and ends its sessions. */
    private static Answer logOff(MaiwoServer s, Request r) {
        if (s.user(me(s, r)) == null) {
            return needLogin();
        }
        String userId = me(s, r);
        s.endSessions(userId);
        s.users().remove(s.user(userId));
        return new Answer(MaiwoServer.OK, "账号已注销", null);
    }

    private static Answer feedback(MaiwoServer s, Request r) {
        String userId = me(s, r);
        if (userId == null) {
            return needLogin();
        }
        if (r.text("text").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请输入反馈内容", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("text", r.text("text"));
        row.addProperty("add_time", System.currentTimeMillis());
        s.table("feedback").add(row);
        return new Answer(MaiwoServer.OK, "感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- helpers

    private static boolean matches(JsonObject record, String key, String filter) {
        return filter.isEmpty() || "*".equals(filter) || filter.equals(text(record, key));
    }

    private static double number(String text, double fallback) {
        try {
            return text.isEmpty() ? fallback : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
