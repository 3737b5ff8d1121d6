/*
 * Shows an indexed list of provinces and, depending on the integer passed under TYPE, either
 * returns a choice to the caller or opens a follow-up page. onCreate reads the type, sends one
 * province request through requestData and builds the list in initView. The reply arrives in
 * onNext, which hands a JSON province array to showProvinces to fill the adapter. Row clicks
 * branch on pageType in one listener: some types finish at once with a result, others start a
 * child page whose reply comes back through onActivityResult and is passed on. selectedCities and
 * selectedProvince carry state between clicks and the final result.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.adapter.ProvinceAdapter;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.IdNameBean;
import com.cyravan.maiwo.bean.ModelItem;
import com.cyravan.maiwo.bean.ProvinceOrCityInfo;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.SelectCarTypeEvent;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceSelectActivity extends BaseActivity implements ResultCallback {

    /**
     * Intent extra key read in onCreate to choose pageType; a missing extra gives 0.
     */
    public static final String TYPE = "type";
    /**
     * Result key for the multi-select list returned by the complete button.
     */
    public static final String PROVINCE_LIST = "province_list";
    /**
     * Request code for the city page opened from a non-city row in type 0; onActivityResult
     * forwards its reply unchanged.
     */
    public static final int SELECT_CITY = 8001;
    /**
     * Request code for the city-and-district page opened in type 2; onActivityResult prefixes its
     * reply with selectedProvince.
     */
    public static final int SELECT_CITY_AND_DISTRICT = 8002;
    /**
     * Result key used both when a child page answers this page and when this page answers its
     * caller in type 2.
     */
    public static final String SELECT_RESULT = "select_result";


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.select_complete)
    TextView mSelectComplete;
    @BindView(R.id.tvSelectTip)
    TextView mTvSelectTip;

    private int pageType = 0; //0 定位选城市，1 多选地区，2 选择城市及区县，3 选择省份，4 仓库负责人，5 仓库公司

    /**
     * Names picked in type 1, in click order; the row listener caps it at three and the complete
     * button returns it.
     */
    private ArrayList<String> selectedCities = new ArrayList<>();

    private ProvinceAdapter adapter;

    /**
     * Province name saved in type 2 before the child page opens, so onActivityResult can prefix
     * the child's answer.
     */
    private String selectedProvince;

    /**
     * Last located city read from preferences; null when nothing was stored or it failed to parse.
     */
    private CityInfo locationCity;

    /**
     * Only created in type 0; other types leave it null, so each use is guarded by pageType == 0.
     */
    private ProvinceHeaderSection locationHeader;


    /**
     * Picks the endpoint from pageType; types 4 and 5 send the current user's id in a JSON form.
     * Each reply comes back to this activity's ResultCallback methods.
     */
    private void requestData() {
        if (pageType == 3) {
            ApiRequests.getWarehousePros(this);
        } else if (pageType == 4 || pageType == 5) {
            ApiRequests.getProvincesByUserId(new BaseForm()
                    .addParam("userId", UserUtils.getInstance().getUserInfo().getId())
                    .toJson(), this);
        } else {
            ApiRequests.getAllProvinces(this);
        }
    }

    private void initView() {
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives pageType, so row display can vary by type.
        adapter = new ProvinceAdapter(this, pageType);
        mIndexableLayout.setAdapter(adapter);
        if (pageType == 0) {
            mTvSelectTip.setVisibility(View.GONE);
            // The location header starts empty and only gains a row below if a located city is
            // cached.
            locationHeader= new ProvinceHeaderSection("#", "自动定位", Collections.<ProvinceOrCityInfo>emptyList());
            mIndexableLayout.addHeaderAdapter(locationHeader);
        } else if (pageType == 1) {
            mTvSelectTip.setVisibility(View.VISIBLE);
        } else {
            mTvSelectTip.setVisibility(View.GONE);
        }

        // Read for every type, though only type 0 shows it.
        String locationCityStr = SPUtils.getInstance().getString("location_city_info");
        locationCity = JsonUtils.fromJson(locationCityStr, CityInfo.class);
        if (pageType == 0 && locationCity != null) {
            locationHeader.addData(new ProvinceOrCityInfo(locationCity.getCity(), "定位"));
        }
        mIndexableLayout.setOverlayStyle_Center();
        mIndexableLayout.setStickyEnable(false);
        mIndexableLayout.setCompareMode(0);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ProvinceOrCityInfo>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, ProvinceOrCityInfo entity) {
                Logger.info("ProvinceSelectActivity","originalPosition=  "+originalPosition+"  currentPosition=  "+currentPosition);
                if (pageType == 1) {//多选逻辑
                    String catalogname = entity.getCatalogname();
                    if (entity.isCheck()) {//取消选择
                        entity.setCheck(false);
                        selectedCities.remove(catalogname);
                    } else {
                        // With three names stored the size is 3, so a fourth pick is refused;
                        // unchecking a row first removes a name and makes room again.
                        if (selectedCities.size() > 2) {
                            ToastUtils.showShort( "最多选择3个地区！");
                            return;
                        }
                        selectedCities.add(catalogname);
                        entity.setCheck(true);
                    }
                    // Full refresh so the check marks redraw.
                    adapter.notifyDataSetChanged();
                } else if (pageType == 0) {//定位选城市逻辑
                    // Rows flagged "1" end the page here: the name, with every 市 character
                    // removed, fills both city and province and the directlyCity flag is set.
                    // Other rows open the city page for that province.
                    if (entity.getIscity().equals("1")) {//市级
                        Intent intent = new Intent();
                        CityInfo cityInfo = new CityInfo();
                        cityInfo.setDirectlyCity(true);
                        String cityName = entity.getCatalogname().replace("市","");
                        cityInfo.setCity(cityName);
                        cityInfo.setProvince(cityName);
                        intent.putExtra("city_result", cityInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ActivityNavigator.openCitySelectForResult(ProvinceSelectActivity.this, SELECT_CITY, entity);
                    }

                } else if (pageType == 3) {//返回所选省份
                    Intent intent = new Intent();
                    // Returns the row's catalog id and name together.
                    intent.putExtra("province", new IdNameBean(entity.getCatalogid(), entity.getCatalogname()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (pageType == 2) {//选择城市及区县
                    // The three ids are compared by value; a match returns only the name under
                    // SELECT_RESULT, with no child page.
                    if (entity.getCatalogid() == 33 || entity.getCatalogid() == 34 || entity.getCatalogid() == 32) {//这些省份直接返回
                        Intent intent = new Intent();
                        intent.putExtra(SELECT_RESULT, entity.getCatalogname());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Saved before the child starts; onActivityResult reads it when the child
                        // answers.
                        selectedProvince = entity.getCatalogname();
                        ActivityNavigator.openSelectCityAndDistrictForResult(ProvinceSelectActivity.this, SELECT_CITY_AND_DISTRICT, entity.getCatalogid());
                    }
                } else if (pageType == 4) {//仓库负责人
                    // Types 4 and 5 open warehouse selection without a request code, so this page
                    // stays open and sets no result here.
                    IdNameBean idNameBean = new IdNameBean(entity.getCatalogid(), entity.getCatalogname());
                    ActivityNavigator.openSelectWarehouse(ProvinceSelectActivity.this, "warehouse_person", idNameBean);
                } else if (pageType == 5) {//仓库公司
                    IdNameBean idNameBean = new IdNameBean(entity.getCatalogid(), entity.getCatalogname());
                    ActivityNavigator.openSelectWarehouse(ProvinceSelectActivity.this, "warehouse_company", idNameBean);
                }
            }
        });
        // Title clicks are accepted and ignored.
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_CITY_AND_DISTRICT) {
                Intent intent = new Intent();
                String area = selectedProvince + " " + data.getStringExtra(SELECT_RESULT);
                intent.putExtra(SELECT_RESULT, area);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (data != null) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before requestData and initView, which both branch on it.
        pageType = getIntent().getIntExtra(TYPE, 0);
        // The title is the same for every type.
        mTitle.setText("选择省份");
        requestData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_select;
    }

    /**
     * Start, error and completion are left empty; an error shows nothing and the list stays as it
     * was.
     */
    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {

    }

    @Override
    public void onNext(Object result, int requestId, boolean fromCache) {
        // The reply is parsed into a NetworkBean first, then routed by request id; REQUEST_CODE_13
        // replies are parsed but not used.
        NetworkBean networkBean = AppUtils.parseNetworkBean(result);
        if (requestId == ApiRequests.REQUEST_CODE_12) {
            showProvinces(networkBean);
        } else if (requestId == ApiRequests.REQUEST_CODE_13) {

        } else if (requestId == ApiRequests.REQUEST_CODE_173 || requestId == ApiRequests.REQUEST_CODE_175) {
            // These replies wrap the array in an object; its "list" member is put back as the data
            // so showProvinces sees a plain array. If parsing fails the trace is printed and the
            // original data is passed on unchanged.
            String data = networkBean.getData();
            try {
                JSONObject jsonObject = new JSONObject(data);
                networkBean.setData(jsonObject.get("list").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showProvinces(networkBean);
        }
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {

    }

    /**
     * Closes the page when a WarehouseItem event is delivered, without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WarehouseItem event) {
        finish();
    }

    /**
     * Back closes with no result. Complete needs at least one picked name and returns
     * selectedCities under PROVINCE_LIST; only type 1 adds to that list.
     */
    @OnClick({R.id.back, R.id.select_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_complete: {
                Intent intent = new Intent();
                if (selectedCities.isEmpty()) {
                    ToastUtils.showShort( "至少选择一个地区！");
                    return;
                }
                intent.putStringArrayListExtra(PROVINCE_LIST, selectedCities);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModelItem event) {
        finish();
    }

    /**
     * Parses the data as a list; null or empty shows a message and leaves the adapter's current
     * rows in place.
     */
    private void showProvinces(NetworkBean networkBean) {
        List<ProvinceOrCityInfo> datas = JsonUtils.fromJson(networkBean.getData(),
                new TypeToken<List<ProvinceOrCityInfo>>() {
                }.getType());
        if (datas == null || datas.isEmpty()) {
            ToastUtils.showShort( "没有可以选择的省份");
            return;
        }
        adapter.setDatas(datas);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCarTypeEvent event) {
        finish();
    }

    /**
     * Header under index "#" that holds the located-city row in type 0; the whole row is
     * clickable.
     */
    class ProvinceHeaderSection extends IndexableHeaderAdapter<ProvinceOrCityInfo> {

        /**
         * Fixed view type reported for this header's rows.
         */
        private static final int headerType = 2;

        public ProvinceHeaderSection(String index, String indexTitle, List<ProvinceOrCityInfo> list) {
            super(index, indexTitle, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View root = LayoutInflater.from(ProvinceSelectActivity.this).inflate(R.layout.header_select_province, parent, false);
            HeaderViewHolder viewHolder = new HeaderViewHolder(root);
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the cached CityInfo as it is under city_result, unlike row clicks,
                    // which build a new one. With nothing cached the page stays open and shows a
                    // message.
                    if (locationCity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("city_result", locationCity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showMsg("定位未成功，请手动选择城市！");
                    }
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ProvinceOrCityInfo entity) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.locationText.setText(entity.getCatalogname());
        }

        @Override
        public int getItemViewType() {
            return headerType;
        }

        private class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView locationText;
            View rootLayout;

            /**
             * Looks up the label and the clickable root inside the header layout.
             */
            public HeaderViewHolder(View itemView) {
                super(itemView);
                locationText = (TextView) itemView.findViewById(R.id.location_city);
                rootLayout = itemView.findViewById(R.id.root_layout);
            }
        }
    }
}
