/*
 * Shows the outcome of the user's senior company verification. The layout is chosen from the
 * cached user's vip_check value: "-1" means failed, "1" means under review and "2" means
 * completed. onCreateView binds the views, reads the user info and host activity, then calls
 * initView. For a failed check, initView also fetches the check time and rejection reason from the
 * server. The single button sends "-1" and "1" users back to the apply screen through the
 * activity. For "2" it asks for confirmation and then cancels the verification on the server.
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
import com.cyravan.maiwo.bean.VipCheckFailInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.activity.SeniorIdentityActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.JsonUtils;

public class SeniorIdentityResultFragment extends Fragment {

	@BindView(R.id.identification_status_image)
	ImageView                 mIdentificationStatusImage;
	@BindView(R.id.identification_status)
	TextView                  mIdentificationStatus;
	@BindView(R.id.identification_message)
	TextView                  mIdentificationMessage;
	@BindView(R.id.senior_apply)
	Button                    mSeniorApply;
	@BindView(R.id.company_name)
	TextView                  mCompanyName;
	@BindView(R.id.bank_name)
	TextView                  mBankName;
	@BindView(R.id.bank_subbranch)
	TextView                  mBankSubbranch;
	@BindView(R.id.bank_number)
	TextView                  mBankNumber;
	@BindView(R.id.identification_info_layout)
	LinearLayout              mIdentificationInfoLayout;

	/**
	 * Read once in onCreateView. Its vip_check string drives both initView and onViewClicked, and
	 * a successful cancel rewrites it to "0".
	 */
	private UserInfo          userInfo;
	Unbinder unbinder;
	/**
	 * Cast from getActivity() in onCreateView, so hosting this fragment in any other activity
	 * throws ClassCastException there.
	 */
	private SeniorIdentityActivity         activity;
	/**
	 * Filled only by a successful failure-info response.
	 */
	private VipCheckFailInfo vipCheckFailInfo;

	/**
	 * Only onNext does anything; start, error and completion are ignored, so on failure the
	 * message keeps whatever the layout shows.
	 */
	private void loadCheckFailInfo()
	{
		ApiRequests.getVipCheckFailInfo(new ResultCallback()
		{
			@Override
			public void onStart(int requestId,final boolean fromCache)
			{

			}

			@Override
			public void onError(final Throwable e,int requestId,final boolean fromCache)
			{

			}

			@Override
			public void onCompleted(int requestId, final boolean fromCache)
			{

			}

			@Override
			public void onNext(final Object response, int requestId,final boolean fromCache)
			{
				NetworkBean networkBean = AppUtils.parseNetworkBean(response);
				if ("0000".equals(networkBean.getCode()))
				{
					vipCheckFailInfo = JsonUtils.fromJson(networkBean.getData(), VipCheckFailInfo.class);
					// The response can arrive after onDestroyView, when unbind has set the bound
					// views to null; the null check drops the result then.
					if (vipCheckFailInfo != null && mIdentificationMessage != null)
					{
						// The check time is parsed as a long before formatting, so a missing or
						// non-numeric value throws NumberFormatException inside this callback.
						String result = "审核时间：" + DateUtils2.formatTime(Long.parseLong(vipCheckFailInfo.getVip_check_time()),DateUtils2.FORMAT_PATTERN) + "\n" +
								"原因：" +vipCheckFailInfo.getVip_reject_reason();
						mIdentificationMessage.setText(result);
					}
				}
			}
		});
	}

	private void initView()
	{
		// Any vip_check value other than "-1", "1" or "2" matches no branch, and the layout
		// defaults stay as inflated.
		if ("-1".equals(userInfo.getVip_check()))
		{
			// The request is asynchronous, so in this branch the message text is filled in later
			// by loadCheckFailInfo rather than here.
			loadCheckFailInfo();
			mIdentificationStatusImage.setImageResource(R.drawable.company_identity_fail);
			mSeniorApply.setText("重新申请认证");
			mIdentificationStatus.setText("认证失败");
			mIdentificationInfoLayout.setVisibility(View.GONE);
		}
		else if("2".equals(userInfo.getVip_check()))
		{
			mIdentificationStatusImage.setImageResource(R.drawable.vip_check_success);
			mIdentificationStatus.setText("已完成企业高级认证");
			mIdentificationMessage.setText("为你的事业插上成功的翅膀");
			mSeniorApply.setText("取消认证");
			mIdentificationInfoLayout.setVisibility(View.VISIBLE);
			mCompanyName.setText(userInfo.getCompany_name());
			mBankName.setText(userInfo.getDeposit_bank());
			mBankSubbranch.setText(userInfo.getSubbranch_name());
			mBankNumber.setText(userInfo.getBank_account());
		}
		else if("1".equals(userInfo.getVip_check()))
		{
			mIdentificationStatusImage.setImageResource(R.drawable.company_verifying);
			mIdentificationStatus.setText("认证中");
			mIdentificationMessage.setText("请耐心等待工作人员的审核。");
			mSeniorApply.setText("修改");
			mIdentificationInfoLayout.setVisibility(View.VISIBLE);
			mCompanyName.setText(userInfo.getCompany_name());
			mBankName.setText(userInfo.getDeposit_bank());
			mBankSubbranch.setText(userInfo.getSubbranch_name());
			mBankNumber.setText(userInfo.getBank_account());
		}
	}

	/**
	 * Posts a form whose authType is "vip_check". The progress dialog shown first is dismissed in
	 * onCompleted or in onError.
	 */
	public void cancelIdentification()
	{
		String json = new BaseForm().addParam("authType", "vip_check").toJson();

		ProgressDialogHelper.show(getActivity(), "取消认证中...");
		ApiRequests.cancelAuth(json, new ResultCallback()
		{
			@Override
			public void onCompleted(int requestId, boolean fromCache)
			{
				ProgressDialogHelper.dismiss();
			}

			@Override
			public void onNext(Object response, int requestId, boolean fromCache)
			{
				NetworkBean networkBean = AppUtils.parseNetworkBean(response);
				if ("0000".equals(networkBean.getCode()))
				{
					// Updating the cached user lets this fragment's branches stop treating the
					// user as verified before the activity switches to the apply screen.
					userInfo.setVip_check("0");
					activity.showApply();
				}else{
					// On a non-"0000" code the server's message is shown and the cached state is
					// left unchanged.
					showToast(networkBean.getMsg());
				}
			}

			@Override
			public void onError(Throwable e, int requestId, boolean fromCache)
			{
				ProgressDialogHelper.dismiss();
			}

			@Override
			public void onStart(int requestId, boolean fromCache)
			{

			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_senior_identity_result, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Later changes to the user info are not picked up until the view is recreated.
		userInfo = UserUtils.getInstance().getUserInfo();
		activity = (SeniorIdentityActivity) getActivity();
		initView();
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinding nulls every bound view, which is why pending callbacks test the views for
		// null.
		unbinder.unbind();
	}

	/**
	 * "-1" and "1" both go straight to the apply screen. "2" first asks for confirmation, and any
	 * other value does nothing.
	 */
	@OnClick(R.id.senior_apply)
	public void onViewClicked()
	{
		if ("-1".equals(userInfo.getVip_check()))
		{
			activity.showApply();
		}
		else if("2".equals(userInfo.getVip_check()))
		{
			DialogUtils.showConfirmDialog(getActivity(), "认证一旦取消后不能恢复，您确认取消企业高级认证吗？","温馨提示" , new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Only the positive button starts the cancel; the dialog is dismissed
					// whichever button was pressed.
					if(DialogInterface.BUTTON_POSITIVE == which)
					{
						cancelIdentification();
					}
					dialog.dismiss();
				}
			});
		}
		else if("1".equals(userInfo.getVip_check()))
		{
			activity.showApply();
		}
	}

	/**
	 * Uses the application context, so it works even when the fragment is detached; the toast is
	 * centred on screen.
	 */
	public static void showToast(CharSequence msg)
	{
		Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
