/*
 * Shows the signed-in user's company verification state and offers the matching next action.
 * onCreateView inflates the layout, binds the views, reads the shared UserInfo and fills the
 * screen from its com_check value: "-1" means failed, "1" means under review and "2" means
 * verified. The single button then does one of two things. It either hands control back to the
 * host CompanyIdentificationActivity's showApply, or, for a verified company, asks for
 * confirmation and posts a cancel request. A successful cancel sets com_check to "0" on that same
 * UserInfo object before going back to the form.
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
import com.cyravan.maiwo.ui.activity.CompanyIdentificationActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

/**
 * 企业认证结果页
 */
public class CompanyIdentityResultFragment extends Fragment {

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
    Unbinder unbinder;
    private UserInfo userInfo;
    private CompanyIdentificationActivity identificationActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_identity_result, container, false);
        // The cast assumes CompanyIdentificationActivity is the host; any other host throws
        // ClassCastException here.
        identificationActivity = (CompanyIdentificationActivity) getActivity();
        // Binding must come before initData, which writes to the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The click handler and cancelIdentification use and change this same UserInfo instance.
        userInfo = UserUtils.getInstance().getUserInfo();
        initData();
        return view;
    }

    /**
     * The action depends on com_check at click time. "-1" (failed) and "1" (under review) both
     * reopen the application form, "2" (verified) asks before cancelling, and any other value does
     * nothing.
     */
    @OnClick(R.id.identification_apply)
    public void onViewClicked() {
        if ("-1".equals(userInfo.getCom_check())) {
            identificationActivity.showApply();
        } else if ("2".equals(userInfo.getCom_check())) {
            DialogUtils.showConfirmDialog(getActivity(), "认证一旦取消后不能恢复，您确认取消企业认证吗？", "温馨提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button cancels;
                    // the dialog is dismissed whichever button is pressed.
                    if (-1 == which) {
                        cancelIdentification();
                    }
                    dialog.dismiss();
                }
            });
        } else if ("1".equals(userInfo.getCom_check())) {
            identificationActivity.showApply();
        }
    }

    /**
     * Picks the image, texts and button label from com_check. The block with name, type and city
     * is hidden on failure and shown for "1" and "2". For any other value the views keep their
     * layout defaults.
     */
    private void initData() {
        if ("-1".equals(userInfo.getCom_check())) {
            mIdentificationStatus.setText("认证失败");
            mIdentificationMessage.setText("请核实您提供的企业信息是否正确，若确认信息无误，可重新申请认证。");
            mIdentificationApply.setText("重新申请认证");
            mIdentificationInfoLayout.setVisibility(View.GONE);
            mIdentificationStatusImage.setImageResource(R.drawable.company_identity_fail);
        } else if ("2".equals(userInfo.getCom_check())) {
            mIdentificationStatusImage.setImageResource(R.drawable.company_identity_success);
            mIdentificationStatus.setText("已完成企业认证");
            mIdentificationMessage.setText("专享更多安全保障，更多优惠权益。");
            mIdentificationApply.setText("取消认证");
            mIdentificationInfoLayout.setVisibility(View.VISIBLE);
            mCompanyName.setText(userInfo.getCompany_name());
            mCompanyType.setText(userInfo.getCompany_type());
            mCompanyCity.setText(userInfo.getCity_name());

        } else if ("1".equals(userInfo.getCom_check())) {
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


    public void cancelIdentification() {
        // The request body names which verification to cancel, here the company check.
        String json = new BaseForm()
                .addParam("authType", "com_check")
                .toJson();
        // The progress dialog is closed by onCompleted or onError, whichever the callback
        // delivers.
        ProgressDialogHelper.show(getActivity(), "取消认证中...");
        ApiRequests.cancelAuth(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                // A response code of "0000" means success; any other code shows the server's
                // message as a toast and leaves com_check unchanged.
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                if ("0000".equals(networkBean.getCode())) {
                    // Marks the shared UserInfo as cancelled ("0") so that later reads of
                    // com_check see the new state once showApply switches the host to the form.
                    userInfo.setCom_check("0");
                    identificationActivity.showApply();
                } else {
                    showToast(networkBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view is gone; calling unbind a second time
        // throws.
        unbinder.unbind();
    }

    /**
     * Static, so it needs no fragment instance; it uses the application object as context and
     * centres the toast on screen.
     */
    public static void showToast(CharSequence text) {
        Toast toast = Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
