/*
 * Stand-in for the company's server, identity and certification part: real-name (ID card)
 * recognition and manual review, company certification, 4S dealer authorisation, senior (VIP)
 * company certification with its template e-mail, cancelling a certification, the recommender
 * (salesman) lists and bindings, the company search and the invite list. Everything is kept on the
 * stored user or in the tables below; statuses follow the app's codes (is_check / com_check /
 * vip_check: "1" under review, "2" done; is_4s: "2" under review, "1" done; "0" none).
 * The server's own staff roster is the table "salesman" ({id, sale_name, sale_no}), and the
 * friends a user invited (through the web share page) are the table "invite" ({inviter_id, user_id}).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import server.MaiwoServer.Answer;
import server.MaiwoServer.Request;

final class IdentityEndpoints {

    /** The reward credited for each invited friend who completes the real-name certification. */
    static final String INVITE_REWARD = "20";
    static final String INVITE_RULES = "1.邀请好友注册并完成实名认证，即可获得现金奖励；\\n2.奖励在好友认证通过后发放。";
    static final String INVITE_IMAGE = "invite/invite_bg.jpg";

    private final MaiwoServer server;

    private IdentityEndpoints(MaiwoServer server) {
        this.server = server;
    }

    static void install(MaiwoServer s) {
        IdentityEndpoints e = new IdentityEndpoints(s);
        s.signed("user/user/IDCardRecognize", e::recognizeIdCard);
        s.signed("user/user/recognizeArtificial", e::recognizeArtificial);
        s.signed("company/user/addCompany", e::addCompany);
        s.signed("user/cancelAuth", e::cancelAuth);
        s.signed("user/user/recognize4S", e::recognize4S);
        s.signed("company/user/applyCompanyVip", e::applyCompanyVip);
        s.signed("company/user/vipCheckFailed", e::vipCheckFailed);
        s.signed("company/user/sendEmail", e::sendEmail);
        s.signed("company/user/searchCompanyByKeyWords", e::searchCompany);
        s.signed("user/getReferenceSalesMan", e::referenceSalesman);
        s.signed("invite/queryForInviteOkList", e::inviteList);
        s.net("app/salesman/querySalesman", e::querySalesman);
        s.net("app/salesman/bindSalesman", e::bindSalesman);
    }

    // ---------------------------------------------------------------- real name

    /** Automatic check: a well-formed ID number (with its check digit) and all three photos. */
    private Answer recognizeIdCard(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        String name = request.text("real_name");
        String number = request.text("id_card_num");
        if (name.isEmpty() || !validIdNumber(number)) {
            return new Answer(MaiwoServer.FAIL, "认证失败~身份证号码有误，请核对后重新提交", null);
        }
        String missing = missingFile(request, "idCard_front", "idCard_back", "business_card");
        if (missing != null) {
            return new Answer(MaiwoServer.FAIL, "认证失败~照片不完整，请重新拍摄", null);
        }
        JsonObject record = storeCheck("id_card_check", request, user);
        record.addProperty("status", "2");
        user.addProperty("real_name", name);
        user.addProperty("id_card_num", number);
        user.addProperty("is_check", "2");
        user.addProperty("check_time", record.get("add_time").getAsLong());
        return new Answer(MaiwoServer.OK, "实名认证成功", null);
    }

    /** Manual review: stored for the staff, the user is under review until then. */
    private Answer recognizeArtificial(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        if (request.text("real_name").isEmpty() || request.text("id_card_num").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "姓名和身份证号码不能为空", null);
        }
        storeCheck("id_card_review", request, user).addProperty("status", "1");
        user.addProperty("real_name", request.text("real_name"));
        user.addProperty("id_card_num", request.text("id_card_num"));
        user.addProperty("is_check", "1");
        return new Answer(MaiwoServer.OK, "已提交人工审核，请耐心等待", null);
    }

    // ---------------------------------------------------------------- company

    private Answer addCompany(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        if (!"2".equals(text(user, "is_check"))) {
            return new Answer(MaiwoServer.FAIL, "个人认证成功后才能进行企业认证！", null);
        }
        if (request.text("name").isEmpty() || request.text("type").isEmpty() || request.text("city_name").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "企业信息不完整", null);
        }
        if (missingFile(request, "mBusinessLicenceFile", "mBusinessCardFile", "mVideoFile") != null) {
            return new Answer(MaiwoServer.FAIL, "请上传营业执照、门头照片和门头视频", null);
        }
        JsonObject company = storeCheck("company", request, user);
        company.addProperty("status", "1");
        user.addProperty("com_check", "1");
        user.addProperty("company_id", company.get("id").getAsString());
        user.addProperty("company_name", request.text("name"));
        user.addProperty("company_type", request.text("type"));
        user.addProperty("city_name", request.text("city_name"));
        user.addProperty("main_brand", request.text("main_brand"));
        user.addProperty("auth_reference", request.text("auth_reference"));
        if (!request.text("salesmanId").isEmpty()) {
            user.addProperty("salesman_id", request.text("salesmanId"));
        }
        return new Answer(MaiwoServer.OK, "提交成功，请等待审核", null);
    }

    private Answer searchCompany(Request request) {
        String keyWords = request.text("keyWords");
        JsonArray found = new JsonArray();
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (JsonObject company : server.table("company")) {
            String name = text(company, "name");
            if (!keyWords.isEmpty() && name.contains(keyWords) && names.add(name)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(company, "id"));
                item.addProperty("name", name);
                found.add(item);
            }
        }
        return new Answer(MaiwoServer.OK, "", found);
    }

    // ---------------------------------------------------------------- 4S and senior

    private Answer recognize4S(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        String missing = missingFile(request, "businessLicense", "legalPersonIdCard", "legalPersonIdCardBack",
                "exhibitionHallDoorHeader", "exhibitionHallVideo", "exhibitionHallLeaseAgreement",
                "exhibitionHallTitleCertificate");
        if (missing == null && "true".equals(request.text("existAuthorizedTo"))) {
            missing = missingFile(request, "authorization", "authorizedToIdCard");
        }
        if (missing != null) {
            return new Answer(MaiwoServer.FAIL, "材料不完整：" + missing, null);
        }
        storeCheck("dealer_auth", request, user).addProperty("status", "2");
        user.addProperty("is_4s", "2");
        return new Answer(MaiwoServer.OK, "提交成功，请等待审核", null);
    }

    private Answer applyCompanyVip(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        if (!"2".equals(text(user, "com_check"))) {
            return new Answer(MaiwoServer.FAIL, "企业认证成功后才能进行高级认证！", null);
        }
        if (request.text("deposit_bank").isEmpty() || request.text("subbranch_name").isEmpty()
                || request.text("bank_account").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "开户银行信息不完整", null);
        }
        String authLetter = request.files.containsKey("idCard_front")
                ? "identity/" + user.get("id").getAsString() + "/authletter.jpg" : text(user, "img_authletter");
        String openPermit = request.files.containsKey("idCard_back")
                ? "identity/" + user.get("id").getAsString() + "/openpermit.jpg" : text(user, "img_openpermit");
        if (authLetter.isEmpty() || openPermit.isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "请上传委托授权书和开户许可证", null);
        }
        storeCheck("vip_check", request, user).addProperty("status", "1");
        user.addProperty("vip_check", "1");
        user.addProperty("deposit_bank", request.text("deposit_bank"));
        user.addProperty("subbranch_name", request.text("subbranch_name"));
        user.addProperty("bank_account", request.text("bank_account"));
        user.addProperty("img_authletter", authLetter);
        user.addProperty("img_openpermit", openPermit);
        return new Answer(MaiwoServer.OK, "提交成功，请等待审核", null);
    }

    /** The review of the user's senior certification, as the staff recorded it on the user. */
    private Answer vipCheckFailed(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        if (!"-1".equals(text(user, "vip_check"))) {
            return new Answer(MaiwoServer.NOT_FOUND, "没有审核失败的记录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("vip_check_time", text(user, "vip_check_time"));
        data.addProperty("vip_reject_reason", text(user, "vip_reject_reason"));
        return new Answer(MaiwoServer.OK, "", data);
    }

    private Answer sendEmail(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        String address = request.text("email_address");
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || request.text("fileType").isEmpty()) {
            return new Answer(MaiwoServer.FAIL, "邮箱格式不正确！", null);
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("id", server.nextId("email"));
        mail.addProperty("user_id", user.get("id").getAsString());
        mail.addProperty("fileType", request.text("fileType"));
        mail.addProperty("email_address", address);
        mail.addProperty("add_time", System.currentTimeMillis());
        server.table("email").add(mail);
        return new Answer(MaiwoServer.OK, "发送成功", null);
    }

    /** authType names the status field to clear: com_check, is_4s or vip_check. */
    private Answer cancelAuth(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        String field = request.text("authType");
        if (!field.equals("com_check") && !field.equals("is_4s") && !field.equals("vip_check")) {
            return new Answer(MaiwoServer.FAIL, "认证类型错误", null);
        }
        String status = text(user, field);
        if (status.isEmpty() || "0".equals(status)) {
            return new Answer(MaiwoServer.FAIL, "尚未认证，无需取消", null);
        }
        user.addProperty(field, "0");
        return new Answer(MaiwoServer.OK, "已取消认证", null);
    }

    // ---------------------------------------------------------------- recommenders

    /**
     * Without referenceType: the recommender list (RecommendListBean). With it: sets the user's
     * register (0) or company-certification (1) recommender.
     */
    private Answer referenceSalesman(Request request) {
        if (request.text("referenceType").isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject salesman : server.table("salesman")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(salesman, "id"));
                item.addProperty("sale_name", text(salesman, "sale_name"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("slaesmanList", list);
            data.addProperty("versionReference", String.valueOf(server.table("salesman").size()));
            return new Answer(MaiwoServer.OK, "", data);
        }
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonObject salesman = salesman("id", request.text("salesmanId"));
        if (salesman == null || !text(salesman, "sale_name").equals(request.text("reference"))) {
            return new Answer(MaiwoServer.FAIL, "推荐人不存在", null);
        }
        String field = "0".equals(request.text("referenceType")) ? "register_reference" : "auth_reference";
        user.addProperty(field, request.text("reference"));
        user.addProperty(field + "_id", text(salesman, "id"));
        return new Answer(MaiwoServer.OK, "保存成功", null);
    }

    /** A code that matches no salesman answers salesmanId 0, which the app shows as "not found". */
    private Answer querySalesman(Request request) {
        JsonObject salesman = salesman("sale_no", request.text("saleNo"));
        JsonObject data = new JsonObject();
        data.addProperty("salesmanId", salesman == null ? 0 : salesman.get("id").getAsInt());
        data.addProperty("saleName", salesman == null ? "" : text(salesman, "sale_name"));
        return new Answer(MaiwoServer.OK, "", data);
    }

    private Answer bindSalesman(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonObject salesman = salesman("id", request.text("salesmanId"));
        if (salesman == null) {
            return new Answer(MaiwoServer.FAIL, "未查询到对应客服", null);
        }
        user.addProperty("salesman_id", text(salesman, "id"));
        return new Answer(MaiwoServer.OK, "绑定成功", null);
    }

    // ---------------------------------------------------------------- invite

    /** The friends the user invited who have completed the real-name certification. */
    private Answer inviteList(Request request) {
        JsonObject user = server.user(acting(request));
        if (user == null) {
            return new Answer(MaiwoServer.NEED_LOGIN, "登录已过期，请重新登录", null);
        }
        JsonArray friends = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (JsonObject invite : server.table("invite")) {
            JsonObject friend = server.user(text(invite, "user_id"));
            if (!text(invite, "inviter_id").equals(user.get("id").getAsString()) || friend == null
                    || !"2".equals(text(friend, "is_check"))) {
                continue;
            }
            String mobile = text(friend, "mobile");
            JsonObject item = new JsonObject();
            item.addProperty("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            item.addProperty("auth_time", format.format(new Date(friend.get("check_time").getAsLong())));
            item.addProperty("reward", INVITE_REWARD);
            friends.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("inviteJpgPath", INVITE_IMAGE);
        data.addProperty("rules", INVITE_RULES);
        data.add("data", friends);
        return new Answer(MaiwoServer.OK, "", data);
    }

    // ---------------------------------------------------------------- helpers

    /** The acting user: the request's session's, else the device's (see MaiwoServer.deviceUser). */
    private String acting(Request request) {
        return request.userId != null ? request.userId : server.deviceUser();
    }

    /** Stores one application: its parameters, the user and the sizes of its files. */
    private JsonObject storeCheck(String table, Request request, JsonObject user) {
        JsonObject record = request.params.deepCopy();
        record.addProperty("id", String.valueOf(server.nextId(table)));
        record.addProperty("user_id", user.get("id").getAsString());
        record.addProperty("add_time", System.currentTimeMillis());
        JsonObject files = new JsonObject();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            if (!file.getKey().isEmpty()) {
                files.addProperty(file.getKey(), file.getValue().length);
            }
        }
        record.add("files", files);
        server.table(table).add(record);
        return record;
    }

    /** The first of the named parts that is missing or empty, or null. */
    private static String missingFile(Request request, String... names) {
        for (String name : names) {
            byte[] bytes = request.files.get(name);
            if (bytes == null || bytes.length == 0) {
                return name;
            }
        }
        return null;
    }

    private JsonObject salesman(String key, String value) {
        for (JsonObject salesman : server.table("salesman")) {
            if (!value.isEmpty() && value.equals(text(salesman, key))) {
                return salesman;
            }
        }
        return null;
    }

    /** 15 digits, or 17 digits and the GB 11643 check character (0-9 or X). */
    static boolean validIdNumber(String number) {
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    private static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            return String.valueOf(value.getAsLong());
        }
        return value.getAsString();
    }
}
