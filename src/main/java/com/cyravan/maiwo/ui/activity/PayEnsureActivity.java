/*
 * Shows the account details for paying the first payment or the final payment on one application,
 * and lets the user upload a photo of the payment proof or view the one already sent. The FROM
 * extra picks one of four modes, kept in fromMode. requestCameraPermission lays out the screen for
 * that mode, and requestMicrophonePermission or requestPhonePermission fetches the payment
 * details. The confirm button goes through requestLocationPermission, which either uploads or
 * switches a view mode into its upload mode. The proof image is held in photoFile, filled by the
 * camera or the photo picker through onActivityResult, and submitFirstPayProof or
 * submitFinalPayInfo sends it together with applyId.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.GetPayEnsureBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.NumberUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付凭证
 */

public class PayEnsureActivity extends BasePermissionActivity implements View.OnClickListener, UploadProgressListener {

    /**
     * Intent extra key for the application id; initView reads it into applyId, which every request
     * here sends as the applyId parameter.
     */
    public static final String APPLY_ID = "apply_id";

    //入口来源 0：首付上传 1：首付凭证查看 2：尾款上传 3：尾款凭证查看
    public static final String FROM = "from";

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 接口返回数据相关、展示实际数据，创建信息
     */
    //实际汇款金额
    @BindView(R.id.tvRemitMoney)
    TextView tvRemitMoney;

    //收款账号
    @BindView(R.id.tvGatherAccount)
    TextView tvGatherAccount;

    //复制
    @BindView(R.id.tvCopy)
    TextView tvCopy;

    //收款公司
    @BindView(R.id.tvGatherCompany)
    TextView tvGatherCompany;

    //开户行银行
    @BindView(R.id.tvOpenBank)
    TextView tvOpenBank;

    /**
     * 备注容器
     */
    @BindView(R.id.llRemark)
    LinearLayout llRemark;

    /**
     * 备注信息
     */
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    //汇款公司
    @BindView(R.id.tvRemitCompany)
    TextView tvRemitCompany;

    //汇款银行卡号
    @BindView(R.id.tvRemitBank)
    TextView tvRemitBank;

