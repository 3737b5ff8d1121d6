/*
 * Stand-in for the company's server, car-source browsing part: car parameters, collecting car
 * sources and following dealers (and their lists), the dealers' list, a dealer's cars on sale,
 * booking a viewing, searching car sources (hot words, model tips, results with their menus' choices),
 * the hot-sale list, the car catalogue (brands, the common brands, series, models), a dealer's shop
 * header and the users who hide their information. Car sources and users live in MaiwoServer's own store; collected car sources
 * are the table "care_car_source" ({user_id, car_source_id}), followed dealers "care_user"
 * ({user_id, care_id}), bookings "book_look_car" ({user_id, name, phone, address,
 * appointment_time}), the words searched "search_word" ({word}); the catalogue is the table
 * "car_type", one record per model ({brand_id, brand_name, brand_letter, series_id, series_name,
 * iway, type_id, type_name, iyear, guide_price}).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.MaiwoServer.Answer;
import server.MaiwoServer.Request;

import static server.MaiwoServer.text;

final class CarSourceEndpoints {

    private CarSourceEndpoints() {
    }

    static void install(MaiwoServer s) {
        s.signed("carSouce/getCarParamsById_v2", r -> carParams(s, r));
        s.signed("user/user/careCarSouce", r -> careCarSource(s, r));
        s.signed("user/user/getUserCareCarSouce_v2", r -> caredCarSources(s, r));
        s.signed("user/user/careUser", r -> careUser(s, r));
        s.signed("user/user/getUserCarePerson", r -> caredUsers(s, r));
        s.net("app/company/getAllCompanyList", r -> companies(s, r));
        s.net("app/carSource/getSellCarList", r -> sellCarList(s, r));
        s.net("app/bookCar/getBookInfo", r -> bookInfo(s, r));
        s.net("app/bookCar/bookLookCar", r -> bookLookCar(s, r));
        s.signed("search/HotSearch", r -> hotSearchWords(s));
        s.signed("search/SearchCarType", r -> searchTips(s, r));
        s.net("app/carSource/searchCarSourceList", r -> searchCarSources(s, r));
        s.signed("search/SearchCarSouce", r -> searchWithChoices(s, r, false));
        s.signed("search/SearchCarSouceBySerial", r -> searchWithChoices(s, r, true));
        s.signed("carSouce/get4sDealerDetails", r -> dealerDetails(s, r));
        s.signed("carSouce/getUserWhoHidePrice", r -> usersWhoHide(s));
        s.net("app/carSource/getSellHotArea", r -> sellHotArea(s, r));
        s.signed("car/getBrands_v2", r -> new Answer(MaiwoServer.OK, "", brands(s)));
        s.signed("car/user/getCommonBrand_v2", r -> commonBrands(s));
        s.signed("car/getSeries_v2", r -> series(s, r));
        s.signed("car/getAllCarType_v3", r -> carTypes(s, r));
    }

    /** A copy of the car with remaining_time: seconds left until its end_time (ms), else 0. */
    static JsonObject withRemainingTime(JsonObject car) {
        JsonObject copy = car.deepCopy();
        long left = (long) (number(text(car, "end_time"), 0) - System.currentTimeMillis()) / 1000;
        copy.addProperty("remaining_time", Math.max(0, left));
        return copy;
    }

    /**
     * A shop's owner as UserInfoV2Bean reads it: the user with the company name under com_name
     * (when the user has none of its own) and the count of cars on sale.
     */
    static JsonObject shopOwner(MaiwoServer s, JsonObject user) {
        JsonObject owner = user.deepCopy();
        if (text(owner, "com_name").isEmpty()) {
            owner.addProperty("com_name", text(user, "company_name"));
        }
        owner.addProperty("user_id", text(user, "id"));
        owner.addProperty("carSouceCount", String.valueOf(onSaleOf(s, text(user, "id")).size()));
        return owner;
    }

    /** Whether the acting user of the request has collected the car source. */
    static boolean cares(MaiwoServer s, Request r, String carId) {
        String userId = acting(s, r);
        return userId != null && find(s.table("care_car_source"), "user_id", userId, "car_source_id", carId) != null;
    }

    /**
     * The user a signed request acts for: its session's, else the device's (MaiwoServer.deviceUser),
     * as the app's Retrofit client sends no session headers.
     */
    private static String acting(MaiwoServer s, Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    private static Answer needLogin() {
        return new Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
    }

    /**
     * The parameter table of a car source, read from its record: one element mapping each category
     * to its groups of name → value.
     */
    private static Answer carParams(MaiwoServer s, Request r) {
        JsonObject car = s.carSourceById(r.text("carSouceId"));
        if (car == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "车源已下架或已删除", null);
        }
        Map<String, String> basic = new LinkedHashMap<>();
        basic.put("品牌", text(car, "car_brand_name"));
        basic.put("车系", text(car, "car_series_name"));
        basic.put("车型", text(car, "catalogname"));
        basic.put("厂商指导价", text(car, "guide_price"));
        Map<String, String> looks = new LinkedHashMap<>();
        looks.put("外观颜色", text(car, "out_look"));
        looks.put("内饰颜色", text(car, "in_look"));
        JsonObject params = new JsonObject();
        params.add("基本参数", groups(basic));
        params.add("外观内饰", groups(looks));
        JsonArray data = new JsonArray();
        data.add(params);
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static JsonArray groups(Map<String, String> values) {
        JsonObject group = new JsonObject();
        for (Map.Entry<String, String> value : values.entrySet()) {
            group.addProperty(value.getKey(), value.getValue().isEmpty() ? "-" : value.getValue());
        }
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** state 1 collects, 0 cancels. */
    private static Answer careCarSource(MaiwoServer s, Request r) {
        String userId = acting(s, r);
        if (userId == null) {
            return needLogin();
        }
        String carId = r.text("carSourceId");
        if (s.carSourceById(carId) == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "车源已下架或已删除", null);
        }
        List<JsonObject> cares = s.table("care_car_source");
        JsonObject care = find(cares, "user_id", userId, "car_source_id", carId);
        if ("1".equals(r.text("state"))) {
            if (care == null) {
                care = new JsonObject();
                care.addProperty("user_id", userId);
                care.addProperty("car_source_id", carId);
                cares.add(care);
            }
            return new Answer(MaiwoServer.OK, "收藏成功", null);
        }
        cares.remove(care);
        return new Answer(MaiwoServer.OK, "已取消收藏", null);
    }

    /** The collected car sources of "id" (the session's user when empty), newest first, as details. */
    private static Answer caredCarSources(MaiwoServer s, Request r) {
        String userId = r.text("id").isEmpty() ? acting(s, r) : r.text("id");
        if (userId == null) {
            return needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> cares = s.table("care_car_source");
        for (int i = cares.size() - 1; i >= 0; i--) {
            JsonObject car = userId.equals(text(cares.get(i), "user_id"))
                    ? s.carSourceById(text(cares.get(i), "car_source_id")) : null;
            if (car != null) {
                JsonObject detail = new JsonObject();
                detail.add("carDetail", withRemainingTime(car));
                detail.add("belong_info", s.user(text(car, "souce_belong")));
                found.add(detail);
            }
        }
        return new Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** state 1 follows the user "userId", 0 stops following. */
    private static Answer careUser(MaiwoServer s, Request r) {
        String userId = acting(s, r);
        if (userId == null) {
            return needLogin();
        }
        String careId = r.text("userId");
        if (s.user(careId) == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "用户不存在", null);
        }
        if (careId.equals(userId)) {
            return new Answer(MaiwoServer.FAIL, "不能自己关注自己！", null);
        }
        List<JsonObject> cares = s.table("care_user");
        JsonObject care = find(cares, "user_id", userId, "care_id", careId);
        if ("1".equals(r.text("state"))) {
            if (care == null) {
                care = new JsonObject();
                care.addProperty("user_id", userId);
                care.addProperty("care_id", careId);
                cares.add(care);
            }
            return new Answer(MaiwoServer.OK, "关注成功", null);
        }
        cares.remove(care);
        return new Answer(MaiwoServer.OK, "已取消关注", null);
    }

    /** The users the session's user follows, newest first, with their counts of cars on sale. */
    private static Answer caredUsers(MaiwoServer s, Request r) {
        String userId = acting(s, r);
        if (userId == null) {
            return needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> cares = s.table("care_user");
        for (int i = cares.size() - 1; i >= 0; i--) {
            JsonObject user = userId.equals(text(cares.get(i), "user_id"))
                    ? s.user(text(cares.get(i), "care_id")) : null;
            if (user != null) {
                String count = String.valueOf(onSaleOf(s, text(user, "id")).size());
                JsonObject info = new JsonObject();
                info.addProperty("id", text(user, "id"));
                info.addProperty("userId", text(user, "id"));
                info.addProperty("real_name", text(user, "real_name"));
                info.addProperty("com_name", text(user, "company_name"));
                info.addProperty("shop_name", text(user, "shop_name"));
                info.addProperty("mobile", text(user, "mobile"));
                info.addProperty("img", text(user, "user_Img"));
                info.addProperty("is_4s", text(user, "is_4s"));
                info.addProperty("carSouceCount", count);
                info.addProperty("carCount", count);
                found.add(info);
            }
        }
        return new Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** Every user with a company, as CompanyAllBean, in the order they joined. */
    private static Answer companies(MaiwoServer s, Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : s.users()) {
            if (text(user, "company_name").isEmpty()) {
                continue;
            }
            JsonObject company = new JsonObject();
            company.addProperty("id", Long.parseLong(text(user, "id")));
            company.addProperty("company_name", text(user, "company_name"));
            company.addProperty("main_brand", text(user, "main_brand"));
            company.addProperty("count", onSaleOf(s, text(user, "id")).size());
            company.addProperty("mentou_img", text(user, "mentou_img"));
            found.add(company);
        }
        JsonObject data = new JsonObject();
        data.add("data", MaiwoServer.page(found, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The cars on sale of "userId", newest first, with their count. */
    private static Answer sellCarList(MaiwoServer s, Request r) {
        List<JsonObject> cars = onSaleOf(s, r.text("userId"));
        java.util.Collections.reverse(cars);
        JsonObject data = new JsonObject();
        data.addProperty("carSourceCount", cars.size());
        data.add("carList", MaiwoServer.page(cars, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The contact of the user's last booking, else the user's own name and phone. */
    private static Answer bookInfo(MaiwoServer s, Request r) {
        if (r.userId == null) {
            return needLogin();
        }
        JsonObject user = s.user(r.userId);
        JsonObject info = new JsonObject();
        info.addProperty("name", text(user, "real_name"));
        info.addProperty("phone", text(user, "mobile"));
        info.addProperty("address", "");
        List<JsonObject> books = s.table("book_look_car");
        for (JsonObject book : books) {
            if (r.userId.equals(text(book, "user_id"))) {
                for (String key : new String[]{"name", "phone", "address"}) {
                    info.addProperty(key, text(book, key));
                }
            }
        }
        return new Answer(MaiwoServer.OK, "", info);
    }

    private static Answer bookLookCar(MaiwoServer s, Request r) {
        if (r.userId == null) {
            return needLogin();
        }
        for (String key : new String[]{"name", "phone", "address", "appointment_time"}) {
            if (r.text(key).isEmpty()) {
                return new Answer(MaiwoServer.FAIL, "预约信息不完整", null);
            }
        }
        JsonObject book = new JsonObject();
        book.addProperty("id", s.nextId("book_look_car"));
        book.addProperty("user_id", r.userId);
        for (String key : new String[]{"name", "phone", "address", "appointment_time"}) {
            book.addProperty(key, r.text(key));
        }
        s.table("book_look_car").add(book);
        return new Answer(MaiwoServer.OK, "预约申请已提交", null);
    }

    /** The ten words searched most often, the most frequent first. */
    private static Answer hotSearchWords(MaiwoServer s) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject searched : s.table("search_word")) {
            counts.merge(text(searched, "word"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray words = new JsonArray();
        for (int i = 0; i < Math.min(10, sorted.size()); i++) {
            words.add(sorted.get(i).getKey());
        }
        return new Answer(MaiwoServer.OK, "", words);
    }

    /** The models of the cars on sale whose name, brand or series holds keyWords, one tip per model. */
    private static Answer searchTips(MaiwoServer s, Request r) {
        Map<String, JsonObject> tips = new LinkedHashMap<>();
        for (JsonObject car : onSaleMatching(s, r.text("keyWords"))) {
            JsonObject tip = new JsonObject();
            tip.addProperty("car_catalog_id", (long) number(text(car, "new_car_catalog_id"), 0));
            tip.addProperty("catalogname", text(car, "catalogname"));
            tip.addProperty("car_brand_id", (long) number(text(car, "car_brand_id"), 0));
            tip.addProperty("car_brand_name", text(car, "car_brand_name"));
            tip.addProperty("car_series_id", (long) number(text(car, "car_series_id"), 0));
            tips.putIfAbsent(text(car, "catalogname"), tip);
        }
        return new Answer(MaiwoServer.OK, "", new ArrayList<>(tips.values()));
    }

    /**
     * The cars on sale matching keyWords, newest first; type 2 keeps the 4S dealers' cars only.
     * Each search word is counted for the hot words.
     */
    private static Answer searchCarSources(MaiwoServer s, Request r) {
        String keyWords = r.text("keyWords");
        if (!keyWords.isEmpty() && "1".equals(r.text("page"))) {
            JsonObject searched = new JsonObject();
            searched.addProperty("word", keyWords);
            s.table("search_word").add(searched);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : onSaleMatching(s, keyWords)) {
            if (!"2".equals(r.text("type")) || "1".equals(text(s.user(text(car, "souce_belong")), "is_4s"))) {
                found.add(0, withRemainingTime(car));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("indexImgUrl", "");
        data.add("carList", MaiwoServer.page(found, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /**
     * The cars on sale of keyWords (or of the series car_series_id), with the choices of the result's
     * menus counted over them (series or models, colours, cities; each but the models led by "全部"),
     * narrowed by the choices sent (car_series_name or new_car_catalog_id, outlook or out_look,
     * cararea) and sorted by order (1 price down, 2 price up, 3 newest update; else newest), paged.
     */
    private static Answer searchWithChoices(MaiwoServer s, Request r, boolean bySerial) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject car : onSaleMatching(s, bySerial ? "" : r.text("keyWords"))) {
            if (!bySerial || text(car, "car_series_id").equals(r.text("car_series_id"))) {
                matching.add(0, car);
            }
        }
        Map<String, JsonObject> models = new LinkedHashMap<>();
        Map<String, Integer> series = new LinkedHashMap<>();
        Map<String, Integer> colors = new LinkedHashMap<>();
        Map<String, Integer> areas = new LinkedHashMap<>();
        List<JsonObject> found = new ArrayList<>();
        String color = bySerial ? r.text("out_look") : r.text("outlook");
        for (JsonObject car : matching) {
            JsonObject model = models.computeIfAbsent(text(car, "new_car_catalog_id"), id -> {
                JsonObject one = new JsonObject();
                one.addProperty("catalogid", id);
                one.addProperty("name", text(car, "catalogname"));
                one.addProperty("guide_price", text(car, "guide_price"));
                one.addProperty("iyear", text(car, "iyear"));
                one.addProperty("count", 0);
                return one;
            });
            model.addProperty("count", model.get("count").getAsInt() + 1);
            series.merge(text(car, "car_series_name"), 1, Integer::sum);
            colors.merge(text(car, "out_look"), 1, Integer::sum);
            for (String city : MediaEndpoints.cities(s, car).keySet()) {
                areas.merge(city, 1, Integer::sum);
            }
            if ((bySerial ? matches(car, "new_car_catalog_id", r.text("new_car_catalog_id")) : matches(car, "car_series_name", r.text("car_series_name")))
                    && matches(car, "out_look", color) && MediaEndpoints.inCities(s, car, r.text("cararea"))) {
                found.add(withRemainingTime(car));
            }
        }
        switch (r.text("order")) {
            case "1":
                found.sort((a, b) -> Double.compare(number(text(b, "want_price"), 0), number(text(a, "want_price"), 0)));
                break;
            case "2":
                found.sort((a, b) -> Double.compare(number(text(a, "want_price"), 0), number(text(b, "want_price"), 0)));
                break;
            case "3":
                found.sort((a, b) -> Double.compare(number(text(b, "update_time"), 0), number(text(a, "update_time"), 0)));
                break;
            default:
        }
        JsonObject data = new JsonObject();
        data.add("catalogname", bySerial ? WarehouseEndpoints.array(new ArrayList<>(models.values())) : choices(series, matching.size()));
        data.add("outlook", choices(colors, matching.size()));
        data.add("cararea", choices(areas, matching.size()));
        data.add("data", MaiwoServer.page(found, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** Menu choices {name, count}: "全部" with the total first. */
    private static JsonArray choices(Map<String, Integer> counts, int total) {
        JsonArray choices = new JsonArray();
        choices.add(choice("全部", total));
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            choices.add(choice(count.getKey(), count.getValue()));
        }
        return choices;
    }

    private static JsonObject choice(String name, int count) {
        JsonObject choice = new JsonObject();
        choice.addProperty("name", name);
        choice.addProperty("count", count);
        return choice;
    }

    /**
     * A dealer's shop header ("id"): the user with its counts of cars on sale and of cars sold (orders
     * received or finished), and whether the acting user follows it.
     */
    private static Answer dealerDetails(MaiwoServer s, Request r) {
        JsonObject user = s.user(r.text("id"));
        if (user == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "用户不存在", null);
        }
        int sold = 0;
        for (JsonObject order : s.table("orders")) {
            sold += r.text("id").equals(text(order, "seller_id")) && number(text(order, "status"), 0) >= 5 ? 1 : 0;
        }
        JsonObject info = shopOwner(s, user);
        info.addProperty("carCount", String.valueOf(sold));
        String me = acting(s, r);
        info.addProperty("is_care", me != null && find(s.table("care_user"), "user_id", me, "care_id", r.text("id")) != null ? "1" : "0");
        return new Answer(MaiwoServer.OK, "", info);
    }

    /** The ids of the users who hide their information (is_hide "1"). */
    private static Answer usersWhoHide(MaiwoServer s) {
        JsonArray ids = new JsonArray();
        for (JsonObject user : s.users()) {
            if ("1".equals(text(user, "is_hide"))) {
                ids.add(text(user, "id"));
            }
        }
        return new Answer(MaiwoServer.OK, "", ids);
    }

    /** The cars on sale matching keyWords, the most sold first (sales_volume), then the newest. */
    private static Answer sellHotArea(MaiwoServer s, Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : onSaleMatching(s, r.text("keyWords"))) {
            found.add(0, withRemainingTime(car));
        }
        found.sort((a, b) -> Double.compare(number(text(b, "sales_volume"), 0), number(text(a, "sales_volume"), 0)));
        JsonObject data = new JsonObject();
        data.addProperty("indexImgUrl", "");
        data.add("carList", MaiwoServer.page(found, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    /** The ten brands of the catalogue with the most car sources on sale, the most first. */
    private static Answer commonBrands(MaiwoServer s) {
        Map<String, Integer> onSale = new java.util.HashMap<>();
        for (JsonObject car : onSaleMatching(s, "")) {
            onSale.merge(text(car, "car_brand_name"), 1, Integer::sum);
        }
        List<JsonObject> brands = brands(s);
        brands.sort((a, b) -> onSale.getOrDefault(text(b, "catalogname"), 0) - onSale.getOrDefault(text(a, "catalogname"), 0));
        return new Answer(MaiwoServer.OK, "", brands.subList(0, Math.min(10, brands.size())));
    }

    /** The stored brands and those of the catalogue, by letter. */
    private static List<JsonObject> brands(MaiwoServer s) {
        Map<String, JsonObject> brands = new java.util.TreeMap<>();
        for (JsonObject brand : s.table(MediaEndpoints.BRANDS)) {
            brands.putIfAbsent(text(brand, "lname") + text(brand, "catalogid"), brand);
        }
        for (JsonObject type : s.table("car_type")) {
            JsonObject brand = new JsonObject();
            brand.addProperty("catalogid", (long) number(text(type, "brand_id"), 0));
            brand.addProperty("fatherid", 0);
            brand.addProperty("catalogname", text(type, "brand_name"));
            brand.addProperty("photo", "");
            brand.addProperty("lname", text(type, "brand_letter"));
            brands.putIfAbsent(text(type, "brand_letter") + text(type, "brand_id"), brand);
        }
        return new ArrayList<>(brands.values());
    }

    /** The series of brandId. */
    private static Answer series(MaiwoServer s, Request r) {
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject type : s.table("car_type")) {
            if (!text(type, "brand_id").equals(r.text("brandId"))) {
                continue;
            }
            JsonObject line = new JsonObject();
            line.addProperty("catalogid", (long) number(text(type, "series_id"), 0));
            line.addProperty("fatherid", (long) number(text(type, "brand_id"), 0));
            line.addProperty("catalogname", text(type, "series_name"));
            line.addProperty("photo", "");
            line.addProperty("lname", text(type, "brand_letter"));
            line.addProperty("iway", text(type, "iway"));
            series.putIfAbsent(text(type, "series_id"), line);
        }
        if (series.isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "暂无数据！", null);
        }
        return new Answer(MaiwoServer.OK, "", new ArrayList<>(series.values()));
    }

    /** The models of seriesId, grouped under their year ("2022款"), newest year first. */
    private static Answer carTypes(MaiwoServer s, Request r) {
        Map<String, JsonArray> years = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject type : s.table("car_type")) {
            if (!text(type, "series_id").equals(r.text("seriesId"))) {
                continue;
            }
            JsonObject model = new JsonObject();
            model.addProperty("catalogid", (long) number(text(type, "type_id"), 0));
            model.addProperty("fatherid", (long) number(text(type, "series_id"), 0));
            model.addProperty("catalogname", text(type, "type_name"));
            model.addProperty("iyear", text(type, "iyear"));
            model.addProperty("guide_price", text(type, "guide_price"));
            model.addProperty("iway", text(type, "iway"));
            years.computeIfAbsent(text(type, "iyear") + "款", k -> new JsonArray()).add(model);
        }
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonArray> year : years.entrySet()) {
            data.add(year.getKey(), year.getValue());
        }
        return new Answer(MaiwoServer.OK, "", data);
    }

    // ---------------------------------------------------------------- store helpers

    /** The cars on sale whose model, brand or series name holds keyWords (all when it is empty). */
    private static List<JsonObject> onSaleMatching(MaiwoServer s, String keyWords) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            String names = text(car, "catalogname") + " " + text(car, "car_brand_name") + " " + text(car, "car_series_name");
            if (onSale(car) && names.contains(keyWords)) {
                found.add(car);
            }
        }
        return found;
    }

    /** The cars of a user that are approved, on sale and not deleted, in the order stored. */
    static List<JsonObject> onSaleOf(MaiwoServer s, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            if (text(car, "souce_belong").equals(userId) && onSale(car)) {
                found.add(car);
            }
        }
        return found;
    }

    static boolean onSale(JsonObject car) {
        return "1".equals(text(car, "is_sell")) && "1".equals(text(car, "is_approve")) && "0".equals(text(car, "is_delete"));
    }

    private static boolean matches(JsonObject record, String key, String filter) {
        return filter.isEmpty() || filter.equals(text(record, key));
    }

    private static JsonObject find(List<JsonObject> records, String key1, String value1, String key2, String value2) {
        for (JsonObject record : records) {
            if (value1.equals(text(record, key1)) && value2.equals(text(record, key2))) {
                return record;
            }
        }
        return null;
    }

    static double number(String text, double fallback) {
        try {
            return text.isEmpty() ? fallback : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
