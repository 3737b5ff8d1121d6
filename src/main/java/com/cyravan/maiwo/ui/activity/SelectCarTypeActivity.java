/*
 * Shows the car types of one car series in titled sections and sends the user's pick out through
 * the event bus. onCreate reads the series and the brand name from the intent, then initData
 * requests the types. The response data string is parsed into an ordered map of section title to
 * list, and each entry becomes a gray title row followed by clickable item rows with dividers.
 * Tapping a row, or entering a custom name on the input screen, builds a CarTypeInfo from carLine
 * and selectBrandName, posts a CarTypeInfoEvent and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarLineInfo;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.CarTypeInfoEvent;
import com.cyravan.maiwo.event.NormalInputEvent;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择车型
 */

public class SelectCarTypeActivity extends BaseActivity {

    /**
     * Intent extra key for the CarLineInfo series; onCreate closes the screen when this extra is
     * missing.
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * Intent extra key for the brand name copied into every posted selection; if it is absent the
     * posted brand name is null.
     */
    public static final String KEY_SELECT_BRANDNAME = "key_select_brand_name";
    /**
     * Receives every title row, item row and divider that showCarTypes and addSection add, in the
     * order they are added.
     */
    @BindView(R.id.ll_car_type)
    LinearLayout mCarTypeLayout;
    /**
     * Custom-name entry; it has no click handler until the car type request has ended.
     */
    @BindView(R.id.tv_define)
    TextView mTvDefine;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Series chosen on the earlier screen; it supplies seriesId for the request and the brand id,
     * series name and iway of each posted selection.
     */
    private CarLineInfo carLine;
    private String selectBrandName = null;




    /**
     * Enables the custom-name entry. It is only called after the car type request finishes, so the
     * input screen cannot open before the request ends. The typed name comes back through
     * NormalInputEvent.
     */
    private void setCustomNameClick() {
        mTvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityNavigator.openNormalInput(SelectCarTypeActivity.this, "自定义车型名称", "请输入自定义车型名称", null);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cartype;
    }



    /**
     * Parses into a LinkedHashMap keyed by section title, so iteration follows the key order of
     * the JSON text: {"A":[...],"B":[...]} draws section A above B.
     */
    public  LinkedHashMap<String, List<CarTypeInfo>> convertJsonStrToMap(String jsonStr){
        LinkedHashMap<String, List<CarTypeInfo>> infoList = (LinkedHashMap<String, List<CarTypeInfo>>) new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(jsonStr,
                new TypeToken<LinkedHashMap<String, List<CarTypeInfo>>>(){}.getType());
        return infoList;
    }



