/*
 * Lets the user pick a red packet for an order, or none, and reports the choice through EventBus
 * when the screen closes. Intent extras supply the seller, car source, order amount and selected
 * ids. A pull-to-refresh on the list runs loadRedPackets, which fetches usable and unusable
 * packets and refills the list it shares with the adapter, usable ones first. Codes typed in or
 * read from a QR scan go to exchangeCoupon, which reloads the list on success. finish() posts the
 * adapter's selected packet, or a placeholder with id -1 and money 0 when none is selected.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.RedPacketSelectedListAdapter;
import com.cyravan.maiwo.bean.RedPacketSelectListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.callback.ClickGuard;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BasePermissionActivity so the QR button can ask for the camera through
 * getCameraPermission and receive the getCameraPermissionSuccess callback; handleEvent is where
 * EventInfo events arrive.
 */
public class RedPacketSelectActivity extends BasePermissionActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.ivTwoBarCode)
    ImageView ivTwoBarCode;
    @BindView(R.id.etExchange)
    EditText etExchange;
    @BindView(R.id.btnExchange)
    Button btnExchange;
    @BindView(R.id.llScanTwoBarCode)
    LinearLayout llScanTwoBarCode;
    @BindView(R.id.llExchange)
    LinearLayout llExchange;
    @BindView(R.id.redPacketList)
    PullLoadMoreRecyclerView redPacketList;
    @BindView(R.id.unUse)
    TextView unUse;

    //已选择红包
    public static String KEY_RED_PACKET_ID = "redPacketID";
    //已选择红包
    public static String KEY_RED_PACKET_ID_FOR_SELECT = "redPacketIDSelect";
    public static String KEY_SELLER_ID = "sellerId";
    public static String KEY_CAR_SOURCE_ID = "carSourceId";
    //订单金额
    public static String KEY_ORDER_MONEY = "orderMoney";

    /**
     * This is the same list instance the adapter renders; loadRedPackets clears and refills it in
     * place, so it must not be replaced by a new list.
     */
    private List<RedPacketSelectListBean.RedPacketBean> redPackets = new ArrayList<>();
    private RedPacketSelectedListAdapter adapter;
    /**
     * redPacketId is handed to the adapter when it is built, while redPacketIdForSelect is sent to
     * the server as UserRedPacketId.
     */
    private String redPacketId = "";
    private String redPacketIdForSelect = "";
    public String carSourceId = "";
    public String sellerId = "";
    public String orderMoney = "";
    /**
     * Holds the last successful response and is replaced on each successful load.
     */
    public RedPacketSelectListBean mRedPacketSelectListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_select;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    protected void initData() {
        carSourceId = getIntent().getStringExtra(KEY_CAR_SOURCE_ID);
        sellerId = getIntent().getStringExtra(KEY_SELLER_ID);
        // Concatenating with "" turns a missing extra into the text "null" rather than null, so
        // these three fields are never null; carSourceId and sellerId above stay null when absent.
        redPacketId = "" + getIntent().getStringExtra(KEY_RED_PACKET_ID);
        redPacketIdForSelect = "" + getIntent().getStringExtra(KEY_RED_PACKET_ID_FOR_SELECT);
        orderMoney = "" + getIntent().getStringExtra(KEY_ORDER_MONEY);
        // The adapter and refresh listener must exist before refresh() starts the first load; the
        // request then fills redPackets asynchronously.
        initRecyclerView();
        refresh();
        initView();
    }

    //下拉刷新
    public void refresh() {
        // The null check matters because unbind() clears the view fields; setRefreshing(true)
        // shows the spinner while the load runs.
        if (redPacketList != null) {
            redPacketList.refresh();
            redPacketList.setRefreshing(true);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        redPacketList.setLinearLayout();
        // Only pull-down refresh is used, and onLoadMore stays empty because the whole list
        // arrives in one response.
        redPacketList.setPushRefreshEnable(false);
        redPacketList.setColorSchemeResources(R.color.app_letter, R.color.red);
        // The adapter receives redPackets itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = new RedPacketSelectedListAdapter(this, redPackets, redPacketId);
        redPacketList.setAdapter(adapter);

        redPacketList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadRedPackets();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }

    private void loadRedPackets() {
        ProgressDialogHelper.show(this, "加载数据中...");
        // Sends userId, carSourceId, sellerId, orderMoney and redPacketIdForSelect (as
        // UserRedPacketId) as one JSON form; getUserInfo() is dereferenced directly, so a
        // logged-in user is required.
        ApiRequests.getSelectableRedPackets(new BaseForm().addParam("userId", UserUtils.getInstance().getUserInfo().getId()).addParam("carSourceId", carSourceId)
                .addParam("sellerId", sellerId).addParam("orderMoney", orderMoney).addParam("UserRedPacketId", redPacketIdForSelect).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                // Completion and error both stop the pull spinner and close the loading dialog.
                redPacketList.setPullLoadMoreCompleted();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                redPacketList.setPullLoadMoreCompleted();
                AppUtils.showNetworkErrorToast(RedPacketSelectActivity.this);
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                try {
                    NetworkBean resultBean = AppUtils.parseNetworkBean(object);
                    // "0000" is the success code; any other code shows the server message and
                    // leaves the current list as it is.
                    if ("0000".equals(resultBean.getCode())) {
                        mRedPacketSelectListBean = JsonUtils.fromJson(resultBean.getData(), RedPacketSelectListBean.class);
                        redPackets.clear();
                        // Usable packets are added first, so the first unusable one sits at the
                        // index equal to the usable count. For example, 3 usable and 2 unusable
                        // give positions 0–2 usable, 3–4 unusable, and start position 3; a null
                        // usable list gives 0.
                        adapter.setUnusableStartPosition(mRedPacketSelectListBean.getCanUseList() == null ? 0 : mRedPacketSelectListBean.getCanUseList().size());
                        if (mRedPacketSelectListBean.getCanUseList() != null) {
                            redPackets.addAll(mRedPacketSelectListBean.getCanUseList());
                        }
                        if (mRedPacketSelectListBean.getUnuseList() != null) {
                            redPackets.addAll(mRedPacketSelectListBean.getUnuseList());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showToast(RedPacketSelectActivity.this, resultBean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, with no toast for the user.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("选择红包");
    }

    @Override
    public void finish() {
        try {
            // Nothing is posted when the list is empty or was never loaded, so listeners get no
            // event in that case.
            if (adapter != null && redPackets != null && redPackets.size() > 0) {
                int position = adapter.getSelectedPosition();
                // -1 means no packet is chosen (the unUse button sets it), and listeners then get
                // a placeholder with id -1 and money 0 instead of a real packet.
                if (position == -1) {
                    RedPacketSelectListBean.RedPacketBean redPacketBean = new RedPacketSelectListBean.RedPacketBean();
                    redPacketBean.setId(-1L);
                    redPacketBean.setMoney(0L);
                    EventBus.getDefault().post(new EventInfo(redPacketBean));
                } else {
                    RedPacketSelectListBean.RedPacketBean redPacketBean = redPackets.get(position);
                    EventBus.getDefault().post(new EventInfo(redPackets.get(position)));
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so super.finish() below still closes the screen.
            e.printStackTrace();
        }
        super.finish();
    }

    @OnClick({R.id.tv_back, R.id.btnExchange, R.id.ivTwoBarCode, R.id.unUse})
    public void onViewClicked(View view) {
        // Repeated fast clicks on the same view id are dropped here, on top of the debouncing
        // listener that forwards the click.
        if (ClickGuard.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivTwoBarCode:
                // Only asks for camera permission; the scanner opens from
                // getCameraPermissionSuccess.
                getCameraPermission(true);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.unUse:
                // Clearing the selection first makes finish() post the -1 placeholder.
                adapter.setSelectedPosition(-1);
                finish();
                break;
            case R.id.btnExchange:
                exchangeCoupon(etExchange.getText().toString());
                break;
        }
    }

    @Override
    protected void handleEvent(EventInfo mEventInfo) {
        // Either selection event closes the screen, and finish() then posts the current choice
        // itself.
        if (EventInfo.eventSelectedRedPacket == mEventInfo.getEventTypeWithInt()) {
            finish();
        }
        if (EventInfo.eventUnUseRedPacket == mEventInfo.getEventTypeWithInt()) {
            finish();
        }
    }

    @Override
    public void getCameraPermissionSuccess() {
        ActivityNavigator.openQrScan(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 7011 is handled, and the QR text is read from the
        // "qr_result" extra.
        if (resultCode != RESULT_OK || requestCode != 7011) {
            return;
        }

        switch (requestCode) {
            case 7011:
                exchangeCoupon(data.getStringExtra("qr_result"));
                break;
        }
    }

    /**
     * Shows a one-button message dialog whose button just dismisses it; exchange failures use it.
     */
    private void showAlertDialog(String title, String message, String btnText) {
        DialogUtils.showMessageDialog(this, title, message, btnText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }


    private void exchangeCoupon(String code) {
        // The empty check looks at the trimmed text, which is also what gets sent.
        if (code == null || TextUtils.isEmpty(code.trim()))
        {
            AppUtils.showToast(this, "兑换码不能为空");
            return;
        }

        ProgressDialogHelper.show(this, "加载数据中...");
        // The code is sent trimmed along with the user id, and the loading dialog closes in
        // onCompleted or onError.
        ApiRequests.exchangeCdkey(new BaseForm().addParam("userId", UserUtils.getInstance().getUserInfo().getId()).addParam("cdkey", code.trim()).toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                AppUtils.showNetworkErrorToast(RedPacketSelectActivity.this);
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                try {
                    NetworkBean resultBean = AppUtils.parseNetworkBean(object);
                    if ("0000".equals(resultBean.getCode())) {
                        // Reloading brings in the newly exchanged packet; the success toast shows
                        // only when the response carries data.
                        refresh();

                        if (!TextUtils.isEmpty(resultBean.getData())) {
                            AppUtils.showToast(RedPacketSelectActivity.this, getString(R.string.exchange_success));
                        }
                    } else {
                        // Failures show the server message in a dialog rather than a toast, so it
                        // stays until the user dismisses it.
                        showAlertDialog(getString(R.string.exchange_fail),
                                resultBean.getMsg(), getString(R.string.I_know));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
