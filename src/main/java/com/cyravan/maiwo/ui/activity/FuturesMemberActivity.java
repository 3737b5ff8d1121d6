/*
 * Shows the logged-in user's futures member balance and routes taps on the page's entries. On
 * creation, loadBalance either opens the login flow or posts the user id to the futures-balance
 * request behind a progress dialog. Its callback writes the scaled balance into mAccountMoney and
 * shows the server message. onViewClicked is wired by the matching binding class and maps each
 * tapped view id to one action: open a screen through ActivityNavigator, close the page, or dial a
 * fixed number.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.NumberUtils;

import org.json.JSONObject;

/**
 * @function 期货会员
 * **/
public class FuturesMemberActivity extends BaseActivity {


    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.account_money)
    TextView mAccountMoney;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.car_user_tool_bar)
    RelativeLayout mCarUserToolBar;
    @BindView(R.id.red_layout)
    LinearLayout mRedLayout;
    @BindView(R.id.phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.contract)
    TextView mContract;

    /**
     * The request body is built from the stored user id, so a user must be logged in. Without
     * login this opens the login flow and sends nothing, and the balance text keeps its layout
     * value.
     */
    private void loadBalance() {
        if (!UserUtils.getInstance().isLogin()) {
            App.showLogin();
            return;
        }
        String param = new BaseForm()
                .addParam("userId", UserUtils.getInstance().getUserInfo().getId())
                .toJson();

        // The dialog is dismissed in both onCompleted and onError, so it closes whichever way the
        // request ends.
        ProgressDialogHelper.show(this, "提交数据中...");
        ApiRequests.getFuturesBalance(param, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                throwable.printStackTrace();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Only code "0000" counts as success. On any other code the balance is left
                // unchanged, but the server message is still shown below.
                if ("0000".equals(networkBean.getCode())) {
                    try {
                        JSONObject object=new JSONObject(networkBean.getData());
                        if(object.has("balance")){
                            String money=object.getString("balance");
                            // The server balance is divided by 10000 before formatting; for
                            // example "1234500" becomes 123.45. A non-numeric value makes
                            // parseDouble throw NumberFormatException, which the catch below
                            // prints and skips.
                            mAccountMoney.setText(NumberUtils.formatTwoDecimals(Double.parseDouble(money)/10000));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for success and failure alike, so the user sees whatever message the server
                // returns.
                showMsg(networkBean.getMsg());

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_futures_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the balance on every creation, including after a configuration change, because no
        // saved state is checked.
        loadBalance();
    }

    @OnClick({R.id.detail, R.id.back, R.id.apply_receipt, R.id.contract, R.id.phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail:
                ActivityNavigator.openVipConsumeList(this);
                break;
            case R.id.back:
                finish()
                ;break;
            case R.id.apply_receipt:
                ActivityNavigator.openReceiptChargeLog(this);
                break;
            case R.id.contract:
                ActivityNavigator.openVipContract(this);
                break;
            case R.id.phone_number:
                PhoneUtils.dial("021-12345678");
                break;
        }
    }


}