    /**
     * Loads the car types for carLine's series. carLine must be non-null, which onCreate checks
     * first. On failure a message is shown, no sections are drawn and the custom-name entry is
     * still enabled.
     */
    public void initData() {
        // The empty-string concatenation turns the BaseForm into its toString form, which becomes
        // the request body; seriesId is carLine's catalog id.
        ApiRequests.getCarTypes("" + new BaseForm().addParam("seriesId", carLine.getCatalogid()),
                new ResultCallback() {
                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        showMsg(e.getMessage());
                        setCustomNameClick();
                    }

                    @Override
                    public void onStart(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onNext(Object t, int requestId, boolean fromCache) {

                        // The data string is passed on as is; a null or empty string makes
                        // showCarTypes show only the no-types row.
                        NetworkBean networkBean = AppUtils.parseNetworkBean(t);
                        showCarTypes(networkBean.getData());
                        setCustomNameClick();
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData runs, because the request and both selection paths dereference
        // carLine.
        carLine = (CarLineInfo) getIntent().getSerializableExtra(KEY_TYPE);
        selectBrandName = getIntent().getStringExtra(KEY_SELECT_BRANDNAME);
        mTitle.setText("选择车型");
        if (carLine != null) {
            initData();
        } else {
            showMsg("数据异常，请重新选择车系！");
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NormalInputEvent normalInputEvent) {
        // A custom type has only the typed name from the user; its brand id, series name, iway and
        // fatherid all come from carLine.
        String carTypeName = normalInputEvent.getInputMsg();
        CarTypeInfo selectCarInfo = new CarTypeInfo();
        selectCarInfo.setCatalogname(carTypeName);
        selectCarInfo.setCarbrandid(carLine.getFatherid() + "");
        selectCarInfo.setFatherid(carLine.getCatalogid());
        selectCarInfo.setCar_series_name(carLine.getCatalogname());
        selectCarInfo.setCar_brand_name(selectBrandName);
        selectCarInfo.setIway(carLine.getIway());

        // The result goes out as a CarTypeInfoEvent rather than an activity result, so the
        // receiving screen must be subscribed to that event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CarTypeInfoEvent(selectCarInfo));
        finish();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /**
     * When no section has any item, one gray title row with the no-types text is appended below
     * any empty section titles already added.
     */
    private void showCarTypes(String carTypes) {
        boolean isHaveCarTypes = renderCarTypes(carTypes);
        if (!isHaveCarTypes) {
            View carTypeLine = getLayoutInflater().inflate(R.layout.adapter_gray_noraml_title, mCarTypeLayout, false);
            TextView tv_father_name = (TextView) carTypeLine.findViewById(R.id.tv_normal_title);
            tv_father_name.setText("暂无车型信息！");
            mCarTypeLayout.addView(carTypeLine);
        }
    }

    /**
     * Adds one section per map entry, in map order, and returns true once any entry has items.
     * Null or empty input returns false before parsing. Example: entries A with 2 items and B with
     * 0 draw both titles and return true; B alone draws its title and returns false.
     */
    private boolean renderCarTypes(String carTypes) {

        boolean isHaveCartypes = false;
        if (carTypes == null || carTypes.length()==0) {
            return isHaveCartypes;
        }
        LinkedHashMap<String, List<CarTypeInfo>> listLinkedHashMap = convertJsonStrToMap(carTypes);
        List<Map.Entry<String, List<CarTypeInfo>>> entryArrayList = new ArrayList<Map.Entry<String, List<CarTypeInfo>>>(listLinkedHashMap.entrySet());
        ListIterator<Map.Entry<String, List<CarTypeInfo>>> iterator = entryArrayList.listIterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<CarTypeInfo>> enty = iterator.next();
            System.out.println(enty.getKey() + ":" + enty.getValue());
            String yearTitle = enty.getKey();
            List<CarTypeInfo> yearcarTypeInfo = enty.getValue();
            if (yearcarTypeInfo.size() != 0) {
                isHaveCartypes = true;
            }
            addSection(yearcarTypeInfo, yearTitle);
        }

        return isHaveCartypes;
    }

    /**
     * Adds a title row with yearName, then for each type a row with its price and name followed by
     * a divider, all directly into mCarTypeLayout.
     */
    void addSection(final List<CarTypeInfo> carTypes, String yearName) {


        View carTypeLine = getLayoutInflater().inflate(R.layout.adapter_gray_noraml_title, mCarTypeLayout, false);
        TextView tv_father_name = (TextView) carTypeLine.findViewById(R.id.tv_normal_title);
        tv_father_name.setText(yearName);
        mCarTypeLayout.addView(carTypeLine);

        for (int i = 0; i < carTypes.size(); i++) {
            View carTypeSon = getLayoutInflater().inflate(R.layout.adapter_ll_car_type_item, mCarTypeLayout, false);
            TextView tv_money = (TextView) carTypeSon.findViewById(R.id.tv_money);
            TextView tv_car_type = (TextView) carTypeSon.findViewById(R.id.tv_car_type);

            // A null, empty or "0" guide price shows "--"; any other value is passed through
            // NumberUtils.formatTwoDecimals and shown with the 万 unit.
            if (carTypes.get(i).getGuide_price()==null || ""
                    .equals(carTypes.get(i).getGuide_price()) || "0".equals(carTypes.get(i).getGuide_price())) {
                tv_money.setText("--");
            } else {
                String moneyStr = NumberUtils.formatTwoDecimals(carTypes.get(i).getGuide_price());
                tv_money.setText(moneyStr+" 万");
            }
            tv_car_type.setText(carTypes.get(i).getCatalogname());
            // The row's index in this section's list is kept as its tag and read back on click.
            carTypeSon.setTag(i);
            carTypeSon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (int) v.getTag();
                    // The tapped item is updated in place with brand and series fields from
                    // carLine before posting; its own catalog name and fatherid stay as the server
                    // sent them.
                    CarTypeInfo selectCarInfo = carTypes.get(position);
                    selectCarInfo.setCarbrandid(carLine.getFatherid() + "");
                    selectCarInfo.setCar_series_name(carLine.getCatalogname());
                    selectCarInfo.setCar_brand_name(selectBrandName);
                    selectCarInfo.setIway(carLine.getIway());


                    org.greenrobot.eventbus.EventBus.getDefault().post(new CarTypeInfoEvent(selectCarInfo));
                    finish();
                }
            });
            mCarTypeLayout.addView(carTypeSon);

            // A full-width divider after each item, 0.7dp converted to pixels.
            View view2 = new View(this);
            view2.setBackgroundColor(getResources().getColor(R.color.divider_color));
            view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, .7f)));
            mCarTypeLayout.addView(view2);
        }

    }
}
