/*
 * Lets the user fill in a request to source a car and publishes it to the server. Each picker is
 * opened with its own request code, and onActivityResult writes the choice back into the form. ID
 * card photos, whether taken with the camera or picked from the album, are compressed, copied into
 * per-side files and shown as thumbnails; once both sides exist they are uploaded for recognition,
 * which fills in the buyer name and ID number. Publishing checks the model, price and area, then
 * builds a FindCarReleaseInfo from the form text and mCarTypeInfo. The reply either opens
 * guarantee payment or shows a status screen and closes this one.
 */
package com.cyravan.maiwo.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.bean.FindCarReleaseInfo;
import com.cyravan.maiwo.bean.IDCardRecognizeInfo;
import com.cyravan.maiwo.bean.MenuImageInfo;
import com.cyravan.maiwo.bean.WalletAndOrderIdBean;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppConfigs;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.CarPriceRange;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.RouterUtils;
import com.cyravan.maiwo.util.compress.CompressCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCarActivity extends BaseActivity {

    /**
     * Request code for the model picker; its result sets mCarTypeInfo and starts the price lookup.
     */
    public static final int SELECT_CAR = 8003;

    /**
     * Null until a model is picked. The color picker and validateInput both stop while it is null.
     * submitFindCar reads brand, catalog, series, interior look and guide price from it.
     */
    public CarTypeInfo mCarTypeInfo;

    @BindView(R.id.car_name)
    TextView mCarName;
    @BindView(R.id.car_color)
    TextView mCarColor;
    @BindView(R.id.car_area)
    TextView mCarArea;
    @BindView(R.id.car_get_time)
    TextView mCarGetTime;
    @BindView(R.id.car_product_time)
    TextView mCarProductTime;
    @BindView(R.id.car_effective_time)
    TextView mCarEffectiveTime;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.rl_want_price)
    RelativeLayout mRlWantPrice;
    @BindView(R.id.guaranteed_money_help)
    TextView mGuaranteedMoneyHelp;
    @BindView(R.id.send_find_car)
    TextView mSendFindCar;
    @BindView(R.id.find_car_note)
    EditText mFindCarNote;
    @BindView(R.id.car_get_count)
    EditText mCarGetCount;
    @BindView(R.id.car_city)
    TextView mCarCity;
    @BindView(R.id.toolbar_layout)
    LinearLayout mToolbarLayout;
    @BindView(R.id.car_guaranteed_money)
    TextView mCarGuaranteedMoney;
    @BindView(R.id.find_car_banner)
    ImageView find_car_banner;
    @BindView(R.id.tv_want_price)
    EditText mTvWantPrice;
    @BindView(R.id.transparent_status_bar)
    View mTransparentStatusBar;
    @BindView(R.id.tvFindCarQuick)
    TextView mTvFindCarQuick;
    @BindView(R.id.tvFindCarNormal)
    TextView mTvFindCarNormal;
    /**
     * Province sent as pai_province. It comes from the stored location city in initView and is
     * replaced by a picked city, and it stays empty if neither supplies one.
     */
    private String province = "";

    /**
     * Publish type for non-members; VIP users send 0 instead, and nothing here changes it from 1.
     */
    private int defaultType = 1;

    /**
     * 城市选择
     */
    public static final int SELECT_CITY = 8002;

    /**
     * Last city returned by the city picker; only its city and province are copied into the form.
     */
    private CityInfo selectedCity;

    public static final int SELECT_COLOR = 8004;

    public static final int GET_CAR_TIME = 8005;

    public static final int CAR_EFFECTIVE_TIME = 8006;

    public static final int CAR_PRODUCT_TIME = 8008;

    public static final int CAR_GET_AREA = 8010;
    public static final int SELECT_IS_PAY = 8012;

    private static final String TAG = "FindCarActivity";
    /**
     * Photo request codes. The front and back capture codes also act as the pick type passed to
     * processPickedImage. The 8000-range codes above never overlap these values, so photo results
     * only reach the default branch of the switch.
     */
    private static final int REQUEST_CAPTURE_FRONT = 0;
    private static final int REQUEST_PICK_FRONT = 2;
    private static final int REQUEST_PICK_BACK = 3;
    private static final int REQUEST_CAPTURE_BACK = 1;
    private static final int PICK_TYPE_CAMERA_ONLY = 4;
    private static final int REQUEST_PICK_OTHER = 5;

    @BindView(R.id.card_camera)
    ImageView mCardCamera;
    @BindView(R.id.card_camera_reverse)
    ImageView mCardCameraReverse;

    @BindView(R.id.iv_card_camera_tip)
    TextView mIvCardCameraTip;
    @BindView(R.id.iv_card_camera_reverse_tip)
    TextView mIvCardCameraReverseTip;

    @BindView(R.id.tvBuyName)
    EditText mTvBuyName;
    @BindView(R.id.tvBuyIdCard)
    EditText mTvBuyIdCard;

    @BindView(R.id.car_name_layout)
    RelativeLayout mCarNameLayout;
    @BindView(R.id.car_city_layout)
    RelativeLayout mCarCityLayout;
    @BindView(R.id.car_color_layout)
    RelativeLayout mCarColorLayout;

    @BindView(R.id.car_get_time_layout)
    RelativeLayout mCarGetTimeLayout;
    @BindView(R.id.car_product_time_layout)
    RelativeLayout mCarProductTimeLayout;
    @BindView(R.id.car_effective_time_layout)
    RelativeLayout mCarEffectiveTimeLayout;
    @BindView(R.id.car_over_distance_layout)
    RelativeLayout mCarOverDistanceLayout;
    @BindView(R.id.card_camera_layout)
    RelativeLayout mCardCameraLayout;
    @BindView(R.id.card_camera_reverse_layout)
    RelativeLayout mCardCameraReverseLayout;
    @BindView(R.id.guaranteed_money_layout)
    RelativeLayout mGuaranteedMoneyLayout;

    @BindView(R.id.car_get_count_layout)
    RelativeLayout mCarGetCountLayout;

    /**
     * Compressed copies of the two ID card sides; uploadIdCardImages waits until both are non-null
     * and exist on disk.
     */
    private File frontImageFile;
    private File backImageFile;
    /**
     * Output file of the pending camera capture. It only replaces a chosen photo on RESULT_OK.
     */
    private File cameraFile;
    /**
     * Last successful recognition result; submitFindCar copies its stored front and back image
     * paths only when it is non-null.
     */
    private IDCardRecognizeInfo idCardInfo;

    /**
     * Prefills the city from location JSON kept in SPUtils. If parsing yields null, the city label
     * keeps its layout text and province stays empty.
     */
    private void initView() {
        CityInfo mCityInfo = JsonUtils.fromJson(SPUtils.getInstance()
                .getString("location_city_info"), CityInfo.class);
        if (mCityInfo != null) {
            mCarCity.setText(mCityInfo.getCity());
            province = mCityInfo.getProvince();
            mCarCity.setTextColor(getResources().getColor(R.color.text_color_3));
        }

        // Lets the note field scroll inside a scrolling parent. While its text can scroll, the
        // parent is asked not to intercept touches, and the block is lifted on ACTION_UP.
        // Returning false keeps normal EditText handling.
        mFindCarNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == mFindCarNote) {
                    if (canVerticalScroll(mFindCarNote)) {
                        //通知父控件不要干扰
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Members see a fixed zero-deposit label. Otherwise the deposit is the per-car amount
        // times the count field's initial text parsed as an integer; for example, 500 per car with
        // a count of "2" shows "1000元".
        if ("1".equals(UserUtils.getInstance().getUserInfo().getIs_vip()))
            mCarGuaranteedMoney.setText("0元(会员免定金)");
        else
            mCarGuaranteedMoney.setText(UserUtils.getInstance().getUserInfo().getFindCarPayNum() * Integer.valueOf(mCarGetCount.getText().toString().trim()) + "元");

        // Banner comes from the menu image config, with a bundled drawable as the placeholder.
        ImageLoader.loadImage(this, find_car_banner, AppConfigs.getMenuImageInfo(this).getIndexImgUrl(), R.drawable.find_bottom_banner);
        /**
         * 监听输入框的输入值
         */
        mCarGetCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the deposit each time the count changes, using the same product as
            // initView. An empty field is skipped, so clearing it leaves the last amount on
            // screen.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mCarGuaranteedMoney.setText(UserUtils.getInstance().getUserInfo().getFindCarPayNum() * Integer.valueOf(mCarGetCount.getText().toString().trim()) + "元");
                }
            }
        });
        // Must exist before a model result arrives, because the SELECT_CAR branch of
        // onActivityResult calls it straight away.
        carPricePresenter = new CarPriceRange(this);
    }

    /**
     * Returns true when the text overflows the visible area and is not parked at an edge that
     * blocks scrolling. Example: content 300 px and visible 200 px gives a difference of 100;
     * scrollY 0 returns true since 0 < 99. Content 150 px gives -50; scrollY 0 returns false since
     * 0 is not > 0 and not < -51.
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
        // Content exactly as tall as the visible area means there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or camera leaves the form and the
     * stored photos unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY:
                    if (data != null) {
                        selectedCity = (CityInfo) data.getSerializableExtra("city_result");
                        if (selectedCity != null) {
                            mCarCity.setText(selectedCity.getCity());
                            province = selectedCity.getProvince();
                        }
                    }
                    break;
                case SELECT_CAR:
                    if (data != null) {
                        /*
    * 为空时 拿父级去计算的。不为空拿当前机型去计算
    * */
                        mCarTypeInfo = (CarTypeInfo) data.getSerializableExtra("car_info");
                        // The darker text color marks the model as chosen instead of showing the
                        // placeholder.
                        mCarName.setTextColor(Color.parseColor("#151515"));
                        mCarName.setText(mCarTypeInfo.getCatalogname());
                        if (TextUtils.isEmpty(mCarTypeInfo.getGuide_price())) {
                            carPricePresenter.loadPrices(mCarTypeInfo.getFatherid());
                        } else {
                            mTvWantPrice.setHint("指导价：" + mCarTypeInfo.getGuide_price());
                            carPricePresenter.setPriceInput(mCarTypeInfo.getGuide_price());
                        }
                    }
                    break;
                case SELECT_COLOR:
                    if (data != null) {
                        String selectColor = data.getStringExtra("color_type");
                        mCarColor.setText(selectColor);
                    }
                    break;
                case GET_CAR_TIME:
                    if (data != null) {
                        String selectType = data.getStringExtra("key_select_type");
                        mCarGetTime.setText(selectType);
                        mCarGetTime.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                    }
                    break;
                case CAR_EFFECTIVE_TIME:
                    if (data != null) {
                        String selectType = data.getStringExtra("key_select_type");
                        mCarEffectiveTime.setText(selectType);
                    }
                    break;
                case CAR_PRODUCT_TIME:
                    if (data != null) {
                        String selectType = data.getStringExtra("key_select_type");
                        mCarProductTime.setText(selectType);
                    }
                    break;
                // Joins the chosen provinces with "/", so [A, B, C] becomes "A/B/C". An empty list
                // produces "", which validateInput later rejects.
                case CAR_GET_AREA:
                    if (data != null) {
                        ArrayList<String> carSelectProvince = data.getStringArrayListExtra("province_list");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < carSelectProvince.size(); i++) {
                            sb.append(carSelectProvince.get(i));
                            if (i != carSelectProvince.size() - 1) {
                                sb.append("/");
                            }
                        }
                        mCarArea.setTextColor(Color.parseColor("#151515"));
                        mCarArea.setText(sb.toString());
                    }
                    break;
                // Photo results land here. Album picks carry a path list, and only its first entry
                // is used. Camera results carry no image, so they read the cameraFile that
                // setPickPhoto prepared before launching.
                default:
                    if (requestCode == REQUEST_PICK_FRONT) {
                        ArrayList<String> imgUrls = data.getStringArrayListExtra("extra_string_array_list");
                        processPickedImage(REQUEST_CAPTURE_FRONT, new File(imgUrls.get(0)));
                    }

                    if (requestCode == REQUEST_PICK_BACK) {
                        ArrayList<String> imgUrls = data.getStringArrayListExtra("extra_string_array_list");
                        processPickedImage(REQUEST_CAPTURE_BACK, new File(imgUrls.get(0)));
                    }

                    // Album picks from a sheet opened with any other pick type are compressed
                    // under PICK_TYPE_CAMERA_ONLY. processPickedImage stores no file for that type
                    // and only runs the upload check.
                    if (requestCode == REQUEST_PICK_OTHER) {
                        ArrayList<String> imgUrls = data.getStringArrayListExtra("extra_string_array_list");
                        processPickedImage(PICK_TYPE_CAMERA_ONLY, new File(imgUrls.get(0)));
                    }

                    if (requestCode == REQUEST_CAPTURE_FRONT) {
                        processPickedImage(REQUEST_CAPTURE_FRONT, cameraFile);
                    }
                    if (requestCode == REQUEST_CAPTURE_BACK) {
                        processPickedImage(REQUEST_CAPTURE_BACK, cameraFile);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Sends the find-car protocol agreement every time the screen opens; the reply only
        // triggers a user info reload.
        requestProtocol();
    }

    /**
     * Closes this form when a createFindCarSuccess event is posted, delivered on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        if (event.getEventTypeWithInt() == EventInfo.createFindCarSuccess) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_car;
    }

    /**
     * Dispatches every bound click. Pickers return through onActivityResult under the request code
     * passed here.
     */
    @OnClick({R.id.find_car_banner, R.id.back, R.id.guaranteed_money_help, R.id.send_find_car
            , R.id.car_city_layout, R.id.car_name_layout, R.id.car_color_layout, R.id.car_get_time_layout, R.id.car_product_time_layout, R.id.car_area, R.id.car_effective_time_layout
            , R.id.card_camera_layout, R.id.card_camera_reverse_layout
            , R.id.guaranteed_money_layout, R.id.tvFindCarNormal, R.id.tvFindCarQuick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_car_banner:
                MenuImageInfo info = AppConfigs.getMenuImageInfo(this);
                RouterUtils.openActivity(this, info.getAndroid().getClassX(), info.getAndroid().getParams());
                break;
            case R.id.back:
                // Only the positive button closes the screen; the dialog is dismissed whichever
                // button is pressed.
                DialogUtils.showConfirmDialog(this, "您将中断委托寻车，确认放弃？", "确认放弃", (dialog1, which) -> {

                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish();
                    }

                    dialog1.dismiss();
                });
                break;
            case R.id.car_city_layout:
                // Province picker with mode 0 returns a single CityInfo under "city_result". The
                // area picker further down uses mode 1 and gets back a province list.
                ActivityNavigator.openProvinceSelectForResult(this, 0, SELECT_CITY);
                break;
            case R.id.car_name_layout:
                ActivityNavigator.openCarSelect((Activity) this, SELECT_CAR, (WarehouseItem) null);
                break;
            case R.id.car_color_layout:
                // The color list is keyed by the model's catalog id, so a model must be picked
                // first.
                if (mCarTypeInfo == null) {
                    showMsg("请选择车型！");
                    return;
                }
                ActivityNavigator.openCarColorSelectDefault(this, mCarTypeInfo.getCatalogid() + "", "", SELECT_COLOR);
                break;
            case R.id.car_get_time_layout:
                // These pickers return the chosen label under key_select_type. Passing "自定义"
                // offers an extra custom entry, while the validity picker passes null and offers
                // none.
                ActivityNavigator.openNormalSelectItemCharSequences(this, "选择提车时间", new String[]{"1-3天", "3-7天", "7到15天"}, "自定义", GET_CAR_TIME);
                break;
            case R.id.car_product_time_layout:
                ActivityNavigator.openNormalSelectItemCharSequences(this, "选择车辆库龄", new String[]{"1年以内", "库存(1-3年)", "不限"}, "自定义", CAR_PRODUCT_TIME);
                break;
            case R.id.car_effective_time_layout:
                ActivityNavigator.openNormalSelectItemCharSequences(this, "有效期", new String[]{"1天", "3天", "7天", "30天"}, null, CAR_EFFECTIVE_TIME);
                break;
            case R.id.car_area:
                ActivityNavigator.openProvinceSelectForResult(this, 1, CAR_GET_AREA);
                break;
            case R.id.guaranteed_money_help:
                DialogUtils.showWarningDialog(this, "温馨提示", "寻车成功后，保证金可用来抵扣定金。在创建购车合同并支付定金前，保证金随时可退！", "我知道了", (dialog1, which) -> {
                    dialog1.dismiss();
                });
                break;
            // Publishing only happens after every check in validateInput passes.
            case R.id.send_find_car:// 点击发布寻车按钮
                if (!validateInput()) {
                    return;
                }
                submitFindCar();
                break;

            case R.id.card_camera_layout:
                setPickPhoto(mCardCameraLayout, REQUEST_CAPTURE_FRONT);
                break;
            case R.id.card_camera_reverse_layout:
                setPickPhoto(mCardCameraReverseLayout, REQUEST_CAPTURE_BACK);
                break;
        }
    }

    /**
     * Opens an action sheet where position 0 uses the camera and position 1 uses the album.
     * PICK_TYPE_CAMERA_ONLY shows only the camera entry, and the request code sent depends on
     * which side is being filled.
     */
    public void setPickPhoto(View view, final int pickType) {
        String[] items = {"拍照", "从相册选择"};
        String[] show = items;
        if (pickType == PICK_TYPE_CAMERA_ONLY) {
            show = new String[]{"拍照"};
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(this, show, null);
        dialog.isTitleShow(false).show();
        dialog.lvBgColor(-1);
        dialog.itemTextColor(Color.parseColor("#fc612c"));
        dialog.cancelTextColor(Color.parseColor("#fc612c"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position == 0) {
                    Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A null resolveActivity means no app can handle the capture intent; a toast
                    // is shown and nothing is launched.
                    if (pickIntent.resolveActivity(getPackageManager()) != null) {
                        // The target file is created before launch and its path kept in cameraFile,
                        // because onActivityResult receives no image for these codes. Other
                        // pickTypes launch the camera without an output file.
                        if (pickType == REQUEST_CAPTURE_FRONT) {
                            cameraFile = FileUtils2.createFile("idCard_front_camera");
                            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        } else if (pickType == REQUEST_CAPTURE_BACK) {
                            cameraFile = FileUtils2.createFile("idCard_back_camera");
                            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        }
                        startActivityForResult(pickIntent, pickType);
                    } else {
                        Toast.makeText(FindCarActivity.this, "请检查相机相关设备", Toast.LENGTH_SHORT).show();
                    }
                }
                // The album picker is limited to one image. The pick code chosen here tells
                // onActivityResult which side the image belongs to.
                if (position == 1) {
                    if (pickType == REQUEST_CAPTURE_FRONT) {
                        ActivityNavigator.openPhotoPickerForResult(FindCarActivity.this, 1, REQUEST_PICK_FRONT);
                    } else if (pickType == REQUEST_CAPTURE_BACK) {
                        ActivityNavigator.openPhotoPickerForResult(FindCarActivity.this, 1, REQUEST_PICK_BACK);
                    } else {
                        ActivityNavigator.openPhotoPickerForResult(FindCarActivity.this, 1, REQUEST_PICK_OTHER);
                    }

                }
                // The sheet is dismissed after either choice.
                dialog.dismiss();
            }
        });

    }

    /**
     * A null file is ignored, for example a capture result that arrives before cameraFile was ever
     * set. Otherwise the image is compressed and the result is copied into a file created for that
     * side.
     */
    private void processPickedImage(final int pickType, File orgImageFile) {
        if (orgImageFile == null) {
            return;
        }

        ImageCompressor.compress(orgImageFile, new CompressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The front and back branches each show a thumbnail and hide their tip text. Any
                // other pick type stores nothing here.
                if (pickType == REQUEST_CAPTURE_FRONT) {
                    frontImageFile = FileUtils2.createFile("idCard_front");
                    FileUtils2.copyFile(file.getAbsolutePath(), frontImageFile.getAbsolutePath());
                    loadImageInto(frontImageFile, mCardCamera);
                    mIvCardCameraTip.setVisibility(View.GONE);

                } else if (pickType == REQUEST_CAPTURE_BACK) {
                    backImageFile = FileUtils2.createFile("idCard_back");
                    FileUtils2.copyFile(file.getAbsolutePath(), backImageFile.getAbsolutePath());
                    loadImageInto(backImageFile, mCardCameraReverse);
                    mIvCardCameraReverseTip.setVisibility(View.GONE);
                }

                // Runs after every successful compression. It does nothing until both sides are
                // present, and replacing either side afterwards uploads the pair again.
                uploadIdCardImages();
            }

            // A compression failure does nothing, so the previously shown image and file stay in
            // place.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Loads the thumbnail scaled to a 122 dp square; a null file leaves the view unchanged.
     */
    private void loadImageInto(File file, ImageView imageView) {
        if (file == null) {
            return;
        }

        Glide.with(this)
                .load(file)
                .override(AppUtils.dpToPx(this, 122.0F), AppUtils.dpToPx(this, 122.0F))
                .into(imageView);
    }

    /**
     * Reused for each upload and cleared first, so it always holds exactly front then back.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * Returns early until both side files exist on disk. The first photo therefore sends nothing,
     * and the second sends the pair.
     */
    private void uploadIdCardImages() {
        if (frontImageFile == null || !frontImageFile.exists()) {
            return;
        }

        if (backImageFile == null || !backImageFile.exists()) {

            return;
        }
        imageFiles.clear();
        imageFiles.add(frontImageFile);
        imageFiles.add(backImageFile);

        ApiRequests.recognizeIdCard("", imageFiles, new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                    }

                    @Override
                    public void onNext(Object obj, int requestId, boolean fromCache) {
                        NetworkBean mNetworkBean = AppUtils.parseNetworkBean(obj);

                        // Code "0000" is treated as success: the data JSON becomes idCardInfo and
                        // fills the buyer fields.
                        if (mNetworkBean.getCode().equals("0000")) {
                            idCardInfo = JsonUtils.fromJson(mNetworkBean.getData(), IDCardRecognizeInfo.class);
                            fillBuyerInfo(idCardInfo);
                        } else {
                            BaseActivity.showMsg("");
                        }
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                    }
                }
        );
    }

    /**
     * Overwrites anything the user already typed in the name and ID number fields.
     */
    private void fillBuyerInfo(IDCardRecognizeInfo idCardInfo) {
        mTvBuyName.setText(idCardInfo.getUserName());
        mTvBuyIdCard.setText(idCardInfo.getIdCardNum());
    }

    private CarPriceRange carPricePresenter;

    /**
     * Posts the protocol type "findcar". The reply body is not read, and on any reply the user
     * info is reloaded; errors are only printed.
     */
    private void requestProtocol() {

        ApiRequests.agreeProtocol(
                new BaseForm().addParam("protocolType", "findcar").toJson(), new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onError(Throwable e, int requestId, boolean fromCache) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj, int requestId, boolean fromCache) {
                        UserUtils.getInstance().initUserInfo();
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {

                    }
                });
    }

    /**
     * Checks run in order: model, then price, then area. The first failure shows its message and
     * returns false. The area check also rejects the layout placeholder text.
     */
    private boolean validateInput() {
        if (mCarTypeInfo == null) {
            showMsg("请选择车型！");
            return false;
        }

        if (TextUtils.isEmpty(mTvWantPrice.getText().toString().trim())) {
            BaseActivity.showMsg("请输入意向价！");
            return false;
        }

        if (TextUtils.isEmpty(mCarArea.getText().toString()) || mCarArea.getText().toString().equals("请选择地区")) {
            BaseActivity.showMsg("请选择车源所在地！");
            return false;
        }

        return true;
    }

    /**
     * Reads the labels as displayed, so any picker left untouched sends whatever text its view
     * currently shows.
     */
    private void submitFindCar() {

        String mFindCarNoteValue = mFindCarNote.getText().toString();
        String carName = mCarName.getText().toString();
        String carColor = mCarColor.getText().toString();
        String carCity = mCarCity.getText().toString();
        String carProductTime = mCarProductTime.getText().toString();
        String carGetTime = mCarGetTime.getText().toString();
        String carValidityTime = mCarEffectiveTime.getText().toString();
        String carGainArea = mCarArea.getText().toString();
        // An empty price falls back to "0" before being sent.
        String carWantPrice = TextUtils.isEmpty(mTvWantPrice.getText().toString()) ? "0" : mTvWantPrice.getText().toString();

        String buyName = mTvBuyName.getText().toString().trim();
        String buyIdCard = mTvBuyIdCard.getText().toString().trim();

        FindCarReleaseInfo mFindCarReleaseInfo = new FindCarReleaseInfo();

        // Image paths are attached only after a successful ID card recognition.
        if (idCardInfo != null) {
            mFindCarReleaseInfo.setIdCard_back_path(idCardInfo.getIdCard_back_path());
            mFindCarReleaseInfo.setIdCard_front_path(idCardInfo.getIdCard_front_path());
        }

        mFindCarReleaseInfo.setUserName(buyName);
        mFindCarReleaseInfo.setIdCardNum(buyIdCard);
        mFindCarReleaseInfo.setProv(carGainArea);
        // The user id comes from shared preferences, with null as the default when none is saved.
        mFindCarReleaseInfo.setUser_id(PrefsUtil.getString(App.getInstance(), "user_id", null));
        mFindCarReleaseInfo.setCar_brand_name(mCarTypeInfo.getCar_brand_name());
        mFindCarReleaseInfo.setCar_brand_id(mCarTypeInfo.getCarbrandid());
        mFindCarReleaseInfo.setCar_catalog_id(mCarTypeInfo.getCatalogid() + "");
        mFindCarReleaseInfo.setCar_series_id(mCarTypeInfo.getFatherid() + "");
        mFindCarReleaseInfo.setCatalogname(carName);
        mFindCarReleaseInfo.setIn_look(mCarTypeInfo.getIn_look());
        mFindCarReleaseInfo.setOut_look(carColor);
        mFindCarReleaseInfo.setIs_avaible("1");
        mFindCarReleaseInfo.setIs_deposit("0");
        mFindCarReleaseInfo.setPai_city(carCity);
        mFindCarReleaseInfo.setPai_province(province);
        mFindCarReleaseInfo.setRemark(mFindCarNoteValue);
        mFindCarReleaseInfo.setTime_limit(carGetTime);
        mFindCarReleaseInfo.setWant_price(carWantPrice);
        mFindCarReleaseInfo.setCar_num(mCarGetCount.getText().toString().trim());
        mFindCarReleaseInfo.setGuide_price(mCarTypeInfo.getGuide_price());
        mFindCarReleaseInfo.setAccept_distance("");
        mFindCarReleaseInfo.setIs_accept(0);
        mFindCarReleaseInfo.setBuycar_area("1");
        mFindCarReleaseInfo.setExpdate_limit(carValidityTime);
        mFindCarReleaseInfo.setProdate_limit(carProductTime);
        mFindCarReleaseInfo.setIs_pay(0);
        // Members publish with type 0 and everyone else with defaultType.
        if ("1".equals(UserUtils.getInstance().getUserInfo().getIs_vip())) {
            mFindCarReleaseInfo.setType(0);
        } else {
            mFindCarReleaseInfo.setType(defaultType);
        }

        // The progress dialog opens in onStart and closes in onError or onCompleted. On code
        // "0000" the data is parsed: type "1" opens guarantee payment with the order id and the
        // raw data; any other type shows status screen 6 and finishes. Any non-empty server
        // message is shown whatever the code.
        ApiRequests.publishFindCar(mFindCarReleaseInfo.toJson(), new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {
                ProgressDialogHelper.show(FindCarActivity.this, "发布中...");
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                BaseActivity.showMsg("请检查网络后重试！");
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onNext(Object obj, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(obj);
                if ("0000".equals(networkBean.getCode())) {
                    String msg = networkBean.getData();
                    WalletAndOrderIdBean walletAndOrderIdBean = JsonUtils.fromJson(msg, WalletAndOrderIdBean.class);

                    if ("1".equals(walletAndOrderIdBean.getType())) {
                        ActivityNavigator.openPayGuarantee(FindCarActivity.this, walletAndOrderIdBean.getOrderId(), msg, 0);
                    } else {
                        ActivityNavigator.openStateCommon(FindCarActivity.this, 6, false);
                        finish();
                    }
                }
                if (!TextUtils.isEmpty(networkBean.getMsg())) {
                    BaseActivity.showMsg(networkBean.getMsg());
                }
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
                ProgressDialogHelper.dismiss();
            }
        });
    }
}
