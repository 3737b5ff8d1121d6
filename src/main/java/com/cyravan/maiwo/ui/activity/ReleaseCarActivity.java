/*
 * Lets a user publish a new car listing, or edit one passed in under CAR_SOURCE_INFO. For a new
 * listing, media comes from one of two paths. A video path saved in prefs is copied, five frames
 * are cut from it and saved as JPEGs, and video plus frames are uploaded. Or a single picked image
 * is compressed, copied and uploaded alone. During upload, UploadProgressTracker and
 * ProgressUpdater write uploadProgress and post message 100 to uiHandler, which shows the
 * percentage. The upload reply in onNext fills mainImageUrls and carVideoName, which publishing
 * then puts into CarReleaseInfo with the form fields; editing instead sends a BaseForm to
 * editCarSource.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarReleaseInfo;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.CityOrDistrictInfo;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.event.SelectCarTypeEvent;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CarPriceRange;
import com.cyravan.maiwo.util.DateUtil;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.TextFormatUtils;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.util.image.GlideMediaEngine;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.view.MyVideoView;
import com.cyravan.maiwo.ui.view.ProgressImageView;
import com.cyravan.maiwo.ui.view.ReportPriceLayout;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseCarActivity extends BasePermissionActivity implements View.OnClickListener, ResultCallback {

    /**
     * Stored in pendingPermissionAction to mean "open the video recorder once permissions are
     * granted", and also passed as the request code when opening car selection in warehouse mode;
     * the switch in onActivityResult reaches its default branch for that code.
     */
    public static final int SHOOT_VIDEO = 273;
    /**
     * Intent extra key; when it holds a CarSourceInfo, initView runs the edit branch and the save
     * button replaces publish.
     */
    public static final String CAR_SOURCE_INFO = "item_car_source_info_send";
    /**
     * Stored in pendingPermissionAction to mean "open the image picker once storage permission is
     * granted".
     */
    public static final int SELECT_IMAGE = 272;
    /**
     * Prefs key for a waiting video path, read in initView and reset to empty in onDestroy.
     */
    public static final String VIDEO_PATH = "video_path";
    /**
     * Prefs key read into videoType in initView and reset to 0 in onDestroy.
     */
    public static final String VIDEO_TYPE = "video_type";
    /**
     * Boolean intent extra read in onCreate before initView; an edited listing with source_type 6
     * also forces warehouse mode.
     */
    public static final String IS_IN_WAREHOUSE = "is_in_warehouse";
    @BindView(R.id.llCarColor)
    RelativeLayout llCarColor;
    /**
     * Request code for the Matisse picker, which getStoragePermissionSuccess configures to choose
     * one image.
     */
    private static final int REQUEST_PICK_VIDEO = 6005;
    private static final int REQUEST_COLOR = 6004;
    private static final int REQUEST_SELECT_CAR_TYPE = 6001;
    private static final int REQUEST_PICK_CITY = 6002;
    private static final int REQUEST_CAR_TYPE = 6003;
    @BindView(R.id.progressView)
    ProgressImageView progressView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Percentage written by ProgressUpdater from the tracker's byte count and read by uiHandler
     * when it gets message 100.
     */
    int uploadProgress;
    /**
     * Created in extractVideoFrames; getFrameAt reads from it, so frames can only be taken after
     * that setup.
     */
    private MediaMetadataRetriever metadataRetriever;
    /**
     * Set once in initView and used, with timeStamp and the user id, to build the names of the
     * copied video, frame images and copied picked image.
     */
    private String dateStamp;
    /**
     * Creation time in milliseconds as text, set once in initView, so files written by one run of
     * initView share this part of their names.
     */
    private String timeStamp;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.btnPublish)
    Button btnPublish;
    @BindView(R.id.tvCarAddress)
    TextView tvCarAddress;
    @BindView(R.id.tvCarType)
    TextView tvCarType;
    @BindView(R.id.tvIsHaveCar)
    TextView tvIsHaveCar;
    @BindView(R.id.tvNoHaveCar)
    TextView tvNoHaveCar;
    @BindView(R.id.tvIsVIPCar)
    TextView tvIsVIPCar;
    @BindView(R.id.tvNoVIPCar)
    TextView tvNoVIPCar;
    @BindView(R.id.llCarType)
    LinearLayout llCarType;
    @BindView(R.id.llSaleArea)
    LinearLayout llSaleArea;
    @BindView(R.id.llProcess)
    LinearLayout llProcess;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.vvPlay)
    MyVideoView vvPlay;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvCarColor)
    TextView tvCarColor;
    @BindView(R.id.tvSaleArea)
    TextView tvSaleArea;
    @BindView(R.id.tvProcess)
    TextView tvProcess;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.empty_view)
    ConstraintLayout empty_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llCarAddress)
    RelativeLayout llCarAddress;
    @BindView(R.id.vvPlayLayout)
    View vvPlayLayout;
    @BindView(R.id.reportPriceLayout)
    ReportPriceLayout mReportPriceLayout;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvAddPrice)
    TextView tvAddPrice;
    @BindView(R.id.tvFavourPrice)
    TextView tvFavourPrice;
    @BindView(R.id.tvFavourPoint)
    TextView tvFavourPoint;
    @BindView(R.id.tvReportPrice)
    TextView tvReportPrice;
    @BindView(R.id.vip_goods)
    LinearLayout vip_goods;
    @BindView(R.id.ll_in_warehouse)
    LinearLayout ll_in_warehouse;
    /**
     * Sum of the byte sizes of the files being uploaded, used as the divisor in ProgressUpdater;
     * startUpload adds to its current value, which is why the picked-image path resets it to 0
     * first.
     */
    long totalUploadSize;
    /**
     * Becomes the "state" field: "1" when true, "2" when false.
     */
    private boolean isHaveCar = true;
    /**
     * Decides whether a member price is sent and whether is_member_merchandise is 1 or 0.
     */
    private boolean isVipCar = false;
    /**
     * Files uploaded beside the video: the five saved frames, or the one copied picked image.
     */
    private List<File> selectedImages = new ArrayList<File>();
    private CarReleaseInfo carReleaseInfo = new CarReleaseInfo();
    /**
     * Holds the price range for the chosen car type; publish and save call isPriceInRange on the
     * wanted price and show showPriceConfirmDialog when it is outside.
     */
    private CarPriceRange priceHelper;
    /**
     * saveMyBitmap appends one comma-terminated entry per frame; a successful upload reply in
     * onNext then overwrites it with the server's value before it is sent as main_img.
     */
    private String mainImageUrls = "";
    public CarTypeInfo carTypeInfo;
    public CarSourceInfo carSourceInfo;
    /**
     * Gates the pickers, toggles and publish; it starts true and the shown assignments set it
     * true.
     */
    private boolean canEdit = true;
    /**
     * Local path of the video: first the prefs value, then the copy made in initView; in edit mode
     * it becomes ApiUrls.baseUrl plus the listing's video path.
     */
    private String videoPath;
    /**
     * Set only in prepareUploadFiles; startUpload counts its size only when it is set and the file
     * exists.
     */
    private File videoFile;
    /**
     * Raw list of File objects passed to uploadCarSourceMedia: video first, then images, or just
     * the picked image.
     */
    private List uploadFiles;
    /**
     * Set only by result 22222 carrying a type or title extra; publish refuses while it is false.
     */
    private boolean processSelected = false;
    /**
     * Comma-separated catalog ids from the city picker, sent as pick_car_citys; stays null until a
     * city is picked.
     */
    private String selectCityId;
    // the city of the location
    private String city;
    /**
     * Filled together with city from the cached location in initView.
     */
    private String province;
    /**
     * Warehouse mode hides ll_in_warehouse, lets publish skip the address check and makes
     * source_type 6.
     */
    public boolean isInWarehouse;
    private int videoType = -1;
    /**
     * Set true when initView finds a video path and when a media upload reply succeeds; publish
     * refuses while it is false.
     */
    private boolean hasMedia;
    /**
     * Kept in a field so the editCarSource callbacks can dismiss the dialog they showed in
     * onStart.
     */
    private LoadingDialog loadingDialog;
    /**
     * Video name from the upload reply, sent as car_video when videoPath is non-empty.
     */
    private String carVideoName = "";
    /**
     * Records which choice from setPickPhoto is waiting for permissions, SHOOT_VIDEO or
     * SELECT_IMAGE, so getStoragePermissionSuccess knows what to open.
     */
    private int pendingPermissionAction;
    private String pickedVideoPath;        //从相册取到的视频地址

    /**
     * The scroll range is the text layout height minus the visible text area, which is the view
     * height less top and bottom compound padding. For layout 600, height 400 and paddings 20+20,
     * the area is 360 and the range 240, so scrollY 0 gives true (0 < 239). Short text gives a
     * negative range: layout 100 gives -260, and scrollY 0 gives false. A range of exactly 0
     * returns false at once.
     */
    public static boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }

    /**
     * Runs from onCreate and again on a RELEASE_CAR_VIDEO event; it reads the cached location and
     * video prefs, then sets up the edit branch or the new-listing branch.
     */
    private void initView() {
        // City and province are overwritten only when the cached location parses and has a
        // non-empty city, so a missing cache leaves both as they were.
        CityInfo city_info = JsonUtils.fromJson(SPUtils.getInstance().getString("location_city_info"), CityInfo.class);
        if (city_info != null && !TextUtils.isEmpty(city_info.getCity())) {
            city = city_info.getCity();
            province = city_info.getProvince();
        }
        priceHelper = new CarPriceRange(this);
        timeStamp = System.currentTimeMillis() + "";
        dateStamp = DateUtil.format(new SimpleDateFormat(""));
        // A non-empty saved path makes the new-listing branch copy that video, cut frames from it
        // and upload them.
        videoPath = PrefsUtil.getString(this, ReleaseCarActivity.VIDEO_PATH, "");
        videoType = PrefsUtil.getInt(this, ReleaseCarActivity.VIDEO_TYPE, 0);

        //编辑车源
        if (getIntent().getSerializableExtra(CAR_SOURCE_INFO) != null) {
            tvTitle.setText("");
            tvSave.setVisibility(View.VISIBLE);
            viewBottom.setVisibility(View.VISIBLE);
            btnPublish.setVisibility(View.GONE);
            carSourceInfo = (CarSourceInfo) getIntent().getSerializableExtra(CAR_SOURCE_INFO);
            // Source type 6 marks a warehouse listing; submitNewCarSource writes the same value
            // for new warehouse listings.
            if (carSourceInfo.source_type == 6) {
                isInWarehouse = true;
            }

            // Shows the listing's guide price and deposit and seeds the price helper from the
            // guide price, so the range check works without picking a car type.
            mReportPriceLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mReportPriceLayout.setGuidePriceAndDeposit(carSourceInfo.getGuide_price(), carSourceInfo.getDeposit_money());
            priceHelper.setPriceInput(carSourceInfo.getGuide_price());


            // Besides filling the fields, this makes the car type row and thumbnail non-clickable
            // and hides the search entry.
            fillFromCarSource(carSourceInfo);
            // Without an index image, only the empty placeholder shows and no video controls
            // appear.
            if (TextUtils.isEmpty(carSourceInfo.getIndex_img())) {
                ivThumb.setVisibility(View.GONE);
                vvPlay.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(carSourceInfo.getCar_video())) {
                    ivPlay.setVisibility(View.GONE);
                    vvPlay.setVisibility(View.GONE);
                } else {
                    // The stored video is a server path, so it is prefixed with ApiUrls.baseUrl to
                    // give a playable address.
                    videoPath = ApiUrls.baseUrl + carSourceInfo.getCar_video();
                    ivPlay.setVisibility(View.VISIBLE);
                    vvPlay.setVisibility(View.VISIBLE);
                }
                empty_view.setVisibility(View.GONE);
                ivThumb.setVisibility(View.VISIBLE);
                ImageLoader.loadUrlWithPlaceholderNoCrop(getBaseActivity(), ivThumb, carSourceInfo.getIndex_img(), R.drawable.default_video_image);
            }

            // Edit mode uploads no media, so the progress views are hidden.
            canEdit = true;
            llProgress.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
        //发布车源
        else {
            tvTitle.setText(R.string.release_car);
            tvSave.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            btnPublish.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);

            // With no saved video, the thumbnail shows only if an image was picked earlier;
            // pickedVideoPath survives when initView reruns from handleEvent.
            if (TextUtils.isEmpty(videoPath)) {
                if (TextUtils.isEmpty(pickedVideoPath)) {
                    ivThumb.setVisibility(View.GONE);
                    vvPlay.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    ivThumb.setVisibility(View.VISIBLE);
                    vvPlay.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    empty_view.setVisibility(View.GONE);
                }
            } else {
                hasMedia = true;
                empty_view.setVisibility(View.GONE);
                ivThumb.setVisibility(View.VISIBLE);
                vvPlay.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);

                // The copy goes under a carVideo folder on external storage, named
                // dateStamp-timeStamp_userId with no extension.
                String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "carVideo" + File.separator + dateStamp + "-" + timeStamp + "_" + UserUtils.getInstance().getUserInfo().getId() + "";
                FileUtils.copy(videoPath, realPath);
                // Later steps, frame cutting and upload, use the copy, not the prefs path.
                videoPath = realPath;
                // Old frames are dropped first so a rerun of initView does not upload frames from
                // an earlier video.
                selectedImages.clear();
                extractVideoFrames(videoPath);

            }

            // Users allowed to see the VIP section start with "VIP" selected; others start with
            // "not VIP".
            if (canSeeVipSection()) {
                isVipCar = true;
                tvIsVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                tvNoVIPCar.setTextColor(ContextCompat.getColor(this, R.color.text_color_edit_hint));
                tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));

            } else {
                isVipCar = false;
                tvNoVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                tvIsVIPCar.setTextColor(ContextCompat.getColor(this, R.color.text_color_edit_hint));
                tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
            }

        }
        // Applies in both branches, after the edit branch may have set isInWarehouse from
        // source_type 6.
        if (isInWarehouse) {
            ll_in_warehouse.setVisibility(View.GONE);
        } else {
            ll_in_warehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the chosen type's fields into carReleaseInfo, the same way submitNewCarSource begins;
     * carTypeInfo must be set, and an empty guide price becomes "0".
     */
    public void fun() {
        carReleaseInfo.setCatalogname(carTypeInfo.getCatalogname());
        carReleaseInfo.setCar_series_id(carTypeInfo.getFatherid() + "");
        carReleaseInfo.setIway(carTypeInfo.getIway());
        carReleaseInfo.setIyear(carTypeInfo.getIyear());
        carReleaseInfo.setCar_series_name(carTypeInfo.getCar_series_name());
        carReleaseInfo.setNew_car_catalog_id(carTypeInfo.getCatalogid() + "");
        carReleaseInfo.setGuide_price(TextUtils.isEmpty(carTypeInfo.getGuide_price()) ? "0" : carTypeInfo.getGuide_price());
        carReleaseInfo.setCar_brand_id(carTypeInfo.getCarbrandid());
        carReleaseInfo.setCar_brand_name(carTypeInfo.getCar_brand_name());
    }

    /**
     * Camera permission alone is not enough: this chains to the storage request, whose success
     * handler then opens what pendingPermissionAction names.
     */
    @Override
    public void getCameraPermissionSuccess() {
        getStoragePermission(true);
    }

    /**
     * Runs on the main thread for a car type chosen on another screen. The brand id is parsed into
     * fatherid and also kept as carbrandid, and Integer.parseInt throws on a non-numeric brand or
     * model id. With no guide price, prices are loaded by fatherid. Otherwise the deposit shown is
     * "0" for a new listing or the listing's own deposit when editing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCarTypeEvent event) {
        if (carTypeInfo == null) {
            carTypeInfo = new CarTypeInfo();
        }
        carTypeInfo.setCatalogname(event.getModelName());
        carTypeInfo.setFatherid(Integer.parseInt(event.getBrandId()));
        carTypeInfo.setCar_series_name(event.getSerialName());
        carTypeInfo.setCatalogid(Integer.parseInt(event.getModelId()));
        carTypeInfo.setGuide_price(event.getPrice());
        carTypeInfo.setCarbrandid(event.getBrandId());
        carTypeInfo.setCar_brand_name(event.getBrandName());

        tvCarType.setTextColor(getResources().getColor(R.color.text_color_black));
        tvCarType.setText(carTypeInfo.getCatalogname());
        mReportPriceLayout.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        canEdit = true;

        if (TextUtils.isEmpty(carTypeInfo.getGuide_price())) {
            priceHelper.loadPrices(carTypeInfo.getFatherid());
        } else {
            if (carSourceInfo == null){
                mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), "0");
            }else{
                mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), carSourceInfo.getDeposit_money());
            }
            priceHelper.setPriceInput(carTypeInfo.getGuide_price());
        }
    }

    /**
     * Only the two pending actions do anything; any other value of pendingPermissionAction leaves
     * the screen unchanged.
     */
    @Override
    public void getStoragePermissionSuccess() {
        if (pendingPermissionAction == SELECT_IMAGE) {
            // Opens the picker for one image, with in-picker camera capture through the app's file
            // provider; the result comes back under REQUEST_PICK_VIDEO.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(false, "com.cyravan.maiwo.fileProvider"))
                    .imageEngine(new GlideMediaEngine())
                    .forResult(REQUEST_PICK_VIDEO);
        } else if (pendingPermissionAction == SHOOT_VIDEO) {
            ActivityNavigator.openCarVideoRecorder(this);
        }
    }

    /**
     * Only RESULT_OK results go through the switch. A second result code, 10001, is accepted only
     * for request 10001 and fills the sale area from key_content.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(ReleaseCarActivity.class.getSimpleName(), "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_VIDEO: {
                    // Takes the first returned path, so the result list must not be empty.
                    pickedVideoPath = Matisse.obtainPathResult(data).get(0);
                    if (TextUtils.isEmpty(pickedVideoPath)) {
                        com.blankj.utilcode.util.ToastUtils.showShort("");
                        vvPlay.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        ivThumb.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        vvPlay.setVisibility(View.GONE);
                        ivThumb.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.GONE);
                        empty_view.setVisibility(View.GONE);

                        // The picked image is compressed, shown at 236 x 152 dp, and copied to
                        // external storage under a .jpg name built from dateStamp, timeStamp and
                        // the user id. The upload list is then reset to that one file and sent.
                        // Compression errors are ignored, which leaves the image unsent.
                        ImageCompressor.compress(pickedVideoPath, new CompressCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                ImageLoader.loadUrlWithSize(ReleaseCarActivity.this, ivThumb, file.getAbsolutePath(), DisplayUtils.dpToPx(ReleaseCarActivity.this, 236.0F), DisplayUtils.dpToPx(ReleaseCarActivity.this, 152.0F), R.drawable.default_banner);
                                String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "" + File.separator + dateStamp + "-" + timeStamp + "_" + UserUtils.getInstance().getUserInfo().getId() + ".jpg";
                                FileUtils.copy(file.getAbsolutePath(), realPath);
                                uploadFiles = new ArrayList<>();
                                // Reset because startUpload adds each file's size to the current
                                // total.
                                totalUploadSize = 0;
                                selectedImages.clear();
                                selectedImages.add(new File(realPath));
                                uploadFiles.addAll(selectedImages);
                                startUpload();

                            }

                            @Override
                            public void onError(Throwable error) {
                            }
                        });
                    }
                    break;
                }
                // A type extra wins over a title extra; either one fills tvProcess and sets
                // processSelected, and with neither nothing changes.
                case 22222: {
                    if (data != null) {
                        String selectType = data.getStringExtra("key_select_type");
                        String title = data.getStringExtra("FROME_INPUT_TITLE");
                        if (selectType != null) {
                            processSelected = true;
                            tvProcess.setText(selectType);
                            tvProcess.setTextColor(getResources().getColor(R.color.text_color_black));
                        } else if (title != null) {
                            processSelected = true;
                            tvProcess.setText(title);
                            tvProcess.setTextColor(getResources().getColor(R.color.text_color_black));
                        }
                    }
                    break;
                }
                // Result of the price search opened by tvSearch. Unlike REQUEST_CAR_TYPE, it does
                // not make the price layout visible, and it sets guide price and deposit even when
                // the guide price is empty.
                case REQUEST_SELECT_CAR_TYPE:
                    if (data != null) {
                        carTypeInfo = (CarTypeInfo) data.getSerializableExtra("");
                        tvCarType.setTextColor(getResources().getColor(R.color.text_color_black));
                        tvCarType.setText(carTypeInfo.getCatalogname());
                        if (carSourceInfo == null) {
                            mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), "0");
                        } else {
                            mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), carSourceInfo.getDeposit_money());
                        }
                        canEdit = true;

                        if (TextUtils.isEmpty(carTypeInfo.getGuide_price())) {
                            priceHelper.loadPrices(carTypeInfo.getFatherid());
                        } else {
                            priceHelper.setPriceInput(carTypeInfo.getGuide_price());
                        }
                    }
                    break;
                case REQUEST_PICK_CITY:
                    if (data != null) {
                        String newCity = data.getStringExtra("new_city_result");
                        // An empty result returns from onActivityResult; nothing follows the
                        // switch, so this acts like break.
                        if (TextUtils.isEmpty(newCity)) {
                            return;
                        }

                        Type listType = new TypeToken<ArrayList<CityOrDistrictInfo>>() {
                        }.getType();
                        ArrayList<CityOrDistrictInfo> cityList = (ArrayList<CityOrDistrictInfo>) JsonUtils.fromJson(newCity, listType);

                        StringBuilder builder = new StringBuilder();
                        StringBuilder cityId = new StringBuilder();

                        // Each entry adds province plus name to the label and its catalog id to
                        // the id list, with commas between entries but not after the last; two
                        // entries with ids 11 and 12 give "11,12".
                        for (int i = 0; i < cityList.size(); i++) {
                            CityOrDistrictInfo info = cityList.get(i);
                            if (i == cityList.size() - 1) {
                                builder.append(info.getProvince() + info.getCatalogname());
                                cityId.append(info.getCatalogid());
                            } else {
                                builder.append(info.getProvince() + info.getCatalogname() + ",");
                                cityId.append(info.getCatalogid() + ",");
                            }
                        }

                        String selectCityName = builder.toString();
                        selectCityId = cityId.toString();

                        LogUtils.d("selectCityId->=" + selectCityId);
                        LogUtils.d("selectCity->=" + selectCityName);
                        tvCarAddress.setText(selectCityName);
                    }
                    break;
                // Result of the car selector opened from llCarType outside warehouse mode; with no
                // data the price layout and its divider are hidden.
                case REQUEST_CAR_TYPE:
                    if (data != null) {
                        carTypeInfo = (CarTypeInfo) data.getSerializableExtra("");
                        LogUtils.d(ReleaseCarActivity.class.getSimpleName(), "" + JsonUtils.toJson(carTypeInfo));

                        tvCarType.setTextColor(getResources().getColor(R.color.text_color_black));
                        tvCarType.setText(carTypeInfo.getCatalogname());
                        mReportPriceLayout.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        canEdit = true;

                        if (TextUtils.isEmpty(carTypeInfo.getGuide_price())) {
                            priceHelper.loadPrices(carTypeInfo.getFatherid());
                        } else {
                            if (carSourceInfo== null){
                                mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), "0");
                            }else{
                                mReportPriceLayout.setGuidePriceAndDeposit(carTypeInfo.getGuide_price(), carSourceInfo.getDeposit_money());
                            }
                            priceHelper.setPriceInput(carTypeInfo.getGuide_price());
                        }
                    }else{
                        mReportPriceLayout.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                    break;

                case REQUEST_COLOR:
                    if (data != null) {
                        String color = data.getStringExtra("color_type");
                        tvCarColor.setText(color);
                    }
                    break;
                // Request code passed to openReleaseCarSellArea from the llSaleArea click.
                case 28:
                    if (data != null) {
                        tvSaleArea.setText(data.getStringExtra("area"));
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 10000 + 1) {
            if (requestCode == 10000 + 1) {
                if (data != null) {
                    tvSaleArea.setText(data.getStringExtra("key_content"));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks before leaving; the positive button opens the main screen at index 0 and
            // finishes this one, and any button closes the dialog.
            case R.id.tv_back:

                DialogUtils.showAlertDialog(
                        getBaseActivity(),
                        "",
                        "",
                        "您将中断发布车源，确认放弃？",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        ActivityNavigator.openMainWithIndex(ReleaseCarActivity.this, 0);
                                        finish();
                                        break;

                                }
                                dialog.dismiss();
                            }
                        }
                );

                break;
            //添加车型
            case R.id.llCarType:
                // The car type is fixed while editing, so the click is ignored.
                if (carSourceInfo != null) {
                    break;
                }
                //车库
                if (isInWarehouse) {
                    ActivityNavigator.openCarSelect(this, SHOOT_VIDEO, (WarehouseItem) null);
                } else {
                    ActivityNavigator.openCarSelect(this, REQUEST_CAR_TYPE, (WarehouseItem) null);
                }

                break;
            //车身颜色
            case R.id.llCarColor:
                // Colors are listed by catalog id, taken from the chosen type first, else from the
                // edited listing; with neither set, the click does nothing.
                if (canEdit) {
                    if (carTypeInfo != null) {
                        ActivityNavigator.openCarColorSelectForResult(this, carTypeInfo.getCatalogid() + "", tvCarColor.getText().toString(), REQUEST_COLOR, 0);
                    } else if (carSourceInfo != null) {
                        ActivityNavigator.openCarColorSelectForResult(this, carSourceInfo.new_car_catalog_id + "", tvCarColor.getText().toString(), REQUEST_COLOR, 0);
                    }
                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;
            case R.id.empty_view:
                setPickPhoto();
                break;
            // When editing, this plays the listing's video. For a new listing it reopens the media
            // chooser if an image was picked, and otherwise plays the local video copy.
            case R.id.ivThumb:
                if (getIntent().getSerializableExtra(CAR_SOURCE_INFO) != null) {
                    ActivityNavigator.openComPlayer(this, videoPath, false);

                } else {
                    if (!TextUtils.isEmpty(pickedVideoPath)) {
                        setPickPhoto();
                    } else {
                        ActivityNavigator.openComPlayer(this, videoPath, true);
                    }

                }
                break;
            //地区
            case R.id.llCarAddress:
                if (canEdit) {
                    ActivityNavigator.openNewProvinceSelectForResult(getBaseActivity(), 0, REQUEST_PICK_CITY);
                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;
            //是否有车
            case R.id.tvIsHaveCar:
                // Both "have car" buttons repaint only when the choice actually changes, using red
                // for the selected button and grey for the other.
                if (canEdit) {
                    if (!isHaveCar) {
                        tvIsHaveCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                        tvIsHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                        tvNoHaveCar.setTextColor(getResources().getColor(R.color.text_color_edit_hint));
                        tvNoHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
                        isHaveCar = true;
                    }

                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;
            case R.id.tvNoHaveCar:
                if (canEdit) {
                    if (isHaveCar) {
                        tvIsHaveCar.setTextColor(getResources().getColor(R.color.text_color_edit_hint));
                        tvIsHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
                        tvNoHaveCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                        tvNoHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                        isHaveCar = false;
                    }

                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;

            //是否为会员车
            case R.id.tvIsVIPCar:
                // Switching VIP also tells the price layout to show or hide its member price
                // input, which publish requires when VIP is on.
                if (canEdit) {
                    if (!isVipCar) {
                        tvIsVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                        tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                        tvNoVIPCar.setTextColor(ContextCompat.getColor(this, R.color.text_color_edit_hint));
                        tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
                        isVipCar = true;
                        mReportPriceLayout.setShowVP(true);
                    }
                } else {
                    if (hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;
            case R.id.tvNoVIPCar:
                if (canEdit) {
                    if (isVipCar) {
                        tvNoVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
                        tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
                        tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
                        tvIsVIPCar.setTextColor(getResources().getColor(R.color.text_color_edit_hint));
                        isVipCar = false;
                        mReportPriceLayout.setShowVP(false);
                    }
                } else {
                    if (hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;

            //出售区域
            case R.id.llSaleArea:
                if (canEdit) {
                    ActivityNavigator.openReleaseCarSellArea(getBaseActivity(), 28, tvSaleArea.getText().toString().trim());
                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;

            case R.id.llProcess:
                if (canEdit) {
                    // Six option slots are handed to the selector along with the current process
                    // text, or "" while it still shows the please_select_process prompt.
                    String[] popData = new String[6];

                    popData[0] = "";
                    popData[1] = "";
                    popData[2] = "";
                    popData[3] = "";
                    popData[4] = "";
                    popData[5] = "";


                    String title2 = "";
                    ActivityNavigator.openNormalSelectItemWithValue(
                            getBaseActivity(),
                            "",
                            popData,
                            title2,
                            tvProcess.getText().toString().trim().equals(getString(R.string.please_select_process)) ? "" :
                                    tvProcess.getText().toString().trim());

                } else {
                    if (!hasMedia) {
                        showMsg("");
                    } else {
                        showMsg("");
                    }
                }
                break;
            //发布
            case R.id.btnPublish:
                // Checks run in this order, and the first failure stops publishing: edit allowed,
                // process chosen, address (skipped in warehouse mode), price layout valid,
                // non-zero deposit, media uploaded, then member price when VIP.
                if (!canEdit) {
                    showMsg("");
                    return;
                }
                if (!processSelected) {
                    showMsg("");
                    return;
                }
                if (TextUtils.isEmpty(tvCarAddress.getText().toString()) && !isInWarehouse) {
                    showMsg("");
                    return;
                }

                if (!mReportPriceLayout.isPriceValid() ) {
                    return;
                }

                if (0 == mReportPriceLayout.getDepositPrice()) {
                    ToastUtil.toastShortMessage("");
                    return;
                }

                if (!hasMedia) {
                    showMsg("");
                    return;
                }

                if (isVipCar && 0 == mReportPriceLayout.getVIPPrice()) {
                    ToastUtil.toastShortMessage("请输入会员价");
                    return;
                }

                // 检查价格区间
                if (!priceHelper.isPriceInRange(mReportPriceLayout.getWantPrice())) {
                    showPriceConfirmDialog();
                } else if (hasMedia) {
                    submitNewCarSource();
                } else {
                    showMsg("");
                }

                break;
            //编辑车源完成
            case R.id.tvSave:
                // Editing checks only price validity and range; the other publish checks do not
                // apply.
                if (!mReportPriceLayout.isPriceValid()) {
                    return;
                }

                if (!priceHelper.isPriceInRange(mReportPriceLayout.getWantPrice())) {
                    showPriceConfirmDialog();
                } else {
                    updateCarSource();
                }

                break;
            case R.id.tvSearch:
                ActivityNavigator.openCarPriceSearchForResult(this, REQUEST_SELECT_CAR_TYPE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("ReleaseCarActivity", "onCreate");
        // Read before initView because initView's last step shows or hides ll_in_warehouse from
        // it; listeners are attached first so the bound views respond from the start.
        isInWarehouse = getIntent().getBooleanExtra(ReleaseCarActivity.IS_IN_WAREHOUSE, false);
        initListeners();
        initView();
        updateVipVisibility(vip_goods);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the prefs keeps a later instance of this screen from reusing the same video
        // path.
        PrefsUtil.saveInt(this, VIDEO_TYPE, 0);
        PrefsUtil.saveString(this, VIDEO_PATH, "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a new listing asks for confirmation, and the key is consumed either way. Here
            // the positive button opens the main screen at index 0 without calling finish(),
            // unlike the tv_back button. When editing, the default back handling applies.
            if (carSourceInfo == null) {
                DialogUtils.showAlertDialog(
                        getBaseActivity(),
                        "",
                        "",
                        "您将中断发布车源，确认放弃？",
                        "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        ActivityNavigator.openMainWithIndex(ReleaseCarActivity.this, 0);

                                        break;

                                }
                                dialog.dismiss();
                            }
                        }
                );
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNext(Object o, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(o);
        if ("0000".equals(networkBean.getCode())) {
            // result of the media upload started in startUpload()
            if (requestId == ApiRequests.REQUEST_CODE_16) {
                hasMedia = true;
                String data = networkBean.getData();
                LogUtil.i("ssssssssss", "imgNameStr->=" + data);
                try {
                    JSONObject json;
                    json = new JSONObject(data);
                    if (json.has("")) {
                        if (json.has("carVideo")) {
                            mainImageUrls = json.optString("");
                            carVideoName = json.optString("carVideo");
                        } else {
                            mainImageUrls = json.optString("", "");
                            String array[] = mainImageUrls.split(",");
                            mainImageUrls = array[0];
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            showMsg(networkBean.getMsg());
        }
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {

    }

    @Override
    public void onError(Throwable throwable, int requestId, boolean fromCache) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.d(ReleaseCarActivity.class.getSimpleName(), "onRestoreInstanceState->=" + savedInstanceState.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("ReleaseCarActivity", "onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.d(ReleaseCarActivity.class.getSimpleName(), "onSaveInstanceState->=" + outState.toString());
    }

    /**
     * 保存每个视频帧对应的图片到内存卡上
     */
    public void saveMyBitmap(Bitmap bm, String count) {
        // getFrameAtTime can return null, for example past the end of a short video; such a frame
        // is skipped and adds no name.
        if (bm == null) {
            return;
        }
        // The name added to mainImageUrls uses "/" after dateStamp while the file on disk uses
        // "-", and each entry ends with a comma.
        mainImageUrls = mainImageUrls + "" + dateStamp + "/" + count + ".jpg,";
        String imagePath = App.VIDEO_PATH + dateStamp + "-" + count + ".jpg";
        File f = new File(imagePath);
        FileOutputStream fOut = null;
        try {
            // If the file cannot be opened, the name is already in mainImageUrls, but the frame is
            // not added to selectedImages and so is not uploaded.
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Writes the frame as a JPEG at quality 100.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        selectedImages.add(f);
    }

    /**
     * 选择拍摄视频或从相册选取
     */
    public void setPickPhoto() {
        String[] popData = new String[2];
        popData[0] = "";
        popData[1] = "";
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getBaseActivity(), popData, null);
        actionSheetDialog.isTitleShow(false).show();
        actionSheetDialog.itemTextColor(Color.parseColor(""));
        actionSheetDialog.lvBgColor(-1);
        actionSheetDialog.cancelTextColor(Color.parseColor(""));
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 records SHOOT_VIDEO and asks for the camera, then storage; item 1 records
                // SELECT_IMAGE and asks for storage only; the sheet closes after either.
                if (position == 0) {
                    pendingPermissionAction = SHOOT_VIDEO;
                    getCameraPermission(true);
                }
                //调用系统相册
                if (position == 1) {
                    pendingPermissionAction = SELECT_IMAGE;
                    getStoragePermission(true);
                }
                actionSheetDialog.dismiss();
            }
        });

    }

    /**
     * 是否有权限查看vip
     */
    private boolean canSeeVipSection() {
        // Compares the current user's id with two fixed ids; this decides both the default VIP
        // choice and whether vip_goods is shown.
        return ("301".equals(UserUtils.getInstance().getUserInfo().getId())
                || "141".equals(UserUtils.getInstance().getUserInfo().getId()));
    }

    private void startUpload() {
        // Uses available() on a newly opened local file stream as the file's byte count.
        if (videoFile != null && videoFile.exists()) {
            try {
                totalUploadSize = new FileInputStream(videoFile).available();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        if (selectedImages != null && selectedImages.size() > 0) {
            try {
                // An exception stops the loop, so images after the failing one are left out of
                // totalUploadSize.
                for (int i = 0; i < selectedImages.size(); i++) {
                    totalUploadSize = totalUploadSize + new FileInputStream(selectedImages.get(i)).available();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The reply arrives in this activity's onNext; a fresh tracker is created for each upload,
        // so its byte counts start at zero.
        ApiRequests.uploadCarSourceMedia(uploadFiles, this, new UploadProgressTracker(this));
    }

    /**
     * Handles message 100 from ProgressUpdater. The first message reveals the progress views, and
     * each one writes the percent, for example 57 gives "57%". At exactly 100 the progress views
     * hide and the play icon shows only when there is a video path.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (llProgress.getVisibility() == View.GONE) {
                    llProgress.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                }
                tvProgress.setText(uploadProgress + "%");
                if (uploadProgress == 100) {
                    llProgress.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(videoPath)){
                        ivPlay.setVisibility(View.GONE);
                    }else{
                        ivPlay.setVisibility(View.VISIBLE);
                    }
                    progressView.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Initialize views listeners
     */
    private void initListeners() {
        tvBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        llCarColor.setOnClickListener(this);
        tvIsHaveCar.setOnClickListener(this);
        tvNoHaveCar.setOnClickListener(this);
        llCarAddress.setOnClickListener(this);
        llSaleArea.setOnClickListener(this);
        llProcess.setOnClickListener(this);
        ivThumb.setOnClickListener(this);
        tvIsVIPCar.setOnClickListener(this);
        tvNoVIPCar.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        empty_view.setOnClickListener(this);
        // While the remark text can scroll, the parent is told not to intercept, so drags scroll
        // the text rather than the page; this is released on ACTION_UP. Returning false lets the
        // EditText still handle the touch.
        etRemark.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etRemark) {
                    if (canVerticalScroll(etRemark)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;

            }
        });
    }

    /**
     * Needs carTypeInfo to be set and builds the whole request from it, the form views, the upload
     * results and the price layout. On success the screen finishes and opens the release-done
     * screen with the warehouse flag. The progress dialog shows on start and closes on completion
     * or error.
     */
    private void submitNewCarSource() {
        carReleaseInfo.setCatalogname(carTypeInfo.getCatalogname());
        carReleaseInfo.setProcess(tvProcess.getText().toString());
        carReleaseInfo.setSell_area(tvSaleArea.getText().toString());
        carReleaseInfo.setCar_series_id(carTypeInfo.getFatherid() + "");
        carReleaseInfo.setState(isHaveCar ? "1" : "2");
        carReleaseInfo.setIway(carTypeInfo.getIway());
        carReleaseInfo.setIyear(carTypeInfo.getIyear());
        carReleaseInfo.setRemark(etRemark.getText().toString());
        carReleaseInfo.setMain_img(mainImageUrls);
        carReleaseInfo.setCar_series_name(carTypeInfo.getCar_series_name());
        carReleaseInfo.setNew_car_catalog_id(carTypeInfo.getCatalogid() + "");
        carReleaseInfo.setGuide_price(TextUtils.isEmpty(carTypeInfo.getGuide_price()) ? "0" :
                carTypeInfo.getGuide_price());
        carReleaseInfo.setCar_brand_id(carTypeInfo.getCarbrandid());
        carReleaseInfo.setOut_look(tvCarColor.getText().toString());
        carReleaseInfo.setCar_brand_name(carTypeInfo.getCar_brand_name());

        // Null when no city was picked, which warehouse mode allows.
        carReleaseInfo.setPick_car_citys(selectCityId);

        // Both branches give source type 6 in warehouse mode and 0 otherwise; car_video is sent
        // only when there is a video path.
        if (TextUtils.isEmpty(videoPath)) {
            carReleaseInfo.setSource_type(isInWarehouse ? 6 : 0);
        } else {
            carReleaseInfo.setCar_video(carVideoName);
            carReleaseInfo.setSource_type(isInWarehouse ? 6 : 0);
        }
        carReleaseInfo.setWant_price(TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getWantPrice())));

        // The member price is sent only for VIP listings; the flag is sent as 1 or 0 either way.
        if (isVipCar){
            carReleaseInfo.setMember_price(TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getVIPPrice())));
            carReleaseInfo.setIs_member_merchandise(1);
        }else{
            carReleaseInfo.setIs_member_merchandise(0);
        }
        carReleaseInfo.setDiscount(mReportPriceLayout.getDisCount() +"");

        // A zero deposit is left out; publishing already refuses a zero deposit before reaching
        // here.
        if(0 != mReportPriceLayout.getDepositPrice()){
            carReleaseInfo.setDeposit_money(mReportPriceLayout.getDepositPrice() +"");
        }

        String params = carReleaseInfo.toJson();
        LogUtils.d("ReleaseActivity", "params->addCarSouce_v2=" + params);
        ApiRequests.addCarSource(params, new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                if ("0000".equals(networkBean.getCode())) {
                    ReleaseCarActivity.this.finish();
                    ActivityNavigator.openReleaseCarOk(ReleaseCarActivity.this, isInWarehouse);
                } else {
                    showMsg(networkBean.getMsg());
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(ReleaseCarActivity.this, "");

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * 显示价格确认对话框
     */
    private void showPriceConfirmDialog() {
        // The message joins the helper's min and max price texts; the only action closes the
        // dialog, so nothing is submitted from it.
        DialogUtils.showAlertDialogWithIcon(this, "", "",
                priceHelper.getMinPriceText() + "" +
                        priceHelper.getMaxPriceText() + "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                R.layout.dialog_find_car_confirm_price
        );
    }

    private void updateCarSource() {
        BaseForm baseForm = new BaseForm();

        // Every field is sent, including member_price when the listing is not VIP; prices go
        // through formatTwoDecimals. pick_car_citys stays null unless a city was picked again on
        // this screen.
        String params = baseForm
                .addParam("", carSourceInfo.getId())
                .addParam("out_look", tvCarColor.getText().toString())
                .addParam("state", isHaveCar ? "1" : "2") /* 车头状 1 为有车 2 为无车 */
                .addParam("pick_car_citys", selectCityId)/* 所在城市 */
                .addParam("sell_area", tvSaleArea.getText().toString())
                .addParam("process", tvProcess.getText().toString()) /*车况*/
                .addParam("remark", etRemark.getText().toString()) /*信息描述*/
                .addParam("want_price", TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getWantPrice())))
                .addParam("member_price", TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getVIPPrice())))
                .addParam("is_member_merchandise",isVipCar ? "1" : "0")
                .addParam("discount", TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getDisCount())))
                .addParam("deposit_money",TextFormatUtils.formatTwoDecimals(Double.valueOf(mReportPriceLayout.getDepositPrice())))
                .toJson();
        LogUtil.i("ReleaseActivity", "params->=" + params);
        ApiRequests.editCarSource(params, new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                // On success, an editCarSource event is posted so other screens can refresh, then
                // the screen finishes. Exceptions inside this handler are caught and dropped.
                try {
                    DialogUtils.dismissSafely(loadingDialog);
                    NetworkBean networkBean = AppUtils.parseNetworkBean(o);
                    if ("0000".equals(networkBean.getCode())) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventInfo(EventInfo.editCarSource));
                        showMsg("");
                        ReleaseCarActivity.this.finish();
                    } else {
                        showMsg(networkBean.getMsg());
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
                // The dialog is stored so onNext, onCompleted and onError can all close it.
                loadingDialog = DialogUtils.showLoadingDialog(getBaseActivity(), "正在更新信息...");
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                DialogUtils.dismissSafely(loadingDialog);
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {
                DialogUtils.dismissSafely(loadingDialog);
            }
        });
    }

    private void prepareUploadFiles() {
        // Puts the video first, then the saved frames, and starts the upload; it is called once
        // all five frames are written.
        uploadFiles = new ArrayList<>();
        videoFile = new File(videoPath);
        uploadFiles.add(videoFile);
        uploadFiles.addAll(selectedImages);
        startUpload();
    }

    private void updateVipVisibility(View vip_goods) {
        if (canSeeVipSection()) {
            vip_goods.setVisibility(View.VISIBLE);
        } else {
            vip_goods.setVisibility(View.GONE);
        }
    }

    private void fillFromCarSource(CarSourceInfo carSourceInfo) {
        // Fills the form from the listing, removes the car type row's drawables and disables its
        // click. State "1" selects "have car", and is_member_merchandise "1" selects VIP; any
        // other value selects the opposite.
        btnPublish.setText("");
        tvSearch.setVisibility(View.GONE);
        tvCarType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvCarType.setTextColor(getResources().getColor(R.color.text_color_black));
        //车型
        llCarType.setClickable(false);
        ivThumb.setClickable(false);

        tvCarType.setText(carSourceInfo.getCatalogname());
        tvCarColor.setText(carSourceInfo.getOut_look());
        tvCarAddress.setText(carSourceInfo.getCar_city());
        tvSaleArea.setText(carSourceInfo.getSell_area());
        tvProcess.setText(carSourceInfo.getProcess());
        tvProcess.setTextColor(getResources().getColor(R.color.text_color_black));
        etRemark.setText(carSourceInfo.getRemark());
        if ("1".equals(carSourceInfo.getState())) {
            isHaveCar = true;
            tvIsHaveCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
            tvIsHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
            tvNoHaveCar.setTextColor(getResources().getColor(R.color.text_color_edit_hint));
            tvNoHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
        } else {
            isHaveCar = false;
            tvNoHaveCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
            tvNoHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
            tvIsHaveCar.setTextColor(getResources().getColor(R.color.text_color_edit_hint));
            tvIsHaveCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
        }

        if ("1".equals(carSourceInfo.getIs_member_merchandise())) {
            isVipCar = true;
            tvIsVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
            tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
            tvNoVIPCar.setTextColor(ContextCompat.getColor(this, R.color.text_color_edit_hint));
            tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));

        } else {
            isVipCar = false;
            tvNoVIPCar.setTextColor(getResources().getColor(R.color.drop_down_selected));
            tvNoVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_red_full_22_radius));
            tvIsVIPCar.setTextColor(ContextCompat.getColor(this, R.color.text_color_edit_hint));
            tvIsVIPCar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_grey_full_22_radius));
        }
    }

    private void extractVideoFrames(String path) {
        // Frames are cut only after ivThumb's first global layout, and the listener removes itself
        // so this runs once per call.
        ViewTreeObserver vto = ivThumb.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivThumb.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                metadataRetriever = new MediaMetadataRetriever();
                // Frames are taken at 2, 4, 6, 8 and 10 seconds and saved with names ending
                // _image_0 to _image_4; the first is shown as the thumbnail before the upload
                // starts.
                metadataRetriever.setDataSource(path);
                String count = timeStamp + "_" + UserUtils.getInstance().getUserInfo().getId();
                Bitmap bm0 = getFrameAt(2);
                saveMyBitmap(bm0, count + "_image_0");
                Bitmap bm1 = getFrameAt(4);
                saveMyBitmap(bm1, count + "_image_1");
                Bitmap bm2 = getFrameAt(6);
                saveMyBitmap(bm2, count + "_image_2");
                Bitmap bm3 = getFrameAt(8);
                saveMyBitmap(bm3, count + "_image_3");
                Bitmap bm4 = getFrameAt(10);
                saveMyBitmap(bm4, count + "_image_4");
                ivThumb.setImageBitmap(bm0);
                prepareUploadFiles();
            }
        });
    }

    private Bitmap getFrameAt(int timeInSeconds) {
        // Converts seconds to microseconds using int arithmetic, so 4 becomes 4,000,000, and takes
        // the nearest sync frame.
        return metadataRetriever.getFrameAtTime(timeInSeconds * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    @Override
    protected void handleEvent(EventInfo info) {
        super.handleEvent(info);
        if (info == null) {
            return;
        }
        // A RELEASE_CAR_VIDEO event reruns initView, so a VIDEO_PATH written to prefs since
        // onCreate is picked up without recreating the screen.
        if (info.getEventTypeWithInt() == EventInfo.RELEASE_CAR_VIDEO) {
            initView();
            updateVipVisibility(vip_goods);
        }

    }
}
