/*
 * Lets the user cancel a find-car request. The screen opens on the reason form in containerOne,
 * where the radio group sets a numeric cancel type and shows the free-text box only for the
 * "other" choice. The apply button posts the find-car id, the type and the text to the server,
 * with a progress dialog shown while the request runs. A "0000" response code swaps the form for
 * containerTwo, which links to the find-car list and to the home tab. Any other code, or a network
 * error, shows a toast and leaves the form in place.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyFindCarBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

public class CancelFindCarActivity extends BaseActivity {

    /**
     * Intent extra key under which the launching screen passes the MyFindCarBean to cancel; it is
     * read once in initData.
     */
    public static String FIND_CAR_BEAN = "FIND_CAR_BEAN";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.complaint_one)
    RadioButton complaintOne;
    @BindView(R.id.complaint_two)
    RadioButton complaintTwo;
    @BindView(R.id.complaint_three)
    RadioButton complaintThree;
    @BindView(R.id.complaint_other)
    RadioButton complaintOther;
    @BindView(R.id.complaint_group)
    RadioGroup complaintGroup;
    @BindView(R.id.complaint_input_message)
    EditText complaintInputMessage;
    @BindView(R.id.complain_apply)
    Button complainApply;
    @BindView(R.id.my_find_car)
    TextView myFindCar;
    @BindView(R.id.home)
    TextView home;
    @BindView(R.id.container_two)
    LinearLayout containerTwo;
    @BindView(R.id.container_one)
    LinearLayout containerOne;
    private MyFindCarBean findCarBean;

    /**
     * Reason code sent as cancel_type: 0, 1 and 2 for the three fixed radio choices and 3 for
     * "other". It stays 0 until a button is picked, so submitting without a choice sends 0.
     */
    private int cancelType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_find_car;
    }

    @Override
    protected void handleEvent(EventInfo eventInfo) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData() {
        // Every start shows the reason form and hides the success panel.
        switchContainer(true);
        tvTitle.setText("取消寻车");
        findCarBean = (MyFindCarBean) getIntent().getSerializableExtra(FIND_CAR_BEAN);
        // Maps the checked radio id to cancelType. For example, complaint_three sets 2 and hides
        // the text box, while complaint_other sets 3 and shows it. Hiding the box does not clear
        // it, so its current text is sent as cancel_reason whatever type is chosen.
        complaintGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.complaint_one:
                        cancelType = 0;
                        complaintInputMessage.setVisibility(View.GONE);
                        break;
                    case R.id.complaint_two:
                        cancelType = 1;
                        complaintInputMessage.setVisibility(View.GONE);
                        break;
                    case R.id.complaint_three:
                        cancelType = 2;
                        complaintInputMessage.setVisibility(View.GONE);
                        break;
                    case R.id.complaint_other:
                        cancelType = 3;
                        complaintInputMessage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.my_find_car, R.id.home, R.id.complain_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The back view only closes this screen and starts nothing else.
                finish();
                break;
            case R.id.my_find_car:
                // Closes this screen first, then opens the list of the user's find-car requests.
                finish();
                ActivityNavigator.openMyFindCarList(this);
                break;
            case R.id.home:
                // Opens the main screen on tab index 0 and leaves this screen on the stack.
                ActivityNavigator.openMainWithIndex(this, 0);
                break;
            case R.id.complain_apply:
                // The id is sent as a string built by concatenation, so id 42 becomes "42". It
                // goes with the current cancelType and the raw text of the input box.
                requestCancelFindCar("" + findCarBean.getId(), cancelType, complaintInputMessage.getText().toString());
                break;
            default:
                break;
        }
    }

    public void requestCancelFindCar(String findCarId, int cancleType, String cancelReason) {

        // Builds the JSON body from three named parameters; the callback below, not this method,
        // decides what the UI shows next.
        String sendText = new BaseForm().addParam("findcar_id", findCarId)
                .addParam("cancel_type", cancleType)
                .addParam("cancel_reason", cancelReason)
                .toJson();

        // Shown before the request starts; both onCompleted and onError dismiss it, so it closes
        // on either outcome.
        ProgressDialogHelper.show(this, "取消订单中...");
        ApiRequests.cancelUserFindCar(sendText, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                AppUtils.showToast(CancelFindCarActivity.this, "请检查网络后重试");
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object objects, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(objects);
                // Only the code "0000" counts as success and switches to the result panel. Any
                // other code shows the server's message and keeps the form so the user can retry.
                if ("0000".equals(networkBean.getCode())) {
                    switchContainer(false);
                } else {
                    AppUtils.showToast(CancelFindCarActivity.this, networkBean.getMsg());
                }
            }
        });
    }

    private void switchContainer(boolean isOne){
        if(isOne){
            containerOne.setVisibility(View.VISIBLE);
            containerTwo.setVisibility(View.GONE);
        } else {
            containerOne.setVisibility(View.GONE);
            containerTwo.setVisibility(View.VISIBLE);
        }
    }
}
