/*
 * Collects a single payment-voucher photo for a company-to-company transfer and submits it with
 * the order's payment options. onCreate reads the order id, phone, red-packet amount, voucher ids
 * and the VIP and balance flags from the intent. Tapping the add-photo area offers camera or
 * album; either result goes through setPhotoData, which compresses the first image, copies it into
 * a new file, makes it the only entry of photoList and shows a preview. The apply button requires
 * that photo, sends a JSON form with it via ApiRequests.freePaySecuredTran, and opens
 * StateCommonActivity in the order success or failure state.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransferAccountsActivity extends BasePermissionActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.apply_btn)
    Button mApplyBtn;

    /**
     * Holds at most one file, because setPhotoData clears the list before adding.
     */
    private List<File> photoList = new ArrayList<>();

    private boolean useVip = false;
    /**
     * Starts true, but onCreate always overwrites it with the intent value, which defaults to
     * false.
     */
    private boolean useBalance = true;

    private String orderId;
    private String phone;
    private String redPacketMoney;
    private String voucherIds;
    public static final String USE_VIP = "use_vip";
    public static final String VOUCHER_IDS = "voucher_ids";
    public static final String USE_BALANCE = "use_balance";
    public static final String ORDER_ID = "order_id";
    public static final String PHONE = "phone";
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    public static final int KEY_FROM_CAMERA = 8001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("公对公转账");
        orderId = getIntent().getStringExtra(ORDER_ID);
        phone = getIntent().getStringExtra(PHONE);
        // Read under a literal key, the same name later used as the form field.
        redPacketMoney = getIntent().getStringExtra("useRedPacketMoney");
        voucherIds = getIntent().getStringExtra(VOUCHER_IDS);
        useVip = getIntent().getBooleanExtra(USE_VIP, false);
        useBalance = getIntent().getBooleanExtra(USE_BALANCE, false);
    }

    @OnClick({R.id.add_photo_layout, R.id.back, R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_photo_layout:
                setPickPhoto();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.apply_btn:
                // Submitting needs the voucher photo; without one only a message is shown and
                // nothing is sent.
                if (photoList.isEmpty()) {
                    showMsg("请上传支付凭证！");
                    return;
                }
                // payType is sent as 3 and isSeller as false; the other fields come unchanged from
                // the intent extras read in onCreate.
                String json = new BaseForm()
                        .addParam("isSeller", false)
                        .addParam("useRedPacketMoney", redPacketMoney)
                        .addParam("userRedPacketVoucherId", voucherIds)
                        .addParam("useVipBalanceForDeposit", useVip)
                        .addParam("useDepositBalance", useBalance)
                        .addParam("orderId", orderId)
                        .addParam("payType", 3)
                        .toJson();
                // The dialog is dismissed in onError or onCompleted, not in onNext.
                ProgressDialogHelper.show(this, "提交数据中...");
                ApiRequests.freePaySecuredTran(json, photoList, new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onNext(Object data, int requestId, boolean fromCache) {
                        NetworkBean networkBean = AppUtils.parseNetworkBean(data);
                        // Only the code "0000" counts as success; every other code shows the
                        // server message and opens the failure state.
                        if ("0000".equals(networkBean.getCode())) {
                            // The phone has to be in the static field before the state screen
                            // opens, because that screen's right button dials
                            // StateCommonActivity.phone.
                            StateCommonActivity.phone = phone;
                            ActivityNavigator.openStateCommon(TransferAccountsActivity.this, StateCommonActivity.STATE_PAY_ORDER_SUCCESS, false);
                        } else {
                            ToastUtil.toastShortMessage(networkBean.getMsg());
                            // This activity is not finished on either result, so it remains under
                            // the state screen.
                            ActivityNavigator.openStateCommon(TransferAccountsActivity.this, StateCommonActivity.STATE_PAY_ORDER_FAILED, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        ProgressDialogHelper.dismiss();
                    }
                });
                break;
        }
    }

    private File cameraTempFile;

    @Override
    public void getCameraPermissionSuccess() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take a picture; that case gets a toast and
        // no file is created.
        if (intent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
            //生成临时文件
            cameraTempFile = FileUtils2.createFile("mTmpFile");
            //生成URI
            Uri imageUri = Uri.fromFile(cameraTempFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", cameraTempFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, KEY_FROM_CAMERA);
        } else {
            Toast.makeText(getBaseActivity(), "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_FROM_CAMERA: {
                //相机
                if (resultCode == RESULT_OK && cameraTempFile != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(cameraTempFile.getAbsolutePath());
                    setPhotoData(arrayList);
                }
                break;
            }
            // Results for request code 10607 carry their paths as a string list under
            // "extra_string_array_list"; an empty intent is ignored.
            case 10607: {
                //数据返回
                if (data != null) {
                    setPhotoData(data.getStringArrayListExtra("extra_string_array_list"));
                }
                break;
            }
        }
    }

    //图片数据
    public void setPhotoData(ArrayList<String> photoLocalPathList) {
        // A null or empty list hides the preview and shows the camera placeholder again; otherwise
        // only the first path is used.
        if (photoLocalPathList != null && photoLocalPathList.size() != 0) {
            ImageCompressor.compress(photoLocalPathList.get(0), new CompressCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // The compressed image is copied into a new file from FileUtils2, and that
                    // copy is what gets uploaded and previewed.
                    File photoFile = FileUtils2.createFile("");
                    FileUtils2.copyFile(file.getAbsolutePath(), photoFile.getAbsolutePath());
                    // Clearing first keeps exactly one voucher, so a new photo replaces the
                    // previous one.
                    photoList.clear();
                    photoList.add(photoFile);

                    //照片预览
                    imageView.setVisibility(View.VISIBLE);
                    loadPreviewImage(photoFile, imageView);
                    mCardCameraLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            mCardCameraLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setPickPhoto() {
        String[] list = new String[]{"拍照", "从相册选择"};
        final ActionSheetDialog sheet = new ActionSheetDialog(getBaseActivity(), list, null);
        sheet.isTitleShow(false).show();
        sheet.lvBgColor(Color.WHITE);
        sheet.itemTextColor(Color.parseColor("#fc612c"));
        sheet.cancelTextColor(Color.parseColor("#fc612c"));

        sheet.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 asks for camera permission; the capture then starts from
                // getCameraPermissionSuccess. Position 1 opens the photo picker.
                if (position == 0) {//拍照
                    getCameraPermission(true);
                }
                if (position == 1) {//从相册选择
                    ActivityNavigator.openPhotoPicker(TransferAccountsActivity.this, 1);
                }
                // The sheet is dismissed after any choice, including positions other than 0 and 1.
                sheet.dismiss();
            }
        });
    }

    //图片预览
    private void loadPreviewImage(File file, ImageView imageView) {
        // A null file leaves the ImageView as it is; otherwise Glide scales the image to 122 dp,
        // converted to pixels, in both width and height.
        if (file != null) {
            Glide.with(getBaseActivity())
                    .load(file)
                    .override(AppUtils.dpToPx(getBaseActivity(), 122f), AppUtils.dpToPx(getBaseActivity(), 122f))
                    .into(imageView);
        }
    }
}
