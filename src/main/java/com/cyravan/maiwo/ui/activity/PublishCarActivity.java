/*
 * Shows the publish screen for a car listing with an agreement checkbox. Toggling the check image
 * flips agreed and enables or greys out the publish button, the agreement text opens the protocol
 * page, and the publish button sends the protocol request. All four views share one click handler,
 * attached in bindListeners after the title is set.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;

public class PublishCarActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    /**
     * Starts checked; each click on the check image flips it together with the button's state.
     */
    private boolean agreed = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_car;
    }

    private void requestProtocol() {
        // Sends the protocol request with type "carsource". On success it only reinitialises user
        // info, and errors are printed and shown to the user.
        ApiRequests.agreeProtocol(new BaseForm().addParam("protocolType", "carsource").toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                UserUtils.getInstance().initUserInfo();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }

    private void bindListeners() {
        tvBack.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
    }

    private void initView() {
        tvTitle.setText(R.string.release_car_source);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ivCheck:
                // Unchecking makes the button unclickable and grey, so publish cannot run until
                // the box is checked again; rechecking restores the clickable styled button.
                if (agreed) {
                    agreed = false;
                    ivCheck.setImageResource(R.drawable.uncheck);
                    btnPublish.setClickable(false);
                    btnPublish.setBackgroundResource(R.drawable.shape_btn_grey);
                } else {
                    agreed = true;
                    ivCheck.setImageResource(R.drawable.check);
                    btnPublish.setClickable(true);
                    btnPublish.setBackgroundResource(R.drawable.find_car_bg);
                }
                break;
            case R.id.tvAgreement:
                ActivityNavigator.openCommonProtocol(this, 3);
                break;
            case R.id.btnPublish:
                // Publishing only sends the protocol request. This page only reacts to a failed
                // outcome.
                requestProtocol();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are attached once here; later toggles only change clickability, not the
        // listener.
        initView();
        bindListeners();
    }
}
