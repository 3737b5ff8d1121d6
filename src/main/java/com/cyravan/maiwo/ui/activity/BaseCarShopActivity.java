package com.cyravan.maiwo.ui.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.bean.CarShopUserInfoBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.jx.networklib.Net;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the dealer shop page (NewCarShopActivity): loads the shop's owner info and one page of
 * its cars from CAR_SHOP_USER_INFO. Each page goes to onUserInfoLoaded; a failed load goes to
 * onAfterLoad.
 */
public abstract class BaseCarShopActivity extends BaseActivity {

    /** Intent extras: the shop (user) id, as CarShopActivity reads it, and the car type. */
    public static final String KEY_SHOP_ID = "id";
    public static final String KEY_CAR_TYPE = "car_type";

    /** Car type of the shop page; 1 keeps the toolbar opaque. */
    protected int carType;
    /** Page of the car list; subclasses raise it before loading the next page. */
    protected int page = 1;

    /** Loads page {@link #page} of the shop. Without a shop id the current user's own shop loads. */
    public void initData() {
        String shopId = getIntent().getStringExtra(KEY_SHOP_ID);
        carType = getIntent().getIntExtra(KEY_CAR_TYPE, carType);
        Map<String, Object> param = new HashMap<>();
        param.put("id", TextUtils.isEmpty(shopId) ? UserUtils.getInstance().getUserInfo().getId() : shopId);
        param.put("page", page);
        Net.post(ApiUrls.CAR_SHOP_USER_INFO, param, new Net.CallBack<CarShopUserInfoBean>() {
            @Override
            protected void success(CarShopUserInfoBean data, @NonNull String msg) {
                if (data != null) {
                    onUserInfoLoaded(data);
                }
            }

            @Override
            protected void fail(@NonNull Throwable throwable) {
                onAfterLoad();
            }
        });
    }

    /** Called when a load fails. */
    protected void onAfterLoad() {
    }

    /** Called with each loaded page. */
    protected void onUserInfoLoaded(CarShopUserInfoBean userInfo) {
    }

    /** Sets the toolbar icons for the current scroll state. */
    public void setTopViewState() {
    }
}
