/*
 * Shows the signed-in user's profile (avatar, region, company name and address, phone, real name,
 * introduction) from the shared UserInfo held by UserUtils, and lets the user change the avatar
 * and the introduction. Tapping the avatar row opens a two-item sheet; the chosen item asks for
 * camera or storage permission, the matching success callback starts PhotoPicker, and the picked
 * file path is uploaded, after which the returned photo value is written into UserInfo and
 * initView redraws every field. An activity result with code 10001 carries new introduction text
 * to saveIntroduce, which posts it and updates the view and stored UserInfo on success. The other
 * rows only open other screens.
 */
package com.cyravan.maiwo.ui.activity;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.callback.ImageResultListener;
import com.cyravan.maiwo.callback.PhotoPicker;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.ImageLoader;


import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The bound view fields are package-private because PersonCenterActivity_ViewBinding assigns and
 * clears them directly.
 */
public class PersonCenterActivity extends BasePermissionActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView  mTitle;
    @BindView(R.id.user_setting)
    ImageView mUserSetting;
    @BindView(R.id.rl_head)
    RelativeLayout            rl_head;//头像
    @BindView(R.id.sdv_head)
    CircleImageView             sdv_head;
    @BindView(R.id.rl_city)
    RelativeLayout            rl_city;//所在地区
    @BindView(R.id.rl_company_name)
    RelativeLayout            rl_company_name;//公司名称
    @BindView(R.id.rl_company_address)
    RelativeLayout            rl_company_address;//公司地址
    @BindView(R.id.rl_register_phone)
    RelativeLayout            rl_register_phone;//注册手机
    @BindView(R.id.rl_person_real_name)
    RelativeLayout            rl_person_real_name;//个人实名
    @BindView(R.id.tv_city)
    TextView            tv_city;//所在地区
    @BindView(R.id.rl_person_mark)
    RelativeLayout            rl_person_mark;//个人简介
    @BindView(R.id.tv_person_mark)
    TextView            tv_person_mark;//个人简介
    @BindView(R.id.tv_person_real_name)
    TextView            tv_person_real_name;//真实姓名
    @BindView(R.id.tv_company_name)
    TextView            tv_company_name;//公司名称
    @BindView(R.id.tv_company_address)
    TextView            tv_company_address;//公司地址
    @BindView(R.id.tv_register_phone)
    TextView            tv_register_phone;//注册手机
    /**
     * Null until initPhotoPicker runs in onCreate; both permission callbacks and onActivityResult
     * dereference it.
     */
    private PhotoPicker photoPicker;

    /**
     * Shown for every empty profile value and also compared against tv_city's text in
     * saveIntroduce, so changing it changes what counts as an unset region.
     */
    private static final String      NOT_FILLED = "未填写";
    /**
     * Reassigned each time an upload starts and dismissed by that upload's callbacks; a second
     * upload started before the first ends replaces the reference.
     */
    private              LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_center;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are only touched after the superclass call returns, so they must be
        // bound by then.
        super.onCreate(savedInstanceState);
        mTitle.setText("个人中心");
        // The picker is built before click listeners are attached, so no avatar-sheet click can
        // reach a permission callback while photoPicker is still null.
        initPhotoPicker();
        initView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        rl_head.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_person_mark.setOnClickListener(this);
        rl_company_name.setOnClickListener(this);
        rl_company_address.setOnClickListener(this);
        rl_register_phone.setOnClickListener(this);
        rl_person_real_name.setOnClickListener(this);
        mUserSetting.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    /**
     * Only onError and onPathReady act; a bitmap result is ignored, so the avatar flow depends on
     * the picker delivering a file path.
     */
    private void initPhotoPicker() {
        photoPicker = new PhotoPicker(this, new ImageResultListener() {
            @Override
            public void onError(String message) {
                showMsg(message);
            }

            @Override
            public void onBitmapReady(Bitmap bmp) {
            }

            @Override
            public void onPathReady(final String filePath) {
                // The dialog is shown before the file work so that every outcome below has a
                // dialog to dismiss.
                loadingDialog = DialogUtils.showLoadingDialog(PersonCenterActivity.this,"正在上传");
                    ArrayList<File> arrayList = new ArrayList<>();
                    File file = new File(filePath);
                    // the upload is always sent under the fixed name photo.jpg
                    File newFile = new File(file.getParent() + File.separator + "photo.jpg");
                    // Any earlier photo.jpg in the same directory is removed first, so the rename
                    // target is free.
                    if (newFile.exists() && newFile.isFile()) newFile.delete();
                    file.renameTo(newFile);
                    arrayList.add(newFile);
                    // The list holds exactly one file, the renamed photo.
                    ApiRequests.uploadFiles(arrayList, new ResultCallback() {
                        @Override
                        public void onStart(int requestId, boolean fromCache) {

                        }

                        @Override
                        public void onError(Throwable ex, int requestId, boolean fromCache) {
                            // On a network error only a message is shown; the renamed file is left
                            // in place.
                            showMsg("请检查网络后重试");
                            DialogUtils.dismissSafely(loadingDialog);
                        }

                        @Override
                        public void onNext(Object result, int requestId, boolean fromCache) {
                            try {
                                NetworkBean bean = AppUtils.parseNetworkBean(result);
                                // "0000" is treated as success: data is the new photo value, set
                                // on the shared UserInfo object in place, and initView reloads the
                                // avatar from it.
                                if ("0000".equals(bean.getCode())) {
                                    UserInfo userInfo = UserUtils.getInstance().getUserInfo();
                                    userInfo.setPhoto(bean.getData());
                                    initView();
                                } else {
                                    showMsg(bean.getMsg());
                                }
                                // Dismissal follows both branches, and the catch also dismisses,
                                // so a failure while parsing the result does not leave the dialog
                                // open.
                                DialogUtils.dismissSafely(loadingDialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogUtils.dismissSafely(loadingDialog);
                            }
                        }

                        @Override
                        public void onCompleted(int requestId, boolean fromCache) {

                        }
                    });

            }
        });
    }


    /**
     * Does nothing when UserUtils has no UserInfo, leaving the views as they are. Each text uses
     * NOT_FILLED when the value is null or "", otherwise the trimmed value: "  Shanghai " shows
     * "Shanghai", while "   " is not empty for TextUtils.isEmpty and shows as "".
     */
    private void initView() {
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // The avatar is loaded from the photo value with default_round_image as placeholder.
            ImageLoader.loadUrlWithPlaceholderNoCrop(getBaseActivity(), sdv_head, UserUtils.getInstance().getUserInfo().getPhoto(), R.drawable.default_round_image);
            tv_register_phone.setText(TextUtils.isEmpty(userInfo.getMobile()) ? NOT_FILLED : userInfo.getMobile().trim());
            tv_company_address.setText(TextUtils.isEmpty(userInfo.getCompany_address()) ? NOT_FILLED : userInfo.getCompany_address().trim());
            tv_company_name.setText(TextUtils.isEmpty(userInfo.getCompany_name()) ? NOT_FILLED : userInfo.getCompany_name().trim());
            tv_person_real_name.setText(TextUtils.isEmpty(userInfo.getReal_name()) ? NOT_FILLED : userInfo.getReal_name().trim());
            tv_city.setText(TextUtils.isEmpty(userInfo.getCity_name()) ? NOT_FILLED: userInfo.getCity_name().trim());
            tv_person_mark.setText(TextUtils.isEmpty(userInfo.getIntroduce()) ? NOT_FILLED : userInfo.getIntroduce().trim());

        }

    }

    /**
     * Reached after getCameraPermission is requested from the avatar sheet's first item.
     */
    @Override
    public void getCameraPermissionSuccess() {
        photoPicker.takePhoto();
    }

    /**
     * Reached after getStoragePermission is requested from the avatar sheet's second item.
     */
    @Override
    public void getStoragePermissionSuccess() {
        photoPicker.pickFromAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode: 10001 sends the key_content extra
        // to saveIntroduce, and every other result, including the picker's, goes to photoPicker.
        if (10001 == resultCode) {
            saveIntroduce(data.getStringExtra("key_content"));

        } else {
            photoPicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                 // The item order matters: the listener below maps position 0 to the camera and 1
                 // to the album.
                 final String[] strPics = {"拍照", "从相册选择"};
                final ActionSheetDialog actionSheet = new ActionSheetDialog(PersonCenterActivity.this, strPics, null);
                actionSheet.isTitleShow(false).show();
                // Colours are applied after show() on the same dialog instance.
                actionSheet.itemTextColor(Color.parseColor("#fc612c"));
                actionSheet.cancelTextColor(Color.parseColor("#fc612c"));
                actionSheet.lvBgColor(-1);
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            getCameraPermission(true);
                        }
                        if (position == 1) {
                            getStoragePermission(true);
                        }
                        // The sheet closes after any item is tapped, whichever permission was
                        // requested.
                        actionSheet.dismiss();
                    }
                });
                break;
            case R.id.rl_city:
            // The region and both company rows lead to the same company identification screen.
            case R.id.rl_company_name:
            case R.id.rl_company_address:
                ActivityNavigator.openCompanyIdentification(this);
                break;
            case R.id.rl_person_real_name:
                ActivityNavigator.openNameIdentity((Context) this);
                break;
            case R.id.rl_person_mark:
                ActivityNavigator.openNormalInputSingle(this,"编辑个人简介","请输入个人简介","简介",true);
                break;
            case R.id.user_setting:
                ActivityNavigator.openSetting(this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Posts the new introduction together with the current region; the progress dialog is closed
     * in onCompleted or onError. On code "0000" the untrimmed value goes into tv_person_mark and
     * into UserInfo, which is stored back through setUserInfo. Any other code leaves the screen
     * unchanged and shows no message.
     */
    private void saveIntroduce(final String value){
        BaseForm form = new BaseForm();
        // The placeholder is mapped back to an empty string: a tv_city showing NOT_FILLED sends
        // "", while "Hangzhou" is sent as "Hangzhou".
        form.addParam("user_address",NOT_FILLED.equals(tv_city.getText().toString()) ? "" : tv_city.getText().toString());
        form.addParam("introduce",value);
        // name is always sent empty from here.
        form.addParam("name","");
        String json = form.toJson();
        ProgressDialogHelper.show(this, "正在更新...");
        ApiRequests.updateUserInfo(json, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable ex, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                if ("0000".equals(networkBean.getCode())) {
                    tv_person_mark.setText(value);
                    UserInfo userInfo = UserUtils.getInstance().getUserInfo();
                    userInfo.setIntroduce(value);
                    UserUtils.getInstance().setUserInfo(userInfo);
                }
            }
        });
    }

}
