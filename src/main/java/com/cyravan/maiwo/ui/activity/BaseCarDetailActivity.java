package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;

import com.cyravan.maiwo.bean.SourceCarDetailsInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;

/**
 * 车源详情的基类：读取车源 id（"key_car_id"）、车源类型（"key_car_type"）和来源（"from_type"），加载车源详情，
 * 收藏或取消收藏。子类在 onDataLoaded 中展示详情（它负责给 carDetail 和 collected 赋值），在 onLoadFailed 中
 * 显示网络错误，在 setTopViewState 中按 collected 更新顶栏图标。
 */
public abstract class BaseCarDetailActivity extends BaseActivity {
    public static final String KEY_CAR_ID = "key_car_id";
    public static final String KEY_CAR_TYPE = "key_car_type";
    public static final String KEY_FROM_TYPE = "from_type";

    protected String carId;
    protected int carType;
    protected int fromType;
    /**
     * The whole detail response, parsed by the subclass in onDataLoaded. Null until then.
     */
    protected SourceCarDetailsInfo carDetail;
    protected boolean collected;
    /**
     * Opened with CarShopActivity.KEY_FROM set to FROM_MO_CHUANG; closing then returns to the main
     * screen, as the shop screens do.
     */
    protected boolean isMoChuang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carId = getIntent().getStringExtra(KEY_CAR_ID);
        carType = getIntent().getIntExtra(KEY_CAR_TYPE, 0);
        fromType = getIntent().getIntExtra(KEY_FROM_TYPE, 0);
        isMoChuang = CarShopActivity.FROM_MO_CHUANG.equals(getIntent().getStringExtra(CarShopActivity.KEY_FROM));
    }

    /**
     * The first load waits until the subclass's onCreate has set up its views, because a cached
     * copy of the detail is delivered at once, before the network answer.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    /**
     * Loads the detail of carId; also used to reload after a failure.
     */
    protected void initData() {
        String json = new BaseForm().addParam("id", carId).toJson();
        ProgressDialogHelper.show(this);
        ApiRequests.getCarSourceById(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                onDataLoaded(AppUtils.parseNetworkBean(data));
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                onLoadFailed();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Collects the car source, or cancels the collection when it is collected already. The caller
     * checks the login first.
     */
    protected void toggleCollect() {
        final boolean collect = !collected;
        String json = new BaseForm().addParam("carSourceId", carId)
                .addParam("state", collect ? 1 : 0).toJson();
        ProgressDialogHelper.show(this);
        ApiRequests.careCarSource(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                if ("0000".equals(networkBean.getCode())) {
                    collected = collect;
                    setTopViewState();
                }
                showMsg(networkBean.getMsg());
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络设置");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Shows the loaded detail. Code "-1111" or empty data means the car source no longer exists.
     */
    protected abstract void onDataLoaded(NetworkBean networkBean);

    /**
     * Shows that the detail could not be loaded.
     */
    protected abstract void onLoadFailed();

    /**
     * Updates the top bar icons, the collect icon following collected.
     */
    public abstract void setTopViewState();
}
