/*
 * Part of the stand-in for the company's server (see MaiwoServer): warehouses, storage applications,
 * storage financing, my warehouse (verify / pick-up / depart records) and my cars in stock.
 * Warehouses are stored records of table "warehouse" (no screen of the app creates one): warehouseId,
 * warehouseName, address, proId, proName, proLname (index letter), superviseFee, services, dimension
 * (latitude), longitude, freeNum (free slots), managerMobile. Everything else is what the app posts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MaiwoServer.FAIL;
import static server.MaiwoServer.NEED_LOGIN;
import static server.MaiwoServer.NOT_FOUND;
import static server.MaiwoServer.OK;
import static server.MaiwoServer.text;

final class WarehouseEndpoints {

    private static final int PAGE_SIZE = 10;
    /** Storage application states as the history tabs ask for them: 0 pending, 1 passed, 2 rejected. */
    private static final String[] FUND_STATES = {"审核中", "已放款", "已驳回"};

    private final MaiwoServer s;

    private WarehouseEndpoints(MaiwoServer s) {
        this.s = s;
    }

    static void install(MaiwoServer s) {
        WarehouseEndpoints e = new WarehouseEndpoints(s);
        // MaiwoApiService (signed)
        s.signed("app/warehouse/getWarehousePros", e::warehouseProvinces);
        s.signed("app/warehouse/getWarehouseByRegion", e::warehousesOfProvince);
        s.signed("app/warehouse/newRukuApply", e::applyStorage);
        s.signed("app/warehouse/getRukuApplyRecord", e::storageApplications);
        s.signed("app/warehouse/getWarehouseManagers", e::warehouseManagers);
        // Net (ApiUrls)
        s.net("app/warehouse/search", e::searchWarehouses);
        s.net("app/fund/getApplyMaxValue", e::fundMaxValue);
        s.net("app/fund/apply", e::fundApply);
        s.net("app/fund/getStorageRecord", e::fundRecords);
        s.net("app/fund/getFundDetail", e::fundDetail);
        s.net("app/fund/getWarehouseList", e::fundWarehouses);
        s.net("app/fund/getStorageDetail", e::storageDetail);
        // my warehouse: verify and pick-up applications, depart records
        s.net("app/warehouse/verifyCarApply", e::verifyApply);
        s.net("app/warehouse/getVerifyCarList", e::verifyList);
        s.net("app/warehouse/getVerifyCarDetail", e::verifyDetail);
        s.net("app/warehouse/pickCarApply", e::pickApply);
        s.net("app/warehouse/getPickCarList", e::pickList);
        s.net("app/warehouse/getDepartRecordList", e::departRecords);
        s.signed("app/ticheAndYancheApply/getTicheDetail", e::pickDetail);
        s.signed("app/ticheAndYancheApply/checkTicheDocument", e::checkPickDocuments);
        // my cars in stock
        s.net("app/myCar/getMyCarList", r -> e.myCars(r, "2".equals(r.text("showType"))));
        s.net("app/myCar/getWarehouseModelList", r -> e.myCars(r, true));
        s.net("app/myCar/getModelVinList", e::vinsByWarehouse);
        s.net("app/myCar/getWarehouseModelVinList", e::vinsInWarehouse);
        s.signed("app/kuRong/getBrandList", e::brandsInWarehouse);
        s.net("app/car/getCarSerials", e::seriesInWarehouse);
        s.net("app/warehouse/getModelList", e::modelNamesInWarehouse);
        s.signed("app/ticheAndYancheApply/getProvincesByUserId", e::provincesOfMyCars);
        s.net("app/warehouse/getDetailList", e::warehousesOfMyCars);
        s.net("app/car/getCarModelList", e::modelsInWarehouse);
        s.net("app/warehouse/getFeeList", e::feeList);
        s.net("app/warehouse/getFeeDetail", e::feeDetail);
    }

    // ---------------------------------------------------------------- warehouses

    private MaiwoServer.Answer warehouseProvinces(MaiwoServer.Request r) {
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (JsonObject w : s.table("warehouse")) {
            JsonObject p = new JsonObject();
            p.addProperty("catalogid", Integer.parseInt(text(w, "proId")));
            p.addProperty("catalogname", text(w, "proName"));
            p.addProperty("lname", text(w, "proLname"));
            p.addProperty("iscity", "0");
            provinces.putIfAbsent(text(w, "proId"), p);
        }
        JsonObject data = new JsonObject();
        data.add("list", array(new ArrayList<>(provinces.values())));
        return ok("", data);
    }

    private MaiwoServer.Answer warehousesOfProvince(MaiwoServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : s.table("warehouse")) {
            if (text(w, "proId").equals(r.text("proId"))) {
                found.add(w);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageTotal", pageTotal(found));
        data.add("list", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    private MaiwoServer.Answer applyStorage(MaiwoServer.Request r) {
        String userId = acting(r);
        if (userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "请先登录", null);
        }
        JsonObject warehouse = warehouse(r.text("warehouseId"));
        if (warehouse == null) {
            return new MaiwoServer.Answer(NOT_FOUND, "仓库不存在", null);
        }
        int num = (int) number(r.text("stockNum"));
        if (num <= 0 || num > number(text(warehouse, "freeNum"))) {
            return new MaiwoServer.Answer(FAIL, "库位数量不足", null);
        }
        JsonObject apply = r.params.deepCopy();
        apply.addProperty("id", String.valueOf(s.nextId("ruku_apply")));
        apply.addProperty("userId", userId);
        apply.addProperty("warehouseName", text(warehouse, "warehouseName"));
        apply.addProperty("state", 0);
        apply.addProperty("adddate", now());
        s.table("ruku_apply").add(apply);
        return ok("申请已提交，请等待审核", null);
    }

    private MaiwoServer.Answer storageApplications(MaiwoServer.Request r) {
        String userId = acting(r);
        if (userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "请先登录", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : s.table("ruku_apply")) {
            if (text(apply, "userId").equals(userId) && text(apply, "state").equals(r.text("state"))) {
                found.add(apply);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageTotal", pageTotal(found));
        data.add("list", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    /** The managers of a warehouse; the client sends the warehouse id under a blank key. */
    private MaiwoServer.Answer warehouseManagers(MaiwoServer.Request r) {
        JsonObject warehouse = warehouse(r.text(""));
        if (warehouse == null) {
            return new MaiwoServer.Answer(NOT_FOUND, "仓库不存在", null);
        }
        JsonArray list = new JsonArray();
        if (!text(warehouse, "managerMobile").isEmpty()) {
            JsonObject manager = new JsonObject();
            manager.addProperty("mobile", text(warehouse, "managerMobile"));
            list.add(manager);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok("", data);
    }

    /** Warehouses whose name holds the "name" sent; without a name, every warehouse (the map's markers). */
    private MaiwoServer.Answer searchWarehouses(MaiwoServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : s.table("warehouse")) {
            if (text(w, "warehouseName").contains(r.text("name"))) {
                found.add(w);
            }
        }
        JsonObject data = new JsonObject();
        data.add("warehouseList", array(found));
        return ok("", data);
    }

    // ---------------------------------------------------------------- financing

    /** The user's credit ("fund_limit" on the user) less what its pending and granted applications take. */
    private MaiwoServer.Answer fundMaxValue(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxApply", plain(fundLeft(r.userId)));
        return ok("", data);
    }

    private MaiwoServer.Answer fundApply(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        double amount = number(r.text("loan_amount"));
        if (!(amount > 0) || amount > fundLeft(r.userId)) {
            return new MaiwoServer.Answer(FAIL, "申请金额超过可申请的最大融资额", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(s.nextId("fund_apply")));
        record.addProperty("userId", r.userId);
        record.addProperty("type", 0);
        record.addProperty("status", 0);
        record.addProperty("statusName", FUND_STATES[0]);
        record.addProperty("apply_time", now());
        record.addProperty("loan_amount", amount);
        record.add("carInfoList", new JsonArray());
        s.table("fund_apply").add(record);
        return ok("申请已提交", null);
    }

    private MaiwoServer.Answer fundRecords(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : s.table("fund_apply")) {
            if (text(record, "userId").equals(r.userId)) {
                mine.add(0, record); // newest first
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", pageTotal(mine));
        data.add("kuRongList", MaiwoServer.page(mine, r.text("page")));
        return ok("", data);
    }

    /** One application; the client sends its id under a blank key. */
    private MaiwoServer.Answer fundDetail(MaiwoServer.Request r) {
        for (JsonObject record : s.table("fund_apply")) {
            if (text(record, "id").equals(r.text("")) && text(record, "userId").equals(r.userId)) {
                return ok("", record);
            }
        }
        return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
    }

    /** The warehouses that hold cars of the user, as the my-car filter lists them. */
    private MaiwoServer.Answer fundWarehouses(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject w : warehousesHolding(r.userId)) {
            JsonObject one = new JsonObject();
            one.addProperty("warehouse_id", (int) number(text(w, "warehouseId")));
            one.addProperty("warehouse_name", text(w, "warehouseName"));
            list.add(one);
        }
        JsonObject data = new JsonObject();
        data.add("warehouseInfoList", list);
        return ok("", data);
    }

    /**
     * The storage behind a financing application of the user (its id under a blank key): the user's
     * cars in stock, counted by warehouse and model.
     */
    private MaiwoServer.Answer storageDetail(MaiwoServer.Request r) {
        JsonObject record = byId(s.table("fund_apply"), r.text(""));
        if (record == null || !text(record, "userId").equals(r.userId)) {
            return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject car : s.table("my_car")) {
            if (text(car, "userId").equals(r.userId) && "1".equals(text(car, "saleState"))) {
                JsonObject row = rows.computeIfAbsent(text(car, "warehouseName") + "\n" + text(car, "catalogname"), k -> {
                    JsonObject one = new JsonObject();
                    one.addProperty("warehouse_name", text(car, "warehouseName"));
                    one.addProperty("model_name", text(car, "catalogname"));
                    one.addProperty("num", 0);
                    return one;
                });
                row.addProperty("num", row.get("num").getAsInt() + 1);
            }
        }
        JsonObject data = new JsonObject();
        data.add("kuRongDetailList", MaiwoServer.page(new ArrayList<>(rows.values()), r.text("page")));
        return ok("", data);
    }

    private double fundLeft(String userId) {
        JsonObject user = s.user(userId);
        double left = user == null ? 0 : number(text(user, "fund_limit"));
        for (JsonObject record : s.table("fund_apply")) {
            if (text(record, "userId").equals(userId) && !"2".equals(text(record, "status"))) {
                left -= number(text(record, "loan_amount"));
            }
        }
        return Math.max(0, left);
    }

    // ---------------------------------------------------------------- my warehouse
    // A verify application ("verify_apply") holds its cars as "cars": [{modelId, modelName, vin, state}],
    // state 0 not inspected, 1 passed, 2 failed (set by the warehouse when it inspects them). A pick-up
    // application ("pick_apply") holds the cars it takes out the same way, state 1 out, 0 not yet.

    private MaiwoServer.Answer verifyApply(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray cars = carsOf(r);
        if (cars.size() == 0) {
            return new MaiwoServer.Answer(FAIL, "请选择车辆", null);
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", s.nextId("verify_apply"));
        apply.addProperty("userId", r.userId);
        apply.addProperty("warehouse_id", r.text("warehouse_id"));
        apply.addProperty("warehouse_name", r.text("warehouse_name"));
        for (String key : new String[]{"yancheName", "yancheType", "yancheDate", "yanchePhone", "yancheCardno", "yanche_company_name"}) {
            apply.addProperty(key, r.text(key));
        }
        apply.addProperty("apply_time", now());
        apply.addProperty("is_tiche", 0);
        apply.add("cars", cars);
        s.table("verify_apply").add(apply);
        return ok("验车申请已提交", null);
    }

    private MaiwoServer.Answer verifyList(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        int state = (int) number(r.text("state").isEmpty() ? "-1" : r.text("state"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : s.table("verify_apply")) {
            if (!text(apply, "userId").equals(r.userId) || !hasVin(apply, r.text("vin"))) {
                continue;
            }
            int pass = count(apply, 1);
            int notPass = count(apply, 2);
            boolean inspected = pass + notPass == apply.getAsJsonArray("cars").size();
            int applyState = !inspected ? 0 : notPass == 0 ? 1 : 2;
            if (state != -1 && state != applyState) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", apply.get("id").getAsInt());
            item.addProperty("warehouse_name", text(apply, "warehouse_name"));
            item.addProperty("is_yan", inspected ? 1 : 0);
            item.addProperty("is_tiche", apply.get("is_tiche").getAsInt());
            item.addProperty("notPassCheckCount", String.valueOf(notPass));
            item.addProperty("passCheckCount", String.valueOf(pass));
            item.addProperty("apply_time", text(apply, "apply_time"));
            JsonArray models = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> model : byModel(apply).entrySet()) {
                JsonObject one = new JsonObject();
                one.addProperty("model_name", model.getKey());
                one.addProperty("carNum", String.valueOf(model.getValue().size()));
                models.add(one);
            }
            item.add("carInfoList", models);
            found.add(0, item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", pageTotal(found));
        data.add("yancheList", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    /** One verify application with the check of each VIN; the client sends its id under a blank key. */
    private MaiwoServer.Answer verifyDetail(MaiwoServer.Request r) {
        JsonObject apply = byId(s.table("verify_apply"), r.text(""));
        if (apply == null || !text(apply, "userId").equals(r.userId)) {
            return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
        }
        JsonArray models = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> model : byModel(apply).entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("model_name", model.getKey());
            one.addProperty("model_id", text(model.getValue().get(0), "modelId"));
            one.addProperty("carNum", String.valueOf(model.getValue().size()));
            one.addProperty("show", false);
            JsonArray vins = new JsonArray();
            for (JsonObject car : model.getValue()) {
                JsonObject vin = new JsonObject();
                vin.addProperty("vin", text(car, "vin"));
                vin.addProperty("state", (int) number(text(car, "state")));
                vins.add(vin);
            }
            one.add("vinCheckList", vins);
            models.add(one);
        }
        JsonObject detail = new JsonObject();
        detail.add("carInfoList", models);
        JsonObject data = new JsonObject();
        data.add("yancheDetail", detail);
        return ok("", data);
    }

    /**
     * A pick-up application: from the pick-up screen of a verified application (its id under a blank
     * key: the cars that passed), or a new one naming its cars and warehouse.
     */
    private MaiwoServer.Answer pickApply(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonObject pick = new JsonObject();
        JsonArray cars = new JsonArray();
        if (!r.text("").isEmpty()) {
            JsonObject verify = byId(s.table("verify_apply"), r.text(""));
            if (verify == null || !text(verify, "userId").equals(r.userId)) {
                return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
            }
            for (JsonElement car : verify.getAsJsonArray("cars")) {
                if ("1".equals(text(car.getAsJsonObject(), "state"))) {
                    cars.add(car.getAsJsonObject().deepCopy());
                }
            }
            verify.addProperty("is_tiche", 1);
            pick.addProperty("yancheId", text(verify, "id"));
            pick.addProperty("warehouse_name", text(verify, "warehouse_name"));
        } else {
            cars = carsOf(r);
            pick.addProperty("warehouse_name", r.text("warehouse_name"));
        }
        if (cars.size() == 0) {
            return new MaiwoServer.Answer(FAIL, "请选择车辆", null);
        }
        cars.forEach(car -> car.getAsJsonObject().addProperty("state", 0));
        pick.addProperty("id", s.nextId("pick_apply"));
        pick.addProperty("userId", r.userId);
        pick.addProperty("tiche_name", r.text("ticheName"));
        pick.addProperty("tiche_phone", r.text("tichePhone"));
        pick.addProperty("tiche_no", r.text("ticheCardno"));
        pick.addProperty("apply_tiche_time", r.text("ticheDate"));
        pick.addProperty("apply_time", now());
        pick.addProperty("tiche_state", 0);
        pick.add("cars", cars);
        s.table("pick_apply").add(pick);
        return ok("提车申请已提交", null);
    }

    private MaiwoServer.Answer pickList(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        int state = (int) number(r.text("state").isEmpty() ? "-1" : r.text("state"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pick : s.table("pick_apply")) {
            if (!text(pick, "userId").equals(r.userId) || !hasVin(pick, r.text("vin"))
                    || state != -1 && state != pick.get("tiche_state").getAsInt()) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"tiche_name", "tiche_phone", "tiche_no", "apply_tiche_time", "reject_reason"}) {
                item.addProperty(key, text(pick, key));
            }
            item.addProperty("id", pick.get("id").getAsInt());
            item.addProperty("tiche_state", pick.get("tiche_state").getAsInt());
            item.addProperty("notPassConfirmCount", String.valueOf(count(pick, 0)));
            item.addProperty("passConfirmCount", String.valueOf(count(pick, 1)));
            found.add(0, item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", pageTotal(found));
        data.add("tiheList", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    /** The depart records the warehouses stored for the user ("depart_record": userId, warehouseName, ...). */
    private MaiwoServer.Answer departRecords(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : s.table("depart_record")) {
            if (text(record, "userId").equals(r.userId)) {
                found.add(0, record);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageTotal", pageTotal(found));
        data.add("list", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    /** A pick-up application with its documents; the client sends its id under a blank key. */
    private MaiwoServer.Answer pickDetail(MaiwoServer.Request r) {
        JsonObject pick = byId(s.table("pick_apply"), r.text(""));
        if (pick == null) {
            return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
        }
        JsonObject detail = pick.deepCopy();
        detail.remove("cars");
        JsonArray models = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> model : byModel(pick).entrySet()) {
            JsonObject one = new JsonObject();
            one.addProperty("model_name", model.getKey());
            one.addProperty("carNum", String.valueOf(model.getValue().size()));
            JsonArray vins = new JsonArray();
            for (JsonObject car : model.getValue()) {
                JsonObject vin = new JsonObject();
                vin.addProperty("vin", text(car, "vin"));
                vin.addProperty("state", (int) number(text(car, "state")));
                vins.add(vin);
            }
            one.add("vinCheckList", vins);
            models.add(one);
        }
        detail.add("carInfoList", models);
        JsonObject data = new JsonObject();
        data.add("ticheDetail", detail);
        return ok("", data);
    }

    /**
     * The user's review of the pick-up documents the warehouse uploaded: state 2 approves, 3 rejects
     * with a reason. The client sends the application id under a blank key.
     */
    private MaiwoServer.Answer checkPickDocuments(MaiwoServer.Request r) {
        String userId = acting(r);
        if (userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "请先登录", null);
        }
        JsonObject pick = byId(s.table("pick_apply"), r.text(""));
        if (pick == null || !text(pick, "userId").equals(userId)) {
            return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
        }
        if (pick.get("tiche_state").getAsInt() != 1) {
            return new MaiwoServer.Answer(FAIL, "资料未上传或已审核", null);
        }
        String state = r.text("state");
        if (!"2".equals(state) && !"3".equals(state)) {
            return new MaiwoServer.Answer(FAIL, "审核状态有误", null);
        }
        if ("3".equals(state) && r.text("reason").trim().isEmpty()) {
            return new MaiwoServer.Answer(FAIL, "请填写驳回原因", null);
        }
        pick.addProperty("tiche_state", Integer.parseInt(state));
        pick.addProperty("reject_reason", r.text("reason"));
        return ok("2".equals(state) ? "审核通过" : "已驳回", null);
    }

    // ---------------------------------------------------------------- my cars
    // The user's cars the warehouses hold or bring in ("my_car": userId, vin, brandId, brandName,
    // brandLetter, serialId, serialName, catalogid, catalogname, modelName, warehouseId, warehouseName,
    // storageNum, adddate, saleState 1 在库 / 2 在途).

    private static final String[] SALE_STATES = {"", "在库", "在途"};

    /** The cars of the sale states chosen and a warehouse ("" all), by model (byModel) or by warehouse. */
    private MaiwoServer.Answer myCars(MaiwoServer.Request r, boolean byModel) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> mine = new ArrayList<>();
        int inStock = 0;
        int onTheWay = 0;
        for (JsonObject car : s.table("my_car")) {
            if (!text(car, "userId").equals(r.userId)) {
                continue;
            }
            String state = SALE_STATES[(int) number(text(car, "saleState"))];
            if (stateChosen(r, car) && (r.text("warehouseId").isEmpty() || r.text("warehouseId").equals(text(car, "warehouseId")))) {
                mine.add(car);
                if ("在库".equals(state)) {
                    inStock++;
                } else {
                    onTheWay++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("allCount", String.valueOf(mine.size()));
        data.addProperty("zaiKuCount", String.valueOf(inStock));
        data.addProperty("zaiTuCount", String.valueOf(onTheWay));
        JsonArray states = new JsonArray();
        for (int i = 1; i < SALE_STATES.length; i++) {
            JsonObject state = new JsonObject();
            state.addProperty("id", i);
            state.addProperty("name", SALE_STATES[i]);
            states.add(state);
        }
        data.add("allSaleStateList", states);
        if (byModel) {
            Map<String, Map<String, JsonObject>> brands = new LinkedHashMap<>();
            for (JsonObject car : mine) {
                JsonObject model = new JsonObject();
                model.addProperty("catalogname", text(car, "catalogname"));
                model.addProperty("modelName", text(car, "modelName"));
                brands.computeIfAbsent(text(car, "brandName"), k -> new LinkedHashMap<>()).putIfAbsent(text(car, "catalogname"), model);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Map<String, JsonObject>> brand : brands.entrySet()) {
                JsonObject one = new JsonObject();
                one.addProperty("brandName", brand.getKey());
                one.add("modelList", array(new ArrayList<>(brand.getValue().values())));
                list.add(one);
            }
            data.add("dataListForModel", list);
        } else {
            Map<String, JsonObject> warehouses = new LinkedHashMap<>();
            for (JsonObject car : mine) {
                JsonObject one = new JsonObject();
                one.addProperty("warehouseId", text(car, "warehouseId"));
                one.addProperty("warehouseName", text(car, "warehouseName"));
                warehouses.putIfAbsent(text(car, "warehouseId"), one);
            }
            data.add("dataListForOrgName", MaiwoServer.page(new ArrayList<>(warehouses.values()), r.text("page")));
        }
        return ok("", data);
    }

    /** The provinces of the warehouses that hold cars of the user ("my_car"). */
    private MaiwoServer.Answer provincesOfMyCars(MaiwoServer.Request r) {
        String userId = acting(r);
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (JsonObject w : warehousesHolding(userId)) {
            JsonObject p = new JsonObject();
            p.addProperty("catalogid", (int) number(text(w, "proId")));
            p.addProperty("catalogname", text(w, "proName"));
            p.addProperty("lname", text(w, "proLname"));
            p.addProperty("iscity", "0");
            provinces.putIfAbsent(text(w, "proId"), p);
        }
        JsonObject data = new JsonObject();
        data.add("list", array(new ArrayList<>(provinces.values())));
        return ok("", data);
    }

    /** The warehouses of a province (its id under a blank key) that hold cars of the user. */
    private MaiwoServer.Answer warehousesOfMyCars(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject w : warehousesHolding(r.userId)) {
            if (text(w, "proId").equals(r.text(""))) {
                JsonObject one = new JsonObject();
                one.addProperty("id", (int) number(text(w, "warehouseId")));
                one.addProperty("warehouseName", text(w, "warehouseName"));
                list.add(one);
            }
        }
        JsonObject data = new JsonObject();
        data.add("warehouseInfoList", list);
        return ok("", data);
    }

    /** The user's cars in stock in a warehouse (of a series, when one is named), by model with their VINs. */
    private MaiwoServer.Answer modelsInWarehouse(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        Map<String, JsonObject> models = new LinkedHashMap<>();
        for (JsonObject car : s.table("my_car")) {
            if (!text(car, "userId").equals(r.userId) || !"1".equals(text(car, "saleState"))
                    || !text(car, "warehouseId").equals(r.text("warehouseId"))
                    || !r.text("serialId").isEmpty() && !r.text("serialId").equals(text(car, "serialId"))) {
                continue;
            }
            JsonObject model = models.computeIfAbsent(text(car, "catalogname"), k -> {
                JsonObject one = new JsonObject();
                one.addProperty("catalogid", (int) number(text(car, "catalogid")));
                one.addProperty("catalogname", text(car, "catalogname"));
                one.add("vinList", new JsonArray());
                return one;
            });
            JsonObject vin = new JsonObject();
            vin.addProperty("vin", text(car, "vin"));
            model.getAsJsonArray("vinList").add(vin);
        }
        JsonObject data = new JsonObject();
        data.add("modelInfo", array(new ArrayList<>(models.values())));
        return ok("", data);
    }

    /**
     * The user's cars of a model (its name under "catalogname") and the sale states chosen, in a warehouse
     * ("" all), as VIN rows with their warehouse's address and place.
     */
    private List<JsonObject> vinsOf(MaiwoServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject car : s.table("my_car")) {
            String state = SALE_STATES[(int) number(text(car, "saleState"))];
            if (text(car, "userId").equals(r.userId) && text(car, "catalogname").equals(r.text("catalogname"))
                    && stateChosen(r, car) && (r.text("warehouseId").isEmpty() || r.text("warehouseId").equals(text(car, "warehouseId")))) {
                JsonObject row = car.deepCopy();
                JsonObject w = warehouse(text(car, "warehouseId")) == null ? new JsonObject() : warehouse(text(car, "warehouseId"));
                row.addProperty("carName", text(car, "catalogname"));
                row.addProperty("sale_stateStr", state);
                row.addProperty("address", text(w, "address"));
                row.addProperty("dimension", text(w, "dimension"));
                row.addProperty("longitude", text(w, "longitude"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A model's VINs grouped by warehouse, each with its count. */
    private MaiwoServer.Answer vinsByWarehouse(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        Map<String, JsonObject> warehouses = new LinkedHashMap<>();
        for (JsonObject row : vinsOf(r)) {
            JsonObject w = warehouses.computeIfAbsent(text(row, "warehouseId"), id -> {
                JsonObject one = new JsonObject();
                one.addProperty("warehouseId", id);
                one.addProperty("warehouseName", text(row, "warehouseName"));
                one.addProperty("c", 0);
                one.add("modelList", new JsonArray());
                return one;
            });
            w.addProperty("c", w.get("c").getAsInt() + 1);
            w.getAsJsonArray("modelList").add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("carName", r.text("catalogname"));
        data.add("colorList", MaiwoServer.page(new ArrayList<>(warehouses.values()), r.text("page")));
        return ok("", data);
    }

    /** A model's VINs in one warehouse. */
    private MaiwoServer.Answer vinsInWarehouse(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("carName", r.text("catalogname"));
        data.add("colorList", array(vinsOf(r)));
        return ok("", data);
    }

    /** Whether the car's sale state is one of the ids chosen (saleStateStr, comma-separated; none: any). */
    private static boolean stateChosen(MaiwoServer.Request r, JsonObject car) {
        return r.text("saleStateStr").isEmpty() || java.util.Arrays.asList(r.text("saleStateStr").split(",")).contains(text(car, "saleState"));
    }

    /** The user's cars in stock in a warehouse ("" any) that pass the filter, one of each value of key. */
    private List<JsonObject> carsInStock(String userId, String warehouseId, String key, java.util.function.Predicate<JsonObject> filter) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject car : s.table("my_car")) {
            if (text(car, "userId").equals(userId) && "1".equals(text(car, "saleState"))
                    && (warehouseId.isEmpty() || warehouseId.equals(text(car, "warehouseId"))) && filter.test(car)) {
                found.putIfAbsent(text(car, key), car);
            }
        }
        return new ArrayList<>(found.values());
    }

    /** The brands of the acting user's cars in stock in a warehouse ("" any). */
    private MaiwoServer.Answer brandsInWarehouse(MaiwoServer.Request r) {
        JsonArray brands = new JsonArray();
        for (JsonObject car : carsInStock(acting(r), r.text("warehouseId"), "brandId", c -> true)) {
            JsonObject brand = new JsonObject();
            brand.addProperty("catalogid", (int) number(text(car, "brandId")));
            brand.addProperty("catalogname", text(car, "brandName"));
            brand.addProperty("lname", text(car, "brandLetter"));
            brands.add(brand);
        }
        JsonObject data = new JsonObject();
        data.add("brandInfo", brands);
        return ok("", data);
    }

    /** The series of a brand (brandId) among the user's cars in stock in a warehouse ("" any). */
    private MaiwoServer.Answer seriesInWarehouse(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray series = new JsonArray();
        for (JsonObject car : carsInStock(r.userId, r.text("warehouseId"), "serialId", c -> text(c, "brandId").equals(r.text("brandId")))) {
            JsonObject one = new JsonObject();
            one.addProperty("catalogid", (int) number(text(car, "serialId")));
            one.addProperty("fatherid", (int) number(text(car, "brandId")));
            one.addProperty("catalogname", text(car, "serialName"));
            series.add(one);
        }
        JsonObject data = new JsonObject();
        data.add("serialInfo", series);
        return ok("", data);
    }

    /** The model names of the user's cars in stock in a warehouse (warehouse_id). */
    private MaiwoServer.Answer modelNamesInWarehouse(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray models = new JsonArray();
        for (JsonObject car : carsInStock(r.userId, r.text("warehouse_id"), "modelName", c -> true)) {
            JsonObject model = new JsonObject();
            model.addProperty("modelName", text(car, "modelName"));
            models.add(model);
        }
        JsonObject data = new JsonObject();
        data.add("catalogInfoList", models);
        return ok("", data);
    }

    private List<JsonObject> warehousesHolding(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : s.table("warehouse")) {
            for (JsonObject car : s.table("my_car")) {
                if (text(car, "userId").equals(userId) && text(car, "warehouseId").equals(text(w, "warehouseId"))) {
                    found.add(w);
                    break;
                }
            }
        }
        return found;
    }

    // Storage charges the warehouses bill ("warehouse_charge": chargeId, userId, warehouseName,
    // chargeTime, vins: [{vin, days, fee}]); a charge's total is the sum of its cars' fees.

    private MaiwoServer.Answer feeList(MaiwoServer.Request r) {
        if (r.userId == null) {
            return new MaiwoServer.Answer(NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject charge : s.table("warehouse_charge")) {
            if (text(charge, "userId").equals(r.userId)) {
                double total = 0;
                for (JsonElement vin : charge.getAsJsonArray("vins")) {
                    total += number(text(vin.getAsJsonObject(), "fee"));
                }
                JsonObject item = new JsonObject();
                item.addProperty("chargeId", text(charge, "chargeId"));
                item.addProperty("warehouseName", text(charge, "warehouseName"));
                item.addProperty("chargeTime", text(charge, "chargeTime"));
                item.addProperty("totalFee", plain(total));
                found.add(0, item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPages", pageTotal(found));
        data.add("chargeList", MaiwoServer.page(found, r.text("page")));
        return ok("", data);
    }

    private MaiwoServer.Answer feeDetail(MaiwoServer.Request r) {
        for (JsonObject charge : s.table("warehouse_charge")) {
            if (text(charge, "chargeId").equals(r.text("chargeId")) && text(charge, "userId").equals(r.userId)) {
                List<JsonObject> vins = new ArrayList<>();
                charge.getAsJsonArray("vins").forEach(v -> vins.add(v.getAsJsonObject()));
                JsonObject data = new JsonObject();
                data.addProperty("totalPages", pageTotal(vins));
                data.add("chargeVinList", MaiwoServer.page(vins, r.text("page")));
                return ok("", data);
            }
        }
        return new MaiwoServer.Answer(NOT_FOUND, "数据有误，请重试", null);
    }

    private static JsonArray carsOf(MaiwoServer.Request r) {
        JsonArray cars = new JsonArray();
        JsonElement list = r.params.get("carInfoList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement car : list.getAsJsonArray()) {
                JsonObject one = car.getAsJsonObject().deepCopy();
                one.addProperty("state", 0);
                cars.add(one);
            }
        }
        return cars;
    }

    private static Map<String, List<JsonObject>> byModel(JsonObject apply) {
        Map<String, List<JsonObject>> models = new LinkedHashMap<>();
        for (JsonElement car : apply.getAsJsonArray("cars")) {
            models.computeIfAbsent(text(car.getAsJsonObject(), "modelName"), k -> new ArrayList<>()).add(car.getAsJsonObject());
        }
        return models;
    }

    private static int count(JsonObject apply, int state) {
        int count = 0;
        for (JsonElement car : apply.getAsJsonArray("cars")) {
            if (String.valueOf(state).equals(text(car.getAsJsonObject(), "state"))) {
                count++;
            }
        }
        return count;
    }

    private static boolean hasVin(JsonObject apply, String vin) {
        if (vin.isEmpty()) {
            return true;
        }
        for (JsonElement car : apply.getAsJsonArray("cars")) {
            if (text(car.getAsJsonObject(), "vin").contains(vin)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject byId(List<JsonObject> table, String id) {
        for (JsonObject row : table) {
            if (text(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject warehouse(String id) {
        for (JsonObject w : s.table("warehouse")) {
            if (text(w, "warehouseId").equals(id)) {
                return w;
            }
        }
        return null;
    }

    /** The user a signed request acts for: its session's, else the device's (see MaiwoServer.deviceUser). */
    private String acting(MaiwoServer.Request r) {
        return r.userId != null ? r.userId : s.deviceUser();
    }

    static MaiwoServer.Answer ok(String msg, Object data) {
        return new MaiwoServer.Answer(OK, msg, data);
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    static int pageTotal(List<?> records) {
        return (records.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String plain(double number) {
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }

    static double number(String text) {
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
