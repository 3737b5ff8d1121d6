/*
 * Shop detail screen for one shop id. onCreate reads the shop id and origin from the intent,
 * builds tab pages from the user_shop string array, then requests shop info, which fills the
 * header and the initial follow state. Tapping the follow icon sends a follow or unfollow request
 * based on the current followed flag. handleFollowResult flips that flag, the icon and the cached
 * shopInfo only on success code "0000". finish opens the main screen afterwards when the screen
 * was opened from the moChuang entry.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.ShopCarFragment;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.util.JsonUtils;

/**
 * 商城详情
 */
public class CarShopActivity extends BaseActivity {

    /**
     * Intent extra naming where the screen was opened from; compared against FROM_MO_CHUANG in
     * finish.
     */
    public static String KEY_FROM = "key_from";

    public static String FROM_MO_CHUANG = "moChuang";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.mTvCarCount)
    TextView mTvCarCount;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.mTvSellCount)
    TextView mTvSellCount;
    @BindView(R.id.mIvFollow)
    ImageView mMIvFollow;
    @BindView(R.id.tvCompanyName)
    TextView mTvCompanyName;

    /**
     * Current follow state. It is set from the shop info response and toggled only after a
     * successful follow request, so it stays false until the info arrives.
     */
    private boolean followed;

    /**
     * Null until getShopInfo succeeds; handleFollowResult checks it before updating.
     */
    private UserInfo shopInfo;
    private String   shopId;

    private String[] tabTitles;

    /**
     * Overwritten in onCreate by the intent extra, which is null when absent; finish calls equals
     * on the constant, so a null value simply fails the match.
     */
    private String from = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_shop;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the main screen at tab index 0 opens as this one closes.
        if (FROM_MO_CHUANG.equals(from)) {
            ActivityNavigator.openMainWithIndex(this, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra(KEY_FROM);
        // Must be loaded before setupViewPager, which sizes the adapter and the offscreen limit
        // from it.
        tabTitles = getResources().getStringArray(R.array.user_shop);

        setupViewPager();

        //监听AppBar收缩状态
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OffsetState state) {

            }
        });

        initData();
    }

    private void setupViewPager() {
        //Viewpager初始化
        mViewpager.setAdapter(new ShopPagerAdapter(getSupportFragmentManager()));
        mViewpager.setCurrentItem(0);
        // With the limit equal to the tab count, every page stays alive once created instead of
        // being rebuilt on swipe.
        mViewpager.setOffscreenPageLimit(tabTitles.length);
        mTabLayout.setupWithViewPager(mViewpager);
    }

    private void initData() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("id", shopId);
        ApiRequests.getShopInfo(false, String.valueOf(baseForm), new ResultCallback() {
            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                shopInfo = JsonUtils.fromJson(networkBean.getData(), UserInfo.class);
                // Falls back to the company name when the shop name is empty or null.
                mTvCompanyName.setText(TextUtils.isEmpty(shopInfo.getShop_name()) ? shopInfo.getCompany_name() : shopInfo.getShop_name());
                mTvCarCount.setText("车源 " + shopInfo.getCarSouceCount());
                mTvSellCount.setText("销量 " + shopInfo.getCarCount());
                ImageLoader.loadUrlWithPlaceholderNoCrop(CarShopActivity.this, mLogo, ApiUrls.BASE_URL + shopInfo.getLogo_url(), R.drawable.default_round_image);
                ImageLoader.loadUrlWithPlaceholderNoCrop(CarShopActivity.this, mBanner, ApiUrls.BASE_URL + shopInfo.getBackground_img_url(), R.drawable.default_banner);
                // The starting icon matches the server's care flag; handleFollowResult reuses the
                // same two drawables.
                followed = shopInfo.getIs_care();
                if (followed) {
                    mMIvFollow.setImageResource(R.drawable.car_video_had_collect_white);
                } else {
                    mMIvFollow.setImageResource(R.drawable.car_video_collect_white);
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }

    /**
     * Every tab gets its own ShopCarFragment for the same shopId; getItem ignores the position, so
     * tabs differ only in title.
     */
    public class ShopPagerAdapter extends FragmentPagerAdapter {

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int arg0) {
            return ShopCarFragment.newInstance(shopId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }




    @OnClick({R.id.back, R.id.mIvFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mIvFollow:
                attentionUser();
                break;
        }
    }

    //关注用户
    public void attentionUser() {
        // state is the requested new state: "0" unfollows when already followed, "1" follows
        // otherwise.
        String state;
        if (followed) {
            state = "0";
        } else {
            state = "1";
        }
        //判断是否是自己关注自己，如果是则提示
        if (shopId.equals(UserUtils.getInstance().getUserInfo().getId())) {
            BaseActivity.showMsg("不能自己关注自己！");
            return;
        }
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("userId", shopId).addParam("state", state);
        ApiRequests.followUser(baseForm.toJson(), new ResultCallback() {
            @Override
            public void onNext(Object response, int requestId, boolean fromCache) {
                NetworkBean networkBean = AppUtils.parseNetworkBean(response);
                handleFollowResult(networkBean);
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {
            }
        });

    }

    /**
     * "0000" is the success code. Example: followed is false, so state "1" was sent; on success
     * is_care becomes "1", "关注成功" shows, followed turns true and the filled icon is set. Any other
     * code shows the server message and leaves all state unchanged.
     */
    private void handleFollowResult(NetworkBean networkBean) {
        if ("0000".equals(networkBean.getCode())) {
            if (shopInfo != null) {
                // Written before the flip below, while followed still holds the old state, so the
                // stored value is its inverse.
                shopInfo.setIs_care(followed ? "0" : "1");
            }
            BaseActivity.showMsg(followed ? "取消关注成功！" : "关注成功");
            followed = !followed;
            //根据关注状态设置关注图标
            if (followed) {
                mMIvFollow.setImageResource(R.drawable.car_video_had_collect_white);
            } else {
                mMIvFollow.setImageResource(R.drawable.car_video_collect_white);
            }
        } else {
            AppUtils.showToast(this, networkBean.getMsg());
        }
    }

    /**
     * 自定AppBarLayout滚动监听
     */
    abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        enum OffsetState {
            EXPANDED, COLLAPSED, IDLE
        }

        /**
         * Starts at IDLE, so a first offset that is neither 0 nor full collapse fires no callback.
         */
        private OffsetState currentState = OffsetState.IDLE;

        /**
         * Maps raw offsets to three states and calls onStateChanged only on a change. Offset 0 is
         * EXPANDED, an absolute offset of at least the total scroll range is COLLAPSED, and
         * anything between is IDLE. Example: with range 300, offset -300 gives COLLAPSED and -120
         * gives IDLE. Declared final so subclasses see only the transitions.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (currentState != OffsetState.EXPANDED) {
                    onStateChanged(appBarLayout, OffsetState.EXPANDED);
                }
                currentState = OffsetState.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (currentState != OffsetState.COLLAPSED) {
                    onStateChanged(appBarLayout, OffsetState.COLLAPSED);
                }
                currentState = OffsetState.COLLAPSED;
            } else {
                if (currentState != OffsetState.IDLE) {
                    onStateChanged(appBarLayout, OffsetState.IDLE);
                }
                currentState = OffsetState.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState state);
    }


}
