/*
 * Runs the deposit payment screen for a group-buy car order. It reads the order summary from the
 * launching intent and lets the user pick Alipay or WeChat, add two optional 4S-store service
 * fees, and attach front and back ID-card photos. Photos from the camera or the gallery are
 * compressed and copied into new files, which groupBuyPrePay uploads with the order form to get a
 * prepay payload for the inherited startPay. paySuccess then asks the server to confirm the order
 * using the orderId saved from the prepay reply. noCarPayFee and outTimePayFee feed both the
 * on-screen totals and the prepay form.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.GroupBuyAliPrePayInfo;
import com.cyravan.maiwo.bean.GroupBuyPayInfo;
import com.cyravan.maiwo.bean.GroupBuyWeiXinPrePayInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePayActivity;
import com.cyravan.maiwo.ui.dialog.GroupBuyPayTipDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.PriceFormatter;
import com.cyravan.maiwo.util.compress.CompressCallback;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 团购定金支付
 */
public class GroupBuyCarPayActivity extends BasePayActivity {

    /**
     * The front and back types double as camera request codes (0 and 1), while gallery picks use
     * the separate codes 2, 3 and 5, so onActivityResult can tell both the source and the side
     * apart.
     */
    private static final int FRONT_PHOTO_TYPE = 0;
    private static final int REQUEST_FRONT_PHOTO = 2;
    private static final int REQUEST_BACK_PHOTO = 3;
    private static final int BACK_PHOTO_TYPE = 1;
    private static final int OTHER_PHOTO_TYPE = 4;
    private static final int REQUEST_OTHER_PHOTO = 5;

    public static final String GROUP_BUY_PAY_INFO = "groupBuyPayInfo";
    public static final String GROUP_BUY_PAY_TYPE = "groupBuyPayType";

