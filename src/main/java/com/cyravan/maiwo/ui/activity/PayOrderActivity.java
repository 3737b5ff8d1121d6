/*
 * Loads one order's details from the server, shows the order, seller, deposit, red packet and
 * voucher figures, and lets the buyer combine balance and external payment choices before
 * submitting payment with optional ID card photos. onCreate reads the intent extras, and initData
 * fetches the order asynchronously; its success callback fills orderDetail and calls initView,
 * which derives balances and the payable amount and resets the choices. Click handlers flip shared
 * boolean flags that submitPayment later maps to a payType before calling ApiRequests.payOrder,
 * whose result goes to paySuccess or to the base class's startPay. Handlers that read orderDetail
 * return early while it is null. Red packet, voucher and recharge results reload the page through
 * initData with initialLoad cleared, and finish navigates according to fromDefault unless payment
 * has completed.
 */
package com.cyravan.maiwo.ui.activity;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.FavourPolicyDetailBean;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.OrderDetailBean;
import com.cyravan.maiwo.bean.RedPacketSelectListBean;
import com.cyravan.maiwo.bean.SelectVoucherInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.PermissionHelper;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.ui.view.OnIndexClickListener;
import com.cyravan.maiwo.ui.view.PermissionDialog;
import com.cjt2325.cameralibrary.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * @描述 托管交易支付页面
 */
public class PayOrderActivity extends BasePayActivity implements View.OnClickListener {

    /**
     * Intent extra key for the preselected red packet id, read in onCreate; a missing extra leaves
     * redPacketId null, which TextUtils.isEmpty treats like "".
     */
    public static  String KEY_RED_PACKET_ID="redPacketID";
    /**
     * Intent extra key for the preselected red packet money, read with a default of 0.
     */
    public static  String KEY_RED_PACKET_MONEY="redPacketMoney";
    /**
     * Intent extra key for the red packet range money, compared with the buyer deposit money in
     * updateRedPacketView to decide whether the preselected packet is kept.
     */
    public static  String KEY_RED_PACKET_RANGE_MONEY="range_money";


    /**
     * Compared against fromDefault in finish, payFail and paySuccess to choose the screen opened
     * afterwards; the default of -1 matches none of them.
     */
    public static int FROM_ONE = 0;
    public static int FROM_TWO = 1;
    public static int FROM_THREE = 2;
    public static int FROM_FOUR = 3;

    /**
     * Checked only in finish, where it opens the find-car detail for orderId.
     */
    public static int FROM_FIVE = 4;

