/*
 * Shows the signed-in user's three verification statuses (personal, company and the 4S tier) and
 * sends taps to the matching verification screens. Each time the screen resumes, onResume shows a
 * progress dialog and asks UserUtils for the user info. On success the result is stored in
 * userInfo and initView restyles the three status labels from its status codes; on error only a
 * network message is shown. onViewClicked reads the same userInfo field to decide whether a tap
 * opens a screen or only shows a message, so the verification rows ignore taps until a load has
 * succeeded. The view fields are bound through ButterKnife annotations.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

public class IdentityCenterActivity extends BaseActivity {

    //region 生命周期
    @Override
    protected int getLayoutId() {
        // Supplies the layout whose view ids the @BindView fields and the @OnClick ids below refer
        // to.
        return R.layout.activity_identity_center;
    }
    @Override
    protected void onResume() {
        // Loading here rather than once at creation means that coming back from a verification
        // screen refreshes the labels with the latest status.
        super.onResume();
        // Both callbacks dismiss this dialog, so it does not stay up once the request has
        // answered.
        ProgressDialogHelper.show(this, "获取用户信息中...");
        UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
            @Override
            public void onError() {
                // userInfo is left as it was, so labels and click checks keep the previous load's
                // data, or stay null if no load has succeeded yet.
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络设置");
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                // Stored before initView runs because initView and onViewClicked both read the
                // field, not the callback argument.
                IdentityCenterActivity.this.userInfo=userInfo;
                initView();
                ProgressDialogHelper.dismiss();
            }
        });
    }
    //endregion

    //region 初始化
    private void initView() {
        mContactUsImage.setVisibility(View.GONE);
        // This replaces the @OnClick listener bound to the same view, so after a load a tap on
        // this icon opens settings instead of the call dialog.
        mContactUsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openSetting(IdentityCenterActivity.this);
            }
        });
        mBack.setImageResource(R.drawable.black_back);

        // With no user info nothing is restyled and the labels keep the layout's defaults.
        if (userInfo!=null){
            // is_check codes: "2" is verified, "1" is under review, and anything else, including
            // null, gets the verify-now button style; calling equals on the literal keeps null
            // codes from throwing.
            if ("2".equals(userInfo.getIs_check())){
                mNameIdentity.setText("已认证");
                mNameIdentity.setBackground(null);
                // Status style: no button background, a red arrow on the right, and a 5dp gap
                // between text and arrow.
                mNameIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mNameIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("1".equals(userInfo.getIs_check())){
                mNameIdentity.setText("审核中");
                mNameIdentity.setBackground(null);
                mNameIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mNameIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else{
                mNameIdentity.setText("立即认证");
                // Button style: 10dp horizontal and 3dp vertical padding on the identity_bg
                // background.
                mNameIdentity.setPadding(DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3),DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3));
                mNameIdentity.setBackgroundResource(R.drawable.identity_bg);
            }
            // Company codes: empty, "0" or any unlisted value gets the button style; "1" review,
            // "2" verified, "-1" failed and "-2" expired get the arrow style. Clearing compound
            // drawables removes an arrow left over from an earlier load, since the views keep
            // their styling across resumes.
            if (TextUtils.isEmpty(userInfo.getCom_check())||"0".equals(userInfo.getCom_check())){
                mCompanyIdentity.setText("立即认证");
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                mCompanyIdentity.setPadding(DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3),DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3));
                mCompanyIdentity.setBackgroundResource(R.drawable.identity_bg);
            }
            else if ("1".equals(userInfo.getCom_check())){
                mCompanyIdentity.setText("审核中");
                mCompanyIdentity.setBackground(null);
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("2".equals(userInfo.getCom_check())){
                mCompanyIdentity.setText("已认证");
                mCompanyIdentity.setBackground(null);
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("-1".equals(userInfo.getCom_check())){
                mCompanyIdentity.setText("认证失败");
                mCompanyIdentity.setBackground(null);
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("-2".equals(userInfo.getCom_check())){
                mCompanyIdentity.setText("认证失效");
                mCompanyIdentity.setBackground(null);
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else{
                mCompanyIdentity.setText("立即认证");
                mCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                mCompanyIdentity.setPadding(DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3),DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3));
                mCompanyIdentity.setBackgroundResource(R.drawable.identity_bg);
            }
            // The 4S field has its own mapping: "2" is under review and "1" is verified, the
            // reverse of the two fields above, while "-1", "-2" and unlisted values follow the
            // company pattern.
            if (TextUtils.isEmpty(userInfo.getIs_4s())||"0".equals(userInfo.getIs_4s())){
                mSeniorCompanyIdentity.setText("立即认证");
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                mSeniorCompanyIdentity.setPadding(DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3),DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3));
                mSeniorCompanyIdentity.setBackgroundResource(R.drawable.identity_bg);
            }
            else if ("2".equals(userInfo.getIs_4s())){
                mSeniorCompanyIdentity.setText("审核中");
                mSeniorCompanyIdentity.setBackground(null);
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mSeniorCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("1".equals(userInfo.getIs_4s())){
                mSeniorCompanyIdentity.setText("已认证");
                mSeniorCompanyIdentity.setBackground(null);
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mSeniorCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("-1".equals(userInfo.getIs_4s())){
                mSeniorCompanyIdentity.setText("认证失败");
                mSeniorCompanyIdentity.setBackground(null);
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mSeniorCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else if ("-2".equals(userInfo.getIs_4s())){
                mSeniorCompanyIdentity.setText("认证失效");
                mSeniorCompanyIdentity.setBackground(null);
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.red_arrow),null);
                mSeniorCompanyIdentity.setCompoundDrawablePadding(DisplayUtils.dpToPx(this,5));
            }else{
                mSeniorCompanyIdentity.setText("立即认证");
                mSeniorCompanyIdentity.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                mSeniorCompanyIdentity.setPadding(DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3),DisplayUtils.dpToPx(this,10),DisplayUtils.dpToPx(this,3));
                mSeniorCompanyIdentity.setBackgroundResource(R.drawable.identity_bg);
            }
        }

    }
    //endregion

    //region 点击事件
    @OnClick({R.id.back, R.id.contact_us_image, R.id.name_identity, R.id.company_identity, R.id.senior_company_identity})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.contact_us_image:
                DialogUtils.showAlertDialogWithIconId(getBaseActivity(), "呼叫", "取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button dials; the dialog is dismissed whichever button
                        // was pressed.
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.dialPhone(getBaseActivity(), "000-0000000");
                        }
                        dialogInterface.dismiss();
                    }
                }, R.layout.dialog_home_contact_us);
                break;
            case R.id.name_identity:
                // Taps on the verification rows do nothing until user info has loaded.
                if (userInfo==null){
                    return;
                }
                // Personal verification is blocked by the 4S status, not by is_check: 4S "2"
                // (review) and "1" (verified) each show a message and return.
                if ("2".equals(userInfo.getIs_4s())){
                    showMsg("4S认证审核中，不能操作！");
                    return;
                }else if ("1".equals(userInfo.getIs_4s())){
                    showMsg("4S认证已完成！");
                    return;
                }
                ActivityNavigator.openNameIdentity(this);
                break;
            case R.id.company_identity:
                if (userInfo==null){
                    return;
                }
                // The same 4S gate as the personal row applies here first.
                if ("2".equals(userInfo.getIs_4s())){
                    showMsg("4S认证审核中，不能操作！");
                    return;
                }else if ("1".equals(userInfo.getIs_4s())){
                    showMsg("4S认证已完成！");
                    return;
                }
                // Company verification also needs a verified personal status ("2"); any other
                // is_check value, including "1" under review, only shows a message.
                if ("2".equals(userInfo.getIs_check())){
                    ActivityNavigator.openCompanyIdentification(this);
                }else{
                    showMsg("个人认证成功后才能进行企业认证！");
                }
                break;
            case R.id.senior_company_identity:
                if (userInfo==null){
                    return;
                }
                // Once info has loaded, the 4S row opens its screen whatever the current statuses
                // are.
                ActivityNavigator.openIdentity4s(this);
                break;
        }
    }

    //endregion

    //region 属性
    private UserInfo userInfo;
    /**
     * These fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.contact_us_image)
    ImageView mContactUsImage;
    @BindView(R.id.name_identity)
    TextView mNameIdentity;
    @BindView(R.id.company_identity)
    TextView mCompanyIdentity;
    @BindView(R.id.senior_company_identity)
    TextView mSeniorCompanyIdentity;
    //endregion


}
