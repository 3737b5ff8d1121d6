/*
 * Shows the result screen for a payment attempt, chosen by an integer state passed in the
 * launching intent. initData copies that state and the single-button flag from the intent into
 * static fields, hides or shows the right button, then calls showStateView to fill the title,
 * message, button labels and icon for the state. Clicks on the two buttons are routed by the same
 * state: open an order or list screen, dial the seller through the static phone, or post a retry
 * event on EventBus and close. finish then posts paySuccess for four success states, so every path
 * that closes the screen in those states, back included, notifies subscribers.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class StateCommonActivity extends BaseActivity {
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.stateIcon)
  ImageView stateIcon;
  @BindView(R.id.message)
  TextView message;
  @BindView(R.id.leftButton)
  TextView leftButton;
  @BindView(R.id.rightButton)
  TextView rightButton;
  @BindView(R.id.container_two)
  LinearLayout containerTwo;


  /**
   * Number dialled by the right button in the two order-success states; callers assign it before
   * opening this screen, as TransferAccountsActivity does.
   */
  public static String phone = "";
  /**
   * Values 1 to 9 arrive under KEY_STATE. The default -1 matches no case, so showStateView changes
   * nothing and both buttons simply finish.
   */
  public static final  int STATE_PAY_GUARANTEE_FAILED = 1; // 车转支付保证金失败
  public static final  int STATE_PAY_GUARANTEE_SUCCESS = 2; // 车转支付保证金成功
  public static final  int STATE_PAY_ORDER_FAILED = 3; //车转支付货款失败
  public static final  int STATE_PAY_ORDER_SUCCESS = 4; // 车转支付货款成功
  public static final  int STATE_FIND_CAR_PAY_GUARANTEE_FAILED = 5; // 寻车支付保证金失败
  public static final  int STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS = 6; // 寻车支付保证金成功
  public static final  int STATE_FIND_CAR_PAY_ORDER_FAILED = 7; // 寻车支付货款失败
  public static final  int STATE_FIND_CAR_PAY_ORDER_SUCCESS = 8; // 寻车支付货款成功
  public static final  int STATE_GROUP_BUY_PAY_ORDER_SUCCESS = 9; //拼团支付货款成功

  /**
   * Static, so the value read in initData is also what onViewClicked and finish see; a later
   * launch overwrites it.
   */
  public static int state = -1;
  public static String KEY_STATE = "key_state";
  public static String KEY_IS_SINGLE_lEFT_BUTTON = "key_single_left_button_message";
  /**
   * When true the right button is hidden; otherwise it is shown even in states where showStateView
   * gives it no label.
   */
  public static boolean isSingleLeftButton = false;

  /**
   * The four failure states share one layout. The right button's text is set only for the failure
   * states, the two order-success states and STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS; in the other
   * states it keeps whatever text it already had.
   */
  private void showStateView() {
    switch (state) {
      case STATE_PAY_GUARANTEE_FAILED:
      case STATE_PAY_ORDER_FAILED:
      case STATE_FIND_CAR_PAY_GUARANTEE_FAILED:
      case STATE_FIND_CAR_PAY_ORDER_FAILED:
        tvTitle.setText("支付失败");
        message.setText("支付失败，请更换支付方式或稍后重试");
        leftButton.setText("更换支付方式");
        rightButton.setText("立即重试");
        stateIcon.setImageResource(R.drawable.icon_pay_failed);
        break;
      case STATE_PAY_GUARANTEE_SUCCESS:
        tvTitle.setText("支付成功");
        message.setText(getResources().getString(R.string.state_pay_guarantee_success));
        leftButton.setText("查看我的订单");
        stateIcon.setImageResource(R.drawable.icon_pay_success2);
        break;
      case STATE_PAY_ORDER_SUCCESS:
      case STATE_FIND_CAR_PAY_ORDER_SUCCESS:
        tvTitle.setText("支付成功");
        message.setText(getResources().getString(R.string.state_pay_order_success));
        leftButton.setText("查看我的订单");
        rightButton.setText("联系卖方");
        stateIcon.setImageResource(R.drawable.icon_pay_success);
        break;
      case STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS:
        tvTitle.setText("支付成功");
        message.setText(getResources().getString(R.string.state_find_car_pay_guarantee_success));
        leftButton.setText("我的委托寻车");
        rightButton.setText("再发一辆");
        stateIcon.setImageResource(R.drawable.release_ok);
        break;
      case STATE_GROUP_BUY_PAY_ORDER_SUCCESS:
        tvTitle.setText("支付成功");
        message.setText("拼团成功！");
        leftButton.setText("查看我的拼团");
        stateIcon.setImageResource(R.drawable.icon_pay_success2);
        break;
    }
  }

  @Override
  protected void handleEvent(EventInfo eventInfo) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pay_success;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
  }

  protected void initData() {
     // A missing extra gives -1, which no branch below handles specially.
     state = getIntent().getIntExtra(KEY_STATE,-1);
     isSingleLeftButton = getIntent().getBooleanExtra(KEY_IS_SINGLE_lEFT_BUTTON,false);

    // Both branches set visibility explicitly, so the button's state depends only on this launch's
    // flag.
    if(isSingleLeftButton){
      rightButton.setVisibility(View.GONE);
    }else {
      rightButton.setVisibility(View.VISIBLE);
    }

    showStateView();

  }





  @OnClick({R.id.tv_back, R.id.leftButton, R.id.rightButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.leftButton:
        // Each success state opens its own list screen. STATE_PAY_GUARANTEE_SUCCESS passes 0 and
        // STATE_PAY_ORDER_SUCCESS passes 1 to openMySellOrBuyCar.
        // STATE_GROUP_BUY_PAY_ORDER_SUCCESS opens the group-buy screen without finishing, so this
        // screen stays underneath.
        if (state == STATE_PAY_GUARANTEE_SUCCESS) { //车转支付保证金成功
          //查看我的订单
        ActivityNavigator.openMySellOrBuyCar(this,0);
          // Calling finish here also posts paySuccess, because this state is one of those handled
          // in the override below.
          finish();
        }else if(state == STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS){ //寻车支付保证金成功
        ActivityNavigator.openMyFindCarList(this);
          finish();
        }else if(state == STATE_PAY_ORDER_SUCCESS){
          ActivityNavigator.openMySellOrBuyCar(this,1);
          finish();
        }else if(state == STATE_FIND_CAR_PAY_ORDER_SUCCESS){
          finish();
        }else if(state == STATE_GROUP_BUY_PAY_ORDER_SUCCESS){ // 拼团支付成功
          ActivityNavigator.openMyGroupBuy(this);
        } else {
          finish();
        }
        break;
      case R.id.rightButton:
        // The order-success states dial the seller without closing. Each failure state except
        // STATE_FIND_CAR_PAY_ORDER_FAILED posts its own retry event; that one falls to the final
        // branch and only finishes.
        if (state == STATE_PAY_ORDER_SUCCESS || state == STATE_FIND_CAR_PAY_ORDER_SUCCESS) {
         //打电话给卖方
         AppUtils.dialPhone(this,phone);
        } else if (state == STATE_PAY_ORDER_FAILED) {
          // The event is posted before finish, so a subscriber learns of the retry request while
          // this screen is still closing.
          EventBus.getDefault().post(new EventInfo(EventInfo.payOrderRetry));
          finish();
        } else if (state == STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS) {
          ActivityNavigator.openFindCar(this);
          finish();
        } else if (state == STATE_PAY_GUARANTEE_FAILED) {
          EventBus.getDefault().post(new EventInfo(EventInfo.payGuaranteeRetry));
          finish();
        } else if (state == STATE_FIND_CAR_PAY_GUARANTEE_FAILED) {
          EventBus.getDefault().post(new EventInfo(EventInfo.payGuaranteeRetryWithFindCar));
          finish();
        } else  {
          finish();
        }
        break;
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Only states 2, 4, 6 and 8 post paySuccess. The failure states, group buy (9) and -1 post
    // nothing, whether the screen was closed by a button or by tv_back.
    switch (state) {
      case STATE_PAY_GUARANTEE_SUCCESS: // 车转支付保证金
      case STATE_PAY_ORDER_SUCCESS: //车转支付货款
      case STATE_FIND_CAR_PAY_GUARANTEE_SUCCESS: // 寻车支付保证金
      case STATE_FIND_CAR_PAY_ORDER_SUCCESS:// 寻车支付货款
        EventBus.getDefault().post(new EventInfo(EventInfo.paySuccess));
        break;
    }
  }
}
