/*
 * Lets the user pick a company type from a list fetched from the server and returns it as an
 * activity result. onCreate sets the title, gets the inflater and starts the request. The response
 * data is parsed as a list of strings into companyTypes, and initView draws one row for each
 * string. Tapping a row returns that string under KEY_SELECT_TYPE with result code
 * RESULT_TYPES_CODE and finishes.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectCompanyTypeActivity extends BaseActivity {

    /**
     * Custom result code set on selection instead of RESULT_OK; the caller must check for this
     * value to read the choice.
     */
    public static final int RESULT_TYPES_CODE=22222;

    public static final String KEY_SELECT_TYPE = "key_select_type";
    /**
     * Set in onCreate before the request starts, so it exists by the time initView runs.
     */
    private LayoutInflater inflater;
    /**
     * Null until a response arrives; initView reads it only from onNext.
     */
    private List<String> companyTypes;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_type;
    }

    private void initView() {
        // Clears earlier rows so that a repeated call does not duplicate the list.
        ll_type.removeAllViews();
        for (int i = 0; i < companyTypes.size(); i++) {
            View typeView = inflater.inflate(R.layout.adapter_ll_company_item, null);
            TextView tv_company_type = (TextView) typeView.findViewById(R.id.tv_company_name);
            RelativeLayout rl_company_type = (RelativeLayout) typeView.findViewById(R.id.rl_company_name);
            // The row's index is kept as its tag and used on click to pick the matching string
            // from companyTypes.
            rl_company_type.setTag(i);
            rl_company_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent subIntent=new Intent();
                    subIntent.putExtra(KEY_SELECT_TYPE, companyTypes.get((Integer) v.getTag()));
                    setResult(RESULT_TYPES_CODE,subIntent);
                    finish();
                }
            });

            tv_company_type.setText(companyTypes.get(i));
            ll_type.addView(typeView);

        }
    }


    public void initData() {
        ApiRequests.getCompanyTypes(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                // Every failure shows the same network message and leaves the list empty.
                showMsg("请检查网络状态后重试！");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                List<String> typeList = (List<String>) JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<String>>(){}.getType());

                companyTypes = typeList;

                initView();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("公司类型");
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
