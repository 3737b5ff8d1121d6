/*
 * Collects a new user's registration details (real name, company name, city, business type, main
 * brands and an optional referring salesman) and submits them to the server. Name and company text
 * arrive over the event bus as NormalInputEvent messages, and the referrer arrives as an
 * EventInfo. City, type and brand come back through onActivityResult from picker screens. Every
 * source writes into the matching label, so the labels act as the form state. On apply, onClick
 * checks the required labels and calls updateUserInfoNew, which reads the labels back, swaps
 * placeholder text for empty strings and, on a success code, reloads the user profile before
 * opening the main screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.SalemanInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.event.NormalInputEvent;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterUserInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recommend_people_edit)
    TextView mRecommendPeopleEdit;//推荐人

    @BindView(R.id.iv_addr)
    ImageView ivAddr;
    @BindView(R.id.tv_addr)
    TextView tvAddr;//真实姓名
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;

    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;//公司名称
    @BindView(R.id.rl_company_name)
    RelativeLayout rlCompanyName;

    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;//城市
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;//经营类型
    @BindView(R.id.rl_pick_car_type)
    RelativeLayout rlPickCarType;//经营类型

    @BindView(R.id.iv_divider)
    ImageView ivDivider;

    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;//主营品牌
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;

    @BindView(R.id.btn_apply)
    Button btnApply;

    EventInfo.EventEditRegisterRecommendPeople registerRecommendPeople;

    /**
     * Mirrors the city label text and is set from the cached location or the city picker.
     * Submission reads tvCity directly.
     */
    private String cityName = "";
    /**
     * Sent as main_brand unchanged, so it stays empty until a brand result arrives.
     */
    String brandName = "" ;//主营品牌
    String carType = "";
    /**
     * Request code handed to the province picker and matched in onActivityResult to recognise its
     * reply.
     */
    public static final int SELECT_CITY = 0x1f42;
    private List<String> cityList = new ArrayList<>();
    /**
     * Stays null until BIND_SUGGECT_SALEMAN delivers a salesman; while null, salesmanId is sent as "".
     */
    private SalemanInfo salesman;
    /**
     * Province of the chosen city, sent as user_prov. It stays empty until the cached location or
     * the city picker supplies one.
     */
    private String province="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityList.add("上海");
        cityList.add("北京");
        cityList.add("天津");
        cityList.add("重庆");
        initData();
    }

    private void initData() {
        initView();
        initListeners();
    }

    /**
     * The activity itself handles every click, and onClick tells the views apart by id.
     */
    private void initListeners() {
        rlAddr.setOnClickListener(this);
        rlCompanyName.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlPickCarType.setOnClickListener(this);
        rlBrand.setOnClickListener(this);
        btnApply.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRecommendPeopleEdit.setOnClickListener(this);
    }

    private void initView() {
        mTitle.setText("信息完善");

        // Reads the last located city, cached as JSON under location_city_info, and parses it into
        // a CityInfo. The null check below covers the case where nothing could be parsed.
        String locationCityInfo = SPUtils.getInstance().getString("location_city_info");
        CityInfo location=  JsonUtils.fromJson(locationCityInfo, CityInfo.class);

        // The cached city only fills the label while the label still shows the placeholder, so it
        // does not overwrite a city already shown.
        if("请选择".equals(tvCity.getText().toString())){
            if(location!=null){
                province=location.getProvince();
                tvCity.setText(location.getCity());
                tvCity.setTextColor(getResources().getColor(R.color.text_color_3));
                // cityName is read back from the label, so the two hold the same text.
                cityName = tvCity.getText().toString();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies to the city and brand requests are handled in this switch. Other
        // result codes leave those labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY:
                    if (data != null) {
                        // The picker returns a serializable CityInfo under city_result. A missing
                        // intent or a missing extra leaves city and province unchanged.
                        CityInfo build = (CityInfo)data.getSerializableExtra("city_result");
                        if(build!=null) {
                            cityName = build.getCity();
                            province=build.getProvince();
                            tvCity.setTextColor(getResources().getColor(R.color.text_color_3));
                            tvCity.setText(cityName);
                        }
                    }
                   break;
                // Request code 30001 returns one string under key_mult_brand. That string both
                // labels the row and becomes main_brand on submit.
                case 30001:
                    if (data != null) {
                        brandName = data.getStringExtra("key_mult_brand");
                        tvBrand.setTextColor(getResources().getColor(R.color.text_color_3));
                        tvBrand.setText(brandName);
                    }
                    break;
                    default:break;
            }
        }
        // The business-type reply is matched outside the switch because it uses 22222 as both
        // request and result code instead of RESULT_OK. Its key_select_type string is stored in
        // carType and shown.
        if(requestCode == 22222 && resultCode == 22222){
            carType = data.getStringExtra("key_select_type");
            tvCarType.setTextColor(getResources().getColor(R.color.text_color_3));
            tvCarType.setText(carType);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // The referrer is applied when a BIND_SUGGECT_SALEMAN event arrives, not through
            // onActivityResult.
            case R.id.recommend_people_edit:
                //推荐人
                ActivityNavigator.openValidateSalsman(this,"identity");
                break;
            case R.id.rl_addr:
                // Name and company open the same generic input screen. The typed text returns as a
                // NormalInputEvent, handled at the end of this class.
                ActivityNavigator.openNormalInput(this,"真实姓名","请输入您的真实姓名",null);
                break;
            case R.id.rl_company_name:
                ActivityNavigator.openNormalInput(this,"公司名称","请输入公司名称",null);
                break;
            case R.id.rl_city://城市
                // Starts with SELECT_CITY so onActivityResult can pick out this reply.
                ActivityNavigator.openProvinceSelectForResult(RegisterUserInfoActivity.this,0, SELECT_CITY);
                break;
            case R.id.rl_pick_car_type:
                ActivityNavigator.openSelectCompanyTypeForResult(this);
                break;
            case R.id.rl_brand://主营品牌
                ActivityNavigator.openMultiSelectBrandForResult(this);
                break;
            case R.id.btn_apply:
                // Each required label is compared with its placeholder. On a match, a toast names
                // the missing field and the method returns before anything is sent. Type, brand
                // and referrer are not checked.
                if("未填写".equals(tvAddr.getText())){
                    AppUtils.showToast(this,"真实姓名不能为空");
                    return;
                }
                if("未填写".equals(tvCompanyName.getText())){
                    AppUtils.showToast(this,"公司全称不能为空");
                    return;
                }
                if("请选择".equals(tvCity.getText().toString())){
                    AppUtils.showToast(this,"请选择所在城市");
                    return;
                }
                updateUserInfoNew();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo eventInfo) {
        // BIND_SUGGECT_SALEMAN carries a SalemanInfo. A null payload returns early, so the label and the
        // salesman sent on submit stay null.
        if(eventInfo.getEventTypeWithInt() == EventInfo.BIND_SUGGECT_SALEMAN){
            salesman=(SalemanInfo)eventInfo.getEventTypeWithObject();
            if(salesman==null){
                return;
            }
            mRecommendPeopleEdit.setText(salesman.getSaleName());
            mRecommendPeopleEdit.setTextColor(Color.parseColor("#151515"));
        }
    }

    //保存信息
    public void updateUserInfoNew() {
        // Every outcome below closes this dialog: network error, non-success code, or profile
        // reload error or success.
        ProgressDialogHelper.show(this, "正在上传信息，请稍候...");
        // Labels still showing the placeholder are sent as empty strings, and a missing salesman
        // sends an empty salesmanId. The form is concatenated with an empty string, so the request
        // receives the form's string form.
        ApiRequests.updateUserInfoNew(new BaseForm()
                .addParam("real_name", tvAddr.getText().toString())// 姓名 (汉字)
                .addParam("company_name", tvCompanyName.getText().toString())// 公司名称(中文)
                .addParam("city_name", tvCity.getText().toString().equals("请选择")?"":tvCity.getText().toString())// 注册地址
                .addParam("type", tvCarType.getText().toString().equals("请选择")?"":tvCarType.getText().toString())// 经营类型备注
                .addParam("salesmanId", salesman==null?"":salesman.getSalesmanId()+"")// 业务员id
                .addParam("register_reference", mRecommendPeopleEdit.getText().toString().equals("请选择")?"":mRecommendPeopleEdit.getText().toString())// 业务员名字
                .addParam("main_brand", brandName)// 品牌(汉字)
                .addParam("user_prov",province)//省份
                + "", new ResultCallback() {
            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("保存失败，请检查网络状态后重试");
            }

            @Override
            public void onNext(Object data, int requestId, boolean fromCache) {
                // A code of 0000 marks success. Any other code shows the server's message and
                // keeps the user on this screen to retry.
                final NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                if ("0000".equals(networkBean.getCode())) {
                    // Stores a preference flag that registration info was saved, then reloads the
                    // user profile. Navigation waits for that reload.
                    PrefsUtil.saveBoolean(App.getInstance(), "register_update_user_info", true);
                    UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
                        @Override
                        public void onError() {
                            // If the profile reload fails, the dialog closes but the screen stays
                            // open, although the server already accepted the data.
                            ProgressDialogHelper.dismiss();
                        }

                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            ProgressDialogHelper.dismiss();
                            showMsg(networkBean.getMsg());
                            // Opens the main screen at index 0 and finishes this activity, so it
                            // leaves the back stack.
                            ActivityNavigator.openMainWithIndex(RegisterUserInfoActivity.this,0);
                            finish();
                        }
                    });
                } else {
                    ProgressDialogHelper.dismiss();
                    showMsg(networkBean.getMsg());
                }
            }
            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }

    /**
     * The input screen tags its text with a marker followed by the typed value. Pattern.quote is
     * needed because * is a regex metacharacter. For a message "A真*实*姓*名B", split gives ["A","B"]
     * and the name label becomes "B".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NormalInputEvent inputEvent) {
        if(inputEvent.getInputMsg().contains("真*实*姓*名")){
            String[] split = inputEvent.getInputMsg().split(Pattern.quote("真*实*姓*名"));
            tvAddr.setTextColor(getResources().getColor(R.color.text_color_3));
            tvAddr.setText(split[1]);
        }else if(inputEvent.getInputMsg().contains("公*司*名*称")){
            String[] split = inputEvent.getInputMsg().split(Pattern.quote("公*司*名*称"));
            tvCompanyName.setTextColor(getResources().getColor(R.color.text_color_3));
            tvCompanyName.setText(split[1]);
        }
    }

}