    //上传图片
    @BindView(R.id.llUpload)
    LinearLayout llUpload;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etID)
    EditText etID;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    /**
     * Confirm button: in upload modes it submits, and in view modes it is labelled 修改 and switches
     * to the matching upload mode.
     */
    @BindView(R.id.btnSure)
    Button btnSure;

    /**
     * Shows the chosen proof photo, the stored proof from the server in view modes, or a
     * placeholder or upload icon.
     */
    @BindView(R.id.ivUpload)
    ImageView ivUpload;

    /**
     * Upload hint, hidden in view modes and as soon as a photo is shown.
     */
    @BindView(R.id.tvUpload)
    TextView tvUpload;

    /////////////////////////////////////////////尾款开始//////////////////////////////////////////////
    @BindView(R.id.llTakeCarInfo)
    LinearLayout llTakeCarInfo;
    /////////////////////////////////////////////尾款结束//////////////////////////////////////////////

    private final int cameraRequestCode = 0;
    /**
     * Request codes that onActivityResult compares to tell a camera capture from a photo picker
     * result; they only need to differ from each other.
     */
    private final int albumRequestCode = 10;

    /**
     * Overwritten in initView, and getStringExtra returns null when the extra is missing, so this
     * empty string does not survive that case.
     */
    private String applyId = "";
    /**
     * Mode 0 to 3 as listed for FROM. initView reads it with -1 as the default, and no switch here
     * matches -1: no layout setup, no fetch, and the confirm button does nothing. Modes 1 and 3
     * become 0 and 2 when the user chooses to modify.
     */
    private int fromMode = 0;

    /**
     * Proof image to upload, null until a photo is taken or picked; both submit methods stop with
     * a prompt while it is null or its file is missing.
     */
    private File photoFile;

    /**
     * The photo shown before the camera was opened, kept until the capture succeeds or is cancelled.
     */
    private File previousPhotoFile;

    /**
     * Reused for each upload: cleared and refilled with only photoFile just before each submit.
     */
    private List<File> uploadFiles = new ArrayList<>();

    /**
     * Passed as the progress listener to uploadFirstPay and uploadEndPay. Progress is not shown.
     */
    @Override
    public void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_ensure;
    }

    /**
     * Reads both extras and lays out the screen; it has to run before initData, whose switch reads
     * fromMode.
     */
    private void initView() {
        applyId = getIntent().getStringExtra(APPLY_ID);
        fromMode = getIntent().getIntExtra(FROM, -1);

        requestCameraPermission();

    }

    /**
     * Modes 0 and 1 fetch the first-payment details, modes 2 and 3 the final-payment details, and
     * any other value fetches nothing.
     */
    public void initData() {
        switch (fromMode) {
            case 0:
            case 1:
                requestMicrophonePermission();
                break;

            case 2:
            case 3:
                requestPhonePermission();
                break;

            default:
                break;

        }

    }

    /**
     * Attaches onClick to the back, copy, confirm and upload views.
     */
    private void requestStoragePermission() {
        tvBack.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        llUpload.setOnClickListener(this);

    }

    /**
     * The click listeners are attached only after fromMode is set and the layout for the mode is
     * applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        requestStoragePermission();
    }

    /**
     * Cancelled or failed results are ignored here, except that a cancelled capture restores the
     * previous photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a capture that did not return OK, the new target file, which may be empty or partly
        // written, is deleted and the photo from before the capture is restored. A picker result
        // that is not OK changes nothing.
        if (Activity.RESULT_OK != resultCode) {
            if (cameraRequestCode == requestCode) {
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
                photoFile = previousPhotoFile;
                previousPhotoFile = null;
            }
            return;
        }

        // Picker result: the first chosen path is copied into a fresh file from createImageFile,
        // and photoFile switches to the copy only if it exists, because copyFile deletes the
        // destination when copying fails.
        if (albumRequestCode == requestCode) {
            // Only the first entry of the picked path list is used.
            ArrayList<String> photos = data.getStringArrayListExtra("extra_string_array_list");
            File copiedFile = createImageFile("upload");
            copyFile(photos.get(0), copiedFile.getAbsolutePath());

            if (copiedFile.exists()) {
                photoFile = copiedFile;
                // Loads at 330 by 186 dp converted to pixels, the size used for every image in
                // ivUpload, and shows default_error if loading fails.
                Glide.with(this)
                        .load(photoFile)
                        .error(R.drawable.default_error)
                        .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                        .into(ivUpload);
                tvUpload.setVisibility(View.GONE);
            }
        }

        // Capture succeeded: the camera wrote into photoFile, so the photo from before the capture
        // is no longer needed and is deleted.
        if (cameraRequestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (previousPhotoFile != null && previousPhotoFile.exists()) {
                    previousPhotoFile.delete();
                }
                previousPhotoFile = null;
                if (photoFile != null) {
                    Glide.with(this)
                            .load(photoFile)
                            .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                            .into(ivUpload);
                    tvUpload.setVisibility(View.GONE);
                }

            } else {
                if (this.photoFile != null && this.photoFile.exists()) {
                    this.photoFile.delete();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llUpload:
                // View modes 1 and 3 only show the stored proof, so tapping the image does nothing
                // there.
                if ((fromMode == 1) || (fromMode == 3)) {
                    return;
                }
                // 0 is the only type passed, and it is the value that enables the album item in
                // setPickPhoto.
                setPickPhoto(view, 0);
                break;

            case R.id.btnSure:
                requestLocationPermission();
                break;

            case R.id.tvCopy:
                // Copies the receiving account number shown on screen as plain text with an empty
                // label.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (cm != null) {
                    ClipData linkData = ClipData.newPlainText("", tvGatherAccount.getText().toString());
                    cm.setPrimaryClip(linkData);
                }
                showMsg("复制成功");
                break;

            case R.id.tv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the first-payment details for applyId and hands them to showFirstPayInfo. A progress
     * dialog opens when the request starts and is dismissed on completion or on error.
     */
    private void requestMicrophonePermission() {
        BaseForm form = new BaseForm();
        form.addParam("applyId", applyId);
        ApiRequests.getFirstPayMsg(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(PayEnsureActivity.this);
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);

                // Success is the code 0000, and any other code shows the server message. The
                // request id must be REQUEST_CODE_74, and an empty data string is ignored.
                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_74) {
                        if (!TextUtils.isEmpty(networkBean.getData())) {
                            GetPayEnsureBean getPayEnsureBean =
                                    JsonUtils.fromJson(networkBean.getData(), GetPayEnsureBean.class);
                            showFirstPayInfo(getPayEnsureBean);
                        }
                    }

                } else {
                    AppUtils.showToast(PayEnsureActivity.this, networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                // Errors only close the dialog; no message is shown.
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });

    }

    /**
     * Fills the shared account fields and the first-payment amount with 元 appended. Only in mode 1
     * is the stored proof loaded, from the image path the server returned appended to
     * ApiUrls.baseUrl, replacing the placeholder set by requestCameraPermission.
     */
    private void showFirstPayInfo(GetPayEnsureBean getPayEnsureBean) {
        fillGatherInfo(getPayEnsureBean);
        tvRemitMoney.setText(NumberUtils.formatWholeNumber(getPayEnsureBean.firstPay) + "元");
        if (fromMode == 1) {
            Glide.with(this)
                    .load(ApiUrls.baseUrl + getPayEnsureBean.firstPayImg)
                    .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                    .into(ivUpload);
        }
    }

    /**
     * Applies the layout for fromMode. Upload modes 0 and 2 show the hint and an ok button with
     * white text on the highlight colour. View modes 1 and 3 hide the hint, label the button 修改 in
     * black on white, and show a placeholder until the stored proof loads. Only modes 2 and 3 show
     * llTakeCarInfo.
     */
    private void requestCameraPermission() {
        switch (fromMode) {
            case 0:
                tvTitle.setText(R.string.pay_guarantee_page_title);
                llTakeCarInfo.setVisibility(View.GONE);
                btnSure.setText(R.string.ok);
                tvUpload.setVisibility(View.VISIBLE);
                btnSure.setBackgroundResource(R.color.text_color_nav_title_selected);
                btnSure.setTextColor(getResources().getColor(R.color.white));
                break;

            case 1:
                tvTitle.setText(R.string.pay_guarantee_page_title);
                llTakeCarInfo.setVisibility(View.GONE);
                tvUpload.setVisibility(View.GONE);
                btnSure.setText("修改");
                Glide.with(this)
                        .load(R.drawable.list_default_image)
                        .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                        .into(ivUpload);
                btnSure.setBackgroundResource(R.color.white);
                btnSure.setTextColor(getResources().getColor(R.color.text_color_black));
                break;

            case 2:
                tvTitle.setText("支付尾款");
                llTakeCarInfo.setVisibility(View.VISIBLE);
                btnSure.setText(R.string.ok);
                tvUpload.setVisibility(View.VISIBLE);
                btnSure.setBackgroundResource(R.color.text_color_nav_title_selected);
                btnSure.setTextColor(getResources().getColor(R.color.white));
                break;

            case 3:
                tvTitle.setText("支付尾款");
                llTakeCarInfo.setVisibility(View.VISIBLE);
                btnSure.setText("修改");
                tvUpload.setVisibility(View.GONE);
                Glide.with(this)
                        .load(R.drawable.list_default_image)
                        .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                        .into(ivUpload);
                btnSure.setBackgroundResource(R.color.white);
                btnSure.setTextColor(getResources().getColor(R.color.text_color_black));
                break;

            default:
                break;
        }
    }

    /**
     * Confirm-button action. Modes 0 and 2 submit. Mode 1 puts the upload icon in place of the
     * stored proof and becomes mode 0; the upload area ignores taps in mode 1, so no photo was
     * chosen there and one must be picked before submitting.
     */
    private void requestLocationPermission() {
        switch (fromMode) {
            case 0:
                submitFirstPayProof();
                break;

            case 1:
                ivUpload.setImageResource(R.drawable.icon_upload);
                fromMode = 0;
                requestCameraPermission();
                break;

            case 2:
                submitFinalPayInfo();
                break;

            //尾款，修改操作
            case 3:
                etName.getText().clear();
                etID.getText().clear();
                etPhoneNumber.getText().clear();
                ivUpload.setImageResource(R.drawable.icon_upload);
                // Set before the fetch so that showFinalPayInfo, which runs when the response
                // arrives, takes its editable branch; the layout is then reapplied for mode 2.
                fromMode = 2;
                requestPhonePermission();
                requestCameraPermission();
                break;

            default:
                break;
        }
    }

    /**
     * Same flow as the first-payment fetch, but for the final-payment details: it checks
     * REQUEST_CODE_78 and hands the result to showFinalPayInfo.
     */
    private void requestPhonePermission() {
        BaseForm form = new BaseForm();
        form.addParam("applyId", applyId);
        ApiRequests.getEndPayMsg(form.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(PayEnsureActivity.this);
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);

                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_78) {
                        if (!TextUtils.isEmpty(networkBean.getData())) {
                            GetPayEnsureBean getPayEnsureBean =
                                    JsonUtils.fromJson(networkBean.getData(), GetPayEnsureBean.class);

                            showFinalPayInfo(getPayEnsureBean);
                        }
                    }

                } else {
                    AppUtils.showToast(PayEnsureActivity.this, networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Mode 3 shows the stored proof and the receiver's name, id number and phone, with input type
     * TYPE_NULL so the keyboard cannot edit them. Any other mode restores text and phone input
     * types and clears the three fields.
     */
    private void showFinalPayInfo(GetPayEnsureBean getPayEnsureBean) {
        fillGatherInfo(getPayEnsureBean);
        tvRemitMoney.setText(NumberUtils.formatWholeNumber(getPayEnsureBean.endPay) + "元");
        if (fromMode == 3) {
            Glide.with(this)
                    .load(ApiUrls.baseUrl + getPayEnsureBean.endPayImg)
                    .override(AppUtils.dpToPx(this, 330.0F), AppUtils.dpToPx(this, 186.0F))
                    .into(ivUpload);

            etName.setInputType(InputType.TYPE_NULL);
            etID.setInputType(InputType.TYPE_NULL);
            etPhoneNumber.setInputType(InputType.TYPE_NULL);

            etName.setText(getPayEnsureBean.receiverName);
            etID.setText(getPayEnsureBean.receiverId);
            etPhoneNumber.setText(getPayEnsureBean.receiverPhone);

        } else {
            etName.setInputType(InputType.TYPE_CLASS_TEXT);
            etID.setInputType(InputType.TYPE_CLASS_TEXT);
            etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            etName.getText().clear();
            etID.getText().clear();
            etPhoneNumber.getText().clear();
        }
    }

    /**
     * Fills the account details shared by both payments. The remark row is shown only for a
     * non-empty remark, so an empty or null remark hides it.
     */
    private void fillGatherInfo(GetPayEnsureBean getPayEnsureBean) {
        tvGatherAccount.setText(getPayEnsureBean.accountId);
        tvGatherCompany.setText(getPayEnsureBean.companyName);
        tvOpenBank.setText(getPayEnsureBean.bankName);
        if (!TextUtils.isEmpty(getPayEnsureBean.remark)) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(getPayEnsureBean.remark);

        } else {
            llRemark.setVisibility(View.GONE);
        }

        tvRemitCompany.setText(getPayEnsureBean.remitCompanyName);
        tvRemitBank.setText(getPayEnsureBean.remitAccountId);
    }

    /**
     * Uploads photoFile as the first-payment proof with applyId, and closes the screen on code
     * 0000 for REQUEST_CODE_75. The activity itself is passed as the progress listener, whose
     * callback does nothing.
     */
    private void submitFirstPayProof() {
        if (photoFile == null || !photoFile.exists()) {
            showMsg("请上传支付凭证");
            return;
        }

        uploadFiles.clear();
        uploadFiles.add(photoFile);

        BaseForm form = new BaseForm();
        form.addParam("applyId", applyId);
        ApiRequests.uploadFirstPay(form.toJson(), uploadFiles, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(PayEnsureActivity.this);
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);

                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_75) {
                        finish();
                    }
                } else {
                    AppUtils.showToast(PayEnsureActivity.this, networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        }, this);
    }

    /**
     * Checks the photo, then the name, id number and phone in that order, and stops at the first
     * missing one with its prompt. For example, with a photo and a name but an empty id number,
     * the id prompt appears and nothing is sent.
     */
    private void submitFinalPayInfo() {
        if (photoFile == null || !photoFile.exists()) {
            showMsg("请上传支付凭证");
            return;
        }

        uploadFiles.clear();
        uploadFiles.add(photoFile);
        //接车人名字
        String name = etName.getText().toString();
        //接车人身份证号
        String idNumber = etID.getText().toString();
        //接车人电话
        String phoneNumber = etPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showMsg("请输入接车人姓名");
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            showMsg("请输入接车人身份证号");
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            showMsg("请输入接车人手机号码");
            return;
        }

        // The receiver data goes as form parameters next to applyId, with the photo as the only
        // file.
        BaseForm form = new BaseForm();
        form.addParam("applyId", applyId);
        form.addParam("receiverName", name);
        form.addParam("receiverId", idNumber);
        form.addParam("receiverPhone", phoneNumber);
        ApiRequests.uploadEndPay(form.toJson(), uploadFiles, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(PayEnsureActivity.this);
            }

            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);

                if ("0000".equals(networkBean.getCode())) {
                    if (requestId == ApiRequests.REQUEST_CODE_79) {
                        // On success, the advance money screen opens and this one closes.
                        ActivityNavigator.openAdvanceMoney(PayEnsureActivity.this);
                        getBaseActivity().finish();
                    }
                } else {
                    AppUtils.showToast(PayEnsureActivity.this, networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        }, this);
    }

    /**
     * Shows an action sheet with 拍照 (take photo) and 从相册选择 (choose from album), without a title.
     * Item 0 calls getCameraPermission(true); item 1 opens the photo picker with albumRequestCode,
     * but only when type is 0. The sheet is dismissed after either item.
     */
    private void setPickPhoto(View view, final int type) {
        String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, view);
        dialog.isTitleShow(false).show();
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.lvBgColor(Color.WHITE);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    getCameraPermission(true);

                } else if (position == 1) {
                    if (type == 0) {
                        ActivityNavigator.openPhotoPickerForResult(PayEnsureActivity.this, 1, albumRequestCode);

                    }
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    public void getCameraPermissionSuccess() {
        // Starts a capture into a new file. The old photoFile is kept in previousPhotoFile so that
        // onActivityResult can restore it on cancel or delete it on success. If no app handles
        // ACTION_IMAGE_CAPTURE, only a toast is shown and photoFile is left as it was.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有相机应用
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // The previous photo is kept until the capture succeeds, then deleted.
            previousPhotoFile = photoFile;

            //创建临时图片文件
            photoFile = createImageFile("upload");
            Uri photoUri = Uri.fromFile(photoFile);
            // From Android N on, a file Uri cannot be handed to another app, so a FileProvider
            // content Uri is used under the package name plus .fileProvider, with read permission
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(PayEnsureActivity.this, getPackageName()
                        + ".fileProvider", photoFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // The camera writes the full image straight into photoFile; the result Intent is not
            // read for capture.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, cameraRequestCode);

        } else {
            Toast.makeText(PayEnsureActivity.this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a path from the prefix, the current time in milliseconds and .jpg, at the external
     * storage root when its state is mounted and otherwise in the app cache directory. For
     * example, prefix upload at time 12345 gives upload12345.jpg. Only the path is created, and
     * two calls in the same millisecond give the same name.
     */
    private File createImageFile(String prefix) {
        File file;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            String fileName = String.valueOf(new java.util.Date().getTime());
            file = new File(Environment.getExternalStorageDirectory() + File.separator + prefix + fileName + ".jpg");
        } else {
            file = new File(getCacheDir(), prefix + String.valueOf(new java.util.Date().getTime()) + ".jpg");
        }

        return file;
    }

    /**
     * 将文件从一个路径复制到另一个路径
     */
    public static void copyFile(String srcPath, String dstPath) {
        // Failures are caught and printed, and the destination is deleted, so the caller can
        // check whether it exists.
        File src = new File(srcPath);
        File dst = new File(dstPath);
        try {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = new FileInputStream(src);
                os = new FileOutputStream(dst);
                // Copies in chunks of 1024 bytes. A 2500-byte source is read as 1024, 1024 and 452
                // bytes, then read returns -1 and the loop ends.
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                }
            } finally {
                // The null checks cover a failure while opening, when a stream was never assigned.
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dst.delete();
        } catch (IOException e) {
            e.printStackTrace();
            dst.delete();
        }
    }

}
