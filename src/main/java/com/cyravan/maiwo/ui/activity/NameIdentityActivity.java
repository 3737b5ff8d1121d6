/*
 * Shows the user's real-name status and, when not yet verified, collects a real name, ID number
 * and three photos (ID front, ID back, business card) and uploads them. The status comes from the
 * cached UserInfo, and initView picks either the status layout or the apply form. On the camera
 * path a photo tap goes through setPickPhoto, the permission request, getCameraPermissionSuccess
 * and onActivityResult. On the album path it goes from setPickPhoto straight to onActivityResult.
 * Both paths end in processPhoto, which fills cardFrontFile, cardBackFile or businessCardFile.
 * submitIdentity checks those fields and sends one of two upload requests, and their results come
 * back through the ResultCallback methods.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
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
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.ImageUtils;
import com.cyravan.maiwo.util.compress.CompressCallback;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名身份证认证
 */
public class NameIdentityActivity extends BasePermissionActivity implements ResultCallback {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.card_number)
    TextView mCardNumber;
    @BindView(R.id.status_layout)
    LinearLayout mStatusLayout;
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.card_number_edit)
    EditText mCardNumberEdit;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.card_camera_reverse_layout)
    RelativeLayout mCardCameraReverseLayout;
    @BindView(R.id.apply_identity)
    Button mApplyIdentity;
    @BindView(R.id.apply_layout)
    LinearLayout mApplyLayout;
    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.card_camera_reverse)
    ImageView mCardCameraReverse;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.identification_status)
    TextView mIdentificationStatus;
    @BindView(R.id.identification_status_tip)
    TextView mIdentificationStatusTip;
    @BindView(R.id.identification_info_layout)
    LinearLayout mIdentificationInfoLayout;
    @BindView(R.id.apply_people_identity)
    Button mApplyPeopleIdentity;
    @BindView(R.id.business_card_image)
    ImageView mBusinessCardImage;
    @BindView(R.id.iv_business_card_tip)
    TextView mIvBusinessCardTip;
    @BindView(R.id.business_card_layout)
    RelativeLayout mBusinessCardLayout;
    /**
     * Cached profile read in onCreate; initView dereferences it, so it must be non-null, and a
     * successful verification updates and saves it.
     */
    private UserInfo userInfo;
    /**
     * The three camera codes double as photo types: pendingPhotoType holds one, it is passed
     * unchanged to startActivityForResult, and processPhoto receives 0, 1 or 4 for front, back or
     * business card whether the image came from the camera or the album.
     */
    private static final int FRONT_CAMERA_REQUEST = 0;
    private static final int BACK_CAMERA_REQUEST = 1;
    private static final int FRONT_ALBUM_REQUEST = 2;
    private static final int BACK_ALBUM_REQUEST = 3;
    private static final int BUSINESS_CAMERA_REQUEST = 4;
    private static final int BUSINESS_ALBUM_REQUEST = 5;
    /**
     * Processed copies ready for upload, written by processPhoto; submitIdentity requires these
     * and businessCardFile to be non-null and to exist on disk.
     */
    private File cardFrontFile, cardBackFile;
    /**
     * Set when the camera option is picked, before the permission request, and read in
     * getCameraPermissionSuccess to choose the output file and the request code.
     */
    private int pendingPhotoType;
    private File businessCardFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen photo on RESULT_OK.
     */
    private File cameraFile;
    /**
     * Rebuilt on every submit in the order front, back, business card, matching the order-names
     * list index by index.
     */
    private ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Kept as a field so the dialog's button listener can dismiss it; each failed result replaces
     * it with a new dialog.
     */
    Dialog dialog;
    /**
     * Count of failed verification results in this activity instance, not persisted; from the
     * second failure on, the manual-review button is shown.
     */
    private int failCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads userInfo without a null check.
        userInfo = UserUtils.getInstance().getUserInfo();
        mTitle.setText("实名认证");
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.drawable.black_back);
        // is_check "2" means verified and "1" under review; any other value, including null, shows
        // the apply form. Calling equals on the literal keeps a null status from throwing.
        if ("2".equals(userInfo.getIs_check())) {
            //已实名
            mStatusLayout.setVisibility(View.VISIBLE);
            mApplyLayout.setVisibility(View.GONE);
            mName.setText(userInfo.getReal_name());
            if (!TextUtils.isEmpty(userInfo.getId_card_num())) {
                // Formatted only when present, so an empty number leaves the layout's own text.
                mCardNumber.setText(AppUtils.formatCardNumber(userInfo.getId_card_num()));
            }
            mIdentificationStatus.setText("已完成实名认证");
            mIdentificationStatusTip.setText("专享更多安全保障，更多优惠权益。");
        } else if ("1".equals(userInfo.getIs_check())) {
            //信息审核中
            mStatusLayout.setVisibility(View.VISIBLE);
            mApplyLayout.setVisibility(View.GONE);
            mName.setText(userInfo.getReal_name());
            if (!TextUtils.isEmpty(userInfo.getId_card_num())) {
                mCardNumber.setText(AppUtils.formatCardNumber(userInfo.getId_card_num()));
            }
            mIdentificationStatus.setText("实名认证审核中");
            mIdentificationStatusTip.setText("请耐心等待工作人员的审核。");
        } else {
            //未申请
            if (!TextUtils.isEmpty(userInfo.getReal_name())) {
                mRealName.setText(userInfo.getReal_name());
                // Places the cursor after the prefilled name.
                mRealName.setSelection(userInfo.getReal_name().length());
            }
            if (failCount > 1) {
                mApplyPeopleIdentity.setVisibility(View.VISIBLE);
            }
            mStatusLayout.setVisibility(View.GONE);
            mApplyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ButterKnife binding class forwards clicks on all six views here. Photo taps open the
     * picker sheet with the matching camera code, and both buttons submit: true for the automatic
     * check, false for manual review.
     */
    @OnClick({R.id.back, R.id.card_camera_layout, R.id.card_camera_reverse_layout,
            R.id.apply_identity, R.id.business_card_layout,
            R.id.apply_people_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.card_camera_layout:
                //身份证正面
                setPickPhoto(mCardCameraLayout, FRONT_CAMERA_REQUEST);
                break;
            case R.id.card_camera_reverse_layout:
                //身份证反面
                setPickPhoto(mCardCameraReverseLayout, BACK_CAMERA_REQUEST);
                break;
            case R.id.apply_identity:
                submitIdentity(true);
                break;
            case R.id.business_card_layout:
                //名片照片
                setPickPhoto(mCardCameraLayout, BUSINESS_CAMERA_REQUEST);
                break;
            case R.id.apply_people_identity:
                submitIdentity(false);
                break;
        }
    }

    /**
     * Builds an action sheet with camera and album items, or the camera item only for the business
     * card, and acts on the chosen position using photoType.
     */
    public void setPickPhoto(View view, final int photoType) {
        String[] stringData = {"拍照", "从相册选择"};
        if (photoType == BUSINESS_CAMERA_REQUEST) {
            //名片照片不提供从相册选择
            stringData = new String[]{"拍照"};
        }
        final ActionSheetDialog sheet =
                new ActionSheetDialog(this, stringData, null);
        sheet.isTitleShow(false).show();
        sheet.lvBgColor(-1);
        sheet.itemTextColor(Color.parseColor("#fc612c"));
        sheet.cancelTextColor(Color.parseColor("#fc612c"));
        sheet.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long ld) {
                // Position 0 is the camera. pendingPhotoType is stored first because the
                // permission result arrives later in getCameraPermissionSuccess, which has no
                // other way to know which photo was asked for.
                if (position == 0) {
                    pendingPhotoType = photoType;
                    getCameraPermission(true);
                }
                // Position 1 exists only for the ID sides, since the business-card sheet has a
                // single item. The picker is asked for one photo and answers under the album code
                // for that side.
                if (position == 1) {
                    if (photoType == FRONT_CAMERA_REQUEST) {
                        //相册
                        ActivityNavigator.openPhotoPickerForResult(NameIdentityActivity.this, 1,
                                FRONT_ALBUM_REQUEST);
                    } else if (photoType == BACK_CAMERA_REQUEST) {
                        //相册
                        ActivityNavigator.openPhotoPickerForResult(NameIdentityActivity.this, 1,
                                BACK_ALBUM_REQUEST);
                    } else {
                        //相册
                        ActivityNavigator.openPhotoPickerForResult(NameIdentityActivity.this, 1,
                                BUSINESS_ALBUM_REQUEST);
                    }
                }
                // Dismissed after either choice.
                sheet.dismiss();
            }
        });
    }

    @Override
    public void getCameraPermissionSuccess() {
        // The target file is created before the camera starts. With EXTRA_OUTPUT the image is
        // written to that file, and onActivityResult reads it back from cameraFile rather than from
        // the returned intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE, so the toast is
        // shown instead of a launch that would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            //系统相机拍照
            Uri file = null;
            if (pendingPhotoType == FRONT_CAMERA_REQUEST) {
                //身份证正面
                cameraFile = FileUtils2.getPhotoFile("idCard_front_camera");
                file = Uri.fromFile(cameraFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider",
                            cameraFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else if (pendingPhotoType == BACK_CAMERA_REQUEST) {
                //身份证反面
                cameraFile = FileUtils2.getPhotoFile("idCard_back_camera");
                file = Uri.fromFile(cameraFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider",
                            cameraFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                //名片照片
                cameraFile = FileUtils2.getPhotoFile("businessFile");
                file = Uri.fromFile(cameraFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    file = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider",
                            cameraFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
            // The request code is the photo type itself (0, 1 or 4), so onActivityResult can route
            // the result without extra state.
            startActivityForResult(intent, pendingPhotoType);
        } else {
            Toast.makeText(this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Validates the form, then builds the parallel file and name lists and sends them: isSubmit
     * true goes to uploadIdentity, false to uploadIdentityInfo. Each failed check shows a toast
     * and returns without sending anything.
     */
    private void submitIdentity(boolean isSubmit) {
        // The raw text is compared here, while the request sends the trimmed text.
        if ("".equals(mRealName.getText().toString())) {
            AppUtils.showToast(NameIdentityActivity.this, "真实姓名不能为空");
            return;
        }
        if ("".equals(mCardNumberEdit.getText().toString())) {
            AppUtils.showToast(NameIdentityActivity.this, "身份证号码不能为空");
            return;
        }
        List<String> order = new ArrayList<>();

        //正面照片、背面照片、名片照片必传
        if (cardFrontFile == null || !cardFrontFile.exists() || cardBackFile == null || !cardBackFile
                .exists() || businessCardFile == null || !businessCardFile.exists()) {
            AppUtils.showToast(NameIdentityActivity.this, "请上传身份证的正面照片、背面照片、名片照片");
            return;
        }

        //初始化上传附件
        selectedFiles.clear();
        selectedFiles.add(cardFrontFile);
        // The upload name is the file name up to its last dot, e.g. "front_123.jpg" gives
        // "front_123". A name without a dot makes lastIndexOf return -1, and substring then
        // throws.
        order.add(cardFrontFile.getName()
                .substring(0, cardFrontFile.getName().lastIndexOf(".")));
        selectedFiles.add(cardBackFile);
        order.add(cardBackFile.getName().substring(0, cardBackFile.getName().lastIndexOf(".")));
        selectedFiles.add(businessCardFile);
        // The business card gets the fixed name "business_card" instead of a name taken from its
        // file.
        order.add("business_card");
        if (isSubmit) {
            uploadIdentity(selectedFiles, order);
        } else {
            uploadIdentityInfo(selectedFiles, order);
        }
    }

    /**
     * Sends name, ID number, files and names through recognizeArtificial with this activity as
     * callback; the progress dialog shown here is closed in onCompleted or onError. Upload
     * progress is ignored.
     */
    private void uploadIdentityInfo(ArrayList<File> selectedFiles, List<String> order) {
        ProgressDialogHelper.show(this, "身份证照片识别中，请稍候...");
        ApiRequests.recognizeArtificial(mRealName.getText().toString().trim(),
                mCardNumberEdit.getText().toString().trim(), selectedFiles, order, this,
                new UploadProgressListener() {

                    @Override
                    public void onUploadProgress(long currentBytesCount, long totalBytesCount,
                            int fileIndex, int uploadId) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so every file field and preview keeps its
        // current value.
        if (RESULT_OK != resultCode) {
            return;
        }

        // Album results carry the chosen paths in "extra_string_array_list"; only the first is
        // used, matching the picker's limit of one.
        if (requestCode == FRONT_ALBUM_REQUEST) {
            ArrayList<String> photos = data
                    .getStringArrayListExtra("extra_string_array_list");
            File file = new File(photos.get(0));
            processPhoto(0, file);
        }
        if (requestCode == BACK_ALBUM_REQUEST) {
            ArrayList<String> photos = data
                    .getStringArrayListExtra("extra_string_array_list");
            File file = new File(photos.get(0));
            processPhoto(1, file);
        }
        if (requestCode == BUSINESS_ALBUM_REQUEST) {
            ArrayList<String> photos = data
                    .getStringArrayListExtra("extra_string_array_list");
            File file = new File(photos.get(0));
            processPhoto(4, file);
        }
        if (requestCode == FRONT_CAMERA_REQUEST) {
            processPhoto(0, cameraFile);
        }
        if (requestCode == BACK_CAMERA_REQUEST) {
            processPhoto(1, cameraFile);
        }
        if (requestCode == BUSINESS_CAMERA_REQUEST) {
            processPhoto(4, cameraFile);
        }
    }

    /**
     * Compresses the image, then either copies it into a fresh photo file (ID sides) or watermarks
     * and saves it (business card), and previews the result. Any type other than 0 or 1 is treated
     * as the business card. A null file is ignored. On a compression error the fields and previews
     * stay as they were.
     */
    private void processPhoto(final int type, File file) {
        if (file == null) {
            return;
        }
        // All field updates happen inside onSuccess, so a field changes only once its compressed
        // file is ready.
        ImageCompressor.compress(file, new CompressCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {

                // type comes from onActivityResult, where 0 and 1 are the ID sides.
                if (type == FRONT_CAMERA_REQUEST) {
                    // The compressed image is copied into a new photo file, and that copy, not the
                    // compressor's output, becomes cardFrontFile.
                    cardFrontFile = FileUtils2.getPhotoFile("idCard_front");
                    FileUtils2.copyFile(compressFile.getAbsolutePath(), cardFrontFile.getAbsolutePath());
                    showPhoto(cardFrontFile, mCardCamera);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else if (type == BACK_CAMERA_REQUEST) {
                    cardBackFile = FileUtils2.getPhotoFile("idCard_back");
                    FileUtils2.copyFile(compressFile.getAbsolutePath(), cardBackFile.getAbsolutePath());
                    showPhoto(cardBackFile, mCardCameraReverse);
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                } else {
                    //名片照片加水印
                    businessCardFile = ImageUtils.saveBitmap(
                            ImageUtils.addWatermark(NameIdentityActivity.this, compressFile), "Business");
                    showPhoto(businessCardFile, mBusinessCardImage);
                    mIvBusinessCardTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Only a toast; fields and previews stay unchanged.
                AppUtils.showToast(NameIdentityActivity.this, "图片处理失败");
            }
        });
    }

    /**
     * Loads into a 122dp square, converted to pixels; a null file leaves the preview as it was.
     */
    private void showPhoto(File file, ImageView imageView) {
        if (file != null) {
            Glide.with(this).load(file)
                    .override(AppUtils.dp2px(this, 122.0F), AppUtils.dp2px(this, 122.0F))
                    .into(imageView);
        }
    }

    /**
     * Same as uploadIdentityInfo but through recognizeIdCardWithRealName; reached from the main
     * apply button.
     */
    private void uploadIdentity(ArrayList<File> selectedFiles, List<String> order) {
        ProgressDialogHelper.show(this, "身份证照片识别中，请稍候...");
        ApiRequests.recognizeIdCardWithRealName(mRealName.getText().toString().trim(),
                mCardNumberEdit.getText().toString().trim(), selectedFiles, order, this,
                new UploadProgressListener() {

                    @Override
                    public void onUploadProgress(long currentBytesCount, long totalBytesCount,
                            int fileIndex, int uploadId) {
                    }
                });
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // Closes the progress dialog opened by either upload.
        ProgressDialogHelper.dismiss();
    }

    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        e.printStackTrace();
        ProgressDialogHelper.dismiss();
        showMsgTop("服务器异常，请查看网络或稍候再试");
    }

    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {
        // Only the two request ids below are handled; any other id is ignored after conversion.
        NetworkBean bean = AppUtils.toNetworkBean(response);
        // For REQUEST_CODE_3 the code "0000" counts as success, and anything else, including a
        // null code, is a failure.
        if (requestId == ApiRequests.REQUEST_CODE_3) {
            if ("0000".equals(bean.getCode())) {
                dealApproveIDEntity(true, bean);
            } else {
                dealApproveIDEntity(false, bean);
            }
        } else if (requestId == ApiRequests.REQUEST_CODE_108) {
            BaseActivity.showMsg(bean.getMsg());
            finish();
        }
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    /**
     * 实名认证审核
     */
    public void dealApproveIDEntity(boolean success, NetworkBean bean) {
        if (success) {

            // Set before initView so it takes the verified branch.
            userInfo.setIs_check("2");
            userInfo.setReal_name(mRealName.getText().toString());
            userInfo.setId_card_num(mCardNumberEdit.getText().toString());
            UserUtils.getInstance().setUserInfo(userInfo);
            initView(); //已认证
            UserUtils.getInstance().initUserInfo(); //更新用户信息

        } else {
            failCount++;
            //未认证
            if (failCount > 1) {
                // With failCount 1 the button stays hidden; the second failure (2 > 1) shows it.
                mApplyPeopleIdentity.setVisibility(View.VISIBLE);
            }
            // The dialog is shown first, so the custom layout set on its window next replaces the
            // default content.
            dialog = new AlertDialog.Builder(getBaseActivity()).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dailog_id_card_approve);
            TextView msgFromServer = (TextView) window.findViewById(R.id.msg_from_server);
            TextView titleFromServer = (TextView) window.findViewById(R.id.title_from_server);
            if (bean != null && bean.getMsg() != null) {
                // The message holds title and text separated by "~": "A~B" puts A in the title and
                // B in the body, "A~B~C" drops C, and without "~" the layout's own text stays.
                String[] split = bean.getMsg().trim().split("~");
                if (split.length >= 2) {
                    titleFromServer.setText(split[0]);
                    msgFromServer.setText(split[1]);
                }
            }

            //按钮动作
            window.findViewById(R.id.btn_back_update)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only closes the dialog; the form keeps its values for another try.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

}
