/*
 * Stand-in for the company's server, part of MaiwoServer: the endpoints of short videos, web pages,
 * chat and maps, and of the area and generic pickers (provinces, cities, districts, pickup sites,
 * brands, company types, colours, car models by price, company names).
 * Reference lists (areas, brands, company types, colours, catalog models) are tables the server
 * holds; every answer is read from the stored tables.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.MaiwoServer.text;

public final class MediaEndpoints {

    /** Brands: catalogid, catalogname, lname (pinyin), photo. */
    public static final String BRANDS = "brand";
    /** Company types: name. */
    public static final String COMPANY_TYPES = "company_type";
    /** Catalog models: car_catalog_id, catalogname, car_brand_id, car_brand_name, car_series_id, guide_price, colors (array). */
    public static final String CATALOGS = "catalog";
    /**
     * Short videos: id, userId, indexUrl, videoUrl, content, counter (likes), likedBy (array of user
     * ids), is_delete (0/1), carSourceId (the car source it shows, if any); the author's realName,
     * comName, userPhoto are filled in when listed.
     */
    public static final String CAR_VIDEOS = "car_video";
    /** Exhibition cars: id, userId, catalogname, color, price, vehicleNumber, dealerName, video (bytes stored). */
    public static final String EXHIBITION_CARS = "exhibition_car";
    /** Areas: catalogid, catalogname, lname, iscity ("1" a city-level province), parentid (0 a province). */
    public static final String AREAS = "area";

    private final MaiwoServer server;

    private MediaEndpoints(MaiwoServer server) {
        this.server = server;
    }

    public static void install(MaiwoServer s) {
        MediaEndpoints e = new MediaEndpoints(s);
        // areas
        s.signed("getAllProvince", e::allProvinces);
        s.signed("getCitiesById", e::citiesOfProvince);
        s.net("app/area/getCityList", e::netCities);
        s.net("app/area/getDistrictList", e::netDistricts);
        s.net("app/area/getCitySiteList", e::citySites);
        // short videos, chat
        s.net("app/carVideo/getCarVideoList", e::carVideos);
        s.net("app/carVideo/deleteCarVideo", e::deleteCarVideo);
        s.net("app/carVideo/getCarVideo", e::carVideo);
        s.net("app/carVideo/getRelatedVideoList", e::relatedVideos);
        s.signed("user/user/getChatUserInfo", e::chatUserInfo);
        s.signed("exhibitionCar/getExhibitionCarList", e::exhibitionCars);
        s.signed("exhibitionCar/uploadExhibitionCarVideo", e::uploadExhibitionCarVideo);
        // generic pickers
        s.signed("company/getAllCompanyType", e::companyTypes);
        s.net("app/car/getCatalogColors", e::catalogColors);
        s.net("app/car/getSourceColors", e::sourceColors);
        s.signed("search/SearchCarBrandByPrice_v2", e::searchCatalogs);
    }

    // ---------------------------------------------------------------- short videos, chat

    /** type 1: the videos userId posted; 3: the videos userId liked. With both counts of userId. */
    private MaiwoServer.Answer carVideos(MaiwoServer.Request request) {
        String userId = request.text("userId").isEmpty() ? request.userId : request.text("userId");
        if (userId == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> liked = new ArrayList<>();
        for (JsonObject video : server.table(CAR_VIDEOS)) {
            if ("1".equals(text(video, "is_delete"))) {
                continue;
            }
            if (userId.equals(text(video, "userId"))) {
                own.add(withAuthor(video));
            }
            JsonElement likedBy = video.get("likedBy");
            if (likedBy != null && likedBy.isJsonArray() && likedBy.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(userId))) {
                liked.add(withAuthor(video));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("ownVideoCount", own.size());
        data.addProperty("likedVideoCount", liked.size());
        data.add("videoList", MaiwoServer.page("3".equals(request.text("type")) ? liked : own, request.text("page")));
        return ok(data);
    }

    private JsonObject withAuthor(JsonObject video) {
        JsonObject copy = video.deepCopy();
        JsonObject author = server.user(text(video, "userId"));
        if (author != null) {
            copy.addProperty("realName", text(author, "real_name"));
            copy.addProperty("comName", text(author, "company_name"));
            copy.addProperty("userPhoto", text(author, "photo"));
        }
        return copy;
    }

    /** Only the author may delete a video. */
    private MaiwoServer.Answer deleteCarVideo(MaiwoServer.Request request) {
        if (request.userId == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        for (JsonObject video : server.table(CAR_VIDEOS)) {
            if (text(video, "id").equals(request.text("carVideoId")) && !"1".equals(text(video, "is_delete"))) {
                if (!request.userId.equals(text(video, "userId"))) {
                    return fail("只能删除自己发布的视频");
                }
                video.addProperty("is_delete", 1);
                return ok(null);
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "视频不存在", null);
    }

    /** One video (carVideoId) that is not deleted, with its author. */
    private MaiwoServer.Answer carVideo(MaiwoServer.Request request) {
        for (JsonObject video : server.table(CAR_VIDEOS)) {
            if (text(video, "id").equals(request.text("carVideoId")) && !"1".equals(text(video, "is_delete"))) {
                return ok(withAuthor(video));
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "视频不存在", null);
    }

    /** The videos of the car source carSourceId that are not deleted, a page at a time. */
    private MaiwoServer.Answer relatedVideos(MaiwoServer.Request request) {
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject video : server.table(CAR_VIDEOS)) {
            if (text(video, "carSourceId").equals(request.text("carSourceId")) && !"1".equals(text(video, "is_delete"))) {
                related.add(withAuthor(video));
            }
        }
        JsonObject data = new JsonObject();
        data.add("videoList", MaiwoServer.page(related, request.text("page")));
        return ok(data);
    }

    /** The acting user's exhibition cars (the session's user, else the device's), a page at a time. */
    private MaiwoServer.Answer exhibitionCars(MaiwoServer.Request request) {
        String userId = request.userId != null ? request.userId : server.deviceUser();
        if (userId == null) {
            return new MaiwoServer.Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject car : server.table(EXHIBITION_CARS)) {
            if (userId.equals(text(car, "userId"))) {
                own.add(car);
            }
        }
        JsonObject data = new JsonObject();
        data.add("exhibitionCarList", MaiwoServer.page(own, request.text("page")));
        return ok(data);
    }

    /** Stores the uploaded video file on the exhibition car exhibitionCarId. */
    private MaiwoServer.Answer uploadExhibitionCarVideo(MaiwoServer.Request request) {
        if (request.files.isEmpty()) {
            return fail("请选择展车视频");
        }
        for (JsonObject car : server.table(EXHIBITION_CARS)) {
            if (text(car, "id").equals(request.text("exhibitionCarId"))) {
                byte[] video = request.files.values().iterator().next();
                car.addProperty("video", java.util.Base64.getEncoder().encodeToString(video));
                return new MaiwoServer.Answer(MaiwoServer.OK, "上传成功", null);
            }
        }
        return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "展车不存在", null);
    }

    /** The chat peer's profile: the stored user of the id. */
    private MaiwoServer.Answer chatUserInfo(MaiwoServer.Request request) {
        JsonObject user = server.user(request.text("id"));
        if (user == null) {
            return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "用户不存在", null);
        }
        return ok(user);
    }

    // ---------------------------------------------------------------- areas

    private MaiwoServer.Answer allProvinces(MaiwoServer.Request request) {
        return ok(areasUnder("0"));
    }

    private MaiwoServer.Answer citiesOfProvince(MaiwoServer.Request request) {
        return ok(areasUnder(request.text("provinceId")));
    }

    private MaiwoServer.Answer netCities(MaiwoServer.Request request) {
        return ok(withProvince(areasUnder(request.text("provinceId"))));
    }

    private MaiwoServer.Answer netDistricts(MaiwoServer.Request request) {
        return ok(withProvince(areasUnder(request.text("cityId"))));
    }

    private List<JsonObject> areasUnder(String parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject area : server.table(AREAS)) {
            if (text(area, "parentid").equals(parentId)) {
                found.add(area);
            }
        }
        return found;
    }

    /** Adds the name of the area's province (for cities and districts: the top of its chain). */
    private JsonArray withProvince(List<JsonObject> areas) {
        JsonArray array = new JsonArray();
        for (JsonObject area : areas) {
            JsonObject copy = area.deepCopy();
            copy.addProperty("province", text(top(area), "catalogname"));
            array.add(copy);
        }
        return array;
    }

    /**
     * The names of the cities a car source is in (the areas of its pick_car_citys ids), each under the
     * name of its province, in the order of the ids.
     */
    static Map<String, String> cities(MaiwoServer s, JsonObject car) {
        MediaEndpoints e = new MediaEndpoints(s);
        Map<String, String> cities = new LinkedHashMap<>();
        for (String id : text(car, "pick_car_citys").split(",")) {
            JsonObject area = e.areaById(id.trim());
            if (area != null) {
                cities.put(text(area, "catalogname"), text(e.top(area), "catalogname"));
            }
        }
        return cities;
    }

    /** Whether a car source is in one of the cities named (comma-separated); none named: any car. */
    static boolean inCities(MaiwoServer s, JsonObject car, String names) {
        if (names.isEmpty()) {
            return true;
        }
        for (String name : names.split(",")) {
            if (cities(s, car).containsKey(name)) {
                return true;
            }
        }
        return false;
    }

    /** The top of an area's chain: its province. */
    private JsonObject top(JsonObject area) {
        JsonObject top = area;
        for (JsonObject parent = areaById(text(top, "parentid")); parent != null; parent = areaById(text(top, "parentid"))) {
            top = parent;
        }
        return top;
    }

    private JsonObject areaById(String id) {
        for (JsonObject area : server.table(AREAS)) {
            if (text(area, "catalogid").equals(id)) {
                return area;
            }
        }
        return null;
    }

    /** The pickup cities of a car source: the names of the city ids in its pick_car_citys (key ''). */
    private MaiwoServer.Answer citySites(MaiwoServer.Request request) {
        JsonObject car = server.carSourceById(request.text(""));
        if (car == null) {
            return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "车源已下架或已删除", null);
        }
        JsonArray cities = new JsonArray();
        for (String id : text(car, "pick_car_citys").split(",")) {
            JsonObject area = areaById(id.trim());
            if (area != null) {
                cities.add(text(area, "catalogname"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("cities", cities);
        return ok(data);
    }

    // ---------------------------------------------------------------- generic pickers

    private MaiwoServer.Answer companyTypes(MaiwoServer.Request request) {
        JsonArray names = new JsonArray();
        for (JsonObject type : server.table(COMPANY_TYPES)) {
            names.add(text(type, "name"));
        }
        return ok(names);
    }

    private MaiwoServer.Answer catalogColors(MaiwoServer.Request request) {
        JsonObject catalog = catalog(request.text("catalogid"));
        return ok(catalog == null ? new JsonArray() : colorsOf(catalog));
    }

    /** The colours of a car source's model (its catalogid). */
    private MaiwoServer.Answer sourceColors(MaiwoServer.Request request) {
        JsonObject car = server.carSourceById(request.text("carSourceId"));
        if (car == null) {
            return new MaiwoServer.Answer(MaiwoServer.NOT_FOUND, "车源已下架或已删除", null);
        }
        JsonObject catalog = catalog(text(car, "catalogid"));
        JsonObject data = new JsonObject();
        data.add("colors", catalog == null ? new JsonArray() : colorsOf(catalog));
        return ok(data);
    }

    /** Models whose name or brand holds the key words, a page at a time. */
    private MaiwoServer.Answer searchCatalogs(MaiwoServer.Request request) {
        String keyWords = request.text("keyWords").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject catalog : server.table(CATALOGS)) {
            String name = text(catalog, "car_brand_name") + " " + text(catalog, "catalogname");
            if (!keyWords.isEmpty() && name.contains(keyWords)) {
                found.add(catalog);
            }
        }
        return ok(MaiwoServer.page(found, request.text("page")));
    }

    private JsonObject catalog(String id) {
        for (JsonObject catalog : server.table(CATALOGS)) {
            if (text(catalog, "car_catalog_id").equals(id)) {
                return catalog;
            }
        }
        return null;
    }

    private static JsonArray colorsOf(JsonObject catalog) {
        JsonElement colors = catalog.get("colors");
        return colors != null && colors.isJsonArray() ? colors.getAsJsonArray() : new JsonArray();
    }

    // ---------------------------------------------------------------- helpers

    private static MaiwoServer.Answer ok(Object data) {
        if (data instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) data) {
                array.add((JsonElement) item);
            }
            data = array;
        }
        return new MaiwoServer.Answer(MaiwoServer.OK, "", data);
    }

    private static MaiwoServer.Answer fail(String msg) {
        return new MaiwoServer.Answer(MaiwoServer.FAIL, msg, null);
    }
}
