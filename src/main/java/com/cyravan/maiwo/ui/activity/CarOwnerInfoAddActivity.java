/*
 * Collects one car owner's details and submits them. These are name and phone, an order picked
 * through the car model chooser, a VIN picked for that order, and three document photos: ID card,
 * driving license and certificate. Clicks open other screens or an action sheet for a result, and
 * `onActivityResult` routes each result by request code. Camera capture runs in steps:
 * `setPickPhoto` stores the pending request code, the permission callback launches the camera into
 * `cameraFile`, and the result is passed to `savePhoto`. `savePhoto` compresses the image and
 * copies it into a per-document file that `apply` later uploads alongside the form fields.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.compress.CompressCallback;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善车主信息
 */
public class CarOwnerInfoAddActivity extends BasePermissionActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.car_owner_name)
    EditText mCarOwnerName;
    @BindView(R.id.car_owner_phone)
    EditText mCarOwnerPhone;
    @BindView(R.id.car_owner_type_layout)
    LinearLayout mCarOwnerTypeLayout;
    @BindView(R.id.tv_card_camera)
    TextView mTvCardCamera;
    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.driving_license_camera)
    ImageView mDrivingLicenseCamera;
    @BindView(R.id.driving_license_camera_tip)
    TextView mDrivingLicenseCameraTip;
    @BindView(R.id.driving_license_camera_layout)
    RelativeLayout mDrivingLicenseCameraLayout;
    @BindView(R.id.certificate_camera)
    ImageView mCertificateCamera;
    @BindView(R.id.certificate_camera_tip)
    TextView mCertificateCameraTip;
    @BindView(R.id.certificate_camera_layout)
    RelativeLayout mCertificateCameraLayout;
    @BindView(R.id.apply_identity)
    Button mApplyIdentity;
    @BindView(R.id.car_owner_number)
    TextView mCarOwnerNumber;
    @BindView(R.id.tvCarModel)
    TextView tvCarModel;

    // request code
    private static final int REQUEST_PICK_CARD = 7001;
    /**
     * Request codes come in take/pick pairs per document, and `savePhoto` treats both codes of a
     * pair the same. `REQUEST_CHOOSE_CAR` and `REQUEST_SELECT_VIN` return the order and the VIN.
     */
    private static final int REQUEST_TAKE_CARD = 7002;
    private static final int REQUEST_TAKE_DRIVING_LICENSE = 7003;
    private static final int REQUEST_PICK_DRIVING_LICENSE = 7004;
    private static final int REQUEST_TAKE_CERTIFICATE = 7005;
    private static final int REQUEST_PICK_CERTIFICATE = 7006;
    private static final int REQUEST_CHOOSE_CAR = 7007;
    private static final int REQUEST_SELECT_VIN = 7008;

    /**
     * Camera request code chosen in the action sheet, kept until the permission callback runs. -1
     * means nothing is pending, and that callback then does nothing.
     */
    private int reqCode = -1;
    private String carName;
    /**
     * Set from the car chooser's `SelectedCarId`. It is required before a VIN can be selected and
     * before submitting.
     */
    private String orderId;
    private String vin;
    /**
     * These three stay null until a compressed copy of the matching photo has been saved. `apply`
     * refuses to submit while any of them is null.
     */
    private File cardFile;
    private File drivingLicenseFile;
    private File certificateFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen photo on RESULT_OK.
     */
    private File cameraFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_owner_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("完善车主信息");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result changes nothing. After a cancelled capture, the previously
        // saved document photo stays in place.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_PICK_CARD) {
            // The picker is opened with a count of 1, so only the first returned path is used.
            List<String> pathList =
                    data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(REQUEST_PICK_CARD, new File(pathList.get(0)));
        }

        if (requestCode == REQUEST_PICK_DRIVING_LICENSE) {
            List<String> pathList =
                    data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(REQUEST_PICK_DRIVING_LICENSE, new File(pathList.get(0)));
        }

        if (requestCode == REQUEST_PICK_CERTIFICATE) {
            List<String> pathList =
                    data.getStringArrayListExtra("extra_string_array_list");
            savePhoto(REQUEST_PICK_CERTIFICATE, new File(pathList.get(0)));
        }

        // The camera wrote into the file created before capture, so cameraFile is the source image.
        if (requestCode == REQUEST_TAKE_CARD) {
            savePhoto(REQUEST_TAKE_CARD, cameraFile);
        }

        if (requestCode == REQUEST_TAKE_DRIVING_LICENSE) {
            savePhoto(REQUEST_TAKE_DRIVING_LICENSE, cameraFile);
        }

        if (requestCode == REQUEST_TAKE_CERTIFICATE) {
            savePhoto(REQUEST_TAKE_CERTIFICATE, cameraFile);
        }

        if (requestCode == REQUEST_CHOOSE_CAR) {
            // The chooser supplies both the display name and the id used later as `orderId`. The
            // label then switches from its placeholder look to plain dark text without an icon.
            carName = data.getStringExtra("SelectedCarName");
            orderId = data.getStringExtra("SelectedCarId");
            tvCarModel.setText(carName);
            tvCarModel.setTextColor(Color.parseColor("#151515"));
            tvCarModel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        if (requestCode == REQUEST_SELECT_VIN) {
            vin = data.getStringExtra("vpn_id");
            mCarOwnerNumber.setTextColor(Color.parseColor("#151515"));
            mCarOwnerNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            mCarOwnerNumber.setText(vin);
        }
    }

    @OnClick({R.id.back, R.id.driving_license_camera_layout, R.id.card_camera_layout, R.id.certificate_camera_layout, R.id.car_owner_type_layout, R.id.apply_identity, R.id.car_owner_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.car_owner_type_layout:
                //选择车型
                ActivityNavigator.openChooseCarModelForResult(REQUEST_CHOOSE_CAR, this);

                break;
            case R.id.car_owner_number:
                // The VIN list is looked up per order, so a car must be chosen first.
                if (TextUtils.isEmpty(orderId)) {
                    showMsg("请先选择订单！");
                    return;
                }
                ActivityNavigator.openSelectCarVinForResult(orderId, REQUEST_SELECT_VIN,
                        this);

                break;
            case R.id.card_camera_layout:
                setPickPhoto(view, REQUEST_TAKE_CARD);
                break;
            case R.id.driving_license_camera_layout:
                setPickPhoto(view, REQUEST_TAKE_DRIVING_LICENSE);
                break;
            case R.id.certificate_camera_layout:
                setPickPhoto(view, REQUEST_TAKE_CERTIFICATE);
                break;
            case R.id.apply_identity:
                apply();
                break;
        }
    }

    /**
     * 申请认证
     */
    private void apply() {
        // Checks run in form order, and the first missing item shows its message and stops. Name
        // and phone are only checked for being non-empty.
        if (TextUtils.isEmpty(mCarOwnerName.getText().toString())) {
            showMsg("请输入车主姓名！");
            return;
        }
        if (TextUtils.isEmpty(mCarOwnerPhone.getText().toString())) {
            showMsg("请输入车主电话！");
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            showMsg("请选择订单！");
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            showMsg("请选择车架号！");
            return;
        }
        if (cardFile == null) {
            showMsg("请选择身份证照片！");
            return;
        }
        if (drivingLicenseFile == null) {
            showMsg("请选择行驶证照片！");
            return;
        }
        if (certificateFile == null) {
            showMsg("请选择合格证照片！");
            return;
        }

        String json = new BaseForm()
                .addParam("orderId", orderId)
                .addParam("vin", vin)
                .addParam("name", mCarOwnerName.getText().toString())
                .addParam("phone", mCarOwnerPhone.getText().toString())
                .toJson();

        // Keys and files are matched by index: `idCard`→`cardFile`,
        // `vehicleLicense`→`drivingLicenseFile`, `vehicleCertificate`→`certificateFile`.
        // Reordering one list without the other would send photos under the wrong key.
        List<String> fileKeys = new ArrayList<>();
        fileKeys.add("idCard");
        fileKeys.add("vehicleLicense");
        fileKeys.add("vehicleCertificate");

        List<File> files = new ArrayList<>();
        files.add(cardFile);
        files.add(drivingLicenseFile);
        files.add(certificateFile);

        // The dialog is closed in both `onCompleted` and `onError`.
        ProgressDialogHelper.show(this, "提交数据中...");
        ApiRequests.addOwnerDetailsNew(json, files, fileKeys, new ResultCallback() {
            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                // Code "0000" closes the screen. The server message is shown in either case.
                if ("0000".equals(networkBean.getCode())) {
                    finish();
                }
                showMsg(networkBean.getMsg());
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }

    @Override
    public void getCameraPermissionSuccess() {

        // Returns early when no camera choice is pending.
        if (reqCode == -1) {
            return;
        }

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Continues only if some app can handle the capture intent; otherwise the user is told to
        // check the camera.
        if (i.resolveActivity(getPackageManager()) != null) {
            // Each branch creates a new output file and passes it as `EXTRA_OUTPUT`. The branches
            // differ only in request code, and the else branch covers the certificate code and any
            // other value.
            if (reqCode == REQUEST_TAKE_CARD) {
                cameraFile = FileUtils2.createFile("mCameraFile");
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                startActivityForResult(i, REQUEST_TAKE_CARD);
            } else if (reqCode == REQUEST_TAKE_DRIVING_LICENSE) {
                cameraFile = FileUtils2.createFile("mCameraFile");
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                startActivityForResult(i, REQUEST_TAKE_DRIVING_LICENSE);
            } else {
                cameraFile = FileUtils2.createFile("mCameraFile");
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                startActivityForResult(i, REQUEST_TAKE_CERTIFICATE);
            }
        } else {
            Toast.makeText(this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Item 0 starts the camera path using the given take code. Item 1 opens the single-photo
     * picker with the pick code chosen by the clicked view's id, and any view other than the card
     * or license layout counts as the certificate.
     */
    public void setPickPhoto(final View view, final int reqCode) {
        final String[] items = new String[]{"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        dialog.isTitleShow(false).show();
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (position == 0) {
                    // The permission result arrives asynchronously in
                    // `getCameraPermissionSuccess`, which reads the code from this field.
                    CarOwnerInfoAddActivity.this.reqCode = reqCode;
                    getCameraPermission(true);

                }
                if (position == 1) {
                    if (view.getId() == R.id.card_camera_layout) {
                        ActivityNavigator.openPhotoPickerForResult(CarOwnerInfoAddActivity.this, 1, REQUEST_PICK_CARD);
                    } else if (view.getId() == R.id.driving_license_camera_layout) {
                        ActivityNavigator.openPhotoPickerForResult(CarOwnerInfoAddActivity.this, 1, REQUEST_PICK_DRIVING_LICENSE);
                    } else {
                        ActivityNavigator.openPhotoPickerForResult(CarOwnerInfoAddActivity.this, 1, REQUEST_PICK_CERTIFICATE);
                    }
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * A null source, such as a take result with no `cameraFile`, is ignored. On success, the
     * compressed image is copied into a fixed-name file for its document, the preview is shown,
     * and the tip is hidden. The final else branch covers the certificate codes and any other
     * code.
     */
    private void savePhoto(final int requestCode, final File photoFile) {
        if (photoFile == null) return;

        ImageCompressor.compress(photoFile, new CompressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressedFile) {
                if (requestCode == REQUEST_TAKE_CARD || requestCode == REQUEST_PICK_CARD) {
                    //身份证
                    cardFile = FileUtils2.createFile("mCardFile");
                    FileUtils2.copyFile(compressedFile.getAbsolutePath(), cardFile.getAbsolutePath());
                    loadPhotoPreview(cardFile, mCardCamera);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else if (requestCode == REQUEST_TAKE_DRIVING_LICENSE || requestCode == REQUEST_PICK_DRIVING_LICENSE) {
                    //行驶证
                    drivingLicenseFile = FileUtils2.createFile("mDrivingLicenseFile");
                    FileUtils2.copyFile(compressedFile.getAbsolutePath(), drivingLicenseFile.getAbsolutePath());
                    loadPhotoPreview(drivingLicenseFile, mDrivingLicenseCamera);
                    mDrivingLicenseCameraTip.setVisibility(View.GONE);
                } else {
                    //合格证
                    certificateFile = FileUtils2.createFile("mCertificateFile");
                    FileUtils2.copyFile(compressedFile.getAbsolutePath(), certificateFile.getAbsolutePath());
                    loadPhotoPreview(certificateFile, mCertificateCamera);
                    mCertificateCameraTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the document file is left as it was, so an earlier photo is kept and
                // the tip stays hidden or shown as before.
                e.printStackTrace();
            }
        });
    }

    /**
     * The preview is decoded at 122dp square, converted to pixels for this screen. A null file
     * leaves the view unchanged.
     */
    private void loadPhotoPreview(File file, ImageView view) {
        if (file != null) {
            (Glide.with(this)
                    .load(file)
                    .override(AppUtils.dpToPx(this, 122.0F),
                            AppUtils.dpToPx(this, 122.0F)))
                    .into(view);
        }
    }

}
