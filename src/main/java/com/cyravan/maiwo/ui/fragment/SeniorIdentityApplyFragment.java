/*
 * Collects bank details and two document images for an application and submits them, with the
 * stored user profile, in one upload request. onCreateView binds the views, reads the cached
 * UserInfo and fills the form, including images the server already holds. Tapping an image area
 * opens an action sheet. The camera path stores the slot in pendingImageType, asks for permission
 * and launches a capture with request code 0 or 1. The gallery path launches a picker with code 2
 * or 3. onActivityResult passes the chosen file to handleImageResult, which compresses it into
 * idCardFrontFile or idCardBackFile; the apply button later validates and uploads these.
 */
package com.cyravan.maiwo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;
import com.cyravan.maiwo.ui.base.BasePermissionFragment2;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.ui.activity.SeniorIdentityActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class SeniorIdentityApplyFragment extends BasePermissionFragment2 {
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.card_number)
    TextView mCardNumber;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.download_file)
    TextView mDownloadFile;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.bank_name_edit)
    EditText mBankNameEdit;
    @BindView(R.id.rl_real_name)
    LinearLayout mRlRealName;
    @BindView(R.id.bank_subbranch_edit)
    EditText mBankSubbranchEdit;
    @BindView(R.id.card_number_edit)
    EditText mCardNumberEdit;
    @BindView(R.id.empower_image)
    ImageView mEmpowerImage;
    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.empower_image_layout)
    RelativeLayout mEmpowerImageLayout;
    @BindView(R.id.licence_image)
    ImageView mLicenceImage;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;
    @BindView(R.id.licence_image_layout)
    RelativeLayout mLicenceImageLayout;
    @BindView(R.id.identification_apply)
    Button mIdentificationApply;
    Unbinder unbinder;

    /**
     * Compressed copy of the image picked for the first image area (mEmpowerImage); null until a
     * pick or capture compresses successfully, and added to the upload list only when non-null.
     */
    private File idCardFrontFile;
    /**
     * Compressed copy of the image for the second image area (mLicenceImage), with the same null
     * rule as idCardFrontFile.
     */
    private File idCardBackFile;
    private UserInfo userInfo;
    /**
     * Reused upload list; it is cleared before each validation pass, so repeated taps on apply
     * don't carry files over from an earlier attempt.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * Host activity cached in onCreateView and used after a successful submit to show the result
     * screen; the cast means any other host makes onCreateView throw ClassCastException.
     */
    private SeniorIdentityActivity activity;

    public SeniorIdentityApplyFragment() {

    }

    /**
     * Needs userInfo and the bound views, which is why onCreateView binds and loads userInfo
     * first. Stored server image paths are appended to BASE_IMAGE_URL and loaded, hiding each
     * slot's placeholder tip. The three bank edits are filled only when a bank account is stored.
     */
    private void initView() {
        mUserName.setText(userInfo.getReal_name());
        mCompanyName.setText(userInfo.getCompany_name());
        mUserPhone.setText(userInfo.getMobile());
        mCardNumber.setText(userInfo.getId_card_num());
        if (!TextUtils.isEmpty(userInfo.getImg_authletter())) {
            mIvCardCameraTip.setVisibility(View.GONE);
            loadImageUrl(ApiUrls.BASE_IMAGE_URL + userInfo.getImg_authletter(), mEmpowerImage);
        }
        if (!TextUtils.isEmpty(userInfo.getImg_openpermit())) {
            mIvCardCameraReverseTip.setVisibility(View.GONE);
            loadImageUrl(ApiUrls.BASE_IMAGE_URL + userInfo.getImg_openpermit(), mLicenceImage);
        }

        if (!TextUtils.isEmpty(userInfo.getBank_account())) {
            mBankNameEdit.setText(userInfo.getDeposit_bank());
            mBankSubbranchEdit.setText(userInfo.getSubbranch_name());
            mCardNumberEdit.setText(userInfo.getBank_account());
        }
    }

    /**
     * Validates the form and, if it is valid, starts the upload; no permission is requested here.
     * The three bank edits must be non-empty, and a string of spaces counts as filled. Each image
     * slot passes if it has a new local file or a stored server path, but only local files are
     * queued. Example: a new first image and a server-held second image leave imageFiles with one
     * file; with both on the server it is empty.
     */
    private void requestCameraPermission() {
        if ("".equals(mBankNameEdit.getText().toString())) {
            AppUtils.showToast(getActivity(), "开户银行不能为空!");
            return;
        }

        if ("".equals(mBankSubbranchEdit.getText().toString())) {
            AppUtils.showToast(getActivity(), "支行名称不能为空!");
            return;
        }

        if ("".equals(mCardNumberEdit.getText().toString())) {
            AppUtils.showToast(getActivity(), "银行卡号不能为空!");
            return;
        }

        imageFiles.clear();

        if (idCardFrontFile == null && TextUtils.isEmpty(userInfo.getImg_authletter())) {
            AppUtils.showToast(getActivity(), "请上传委托授权书!");
            return;
        }
        if (idCardFrontFile != null) {
            imageFiles.add(idCardFrontFile);
        }

        if (idCardBackFile == null && TextUtils.isEmpty(userInfo.getImg_openpermit())) {
            AppUtils.showToast(getActivity(), "请上传开户许可证!");
            return;
        }
        if (idCardBackFile != null) {
            imageFiles.add(idCardBackFile);
        }

        uploadFiles(imageFiles);
    }

    /**
     * Slot picked in the action sheet (0 or 1), kept until the permission callback runs; -1 means
     * no capture has been requested yet.
     */
    private int pendingImageType = -1;
    /**
     * File the camera is told to write to; shared with onActivityResult, so only the latest
     * capture target is remembered.
     */
    private File cameraFile;

    /**
     * Runs once the base class reports camera permission granted. pendingImageType is both the
     * choice of file prefix and the request code, so captures come back to onActivityResult as 0
     * or 1. If no camera app resolves the intent, only a toast is shown.
     */
    @Override
    public void getCameraPermissionSuccess() {
        int type = pendingImageType;
        if (type == -1) return;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            if (type == 0) {
                // cameraFile points at the target file before the camera starts, and
                // onActivityResult reads it back for request code 0.
                cameraFile = createImageFile("idCard_front");
                Uri photoURI = Uri.fromFile(cameraFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else if (type == 1) {
                cameraFile = createImageFile("idCard_back");
                Uri photoURI = Uri.fromFile(cameraFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }

            startActivityForResult(takePictureIntent, type);
        } else {
            Toast.makeText(getActivity(), "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request codes: 0 and 1 mark camera captures (equal to the slot type), and 2 and 3 mark
     * gallery picks. They must stay distinct because onActivityResult dispatches on the code
     * alone.
     */
    private final int frontIndex = 0;
    private final int frontRequestCode = 2;
    private final int backRequestCode = 3;
    private final int backIndex = 1;

    /**
     * Results other than RESULT_OK are dropped. Gallery codes 2 and 3 take the first path from the
     * picker's string-list extra. Capture codes 0 and 1 use cameraFile, set before launch. Each
     * branch calls handleImageResult with true for the first slot and false for the second.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == frontRequestCode) {
            ArrayList<String> mPhotoList = data.getStringArrayListExtra("extra_string_array_list");
            handleImageResult(true, new File(mPhotoList.get(0)));
        }
        if (requestCode == backRequestCode) {
            ArrayList<String> mPhotoList = data.getStringArrayListExtra("extra_string_array_list");
            handleImageResult(false, new File(mPhotoList.get(0)));
        }

        //拍照
        if (requestCode == frontIndex) {
            handleImageResult(true, cameraFile);
        }

        if (requestCode == backIndex) {
            handleImageResult(false, cameraFile);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_senior_identity_apply, container, false);
        unbinder = ButterKnife.bind(this, view);
        userInfo = UserUtils.getInstance().getUserInfo();
        initView();

        activity = (SeniorIdentityActivity) getActivity();

        return view;
    }

    /**
     * Unbinding nulls every bound view field; the upload callback tests mCardNumberEdit for null
     * to tell that the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.download_file, R.id.empower_image_layout, R.id.licence_image_layout, R.id.identification_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_file:
                ActivityNavigator.openSeniorIdentityProtocol(getActivity());
                break;
            case R.id.empower_image_layout:
                showPhotoPicker(mEmpowerImageLayout, 0);
                break;
            case R.id.licence_image_layout:
                showPhotoPicker(mEmpowerImageLayout, 1);
                break;
            case R.id.identification_apply:
                requestCameraPermission();
                break;

        }
    }

    /**
     * Shows a blocking progress dialog, then sends the profile fields from userInfo plus the three
     * bank edits as JSON, together with the image files. The bank values are also kept in final
     * locals so onNext can still store them after onDestroyView has nulled the edits. The dialog
     * is closed in onCompleted or onError; onNext only handles the response body.
     */
    private void uploadFiles(ArrayList<File> files) {
        ProgressDialogHelper.show(getActivity(), "提交数据中，请稍候...");
        final String submittedSubbranch = mBankSubbranchEdit.getText().toString();
        final String submittedBank = mBankNameEdit.getText().toString();
        final String submittedAccount = mCardNumberEdit.getText().toString();
        ApiRequests.submitSeniorIdentity(new BaseForm()
                        .addParam("applicant_name", userInfo.getReal_name())
                        .addParam("applicant_idcardnum", userInfo.getId_card_num())
                        .addParam("applicant_mobile", userInfo.getMobile())
                        .addParam("company_id", userInfo.getCompany_id())
                        .addParam("company_name", userInfo.getCompany_name())
                        .addParam("subbranch_name", mBankSubbranchEdit.getText().toString())
                        .addParam("deposit_bank", mBankNameEdit.getText().toString())
                        .addParam("bank_account", mCardNumberEdit.getText().toString())
                        .toJson(),
                files,
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        //任务完成
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e1, int requestId, boolean fromCache) {
                        //网络连接失败
                        e1.printStackTrace();
                        showToast("网络错误，请稍后再试！");
                        ProgressDialogHelper.dismiss();
                    }

                    @Override
                    public void onNext(Object response, int requestId, boolean fromCache) {
                        //上传文件的响应数据
                        NetworkBean data = AppUtils.parseNetworkBean(response);
                        showToast(data.getMsg());
                        // Only code "0000" updates local state. Other codes just show the server
                        // message. The bank fields are read again when the response arrives, so
                        // edits made in the meantime are what gets stored; if the views are gone,
                        // the submitted values are stored and no result screen is shown.
                        if ("0000".equals(data.getCode())) {//更新页面
                            userInfo.setVip_check("1");
                            userInfo.setBank_account(mCardNumberEdit != null ? mCardNumberEdit.getText().toString() : submittedAccount);
                            userInfo.setSubbranch_name(mBankSubbranchEdit != null ? mBankSubbranchEdit.getText().toString() : submittedSubbranch);
                            userInfo.setDeposit_bank(mBankNameEdit != null ? mBankNameEdit.getText().toString() : submittedBank);
                            if (mCardNumberEdit != null) {
                                activity.showResult();
                            }
                            UserUtils.getInstance().initUserInfo();
                        }
                    }
                },
                new UploadProgressListener() {
                    @Override
                    public void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId) {
                        //上传进度的监听
                    }
                }
        );
    }

    /**
     * Shows a two-item action sheet for slot 0 or 1. Item 0 records the slot and asks the base
     * class for camera permission, which continues in getCameraPermissionSuccess. Item 1 opens the
     * photo picker with request code 2 or 3. The sheet closes after either choice.
     */
    public void showPhotoPicker(View view, final int type) {//0:委托授权书，1：开户许可证
        com.flyco.dialog.widget.ActionSheetDialog dialog = null;
        String[] stringItems = {"拍照", "从相册选择"};
        dialog = new com.flyco.dialog.widget.ActionSheetDialog(getActivity(), stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.lvBgColor(-1);
        final com.flyco.dialog.widget.ActionSheetDialog finalDialog = dialog;
        dialog.setOnOperItemClickL(new com.flyco.dialog.listener.OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    pendingImageType = type;
                    getCameraPermission(true);
                }
                if (position == 1) {
                    if (type == 0) {
                        ActivityNavigator.openPhotoPickerFromFragmentForResult(SeniorIdentityApplyFragment.this, 1, frontRequestCode);
                    } else {
                        ActivityNavigator.openPhotoPickerFromFragmentForResult(SeniorIdentityApplyFragment.this, 1, backRequestCode);
                    }
                }

                finalDialog.dismiss();
            }
        });
    }

    /**
     * Compresses asynchronously and ignores a null file. On success the output is copied into a
     * new file from FileUtils2.createImageFile, and that copy becomes the slot's upload file and
     * preview. On failure the slot keeps its previous file and the preview is reloaded from it.
     * The placeholder tip is hidden in both cases.
     */
    private void handleImageResult(final boolean isFront, final File imageFile) {
        if (imageFile == null) return;
        ImageCompressor.compress(imageFile, new CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                if (isFront) {
                    //压缩图片到一个文件中
                    idCardFrontFile = FileUtils2.createImageFile("idCard_front");
                    FileUtils2.copyFile(file.getAbsolutePath(), idCardFrontFile.getAbsolutePath());
                    loadImageFile(idCardFrontFile, mEmpowerImage);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else {
                    idCardBackFile = FileUtils2.createImageFile("idCard_back");
                    FileUtils2.copyFile(file.getAbsolutePath(), idCardBackFile.getAbsolutePath());
                    loadImageFile(idCardBackFile, mLicenceImage);
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFront) {
                    loadImageFile(idCardFrontFile, mEmpowerImage);
                    mIvCardCameraTip.setVisibility(View.GONE);
                } else {
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                    loadImageFile(idCardBackFile, mLicenceImage);
                }
            }
        });
    }

    /**
     * Builds a path of prefix + current epoch millis + ".jpg", e.g. prefix "idCard_back" and
     * millis 123 give "idCard_back123.jpg". It uses the external storage root when it is mounted
     * and the app cache directory otherwise. The File is only named here, not created on disk.
     */
    private File createImageFile(String prifixName) {
        // Create an image file name
        File image = null;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            long millSeconds = new Date().getTime();
            String imageFileName = String.valueOf(millSeconds);
            image = new File(Environment.getExternalStorageDirectory() + File.separator + prifixName + imageFileName + ".jpg");
        } else {
            File storageDir = getActivity().getCacheDir();
            long millSeconds = new Date().getTime();
            String imageFileName = String.valueOf(millSeconds);
            image = new File(storageDir, prifixName + imageFileName + ".jpg");
        }

        return image;
    }

    /**
     * The cast requires the ImageView's parent to be a RelativeLayout. The top margin is zeroed
     * even when file is null; otherwise Glide loads the file scaled to 122dp square.
     */
    private void loadImageFile(File file, ImageView targetImageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetImageView.getLayoutParams();
        layoutParams.topMargin = 0;
        if (file != null) {
            com.bumptech.glide.Glide.with(getActivity()).load(file).override(AppUtils.dpToPx(getActivity(), 122.0F), AppUtils.dpToPx(getActivity(), 122.0F)).into(targetImageView);
        }
    }

    /**
     * Same margin reset and 122dp square Glide load as loadImageFile, but from a remote URL
     * string.
     */
    private void loadImageUrl(String url, ImageView targetImageView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetImageView.getLayoutParams();
        layoutParams.topMargin = 0;
        if (url != null) {
            com.bumptech.glide.Glide.with(getActivity()).load(url).override(AppUtils.dpToPx(getActivity(), 122.0F), AppUtils.dpToPx(getActivity(), 122.0F)).into(targetImageView);
        }
    }

    /**
     * Skips the toast when the fragment has no activity, since network callbacks can arrive after
     * it has been detached.
     */
    public void showToast(CharSequence text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
