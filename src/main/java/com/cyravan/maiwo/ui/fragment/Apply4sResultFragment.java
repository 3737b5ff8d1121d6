/*
 * Shows the user's 4S enterprise verification state, read from the cached UserInfo, with one
 * action button whose meaning follows that state. onCreateView binds the views, then initData sets
 * the texts and icon from getIs_4s and decides whether the company details show. A click either
 * asks to confirm a cancel when the state is "1" and then sends cancelAuth, or asks the hosting
 * Identity4sActivity to show the apply form. After a successful cancel, the state is set to "0"
 * and the apply form is shown. The cast in onCreateView requires the host to be
 * Identity4sActivity.
 */
package com.cyravan.maiwo.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.Identity4sActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

/**
 * 申请4S结果界面
 */
public class Apply4sResultFragment extends Fragment {

    @BindView(R.id.identification_status_image)
    ImageView mIdentificationStatusImage;
    @BindView(R.id.identification_status)
    TextView mIdentificationStatus;
    @BindView(R.id.identification_message)
    TextView mIdentificationMessage;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_city)
    TextView mCompanyCity;
    @BindView(R.id.company_type)
    TextView mCompanyType;
    @BindView(R.id.recommendPeople)
    TextView recommendPeople;
    @BindView(R.id.identification_info_layout)
    LinearLayout mIdentificationInfoLayout;
    @BindView(R.id.identification_apply)
    Button mIdentificationApply;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Host activity used to switch to the apply form, both from a click and after a successful
     * cancel.
     */
    private Identity4sActivity identityActivity;
    /**
     * User object from UserUtils; initData and the click handler read its state, and
     * cancelIdentification writes the new state into it.
     */
    private UserInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply4s_result, container, false);
        identityActivity = (Identity4sActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        userInfo = UserUtils.getInstance().getUserInfo();
        // initData runs only after binding because it writes into the bound views.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    private void initData() {
        // "-1" hides the company details and offers a new application, while "1" and "2" show
        // company name, type and city; any other value leaves the layout's default texts.
        if ("-1".equals(userInfo.getIs_4s())) {
            mIdentificationStatus.setText("认证失败");
            mIdentificationMessage.setText("请核实您提供的信息是否正确，若确认信息无误，可重新申请认证。");
            mIdentificationApply.setText("重新申请认证");
            mIdentificationInfoLayout.setVisibility(View.GONE);
            mIdentificationStatusImage.setImageResource(R.drawable.company_identity_fail);
        } else if ("1".equals(userInfo.getIs_4s())) {
            mIdentificationStatusImage.setImageResource(R.drawable.company_identity_success);
            mIdentificationStatus.setText("已完成4S企业认证");
            mIdentificationMessage.setText("专享更多安全保障，更多优惠权益。");
            mIdentificationApply.setText("取消认证");
            mIdentificationInfoLayout.setVisibility(View.VISIBLE);
            mCompanyName.setText(userInfo.getCompany_name());
            mCompanyType.setText(userInfo.getCompany_type());
            mCompanyCity.setText(userInfo.getCity_name());
        } else if ("2".equals(userInfo.getIs_4s())) {
            mIdentificationStatusImage.setImageResource(R.drawable.company_verifying);
            mIdentificationStatus.setText("认证中");
            mIdentificationMessage.setText("请等待我司安徽滁州客服中心电话(0000-0000000)回访核实,不要拒接,谢谢。");
            mIdentificationApply.setText("修改");
            mIdentificationInfoLayout.setVisibility(View.VISIBLE);
            mCompanyName.setText(userInfo.getCompany_name());
            mCompanyType.setText(userInfo.getCompany_type());
            mCompanyCity.setText(userInfo.getCity_name());
        }
    }

    @OnClick(R.id.identification_apply)
    public void onViewClicked() {
        // Only state "1" asks for confirmation; every other state, including "2", goes straight to
        // the apply form.
        if ("1".equals(userInfo.getIs_4s())) {
            DialogUtils.showConfirmDialog(getActivity(), "认证一旦取消后不能恢复，您确认取消企业认证吗？", "温馨提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the positive button cancels, and any button dismisses the dialog.
                    if (DialogInterface.BUTTON_POSITIVE == i) {
                        cancelIdentification();
                    }
                    dialogInterface.dismiss();
                }
            });
        } else if ("2".equals(userInfo.getIs_4s())) {
            identityActivity.showApply();
        } else {
            identityActivity.showApply();
        }
    }

    //取消企业认证
    public void cancelIdentification() {
        // The request body names the authentication type to cancel.
        String json = new BaseForm().addParam("authType", "is_4s").toJson();
        // The dialog is dismissed in both onError and onCompleted, so it closes whether the
        // request fails or finishes.
        ProgressDialogHelper.show(getActivity(), "取消认证中...");
         ApiRequests.cancelAuth(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                if ("0000".equals(networkBean.getCode())) {
                    // Sets the state on this UserInfo object to "0" before switching to the apply
                    // form.
                    userInfo.setIs_4s("0");
                    identityActivity.showApply();
                } else {
                    // A non-"0000" code keeps the current state and shows the server's message.
                    showToast(networkBean.getMsg());
                }
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Builds the toast from App.getInstance() rather than the fragment's activity and centers it
     * on the screen.
     */
    public static void showToast(CharSequence message) {
        Toast toast = Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
