package com.cyravan.maiwo.belong;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.bean.RecommendListBean;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's disk cache (App.mDiskLruCache) and the lists kept in it between starts: the salesmen
 * offered as recommenders, and the sellers whose car sources are marked as their own sale.
 * refreshCaches fetches both again at start-up.
 */
public class CacheHelper {

    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final String KEY_RECOMMEND_LIST = "recommend_list";
    private static final String KEY_SALE_MYSELF = "sale_myself";

    /** Opens the cache in the app's cache directory, or null when it can't be opened. */
    public static DiskLruCache getCache() {
        try {
            File directory = new File(Utils.getApp().getCacheDir(), "data");
            return DiskLruCache.open(directory, AppUtils.getAppVersionCode(), 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void refreshCaches() {
        ApiRequests.updateRecommendPeople("{}", new StoringCallback(KEY_RECOMMEND_LIST));
        ApiRequests.getUserWhoHidePrice("{}", new StoringCallback(KEY_SALE_MYSELF));
    }

    /** The cached recommender list, or null before the first successful refresh. */
    public static RecommendListBean getCachedRecommendList() {
        String json = read(KEY_RECOMMEND_LIST);
        return json == null ? null : new Gson().fromJson(json, RecommendListBean.class);
    }

    /** The cached seller ids, empty before the first successful refresh. */
    public static List<String> getCachedSaleMyself() {
        String json = read(KEY_SALE_MYSELF);
        List<String> ids = json == null ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        return ids == null ? new ArrayList<String>() : ids;
    }

    private static String read(String key) {
        try {
            DiskLruCache.Snapshot snapshot = App.mDiskLruCache == null ? null : App.mDiskLruCache.get(key);
            return snapshot == null ? null : snapshot.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Stores the data of a "0000" answer under key. */
    private static final class StoringCallback implements ResultCallback {
        private final String key;

        StoringCallback(String key) {
            this.key = key;
        }

        @Override
        public void onStart(int requestId, boolean fromCache) {
        }

        @Override
        public void onNext(Object response, int requestId, boolean fromCache) {
            NetworkBean bean = (NetworkBean) response;
            if (!"0000".equals(bean.getCode()) || bean.getData() == null || App.mDiskLruCache == null) {
                return;
            }
            try {
                DiskLruCache.Editor editor = App.mDiskLruCache.edit(key);
                editor.set(0, bean.getData());
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e, int requestId, boolean fromCache) {
        }

        @Override
        public void onCompleted(int requestId, boolean fromCache) {
        }
    }
}
