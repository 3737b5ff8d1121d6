/*
 * Shows the introduction screen that comes before publishing a find-car request, and handles its
 * four clickable views. Back closes the screen, and the instruction and agreement texts open their
 * pages through ActivityNavigator. The send button needs the agreement checkbox ticked before it
 * records the agreement with the server and opens the find-car screen. The screen also closes
 * itself when a createFindCarSuccess event arrives.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCarIntroductionActivity extends BaseActivity {

    @BindView(R.id.find_car_back)
    ImageView mFindCarBack;
    @BindView(R.id.find_car_instruction)
    TextView mFindCarInstruction;
    @BindView(R.id.send_find_car)
    TextView mSendFindCar;
    @BindView(R.id.find_car_agree_protocol)
    CheckBox mFindCarAgreeProtocol;
    @BindView(R.id.find_car_agreement)
    TextView mFindCarAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_car_introduction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventInfo event) {
        if (EventInfo.createFindCarSuccess == event.getEventTypeWithInt()){
            finish();
        }
    }

    @OnClick({R.id.find_car_back, R.id.find_car_instruction, R.id.send_find_car, R.id.find_car_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_car_back:
                finish();
                break;
            case R.id.find_car_instruction:
                ActivityNavigator.openCommonInstruction(this, 1);
                break;
            case R.id.send_find_car:
                // With the checkbox unticked, nothing is sent: the user only sees a message that
                // the find-car agreement must be accepted.
                if (mFindCarAgreeProtocol.isChecked()) {
                    // The agreement request is asynchronous and navigation does not wait for it,
                    // so the find-car screen opens even if the request later fails.
                    fetchProtocol();
                    ActivityNavigator.openFindCar(this);
                } else {
                    showMsg("必须同意委托寻车协议才能发布寻车！");
                }
                break;
            case R.id.find_car_agreement:
                ActivityNavigator.openCommonProtocol(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Posts protocolType=findcar as a JSON form. On success it reloads the user info through
     * UserUtils; errors are only printed and never shown to the user.
     */
    private void fetchProtocol(){
        ApiRequests.agreeProtocol(new BaseForm().addParam("protocolType",
            "findcar").toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                // The response body is not read, so any successful reply triggers the user info
                // reload.
                UserUtils.getInstance().initUserInfo();
            }
        });
    }
}
