/*
 * Collects an advance-money application: read-only applicant details from the logged-in user,
 * typed legal-person and bank fields, and four required photos (authorization letter, account
 * permit, ID front, ID back). Each photo slot opens a two-choice sheet; the camera path goes
 * through the permission callback and uses request codes 0–3, while the album picker uses 10–13.
 * Both paths end in onActivityResult, which stores the file in the slot's field and shows a
 * preview. submit validates the fields in order, checks that all four files exist, renames them to
 * fixed names and uploads the JSON together with the four files.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.ApplyAdvanceBean;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.IdCardUtils;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Desc  垫资申请页面
 */

public class AdvanceMoneyEditActivity extends BasePermissionActivity implements View.OnClickListener{
    /**
     * The four labels starting here are filled once in initView from the cached user info and are
     * never edited on this screen.
     */
    @BindView(R.id.tvApplyName)
    TextView tvApplyName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvApplyID)
    TextView tvApplyID;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    /**
     * These inputs are read and trimmed only in submit, which checks them in the order they are
     * declared here.
     */
    @BindView(R.id.etCorporationName)
    EditText etCorporationName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.etIDNumber)
    EditText etIDNumber;
    @BindView(R.id.etOpenBank)
    EditText etOpenBank;
    @BindView(R.id.etBranchBank)
    EditText etBranchBank;
    @BindView(R.id.etBankNumber)
    EditText etBankNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Each photo slot has an ImageView for the preview, a hint TextView that is hidden once a
     * preview loads, and a LinearLayout that takes the click.
     */
    @BindView(R.id.ivGivePower)
    ImageView ivGivePower;
    @BindView(R.id.tvGivePower)
    TextView tvGivePower;
    @BindView(R.id.llGivePower)
    LinearLayout llGivePower;
    @BindView(R.id.ivUserPermit)
    ImageView ivUserPermit;
    @BindView(R.id.tvUserPermit)
    TextView tvUserPermit;
    @BindView(R.id.llUserPermit)
    LinearLayout llUserPermit;
    @BindView(R.id.ivIDCardFront)
    ImageView ivIDCardFront;
    @BindView(R.id.tvIDCardFront)
    TextView tvIDCardFront;
    @BindView(R.id.llIDCardFront)
    LinearLayout llIDCardFront;
    @BindView(R.id.ivIDCardBack)
    ImageView ivIDCardBack;
    @BindView(R.id.tvIDCardBack)
    TextView tvIDCardBack;
    @BindView(R.id.llIDCardBack)
    LinearLayout llIDCardBack;
    @BindView(R.id.llDownload)
    LinearLayout llDownload;
    /**
     * These four fields hold the current file for each slot. A new capture or pick replaces the
     * file, and submit requires each one to exist on disk.
     */
    private File authImage;//授权书路径
    private File accountImage;//开户行许可
    private File idPositiveImage;//身份证正面
    private File idOppositeImage;//身份证反面
    /**
     * These four are set only by renameImageFiles to fixed-name paths in the same folder. They are
     * the exact entries that submit places in the upload list.
     */
    private File imgAuthFile;//授权书路径
    private File imgAccountFile;//开户行许可
    private File imgIdPositiveFile;//身份证正面
    private File imgIdOppositeFile;//身份证反面
    /**
     * The list is cleared and refilled on every submit in a fixed order: auth, account, ID front,
     * ID back.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * The bean is rebuilt from scratch on each submit, so values from an earlier failed attempt
     * never carry over.
     */
    private ApplyAdvanceBean applyBean;
    // camera request codes
    private final int TYPE_AUTH = 0;
    /**
     * The camera codes form the contiguous range 0–3. finishReplacingImage relies on that range to
     * tell camera results apart from picker results.
     */
    private final int TYPE_ACCOUNT = 1;
    private final int TYPE_ID_POSITIVE = 2;
    private final int TYPE_ID_OPPOSITE = 3;
    // photo picker request codes
    private final int REQUEST_AUTH = 10;
    /**
     * The picker codes 10–13 lie outside the camera range, so finishReplacingImage ignores them
     * and their branches in onActivityResult never clash with the camera branches.
     */
    private final int REQUEST_ACCOUNT = 11;
    private final int REQUEST_ID_POSITIVE = 12;
    private final int REQUEST_ID_OPPOSITE = 13;
    /**
     * Every click target routes to the single onClick switch of this activity.
     */
    private void setListeners() {
        tvBack.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llGivePower.setOnClickListener(this);
        llUserPermit.setOnClickListener(this);
        llIDCardFront.setOnClickListener(this);
        llIDCardBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    /**
     * Validation stops at the first failing field and shows one message. The JSON is built before
     * the photo check, and the photos are renamed only after every check passes.
     */
    private void submit() {
        applyBean = new ApplyAdvanceBean();
        // The applier id and company name come from the cached user, not from the form, so they
        // are set without any check.
        String applierId = UserUtils.getInstance().getUserInfo().getId();
        String companyName = UserUtils.getInstance().getUserInfo().getCompany_name();
        String CompanyLegalName = etCorporationName.getText().toString().trim();
        String CompanyLegalMobile = etPhoneNumber.getText().toString().trim();
        String CompanyLegalIdNum = etIDNumber.getText().toString().trim();
        String CompanyBankName = etOpenBank.getText().toString().trim();
        String CompanyBranchName = etBranchBank.getText().toString().trim();
        String CompanyBankNum = etBankNumber.getText().toString().trim();
        applyBean.setApplierId(applierId);
        applyBean.setCompanyName(companyName);
        // For the mobile, ID and bank account fields, an empty value and a malformed value get
        // different messages; the other fields are only checked for emptiness.
        if (TextUtils.isEmpty(CompanyLegalName)) {
            showMsg("请输入法人姓名");
            return;
        } else {
            applyBean.setCompanyLegalName(CompanyLegalName);
        }
        if (TextUtils.isEmpty(CompanyLegalMobile)) {
            showMsg("请输入手机号码");
            return;
        } else if (!IdCardUtils.isMobile(CompanyLegalMobile)) {
            showMsg("请输入正确的手机号");
            return;
        } else {
            applyBean.setCompanyLegalMobile(CompanyLegalMobile);
        }
        if (TextUtils.isEmpty(CompanyLegalIdNum)) {
            showMsg("请输入身份证号");
            return;
        } else if (!IdCardUtils.isIdCard(CompanyLegalIdNum)) {
            showMsg("请输入正确的身份证号");
            return;
        } else {
            applyBean.setCompanyLegalIdNum(CompanyLegalIdNum);
        }
        if (TextUtils.isEmpty(CompanyBankName)) {
            showMsg("请输入开户银行");
            return;
        } else {
            applyBean.setCompanyBankName(CompanyBankName);
        }
        if (TextUtils.isEmpty(CompanyBranchName)) {
            showMsg("请输入支行名称");
            return;
        } else {
            applyBean.setCompanyBranchName(CompanyBranchName);
        }
        if (TextUtils.isEmpty(CompanyBankNum)) {
            showMsg("请输入银行账户");
            return;
        } else if (!IdCardUtils.isBankCard(CompanyBankNum)) {
            showMsg("请输入正确的银行账户");
            return;
        } else {
            applyBean.setCompanyBankNum(CompanyBankNum);
        }
        // The JSON is taken at this point, after all text fields are set on the bean; nothing
        // added to the bean later would be sent.
        String jsonstr = applyBean.toJson();
        // Checking exists() matters as well as null: createImageFile only makes a path, so a
        // cancelled camera capture leaves a field pointing at a file that was never written.
        if (authImage == null || !authImage.exists() ||
                accountImage == null || !accountImage.exists() ||
                idPositiveImage == null || !idPositiveImage.exists() ||
                idOppositeImage == null || !idOppositeImage.exists()) {
            showMsg("请上传完整资料");
            return;
        }
        // Each call renames one slot's file. For example, imgAuth1234.jpg becomes imgAuth.jpg in
        // the same directory. If the rename fails, the slot field keeps its old path.
        renameImageFiles(authImage);
        renameImageFiles(accountImage);
        renameImageFiles(idPositiveImage);
        renameImageFiles(idOppositeImage);
        // The list is cleared first so a repeated submit does not send duplicates.
        fileList.clear();
        fileList.add(imgAuthFile);
        fileList.add(imgAccountFile);
        fileList.add(imgIdPositiveFile);
        fileList.add(imgIdOppositeFile);
        // The callback drives the progress dialog and the navigation. The upload progress listener
        // does nothing with its values.
        ApiRequests.applyAdvance(jsonstr, fileList, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                // The dialog opens when the request starts. Both onCompleted and onError dismiss
                // it, so it closes on either outcome.
                ProgressDialogHelper.show(AdvanceMoneyEditActivity.this, "正在提交...");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {

                // "0000" is the only code treated as success. Any other code shows the server's
                // message and leaves the form as it is.
                NetworkBean networkBean = AppUtils.parseNetworkBean(object);
                if ("0000".equals(networkBean.getCode())) {
                    // Navigation happens only when the request id matches REQUEST_CODE_31. It then
                    // opens the state screen with "0" and closes this one.
                    if (requestId == ApiRequests.REQUEST_CODE_31) {
                        ActivityNavigator.openAdvanceMoneyState(getBaseActivity(), "0");
                        finish();
                    }
                } else {
                    showMsg(networkBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                // On a network failure the dialog is dismissed here and a generic retry message is
                // shown.
                ProgressDialogHelper.dismiss();
                showMsg("提交失败，请稍后重试");
            }
        }, new UploadProgressListener() {
            @Override
            public void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId) {

            }
        });
    }

    /**
     * Fills the header labels from the cached user info. They only display those values and are
     * not sent from here.
     */
    private void initView() {
        tvTitle.setText(R.string.advance_money);
        tvApplyName.setText(UserUtils.getInstance().getUserInfo().getReal_name());
        tvPhoneNumber.setText(UserUtils.getInstance().getUserInfo().getMobile());
        tvApplyID.setText(UserUtils.getInstance().getUserInfo().getId_card_num());
        tvCompanyName.setText(UserUtils.getInstance().getUserInfo().getCompany_name());
    }

    @Override
    protected int getLayoutId() {
        // Supplies this screen's layout resource through the base-class hook.
        return R.layout.activity_advance_money_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and setListeners run after super.onCreate, so the bound views are used only
        // after the base setup has run.
        super.onCreate(savedInstanceState);
        initView();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        // One switch handles back, the download link, the four photo slots and submit. Each photo
        // slot passes its own TYPE_* constant to setPickPhoto.
        switch (v.getId()) {
            case R.id.tv_back:
                // The on-screen back button opens the main screen at tab 0. It does not simply pop
                // this activity.
                ActivityNavigator.openMainWithIndex(this, 0);
                break;
            case R.id.llDownload:
                ActivityNavigator.openAboutUs(this);
                break;
            case R.id.llGivePower:
                setPickPhoto(v, TYPE_AUTH);
                break;
            case R.id.llUserPermit:
                setPickPhoto(v, TYPE_ACCOUNT);
                break;
            case R.id.llIDCardFront:
                setPickPhoto(v, TYPE_ID_POSITIVE);
                break;
            case R.id.llIDCardBack:
                setPickPhoto(v, TYPE_ID_OPPOSITE);
                break;
            case R.id.btnSubmit://提交
                submit();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also opens the main screen at tab 0. The event is then still
        // passed to super, so the default back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.openMainWithIndex(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a two-item sheet anchored at the clicked slot. Item 0 starts the camera flow, item 1
     * starts the album picker, and either choice closes the sheet.
     */
    public void setPickPhoto(View v, int type) {
        final String[] stringItems = {"拍照", "从相册选择"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, v);
        // The sheet is shown before the colors are set; the styling calls come after show().
        dialog.isTitleShow(false).show();
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.lvBgColor(0xffffffff);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // The slot type is saved in a field because the camera permission is granted
                    // asynchronously. getCameraPermissionSuccess reads it later to know which slot
                    // to fill.
                    pendingPickType = type;
                    getCameraPermission(true);
                }
                // For the album, the slot type maps to its picker request code, e.g. TYPE_ACCOUNT
                // (1) maps to REQUEST_ACCOUNT (11), and 1 is passed along with it.
                if (position == 1) {
                    if (type == TYPE_AUTH) {
                        ActivityNavigator.openPhotoPickerForResult(AdvanceMoneyEditActivity.this, 1, REQUEST_AUTH);
                    } else if (type == TYPE_ACCOUNT) {
                        ActivityNavigator.openPhotoPickerForResult(AdvanceMoneyEditActivity.this, 1, REQUEST_ACCOUNT);
                    } else if (type == TYPE_ID_POSITIVE) {
                        ActivityNavigator.openPhotoPickerForResult(AdvanceMoneyEditActivity.this, 1, REQUEST_ID_POSITIVE);
                    } else if (type == TYPE_ID_OPPOSITE) {
                        ActivityNavigator.openPhotoPickerForResult(AdvanceMoneyEditActivity.this, 1, REQUEST_ID_OPPOSITE);
                    }

                }
                dialog.dismiss();

            }

        });
    }

    /**
     * -1 means no camera request is pending. The field is set in the sheet's click handler and
     * read in the permission callback.
     */
    private int pendingPickType = -1;
    /**
     * Holds the slot's previous file while a capture is in progress, so finishReplacingImage can
     * restore it if the capture is cancelled or delete it if a new photo is taken.
     */
    private File replacedImage;

    @Override
    public void getCameraPermissionSuccess() {
        // If no slot has been chosen yet, the callback does nothing instead of opening the camera.
        if (pendingPickType == -1)
            return;
        int type = pendingPickType;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera opens only if some app can handle the capture intent; otherwise a toast asks
        // the user to check the camera.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri photoUri = null;
            // This is reset first so a leftover value from an earlier capture cannot be restored
            // into the wrong slot.
            replacedImage = null;
            if (type == TYPE_AUTH) {
                // The old file is remembered only if it actually exists on disk, because only such
                // a file is worth restoring.
                if (authImage != null && authImage.exists()) {
                    replacedImage = authImage;
                }

                authImage = createImageFile("imgAuth");
                photoUri = Uri.fromFile(authImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", authImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else if (type == TYPE_ACCOUNT) {
                if (accountImage != null && accountImage.exists()) {
                    replacedImage = accountImage;
                }
                accountImage = createImageFile("imgAccount");
                photoUri = Uri.fromFile(accountImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", accountImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else if (type == TYPE_ID_POSITIVE) {
                if (idPositiveImage != null && idPositiveImage.exists()) {
                    replacedImage = idPositiveImage;
                }
                idPositiveImage = createImageFile("imgIdPositive");
                photoUri = Uri.fromFile(idPositiveImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", idPositiveImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else if (type == TYPE_ID_OPPOSITE) {
                if (idOppositeImage != null && idOppositeImage.exists()) {
                    replacedImage = idOppositeImage;
                }
                idOppositeImage = createImageFile("imgIdOpposite");
                photoUri = Uri.fromFile(idOppositeImage);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", idOppositeImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            // The camera writes the full image to this URI, and the same path sits in the slot
            // field, so onActivityResult can load it without reading the returned intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The slot type itself is used as the request code, which puts every camera result in
            // the 0–3 range.
            startActivityForResult(intent, type);
        } else {
            Toast.makeText(this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result first goes through finishReplacingImage. On a cancelled result the method
        // returns right after that, so none of the branches below run.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishReplacingImage(requestCode, false);
            return;
        }
        // On success with a camera code, the slot's previous file is deleted here before its
        // preview is refreshed below.
        finishReplacingImage(requestCode, true);
        // For picker results, a fresh path is made and the first selected file is copied into it.
        // The preview is then loaded at 130dp square and the hint text is hidden.
        if (requestCode == REQUEST_ID_POSITIVE) {
            ArrayList<String> photos = data.getStringArrayListExtra("extra_string_array_list");
            idPositiveImage=createImageFile("imgIdPositive");
            // Only the first entry of the returned list is used, and the code assumes the intent
            // and the list are present.
            FileUtils2.copyFile(photos.get(0), idPositiveImage.getAbsolutePath());
            if (idPositiveImage != null) {
                Glide.with(this)
                        .load(idPositiveImage)
                        .error(R.drawable.default_error)
                        .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                        .into(ivIDCardFront);
                tvIDCardFront.setVisibility(View.GONE);
            }

        }
        if (requestCode == REQUEST_ID_OPPOSITE) {
            ArrayList<String> photos = data.getStringArrayListExtra("extra_string_array_list");
            idOppositeImage=createImageFile("imgIdOpposite");
            FileUtils2.copyFile(photos.get(0), idOppositeImage.getAbsolutePath());
            if (idOppositeImage != null) {
                Glide.with(this)
                        .load(idOppositeImage)
                        .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                        .into(ivIDCardBack);
                tvIDCardBack.setVisibility(View.GONE);
            }

        }
        if (requestCode == REQUEST_AUTH) {
            ArrayList<String> photos = data.getStringArrayListExtra("extra_string_array_list");
            authImage=createImageFile("imgAuth");
            FileUtils2.copyFile(photos.get(0), authImage.getAbsolutePath());
            if (authImage != null) {
                Glide.with(this)
                        .load(authImage)
                        .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                        .into(ivGivePower);
                tvGivePower.setVisibility(View.GONE);
            }

        }
        if (requestCode == REQUEST_ACCOUNT) {
            ArrayList<String> photos = data.getStringArrayListExtra("extra_string_array_list");
            accountImage=createImageFile("imgAccount");
            FileUtils2.copyFile(photos.get(0), accountImage.getAbsolutePath());
            if (accountImage != null) {
                Glide.with(this)
                        .load(accountImage)
                        .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                        .into(ivUserPermit);
                tvUserPermit.setVisibility(View.GONE);
            }

        }

        // The camera codes 0–3 land here. The photo was already written to the slot's file by the
        // camera app, so only the preview needs loading.
        if (requestCode == TYPE_ID_POSITIVE) {
            if (resultCode == RESULT_OK) {
                if (idPositiveImage != null) {
                    Glide.with(this)
                            .load(idPositiveImage)
                            .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                            .into(ivIDCardFront);
                    tvIDCardFront.setVisibility(View.GONE);
                }
            } else {
                if (idPositiveImage != null && idPositiveImage.exists()) {
                    idPositiveImage.delete();
                }
            }


        }
        if (requestCode == TYPE_ID_OPPOSITE) {
            if (resultCode == RESULT_OK) {

                if (idOppositeImage != null) {
                    Glide.with(this)
                            .load(idOppositeImage)
                            .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                            .into(ivIDCardBack);
                    tvIDCardBack.setVisibility(View.GONE);
                }
            } else {
                if (idOppositeImage != null && idOppositeImage.exists()) {
                    idOppositeImage.delete();
                }
            }

        }
        if (requestCode == TYPE_AUTH) {
            if (resultCode == RESULT_OK) {
                if (authImage != null) {
                    Glide.with(this)
                            .load(authImage)
                            .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                            .into(ivGivePower);
                    tvGivePower.setVisibility(View.GONE);
                }
            } else {
                if (authImage != null && authImage.exists()) {
                    authImage.delete();
                }
            }

        }
        if (requestCode == TYPE_ACCOUNT) {
            if (resultCode == RESULT_OK) {

                if (accountImage != null) {
                    Glide.with(this)
                            .load(accountImage)
                            .override(AppUtils.dip2px(this, 130.0F), AppUtils.dip2px(this, 130.0F))
                            .into(ivUserPermit);
                    tvUserPermit.setVisibility(View.GONE);
                }

            } else {
                if (accountImage != null && accountImage.exists()) {
                    accountImage.delete();
                }
            }


        }
    }

    /**
     * Settles the previous file for a camera slot once the capture ends: a taken photo discards
     * the old file, a cancelled one restores it.
     */
    private void finishReplacingImage(int requestCode, boolean taken) {
        // Picker codes (10–13) and captures that had no previous file are left alone.
        if (requestCode < TYPE_AUTH || requestCode > TYPE_ID_OPPOSITE || replacedImage == null) {
            return;
        }
        // For example, if the auth slot held imgAuth100.jpg and the camera was aimed at
        // imgAuth200.jpg, a taken photo deletes imgAuth100.jpg and keeps imgAuth200.jpg.
        if (taken) {
            replacedImage.delete();
        } else if (requestCode == TYPE_AUTH) {
            authImage.delete();
            authImage = replacedImage;
        } else if (requestCode == TYPE_ACCOUNT) {
            accountImage.delete();
            accountImage = replacedImage;
        } else if (requestCode == TYPE_ID_POSITIVE) {
            idPositiveImage.delete();
            idPositiveImage = replacedImage;
        } else {
            idOppositeImage.delete();
            idOppositeImage = replacedImage;
        }
        // Cleared so that a later result cannot act on this file a second time.
        replacedImage = null;
    }

    /**
     * Builds a unique path from the prefix plus the current milliseconds, e.g. "imgAuth" and 1234
     * give imgAuth1234.jpg. It does not create the file; the camera or the copy writes it.
     */
    private File createImageFile(String name) {
        File file = null;
        // Uses the root of external storage when it is mounted and the app cache directory
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String timeStamp = String.valueOf(new Date().getTime());
            file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + name + timeStamp + ".jpg");
        } else {
            File filesDir = getCacheDir();
            String timeStamp = String.valueOf(new Date().getTime());
            file = new File(filesDir, name + timeStamp + ".jpg");
        }
        return file;
    }

    /**
     * Each slot's current file is renamed to a fixed name in the same directory. Which slot
     * applies is chosen by the prefix found in the given path.
     */
    private void renameImageFiles(File file){
        // The four prefixes never contain one another, so each call matches exactly one branch.
        // Because a renamed file such as imgAuth.jpg still contains its prefix, a second submit
        // matches the same branch again.
        if (file.getPath().contains("imgAuth")) {
            // The fixed-name target is recorded even if the rename below fails. The slot field
            // moves to the new path only when renameTo succeeds.
            imgAuthFile = new File(authImage.getParent() + File.separator + "imgAuth.jpg");
            if (authImage.renameTo(imgAuthFile)) {
                authImage = imgAuthFile;
            }
        }

        if (file.getPath().contains("imgAccount")) {
            imgAccountFile = new File(accountImage.getParent() + File.separator + "imgAccount.jpg");
            if (accountImage.renameTo(imgAccountFile)) {
                accountImage = imgAccountFile;
            }
        }
        if (file.getPath().contains("imgIdPositive")) {
            imgIdPositiveFile = new File(idPositiveImage.getParent() + File.separator + "imgIdPositive.jpg");
            if (idPositiveImage.renameTo(imgIdPositiveFile)) {
                idPositiveImage = imgIdPositiveFile;
            }
        }
        if (file.getPath().contains("imgIdOpposite")) {
            imgIdOppositeFile = new File(idOppositeImage.getParent() + File.separator + "imgIdOpposite.jpg");
            if (idOppositeImage.renameTo(imgIdOppositeFile)) {
                idOppositeImage = imgIdOppositeFile;
            }
        }
    }
}
