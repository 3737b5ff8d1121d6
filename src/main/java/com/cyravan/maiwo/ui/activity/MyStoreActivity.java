/*
 * Lets the user edit the shop name, choose a store photo and a logo from the camera or the
 * gallery, and send them as a multipart form. For the camera, pickType and cameraFile carry the
 * choice across the permission callback and the camera activity; for the gallery, the request code
 * carries it. onActivityResult hands the picked file to setPhotoFile, which compresses it, copies
 * the result into storePhotoFile or logoFile and shows a preview. apply sends only when the name
 * field is not empty and both files are set.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.jx.networklib.Net;
import com.jx.networklib.upload.UploadCallbacks;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoreActivity extends BasePermissionActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tvStoreName)
    EditText mTvStoreName;
    @BindView(R.id.ivStore)
    ImageView mIvStore;
    @BindView(R.id.tvStore)
    TextView mTvStore;
    @BindView(R.id.rlStorePhoto)
    RelativeLayout mRlStorePhoto;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.tvLogo)
    TextView mTvLogo;
    @BindView(R.id.rlLogo)
    RelativeLayout mRlLogo;
    @BindView(R.id.apply_update)
    Button mApplyUpdate;
    /**
     * The camera request codes 0 and 1 equal the pickType values, because
     * getCameraPermissionSuccess passes pickType directly to startActivityForResult; the gallery
     * codes 2 and 3 are passed explicitly.
     */
    private static final int REQUEST_CAMERA_STORE = 0;
    private static final int REQUEST_CAMERA_LOGO = 1;
    private static final int REQUEST_GALLERY_STORE = 2;
    private static final int REQUEST_GALLERY_LOGO = 3;

    /**
     * 0 means store photo and 1 means logo. It is set just before the camera permission request
     * and read when the camera is launched.
     */
    private int pickType;

    /**
     * Compressed copies written by setPhotoFile; both must be non-null before apply will upload.
     */
    private File storePhotoFile;
    private File logoFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen file on RESULT_OK.
     */
    private File cameraFile;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_activity;
    }

    public void apply() {
        // Stops with a toast when the name field is exactly empty or either image is missing.
        // Otherwise it sends shop_name together with the two files as parts keyed
        // background_img_url and logo_url.
        if ("".equals(mTvStoreName.getText().toString())) {
            AppUtils.showToast(this, "请输入门店名称！");
            return;
        }
        List<File> fileList = new ArrayList<>();
        if (storePhotoFile != null && logoFile != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("background_img_url",storePhotoFile);
            map.put("logo_url",logoFile);
            String formData = new BaseForm()
                    .addParam("shop_name", mTvStoreName.getText().toString())
                    .toString();

            // Both success and fail close this dialog. Success also shows the server message and
            // finishes the screen, while a failure keeps the screen open for another attempt.
            ProgressDialogHelper.show(MyStoreActivity.this, "添加信息，请稍候...");
            //上传
            Net.postForm(ApiUrls.SHOP_INFO, formData, map, new Net.CallBack<Object>() {
                @Override
                protected void success(Object data, @NonNull String msg) {
                    ProgressDialogHelper.dismiss();
                    BaseActivity.showMsg(msg);
                    MyStoreActivity.this.finish();
                }

                @Override
                protected void fail(@NonNull Throwable throwable) {
                    ProgressDialogHelper.dismiss();
                }
            }, new UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {

                }
            });
        } else {
            AppUtils.showToast(this, "请上传身份证的正面照片、背面照片、名片照片");
        }
    }

    @Override
    public void getCameraPermissionSuccess() {
        // The camera writes the full image to the file given in EXTRA_OUTPUT. The file is
        // therefore created and stored in cameraFile before launch, and onActivityResult reads that
        // same field.
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle image capture, and in that case only
        // a toast is shown.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置拍照存储路径

            if (pickType == 0) {
                cameraFile = FileUtils2.createImageFile("storeFile");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            } else if (pickType == 1) {
                cameraFile = FileUtils2.createImageFile("logoFile");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            // The request code is pickType, so the result arrives as REQUEST_CAMERA_STORE or
            // REQUEST_CAMERA_LOGO.
            startActivityForResult(cameraIntent, pickType);

        } else {
            Toast.makeText(this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, so any previously chosen store photo or logo
        // is kept.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        //选择照片回调
        if (requestCode == REQUEST_GALLERY_STORE) {
            // Gallery results carry their paths in the extra_string_array_list extra, and only the
            // first path is used.
            ArrayList<String> pathList = data.getStringArrayListExtra(
                    "extra_string_array_list");
            String path = pathList.get(0);
            setPhotoFile(0, new File(path));
        } if (requestCode ==REQUEST_GALLERY_LOGO) {
            ArrayList<String> pathList = data.getStringArrayListExtra(
                    "extra_string_array_list");
            String path = pathList.get(0);
            setPhotoFile(1, new File(path));
        }if (requestCode == REQUEST_CAMERA_STORE) {
            // 原图
            setPhotoFile(0, cameraFile);

        } else if (requestCode == REQUEST_CAMERA_LOGO) {
            setPhotoFile(1, cameraFile);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("门店信息");
        // Prefills the name field with the saved shop name, if one exists.
        if(!TextUtils.isEmpty(UserUtils.getInstance().getUserInfo().getShop_name())){
            mTvStoreName.setText(UserUtils.getInstance().getUserInfo().getShop_name());
        }

    }

    @OnClick({R.id.rlStorePhoto, R.id.rlLogo, R.id.apply_update, R.id.back})
    public void onViewClicked(View view) {
        // The store photo row and the logo row open the same picker sheet, and the type argument 0
        // or 1 decides where the chosen image ends up.
        switch (view.getId()) {
            case R.id.rlStorePhoto:
                setPickPhoto(mRlStorePhoto, 0);
                break;
            case R.id.rlLogo:
                setPickPhoto(mRlStorePhoto, 1);
                break;
            case R.id.apply_update:
                apply();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Shows a two-item action sheet in which position 0 takes a photo and position 1 opens the
     * gallery. For the camera, type is stored in pickType because the launch happens later in
     * getCameraPermissionSuccess, after the permission check. For the gallery, type is encoded in
     * the request code, so pickType is left unchanged.
     */
    public void setPickPhoto(View v, int type) {
        final String[] stringItems = {"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (position == 0) {
                    pickType = type;
                    getCameraPermission(true);

                }
                if (position == 1) {
                    if(type == 0){
                        ActivityNavigator.openPhotoPickerForResult(MyStoreActivity.this, 1, REQUEST_GALLERY_STORE);
                    }else if(type == 1){
                        ActivityNavigator.openPhotoPickerForResult(MyStoreActivity.this, 1, REQUEST_GALLERY_LOGO);

                    }



                }
                // The sheet is dismissed after either item is tapped.
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends shop_name with a file list and a list of names through ApiRequests.uploadShopInfo.
     * onNext shows the reply message and finishes the screen, and onCompleted and onError close
     * the progress dialog.
     */
    private void uploadImages(ArrayList<File> fileList, List<String> list) {
        String formData = new BaseForm()
                .addParam("shop_name", mTvStoreName.getText().toString())
                .toString();

        ProgressDialogHelper.show(MyStoreActivity.this, "添加信息，请稍候...");
        ApiRequests.uploadShopInfo(formData, fileList, list, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object t, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(t);
                showMsg(networkBean.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    private void setPhotoFile(final int type, File file) {
        // A null file is ignored. On successful compression the result is copied into a new file
        // from FileUtils2.createImageFile, and that copy becomes storePhotoFile for type 0 or
        // logoFile for type 1, with its preview loaded and the placeholder text hidden. A
        // compression error changes nothing.
        if (file == null) {
            return;
        }
        ImageCompressor.compress(file, new CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File result) {
                if (type == 0) {
                    storePhotoFile = FileUtils2.createImageFile("idCard_STORE");
                    File file = storePhotoFile;
                    FileUtils2.copyFile(result.getAbsolutePath(), file.getAbsolutePath());
                    loadImage(storePhotoFile, mIvStore);
                    mTvStore.setVisibility(View.GONE);
                } else if (type == 1) {
                    logoFile = FileUtils2.createImageFile("idCard_back");
                    File file = logoFile;
                    FileUtils2.copyFile(result.getAbsolutePath(), file.getAbsolutePath());
                    loadImage(logoFile, mIvLogo);
                    mTvLogo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void loadImage(File imgFile, ImageView imageView) {
        // Loads the file at 122 dp square, converted to pixels, so a large camera image is decoded
        // at preview size rather than full size.
        if (imgFile == null) {
            return;
        }
        //加载图片
        Glide.with(this)
                .load(imgFile)
                .override(AppUtils.dpToPx(this, 122), AppUtils.dpToPx(this, 122))
                .into(imageView);
    }


}