    @BindView(R.id.ll4SService)
    LinearLayout mLl4SService;
    @BindView(R.id.tvPricePromiseSelect)
    TextView mTvPricePromiseSelect;
    @BindView(R.id.rlPricePromise)
    RelativeLayout mRlPricePromise;
    @BindView(R.id.tvReceiveTimePromiseSelect)
    TextView mTvReceiveTimePromiseSelect;
    @BindView(R.id.rlReceiveTimePromise)
    RelativeLayout mRlReceiveTimePromise;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_catalogname)
    TextView mTvCatalogname;
    @BindView(R.id.tv_out_in_look)
    TextView mTvOutInLook;
    @BindView(R.id.weChatMessage)
    TextView mWeChatMessage;
    @BindView(R.id.aliPayMessage)
    TextView mAliPayMessage;
    @BindView(R.id.tv_mCarCount)
    TextView mTvMCarCount;
    @BindView(R.id.tv_mPayMoney)
    TextView mTvMPayMoney;
    @BindView(R.id.tv_guide_price)
    TextView mTvGuidePrice;
    @BindView(R.id.tv_want_price)
    TextView mTvWantPrice;
    @BindView(R.id.tv_mTotalMoney)
    TextView mTvMTotalMoney;
    @BindView(R.id.tv_mTotalMoney_title)
    TextView mTvMTotalMoneyTitle;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;
    @BindView(R.id.card_camera_reverse)
    ImageView mCardCameraReverse;
    @BindView(R.id.card_camera_reverse_layout)
    RelativeLayout mCardCameraReverseLayout;
    @BindView(R.id.pay_wechat)
    RelativeLayout mPayWechat;
    @BindView(R.id.pay_alipay)
    RelativeLayout mPayAlipay;
    @BindView(R.id.tv_pay_ok)
    TextView mTvPayOk;
    @BindView(R.id.base_pay_ok)
    LinearLayout mBasePayOk;
    @BindView(R.id.tvPricePromise)
    TextView mTvPricePromise;
    @BindView(R.id.tvReceiveTimePromise)
    TextView mTvReceiveTimePromise;
    @BindView(R.id.llUploadImage)
    LinearLayout mLlUploadImage;
    @BindView(R.id.tvUploadImageText)
    TextView mTvUploadImageText;
    @BindView(R.id.mNestedScrollView)
    NestedScrollView mMNestedScrollView;
    @BindView(R.id.tv_wechat_select)
    TextView mTvWechatSelect;
    @BindView(R.id.tv_alipay_select)
    TextView mTvAlipaySelect;
    private GroupBuyPayTipDialog payTipDialog;
    /**
     * Order summary passed by the caller under GROUP_BUY_PAY_INFO; initView dereferences it
     * immediately, so it must be present in the intent.
     */
    private GroupBuyPayInfo payInfo2;
    private long payType2;
    /**
     * Zero until its row is selected; it is added to the shown totals and, for 4S offers, sent in
     * the prepay form.
     */
    private int noCarPayFee;//不购车付费
    private int outTimePayFee;//错过最晚到店时间付费

    /**
     * Compressed copies of the chosen ID-card photos; each stays null until a photo is processed,
     * and only files that exist are uploaded.
     */
    private File cardFrontFile, cardBackFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen photo on RESULT_OK.
     */
    private File cameraFile;
    private ArrayList<File> photoFiles = new ArrayList<>();

    /**
     * Order id from a successful prepay reply, later sent to checkGroupBuyPayResult; it stays 0
     * until then.
     */
    private long orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, which needs payInfo2 for every label.
        payInfo2 = (GroupBuyPayInfo) getIntent().getSerializableExtra(GROUP_BUY_PAY_INFO);
        payType2 = getIntent().getIntExtra(GROUP_BUY_PAY_TYPE, 0);
        mTitle.setText("支付");
        initView();
         // Simulates a tap on the Alipay row, so the default payment choice goes through the same
         // click handling as a user tap.
         mPayAlipay.callOnClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_car_pay;
    }

    /**
     * 加载布局参数
     */
    private void initView() {
        payTipDialog = new GroupBuyPayTipDialog(this, "http://app.example/img_rule@2x.png");
        mTvCatalogname.setText(payInfo2.getCatalogName());
        mTvOutInLook.setText(payInfo2.getColor());
        mTvGuidePrice.setText(PriceFormatter.formatPrice(payInfo2.getGuidePrice(), true));
        mTvWantPrice.setText(payInfo2.getWantPrice() + "万");
        mTvMCarCount.setText(payInfo2.getCount() + "");
        // Both fees are still 0 here, so this equals deposit × count; for example, 500 × 2 shows
        // "1000".
        mTvMPayMoney.setText("" + (payInfo2.getDepositMoney() * payInfo2.getCount() + noCarPayFee + outTimePayFee));
        mTvMTotalMoney.setText(NumberUtils.formatTwoDecimals(payInfo2.getCount() * payInfo2.getWantPrice()) + "万");
        mTvPayOk.setText("支付定金￥" + payInfo2.getDepositMoney() * payInfo2.getCount() + "元");
        // With no ID-card description the whole upload section is hidden; otherwise literal
        // backslash-n sequences in the server text become real line breaks.
        if (TextUtils.isEmpty(payInfo2.getPayDesc().getOwnerIdCardDesc())) {
            mLlUploadImage.setVisibility(View.GONE);
        } else {
            String tipContent = payInfo2.getPayDesc().getOwnerIdCardDesc().replace("\\n","\n");
            mTvUploadImageText.setText(tipContent);
        }

        // The fee rows and their descriptions are shown only when is_4s is 1.
        if (payInfo2.getIs_4s() == 1) {//是否显示4s店服务
            mLl4SService.setVisibility(View.VISIBLE);
            mTvPricePromise.setText(payInfo2.getPayDesc().getNoCarPayDesc());
            mTvReceiveTimePromise.setText(payInfo2.getPayDesc().getOutTimePayDesc());
        } else {
            mLl4SService.setVisibility(View.GONE);
        }

    }

    /**
     * 更新支付金额
     */
    private void updatePayAmount(){
        // Recomputes the total from scratch rather than adding differences, so toggling a fee
        // twice restores the original amount; for example, deposit 500, count 2, noCarPayFee 300
        // and outTimePayFee 0 give 1300.
        mTvPayOk.setText("支付定金￥"+(payInfo2.getDepositMoney() * payInfo2.getCount() + noCarPayFee + outTimePayFee)+"元");
        mTvMPayMoney.setText("" + (payInfo2.getDepositMoney() * payInfo2.getCount() + noCarPayFee + outTimePayFee));
    }

    /**
     * The switch below picks the action by R.id; a bound id without a matching case does nothing.
     */
    @OnClick({2131296741, 2131296743, 2131296344, 2131298805, 2131297879, 2131299104, 2131297884, 2131299001,
            2131298125, 2131298124})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pay_ok:
                // This branch only shows the tip dialog; nothing in this method calls
                // groupBuyPrePay directly.
                payTipDialog.show();
                break;
            case R.id.pay_wechat:
                mPayAlipay.setSelected(false);
                mPayWechat.setSelected(true);
                // payType is inherited; 2 is WeChat and 1 is Alipay, matching the payType == 1
                // test in groupBuyPrePay's reply handling.
                payType = 2;
                break;
            case R.id.pay_alipay:
                payType = 1;
                mPayAlipay.setSelected(true);
                mPayWechat.setSelected(false);
                break;
            case R.id.card_camera_layout:
                setPickPhoto(mCardCameraLayout, FRONT_PHOTO_TYPE);
                break;
            case R.id.card_camera_reverse_layout:
                setPickPhoto(mCardCameraReverseLayout, BACK_PHOTO_TYPE);
                break;
            case R.id.rlPricePromise:
                // The fee is decided from the state before the toggle. A selected row is being
                // turned off, so its fee becomes 0, while an unselected row takes getNoCarPay. The
                // selection flips only after the total is updated.
                if (mTvPricePromiseSelect.isSelected()) { //不购车服务费
                    noCarPayFee = 0;
                }else {
                    noCarPayFee = payInfo2.getNoCarPay();
                }
                updatePayAmount();
                mTvPricePromiseSelect.setSelected(!mTvPricePromiseSelect.isSelected());
                break;
            case R.id.rlReceiveTimePromise:
                // Uses the same toggle order as the price-promise row, here for the late-arrival
                // fee.
                if (mTvReceiveTimePromiseSelect.isSelected()) { //错过最晚到店时间服务费
                    outTimePayFee = 0;
                }else {
                    outTimePayFee = payInfo2.getOutTimePay();
                }
                updatePayAmount();
                mTvReceiveTimePromiseSelect.setSelected(!mTvReceiveTimePromiseSelect.isSelected());
                break;
            default:
                break;
        }
    }

    //选择图片
    public void setPickPhoto(View vi, int type) {
        // Option 0 is the camera and option 1 the gallery; OTHER_PHOTO_TYPE offers only the
        // camera.
        String[] item = {"拍照", "从相册选择"};
        if (type == OTHER_PHOTO_TYPE) item = new String[]{"拍照"};
        final int mType = type;
        final ActionSheetDialog dialog = new ActionSheetDialog(this, item, null);
        dialog.isTitleShow(false).show();
        // -1 is the int value of opaque white (0xFFFFFFFF).
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can handle the capture intent, only a toast is shown.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        if (mType == FRONT_PHOTO_TYPE) {
                            // The target file is stored in cameraFile because onActivityResult
                            // reads the photo from there, not from the returned intent.
                            cameraFile = FileUtils2.createFile("idCard_front_camera");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        } else if (mType == BACK_PHOTO_TYPE) {
                            cameraFile = FileUtils2.createFile("idCard_back_camera");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        }
                        // The photo type is passed as the request code, so a front capture comes
                        // back as 0 and a back capture as 1.
                        startActivityForResult(intent, mType);
                    } else {
                        Toast.makeText(GroupBuyCarPayActivity.this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
                    }
                }

                if (position == 1) {
                    if (mType == FRONT_PHOTO_TYPE) {
                        // The result comes back under REQUEST_FRONT_PHOTO; the branches below use
                        // the back and other codes.
                        ActivityNavigator.openPhotoPickerForResult(GroupBuyCarPayActivity.this,
                                1, REQUEST_FRONT_PHOTO);
                    } else if (mType == BACK_PHOTO_TYPE) {
                        ActivityNavigator.openPhotoPickerForResult(
                                GroupBuyCarPayActivity.this, 1, REQUEST_BACK_PHOTO);
                    } else {
                        ActivityNavigator.openPhotoPickerForResult(
                                GroupBuyCarPayActivity.this, 1, REQUEST_OTHER_PHOTO);
                    }
                }

                // The sheet closes after any choice, including a camera tap with no camera app.
                dialog.dismiss();
            }
        });
    }

    /**
     * 图片压缩和本地存储
     */
    private void savePhoto(int type, File photo) {
        // A null photo, such as a camera result with no pending file, is ignored.
        if (photo == null) return;
        final int mType = type;
        ImageCompressor.compress(photo, new CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg("图片处理失败");
            }

            @Override
            public void onSuccess(File file) {
                // The compressed output is copied into a new idCard_front file that replaces
                // cardFrontFile; the file is then previewed and its tip hidden. The back side
                // follows the same steps.
                if (mType == FRONT_PHOTO_TYPE) {
                    cardFrontFile = FileUtils2.createFile("idCard_front");
                    FileUtils2.copyFile(file.getAbsolutePath(), cardFrontFile.getAbsolutePath());
                    showPhoto(cardFrontFile, mCardCamera);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else if (mType == BACK_PHOTO_TYPE) {
                    cardBackFile = FileUtils2.createFile("idCard_back");
                    FileUtils2.copyFile(file.getAbsolutePath(), cardBackFile.getAbsolutePath());
                    showPhoto(cardBackFile, mCardCameraReverse);
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据文件显示图片
     */
    private void showPhoto(File file, ImageView view) {
        if (file == null) return;
        // Loads the image resized to 122 dp square, converted to pixels for the current screen.
        Glide.with(GroupBuyCarPayActivity.this).load(file).override(AppUtils.dpToPx(GroupBuyCarPayActivity.this
                , 122.0F), AppUtils.dpToPx(this, 122.0F)).into(view);
    }

    /**
     * 团购支付信息获取,包含微信以及阿里支付
     */
    public void groupBuyPrePay() {
        // money is the plain deposit total (deposit × count), with the two fees sent separately
        // and forced to 0 for non-4S offers; type is "create" only when isCreate is true.
        String data = new BaseForm().addParam("groupBuyId", payInfo2.getGroupId())
                .addParam("payType", payType).addParam("money", payInfo2.getDepositMoney() * payInfo2.getCount())
                .addParam("carNum", payInfo2.getCount()).addParam("color", payInfo2.getColor())
                .addParam("creator_id", payInfo2.getCreator_id())
                .addParam("car_source_id", payInfo2.getCar_source_id())
                .addParam("type", payInfo2.isCreate() ? "create" : "")
                .addParam("noCarPay", payInfo2.getIs_4s()==1 ? noCarPayFee : 0)
                .addParam("outTimePay", payInfo2.getIs_4s()==1 ? outTimePayFee : 0)
                .toJson();
        // The list is rebuilt on every call so that a retry does not attach the same photos twice,
        // and only files still on disk are added.
        photoFiles.clear();
        if (cardFrontFile != null && cardFrontFile.exists()) {
            photoFiles.add(cardFrontFile);
        }
        if (cardBackFile != null && cardBackFile.exists()) {
            photoFiles.add(cardBackFile);
        }
        ProgressDialogHelper.show(this, "获取预支付信息...");
        ApiRequests.uploadGroupBuyPrePay(data, photoFiles, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络！");
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBeans = AppUtils.parseNetworkBean(result);
                // Code 0000 marks success; any other code shows the server message instead.
                if ("0000".equals(networkBeans.getCode())) {
                    if (payType == 1) {
                        GroupBuyAliPrePayInfo info = JsonUtils.fromJson(networkBeans.getData(), GroupBuyAliPrePayInfo.class);
                        orderId = info.getOrderId();
                        payInfo = info.getPrepay();
                    } else {
                        GroupBuyWeiXinPrePayInfo info = JsonUtils.fromJson(networkBeans.getData(), GroupBuyWeiXinPrePayInfo.class);
                        orderId = info.getOrderId();
                        // The WeChat prepay object is serialized to JSON before it is stored in
                        // payInfo.
                        payInfo = JsonUtils.toJson(info.getPrepay());
                    }
                    // startPay comes from BasePayActivity; paySuccess and payFail below override
                    // its result hooks.
                    startPay();
                } else {
                    showMsg(networkBeans.getMsg());
                }
            }
        });
    }

    @Override
    public void paySuccess() {

           // The reported success is checked with the server by orderId before the success screen
           // opens.
           registerWxReceiver();


    }

    /**
     * Despite its name, this method registers nothing: it posts orderId to checkGroupBuyPayResult
     * and, on code 0000, opens the common state screen with 9 and closes this activity.
     */
    private void registerWxReceiver() {
        //支付检查,通知订单
        String data = new BaseForm()
                .addParam("orderId", orderId)
                .toJson();
        ProgressDialogHelper.show(this, "检查支付结果...");
        ApiRequests.checkGroupBuyPayResult(data, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                ProgressDialogHelper.dismiss();
                showMsg("网络错误，请检查网络！");
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                // The server message is shown whether the check succeeds or fails.
                showMsg(networkBean.getMsg());
                if ("0000".equals(networkBean.getCode())) {
                    ActivityNavigator.openStateCommon(GroupBuyCarPayActivity.this, 9, true);
                    finish();
                }
            }
        });
    }

    @Override
    public void payFail() {//打开支付失败信息状态界面
        // Unlike the success path, this does not finish the activity, so the pay screen stays in
        // the back stack.
        ActivityNavigator.openStateCommon(this, 3, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored, so any earlier photo stays in place.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_FRONT_PHOTO) {//从相册选择图片
            // The picker returns its paths in this list; only the first one is used.
            ArrayList<String> photoPaths = data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(FRONT_PHOTO_TYPE, new File(photoPaths.get(0)));
        }
        if (requestCode == REQUEST_BACK_PHOTO) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(BACK_PHOTO_TYPE, new File(photoPaths.get(0)));
        }
        if (requestCode == REQUEST_OTHER_PHOTO) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(OTHER_PHOTO_TYPE, new File(photoPaths.get(0)));
        }
        // Camera requests use the photo type as their code, and the captured image is read from
        // cameraFile.
        if (requestCode == 0) {//拍照
            savePhoto(FRONT_PHOTO_TYPE, cameraFile);
        }
        if (requestCode == 1) {//拍照
            savePhoto(BACK_PHOTO_TYPE, cameraFile);
        }

    }
}