    /**
     * Intent extra keys for the entry source (read into fromDefault with default -1) and for the
     * order id sent with every request here.
     */
    public static final String KEY_FROM = "keyFrom";
    public static final String ORDER_ID = "ORDER_ID";
    /**
     * Fields below are filled by ButterKnife from the ids in the activity_pay_order layout
     * returned by getLayoutId.
     */
    @BindView(R.id.tv_mTotalMoney_title)
    TextView mTotalMoneyTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seller_phone)
    TextView tvSellerPhone;
    @BindView(R.id.tv_seller_company)
    TextView tvSellerCompany;
    @BindView(R.id.tv_catalogname)
    TextView tvCatalogname;
    @BindView(R.id.tv_out_in_look)
    TextView tvOutInLook;
    @BindView(R.id.tv_want_price)
    TextView tvWantPrice;
    @BindView(R.id.tv_mCarCount)
    TextView tvMCarCount;
    @BindView(R.id.tv_mTotalMoney)
    TextView tvMTotalMoney;
    @BindView(R.id.tv_mPayMoney)
    TextView tvMPayMoney;
    /**
     * Shows depositBalance once initView finds a non-zero deposit in the favour policy detail.
     */
    @BindView(R.id.deposit_balance)
    TextView deposit_balance;
    /**
     * Shows the chosen red packet total and, together with right_arrow, opens red packet selection
     * for request code 3030.
     */
    @BindView(R.id.use_red_packet)
    TextView use_red_packet;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    /**
     * Shows the already paid amount negated, so 500 already paid is displayed as "-500".
     */
    @BindView(R.id.deduction_number)
    TextView deductionNumber;
    @BindView(R.id.redPacketContainer)
    RelativeLayout redPacketContainer;
    @BindView(R.id.deduction_container)
    LinearLayout deductionContainer;
    /**
     * Shows the buyer deposit money formatted by NumberUtils, the same value shown in tvMPayMoney.
     */
    @BindView(R.id.tvNeedPayMoney)
    TextView mTvNeedPayMoney;
    @BindView(R.id.tvServiceCharge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_GetCarTime)
    TextView tvGetCarTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note_title)
    TextView tv_note_title;
    /**
     * Shows payAmount truncated to whole units, rewritten on every updatePayAmount call.
     */
    @BindView(R.id.tv_pay_should)
    TextView tvPayShould;
    @BindView(R.id.pay_wallet)
    RelativeLayout payWallet;
    @BindView(R.id.vip_pay_wallet)
    RelativeLayout vipPayWallet;
    @BindView(R.id.pay_alipay)
    RelativeLayout payAlipay;
    @BindView(R.id.pay_wechat)
    RelativeLayout payWechat;
    @BindView(R.id.red_packet_container_layout)
    RelativeLayout red_packet_container_layout;
    /**
     * Transfer payment row, visible only for seller pay permissions 1 or 3; choosing it clears
     * every other method.
     */
    @BindView(R.id.pay_transfer_accounts_layout)
    RelativeLayout mPayTransferAccountsLayout;
    @BindView(R.id.btn_recharge)
    TextView btn_recharge;
    /**
     * Submit button; its text changes in refreshTransferState and resetPaySelections, and a click
     * always goes to submitPayment.
     */
    @BindView(R.id.tv_pay_ok)
    TextView tvPayOk;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.vip_tv_wallet)
    TextView vipTvWallet;
    /**
     * Selected state mirrors useVipForDeposit, toggled by the ll_use_vip row.
     */
    @BindView(R.id.select_vip)
    TextView select_vip;
    @BindView(R.id.rl_voucher)
    RelativeLayout rl_voucher;
    @BindView(R.id.use_voucher)
    TextView use_voucher;
    @BindView(R.id.right_arrow)
    ImageView right_arrow;
    /**
     * Selection indicators whose selected state is kept equal to the matching use* flag by each
     * click handler and by resetPaySelections.
     */
    @BindView(R.id.tv_wallet_select)
    TextView tvWalletSelect;
    @BindView(R.id.vip_tv_wallet_select)
    TextView vipTvWalletSelect;
    @BindView(R.id.tv_alipay_select)
    TextView tvAlipaySelect;
    @BindView(R.id.tv_wechat_select)
    TextView tvWechatSelect;
    /**
     * Show the remaining amount each external method must still cover once a balance is partly
     * used.
     */
    @BindView(R.id.aliPayMessage)
    TextView aliPayMessage;
    @BindView(R.id.weChatMessage)
    TextView weChatMessage;
    @BindView(R.id.redPacketMessage)
    TextView redPacketMessage;
    @BindView(R.id.ll4SService)
    LinearLayout mLl4SService;
    @BindView(R.id.rlPricePromise)
    RelativeLayout mRlPricePromise;
    @BindView(R.id.tvPricePromise)
    TextView mTvPricePromise;
    @BindView(R.id.tvPricePromiseSelect)
    TextView mTvPricePromiseSelect;
    @BindView(R.id.rlReceiveTimePromise)
    RelativeLayout mRlReceiveTimePromise;
    @BindView(R.id.tvReceiveTimePromise)
    TextView mTvReceiveTimePromise;
    @BindView(R.id.tvReceiveTimePromiseSelect)
    TextView mTvReceiveTimePromiseSelect;
    /**
     * Holds the ID card upload area, hidden in initView when the server gives no owner ID card
     * text.
     */
    @BindView(R.id.llUploadImage)
    LinearLayout mLlUploadImage;
    @BindView(R.id.tvUploadImageText)
    TextView mTvUploadImageText;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.card_camera_reverse_layout)
    RelativeLayout mCardCameraReverseLayout;
    @BindView(R.id.card_camera_reverse)
    ImageView mCardCameraReverse;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;
    @BindView(R.id.tv_transfer_accounts_select)
    TextView mTvTransferAccountsSelect;
    @BindView(R.id.transfer_accounts_message)
    TextView mTransferAccountsMessage;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.car_red_packet)
    TextView car_red_packet;
    @BindView(R.id.red_packet_money_balance)
    TextView red_packet_money_balance;
    @BindView(R.id.rl_deposit_policy)
    RelativeLayout rl_deposit_policy;
    @BindView(R.id.tv_deposit_per)
    TextView tv_deposit_per;
    @BindView(R.id.tv_deposit_total)
    TextView tv_deposit_total;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.ll_use_vip)
    LinearLayout ll_use_vip;
    @BindView(R.id.redPacketNum)
    TextView redPacketNum;
    /**
     * Divider lines hidden along with the two external payment rows in registerWxReceiver.
     */
    @BindView(R.id.line_ali)
    View lineAli;
    @BindView(R.id.line_wx)
    View lineWx;

    private static final int STATE_NONE = 0;
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_THREE = 3;
    private static final int STATE_FOUR = 4;
    private static final int STATE_FIVE = 5;

    /**
     * 为false时刷新页面不再显示抵用券提示
     */
    private boolean initialLoad = true;

    /**
     * Lets only the first initView preselect the VIP balance; later reloads keep the cleared
     * choices made by resetPaySelections.
     */
    private boolean firstInit = true;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * Null until the first successful initData response; replaced on every reload, so values read
     * from it are refreshed each time.
     */
    private OrderDetailBean orderDetail;


    /**
     * 从哪个页面进入
     **/
    public int fromDefault = -1;
    /**
     * 支付完成标记
     **/
    private boolean paid = false;

    /**
     * 钱包余额
     **/
    private double walletBalance;


    /**
     * VIP余额
     **/
    private double vipBalance;

    /**
     * 需要支付的总金额
     **/
    private double payAmount;

    /**
     * 押金是否用vip余额支付
     **/
    private boolean useVipForDeposit = false;

    /**
     * 是否用押金余额支付
     **/
    private boolean useDepositBalance = true;


    /**
     * 是否使用钱包余额
     **/
    private boolean useWallet = false;


    /**
     * 是否使用vip余额
     **/
    private boolean useVipWallet = false;
    /**
     * 是否使用支付宝支付
     **/
    private boolean useAlipay = false;
    /**
     * 是否使用微信支付
     **/
    private boolean useWechat = false;
    /**
     * 是否选择公对公打款
     **/
    private boolean useTransfer = false;
    /**
     * 使用钱包余额能否支付全部
     **/
    private boolean walletCoversAll = false;

    /**
     * 使用vip余额能否支付全部
     */
    private boolean vipCoversAll = false;

    /**
     * 车保证押金
     */
    private long depositTotal = 0;

    /**
     * True only when the favour policy detail carries a non-zero deposit; it gates the deposit
     * balance check in submitPayment.
     */
    private boolean depositRequired = false;


    /**
     * 押金余额
     */
    private long depositBalance = 0;


    /**
     * 需要上传的图片
     */
    private ArrayList<File> photoFiles = new ArrayList<>();

    /**
     * 选择拍正反面照片
     */
    private int pickPhotoSide;

    /**
     * Compressed copies of the chosen ID card photos, written by setIdCardImage; submitPayment
     * uploads only the ones that exist on disk.
     */
    private File idCardFrontFile;
    private File idCardBackFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen file on RESULT_OK.
     */
    private File cameraFile;

    /**
     * Null when no voucher is chosen; getItemMoney is treated as a per-car amount and getIds is
     * sent to the server and to later voucher selections.
     */
    private SelectVoucherInfo selectedVoucher;

    /**
     * 红包id
     */
    private String redPacketId="";

    /**
     * Id of the red packet already attached to the order, or "" when it has none; passed to the
     * red packet selection screen.
     */
    private String orderRedPacketId="";

    private boolean pendingFlag = false;

    /**
     * 使用的红包金额
     */
    private long redPacketMoney = 0;

    /**
     * Compared with the buyer deposit money; a value above it makes updateRedPacketView drop the
     * preselected packet in favour of the order's own.
     */
    private long redPacketRangeMoney = 0;


    /**
     * 拍照权限提示框
     */
    private PermissionDialog cameraPermissionDialog = null;

    /**
     * Added into payAmount by updatePayAmount and sent as outTimePay only for 4S sellers.
     */
    private int outTimePayMoney;//0-不开启 不为0则为价格

    /**
     * Added into payAmount by updatePayAmount and sent only for 4S sellers, set from
     * orderDetail.getNoCarPay when its promise row is ticked.
     */
    private int noCarPayMoney;//0-不开启 不为0则为价格


    /**
     * Layout resource id handed to the base class through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    /**
     * 隐藏支付宝和微信支付
     */
    private void registerWxReceiver() {

        // Runs before initData, so both rows and their divider lines are gone before data arrives;
        // bindClickListeners still attaches listeners to them.
        payAlipay.setVisibility(View.GONE);
        lineAli.setVisibility(View.GONE);

        payWechat.setVisibility(View.GONE);
        lineWx.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Extras are read before setupPage because initData needs orderId and updateRedPacketView
        // reads redPacketId and the red packet amounts.
        super.onCreate(savedInstanceState);
        // 获取上个页面传递过来的订单信息
        orderId = getIntent().getStringExtra(ORDER_ID);
        fromDefault = getIntent().getIntExtra(KEY_FROM, -1);

        redPacketId = getIntent().getStringExtra(KEY_RED_PACKET_ID);

        /**
         * 红包金额
         */
        redPacketMoney = getIntent().getLongExtra(KEY_RED_PACKET_MONEY,0);

        redPacketRangeMoney = getIntent().getLongExtra(KEY_RED_PACKET_RANGE_MONEY,0);

        setupPage();
    }

    /**
     * 初始化页面
     */
    private void setupPage() {
        // initData returns immediately and its response arrives later, so the title and listeners
        // are set before any order data exists, which is why click handlers check orderDetail for
        // null.
        registerWxReceiver();
        initData();
        setupTitle();
        bindClickListeners();
    }


    private void bindClickListeners() {
        // Every listener is this activity, and onClick dispatches on the view id.
        tvBack.setOnClickListener(this);


        payWallet.setOnClickListener(this);
        vipPayWallet.setOnClickListener(this);
        payAlipay.setOnClickListener(this);
        payWechat.setOnClickListener(this);
        tvPayOk.setOnClickListener(this);
        redPacketContainer.setOnClickListener(this);

        mPayTransferAccountsLayout.setOnClickListener(this);
        mRlReceiveTimePromise.setOnClickListener(this);
        mRlPricePromise.setOnClickListener(this);
        mCardCameraLayout.setOnClickListener(this);
        mCardCameraReverseLayout.setOnClickListener(this);

        red_packet_money_balance.setOnClickListener(this);

        use_red_packet.setOnClickListener(this);
        right_arrow.setOnClickListener(this);
        rl_voucher.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        ll_use_vip.setOnClickListener(this);

        rl_deposit_policy.setOnClickListener(this);
    }

    private void initView() {

        // Stops the page when any part initView reads is missing: the user sees a toast and the
        // activity finishes, which also runs the fromDefault navigation in finish.
        if (orderDetail == null || orderDetail.getCarOrder() == null || orderDetail.getCarSource() == null || orderDetail.getSeller() == null) {
            new Throwable("PayOrderActivity \uff1adata is null");
            AppUtils.showToast(PayOrderActivity.this, "\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
            finish();
            return;
        }

        walletBalance = orderDetail.getBalance();
        // Server VIP balance minus the deposit when the VIP balance pays it, e.g. "5000" with a
        // 2000 deposit gives 3000. depositTotal still holds the previous load's value here,
        // because it is recomputed further down; a non-numeric string throws and is caught in
        // initData's onNext.
        vipBalance = Double.parseDouble(orderDetail.getVipBalance())-(useVipForDeposit?depositTotal:0);

        //update red packet view
        updateRedPacketView();

        //update pay amount
        updatePayAmount();


        // Balances are shown truncated to whole units, so 1234.9 is displayed as 1234.
        tvWallet.setText(getString(R.string.wallet, "" + (long) walletBalance));
        vipTvWallet.setText(getString(R.string.wallet, "" + (long)vipBalance));

        // Each reload clears every payment choice, so the user reselects after the amount or
        // balances change.
        resetPaySelections();

        //第一次进来  如果VIP余额比定金金额大，则优先选择使用VIP支付
        if(firstInit){
            // Preselects the VIP balance when it alone covers a positive amount, e.g. payAmount
            // 3000 with vipBalance 5000; a payAmount of 0 leaves nothing selected.
            if(payAmount<=vipBalance&&payAmount>0){
                vipCoversAll=true;
                useVipWallet=true;
                vipTvWalletSelect.setSelected(useVipWallet);

                useWechat=false;
                tvWechatSelect.setSelected(useWechat);

                useAlipay=false;
                tvAlipaySelect.setSelected(useAlipay);

                useTransfer=false;
                mTvTransferAccountsSelect.setSelected(useTransfer);
            }
            firstInit=false;
        }

        // 累计已付金额
        if (fromDefault == FROM_FOUR || orderDetail.getAlready_pay() != 0) {
            mTotalMoneyTitle.setText("");
            deductionContainer.setVisibility(View.VISIBLE);
            deductionNumber.setText(-orderDetail.getAlready_pay() + "");
        } else {
            deductionContainer.setVisibility(View.GONE);
            mTotalMoneyTitle.setText("");
        }
        // 判断转账按钮隐藏还是显示
        if (orderDetail.getSeller().getPay_permission() == 1 || orderDetail.getSeller().getPay_permission() == 3) {
            mPayTransferAccountsLayout.setVisibility(View.VISIBLE);
        } else {
            //不能使用转账支付
            mPayTransferAccountsLayout.setVisibility(View.GONE);
        }


        // 电话，基本信息
        tvSellerPhone.setText(orderDetail.getSeller().getMobile());
        tvSellerCompany.setText(orderDetail.getSeller().getCompany_name());
        LogUtil.i("sourceBelong",orderDetail.getCarSource().getSouceBelong());

        tvCatalogname.setText(orderDetail.getCarSource().getCatalogname());
        tvOutInLook.setText(orderDetail.getCarOrder().getOutLook() + "");

        // Only an exact 0.0 guide price shows "--"; any other value is formatted to two decimals.
        if(0.0==orderDetail.getCarSource().getGuidePrice()){
            tvGuidePrice.setText("--");
        }else{
            tvGuidePrice.setText(getString(R.string.app_guide_price, NumberUtils.formatTwoDecimals(orderDetail.getCarSource().getGuidePrice()) + ""));
        }
        tvWantPrice.setText(NumberUtils.formatThreeDecimals(orderDetail.getCarOrder().getCarPrice()) + "");
        tvMCarCount.setText(orderDetail.getCarOrder().getCarNum() + "");
        tvMTotalMoney.setText(NumberUtils.formatThreeDecimals(orderDetail.getCarOrder().getTradeMoney()) + "");
        tvMPayMoney.setText(NumberUtils.format(orderDetail.getCarOrder().getBuyerDepositMoney()));
        mTvNeedPayMoney.setText(NumberUtils.format(orderDetail.getCarOrder().getBuyerDepositMoney()));
        //代缴的金额 = 服务费 * 车辆数量
        tvServiceCharge.setText((orderDetail.getCarOrder().getServiceCharge() * orderDetail.getCarOrder().getCarNum()) + "");
        // 提车时间
        tvGetCarTime.setText(DateUtils2.formatDate(orderDetail.getCarOrder().getPayCarTime(), DateUtils2.DATE_FORMAT));
        // 订单备注
        if (TextUtils.isEmpty(orderDetail.getCarOrder().getRemark())) {
            tvNote.setText("");
        } else {
            tvNote.setText(orderDetail.getCarOrder().getRemark());
        }


        //是否有4s店
        if (orderDetail.getSeller().getIs_4s() == 1) {
            mLl4SService.setVisibility(View.VISIBLE);
            mTvPricePromise.setText(orderDetail.getPayDesc().getNoCarPayDesc());
            mTvReceiveTimePromise.setText(orderDetail.getPayDesc().getOutTimePayDesc());

        } else {
            mLl4SService.setVisibility(View.GONE);
        }


        //4s身份证根据条件获取
        if (TextUtils.isEmpty(orderDetail.getPayDesc().getOwnerIdCardDesc())) {
            mLlUploadImage.setVisibility(View.GONE);
        } else {
            String ownerIdText = orderDetail.getPayDesc().getOwnerIdCardDesc().replace("", "\n");
            mTvUploadImageText.setText(ownerIdText);
        }

        // Without a favour policy detail the deposit, red packet and voucher rows are all hidden
        // and both deposit flags are cleared.
        FavourPolicyDetailBean favourPolicyDetailBean = orderDetail.getFavoured_policy_detail();
        if (favourPolicyDetailBean != null) {
            // A permitted red packet amount of 0 hides both the red packet and voucher rows.
            if (favourPolicyDetailBean.getCanPayRedPacketMoney() == 0) {
                red_packet_container_layout.setVisibility(View.GONE);
                rl_voucher.setVisibility(View.GONE);
            } else {
                red_packet_money_balance.setText((getResources().getString(R.string.red_packer_money_balance, favourPolicyDetailBean.getRed_packet_balance() + "")));
                red_packet_container_layout.setVisibility(View.VISIBLE);
                car_red_packet.setText(getResources().getString(R.string.car_red_packet_money, favourPolicyDetailBean.getCanPayRedPacketMoney() + ""));
                // Only the first load shows the voucher row and its text; later reloads keep
                // whatever handleEvent wrote after a voucher was chosen.
                if(initialLoad){
                    rl_voucher.setVisibility(View.VISIBLE);
                    use_voucher.setText(MessageFormat.format("",orderDetail.getCanUseRedPacketVoucherCount()));
                }
            }
            // The deposit string is parsed and truncated to whole units; for example "1500.8"
            // becomes 1500, and with 3 cars depositTotal becomes 4500.
            if (!TextUtils.isEmpty((favourPolicyDetailBean.getDepositMoney().trim())) && (Double.valueOf(Double.parseDouble(favourPolicyDetailBean.getDepositMoney())).longValue() != 0)) {
                depositRequired = true;
                ll_deposit.setVisibility(View.VISIBLE);
                tv_deposit_per.setText(getResources().getString(R.string.deposit_per, (Double.valueOf(Double.parseDouble(favourPolicyDetailBean.getDepositMoney())).longValue()) + ""));
                depositTotal = (Double.valueOf(Double.parseDouble(favourPolicyDetailBean.getDepositMoney())).longValue()) * orderDetail.getCarOrder().getCarNum();
                tv_deposit_total.setText(getResources().getString(R.string.deposit_total, depositTotal + ""));

                depositBalance =(favourPolicyDetailBean.getDepositBalance());
                deposit_balance.setText(getResources().getString(R.string.deposit_balance,depositBalance+" "));


                // Reapplies the deposit choice carried over from before the reload.
                select_vip.setSelected(useVipForDeposit);


            } else {
                // No deposit means both deposit flags go false, so submitPayment skips the deposit
                // check and the request reports no deposit use.
                depositRequired = false;
                ll_deposit.setVisibility(View.GONE);
                useVipForDeposit = false;
                useDepositBalance = false;
            }
        } else {
            depositRequired = false;
            ll_deposit.setVisibility(View.GONE);
            useVipForDeposit = false;
            useDepositBalance = false;

            red_packet_container_layout.setVisibility(View.GONE);
            rl_voucher.setVisibility(View.GONE);
        }

    }

    private void setupTitle() {
        tvTitle.setText(getString(R.string.pay_order_page_title));
    }

    private void sendPaySuccessNotice() {
        // Tells the server about a successful payment without waiting; the parsed response is not
        // used and errors are only printed.
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("orderId", orderId);
        String params = baseForm.toJson();
        ApiRequests.sendPaySuccessNotice(params, new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {
                error.printStackTrace();
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                AppUtils.parseNetworkBean(o);
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }
        });
    }

    private void sendPayFailNotice() {
        // Tells the server about a failed payment; every callback is empty, so the outcome is
        // ignored.
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("orderId", orderId);
        String params = baseForm.toJson();
        ApiRequests.sendPayFailNotice(params, new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }


    private void resetPaySelections() {
        // Clears all five method flags and both covers-all flags so a recomputed payAmount never
        // pairs with stale choices.
        useWallet = false;
        tvWalletSelect.setSelected(useWallet);

        useVipWallet = false;
        vipTvWalletSelect.setSelected(useVipWallet);

        useAlipay = false;
        tvAlipaySelect.setSelected(useAlipay);

        useWechat = false;
        tvWechatSelect.setSelected(useWechat);

        useTransfer = false;
        mTvTransferAccountsSelect.setSelected(useTransfer);

        walletCoversAll = false;
        vipCoversAll = false;

        // payType is a base class field; it goes back to -1 only when no red packet is chosen (id
        // empty or "-1").
        if (TextUtils.isEmpty(redPacketId) || ("-1").equals(redPacketId)) {
            payType = -1;
        }

        // Clears the remaining-amount hints and the button text, which refreshTransferState sets
        // again when transfer is chosen.
        weChatMessage.setText("");
        aliPayMessage.setText("");
        mTransferAccountsMessage.setText("");
        tvPayOk.setText("");

    }


    /**
     * 进行拍照
     */
    private void takeIdCardPhoto() {
        // The request code is pickPhotoSide, so onActivityResult codes 0 and 1 pass cameraFile to
        // the matching side; a side other than 0 or 1 starts the camera without an output file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            if (pickPhotoSide == 0) {
                cameraFile = FileUtils2.createFile("idCard_front_camera");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            } else if (pickPhotoSide == 1) {
                cameraFile = FileUtils2.createFile("idCard_back_camera");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            // Any side other than 0 or 1 starts the camera without an output file, and cameraFile
            // keeps its previous value.
            startActivityForResult(intent, pickPhotoSide);
        } else {
            // Reached when no installed app handles image capture.
            Toast.makeText(PayOrderActivity.this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The loading dialog is dismissed in onCompleted or onError; isSeller false requests the
        // buyer's view of the order.
        final LoadingDialog loadingDialog = DialogUtils.showLoadingDialog(this, "");
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("orderId", orderId);
        baseForm.addParam("isSeller", false);

        String params = baseForm.toJson();
        ApiRequests.getOrderDetail(params, new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                DialogUtils.dismissSafely(loadingDialog);
            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {
                AppUtils.showToast(PayOrderActivity.this, "");
                DialogUtils.dismissSafely(loadingDialog);
            }

            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                try {
                    NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                    // "0000" is the success code here; any other code shows the server message and
                    // leaves orderDetail as it was.
                    if ("0000".equals(networkBean.getCode())) {
                        orderDetail = JsonUtils.fromJson(networkBean.getData(), OrderDetailBean.class);
                        //订单里的红包id
                        if(orderDetail.getRedPacket()==null){
                            orderRedPacketId="";
                        }else{
                            orderRedPacketId=""+orderDetail.getRedPacket().getId();
                        }
                        // Posted on every successful load, including reloads after red packet,
                        // voucher or recharge results.
                        EventBus.getDefault().post(new EventInfo(EventInfo.createOrderSuccess));
                        initView();
                    } else {
                        AppUtils.showToast(PayOrderActivity.this, networkBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled capture keeps the previously
        // chosen image.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 33331 marks a return from the app settings screen opened after a denied
        // permission; it rechecks without prompting again.
        if (requestCode == 33331) {
            checkCameraPermission(false);
            return;
        }
        //选择身份证 正面
        if (requestCode == 2) {
            ArrayList<String> returnPhotos = data.getStringArrayListExtra("extra_string_array_list");
            File sourceFile = new File(returnPhotos.get(0));
            setIdCardImage(0, sourceFile);
        }
        //选择身份证 反面
        if (requestCode == 3) {
            ArrayList<String> returnPhotos = data.getStringArrayListExtra("extra_string_array_list");
            File sourceFile = new File(returnPhotos.get(0));
            setIdCardImage(1, sourceFile);
        }

        // Code 5 maps to side 4, for which setIdCardImage compresses the file but stores nothing.
        if (requestCode == 5) {
            ArrayList<String> returnPhotos = data.getStringArrayListExtra("extra_string_array_list");
            File sourceFile = new File(returnPhotos.get(0));
            setIdCardImage(4, sourceFile);
        }

        // Camera results use cameraFile, written by the capture app to the path set in
        // takeIdCardPhoto.
        if (requestCode == 0) {
            setIdCardImage(0, cameraFile);
        }
        if (requestCode == 1) {
            setIdCardImage(1, cameraFile);
        }
        // Code 3030 returns from red packet selection; an empty amount clears the red packet,
        // otherwise a per-car amount is multiplied by the car count.
        if(requestCode==3030){
           String   selectRedPacketMoney= data.getStringExtra("selectRedPacketMoney");
            if(TextUtils.isEmpty(selectRedPacketMoney)){
                redPacketMoney=0;
                use_red_packet.setText("");
            }else{
                // The cast applies before the multiply, so "150.5" with 2 cars gives 150 * 2 =
                // 300.
                redPacketMoney=(long)Double.parseDouble(selectRedPacketMoney)*(orderDetail.getCarOrder().getCarNum());
                use_red_packet.setText(""+redPacketMoney);
            }
            // Reloads without showing the voucher prompt again, so initView reapplies the new red
            // packet.
            initialLoad=false;
            initData();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_pay_wallet: {
                // A zero payable amount blocks choosing any balance or method.
                if (payAmount <= 0) {
                    AppUtils.showToast(PayOrderActivity.this, "\u5b9e\u4ed8\u91d1\u989d\u4e3a0\u5143\uff0c\u65e0\u9700\u52fe\u9009\u6b64\u9879");
                    return;
                }
                // A VIP balance of exactly 0 shows an explanatory dialog and changes nothing.
                if (vipBalance == 0) {
                    DialogUtils.showChoiceDialog(PayOrderActivity.this, "",
                            "\u60a8\u7684\u4f1a\u5458\u8d39\u4f59\u989d\u5c0f\u4e8e\u5b9a\u91d1\u91d1\u989d\u6216\u60a8\u672a\u4f7f\u7528\u4f1a\u5458\u8d39\u4f59\u989d\uff0c\u8bf7\u4f7f\u7528\u989d\u5916\u652f\u4ed8\u65b9\u5f0f\u3002",
                            getString(R.string.dl_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    return;
                }

                // Choosing a balance always cancels transfer, which cannot be combined with other
                // methods.
                useTransfer = false;
                mTvTransferAccountsSelect.setSelected(false);
                useVipWallet = ! useVipWallet;
                vipTvWalletSelect.setSelected(useVipWallet);
                //如果VIP余额够用
                if (useVipWallet && vipBalance >= payAmount) {
                    vipCoversAll = true;
                    useWechat = false;
                    tvWechatSelect.setSelected(false);
                    useAlipay = false;
                    tvAlipaySelect.setSelected(false);
                }
                //如果VIP余额不够用
                else {
                    // Otherwise the external flags are kept and their hints show what is left,
                    // e.g. payAmount 3000 with vipBalance 1000 shows 2000.
                    tvAlipaySelect.setSelected(useAlipay);
                    tvWechatSelect.setSelected(useWechat);
                    vipCoversAll = false;
                    if (useAlipay) {
                        if (useVipWallet) {
                            aliPayMessage.setText("" + (long) (payAmount - vipBalance) + "");
                        } else {
                            aliPayMessage.setText("" + (long) payAmount + "");
                        }
                    } else {
                        aliPayMessage.setText("");
                    }
                    if (useWechat) {
                        if (useVipWallet) {
                            weChatMessage.setText("" + (long) (payAmount - vipBalance) + "");
                        } else {
                            weChatMessage.setText("" + (long) payAmount + "");
                        }
                    } else {
                        weChatMessage.setText("");
                    }
                }
                // Recomputes payAmount and the transfer text after every method change.
                refreshTransferState();
                break;
            }


            // 使用钱包余额支付
            case R.id.pay_wallet: {
                if (payAmount <= 0) {
                    AppUtils.showToast(PayOrderActivity.this, "\u5b9e\u4ed8\u91d1\u989d\u4e3a0\u5143\uff0c\u65e0\u9700\u52fe\u9009\u6b64\u9879");
                    return;
                }
                // A wallet balance of exactly 0 only shows a toast.
                if(walletBalance == 0){
                    AppUtils.showToast(PayOrderActivity.this, "\u60a8\u7684\u4f59\u989d\u4e3a0\u5143\uff01");
                    return;
                }
                useTransfer = false;
                mTvTransferAccountsSelect.setSelected(false);

                // Same toggle as the VIP row, but it works on the wallet balance and the
                // walletCoversAll flag.
                useWallet = !useWallet;
                tvWalletSelect.setSelected(useWallet);
                //如果余额够用
                if (useWallet && walletBalance >= payAmount) {
                    walletCoversAll = true;

                    useWechat = false;
                    tvWechatSelect.setSelected(false);
                    useAlipay = false;
                    tvAlipaySelect.setSelected(false);


                } else {
                    // When the wallet does not cover everything an external method is forced on,
                    // Alipay unless WeChat is already chosen, so a partial balance never stands
                    // alone.
                    useAlipay = !useWechat;
                    tvAlipaySelect.setSelected(useAlipay);

                    tvWechatSelect.setSelected(useWechat);
                    walletCoversAll = false;

                    // The selected external method's hint shows the remainder, e.g. wallet 800
                    // against 3000 shows 2200; when the wallet is toggled off it shows the full
                    // amount.
                    if (useWallet) {
                        (useAlipay ? aliPayMessage : weChatMessage).setText("" + (long) (payAmount - walletBalance) + "");
                    } else {
                        (useAlipay ? aliPayMessage : weChatMessage).setText("" + (long) payAmount + "");
                    }
                }
                refreshTransferState();
                break;
            }
            case R.id.pay_alipay: {
                if (payAmount <= 0) {
                    AppUtils.showToast(PayOrderActivity.this, "\u5b9e\u4ed8\u91d1\u989d\u4e3a0\u5143\uff0c\u65e0\u9700\u52fe\u9009\u6b64\u9879");
                    return;
                }
                // External methods cannot be added while the VIP balance already covers the whole
                // amount.
                if (vipCoversAll) {
                    AppUtils.showToast(PayOrderActivity.this, "\u8bf7\u4f18\u5148\u4f7f\u7528\u4f1a\u5458\u4f59\u989d\u652f\u4ed8\u5b9a\u91d1");
                    return;
                }


                useTransfer = false;
                mTvTransferAccountsSelect.setSelected(false);
                // A wallet that covered everything is toggled off so Alipay pays the full amount.
                if (walletCoversAll) {
                    useWallet = !useWallet;
                    tvWalletSelect.setSelected(useWallet);
                    walletCoversAll = useWallet;
                }
                if (vipCoversAll) {
                    useVipWallet = !useVipWallet;
                    vipTvWallet.setSelected(useVipWallet);
                    vipCoversAll = useVipWallet;
                }


                // Makes Alipay and WeChat exclusive: if Alipay was on, this click switches to
                // WeChat; if it was off, Alipay turns on and WeChat off.
                useWechat=useAlipay;
                tvWechatSelect.setSelected(useWechat);

                useAlipay = !useAlipay;
                tvAlipaySelect.setSelected(useAlipay);


                // Hints subtract only vipBalance when the VIP balance is selected; otherwise they
                // show the full payAmount.
                if (useAlipay) {
                    if (useVipWallet) {
                        aliPayMessage.setText("" + (long) (payAmount - vipBalance) + "");
                    } else {
                        aliPayMessage.setText("" + (long) payAmount + "");
                    }
                } else {
                    aliPayMessage.setText("");
                }


                if (useWechat) {
                    if (useVipWallet) {
                        weChatMessage.setText("" + (long) (payAmount - vipBalance) + "");
                    } else {
                        weChatMessage.setText("" + (long) payAmount + "");
                    }
                } else {
                    weChatMessage.setText("");
                }

                refreshTransferState();
                break;
            }


            case R.id.pay_wechat: {
                if (payAmount <= 0) {
                    AppUtils.showToast(PayOrderActivity.this, "\u5b9e\u4ed8\u91d1\u989d\u4e3a0\u5143\uff0c\u65e0\u9700\u52fe\u9009\u6b64\u9879");
                    return;
                }
                if (vipCoversAll) {
                    AppUtils.showToast(PayOrderActivity.this, "\u8bf7\u4f18\u5148\u4f7f\u7528\u4f1a\u5458\u4f59\u989d\u652f\u4ed8\u5b9a\u91d1");
                    return;
                }
                useTransfer = false;
                mTvTransferAccountsSelect.setSelected(false);
                if (walletCoversAll) {
                    useWallet = !useWallet;
                    tvWalletSelect.setSelected(useWallet);
                    walletCoversAll = useWallet;
                }
                if (vipCoversAll) {
                    useVipWallet = !useVipWallet;
                    vipTvWallet.setSelected(useVipWallet);
                    vipCoversAll = useVipWallet;
                }


                // Mirror of the Alipay case: clicking an active WeChat moves the choice to Alipay,
                // and clicking an inactive one selects WeChat alone.
                useAlipay=useWechat;
                tvAlipaySelect.setSelected(useAlipay);

                useWechat = !useWechat;
                tvWechatSelect.setSelected(useWechat);
                if (useAlipay) {
                    if (useVipWallet) {
                        aliPayMessage.setText("" + (long) (payAmount - vipBalance) + "");
                    } else {
                        aliPayMessage.setText("" + (long) payAmount + "");
                    }
                } else {
                    aliPayMessage.setText("");
                }
                if (useWechat) {
                    if (useVipWallet) {
                        weChatMessage.setText("" + (long) (payAmount - vipBalance) + "");
                    } else {
                        weChatMessage.setText("" + (long) payAmount + "");
                    }
                } else {
                    weChatMessage.setText("");
                }

                refreshTransferState();
                break;
            }
            case R.id.tv_pay_ok: {

                submitPayment();

                break;
            }

            //红包选择
            case R.id.redPacketContainer: {
                // An empty id is normalised to "" before being passed with the order's seller, car
                // source, red packet and deposit money to the selection screen.
                if (orderDetail == null) return;
                if(TextUtils.isEmpty(redPacketId)){
                    redPacketId="";
                }
                ActivityNavigator.openRedPacketSelect(PayOrderActivity.this, orderDetail.getCarSource().getId() + "",
                        orderDetail.getSeller().getId() + "",redPacketId,orderRedPacketId, "" + orderDetail.getCarOrder().getBuyerDepositMoney());
                break;
            }

            case R.id.pay_transfer_accounts_layout: {
                // Transfer is rejected for a zero amount or when the VIP balance covers
                // everything.
                if (payAmount <= 0) {
                    AppUtils.showToast(PayOrderActivity.this, "\u5b9e\u4ed8\u91d1\u989d\u4e3a0\u5143\uff0c\u65e0\u9700\u52fe\u9009\u6b64\u9879");
                    return;
                }
                if (vipCoversAll) {
                    AppUtils.showToast(PayOrderActivity.this, "\u8bf7\u4f18\u5148\u4f7f\u7528\u4f1a\u5458\u4f59\u989d\u652f\u4ed8\u5b9a\u91d1");
                    return;
                }

                aliPayMessage.setText("");
                weChatMessage.setText("");

                // Transfer excludes every balance and external method, so all of them are cleared
                // before it is selected.
                useWallet = false;
                useAlipay = false;
                useWechat = false;
                useVipWallet = false;

                tvWalletSelect.setSelected(useWallet);
                vipTvWalletSelect.setSelected(useVipWallet);
                tvAlipaySelect.setSelected(useAlipay);
                tvWechatSelect.setSelected(useWechat);


                useTransfer = true;
                mTvTransferAccountsSelect.setSelected(true);
                refreshTransferState();
                break;
            }
            case R.id.tv_back: {
                finish();
                break;
            }
            case R.id.card_camera_layout: {
                // Side 0 is the front of the ID card and side 1 the back; setPickPhoto stores the
                // side before the camera is opened.
                setPickPhoto(mCardCameraLayout, 0);
                break;
            }
            case R.id.card_camera_reverse_layout: {
                setPickPhoto(mCardCameraReverseLayout, 1);
                break;
            }
            case R.id.rlPricePromise: {
                if (orderDetail == null) return;
                // The charge is taken from the state before the toggle: ticking adds
                // orderDetail.getNoCarPay to payAmount and unticking removes it, then the choices
                // are reset because the total changed.
                if (mTvPricePromiseSelect.isSelected()) {
                    noCarPayMoney = 0;
                } else {
                    noCarPayMoney = orderDetail.getNoCarPay();
                }
                updatePayAmount();
                resetPaySelections();
                mTvPricePromiseSelect.setSelected(!mTvPricePromiseSelect.isSelected());
                break;
            }

            case R.id.rlReceiveTimePromise: {
                if (orderDetail == null) return;
                // Same pattern for the receive-time promise; the money is read from the state
                // before the toggle, so the later toggle order does not change the result.
                if (mTvReceiveTimePromiseSelect.isSelected()) {
                    outTimePayMoney = 0;
                } else {
                    outTimePayMoney = orderDetail.getOutTimePay();
                }

                mTvReceiveTimePromiseSelect.setSelected(!mTvReceiveTimePromiseSelect.isSelected());
                updatePayAmount();
                resetPaySelections();

                break;
            }
            case R.id.ll_use_vip:
                if (orderDetail == null) return;
                // Turning the VIP deposit option off restores the full server VIP balance and
                // clears the payment choices.
                if (useVipForDeposit) {

                    vipBalance = Double.parseDouble(orderDetail.getVipBalance());
                    vipTvWallet.setText(getString(R.string.wallet, "" + (long)vipBalance));
                    resetPaySelections();
                    useVipForDeposit = false;
                    useDepositBalance = true;
                    select_vip.setSelected(false);
                } else {
                    // When the VIP balance also pays the order, the leftover must cover the
                    // deposit, e.g. 5000 - 2000 = 3000 against a deposit of 2500 passes.
                    if (useVipWallet) {
                        if (((long) (vipBalance - orderDetail.getCarOrder().getBuyerDepositMoney()) < depositTotal)) {
                            ToastUtils.showShort("\u5269\u4f59\u4f1a\u5458\u8d39\u4e0d\u8db3\u4ee5\u652f\u4ed8\u62bc\u91d1\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                        } else {
                            setUseVipBalanceForDeposit();
                        }

                    } else {
                        // Without the VIP wallet, the whole VIP balance must reach depositTotal.
                        if (vipBalance < depositTotal) {
                            ToastUtils.showShort("\u4f1a\u5458\u8d39\u4e0d\u8db3\u4ee5\u652f\u4ed8\u62bc\u91d1\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                        } else {
                            setUseVipBalanceForDeposit();
                        }
                    }
                }
                break;
            case R.id.rl_deposit_policy:
                if (orderDetail == null) return;
                if(orderDetail.getFavoured_policy_detail()!=null){
                    ActivityNavigator.openDepositPolicy(PayOrderActivity.this, orderDetail.getFavoured_policy_detail().getDepositDetails(),orderDetail.getFavoured_policy_detail().getQrcodeUrl());
                }
                break;
            case R.id.btn_recharge:
                // A finished recharge arrives as a RECHARGE event in handleEvent, which reloads
                // the page.
                ActivityNavigator.openRecharge(PayOrderActivity.this);
                break;
            case R.id.red_packet_money_balance:
                if (orderDetail == null) return;
                if (orderDetail.getFavoured_policy_detail() != null) {
                    // Without policy details the whole order is logged as JSON instead of opening
                    // the policy screen.
                    ActivityNavigator.openVipPolicy(PayOrderActivity.this, orderDetail.getFavoured_policy_detail().getDetails());
                }else{
                    LogUtils.i("PayOrderActivity" ,JsonUtils.toJson(orderDetail));
                }
                break;
            case R.id.right_arrow:
            case R.id.use_red_packet:
                if(orderDetail==null||orderDetail.getFavoured_policy_detail()==null){
                    return;
                }
                // Checks run in order: a red packet balance of exactly 0, then a voucher that uses
                // up the per-car red packet allowance, then a shortfall across several cars.
                if (0.0==orderDetail.getFavoured_policy_detail().getRed_packet_balance()) {
                    DialogUtils.showChoiceDialog(PayOrderActivity.this, "",
                            "\u7ea2\u5305\u4f59\u989d\u4e3a0\uff0c\u65e0\u6cd5\u4f7f\u7528\u3002",
                            getString(R.string.dl_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                else if(selectedVoucher!=null&&(orderDetail.getFavoured_policy_detail().getCanPayRedPacketMoney() - selectedVoucher.getItemMoney()<=0)){
                    DialogUtils.showChoiceDialog(PayOrderActivity.this, "",
                            "\u4f7f\u7528\u62b5\u7528\u5238\u91d1\u989d\u5df2\u8fbe\u4e0a\u9650\uff0c\u65e0\u6cd5\u7ee7\u7eed\u4f7f\u7528\u7ea2\u5305\u3002",
                            getString(R.string.dl_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                } else {

                    // For several cars the per-car mixed amount times the car count must fit the
                    // balance, e.g. 3 cars at "200" need 600, so a balance of 500 is refused.
                    if(orderDetail.getCarOrder().getCarNum()>1
                            && (orderDetail.getCarOrder().getCarNum()*Double.parseDouble(orderDetail.getFavoured_policy_detail().getMixPayRedPacketMoney()))>orderDetail.getFavoured_policy_detail().getRed_packet_balance()){
                        DialogUtils.showChoiceDialog(PayOrderActivity.this, "",
                                "\u60a8\u7684\u7ea2\u5305\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5c06\u8f66\u8f86\u5206\u5f00\u4e0b\u5355\u3002",
                                getString(R.string.dl_ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                    else ActivityNavigator.openSelectRedPacketForResult(PayOrderActivity.this,orderDetail,selectedVoucher==null?0:selectedVoucher.getItemMoney(), 3030);
                }
                break;
            case R.id.rl_voucher:
                if (orderDetail == null) return;
                // Each car needs its own voucher, so a car count above the usable voucher count is
                // refused.
                if(orderDetail.getCarOrder().getCarNum()>orderDetail.getCanUseRedPacketVoucherCount()){
                    DialogUtils.showChoiceDialog(PayOrderActivity.this, "",
                            "\u62b5\u7528\u5238\u6570\u91cf\u4e0d\u8db3\uff0c\u82e5\u8981\u4f7f\u7528\u8bf7\u5206\u5f00\u4e0b\u5355",
                            "",
                            (dialog, which) -> dialog.dismiss());
                }else{
                    ActivityNavigator.openSelectVoucher(PayOrderActivity.this,orderDetail.getCarOrder().getCarNum(),orderDetail.getSeller().getId(),orderDetail.getCarSource().getId(),selectedVoucher==null?"":selectedVoucher.getIds());
                }
                break;
        }
    }

    /**
     * 刷新转账状态
     */
    private void refreshTransferState() {
        // Recomputes payAmount first, so the transfer text always shows the current total.
        updatePayAmount();

        if (useTransfer) {
            tvPayOk.setText("\u4e0a\u4f20\u652f\u4ed8\u51ed\u8bc1");
            mTransferAccountsMessage.setText("" + "\u516c\u5bf9\u516c\u6253\u6b3e\uff1a" + (long)payAmount + "");
        } else {
            tvPayOk.setText("");
            mTransferAccountsMessage.setText("");
        }

    }


    private void submitPayment() {
        // payType is a base class field, reset here and then rebuilt from the current flags.
        if (orderDetail == null) return;
        payType = -1;

        LogUtils.d("" + vipCoversAll);
        // A balance covering everything, or nothing left to pay, uses payType 0 with no external
        // payment.
        if (walletCoversAll || vipCoversAll || payAmount <= 0) {
            payType = 0;
        } else {
            //支付宝
            if (useAlipay) {
                // Later checks override earlier ones, so transfer (5) wins over WeChat (2) and
                // WeChat over Alipay (1).
                payType = 1;
            }
            //微信
            if (useWechat) {
                payType = 2;
            }
            //公对公打款
            if (useTransfer) {
                payType = 5;
            }
        }

        // With no method chosen the page scrolls to the payment section and asks for one.
        if (payType == -1) {
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
            AppUtils.showToast(PayOrderActivity.this, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
            return;
        }


        // Using the deposit balance requires it to reach depositTotal, e.g. 2000 against a 4500
        // deposit is refused.
        if (depositRequired && useDepositBalance && depositTotal > depositBalance) {
            ToastUtils.showShort("\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\u4ee5\u652f\u4ed8\u62bc\u91d1\uff0c\u8bf7\u5145\u503c\u6216\u4f7f\u7528\u4f1a\u5458\u8d39\u652f\u4ed8\u62bc\u91d1");
            return;
        }

        // Transfer payment is finished on a separate screen with the red packet, voucher and
        // deposit choices; no pay request is sent from here.
        if (payType == 5) {
            ActivityNavigator.openTransferAccounts(PayOrderActivity.this,orderId,orderDetail.getSeller().getMobile(),""+redPacketMoney,selectedVoucher==null?"":selectedVoucher.getIds(),useVipForDeposit,useDepositBalance);
            return;
        }


        if (payAmount > 0 && !useWallet && !useAlipay && !useWechat&&!useVipWallet) {
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
            AppUtils.showToast(PayOrderActivity.this, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
            return;
        }


        // Rebuilt on each submit so photos replaced or removed since the last attempt are not
        // uploaded again.
        photoFiles.clear();
        if (idCardFrontFile != null && idCardFrontFile.exists()) {
            photoFiles.add(idCardFrontFile);
        }
        if (idCardBackFile != null && idCardBackFile.exists()) {
            photoFiles.add(idCardBackFile);
        }

        ProgressDialogHelper.show(PayOrderActivity.this, "");
        // An empty id is stored back as "-1", so later resetPaySelections calls treat it as no red
        // packet.
        redPacketId = TextUtils.isEmpty(redPacketId) ? "-1" : redPacketId;
        // The two promise charges are sent only for 4S sellers and as 0 otherwise.
        BaseForm baseForm = new BaseForm()
                .addParam("orderId", orderId)
                .addParam("isSeller", false)
                .addParam("useBalance", useWallet)
                .addParam("useVipBalance", useVipWallet)
                .addParam("useRedPacketMoney", redPacketMoney)
                .addParam("userRedPacketVoucherId", selectedVoucher==null?"":selectedVoucher.getIds())
                .addParam("payType", payType)
                .addParam("alreadyPay", orderDetail.getAlready_pay())
                .addParam("userRedPacketId", -1)
                .addParam("",orderDetail.getSeller().getIs_4s()==1?noCarPayMoney:0)
                .addParam("outTimePay", orderDetail.getSeller().getIs_4s()==1?outTimePayMoney:0)
                .addParam("useVipBalanceForDeposit", useVipForDeposit)
                .addParam("useDepositBalance",useDepositBalance);

        String params = baseForm.toJson();
        LogUtil.i("PayOrderActivity", "params->" + params);
        // The progress dialog is dismissed in onCompleted or onError.
        ApiRequests.payOrder(params, photoFiles, new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                if ("0000".equals(networkBean.getCode())) {
                    // payInfo is kept in the base class; payType 0 completes at once, while other
                    // types go to startPay, which the retry events in handleEvent call again.
                    payInfo = networkBean.getData();
                    if (payType==0) {
                        AppUtils.showToast(PayOrderActivity.this, "");
                        paySuccess();
                    } else {
                        startPay();
                    }
                } else {
                    AppUtils.showToast(PayOrderActivity.this, networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable error, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }


    /**
     * 重新更新红包信息
     */
    private void updateRedPacketView() {
        // No red packet on the order leaves both texts empty.
        if (orderDetail.getRedPacket() == null) {
            redPacketMessage.setText("");
            redPacketNum.setText("");
        } else {
            //如果没有选择过
            if (TextUtils.isEmpty(redPacketId)) {
                redPacketMessage.setText("" + orderDetail.getRedPacket().getMoney() + "");
                redPacketNum.setText(orderDetail.getCanUseRedPacketCount() + "");

            } else if (("-1").equals(redPacketId)) {
                redPacketMessage.setText("\u7ea2\u5305\uff1a\u6682\u672a\u4f7f\u7528");
                redPacketNum.setText(orderDetail.getCanUseRedPacketCount() + "");
            }
            else if (redPacketRangeMoney <= orderDetail.getCarOrder().getBuyerDepositMoney()) {
                redPacketMessage.setText("" + redPacketMoney + "");
                redPacketNum.setText(orderDetail.getCanUseRedPacketCount() + "");
            } else {
                // Otherwise the order's own packet replaces the preselected one, e.g. range money
                // 5000 against a deposit of 3000 falls back here.
                redPacketId = ""+orderDetail.getRedPacket().getId();
                redPacketMoney = orderDetail.getRedPacket().getMoney();
                redPacketMessage.setText("" + orderDetail.getRedPacket().getMoney() + "");
                redPacketNum.setText(orderDetail.getCanUseRedPacketCount() + "");
            }

        }
    }


    /**
     * 更新实付金额信息
     */
    private void updatePayAmount() {
        String biaoXian="mOrderDetailBean.getCarOrder().getBuyerDepositMoney()->="+orderDetail.getCarOrder().getBuyerDepositMoney();
        LogUtils.d(biaoXian);
        // The amount is the two promise charges plus the buyer deposit money minus what is already
        // paid, e.g. 0 + 300 + 5000 - 1000 = 4300.
        if(useTransfer)
            payAmount = outTimePayMoney + noCarPayMoney + (orderDetail.getCarOrder().getBuyerDepositMoney()) - orderDetail.getAlready_pay();
        else
            payAmount = outTimePayMoney + noCarPayMoney + (orderDetail.getCarOrder().getBuyerDepositMoney()) - orderDetail.getAlready_pay();

        // Clamped at zero, so 500 deposit with 1000 already paid gives 0, which disables method
        // selection in onClick.
        payAmount=payAmount>0? payAmount :0;
        tvPayShould.setText(TextFormatUtils.colorHtml("", "",(long)payAmount+""));
    }

    @Override
    public void finish() {
        // The activity finishes first; navigation below only opens another screen, and a completed
        // payment skips it because paySuccess already opened a result screen.
        super.finish();
        if (paid) {
            return;
        }

        if (fromDefault == FROM_ONE) {
            // The order id is parsed as a long before opening the order detail in the buy view.
            if (!TextUtils.isEmpty(orderId)) {
                MyBuyBean myBuyBean=new MyBuyBean();
                myBuyBean.setId(Long.parseLong(orderId));
                ActivityNavigator.openMySellCarDetail(PayOrderActivity.this,myBuyBean.getId()+"",MySellCarDetailActivity.TYPE_BUY);
            } else {
                AppUtils.showToast(PayOrderActivity.this, "\u8ba2\u5355\u53f7\u4e0d\u5b58\u5728");
            }
        }

        else if (fromDefault == FROM_TWO) {
            ActivityNavigator.openMySellOrBuyCar(PayOrderActivity.this,1);
        }

        else if (fromDefault == FROM_THREE) {
            // FROM_THREE, like the default of -1, opens no other screen.
            return;
        } else if (fromDefault == FROM_FOUR) {
            //找车列表
            ActivityNavigator.openMyFindCarList(PayOrderActivity.this);
        }else if (fromDefault == FROM_FIVE) {
            //找车详情
            ActivityNavigator.openMyFindCarDetail(PayOrderActivity.this,orderId);
        }
    }

    @Override
    protected void handleEvent(EventInfo eventInfo) {
        // Both retry events call startPay again, reusing payInfo from the last successful submit.
        if (EventInfo.payOrderRetry == eventInfo.getEventTypeWithInt()) {
            startPay();
            return;
        } else if (EventInfo.payOrderRetryWithFindCar == eventInfo.getEventTypeWithInt()) {
            startPay();
            return;
        }else if (EventInfo.paySuccess == eventInfo.getEventTypeWithInt()) {
            finish();
            return;
        }else if (eventInfo.getEventTypeWithObject() instanceof RedPacketSelectListBean.RedPacketBean) {
            RedPacketSelectListBean.RedPacketBean redPacketBean=(RedPacketSelectListBean.RedPacketBean) eventInfo.getEventTypeWithObject();
            redPacketMoney=redPacketBean.getMoney();
            redPacketId=redPacketBean.getId()+"";
            //刷新页面时不再显示抵用券提示
            initialLoad=false;
            initData();
            return;
        }
        if(EventInfo.SELECT_VOUCHER==eventInfo.getEventTypeWithInt()){
            SelectVoucherInfo selectVoucherInfo=   (SelectVoucherInfo) eventInfo.getEventTypeWithObject();
            // An empty ids value means no voucher; the row shows the per-car amount times the car
            // count as a negative figure.
            if(selectVoucherInfo!=null){
                use_voucher.setText(TextUtils.isEmpty(selectVoucherInfo.getIds())?"\u672a\u4f7f\u7528\u62b5\u7528\u5238":"-"+(selectVoucherInfo.getItemMoney()) * (orderDetail.getCarOrder().getCarNum()));
                selectedVoucher=TextUtils.isEmpty(selectVoucherInfo.getIds())?null:selectVoucherInfo;

                //获得可用金额
                double total=orderDetail.getFavoured_policy_detail().getCanPayRedPacketMoney() - (TextUtils.isEmpty(selectVoucherInfo.getIds())?0:selectVoucherInfo.getItemMoney());
                //看原本使用了多少钱
                double originUse =redPacketMoney/orderDetail.getCarOrder().getCarNum();

                //发现原本使用的金额超过了现在的金额，重新赋予金额
                if(originUse>total){

                    // Caps the red packet at the per-car allowance left after the voucher, e.g.
                    // allowance 500 minus voucher 200 leaves 300; 800 over 2 cars is 400 per car,
                    // so it drops to 600. The per-car division is done in whole units before
                    // comparison.
                    redPacketMoney=(long)(total*orderDetail.getCarOrder().getCarNum());
                    use_red_packet.setText(redPacketMoney==0?"":""+redPacketMoney);
                }

            }
        }

        //刷新页面时不再显示抵用券提示
        if(EventInfo.RECHARGE_CONTINUE== eventInfo.getEventTypeWithInt()||EventInfo.RECHARGE_COMPLETE== eventInfo.getEventTypeWithInt()){
            // A finished or continued recharge reloads the balances without the voucher prompt.
            initialLoad=false;
            initData();
        }

    }


    /**
     * 支付失败页面跳转
     */
    @Override
    public void payFail() {
        // Reports the failure, clears the choices so the user must pick again, and opens the
        // shared result screen with the state for this entry source.
        sendPayFailNotice();
        resetPaySelections();
        if (fromDefault == FROM_FOUR) {
            ActivityNavigator.openStateCommon(PayOrderActivity.this, 7, false);
        } else {
            ActivityNavigator.openStateCommon(PayOrderActivity.this, 3, false);
        }
    }

    @Override
    public void paySuccess() {
        // Set before finish so the back navigation in finish is skipped; the seller mobile is
        // stored for the result screen before it opens.
        paid = true;
        sendPaySuccessNotice();
        if (fromDefault == FROM_FOUR) {
            StateCommonActivity.phone = orderDetail.getSeller().getMobile();
            ActivityNavigator.openStateCommon(PayOrderActivity.this, 8, false);
        } else {
            StateCommonActivity.phone = orderDetail.getSeller().getMobile();
            ActivityNavigator.openStateCommon(PayOrderActivity.this, 4, false);
        }
        finish();


    }

    /**
     * 设置拍照
     *
     * @param v
     * @param side
     */
    public void setPickPhoto(View v, final int side) {
        String[] stringItems;
        // Two items for front and back sides, where item 0 opens the camera and item 1 the photo
        // picker; side 4 gets a single item, so only the camera path is offered.
        stringItems = new String[]{"", ""};
        if (side == 4) {
            stringItems = new String[]{""};
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(PayOrderActivity.this, stringItems,
                null);
        dialog.isTitleShow(false).show();
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor(""));
        dialog.cancelTextColor(Color.parseColor(""));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    // The side is stored before the permission check because takeIdCardPhoto may
                    // run later from the permission result.
                    pickPhotoSide = side;
                    checkCameraPermission(true);
                }
                if (position == 1) {
                    if (side == 0) {
                        // Request codes 2, 3 and 5 tell onActivityResult which side the picked
                        // photo belongs to.
                        ActivityNavigator.openPhotoPickerForResult(PayOrderActivity.this, 1, 2);
                    } else if (side == 1) {
                        ActivityNavigator.openPhotoPickerForResult(PayOrderActivity.this, 1, 3);
                    } else {
                        ActivityNavigator.openPhotoPickerForResult(PayOrderActivity.this, 1, 5);
                    }
                }

                dialog.dismiss();
            }

        });
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant the photo is taken; a denial with "don't ask again" opens the app settings
        // dialog, whose return is handled as request 33331.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takeIdCardPhoto();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            PermissionHelper.INSTANCE.showAppSettingDialog((Context) this, "", 33331);
        }
    }

    /**
     * Moves the deposit from the deposit balance to the VIP balance and lowers the shown VIP
     * balance, e.g. 5000 - 2500 = 2500; initView reapplies the same subtraction to the server
     * balance on reload.
     */
    public void setUseVipBalanceForDeposit() {
        useVipForDeposit = true;
        useDepositBalance = false;
        select_vip.setSelected(true);

        vipBalance=vipBalance-depositTotal;

        vipTvWallet.setText(getString(R.string.wallet, "" +(long) vipBalance));
    }


    private void setIdCardImage(final int side, final File file) {
        // A null file, as from a camera result with no output path, is ignored.
        if (file == null) {
            return;
        }
        // Compression is asynchronous; on failure nothing changes and the previous image stays.
        ImageCompressor.compress(file, new CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(File cacheFile) {
                if (side == 0) {
                    // The compressed cache file is copied into a fixed file per side, so a new
                    // photo overwrites the earlier one and its tip label is hidden.
                    idCardFrontFile = FileUtils2.createFile("idCard_front");
                    FileUtils2.copyFile(cacheFile.getAbsolutePath(), idCardFrontFile.getAbsolutePath());
                    showIdCardImage(idCardFrontFile, mCardCamera);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else if (side == 1) {
                    idCardBackFile = FileUtils2.createFile("idCard_back");
                    FileUtils2.copyFile(cacheFile.getAbsolutePath(), idCardBackFile.getAbsolutePath());
                    showIdCardImage(idCardBackFile, mCardCameraReverse);
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showIdCardImage(File file, ImageView view) {
        if (file == null) {
            return;
        }
        // Loads the file as a 122 dp square thumbnail converted to pixels.
        Glide.with(PayOrderActivity.this)
                .load(file)
                .override(AppUtils.dpToPx(PayOrderActivity.this, 122.0F), AppUtils.dpToPx(PayOrderActivity.this, 122.0F)).into(view);
    }

    private void checkCameraPermission(boolean shouldRequest) {

        // Camera permission already granted goes straight to the camera; without it and with
        // shouldRequest false, as after returning from settings, nothing happens.
        if (PermissionHelper.INSTANCE.checkPermission(PayOrderActivity.this, Manifest.permission.CAMERA)) {
            takeIdCardPhoto();
        } else if (shouldRequest) {
            // The explanation dialog is shown only once; after that the permission is requested
            // directly.
            if (PrefsUtil.getBoolean2(PayOrderActivity.this, "camera_is_notified", false)) {
                PermissionHelper.INSTANCE.requestPermission(this, Manifest.permission.CAMERA);
            } else {
                cameraPermissionDialog = PermissionDialog.Companion.create(PayOrderActivity.this)
                        .setCancelable(true)
                        .setListener(new OnIndexClickListener() {
                            @Override
                            public void onClick(int index) {
                                // Any choice marks the dialog as shown, but only index 0 goes on
                                // to request the permission.
                                PrefsUtil.saveBoolean(PayOrderActivity.this, "camera_is_notified", true);
                                if (index == 0) {
                                    PermissionHelper.INSTANCE.requestPermission(PayOrderActivity.this, Manifest.permission.CAMERA);
                                }
                            }
                        })
                        .build();
                if (cameraPermissionDialog != null) {
                    cameraPermissionDialog.show();
                }
            }
        }
    }
}
