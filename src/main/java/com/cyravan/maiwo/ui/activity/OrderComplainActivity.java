/*
 * Shows a complaint form for either side of a car trade order and submits it with photo evidence.
 * onCreate reads the order from the intent extras: a buy-order extra sets orderType to 1, and
 * otherwise it is 0. initView then fills the header and the reason labels from the matching bean.
 * Evidence paths from the camera or the photo picker are kept in photoPaths, capped at three, and
 * every change rebuilds the thumbnail row. Submitting checks the reason text and at least one
 * photo, then sends a JSON form plus files to the buyer or seller complaint request, with this
 * activity as the callback.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.NumberUtils;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderComplainActivity extends BasePermissionActivity implements ResultCallback {

  @BindView(R.id.back) ImageView mBack;
  @BindView(R.id.title) TextView mTitle;
  @BindView(R.id.contact_us_image) ImageView mContactUsImage;
  @BindView(R.id.order_id) TextView mOrderId;
  @BindView(R.id.user_image) ImageView mUserImage;
  @BindView(R.id.name) TextView mName;
  @BindView(R.id.phone) TextView mPhone;
  @BindView(R.id.company) TextView mCompany;
  @BindView(R.id.car_name) TextView mCarName;
  @BindView(R.id.car_price) TextView mCarPrice;
  @BindView(R.id.car_outlook) TextView mCarOutlook;
  @BindView(R.id.car_count) TextView mCarCount;
  @BindView(R.id.order_money) TextView mOrderMoney;
  @BindView(R.id.payed_money) TextView mPayedMoney;
  @BindView(R.id.complaint_one) RadioButton mComplaintOne;
  @BindView(R.id.complaint_two) RadioButton mComplaintTwo;
  @BindView(R.id.complaint_other) RadioButton mComplaintOther;
  @BindView(R.id.complaint_group) RadioGroup mComplaintGroup;
  @BindView(R.id.complaint_tip) TextView mComplaintTip;
  @BindView(R.id.textView) TextView mTextView;
  @BindView(R.id.car_guide_price) TextView mCarGuidePrice;
  @BindView(R.id.car_price_trend) ImageView mCarPriceTrend;
  @BindView(R.id.car_price_change) TextView mCarPriceChange;
  @BindView(R.id.complaint_input_message) EditText mComplaintInputMessage;
  @BindView(R.id.select_image_parent) LinearLayout mSelectImageParent;
  @BindView(R.id.select_image_layout) RelativeLayout mSelectImageLayout;
  @BindView(R.id.complain_apply) Button mComplainApply;
  @BindView(R.id.complaint_content) LinearLayout mComplaintContent;
  @BindView(R.id.guide_price_layout) LinearLayout mGuidePriceLayout;
  @BindView(R.id.complain_confirm) TextView mComplainConfirm;
  @BindView(R.id.nestedScrollView) NestedScrollView mNestedScrollView;
  @BindView(R.id.complaint_success_layout) RelativeLayout mComplaintSuccessLayout;

  public static final String COMPLAIN_BUY = "complain_buy"; // 买方
  public static final String COMPLAIN_SELL = "complain_sell"; //卖方
  public static final String COMPLAIN_TYPE = "complain_type";

  /**
   * 卖家信息
   */
  private MyBuyBean buyOrder;
  /**
   * 买家信息
   */
  private MySellBean sellOrder;

  /**
   * 凭证图片地址
   */
  private ArrayList<String> photoPaths = new ArrayList<>();

  /**
   * Request code for the camera capture, matched again in onActivityResult.
   */
  public static final int KEY_FROM_CAMERA = 8001;

  private int orderType = 0; // 0:卖方投诉买方、1:买方投诉卖方

  /**
   * Target file of the latest camera capture; it is set before the camera starts and read when the
   * result returns.
   */
  private File photoFile;

  /**
   * Reports whether the input's content can still scroll vertically. The difference is content
   * height minus visible height: a layout of 500 and a visible area of 300 give 200, and with
   * scrollY 0 the test 0 < 199 is true. Content shorter than the box gives a negative difference,
   * so scrollY 0 returns false.
   */
  private boolean canVerticalScroll(EditText editText) {
    //滚动的距离
    int scrollY = editText.getScrollY();
    //控件内容的总高度
    int scrollRange = editText.getLayout().getHeight();
    //控件实际显示的高度
    int scrollEX = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
    //控件内容总高度与实际显示高度的差值
    int scrollDifference = scrollRange - scrollEX;

    if (scrollDifference == 0) {
      return false;
    }

    return (scrollY > 0) || (scrollY < scrollDifference - 1);
  }

  /**
   * Validation runs before any form is built: first an empty reason, then no photos, and each
   * shows a message and returns. The orderType branch picks which bean supplies orderId and
   * status, and the same branch later picks the request. The progress dialog shown here is closed
   * by onError or onCompleted.
   */
  private void submitComplaint() {
    if (TextUtils.isEmpty(mComplaintInputMessage.getText().toString())) {
      showMsg("请输入投诉原因！");
      return;
    }
    if (photoPaths.size() == 0) {
      showMsg("至少上传一张凭证！");
      return;
    }
    String json;
    if (orderType == 0) {
      json = new BaseForm().addParam("type", getType())
          .addParam("orderId", sellOrder.getId())
          .addParam("status", sellOrder.getStatus())
          .addParam("reason", getReason())
          .toJson();
    } else {
      json = new BaseForm().addParam("type", getType())
          .addParam("status", buyOrder.getStatus())
          .addParam("orderId", buyOrder.getId())
          .addParam("reason", getReason())
          .toJson();
    }
    ProgressDialogHelper.show(getBaseActivity(), "正在提交数据...");
    List<File> files = new ArrayList<>();
    for (int i = 0; i < photoPaths.size(); i++) {
      files.add(new File(photoPaths.get(i)));
    }
    if (orderType == 0) {
      ApiRequests.complainBuyer(json, files, this);
    } else {
      ApiRequests.complainSeller(json, files, this);
    }
  }

  private String getReason() {
    return mComplaintInputMessage.getText().toString();
  }

  /**
   * Maps the checked radio button to the value sent as type: the first option gives 1, the second
   * gives 2, and anything else, including nothing checked, gives 0.
   */
  private int getType() {
    if (mComplaintOne.isChecked()) {
      return 1;
    }
    if (mComplaintTwo.isChecked()) {
      return 2;
    }
    return 0; // 其他
  }

  /**
   * Fills the form from buyOrder and takes the counterpart details from its seller getters. It
   * then sets the reason labels and the title for a complaint against the seller.
   */
  private void fillSellerInfo() {
    mOrderId.setText("订单编号：" + buyOrder.getId());
    ImageLoader.loadUrlWithPlaceholderNoCrop(this, mUserImage,
        ApiUrls.IMAGE_BASE_URL + buyOrder.getSeller_img(), R.drawable.default_round_image);
    mName.setText(buyOrder.getSeller_name());
    mPhone.setText(buyOrder.getSeller_mobile());
    mCompany.setText(buyOrder.getSeller_company());
    mCarName.setText(buyOrder.getCatalogname());
    // Prices and trade amounts are shown to two decimals with the 万 suffix, while the deposit is
    // formatted as a whole number with 元.
    mCarPrice.setText(NumberUtils.formatTwoDecimals(buyOrder.getWant_price()) + "万");
    mCarOutlook.setText(buyOrder.getOut_look());
    mCarCount.setText("共" + buyOrder.getCar_num() + "台车");
    mOrderMoney.setText(NumberUtils.formatTwoDecimals(buyOrder.getTrade_money()) + "万");
    mPayedMoney.setText("(含定金" + NumberUtils.formatWholeNumber(buyOrder.getBuyer_deposit_money()) + "元)");
    if (buyOrder.getGuide_price() > 0) {
      mCarGuidePrice.setText("指导价：" + NumberUtils.formatTwoDecimals(buyOrder.getGuide_price()) + "万/");
      // money is the guide price minus the wanted price. A guide of 20.00 and a want of 18.50 give
      // 1.50, shown unsigned with the down icon; a want at or above the guide gives zero or less
      // and the up icon.
      double money = (buyOrder.getGuide_price() - buyOrder.getWant_price());
      mCarPriceTrend.setImageResource(money > 0 ? R.drawable.car_price_down : R.drawable.car_price_up);
      mCarPriceChange.setText(NumberUtils.formatTwoDecimals(Math.abs(money)) + "万");
    } else {
      // Without a positive guide price, the whole guide-price row is hidden rather than showing
      // zero.
      mGuidePriceLayout.setVisibility(View.GONE);
    }
    mComplaintOne.setText("卖方无法在约定时间交车");
    mComplaintTwo.setText("车辆质量有问题或者手续不全");
    mComplaintTip.setText(getString(R.string.order_complain_msg, "卖方"));
    mTitle.setText("投诉卖方");
  }

  /**
   * Mirrors fillSellerInfo but is driven by sellOrder and its buyer getters, with labels for a
   * complaint against the buyer.
   */
  private void fillBuyerInfo() {
    mOrderId.setText("订单编号：" + sellOrder.getId());
    ImageLoader.loadUrlWithPlaceholderNoCrop(this, mUserImage,
        ApiUrls.IMAGE_BASE_URL + sellOrder.getBuyer_img(), R.drawable.default_round_image);
    mName.setText(sellOrder.getBuyer_name());
    mPhone.setText(sellOrder.getBuyer_mobile());
    mCompany.setText(sellOrder.getBuyer_company());
    mCarName.setText(sellOrder.getCatalogname());
    mCarPrice.setText(NumberUtils.formatTwoDecimals(sellOrder.getWant_price()) + "万");
    mCarOutlook.setText(sellOrder.getOut_look());
    mCarCount.setText("共" + sellOrder.getCar_num() + "台车");
    mOrderMoney.setText(NumberUtils.formatTwoDecimals(sellOrder.getTrade_money()) + "万");
    mPayedMoney.setText("(含定金" + NumberUtils.formatWholeNumber(sellOrder.getBuyer_deposit_money()) + "元)");
    if (sellOrder.getGuide_price() > 0) { // 满足条件指导价有数据
      mCarGuidePrice.setText("指导价：" + NumberUtils.formatTwoDecimals(sellOrder.getGuide_price()) + "万/");
      double money = (sellOrder.getGuide_price() - sellOrder.getWant_price());
      mCarPriceTrend.setImageResource(money > 0 ? R.drawable.car_price_down : R.drawable.car_price_up);
      mCarPriceChange.setText(NumberUtils.formatTwoDecimals(Math.abs(money)) + "万");
    } else {
      mGuidePriceLayout.setVisibility(View.GONE);
    }
    mTitle.setText("投诉买方");
    mComplaintOne.setText("买方没有在约定时间支付尾款或提车");
    mComplaintTwo.setText("买方无理由要求退车");
    mComplaintTip.setText(getString(R.string.order_complain_msg, "买方"));
  }

  private void initView() {
    mContactUsImage.setVisibility(View.VISIBLE);
    if (orderType == 0) {
      fillBuyerInfo();
    } else {
      fillSellerInfo();
    }

    // Inside the NestedScrollView, a touch on a scrollable input asks the parent not to intercept,
    // so the text scrolls instead of the page; ACTION_UP releases that request. Returning false
    // leaves the EditText's own touch handling in place.
    mComplaintInputMessage.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (v == mComplaintInputMessage && canVerticalScroll(mComplaintInputMessage)) {
          v.getParent().requestDisallowInterceptTouchEvent(true);
          if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
          }
        }
        return false;
      }
    });
  }

  @Override
  public void onStart(int requestId, boolean fromCache) {

  }

  /**
   * Prints the trace, closes the progress dialog and shows a generic failure message; the form
   * stays visible so it can be sent again.
   */
  @Override public void onError(Throwable t, int requestId, boolean fromCache) {
    t.printStackTrace();
    ProgressDialogHelper.dismiss();
    showMsg("提交失败，请稍后重试！");
  }

  /**
   * When the response code equals the compared string, the form is hidden and the success layout
   * is shown; any other code shows the server's message. The progress dialog is left for
   * onCompleted to close.
   */
  @Override public void onNext(Object o, int requestId, boolean fromCache) {
    NetworkBean bean = AppUtils.parseNetworkBean(o);
    if ("0000".equals(bean.getCode())) {
      mNestedScrollView.setVisibility(View.GONE);
      mComplaintSuccessLayout.setVisibility(View.VISIBLE);
    } else {
      showMsg(bean.getMsg());
    }
  }

  @Override public void onCompleted(int requestId, boolean fromCache) {
    ProgressDialogHelper.dismiss();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_order_complain;
  }

  /**
   * The extras decide the mode before initView runs, because initView picks its fill method from
   * orderType.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    buyOrder = (MyBuyBean) intent.getSerializableExtra(COMPLAIN_BUY);
    sellOrder = (MySellBean) intent.getSerializableExtra(COMPLAIN_SELL);
    if (buyOrder == null) {
      orderType = 0;
    } else {
      orderType = 1;
    }
    initView();
  }

  /**
   * Creates a file and passes its URI as EXTRA_OUTPUT, so the camera writes the image there and
   * onActivityResult later reads the path from photoFile. From Android 7.0 a file URI handed to
   * another app is rejected, so a FileProvider content URI with a read grant is used instead.
   */
  @Override public void getCameraPermissionSuccess() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // 判断是否有相机
    if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
      photoFile = FileUtils2.createFile("mTmpFile");
      //兼容7.0
      Uri uri = Uri.fromFile(photoFile);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(OrderComplainActivity.this,
            getPackageName() + ".fileProvider", photoFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      startActivityForResult(intent, KEY_FROM_CAMERA);
    } else {
      Toast.makeText(getBaseActivity(), "请检查相机相关设备", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Picker results carry the chosen paths in a string list extra; only non-null data is read.
      case 10607://图片
        if (data != null) {
          ArrayList<String> mSelectPath = data.getStringArrayListExtra("extra_string_array_list"); // 返回已选择的图片数据
          setPhotoData(mSelectPath);
        }
        break;
      case KEY_FROM_CAMERA: //拍照
        // A camera result counts only with RESULT_OK and a file created earlier. Its single path
        // is wrapped in a list so that both sources go through setPhotoData.
        if (resultCode == RESULT_OK && photoFile != null) {
          ArrayList<String> temp = new ArrayList<>();
          temp.add(photoFile.getAbsolutePath());
          setPhotoData(temp);
        }
        break;
      default:
        break;
    }

  }

  /**
   * Dispatches clicks by view id: back and the success confirm button close the screen, the
   * contact image opens a call dialog, apply submits, and the add-photo layout opens the source
   * chooser.
   */
  @OnClick({ R.id.back, R.id.contact_us_image, R.id.complain_apply, R.id.select_image_layout,
      R.id.complain_confirm }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.contact_us_image:
        DialogUtils.showAlertDialogWithIconId(getBaseActivity(),
            "呼叫", "取消",
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // Only the positive button dials; the dialog is dismissed for either button.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  AppUtils.dialPhone(OrderComplainActivity.this.getBaseActivity(), "0000-0000000");
                }
                dialog.dismiss();
              }
            }, R.layout.dialog_home_contact_us);
        break;
      case R.id.complain_apply:
        submitComplaint();
        break;
      case R.id.complain_confirm:
        finish();
        break;
      case R.id.select_image_layout:
        setPickPhoto();
        break;
    }
  }

  // 根据已选凭证重新生成缩略图
  public void setImgPhotoView() {
    // Removes every child except the last, which drops only the old thumbnails. New thumbnails are
    // inserted from index 0 upward, so they stay in front of that last child.
    mSelectImageParent.removeViews(0, mSelectImageParent.getChildCount() - 1);
    // At three photos the add-photo button is hidden; below three it is shown again.
    if (photoPaths.size() >= 3) {
      mSelectImageLayout.setVisibility(View.GONE);
    } else {
      mSelectImageLayout.setVisibility(View.VISIBLE);
    }
    for (int i = 0; i < photoPaths.size(); i++) {
      ImageView imageView = new ImageView(getBaseActivity());
      // Each thumbnail is 122dp square with a 20-pixel right margin, and its image is loaded
      // scaled to that same pixel size.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          DisplayUtils.dpToPx(getBaseActivity(), 122.0F),
          DisplayUtils.dpToPx(getBaseActivity(), 122.0F));
      layoutParams.setMargins(0, 0, 20, 0);
      imageView.setLayoutParams(layoutParams);
      // 图片尺寸压缩（122dp ~ 122dp）
      ActivityHelper.loadCompressedImage(photoPaths.get(i), DisplayUtils.dpToPx(getBaseActivity(), 122.0F),
          DisplayUtils.dpToPx(getBaseActivity(), 122.0F), imageView, getBaseActivity());
      mSelectImageParent.addView(imageView, i);
    }
  }

  /**
   * Appends when the total stays within three; otherwise the list is replaced by the new paths.
   * Holding 1 and adding 2 gives 3 photos, while holding 2 and adding 2 would give 4, so only the
   * new 2 remain. The row is rebuilt either way.
   */
  public void setPhotoData(ArrayList<String> mPaths) {
    if (photoPaths.size() + mPaths.size() <= 3) {
      photoPaths.addAll(mPaths);
    } else {
      photoPaths = mPaths;
    }
    setImgPhotoView();
  }

  /**
   * Opens an action sheet with two choices: position 0 requests camera permission, and position 1
   * opens the photo picker with 3 as its argument. The sheet closes after either tap.
   */
  public void setPickPhoto() {
    final String[] stringItems = { "拍照", "从相册选择" };
    final ActionSheetDialog dialog =
        new ActionSheetDialog(getBaseActivity(), stringItems, null);
    dialog.isTitleShow(false).show();
    dialog.itemTextColor(Color.parseColor("#fc612c"));
    dialog.lvBgColor(Color.WHITE);
    dialog.cancelTextColor(Color.parseColor("#fc612c"));

    dialog.setOnOperItemClickL(new OnOperItemClickL() {
      @Override public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) { //拍照
          getCameraPermission(true);
        }
        if (position == 1) {//相册
          ActivityNavigator.openPhotoPicker(OrderComplainActivity.this, 3);
        }
        dialog.dismiss();
      }
    });
  }

  /**
   * Bound to the single id in the annotation; its body is empty, so clicks there do nothing.
   */
  @OnClick(2131297893)
  public void onViewClicked() {}
}
