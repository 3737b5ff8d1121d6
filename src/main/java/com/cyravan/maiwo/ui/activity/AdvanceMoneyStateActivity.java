/*
 * Displays the review status of an advance-money application and lets the user act on it. The
 * status is one of three string codes passed in the Intent. initView reads the state, failure time
 * and failure cause extras and sets the image, texts and visibility for state "0", "2" or "4".
 * onClick uses the same applyState to decide what the confirm text does. In state "2" the user can
 * cancel: showCancelDialog asks for confirmation, requestState sends the request, and a "0000"
 * reply leads to showKnowDialog, which returns to the main screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

/**
 * 对公垫款提现--->审核状态
 */
public class AdvanceMoneyStateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys. The screen that opens this one must put the state, failure time and
     * failure cause under these names.
     */
    public static final String APPLY_STATE = "apply_state";
    public static final String APPLY_FAIL_TIME = "fail_time";
    public static final String APPLY_FAIL_CAUSE = "fail_cause";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.ivExamState)
    ImageView ivExamState;
    @BindView(R.id.tvExamState)
    TextView tvExamState;
    @BindView(R.id.tvExamFail)
    TextView tvExamFail;
    @BindView(R.id.tvExamTime)
    TextView tvExamTime;
    @BindView(R.id.llExamTime)
    LinearLayout llExamTime;
    @BindView(R.id.tvExamFailCause)
    TextView tvExamFailCause;
    @BindView(R.id.llExamCause)
    LinearLayout llExamCause;

    /**
     * Starts empty, but initView overwrites it with the extra, which may be null. TextUtils.equals
     * treats null as matching no state, so a missing extra leaves the layout's defaults in place
     * and makes the confirm text do nothing.
     */
    private String applyState = "";
    private String failTime;
    private String failCause;


    /**
     * Called only after the user confirms cancellation. A progress dialog is shown in onStart and
     * dismissed in onCompleted or onError. onNext acts only on a "0000" code and otherwise shows
     * the server's message.
     */
    private void requestState() {
        ApiRequests.applyAdvanceProcess(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(AdvanceMoneyStateActivity.this);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object resultBean, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(resultBean);
                if ("0000".equals(networkBean.getCode())) {
                    // On "0000", the acknowledgement dialog opens only when the callback's request
                    // ID equals REQUEST_CODE_64; success replies with any other ID are ignored.
                    if (requestId == ApiRequests.REQUEST_CODE_64) {
                        showKnowDialog();
                    }
                } else {
                    BaseActivity.showMsg(networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // On error the dialog is dismissed and the user is told the cancellation failed.
                ProgressDialogHelper.dismiss();
                BaseActivity.showMsg("撤销失败，请稍后重试");
            }
        });
    }


    private void setListeners() {
        tvBack.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void showCancelDialog() {
        DialogUtils.showAlertDialog(getBaseActivity(), "确定", "取消", "您确定要撤销开通垫款提车功能？撤销后不能恢复！", "温馨提示", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the positive button sends the request. Whatever button was pressed, the
                // dialog is dismissed afterwards.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE://确定
                        requestState();
                        break;
                }
                dialog.dismiss();

            }
        });
    }

    private void showKnowDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getBaseActivity(), R.style.AlertDialog)).create();
        View mContentView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.dialog_know_layout, null);
        TextView message = (TextView) mContentView.findViewById(R.id.message);
        Button btn = (Button) mContentView.findViewById(R.id.btn);
        message.setText("您的垫款提车功能申请已撤销，如有需要，您可以重新申请开通该功能！");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is made non-cancelable below, this button is the only way
                // out. It closes the dialog and opens the main screen at index 0.
                alertDialog.dismiss();
                ActivityNavigator.openMainWithIndex(getBaseActivity(), 0);
            }
        });
        alertDialog.show();
        // setContentView runs after show(), once AlertDialog has installed its own content, so the
        // custom layout replaces that content instead of being replaced by it.
        alertDialog.setContentView(mContentView);
        alertDialog.setCancelable(false);
    }

    private void initView() {
        tvTitle.setText(R.string.advance_money);
        applyState = getIntent().getStringExtra(APPLY_STATE);
        failTime = getIntent().getStringExtra(APPLY_FAIL_TIME);
        failCause = getIntent().getStringExtra(APPLY_FAIL_CAUSE);
        // Branches use TextUtils.equals, so a null or unlisted state such as "1" matches none of
        // them, and the layout keeps its default image and visibility.
        if (TextUtils.equals(applyState, "0")) {//申请成功
            ivExamState.setImageResource(R.drawable.img_advance_submit_success);
            tvExamState.setVisibility(View.VISIBLE);
            tvExamFail.setVisibility(View.GONE);
            llExamTime.setVisibility(View.GONE);
            llExamCause.setVisibility(View.GONE);
            tvExamState.setText(R.string.advance_money_submit_success);
            tvSure.setText(R.string.ok);
        } else if (TextUtils.equals(applyState, "2")) {//审核中
            ivExamState.setImageResource(R.drawable.img_advance_examine);
            tvExamState.setVisibility(View.VISIBLE);
            tvExamFail.setVisibility(View.GONE);
            llExamTime.setVisibility(View.GONE);
            llExamCause.setVisibility(View.GONE);
            tvExamState.setText(R.string.advance_money_exam);
            tvSure.setText(R.string.cancel_apply);
        } else if (TextUtils.equals(applyState, "4")) {//审核失败
            ivExamState.setImageResource(R.drawable.img_advance_exam_failed);
            tvExamState.setVisibility(View.GONE);
            tvExamFail.setVisibility(View.VISIBLE);
            llExamTime.setVisibility(View.VISIBLE);
            llExamCause.setVisibility(View.VISIBLE);
            tvSure.setText(R.string.advance_money_exam_again);
            // Time and cause are shown exactly as passed. If the caller omitted them they are
            // null, and setText(null) shows empty text.
            tvExamTime.setText(failTime);
            tvExamFailCause.setText(failCause);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Back does not simply finish; it opens the main screen at index 0, the same
                // target as confirming in state "0".
                ActivityNavigator.openMainWithIndex(AdvanceMoneyStateActivity.this, 0);
                break;
            case R.id.tvSure:
                // The confirm text's action branches on the same codes as initView, so a new state
                // must be added in both places.
                if (TextUtils.equals(applyState, "0")) {//申请成功
                    ActivityNavigator.openMainWithIndex(AdvanceMoneyStateActivity.this, 0);
                } else if (TextUtils.equals(applyState, "2")) {//审核中
                    showCancelDialog();
                } else if (TextUtils.equals(applyState, "4")) {//审核失败--->填写资料
                    ActivityNavigator.openAdvanceMoneyEdit(AdvanceMoneyStateActivity.this);
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_money_state;
    }


}
