/*
 * Stand-in for the company's server, publishing part: the media upload of a new car source, the
 * owner's car-source lists by state, putting on / taking off shelf, refreshing, deleting, editing and
 * re-pricing a car source, the store info (name, background and logo), the salesman's dealers, the
 * dealer's consumers and the publish agreements. Car sources live in MaiwoServer's own store
 * (carSources()); uploaded files in the table "upload" ({name, size}); store info on the user.
 * A salesman's dealers are the table "dealer" (MyCustomListBean.DealerListBean fields with
 * salesman_id), the texts a salesman sent them "salesman_sms" ({salesman_id, dealerIds, smsText,
 * add_time}); a dealer's consumers are the users whose "dealer_id" names it. A dealer's cars on sale
 * are listed for picking one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.MaiwoServer.Answer;
import server.MaiwoServer.Request;

import static server.MaiwoServer.text;

final class PublishEndpoints {

    private PublishEndpoints() {
    }

    static void install(MaiwoServer s) {
        s.signed("user/android/uploadCarVideo_v2", r -> uploadMedia(s, r));
        s.signed("carSouce/user/getCarSouceByType", r -> carSourcesByType(s, r));
        s.signed("carSouce/user/updateCarSouceState/is_sell", r -> setState(s, r, "is_sell"));
        s.signed("carSouce/user/updateCarSouceState/update_time", r -> setState(s, r, "update_time"));
        s.signed("carSouce/user/updateCarSouceState/is_delete", r -> setState(s, r, "is_delete"));
        s.signed("carSouce/user/editCarSource", r -> editCarSource(s, r));
        s.signed("carSouce/user/modifyCarSourcePrice", r -> modifyPrice(s, r));
        s.net("app/shop/addOrUpdateShopInfo", r -> shopInfo(s, r));
        s.signed("shopManage/addOrUpdateShopInfo", r -> shopInfo(s, r));
        s.net("app/carSource/getBusinessCarList", r -> businessCars(s, r));
        s.signed("user/getDealerBySalesmanId", r -> dealersOfSalesman(s, r));
        s.signed("user/cfmdSmsBySalesmanId", r -> smsSent(s, r));
        s.signed("user/queryAllConsumers", r -> consumers(s, r));
        s.signed("user/acceptProtocol", r -> acceptProtocol(s, r));
    }

    /** The acting user: the request's session's, else the device's (see MaiwoServer.deviceUser). */
    static String user(MaiwoServer s, Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    private static Answer needLogin() {
        return new Answer(MaiwoServer.NEED_LOGIN, "请先登录", null);
    }

    /** Stores the files; data: the image names under "" (as the client reads them) and the video name. */
    private static Answer uploadMedia(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        if (r.files.isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请选择要上传的文件", null);
        }
        StringBuilder images = new StringBuilder();
        String video = "";
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String name = "carSource/" + user(s, r) + "/" + s.nextId("upload") + "_" + file.getKey();
            JsonObject stored = new JsonObject();
            stored.addProperty("name", name);
            stored.addProperty("size", file.getValue().length);
            s.table("upload").add(stored);
            if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg")) {
                images.append(images.length() == 0 ? "" : ",").append(name);
            } else {
                video = name;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("", images.toString());
        if (!video.isEmpty()) {
            data.addProperty("carVideo", video);
        }
        return new Answer(MaiwoServer.OK, "上传成功", data);
    }

    private static Answer carSourcesByType(MaiwoServer s, Request r) {
        String owner = r.text("id").isEmpty() ? user(s, r) : r.text("id");
        if (owner == null) {
            return needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject car : s.carSources()) {
            if (owner.equals(text(car, "souce_belong")) && "0".equals(text(car, "is_delete"))
                    && matches(car, "is_sell", r.text("is_sell")) && matches(car, "is_approve", r.text("is_approve"))
                    && matches(car, "car_brand_name", r.text("brand"))
                    && matches(car, "source_type", r.text("source_type"))) {
                found.add(car);
            }
        }
        return new Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** The car source of "carId" that the session's user owns, or null. */
    private static JsonObject ownCar(MaiwoServer s, Request r, String id) {
        JsonObject car = s.carSourceById(id);
        return car != null && text(car, "souce_belong").equals(user(s, r)) ? car : null;
    }

    private static Answer setState(MaiwoServer s, Request r, String field) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject car = ownCar(s, r, r.text("carId"));
        if (car == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "车源不存在", null);
        }
        if (r.text("value").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "参数错误", null);
        }
        car.addProperty(field, r.text("value"));
        return new Answer(MaiwoServer.OK, "操作成功", null);
    }

    /** The id comes under the blank key, as ReleaseCarActivity.updateCarSource sends it. */
    private static Answer editCarSource(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject car = ownCar(s, r, r.text(""));
        if (car == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "车源不存在", null);
        }
        for (String key : new String[]{"out_look", "state", "pick_car_citys", "sell_area", "process", "remark",
                "want_price", "member_price", "is_member_merchandise", "discount", "deposit_money"}) {
            if (r.params.has(key)) {
                car.add(key, r.params.get(key));
            }
        }
        car.addProperty("update_time", System.currentTimeMillis());
        return new Answer(MaiwoServer.OK, "修改成功", null);
    }

    private static Answer modifyPrice(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject car = ownCar(s, r, r.text("carId"));
        if (car == null) {
            return new Answer(MaiwoServer.NOT_FOUND, "车源不存在", null);
        }
        car.addProperty("want_price", r.text("want_price"));
        car.addProperty("discount", r.text("discount"));
        return new Answer(MaiwoServer.OK, "改价成功", null);
    }

    private static Answer shopInfo(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonObject user = s.user(user(s, r));
        if (r.text("shop_name").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请输入门店名称", null);
        }
        user.addProperty("shop_name", r.text("shop_name"));
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String name = "shop/" + user(s, r) + "/" + s.nextId("upload") + "_" + file.getKey();
            JsonObject stored = new JsonObject();
            stored.addProperty("name", name);
            stored.addProperty("size", file.getValue().length);
            s.table("upload").add(stored);
            String field = file.getKey().contains("logo") ? "logo_url" : "background_img_url";
            user.addProperty(field, name);
        }
        return new Answer(MaiwoServer.OK, "门店信息已保存", null);
    }

    private static Answer dealersOfSalesman(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        JsonArray dealers = new JsonArray();
        for (JsonObject dealer : s.table("dealer")) {
            if (!r.text("salesmanId").isEmpty() && r.text("salesmanId").equals(text(dealer, "salesman_id"))) {
                dealers.add(dealer);
            }
        }
        JsonObject data = new JsonObject();
        JsonObject salesman = s.user(user(s, r));
        data.addProperty("smsText", "您好，我是您的专属顾问" + text(salesman, "real_name") + "，电话" + text(salesman, "mobile") + "。");
        data.add("dealerList", dealers);
        return new Answer(MaiwoServer.OK, "", data);
    }

    /**
     * Records the text a salesman sent to dealers (dealerIds, comma-separated): each dealer of the
     * salesman is marked as texted and its count of texts goes up; the text is kept in "salesman_sms".
     */
    private static Answer smsSent(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        List<String> ids = java.util.Arrays.asList(r.text("dealerIds").split(","));
        for (JsonObject dealer : s.table("dealer")) {
            if (r.text("salesmanId").equals(text(dealer, "salesman_id")) && ids.contains(text(dealer, "id"))) {
                dealer.addProperty("is_sms", 1);
                dealer.addProperty("sms_qty", dealer.has("sms_qty") ? dealer.get("sms_qty").getAsInt() + 1 : 1);
            }
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("salesman_id", r.text("salesmanId"));
        sms.addProperty("dealerIds", r.text("dealerIds"));
        sms.addProperty("smsText", r.text("smsText"));
        sms.addProperty("add_time", System.currentTimeMillis());
        s.table("salesman_sms").add(sms);
        return new Answer(MaiwoServer.OK, "发送成功", null);
    }

    /** The car sources on sale of the dealer "userId", newest first, a page at a time. */
    private static Answer businessCars(MaiwoServer s, Request r) {
        List<JsonObject> cars = CarSourceEndpoints.onSaleOf(s, r.text("userId"));
        java.util.Collections.reverse(cars);
        JsonObject data = new JsonObject();
        data.addProperty("carSourceCount", cars.size());
        data.add("carList", MaiwoServer.page(cars, r.text("page")));
        return new Answer(MaiwoServer.OK, "", data);
    }

    private static Answer consumers(MaiwoServer s, Request r) {
        String dealer = r.text("id").isEmpty() ? user(s, r) : r.text("id");
        if (dealer == null) {
            return needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : s.users()) {
            if (dealer.equals(text(user, "dealer_id"))) {
                JsonObject simple = new JsonObject();
                simple.addProperty("id", text(user, "id"));
                simple.addProperty("userId", text(user, "id"));
                simple.addProperty("real_name", text(user, "real_name"));
                simple.addProperty("com_name", text(user, "company_name"));
                simple.addProperty("mobile", text(user, "mobile"));
                simple.addProperty("img", text(user, "img"));
                simple.addProperty("is_4s", text(user, "is_4s"));
                found.add(simple);
            }
        }
        return new Answer(MaiwoServer.OK, "", MaiwoServer.page(found, r.text("page")));
    }

    /** protocolType findcar / carsource: the user's is_accept_findcar / is_accept_carsource becomes "1". */
    private static Answer acceptProtocol(MaiwoServer s, Request r) {
        if (user(s, r) == null) {
            return needLogin();
        }
        String type = r.text("protocolType");
        if (type.isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "参数错误", null);
        }
        s.user(user(s, r)).addProperty("is_accept_" + type, "1");
        return new Answer(MaiwoServer.OK, "", null);
    }

    private static boolean matches(JsonObject record, String key, String filter) {
        return filter.isEmpty() || "*".equals(filter) || filter.equals(text(record, key));
    }
}
