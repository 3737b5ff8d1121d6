/*
 * Turns caller-supplied parameter text into signed calls on the app's API service, and hands each
 * call to RequestUtils with a numeric code that labels the response for the callback. The usual
 * path is: set the app-wide request type on the App singleton, take one timestamp, Base64-encode
 * the parameter text, sign time + SIGN_KEY + encoded text with MD5, build the call through
 * App.mApiManager (App.mLongTimeoutApiManager for two uploads), then pass it to
 * RequestUtils.request. Cached methods first derive md5(code + key) or md5(code) and read it with
 * loadFromCache. They then pass that same key with the store flag, so the network answer lands
 * where the next read looks. Upload methods turn files into multipart parts, and those parts stay
 * outside the signature. A few service calls take no arguments and skip encoding and signing
 * entirely.
 */
package com.cyravan.maiwo.net.api;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.bean.base.Base64;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.download2.RequestUtils;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.Md5Utils;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

/**
 * Static entry points for the app's API requests. Each request Base64-encodes its parameters
 * and signs them with the MD5 digest of the timestamp, the signing secret and the encoded
 * parameters. Some requests first deliver a cached result keyed by the MD5 of the request
 * code (and parameters) and then refresh it from the network.
 */
public class ApiRequests {
    /**
     * Public no-argument constructor. Every request method here is static and the class keeps no
     * per-instance fields, so callers never need an instance.
     */
    public ApiRequests() {
    }

    // Secret mixed into each request signature
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Each code is the number of one request method. It is passed to RequestUtils together with the
     * callback for the matching call. For cached requests it also prefixes the cache key.
     * Renumbering a code moves those entries to new keys, and results cached under the old number
     * are no longer found.
     */
    public static final int REQUEST_CODE_0 = 0;
    public static final int REQUEST_CODE_1 = 1;

    public static final int REQUEST_CODE_2 = 2;
    /**
     * REQUEST_CODE_3 appears in two places: uploadFiles hands it to the multipart part builder
     * while reporting its response under 50, and recognizeIdCardWithRealName reports its response
     * under it.
     */
    public static final int REQUEST_CODE_3 = 3;

    public static final int REQUEST_CODE_4 = 4;
    public static final int REQUEST_CODE_5 = 5;
    public static final int REQUEST_CODE_6 = 6;
    public static final int REQUEST_CODE_7 = 7;

    public static final int REQUEST_CODE_8 = 8;
    public static final int REQUEST_CODE_9 = 9;
    public static final int REQUEST_CODE_10 = 10;
    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_13 = 13;
    public static final int REQUEST_CODE_14 = 14;
    public static final int REQUEST_CODE_15 = 15;
    public static final int REQUEST_CODE_16 = 16;
    public static final int REQUEST_CODE_17 = 17;
    public static final int REQUEST_CODE_18 = 18;
    public static final int REQUEST_CODE_19 = 19;
    public static final int REQUEST_CODE_20 = 20;
    public static final int REQUEST_CODE_21 = 21;
    public static final int REQUEST_CODE_22 = 22;
    public static final int REQUEST_CODE_23 = 23;
    public static final int REQUEST_CODE_24 = 24;
    public static final int REQUEST_CODE_25 = 25;
    public static final int REQUEST_CODE_26 = 26;
    public static final int REQUEST_CODE_27 = 27;
    public static final int REQUEST_CODE_28 = 28;
    public static final int REQUEST_CODE_29 = 29;
    public static final int REQUEST_CODE_30 = 30;
    public static final int REQUEST_CODE_31 = 31;
    /**
     * Two methods report under 32: getFollowedUsers and getFindCarDetail. A callback registered
     * for both sees the same code from either request.
     */
    public static final int REQUEST_CODE_32 = 32;
    public static final int REQUEST_CODE_33 = 33;
    public static final int REQUEST_CODE_34 = 34;
    public static final int REQUEST_CODE_35 = 35;
    public static final int REQUEST_CODE_36 = 36;
    public static final int REQUEST_CODE_37 = 37;
    public static final int REQUEST_CODE_38 = 38;
    public static final int REQUEST_CODE_39 = 39;
    public static final int REQUEST_CODE_40 = 40;
    public static final int REQUEST_CODE_41 = 41;
    public static final int REQUEST_CODE_42 = 42;
    public static final int REQUEST_CODE_43 = 43;
    public static final int REQUEST_CODE_44 = 44;
    public static final int REQUEST_CODE_45 = 45;
    public static final int REQUEST_CODE_46 = 46;
    public static final int REQUEST_CODE_47 = 47;
    public static final int REQUEST_CODE_48 = 48;
    public static final int REQUEST_CODE_49 = 49;
    public static final int REQUEST_CODE_50 = 50;
    public static final int REQUEST_CODE_51 = 51;
    public static final int REQUEST_CODE_52 = 52;
    public static final int REQUEST_CODE_53 = 53;
    public static final int REQUEST_CODE_54 = 54;
    public static final int REQUEST_CODE_55 = 55;
    public static final int REQUEST_CODE_56 = 56;
    public static final int REQUEST_CODE_57 = 57;
    public static final int REQUEST_CODE_58 = 58;
    public static final int REQUEST_CODE_59 = 59;
    public static final int REQUEST_CODE_60 = 60;
    public static final int REQUEST_CODE_61 = 61;
    public static final int REQUEST_CODE_62 = 62;
    public static final int REQUEST_CODE_63 = 63;
    public static final int REQUEST_CODE_64 = 64;
    public static final int REQUEST_CODE_65 = 65;
    public static final int REQUEST_CODE_66 = 66;
    public static final int REQUEST_CODE_67 = 67;
    public static final int REQUEST_CODE_68 = 68;
    public static final int REQUEST_CODE_69 = 69;
    public static final int REQUEST_CODE_70 = 70;
    public static final int REQUEST_CODE_71 = 71;
    public static final int REQUEST_CODE_72 = 72;
    public static final int REQUEST_CODE_73 = 73;
    public static final int REQUEST_CODE_74 = 74;
    public static final int REQUEST_CODE_75 = 75;
    public static final int REQUEST_CODE_76 = 76;
    public static final int REQUEST_CODE_77 = 77;
    public static final int REQUEST_CODE_78 = 78;
    public static final int REQUEST_CODE_79 = 79;
    public static final int REQUEST_CODE_80 = 80;
    public static final int REQUEST_CODE_81 = 81;
    public static final int REQUEST_CODE_82 = 82;
    public static final int REQUEST_CODE_83 = 83;
    public static final int REQUEST_CODE_84 = 84;
    public static final int REQUEST_CODE_85 = 85;
    public static final int REQUEST_CODE_86 = 86;
    public static final int REQUEST_CODE_87 = 87;
    public static final int REQUEST_CODE_88 = 88;
    public static final int REQUEST_CODE_89 = 89;
    public static final int REQUEST_CODE_90 = 90;
    public static final int REQUEST_CODE_91 = 91;
    public static final int REQUEST_CODE_92 = 92;
    public static final int REQUEST_CODE_93 = 93;
    public static final int REQUEST_CODE_94 = 94;
    public static final int REQUEST_CODE_95 = 95;
    public static final int REQUEST_CODE_96 = 96;
    public static final int REQUEST_CODE_97 = 97;
    public static final int REQUEST_CODE_98 = 98;
    public static final int REQUEST_CODE_99 = 99;
    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_106 = 106;
    public static final int REQUEST_CODE_107 = 107;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_109 = 109;
    public static final int REQUEST_CODE_110 = 110;
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_112 = 112;
    public static final int REQUEST_CODE_113 = 113;
    public static final int REQUEST_CODE_114 = 114;
    public static final int REQUEST_CODE_115 = 115;
    public static final int REQUEST_CODE_116 = 116;
    public static final int REQUEST_CODE_117 = 117;
    public static final int REQUEST_CODE_118 = 118;
    public static final int REQUEST_CODE_119 = 119;
    public static final int REQUEST_CODE_120 = 120;
    public static final int REQUEST_CODE_121 = 121;
    public static final int REQUEST_CODE_122 = 122;
    public static final int REQUEST_CODE_123 = 123;
    public static final int REQUEST_CODE_124 = 124;
    public static final int REQUEST_CODE_125 = 125;
    public static final int REQUEST_CODE_126 = 126;
    public static final int REQUEST_CODE_127 = 127;
    public static final int REQUEST_CODE_128 = 128;
    public static final int REQUEST_CODE_129 = 129;
    public static final int REQUEST_CODE_130 = 130;
    public static final int REQUEST_CODE_131 = 131;
    public static final int REQUEST_CODE_132 = 132;
    public static final int REQUEST_CODE_133 = 133;
    public static final int REQUEST_CODE_134 = 134;
    public static final int REQUEST_CODE_135 = 135;
    public static final int REQUEST_CODE_136 = 136;
    public static final int REQUEST_CODE_137 = 137;
    public static final int REQUEST_CODE_138 = 138;
    public static final int REQUEST_CODE_139 = 139;
    public static final int REQUEST_CODE_140 = 140;
    public static final int REQUEST_CODE_141 = 141;
    public static final int REQUEST_CODE_142 = 142;
    public static final int REQUEST_CODE_143 = 143;
    public static final int REQUEST_CODE_144 = 144;
    public static final int REQUEST_CODE_145 = 145;
    public static final int REQUEST_CODE_146 = 146;
    public static final int REQUEST_CODE_147 = 147;
    public static final int REQUEST_CODE_148 = 148;
    public static final int REQUEST_CODE_149 = 149;
    public static final int REQUEST_CODE_150 = 150;
    public static final int REQUEST_CODE_151 = 151;
    public static final int REQUEST_CODE_152 = 152;
    public static final int REQUEST_CODE_153 = 153;
    public static final int REQUEST_CODE_154 = 154;
    public static final int REQUEST_CODE_155 = 155;
    public static final int REQUEST_CODE_156 = 156;
    public static final int REQUEST_CODE_157 = 157;
    public static final int REQUEST_CODE_158 = 158;
    public static final int REQUEST_CODE_159 = 159;
    public static final int REQUEST_CODE_160 = 160;
    public static final int REQUEST_CODE_161 = 161;
    public static final int REQUEST_CODE_162 = 162;
    public static final int REQUEST_CODE_163 = 163;
    public static final int REQUEST_CODE_164 = 164;
    public static final int REQUEST_CODE_165 = 165;
    public static final int REQUEST_CODE_166 = 166;
    public static final int REQUEST_CODE_167 = 167;
    public static final int REQUEST_CODE_168 = 168;
    public static final int REQUEST_CODE_169 = 169;
    public static final int REQUEST_CODE_170 = 170;
    public static final int REQUEST_CODE_171 = 171;
    public static final int REQUEST_CODE_172 = 172;
    public static final int REQUEST_CODE_173 = 173;
    public static final int REQUEST_CODE_174 = 174;
    public static final int REQUEST_CODE_175 = 175;
    public static final int REQUEST_CODE_176 = 176;
    public static final int REQUEST_CODE_177 = 177;
    public static final int REQUEST_CODE_178 = 178;
    public static final int REQUEST_CODE_179 = 179;

