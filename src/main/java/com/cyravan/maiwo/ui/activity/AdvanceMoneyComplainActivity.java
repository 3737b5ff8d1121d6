/*
 * Shows a seller complaint form for an order passed in the launching Intent, collects a typed
 * reason and up to three photo proofs, and uploads them as one request. initView reads the
 * AdvanceMoneyMainBean extra, and bindData fills the header views from it. Photos come from the
 * camera (through getCameraPermissionSuccess and tmpFile) or from a picker, and both paths end in
 * onActivityResult, which feeds setPhotoData and then setImgPhotoView. submitComplaint validates
 * the input, shows a progress dialog and sends the form with the files, passing this activity as
 * the ResultCallback. onNext swaps the form for the success layout, while onCompleted and onError
 * close the dialog.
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
import com.cyravan.maiwo.bean.AdvanceMoneyMainBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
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

public class AdvanceMoneyComplainActivity extends BasePermissionActivity implements ResultCallback {

    /**
     * Intent extra key under which the caller must put the serializable AdvanceMoneyMainBean;
     * initView casts it without a null check, so launching without it fails inside bindData.
     */
    public static final String COMPLAIN_SELLER = "complain_seller";
    /**
     * Request code for the camera capture, matched in onActivityResult to tell camera results
     * apart from picker results.
     */
    public static final int KEY_FROM_CAMERA = 0x1F41;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.contact_us_image)
    ImageView mContactUsImage;
    @BindView(R.id.order_id)
    TextView mOrderId;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.car_name)
    TextView mCarName;
    @BindView(R.id.car_price)
    TextView mCarPrice;
    @BindView(R.id.car_outlook)
    TextView mCarOutlook;
    @BindView(R.id.car_guide_price)
    TextView mCarGuidePrice;
    @BindView(R.id.car_price_trend)
    ImageView mCarPriceTrend;
    @BindView(R.id.car_price_change)
    TextView mCarPriceChange;
    @BindView(R.id.guide_price_layout)
    LinearLayout mGuidePriceLayout;
    @BindView(R.id.payed_money)
    TextView mPayedMoney;
    @BindView(R.id.order_money)
    TextView mOrderMoney;
    @BindView(R.id.car_count)
    TextView mCarCount;
    @BindView(R.id.complaint_one)
    RadioButton mComplaintOne;
    @BindView(R.id.complaint_two)
    RadioButton mComplaintTwo;
    @BindView(R.id.complaint_other)
    RadioButton mComplaintOther;
    @BindView(R.id.complaint_group)
    RadioGroup mComplaintGroup;
    @BindView(R.id.complaint_input_message)
    EditText mComplaintInputMessage;
    @BindView(R.id.complaint_content)
    LinearLayout mComplaintContent;
    @BindView(R.id.select_image_layout)
    RelativeLayout mSelectImageLayout;
    @BindView(R.id.select_image_parent)
    LinearLayout mSelectImageParent;
    @BindView(R.id.complain_apply)
    Button mComplainApply;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.complaint_tip)
    TextView mComplaintTip;
    @BindView(R.id.complain_confirm)
    TextView mComplainConfirm;
    @BindView(R.id.complaint_success_layout)
    RelativeLayout mComplaintSuccessLayout;
    @BindView(R.id.phone)
    TextView mPhone;
    /**
     * Absolute paths of the chosen proof images, in display order; setPhotoData keeps the count at
     * three or fewer when appending, and submitComplaint turns each entry into a File for upload.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Order data read once from the Intent; both bindData and submitComplaint dereference it.
     */
    private AdvanceMoneyMainBean advanceMoneyBean;
    /**
     * Capture target created before the camera is launched and read back in onActivityResult, so
     * it must survive between the two calls.
     */
    private File tmpFile;

    /**
     * Tells whether the text can still scroll vertically in either direction. Example: a content
     * height of 500 and a visible height of 300 give a difference of 200; at scrollY 0 the check 0
     * < 199 is true, so the text can still scroll down.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly fills the box, so there is nothing to scroll. When content is shorter
        // the difference is negative, and both checks below then fail as well.
        if (scrollDifference == 0) {
            return false;
        }
        // True when the text is not at the top, or is not yet within one pixel of the bottom.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_complain;
    }

    /**
     * Checks the reason text first and then the photo count, showing a message and stopping at the
     * first failure, before any request is sent.
     */
    private void submitComplaint() {
        if (TextUtils.isEmpty(mComplaintInputMessage.getText().toString())) {
            BaseActivity.showMsg("请输入投诉原因！");
            return;
        }
        if (photoPaths.size() == 0) {
            BaseActivity.showMsg("至少上传一张凭证！");
            return;
        }

        // type comes from the checked radio button, status and orderId come from the Intent bean,
        // and reason is the raw text.
        String json = new BaseForm()
                .addParam("type", getType())
                .addParam("status", advanceMoneyBean.status)
                .addParam("orderId", advanceMoneyBean.orderId)
                .addParam("reason", getReason()).toJson();
        // Shown before sending; onCompleted or onError dismisses it.
        ProgressDialogHelper.show(getBaseActivity(), "正在提交数据...");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            files.add(new File(photoPaths.get(i)));
        }
        // The result arrives through this activity's ResultCallback methods.
        ApiRequests.complainSeller(json, files, this);
    }

    private String getReason() {
        return mComplaintInputMessage.getText().toString();
    }

    /**
     * Maps the radio choice to a code: 1 for the first reason, 2 for the second, and 0 for the
     * other option or when neither of those is checked.
     */
    private int getType() {
        if (mComplaintOne.isChecked()) {
            return 1;
        }
        if (mComplaintTwo.isChecked()) {
            return 2;
        }
        return 0;
    }

    /**
     * Fills the order header from carMsg and sets the seller-specific labels; it needs
     * advanceMoneyBean to be non-null.
     */
    private void bindData() {
        mOrderId.setText("订单编号：" + advanceMoneyBean.orderId);
        ImageLoader.loadUrlWithPlaceholderNoCrop(this, mUserImage, ApiUrls.BASE_URL + advanceMoneyBean.carMsg.headImg, R.drawable.default_round_image);
        mName.setText(advanceMoneyBean.carMsg.sellerName);
        mPhone.setText(advanceMoneyBean.carMsg.sellerPhone);
        mCompany.setText(advanceMoneyBean.carMsg.companyName);
        mCarName.setText(advanceMoneyBean.carMsg.catalogName);
        mCarPrice.setText(NumberUtils.formatTwoDecimals(advanceMoneyBean.carMsg.carPrice) + "万");
        mCarOutlook.setText(advanceMoneyBean.carMsg.outLook);
        mCarCount.setText("共" + advanceMoneyBean.carMsg.carNum + "台车");
        mOrderMoney.setText(NumberUtils.formatTwoDecimals(advanceMoneyBean.carMsg.tradeMoney) + "万");
        mPayedMoney.setText("(含定金" + NumberUtils.formatWholeNumber(advanceMoneyBean.carMsg.buyerDepositMoney) + "元)");
        // guidePrice is parsed as a number, so a non-numeric value throws here; a zero or negative
        // value hides the guide-price row.
        if (Double.parseDouble(advanceMoneyBean.carMsg.guidePrice) > 0) {
            mCarGuidePrice.setText("指导价：" + NumberUtils.formatTwoDecimals(advanceMoneyBean.carMsg.guidePrice) + "万/");
            float gp = Float.parseFloat(advanceMoneyBean.carMsg.guidePrice);
            // Sale price minus guide price; only its sign picks the icon, and its absolute value
            // is shown. Example: a price of 20.5 and a guide of 22 give -1.5, which selects
            // img_down and shows 1.5 as formatted by NumberUtils.
            float bp = Float.parseFloat(advanceMoneyBean.carMsg.carPrice) - gp;
            mCarPriceTrend.setImageResource(bp > 0 ? R.drawable.img_drop : R.drawable.img_down);
            mCarPriceChange.setText(NumberUtils.formatTwoDecimals(Math.abs(bp)) + "万");
        } else {
            mGuidePriceLayout.setVisibility(View.GONE);
        }
        mComplaintOne.setText("卖方无法在约定时间交车");
        mComplaintTwo.setText("车辆质量有问题或者手续不全");
        mComplaintTip.setText(getString(R.string.order_complain_msg, "卖方"));
        mTitle.setText("投诉卖方");
    }

    /**
     * Lets the reason box scroll its own text while it sits inside the NestedScrollView.
     */
    private void setTouchListener() {
        mComplaintInputMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view == mComplaintInputMessage && canVerticalScroll(mComplaintInputMessage)) {
                    //这句话的作用 告诉父View 我的事件我自己会处理的
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Releasing on finger lift hands later gestures back to the outer scroll view;
                    // the request travels up through every ancestor, not only the direct parent.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

                // Returning false keeps the EditText's own touch handling, such as focus and
                // cursor placement.
                return false;

            }
        });
    }

    /**
     * Must run after the views are bound, since bindData writes to them.
     */
    private void initView() {
        // 获取交易中的卖家信息
        advanceMoneyBean = (AdvanceMoneyMainBean) getIntent().getSerializableExtra(COMPLAIN_SELLER);
        mContactUsImage.setVisibility(View.VISIBLE);
        bindData();
    }

    /**
     * One handler serves five clickable views; back and the confirm button on the success layout
     * both just close the screen.
     */
    @OnClick({R.id.back, R.id.contact_us_image, R.id.select_image_layout, R.id.complain_apply, R.id.complain_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.contact_us_image:
                DialogUtils.showAlertDialogWithIconId(getBaseActivity(), "呼叫", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button leads on to the call confirmation; any button
                        // closes this dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AppUtils.showCallConfirmDialog(getBaseActivity(), "0000-0000000");
                        }
                        dialog.dismiss();
                    }
                }, R.layout.dialog_home_contact_us);
                break;
            case R.id.select_image_layout:
                setPickPhoto();
                break;
            case R.id.complain_apply:
                submitComplaint();
                break;
            case R.id.complain_confirm:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the thumbnail row from photoPaths. Every child except the last is removed, and new
     * thumbnails are inserted from index 0, so they stay ahead of that last child.
     */
    public void setImgPhotoView() {
        mSelectImageParent.removeViews(0, mSelectImageParent.getChildCount() - 1);
        // Hides the add-photo tile once three images are chosen.
        if (photoPaths.size() >= 3) {
            mSelectImageLayout.setVisibility(View.GONE);
        } else {
            mSelectImageLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            ImageView picImg = new ImageView(getBaseActivity());
            // The thumbnail is 122 dp square; the right margin is given in pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getBaseActivity(), 122), DisplayUtils.dpToPx(getBaseActivity(), 122));
            layoutParams.setMargins(0, 0, 20, 0);
            picImg.setLayoutParams(layoutParams);
            ActivityHelper.loadImage(photoPaths.get(i), DisplayUtils.dpToPx(getBaseActivity(), 122), DisplayUtils.dpToPx(getBaseActivity(), 122), picImg, getBaseActivity());
            mSelectImageParent.addView(picImg, i);
        }

    }

    /**
     * Permission callback from the base class. It opens the camera app so that it writes to a new
     * file held in tmpFile, or shows a toast if no app can handle the capture intent.
     */
    @Override
    public void getCameraPermissionSuccess() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有可用的相机应用
        if (intentFromCapture.resolveActivity(getBaseActivity().getPackageManager()) != null) {
            tmpFile = FileUtils2.createFile("mTmpFile");
            Uri fileUri = Uri.fromFile(tmpFile);
            //兼容7.0以上App通过 “FileProvider”共享文件：
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(
                        AdvanceMoneyComplainActivity.this,
                        getPackageName() + ".fileProvider",
                        tmpFile);
                intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // EXTRA_OUTPUT makes the camera write the full image to the file, which is why the
            // result handler reads tmpFile and not the returned data.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    fileUri);
            startActivityForResult(intentFromCapture, KEY_FROM_CAMERA);

        } else {
            Toast.makeText(getBaseActivity(), "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both sources hand a list of paths to setPhotoData, so the three-image rule is applied in one
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_FROM_CAMERA:
                // 一次只能拍一张照片
                if (resultCode == RESULT_OK && tmpFile != null) {
                    // This local list shadows the field and carries only the one captured path.
                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.add(tmpFile.getAbsolutePath());
                    setPhotoData(photoPaths);
                }
                break;
            // Picker result, read from the string-list extra; skipped when no data Intent came
            // back.
            case 10607:
                if (data != null) {
                    ArrayList<String> photoPaths = data.getStringArrayListExtra("extra_string_array_list");
                    setPhotoData(photoPaths);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Appends when the total stays at three or fewer; otherwise it replaces the whole selection
     * with the incoming list. Example: two held plus one new gives three, so the new one is
     * appended; two held plus two new gives four, so only the new two remain.
     */
    public void setPhotoData(ArrayList<String> PhotoPaths) {
        if (photoPaths.size() + PhotoPaths.size() <= 3) {
            photoPaths.addAll(PhotoPaths);
        } else {
            // The field now refers to the caller's list object.
            photoPaths = PhotoPaths;
        }
        setImgPhotoView();
    }

    /**
     * Action sheet where item 0 asks for camera permission and item 1 opens the picker with a
     * limit of three; the sheet is dismissed after either choice.
     */
    public void setPickPhoto() {
        String[] titleList = {"拍照", "从相册选择"};
        final ActionSheetDialog sheetDialog = new ActionSheetDialog(getBaseActivity(), titleList, null);
        sheetDialog.isTitleShow(false).show();
        sheetDialog.itemTextColor(Color.parseColor("#fc612c"));
        sheetDialog.lvBgColor(-1);
        sheetDialog.cancelTextColor(Color.parseColor("#fc612c"));
        sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    getCameraPermission(true);
                }
                if (position == 1) {
                    ActivityNavigator.openPhotoPicker(AdvanceMoneyComplainActivity.this, 3);
                }
                sheetDialog.dismiss();
            }
        });
    }

    /**
     * Closes the progress dialog shown by submitComplaint.
     */
    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    /**
     * The bound views are used by initView and setTouchListener, so both run after super.onCreate,
     * in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTouchListener();
    }

    /**
     * Logs the failure, closes the progress dialog and shows a generic retry message; the form
     * stays as it was, so the user can submit again.
     */
    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        e.printStackTrace();
        ProgressDialogHelper.dismiss();
        BaseActivity.showMsg("提交失败，请稍后重试！");
    }

    /**
     * A code of "0000" counts as success: the form's scroll view is hidden and the success layout
     * is shown. Any other code shows the server's message and keeps the form.
     */
    @Override
    public void onNext(Object o, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(o);
        if ("0000".equals(networkBean.getCode())) {
            mNestedScrollView.setVisibility(View.GONE);
            mComplaintSuccessLayout.setVisibility(View.VISIBLE);
        } else {
            BaseActivity.showMsg(networkBean.getMsg());
        }
    }

    /**
     * Bound to the phone text by the view binding; the click does nothing.
     */
    @OnClick(R.id.phone)
    public void onViewClicked() {
    }
}
