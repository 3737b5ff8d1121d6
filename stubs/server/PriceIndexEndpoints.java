/*
 * Part of the stand-in for the company's server (see MaiwoServer): the price index.
 * Market quotes are stored records of table "price_quote" (no screen of the app creates one), one per
 * dealt car: catalogname, catalogId, brandId, brandName, lname (brand index letter), seriesId,
 * seriesName, area (东区/南区/西区/北区), shoppingtime (yyyy-MM-dd), nakedprice and guidePrice (万元),
 * cutPrice, tel, pronvincename. Every index is computed from them; subscriptions ("collect"), searches
 * and hot words come from what the app posts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MaiwoServer.FAIL;
import static server.MaiwoServer.NEED_LOGIN;
import static server.MaiwoServer.NOT_FOUND;
import static server.WarehouseEndpoints.array;
import static server.WarehouseEndpoints.number;
import static server.WarehouseEndpoints.ok;
import static server.WarehouseEndpoints.plain;
import static server.MaiwoServer.text;

final class PriceIndexEndpoints {

    /** The period buttons of the trend: code 1, 2, 3 of "days". */
    private static final List<String> PERIODS = Arrays.asList("近7天", "近15天", "近30天");
    private static final int[] PERIOD_DAYS = {7, 15, 30};
    /** The area tabs: code 1 to 4 of "area". */
    private static final List<String> AREAS = Arrays.asList("东区", "南区", "西区", "北区");

    private final MaiwoServer s;

    private PriceIndexEndpoints(MaiwoServer s) {
        this.s = s;
    }

    static void install(MaiwoServer s) {
        PriceIndexEndpoints e = new PriceIndexEndpoints(s);
        // MaiwoApiService (signed)
        s.signed("priceIndex/getHotWords", e::hotWords);
        s.signed("priceIndex/detail", e::trend);
        s.signed("priceIndex/getHeatNumAve", e::modelIndex);
        s.signed("user/user/doCollectBaojia", e::collect);
        s.signed("user/user/doDelCollectBaojia", e::uncollect);
        s.signed("user/pushPriceIndexList", e::collectedIndexes);
        // Net (ApiUrls)
        s.net("app/priceIndex/getPriceIndexList", e::search);
        s.net("app/priceIndex/getCarPriceIndex", e::carPrices);
        s.net("app/priceIndex/getCarPriceSeries", e::series);
        s.net("app/priceIndex/getCarPriceType", e::models);
        s.net("app/priceIndex/getCarPriceDetail", e::latestInArea);
        s.net("app/priceIndex/getCarSourcePriceIndexDetail", e::areaTrend);
    }

    // ---------------------------------------------------------------- direct-customer index (signed)

    /** The words searched most, most first (at most 10). */
    private MaiwoServer.Answer hotWords(MaiwoServer.Request r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject search : s.table("price_search")) {
            counts.merge(text(search, "word"), 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparing(counts::get).reversed());
        JsonArray data = new JsonArray();
        words.stream().limit(10).forEach(data::add);
        return ok("", data);
    }

    /** The quotes of a model over the period (days code 1/2/3) up to its shopping time. */
    private MaiwoServer.Answer trend(MaiwoServer.Request r) {
        String model = r.text("catalogname");
        int period = Math.max(1, Math.min(3, (int) number(r.text("days"))));
        String last = r.text("shoppingtime").isEmpty() ? latestDate(quotes(model)) : day(r.text("shoppingtime"));
        String first = shift(last, 1 - PERIOD_DAYS[period - 1]);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject quote : quotes(model)) {
            String date = day(text(quote, "shoppingtime"));
            if (date.compareTo(first) >= 0 && date.compareTo(last) <= 0) {
                JsonObject point = quote.deepCopy();
                point.addProperty("index", data.size());
                point.addProperty("id", data.size() + 1);
                data.add(point);
            }
        }
        data.sort(Comparator.comparing(q -> day(text(q, "shoppingtime"))));
        JsonObject detail = new JsonObject();
        detail.addProperty("firstDate", first);
        detail.addProperty("lastDate", last);
        detail.addProperty("firstPrice", data.isEmpty() ? 0 : number(text(data.get(0), "nakedprice")));
        detail.addProperty("lastPrice", data.isEmpty() ? 0 : number(text(data.get(data.size() - 1), "nakedprice")));
        String userId = acting(r);
        detail.addProperty("isCollect", userId != null && collected(userId, model) != null ? 1 : 0);
        detail.add("data", array(data));
        JsonArray types = new JsonArray();
        PERIODS.forEach(types::add);
        detail.add("types", types);
        return ok("", detail);
    }

    /** The index of one model: guide, average, newest and suggested price. */
    private MaiwoServer.Answer modelIndex(MaiwoServer.Request r) {
        JsonObject index = index(r.text("catalogname"));
        return index == null ? new MaiwoServer.Answer(NOT_FOUND, "暂无该车型的行情", null) : ok("", index);
    }

    private MaiwoServer.Answer collect(MaiwoServer.Request r) {
        String userId = acting(r);
        if (userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "请先登录", null);
        }
        if (index(r.text("catalogname")) == null) {
            return new MaiwoServer.Answer(NOT_FOUND, "暂无该车型的行情", null);
        }
        if (collected(userId, r.text("catalogname")) != null) {
            return new MaiwoServer.Answer(FAIL, "已收藏", null);
        }
        JsonObject collect = r.params.deepCopy();
        collect.addProperty("id", String.valueOf(s.nextId("price_collect")));
        collect.addProperty("userId", userId);
        collect.addProperty("shoppingtime", latestDate(quotes(r.text("catalogname"))));
        s.table("price_collect").add(collect);
        return ok("收藏成功", null);
    }

    private MaiwoServer.Answer uncollect(MaiwoServer.Request r) {
        String userId = acting(r);
        if (userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "请先登录", null);
        }
        JsonObject collect = collected(userId, r.text("catalogname"));
        if (collect == null) {
            return new MaiwoServer.Answer(NOT_FOUND, "未收藏", null);
        }
        s.table("price_collect").remove(collect);
        return ok("已取消收藏", null);
    }

    /** The indexes of the models a user collected ("id" = the user), newest first. */
    private MaiwoServer.Answer collectedIndexes(MaiwoServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject collect : s.table("price_collect")) {
            if (text(collect, "userId").equals(r.text("id"))) {
                JsonObject index = index(text(collect, "catalogname"));
                if (index != null) {
                    index.addProperty("id", text(collect, "id"));
                    found.add(0, index);
                }
            }
        }
        return ok("", MaiwoServer.page(found, r.text("page")));
    }

    /** The model indexes whose name holds the words searched; each search counts toward the hot words. */
    private MaiwoServer.Answer search(MaiwoServer.Request r) {
        String words = r.text("searchwords").trim();
        if (words.isEmpty()) {
            return new MaiwoServer.Answer(FAIL, "关键字不能为空！", null);
        }
        if ("1".equals(r.text("page"))) {
            JsonObject search = new JsonObject();
            search.addProperty("word", words);
            s.table("price_search").add(search);
        }
        List<JsonObject> found = new ArrayList<>();
        for (String model : models()) {
            if (model.contains(words)) {
                found.add(index(model));
            }
        }
        return ok("", MaiwoServer.page(found, r.text("page")));
    }

    // ---------------------------------------------------------------- second-hand car prices (Net)

    /** Quotes filtered by brand, series, model and area, with the brand and area menus. */
    private MaiwoServer.Answer carPrices(MaiwoServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        List<String> areas = new ArrayList<>();
        for (JsonObject quote : s.table("price_quote")) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandId", text(quote, "brandId"));
            brand.addProperty("brandName", text(quote, "brandName"));
            brand.addProperty("lname", text(quote, "lname"));
            brands.putIfAbsent(text(quote, "brandId"), brand);
            if (!areas.contains(text(quote, "area"))) {
                areas.add(text(quote, "area"));
            }
            if (matches(quote, "brandId", r.text("brandId")) && matches(quote, "seriesId", r.text("seriesId"))
                    && matches(quote, "catalogId", r.text("catalogId")) && matches(quote, "area", r.text("area"))) {
                found.add(price(quote));
            }
        }
        List<JsonObject> brandList = new ArrayList<>(brands.values());
        brandList.sort(Comparator.comparing(b -> text(b, "lname")));
        JsonObject data = new JsonObject();
        JsonArray areaList = new JsonArray();
        areas.forEach(areaList::add);
        data.add("areas", areaList);
        data.add("brandList", array(brandList));
        data.add("twoNetslist", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    private MaiwoServer.Answer series(MaiwoServer.Request r) {
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject quote : s.table("price_quote")) {
            if (text(quote, "brandId").equals(r.text("brandId"))) {
                JsonObject one = new JsonObject();
                one.addProperty("seriesId", (int) number(text(quote, "seriesId")));
                one.addProperty("seriesName", text(quote, "seriesName"));
                series.putIfAbsent(text(quote, "seriesId"), one);
            }
        }
        return ok("", array(new ArrayList<>(series.values())));
    }

    private MaiwoServer.Answer models(MaiwoServer.Request r) {
        Map<String, JsonObject> models = new LinkedHashMap<>();
        for (JsonObject quote : s.table("price_quote")) {
            if (text(quote, "seriesId").equals(r.text("seriesId"))) {
                JsonObject one = new JsonObject();
                one.addProperty("catalogId", text(quote, "catalogId"));
                one.addProperty("catalogname", text(quote, "catalogname"));
                models.putIfAbsent(text(quote, "catalogId"), one);
            }
        }
        return ok("", array(new ArrayList<>(models.values())));
    }

    /** The newest quote of a model in an area (area code 1 to 4). */
    private MaiwoServer.Answer latestInArea(MaiwoServer.Request r) {
        List<JsonObject> found = inArea(r.text("catalogId"), r.text("area"));
        if (found.isEmpty()) {
            return new MaiwoServer.Answer(NOT_FOUND, "暂无该区域的行情", null);
        }
        return ok("", price(found.get(found.size() - 1)));
    }

    /** The quotes of a model in an area over time, with the four area tabs. */
    private MaiwoServer.Answer areaTrend(MaiwoServer.Request r) {
        List<JsonObject> found = inArea(r.text("catalogId"), r.text("area"));
        JsonArray data = new JsonArray();
        for (JsonObject quote : found) {
            JsonObject point = new JsonObject();
            point.addProperty("showPrice", text(quote, "nakedprice"));
            point.addProperty("cutPrice", text(quote, "cutPrice"));
            point.addProperty("area", text(quote, "area"));
            point.addProperty("userName", text(quote, "tel"));
            point.addProperty("shoppingTime", day(text(quote, "shoppingtime")));
            point.addProperty("catalogId", (int) number(text(quote, "catalogId")));
            point.addProperty("guidePrice", number(text(quote, "guidePrice")));
            point.addProperty("catalogname", text(quote, "catalogname"));
            data.add(point);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("firstDate", found.isEmpty() ? "" : day(text(found.get(0), "shoppingtime")));
        detail.addProperty("lastDate", found.isEmpty() ? "" : day(text(found.get(found.size() - 1), "shoppingtime")));
        detail.addProperty("firstPrice", found.isEmpty() ? 0 : number(text(found.get(0), "nakedprice")));
        detail.addProperty("lastPrice", found.isEmpty() ? 0 : number(text(found.get(found.size() - 1), "nakedprice")));
        JsonArray types = new JsonArray();
        AREAS.forEach(types::add);
        detail.add("types", types);
        detail.add("data", data);
        return ok("", detail);
    }

    // ---------------------------------------------------------------- computing

    private List<JsonObject> quotes(String model) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject quote : s.table("price_quote")) {
            if (text(quote, "catalogname").equals(model)) {
                found.add(quote);
            }
        }
        return found;
    }

    private List<String> models() {
        List<String> models = new ArrayList<>();
        for (JsonObject quote : s.table("price_quote")) {
            if (!models.contains(text(quote, "catalogname"))) {
                models.add(text(quote, "catalogname"));
            }
        }
        return models;
    }

    private List<JsonObject> inArea(String catalogId, String areaCode) {
        int code = (int) number(areaCode);
        String area = code >= 1 && code <= 4 ? AREAS.get(code - 1) : areaCode;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject quote : s.table("price_quote")) {
            if (text(quote, "catalogId").equals(catalogId) && text(quote, "area").equals(area)) {
                found.add(quote);
            }
        }
        found.sort(Comparator.comparing(q -> day(text(q, "shoppingtime"))));
        return found;
    }

    /**
     * The index of a model from its quotes: average and newest naked price, guide price, and as
     * suggested price the average of the newest three. Null without quotes.
     */
    private JsonObject index(String model) {
        List<JsonObject> quotes = quotes(model);
        if (quotes.isEmpty()) {
            return null;
        }
        quotes.sort(Comparator.comparing(q -> day(text(q, "shoppingtime"))));
        double sum = 0;
        for (JsonObject quote : quotes) {
            sum += number(text(quote, "nakedprice"));
        }
        double recent = 0;
        List<JsonObject> newest = quotes.subList(Math.max(0, quotes.size() - 3), quotes.size());
        for (JsonObject quote : newest) {
            recent += number(text(quote, "nakedprice"));
        }
        JsonObject last = quotes.get(quotes.size() - 1);
        JsonObject index = new JsonObject();
        index.addProperty("id", model);
        index.addProperty("catalogname", model);
        index.addProperty("guidePrice", text(last, "guidePrice"));
        index.addProperty("aveprice", round(sum / quotes.size()));
        index.addProperty("newPrice", text(last, "nakedprice"));
        index.addProperty("suggestPrice", round(recent / newest.size()));
        index.addProperty("shoppingtime", day(text(last, "shoppingtime")));
        return index;
    }

    private static JsonObject price(JsonObject quote) {
        JsonObject price = new JsonObject();
        price.addProperty("area", text(quote, "area"));
        price.addProperty("catalogId", text(quote, "catalogId"));
        price.addProperty("catalogname", text(quote, "catalogname"));
        price.addProperty("cutPrice", text(quote, "cutPrice"));
        price.addProperty("guidePrice", number(text(quote, "guidePrice")));
        price.addProperty("showPrice", text(quote, "nakedprice"));
        price.addProperty("tel", text(quote, "tel"));
        try {
            price.addProperty("shoppingTime", dayFormat().parse(day(text(quote, "shoppingtime"))).getTime());
        } catch (ParseException e) {
            price.addProperty("shoppingTime", 0);
        }
        return price;
    }

    private JsonObject collected(String userId, String model) {
        for (JsonObject collect : s.table("price_collect")) {
            if (text(collect, "userId").equals(userId) && text(collect, "catalogname").equals(model)) {
                return collect;
            }
        }
        return null;
    }

    /** The user a signed request acts for: its session's, else the device's (see MaiwoServer.deviceUser). */
    private String acting(MaiwoServer.Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    private static boolean matches(JsonObject record, String key, String filter) {
        return filter.isEmpty() || filter.equals(text(record, key));
    }

    private static String latestDate(List<JsonObject> quotes) {
        String latest = "";
        for (JsonObject quote : quotes) {
            String date = day(text(quote, "shoppingtime"));
            if (date.compareTo(latest) > 0) {
                latest = date;
            }
        }
        return latest.isEmpty() ? dayFormat().format(new java.util.Date()) : latest;
    }

    /** The yyyy-MM-dd day of a date or date-time text. */
    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static String shift(String day, int days) {
        try {
            long millis = dayFormat().parse(day).getTime() + days * 86_400_000L;
            return dayFormat().format(new java.util.Date(millis));
        } catch (ParseException e) {
            return day;
        }
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    }

    private static String round(double value) {
        return plain(Math.round(value * 100) / 100.0);
    }
}