    /**
     * Builds a one-entry form from the phone number, then signs and sends it. The response reports
     * under code 0 and is sent with false and null, so the result is neither read from nor written
     * to the cache.
     */
    public static void requestSmsCode(String number, ResultCallback callback) {
        // Sets the app-wide request type on the App singleton before the call is built. Every
        // method in this class does this as its first step, with 1 for all but the warehouse group
        // near the end.
        App.getInstance().setRequestType(1);
        // Concatenating with "" converts the form through its toString(), and that text, not the
        // form object, is what gets encoded, signed and sent.
        String key = "" + new BaseForm()
                .addParam("phone", number);
        // The timestamp is taken once, and the same string is both fed to the digest and sent as
        // its own argument. The receiver therefore gets exactly the time the signature covers.
        // Taking a second reading for the argument could make the two differ.
        String time = "" + DateUtils2.currentTime();
        // Digest input is the time, then the secret, then Base64.encodeUTF8 of the form text,
        // joined with no separators. For time T and form text F the signature is md5(T + SIGN_KEY
        // + encoded F), trimmed. Changing any part or its order changes the result.
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // The form text is encoded again for the request body. The signature holds only while this
        // encoding matches the one fed to the digest just above.
        RequestUtils.request(App.mApiManager.sendMsg(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_0, callback, false, null);
    }

    /**
     * The key is already-built parameter text from the caller. It is encoded and signed as given
     * and reported under code 4, with no cache read or write.
     */
    public static void getUserInfoById(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserInfoById(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_4, callback, false, null);
    }

    /**
     * Works like requestSmsCode, but the form carries both the phone and the code, so one
     * signature covers the pair. The answer reports under code 1 and is not cached.
     */
    public static void loginBySmsCode(String number, String pinCode, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "" + new BaseForm()
                .addParam("phone", number)
                .addParam("code", pinCode);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.doLogin(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_1, callback, false, null);
    }

    /**
     * Cache-then-network: it reads md5("2" + key) from the cache, then always sends. For key "abc"
     * both the read and the later store use md5("2abc"). The callback can therefore receive the
     * cached copy and then the fresh one, both under code 2.
     */
    public static void getCarSourceById(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);

        // StringBuilder.append(int) writes the code as its decimal digits, so code 2 contributes
        // the single character "2" ahead of the key.
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_2);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        // The cache read is issued before the network call is built, so a stored answer is handed
        // to the callback first in call order.
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_2, callback);

        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // true plus the cache key lets the network answer be stored under the same key the read
        // above used, replacing the older copy.
        RequestUtils.request(App.mApiManager.getCarSourceById(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_2, callback, true, cacheKey);
    }

    /**
     * Either/or cache switch: with local true only the cache at md5("5" + key) is read and nothing
     * is sent. With local false only the network is called, and its answer is stored under that
     * key. A caller that wants both the cached view and a refresh must call twice, once with each
     * flag.
     */
    public static void getShopInfo(boolean local, String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_5);
        cacheKeyBuilder.append(key);
        // The cache key is derived before the branch because both sides need it: the local side
        // reads it, and the network side stores under it.
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        if (local) {
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_5, callback);
        } else {
            // Time and signature are computed only on the network branch, so a cache-only call
            // never reads the clock or computes a digest.
            String time = "" + DateUtils2.currentTime();
            String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
            RequestUtils.request(App.mApiManager.get4sDealerDetails(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_5, callback, true, cacheKey);
        }
    }

    /**
     * Same either/or cache switch as getShopInfo: local = true reads only the cache, and local =
     * false only sends, then stores under md5("6" + key).
     */
    public static void getShopCarSources(boolean local, String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_6);
        cacheKeyBuilder.append(key);
        // The key is part of the cache key, so each distinct parameter text gets its own slot. Key
        // "u1" maps to md5("6u1").
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        if (local) {
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_6, callback);
        } else {
            String time = "" + DateUtils2.currentTime();
            String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
            // Goes through getCarSourceByUserId and stores with true and the same cacheKey the
            // local branch reads. A local call made before any network call of this method has
            // nothing stored from it yet.
            RequestUtils.request(App.mApiManager.getCarSourceByUserId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_6, callback, true, cacheKey);
        }
    }

    /**
     * Same either/or cache switch as getShopInfo: local = true reads only the cache, and local =
     * false only sends, then stores under md5("7" + key).
     */
    public static void getUserInfo(boolean local, String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_7);
        cacheKeyBuilder.append(key);
        // Key "u1" maps to md5("7u1") here. The code prefix keeps it apart from getShopCarSources,
        // where the same key gives md5("6u1").
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        if (local) {
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_7, callback);
        } else {
            String time = "" + DateUtils2.currentTime();
            String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
            RequestUtils.request(App.mApiManager.getUserInfo(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_7, callback, true, cacheKey);
        }
    }

    /**
     * A plain signed request through getUserInfoV2, reported under code 8, with no cache
     * involvement.
     */
    public static void getUserSellInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserInfoV2(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_8, callback, false, null);
    }

    /**
     * Search results are sent with false and null, so each search goes to the network and none is
     * stored. Code 9.
     */
    public static void searchCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarSource(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_9, callback, false, null);
    }

    /**
     * The parameters are fixed at "{}", so the cache key is the code alone, md5("11"). Appending
     * the key would add nothing because it never varies. The cache is read before the network call
     * and the result is stored under the same key. CarSourceFragment indexes the answer of code 11
     * (all brands) and fills its always-used header from code 10 (getAlwaysBrandList).
     */
    public static void getBrandList(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_11);
        // The fixed "{}" text still goes through Base64 and the digest, so even this parameterless
        // request carries a time and signature.
        String key = "{}";
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_11, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // Stores the brand answer under md5("11"). Because the key never changes, each call
        // overwrites the single slot the next call reads.
        RequestUtils.request(App.mApiManager.getBrands(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_11, callback, true, cacheKey);
    }

    /**
     * Like getBrandList: fixed "{}" parameters, a code-only cache key md5("10"), the cache read
     * first, then a network refresh stored under that key.
     */
    public static void getAlwaysBrandList(ResultCallback callback) {
        App.getInstance().setRequestType(1);

        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_10);
        String key = "{}";
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_10, callback);

        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();

        // Code 10 differs from getBrandList's 11. The two brand lists therefore sit in separate
        // slots, md5("10") and md5("11"), and report under different codes.
        RequestUtils.request(App.mApiManager.getCommonBrands(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_10, callback, true, cacheKey);
    }

    /**
     * Like getBrandList: fixed "{}" parameters, a code-only cache key md5("12"), the cache read
     * first, then a network refresh stored under that key.
     */
    public static void getAllProvinces(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        // Here key is set before the builder, unlike in getBrandList. The order makes no
        // difference because the builder never reads key.
        String key = "{}";
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_12);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_12, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // The province list is stored under md5("12") with true, so a later call finds the latest
        // answer.
        RequestUtils.request(App.mApiManager.getAllProvinces(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_12, callback, true, cacheKey);
    }

    /**
     * Cache-then-network keyed by md5("13" + key), read first and then refreshed through
     * getCitiesById. Each distinct key text keeps its own cached city list.
     */
    public static void getCityList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_13);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_13, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCitiesById(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_13, callback, true, cacheKey);
    }

    /**
     * Cache-then-network keyed by md5("14" + key) and refreshed through getCarSeries. For key "b9"
     * the slot is md5("14b9").
     */
    public static void getCarLineList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_14);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_14, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCarSeries(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_14, callback, true, cacheKey);
    }

    /**
     * A plain signed request through getUserInfoV3, reported under code 15, with no caching.
     */
    public static void getUserBuyInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserInfoV3(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_15, callback, false, null);
    }

    /**
     * An upload with fixed "{}" parameters, so the signature covers only the time, the secret and
     * the encoded "{}". The file parts play no part in it. The listener and code 16 go to the part
     * builder, and the response reports under 16 as well.
     */
    public static void uploadCarSourceMedia(List<File> files, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // Files become multipart parts before the call is built, because the service method takes
        // the finished part list as an argument.
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, listener, ApiRequests.REQUEST_CODE_16);
        RequestUtils.request(App.mApiManager.uploadCarVideo(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_16, callback, false, null);

    }

    /**
     * Sends the caller's parameter text through updateUserInfoNew under code 17, signed and not
     * cached.
     */
    public static void updateUserInfoNew(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.updateUserInfoNew(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_17, callback, false, null);
    }

    /**
     * Here local means cache-then-network rather than cache-only. With local true, md5("18") is
     * read and the request is still sent, and its answer is stored. With local false, cacheKey
     * stays null and nothing is read or stored. The key is not in the cache key, so every key text
     * shares the one slot.
     */
    public static void getUserIndexParam(boolean local, String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_18);
        String cacheKey = null;
        if (local) {
            cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
            // This read happens only on the local path. A non-local call skips the cache entirely
            // and waits for the network.
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_18, callback);
        }
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // local doubles as the store flag, so the store flag and cacheKey are either true with a
        // key or false with null.
        RequestUtils.request(App.mApiManager.getUserIndexParam(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_18, callback, local, cacheKey);
    }

    /**
     * Sends through updateUserInfo, a different service method from updateUserInfoNew, under code
     * 19, and is not cached.
     */
    public static void updateUserInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.updateUserInfo(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_19, callback, false, null);
    }

    /**
     * Sends through acceptProtocol under code 20. It is signed and not cached.
     */
    public static void agreeProtocol(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.acceptProtocol(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_20, callback, false, null);
    }

    /**
     * A signed multipart request through applyCompanyVip. The signature covers the key text only,
     * while the files travel as parts built with the listener and code 21.
     */
    public static void submitSeniorIdentity(String key, List<File> files, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, listener, ApiRequests.REQUEST_CODE_21);
        RequestUtils.request(App.mApiManager.applyCompanyVip(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_21, callback, false, null);
    }

    /**
     * Sends through sendEmail under code 22. It is signed and not cached.
     */
    public static void sendEmail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.sendEmail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_22, callback, false, null);
    }

    /**
     * Cache-then-network keyed by md5("23" + key), refreshed through getAllCarTypes. Callers may
     * get two deliveries under code 23.
     */
    public static void getCarTypes(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_23);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_23, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getAllCarTypes(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_23, callback, true, cacheKey);
    }

    /**
     * Sends through suggestUser under code 24, with no caching.
     */
    public static void sendFeedback(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.suggestUser(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_24, callback, false, null);
    }

    /**
     * Search through searchCarSourceBySerial under code 25. It is never cached, so each call hits
     * the network.
     */
    public static void searchCarSourceBySerial(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarSourceBySerial(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_25, callback, false, null);
    }

    /**
     * Sends through searchCarBrandByPrice under code 26, with no caching.
     */
    public static void searchCarPrice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarBrandByPrice(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_26, callback, false, null);
    }

    /**
     * Sends through careUser under code 27. It is signed with the usual time + SIGN_KEY + encoded
     * key.
     */
    public static void followUser(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.careUser(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_27, callback, false, null);
    }

    /**
     * Cache-then-network keyed by md5("28" + key), refreshed through getCarSeriesColors.
     */
    public static void getCarSeriesColors(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_28);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_28, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCarSeriesColors(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_28, callback, true, cacheKey);
    }

    /**
     * Unlike getUserIndexParam, the key is part of the cache key here, but it is appended only when
     * local is true. A non-local call never builds a cache key and passes false and null, so it
     * neither reads nor stores a cached result.
     */
    public static void getMyCarSourceList(String key, boolean local, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_29);
        String cacheKey = null;
        if (local) {
            // The key is appended only inside this branch, so only local calls have a cache key.
            // Key "p2" gives md5("29p2").
            cacheKeyBuilder.append(key);
            cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_29, callback);
        }
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // The store flag is local itself, which matches whether cacheKey was set on the branch
        // above.
        RequestUtils.request(App.mApiManager.getCarSourceByType(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_29, callback, local, cacheKey);
    }

    /**
     * Multipart request through recognizeIdCardForFindCar. The parts are built with a null
     * listener, so no upload progress is reported. Code 30 tags both the parts and the response.
     */
    public static void recognizeIdCard(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_30);
        RequestUtils.request(App.mApiManager.recognizeIdCardForFindCar(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_30, callback, false, null);
    }

    /**
     * Multipart request through applyAdvance. The caller's listener and code 31 go to the part
     * builder, and the response reports under 31.
     */
    public static void applyAdvance(String key, List<File> files, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, listener, ApiRequests.REQUEST_CODE_31);
        RequestUtils.request(App.mApiManager.applyAdvance(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_31, callback, false, null);
    }

    /**
     * Sends through getUserCarePerson under code 32, the same code getFindCarDetail reports under.
     * A callback serving both must tell them apart by some other means.
     */
    public static void getFollowedUsers(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserCarePerson(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_32, callback, false, null);
    }

    /**
     * Sends through careCarSource under code 33. It is signed and not cached.
     */
    public static void careCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.careCarSource(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_33, callback, false, null);
    }

    /**
     * Sends through getUserCareCarSource under code 34. The list is fetched fresh on each call.
     */
    public static void getFavoriteCarList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserCareCarSource(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_34, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through checkUserSupportAdvance, code 35. This is a different service
     * method and code from getUserSupportAdvance, which uses 67.
     */
    public static void getAdvanceApplyState(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.checkUserSupportAdvance(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_35, callback, false, null);
    }

    /**
     * checkLogin takes no arguments, so no time or signature is computed and nothing is cached.
     */
    public static void checkLoginStatus(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.checkLogin(), REQUEST_CODE_36, callback, false, null);
    }

    /**
     * Sends through hidePersonalInfo under code 37. It is signed and not cached.
     */
    public static void hideCompanyInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.hidePersonalInfo(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_37, callback, false, null);
    }

    /**
     * getDailySpecialsCarSource takes no arguments, so nothing is encoded or signed. The cache key is the code
     * alone, md5("38"), read first and refreshed by the network result.
     */
    public static void getDailySpecialsCarSource(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_38);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_38, callback);
        // Even though this call has no parameters, true plus cacheKey stores its answer, so
        // md5("38") acts as one shared slot.
        RequestUtils.request(App.mApiManager.getDailySpecialsCarSource(), REQUEST_CODE_38, callback, true, cacheKey);
    }

    /**
     * Sends through getSecuredTranOrderIsSuccess under code 39, with no caching.
     */
    public static void reportPaySuccess(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getSecuredTranOrderIsSuccess(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_39, callback, false, null);
    }

    /**
     * Sends through getReferenceSalesman under code 40. It is signed and not cached.
     */
    public static void updateRecommendPeople(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getReferenceSalesman(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_40, callback, false, null);
    }

    /**
     * queryBankCardByUserId takes no arguments, so no time or signature is computed and nothing is cached.
     */
    public static void getBankCardList(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.queryBankCardByUserId(), REQUEST_CODE_41, callback, false, null);
    }

    /**
     * Multipart request through createCarOrder. The parts use a null listener and code 43, and
     * only the key text is signed.
     */
    public static void createPayOrder(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_43);
        RequestUtils.request(App.mApiManager.createCarOrder(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_43, callback, false, null);
    }

    /**
     * Sends through getChatUserInfo under code 44, with no caching.
     */
    public static void getChatUserInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getChatUserInfo(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_44, callback, false, null);
    }

    /**
     * Cache-then-network keyed by md5("45" + key), refreshed through getGroupBuyList.
     */
    public static void getGroupBuyList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_45);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_45, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getGroupBuyList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_45, callback, true, cacheKey);
    }

    /**
     * Sends through queryAllConsumers under code 46. It is signed and not cached.
     */
    public static void getMyConsumerList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryAllConsumers(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_46, callback, false, null);
    }

    /**
     * Sends through addCarSourceForm under code 47. editCarSource reports under the same code.
     */
    public static void addCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.addCarSourceForm(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_47, callback, false, null);
    }

    /**
     * This goes through editCarSource but reports under REQUEST_CODE_47, the same code
     * addCarSource uses. A callback that serves both cannot tell the two responses apart by code
     * alone.
     */
    public static void editCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.editCarSource(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_47, callback, false, null);
    }

    /**
     * Sends through modifyCarSourcePriceForm under code 48, with no caching.
     */
    public static void changeCarSourcePrice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.modifyCarSourcePriceForm(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_48, callback, false, null);
    }

    /**
     * Sends through getCarParamsById under code 49. It is signed and not cached.
     */
    public static void getCarParams(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCarParamsById(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_49, callback, false, null);
    }

    /**
     * Upload with fixed "{}" parameters through uploadUserImg. The parts are built with code 3 and
     * no listener, while the response reports under 50.
     */
    public static void uploadFiles(List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        // The digest is used here as returned, without trim().
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key));
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_3);
        RequestUtils.request(App.mApiManager.uploadUserImg(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_50, callback, false, null);
    }

    /**
     * Sends through getGroupBuyContent under code 51. getGroupRandomBuyDetail reports under the
     * same code.
     */
    public static void getGroupBuyDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getGroupBuyContent(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_51, callback, false, null);
    }

    /**
     * This goes through getGroupBuyOptionalContent but reports under REQUEST_CODE_51, the same code
     * getGroupBuyDetail uses. Responses from the two calls carry the same code.
     */
    public static void getGroupRandomBuyDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getGroupBuyOptionalContent(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_51, callback, false, null);
    }

    /**
     * Sends through getBuyerGroupBuy under code 52, with no caching.
     */
    public static void getBuyerGroupBuy(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getBuyerGroupBuy(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_52, callback, false, null);
    }

    /**
     * Sends through getBuyerGroupBuyDetail under code 53. It is signed and not cached.
     */
    public static void getMyGroupBuyDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getBuyerGroupBuyDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_53, callback, false, null);
    }

    /**
     * Sends through checkGroupBuyPay under code 54, with no caching.
     */
    public static void checkGroupBuyPayResult(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.checkGroupBuyPay(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_54, callback, false, null);
    }

    /**
     * Sends through addCompanyComplain under code 55, with no caching.
     */
    public static void addCompanyComplain(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.addCompanyComplain(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_55, callback, false, null);
    }

    /**
     * Multipart request whose files and names go to filesToMultipartPartsWithNames, with no
     * listener or code. The response reports under 56.
     */
    public static void addCompany(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        // The digest is used untrimmed here.
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key));
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.addCompany(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_56, callback, false, null);
    }

    /**
     * Sends through addCarSourceComplain under code 57. It is signed and not cached.
     */
    public static void addCarSourceComplain(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.addCarSourceComplain(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_57, callback, false, null);
    }

    /**
     * Search through searchCompanyByKeyWords under code 58. Results are never stored.
     */
    public static void searchCompany(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCompanyByKeyWords(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_58, callback, false, null);
    }

    /**
     * Like getBrandList: fixed "{}" parameters and a code-only cache key md5("59"), read before
     * the network call and written after it.
     */
    public static void getCompanyTypes(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_59);

        String key = "{}";

        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_59, callback);

        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // The company type list is stored under md5("59") so the next call can show it before its
        // own network answer.
        RequestUtils.request(App.mApiManager.getAllCompanyTypes(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_59, callback, true, cacheKey);
    }

    /**
     * Multipart request through prePaySecuredTran. The parts use a null listener and code 60, and
     * the digest is used untrimmed.
     */
    public static void payOrder(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key));
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_60);
        RequestUtils.request(App.mApiManager.prePaySecuredTran(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_60, callback, false, null);
    }

    /**
     * Multipart request through groupBuyPrePay. The parts use a null listener and code 61, and the
     * digest is used untrimmed.
     */
    public static void uploadGroupBuyPrePay(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key));
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_61);
        RequestUtils.request(App.mApiManager.groupBuyPrePay(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_61, callback, false, null);
    }

    /**
     * Sends through getSecuredTranBought under code 62, passing false and null to RequestUtils, so
     * this request neither reads nor stores a cached answer.
     */
    public static void getSecuredTranBought(String key, boolean local, ResultCallback callback) {
        App.getInstance().setRequestType(1);

        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getSecuredTranBought(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_62, callback, false, null);
    }

    /**
     * Sends through getSecuredTranSold under code 63, with false and null passed as the cache
     * arguments.
     */
    public static void getSecuredTranSold(String key, boolean local, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getSecuredTranSold(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_63, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through applyAdvanceProcess, code 64. The request is signed even
     * though it carries no caller data.
     */
    public static void applyAdvanceProcess(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applyAdvanceProcess(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_64, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through getApplys, code 65, with no caching.
     */
    public static void getApplys(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getApplys(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_65, callback, false, null);
    }

    /**
     * Sends through getSecuredTranOrderHistory under code 66. It is signed and not cached.
     */
    public static void sendOrderStatusRequest(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getSecuredTranOrderHistory(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_66, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through getUserSupportAdvance, code 67. Compare getAdvanceApplyState,
     * which uses checkUserSupportAdvance and code 35.
     */
    public static void getUserSupportAdvance(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserSupportAdvance(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_67, callback, false, null);
    }

    /**
     * Sends through applySecuredTranCar under code 68, with no caching.
     */
    public static void applyPickUpCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applySecuredTranCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_68, callback, false, null);
    }

    /**
     * Sends through applySecuredTran under code 69. It is signed and not cached.
     */
    public static void getQuoteSellInfo(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applySecuredTran(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_69, callback, false, null);
    }

    /**
     * Sends through createSecuredTranOrder under code 70, with no caching.
     */
    public static void createSecuredTranOrder(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.createSecuredTranOrder(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_70, callback, false, null);
    }

    /**
     * Sends through createApply under code 71. It is signed and not cached.
     */
    public static void createApply(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.createApply(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_71, callback, false, null);
    }

    /**
     * Sends through getMaxAdvance under code 72, with no caching.
     */
    public static void getMaxAdvance(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getMaxAdvance(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_72, callback, false, null);
    }

    /**
     * Sends through cancelApply under code 73. This differs from cancelApplyAdvance, which calls a
     * different service method and reports under 76.
     */
    public static void cancelAdvanceApply(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelApply(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_73, callback, false, null);
    }

    /**
     * Sends through getFirstPayMsg under code 74, with no caching.
     */
    public static void getFirstPayMsg(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getFirstPayMsg(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_74, callback, false, null);
    }

    /**
     * Multipart request through uploadFirstPay. The listener and code 75 go to the part builder,
     * and the response reports under 75.
     */
    public static void uploadFirstPay(String key, List<File> files, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, listener, ApiRequests.REQUEST_CODE_75);
        RequestUtils.request(App.mApiManager.uploadFirstPay(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_75, callback, false, null);
    }

    /**
     * Sends through cancelApplyAdvance under code 76. It is signed and not cached.
     */
    public static void cancelApplyAdvance(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelApplyAdvance(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_76, callback, false, null);
    }

    /**
     * Sends through getSecuredTranOrderDetail under code 77, with no caching.
     */
    public static void getOrderDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getSecuredTranOrderDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_77, callback, false, null);
    }

    /**
     * Sends through getEndPayMsg under code 78. It is signed and not cached.
     */
    public static void getEndPayMsg(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getEndPayMsg(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_78, callback, false, null);
    }

    /**
     * Multipart request through uploadEndPay. The listener and code 79 go to the part builder, and
     * only the key text is signed.
     */
    public static void uploadEndPay(String key, List<File> files, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, listener, ApiRequests.REQUEST_CODE_79);
        RequestUtils.request(App.mApiManager.uploadEndPay(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_79, callback, false, null);
    }

    /**
     * Sends through remindSecuredTran under code 80. It is signed and not cached.
     */
    public static void handleOrderAction(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.remindSecuredTran(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_80, callback, false, null);
    }

    /**
     * Sends through delaySecuredTranTime under code 81, with no caching.
     */
    public static void delayReceiveCarTime(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.delaySecuredTranTime(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_81, callback, false, null);
    }

    /**
     * Sends through sendCarSecuredTran under code 82. It is signed and not cached.
     */
    public static void sendCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.sendCarSecuredTran(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_82, callback, false, null);
    }

    /**
     * Sends through cancelSecuredTranOrder under code 83, with no caching.
     */
    public static void cancelOrder(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelSecuredTranOrder(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_83, callback, false, null);
    }

    /**
     * Search through searchSecuredTranSellerOrBuyer under code 84. Results are never stored.
     */
    public static void searchMySellOrBuyOrders(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchSecuredTranSellerOrBuyer(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_84, callback, false, null);
    }

    /**
     * Like getBrandList: fixed "{}" parameters and a code-only cache key md5("85"), read before
     * the network call and written after it.
     */
    public static void getHotSearchWords(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_85);
        String key = "{}";
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_85, callback);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // The hot search words are stored under md5("85"), so each refresh replaces the one slot
        // read at the start of the next call.
        RequestUtils.request(App.mApiManager.getHotSearch(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_85, callback, true, cacheKey);
    }

    /**
     * Sends through getApplyById under code 86, with no caching.
     */
    public static void getAdvanceApplyDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getApplyById(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_86, callback, false, null);
    }

    /**
     * Sends through confirmBuyCar under code 87. It is signed and not cached.
     */
    public static void confirmReceiveCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.confirmBuyCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_87, callback, false, null);
    }

    /**
     * Sends through unfreezeTradeMoney under code 88, with no caching.
     */
    public static void unfreezeSellerDeposit(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.unfreezeTradeMoney(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_88, callback, false, null);
    }

    /**
     * Sends through checkSecuredTranPay under code 89. It is signed and not cached.
     */
    public static void sendPaySuccessNotice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.checkSecuredTranPay(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_89, callback, false, null);
    }

    /**
     * Sends through reportSecuredTranPayFail under code 90, with no caching.
     */
    public static void sendPayFailNotice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.reportSecuredTranPayFail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_90, callback, false, null);
    }

    /**
     * Sends through cancelAuth under code 91. It is signed and not cached.
     */
    public static void cancelAuth(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelAuth(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_91, callback, false, null);
    }

    /**
     * queryBalanceByUserId takes no arguments, so the request carries no encoded parameters or
     * signature. It reports under code 92 and is not cached.
     */
    public static void getAccountBalance(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        RequestUtils.request(App.mApiManager.queryBalanceByUserId(), REQUEST_CODE_92, callback, false, null);
    }

    /**
     * Sends through queryIncomeExpense under code 93, with no caching.
     */
    public static void getUserConsumeList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryIncomeExpense(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_93, callback, false, null);
    }

    /**
     * Sends through addBankCard under code 94. It is signed and not cached.
     */
    public static void addBankCard(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.addBankCard(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_94, callback, false, null);
    }

    /**
     * hideTalkShowUser takes no arguments, so there is no time or signature.
     */
    public static void hideTalkShowUser(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.hideTalkShowUser(), REQUEST_CODE_95, callback, false, null);
    }

    /**
     * Sends through deleteBankCard under code 96, with no caching.
     */
    public static void deleteBankCard(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.deleteBankCard(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_96, callback, false, null);
    }

    /**
     * deleteTalkShow takes no arguments, so there is no time or signature.
     */
    public static void deleteTalkShow(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.deleteTalkShow(), REQUEST_CODE_97, callback, false, null);
    }

    /**
     * Sends through getRedPacket under code 98. It is signed and not cached.
     */
    public static void exchangeCdkey(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getRedPacket(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_98, callback, false, null);
    }

    /**
     * Sends through getCanPayRedPacketList under code 99, with no caching.
     */
    public static void getSelectableRedPackets(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCanPayRedPacketList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_99, callback, false, null);
    }

    /**
     * Sends through getUserRedPacketList under code 100. It is signed and not cached.
     */
    public static void getUserRedPacketList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserRedPacketList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_100, callback, false, null);
    }

    /**
     * Search through searchCanUseCarSource under code 101, and the result is never stored.
     */
    public static void searchCanUseCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCanUseCarSource(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_101, callback, false, null);
    }

    /**
     * Sends through applyWithdrawByOrders under code 102, with no caching.
     */
    public static void applyWithdraw(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applyWithdrawByOrders(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_102, callback, false, null);
    }

    /**
     * Uses queryOrdersWithdraw with the caller's key and reports under 103. queryOrdersWithdraw
     * below calls the same service method with "{}" and reports under 104, so the code tells the
     * two apart.
     */
    public static void getChooseOrderList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryOrdersWithdraw(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_103, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through queryOrdersWithdraw, code 104, with no caching.
     */
    public static void queryOrdersWithdraw(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryOrdersWithdraw(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_104, callback, false, null);
    }

    /**
     * Sends through getDealerBySalesmanId under code 105. It is signed and not cached.
     */
    public static void getMyCustomList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getDealerBySalesmanId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_105, callback, false, null);
    }

    /**
     * Sends through sendConfirmSmsBySalesman under code 106, with no caching.
     */
    public static void sendConfirmSmsBySalesman(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.sendConfirmSmsBySalesman(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_106, callback, false, null);
    }

    /**
     * Sends through sendConfirmCallBySalesman under code 107. It is signed and not cached.
     */
    public static void sendConfirmCallBySalesman(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.sendConfirmCallBySalesman(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_107, callback, false, null);
    }

    /**
     * key is sent as real_name and name as id_card_num in a new form. That form text, key2, is
     * what gets encoded and signed, not either argument alone. The files and names go to
     * filesToMultipartPartsWithNames, and the response reports under 108.
     */
    public static void recognizeArtificial(String key, String name, List<File> files, List<String> names, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        // Concatenating with "" calls the form's toString(), and that text becomes the signed
        // payload.
        String key2 = "" + new BaseForm()
                .addParam("real_name", key)
                .addParam("id_card_num", name);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key2)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.recognizeArtificial(Base64.encodeUTF8(key2), parts, time, sign), REQUEST_CODE_108, callback, false, null);
    }

    /**
     * Sends through queryFindCarList under code 109, with no caching.
     */
    public static void getMyFindCarList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryFindCarList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_109, callback, false, null);
    }

    /** Reports under REQUEST_CODE_32, the tag MyFindCarDetailActivity reads for the detail. */
    public static void getFindCarDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryFindCarDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_32, callback, false, null);
    }

    /**
     * Sends through querySellerFindCarDetail under code 111. It is signed and not cached.
     */
    public static void querySellerFindCarDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.querySellerFindCarDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_111, callback, false, null);
    }

    /**
     * Sends through cancelFindCar under code 112. cancelUserFindCar below uses a different service
     * method and code 113.
     */
    public static void cancelFindCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelFindCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_112, callback, false, null);
    }

    /**
     * Sends through cancelUserFindCar under code 113, with no caching.
     */
    public static void cancelUserFindCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelUserFindCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_113, callback, false, null);
    }

    /**
     * Sends through queryFindCarQuote under code 114. It is signed and not cached.
     */
    public static void getQuoteDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryFindCarQuote(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_114, callback, false, null);
    }

    /**
     * Sends through quoteFindCar under code 115, with no caching.
     */
    public static void submitFindCarQuote(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.quoteFindCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_115, callback, false, null);
    }

    /**
     * Sends through cancelFindCarQuote under code 116. It is signed and not cached.
     */
    public static void cancelFindCarQuote(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.cancelFindCarQuote(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_116, callback, false, null);
    }

    /**
     * Sends through queryFindCarQuoteList under code 117, with no caching.
     */
    public static void getMyQuoteList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryFindCarQuoteList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_117, callback, false, null);
    }

    /**
     * Sends through createCarOrderByFindCar under code 118. It is signed and not cached.
     */
    public static void createTradeOrder(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.createCarOrderByFindCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_118, callback, false, null);
    }

    /**
     * Sends through getOwnerDetailsList under code 119, with no caching.
     */
    public static void getOwnerDetailsList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getOwnerDetailsList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_119, callback, false, null);
    }

    /**
     * Multipart request through addCarOwner. The files and names go to
     * filesToMultipartPartsWithNames, the signature is trimmed, and the response reports under
     * 120.
     */
    public static void addCarOwner(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.addCarOwner(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_120, callback, false, null);
    }

    /**
     * Sends through queryFindCarByUserId under code 121, with no caching.
     */
    public static void getUserFindCarList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryFindCarByUserId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_121, callback, false, null);
    }

    /**
     * Sends through queryAllFindCar under code 122. It is signed and not cached.
     */
    public static void queryAllFindCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryAllFindCar(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_122, callback, false, null);
    }

    /**
     * Sends through publishFindCarForm under code 123, with no caching.
     */
    public static void publishFindCar(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.publishFindCarForm(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_123, callback, false, null);
    }

    /**
     * queryAllBanks takes no arguments, so nothing is signed. The cache key is the code alone,
     * md5("124"), read first and refreshed by the network result.
     */
    public static void queryAllBanks(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_124);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_124, callback);
        String time = "" + DateUtils2.currentTime();
        // queryAllBanks takes no arguments, so the timestamp above enters neither a signature nor
        // the call. Only cacheKey and the store flag tie this request to the cache.
        RequestUtils.request(App.mApiManager.queryAllBanks(), REQUEST_CODE_124, callback, true, cacheKey);
    }

    /**
     * Sends through getVinByOrderId under code 125, with no caching.
     */
    public static void getVinList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getVinByOrderId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_125, callback, false, null);
    }

    /**
     * Multipart request through freePaySecuredTran. The parts use a null listener and code 126,
     * and the digest is used untrimmed.
     */
    public static void freePaySecuredTran(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key));
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_126);
        RequestUtils.request(App.mApiManager.freePaySecuredTran(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_126, callback, false, null);
    }

    /**
     * Sends through getBuyerOrderId under code 127. It is signed and not cached.
     */
    public static void getCarOrderList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getBuyerOrderId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_127, callback, false, null);
    }

    /**
     * Sends through selectCarOwner under code 128, with no caching.
     */
    public static void selectCarOwner(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.selectCarOwner(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_128, callback, false, null);
    }

    /**
     * Sends through withdraw under code 129. It is signed and not cached.
     */
    public static void withdraw(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.withdraw(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_129, callback, false, null);
    }

    /**
     * Sends through getVipRenewLog under code 130, with no caching.
     */
    public static void getVipChargeLogs(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getVipRenewLog(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_130, callback, false, null);
    }

    /**
     * Sends through applyVipInvoice under code 131. It is signed and not cached.
     */
    public static void applyVipInvoice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applyVipInvoice(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_131, callback, false, null);
    }

    /**
     * Sends through queryVipLogByUserId under code 132, with no caching.
     */
    public static void getVipConsumeList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.queryVipLogByUserId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_132, callback, false, null);
    }

    /**
     * Sends through getVipBalance under code 133. It is signed and not cached.
     */
    public static void getFuturesBalance(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getVipBalance(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_133, callback, false, null);
    }

    /**
     * Multipart request through addOwnerDetailsNew, with files and names passed to the named-part
     * builder. The response reports under 134.
     */
    public static void addOwnerDetailsNew(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.addOwnerDetailsNew(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_134, callback, false, null);
    }

    /**
     * Sends through getExhibitionCarList under code 135, with no caching.
     */
    public static void getShowCarList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getExhibitionCarList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_135, callback, false, null);
    }

    /**
     * Multipart request through submitSecuredTranComplain. The parts use a null listener and code
     * 136, and only the key text is signed.
     */
    public static void complainSeller(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_136);
        RequestUtils.request(App.mApiManager.submitSecuredTranComplain(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_136, callback, false, null);
    }

    /**
     * Sends through applyDepositTransferOut under code 137, with no caching.
     */
    public static void applyDepositTransferOut(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.applyDepositTransferOut(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_137, callback, false, null);
    }

    /**
     * Search through searchCarSourceByCondition under code 138. Each call hits the network.
     */
    public static void searchCarSourceByCondition(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarSourceByCondition(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_138, callback, false, null);
    }

    /**
     * Sends through searchCarType under code 139, with no caching.
     */
    public static void getSearchTips(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarType(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_139, callback, false, null);
    }

    /**
     * Sends through getUserWhoHidePrice under code 140. It is signed and not cached.
     */
    public static void getUserWhoHidePrice(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getUserWhoHidePrice(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_140, callback, false, null);
    }

    /**
     * getVipContracts takes no arguments, so there is no time or signature.
     */
    public static void getVipContractList(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.getVipContracts(), REQUEST_CODE_141, callback, false, null);
    }

    /**
     * queryBalanceByUserIdNew takes no arguments, so there is no time or signature.
     */
    public static void getUserAccount(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.queryBalanceByUserIdNew(), REQUEST_CODE_142, callback, false, null);
    }

    /**
     * getVipCheckFailed takes no arguments, so there is no time or signature.
     */
    public static void getVipCheckFailInfo(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.getVipCheckFailed(), REQUEST_CODE_143, callback, false, null);
    }

    /**
     * Sends through checkCarOrderPay under code 144, with no caching.
     */
    public static void notifyFindCarPaid(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.checkCarOrderPay(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_144, callback, false, null);
    }

    /**
     * queryInviteOkList takes no arguments, so there is no time or signature.
     */
    public static void getInviteInfo(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.queryInviteOkList(), REQUEST_CODE_145, callback, false, null);
    }

    /**
     * getGroupBuyInfoMessage takes no arguments, so there is no time or signature.
     */
    public static void requestTalkRule(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.getGroupBuyInfoMessage(), REQUEST_CODE_146, callback, false, null);
    }

    /**
     * Fixed "{}" parameters through getActivityParams, code 147. It is signed and not cached.
     */
    public static void requestActivityParams(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getActivityParams(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_147, callback, false, null);
    }

    /**
     * Sends through getPriceIndexDetail under code 149, with no caching.
     */
    public static void getPriceIndexDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getPriceIndexDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_149, callback, false, null);
    }

    /**
     * getHotWords takes no arguments, so there is no time or signature.
     */
    public static void getPriceIndexHotWords(ResultCallback callback) {
        App.getInstance().setRequestType(1);
        RequestUtils.request(App.mApiManager.getHotWords(), REQUEST_CODE_150, callback, false, null);
    }

    /**
     * Sends through collectQuote under code 151. deleteCollectQuote below uses code 152, so the
     * callback can tell the two actions apart.
     */
    public static void collectQuote(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.collectQuote(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_151, callback, false, null);
    }

    /**
     * Sends through deleteCollectQuote under code 152, with no caching.
     */
    public static void deleteCollectQuote(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.deleteCollectQuote(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_152, callback, false, null);
    }

    /**
     * Sends through getCollectQuoteList under code 153. It is signed and not cached.
     */
    public static void getCollectQuoteList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCollectQuoteList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_153, callback, false, null);
    }

    /**
     * Sends through getHeatNumAverage under code 154, with no caching.
     */
    public static void getHeatNumAverage(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getHeatNumAverage(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_154, callback, false, null);
    }

    /**
     * Sends through pushPriceIndexList under code 155. It is signed and not cached.
     */
    public static void getUserPriceIndexList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.pushPriceIndexList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_155, callback, false, null);
    }

    /**
     * As in recognizeArtificial, key is sent as real_name and name as id_card_num. Only the form built
     * from them is signed, the files are not. The response reports under REQUEST_CODE_3.
     */
    public static void recognizeIdCardWithRealName(String key, String name, List<File> files, List<String> names, ResultCallback callback, UploadProgressListener listener) {
        App.getInstance().setRequestType(1);
        String key2 = "" + new BaseForm()
                .addParam("real_name", key)
                .addParam("id_card_num", name);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key2)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.recognizeIdCard(Base64.encodeUTF8(key2), parts, time, sign), ApiRequests.REQUEST_CODE_3, callback, false, null);
    }

    /**
     * The key text is encoded once into imgs, and that single string is both signed and sent, with
     * a trimmed digest. The files and names become named parts, and the response reports under
     * 156.
     */
    public static void uploadShopInfo(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String imgs = Base64.encodeUTF8(key);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + imgs).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.addOrUpdateShopInfo(imgs, parts, time, sign), REQUEST_CODE_156, callback, false, null);
    }

    /**
     * This encodes once and reuses imgs for the signature and the body, as uploadShopInfo does, so
     * the signed text is exactly the sent text.
     */
    public static void submitExhibitionCarApply(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String imgs = Base64.encodeUTF8(key);
        String time = "" + DateUtils2.currentTime();
        // A trimmed digest over the already-encoded imgs, matching the order used by the methods
        // that encode inline.
        String sign = Md5Utils.md5(time + SIGN_KEY + imgs).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.submitExhibitionCarApply(imgs, parts, time, sign), REQUEST_CODE_157, callback, false, null);
    }

    /**
     * Sends through updateCarSourceSellStatus under code 158. putCarSourceOnShelf and
     * takeCarSourceOffShelf differ only in the service method and code, not in any parameter added
     * here.
     */
    public static void putCarSourceOnShelf(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.updateCarSourceSellStatus(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_158, callback, false, null);
    }

    /**
     * Sends through updateCarSourceSellStatusV2 under code 159, with no caching.
     */
    public static void takeCarSourceOffShelf(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.updateCarSourceSellStatusV2(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_159, callback, false, null);
    }

    /**
     * Sends through updateCarSourceStateTime under code 160. It is signed and not cached.
     */
    public static void refreshCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.updateCarSourceStateTime(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_160, callback, false, null);
    }

    /**
     * Sends through deleteCarSourceState under code 161, with no caching.
     */
    public static void deleteCarSource(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.deleteCarSourceState(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_161, callback, false, null);
    }

    /**
     * Multipart request through submitSellerComplaint. The parts use a null listener and code 162,
     * and the response reports under 162.
     */
    public static void complainBuyer(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_162);
        RequestUtils.request(App.mApiManager.submitSellerComplaint(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_162, callback, false, null);
    }

    /**
     * Multipart request through addOwnerDetails with named parts, reported under 163. Compare
     * addOwnerDetailsNew, which uses code 134.
     */
    public static void applySubsidy(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mApiManager.addOwnerDetails(Base64.encodeUTF8(key), parts, time, sign), REQUEST_CODE_163, callback, false, null);
    }

    /**
     * Same either/or cache switch as getShopInfo: local = true reads only the cache, and local =
     * false only sends, then stores under md5("164" + key).
     */
    public static void getIndexFindCarList(boolean local, String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_164);
        cacheKeyBuilder.append(key);
        // The cache key includes the key text. For key "c1" both branches use md5("164c1").
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        if (local) {
            RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_164, callback);
        } else {
            String time = "" + DateUtils2.currentTime();
            String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
            RequestUtils.request(App.mApiManager.getIndexFindCarList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_164, callback, true, cacheKey);
        }
    }

    /**
     * Search through searchCarSourceBySerialCondition under code 165, with no caching.
     */
    public static void searchCarSourceBySerialCondition(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.searchCarSourceBySerialCondition(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_165, callback, false, null);
    }

    /**
     * This upload goes through App.mLongTimeoutApiManager, not App.mApiManager. Signing still follows the
     * same time + SIGN_KEY + encoded-parameters scheme, with the encoded text computed once in
     * imgs.
     */
    public static void uploadDealerAuth(String key, List<File> files, List<String> names, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String imgs = Base64.encodeUTF8(key);
        String time = "" + DateUtils2.currentTime();
        // The digest is used untrimmed here.
        String sign = Md5Utils.md5(time + SIGN_KEY + imgs);
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartPartsWithNames(files, names);
        RequestUtils.request(App.mLongTimeoutApiManager.recognize4S(imgs, parts, time, sign), REQUEST_CODE_166, callback, false, null);
    }

    /**
     * Cache-then-network keyed by md5("167" + key) and refreshed through getCarSourceByUserIdForm.
     * This is separate from getShopCarSources, whose slot for the same key starts with "6".
     */
    public static void getShop4SList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);

        StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(REQUEST_CODE_167);
        cacheKeyBuilder.append(key);
        String cacheKey = Md5Utils.md5(cacheKeyBuilder.toString());
        RequestUtils.loadFromCache(cacheKey, REQUEST_CODE_167, callback);

        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getCarSourceByUserIdForm(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_167, callback, true, cacheKey);
    }

    /**
     * This goes through App.mLongTimeoutApiManager with a single encoded parameter string, imgs, reused for
     * the signature and the body. The files are converted with no progress listener.
     */
    public static void uploadShowCarVideo(String key, List<File> files, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String imgs = Base64.encodeUTF8(key);
        String time = "" + DateUtils2.currentTime();
        // The digest is used untrimmed, and it covers only the encoded imgs text. The video file
        // parts are not part of it.
        String sign = Md5Utils.md5(time + SIGN_KEY + imgs);
        List<MultipartBody.Part> parts = RequestUtils.filesToMultipartParts(files, null, REQUEST_CODE_168);
        RequestUtils.request(App.mLongTimeoutApiManager.uploadExhibitionCarVideo(imgs, parts, time, sign), REQUEST_CODE_168, callback, false, null);
    }

    /**
     * Sends through reportCarOrderPayFail under code 169, with no caching.
     */
    public static void reportCarOrderPayFail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.reportCarOrderPayFail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_169, callback, false, null);
    }

    /**
     * From here to getWarehouseManagers, the request type is set to 2, where every earlier method sets
     * 1. Whatever reads that value sees 2 only for these requests.
     */
    public static void getWarehouseBrandList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        // Sends through getKuRongBrandList under code 170. Signing is unchanged by the different
        // request type.
        RequestUtils.request(App.mApiManager.getKuRongBrandList(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_170, callback, false, null);
    }

    /**
     * Request type 2, sent through getWarehouseByRegion under code 171 and not cached.
     */
    public static void getWareHouseList(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getWarehouseByRegion(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_171, callback, false, null);
    }

    /**
     * Request type 2, sent through newRukuApply under code 172.
     */
    public static void applyWareHouse(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.newRukuApply(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_172, callback, false, null);
    }

    /**
     * Request type 2 with fixed "{}" parameters, sent through getWarehousePros under code 173.
     */
    public static void getWarehousePros(ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String key = "{}";
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getWarehousePros(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_173, callback, false, null);
    }

    /**
     * Request type 2, sent through getRukuApplyRecord under code 174 and not cached.
     */
    public static void getWareHouseHistory(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getRukuApplyRecord(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_174, callback, false, null);

    }

    /**
     * Request type 2, sent through getProvincesByUserId under code 175.
     */
    public static void getProvincesByUserId(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getProvincesByUserId(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_175, callback, false, null);
    }

    /**
     * Request type 2, sent through getTicheDetail under code 176 and not cached.
     */
    public static void getTicheDetail(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getTicheDetail(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_176, callback, false, null);
    }

    /**
     * Request type 2, sent through checkTicheDocument under code 177.
     */
    public static void updateTicheState(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.checkTicheDocument(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_177, callback, false, null);
    }

    /**
     * Request type 2, sent through getWarehouseManagers under code 178. This is the last method of
     * the type-2 group.
     */
    public static void getWarehouseManagers(String key, ResultCallback callback) {
        App.getInstance().setRequestType(2);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.getWarehouseManagers(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_178, callback, false, null);
    }

    /**
     * Back to request type 1 after the warehouse group. The call is sent through logOffAccount
     * under code 179, the highest code declared, and is not cached.
     */
    public static void logOffAccount(String key, ResultCallback callback) {
        App.getInstance().setRequestType(1);
        String time = "" + DateUtils2.currentTime();
        String sign = Md5Utils.md5(time + SIGN_KEY + Base64.encodeUTF8(key)).trim();
        RequestUtils.request(App.mApiManager.logOffAccount(Base64.encodeUTF8(key), time, sign), REQUEST_CODE_179, callback, false, null);
    }

}
