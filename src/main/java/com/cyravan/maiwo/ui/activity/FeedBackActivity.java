/*
 * Shows a feedback form whose title, hint and length limit come from the launching intent, and
 * posts the entered text to the server. onCreate calls initData, which registers with
 * ActivityHelper and reads the extras. setupHeader then configures the views before bindListeners
 * attaches handlers, and finish reports back to ActivityHelper. A successful submission swaps the
 * first container for the second and relabels the submit button, so its next click closes the
 * screen. The toolbar icon opens a contact dialog that can dial a phone number.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys. Title and hint carry string resource ids; limit carries the maximum text
     * length.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_HINT = "key_hint";
    public static final String KEY_LIMIT = "key_limit";

    @BindView(R.id.toolbar_share)
    ImageView toolbarShare;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_item_title)
    TextView tv_item_title;
    @BindView(R.id.tv_limit_hint)
    TextView tv_limit_hint;
    @BindView(R.id.btn_feed_back)
    Button btn_feed_back;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.twoContainer)
    LinearLayout twoContainer;
    @BindView(R.id.oneContainer)
    LinearLayout oneContainer;

    @BindView(R.id.btn_phone)
    Button btnPhone;


    /**
     * Maximum length read from KEY_LIMIT. It sets both the input filter and the denominator of the
     * counter text.
     */
    private int maxLength;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }


    /**
     * Must run after maxLength is read in initData, since the counter text and the LengthFilter
     * both use it. Example: a limit of 200 shows "1/200" and cuts input beyond 200 characters.
     */
    private void setupHeader(int title, int hint) {
        toolbarTitle.setText(title);
        et_content.setHint(hint);
        tv_item_title.setText(title);
        tv_limit_hint.setText("1/" + maxLength);

        ActivityHelper.attachEditText(this, et_content);
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // The middle type option starts selected, the same state selectType(1) produces.
        two.setSelected(true);


        toolbarShare.setVisibility(View.VISIBLE);
        toolbarShare.setBackgroundResource(R.drawable.contact_us_black);

    }


    private void bindListeners() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        btn_feed_back.setOnClickListener(this);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.this.finish();
            }
        });

        toolbarShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialogWithIconId(
                        FeedBackActivity.this,
                        "呼叫",
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // Only the positive button dials; every button press then
                                    // dismisses the dialog.
                                    case DialogInterface.BUTTON_POSITIVE: {
                                        AppUtils.dialPhone(FeedBackActivity.this, "0000-0000000");
                                        break;
                                    }
                                }
                                dialog.dismiss();
                            }
                        },
                        R.layout.dialog_home_contact_us
                );
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so ActivityHelper hears of any close made through finish,
        // whether from the back text or the confirm button.
        ActivityHelper.onActivityFinished(this);
    }

    protected void initData() {
        // Pairs with onActivityFinished in finish.
        ActivityHelper.onActivityCreated(this);
        Intent intent = getIntent();
        int title = intent.getIntExtra(KEY_TITLE, -1);
        int hint = intent.getIntExtra(KEY_HINT, -1);
        maxLength = intent.getIntExtra(KEY_LIMIT, -1);

        setupHeader(title, hint);
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one:
                selectType(0);
                break;
            case R.id.two:
                selectType(1);
                break;
            case R.id.three:
                selectType(2);
                break;

            case R.id.btn_feed_back:
                // The button label doubles as state. After a successful submit, onNext sets it to
                // "确定", so the next click closes the screen instead of posting again.
                if ("确定".equals(btn_feed_back.getText().toString())) {
                    finish();
                } else {
                    // Leading and trailing spaces are trimmed before the text is sent.
                    submitFeedback(et_content.getText().toString().trim());
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Keeps exactly one of the three options selected; a type outside 0 to 2 changes nothing.
     */
    private void selectType(int type) {
        if (type == 0) {
            one.setSelected(true);
            two.setSelected(false);
            three.setSelected(false);
        }

        if (type == 1) {
            one.setSelected(false);
            two.setSelected(true);
            three.setSelected(false);
        }

        if (type == 2) {
            one.setSelected(false);
            two.setSelected(false);
            three.setSelected(true);
        }

    }


    @Override
    protected void handleEvent(EventInfo eventInfo) {

    }

    private void submitFeedback(String content) {
        // The request body is a JSON object holding the trimmed text under "text".
        String json = new BaseForm().addParam("text", content).toJson();
        // The progress dialog is dismissed in onCompleted and again in onError, so it closes
        // whether the request succeeds or fails.
        ProgressDialogHelper.show(this, "提交数据中，请稍候...");
        ApiRequests.sendFeedback(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                AppUtils.showToast(FeedBackActivity.this, App.getInstance().getString(R.string.request_error));
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Only code "0000" counts as success. Any other code shows the server's message
                // and leaves the form and button unchanged, so the user can submit again.
                if ("0000".equals(networkBean.getCode())) {
                    twoContainer.setVisibility(View.VISIBLE);
                    oneContainer.setVisibility(View.GONE);
                    btn_feed_back.setText("确定");
                } else {
                    AppUtils.showToast(FeedBackActivity.this, networkBean.getMsg());
                }
            }
        });

    }


}
