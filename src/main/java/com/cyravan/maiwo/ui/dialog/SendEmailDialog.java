/*
 * Lets the user enter an email address and ask for a file of a given type to be emailed to it.
 * Clicking send checks the address, posts a JSON body with the file type and address, and shows
 * the shared progress dialog until the request completes or fails. On a success code the dialog
 * switches state: the title and button label change, the input is hidden and a tip appears. After
 * that, the next click on the button just closes the dialog.
 */
package com.cyravan.maiwo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.KeyboardUtils;
import com.cyravan.maiwo.util.PriceFormatter;

public class SendEmailDialog extends Dialog {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.email_edit)
    EditText mEmailEdit;
    @BindView(R.id.send_email)
    Button mSendEmail;
    @BindView(R.id.dialog_close_icon)
    ImageView mDialogCloseIcon;
    @BindView(R.id.email_tips)
    TextView mEmailTips;
    private String fileType;
    private Activity activity;
    /**
     * These are the values meant for the constructor's type argument, which is sent as the
     * fileType request parameter.
     */
    public static final  String TYPE_VIP_CHECK = "vip_check";
    public static final  String TYPE_CASH_ADVANCE = "cash_advance";

    /**
     * The context must be an Activity, because it is cast here and later used for inflation,
     * toasts and the progress dialog.
     */
    public SendEmailDialog(@NonNull Context context, String fitType) {
        super(context, R.style.AlertDialog);
        activity = (Activity) context;
        this.fileType = fitType;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_send_email, null);
        setCancelable(true);
        // Binding must come after setContentView, because the bound views are looked up in the
        // dialog's window.
        setContentView(view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_close_icon, R.id.send_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_icon:
                dismiss();
                break;
            case R.id.send_email:
                KeyboardUtils.hideKeyboard(mSendEmail);
                final String email = mEmailEdit.getText().toString();
                // The button label doubles as the dialog's state: onNext sets this same label
                // after a successful send, so any later click only closes the dialog.
                if (mSendEmail.getText().equals("确认")) {//点击关闭弹窗
                    dismiss();
                    return;
                }
                if (!PriceFormatter.isEmailValid(email)) {//邮箱格式不正确：
                    Toast.makeText(activity, "邮箱格式不正确！", Toast.LENGTH_SHORT).show();
                } else {//邮箱格式正确
                    BaseForm baseForm = new BaseForm();
                    // The body carries two keys: fileType holds the constructor's type, and
                    // email_address holds the address exactly as typed.
                    baseForm.addParam("fileType", fileType).addParam("email_address", email);
                    String mRequestItem = baseForm.toJson();
                    // Goes through the shared helper, so any progress dialog already open is
                    // closed first.
                    ProgressDialogHelper.show(activity, "发送邮件中...");
                    //请求发送邮件
                    ApiRequests.sendEmail(mRequestItem, new ResultCallback() {
                        @Override
                        public void onCompleted(int requestId, boolean fromCache) {
                            // Closes the progress dialog once the request finishes, including
                            // after a successful onNext; onError closes it as well.
                            ProgressDialogHelper.dismiss();
                        }

                        @Override
                        public void onError(Throwable e, int requestId, boolean fromCache) {
                            e.printStackTrace();
                            ProgressDialogHelper.dismiss();
                        }

                        @Override
                        public void onNext(Object o, int requestId, boolean fromCache) {
                            // Only the code 0000 switches to the success state; any other code
                            // leaves the form unchanged, so the user can edit the address and send
                            // again.
                            if ("0000".equals(AppUtils.parseNetworkBean(o).getCode())) {
                                mTitle.setText("发送成功");
                                mSendEmail.setText("确认");
                                mEmailEdit.setVisibility(View.GONE);
                                mEmailTips.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onStart(int requestId, boolean fromCache) {
                        }
                    });
                }

                break;
        }
    }
}
