/*
 * Shows the user's own car listings in a tab bar over a ViewPager whose pages come from
 * WarehouseTabAdapter for the titles in tab_my_car_source_title, with a count shown on each tab.
 * Counts arrive as EventInfo events in handleEvent and are stored in tabTypes by tab index.
 * refreshTabView then rebuilds every tab's custom view so the current page is drawn in the
 * highlighted style. Each resume after the first posts a refresh event over EventBus, and leaving
 * through finish also opens the main screen at index 3.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.pager.WarehouseTabAdapter;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.ReleaseCarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MyCarSourceListActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.release_tv)
    TextView release_tv;
    private String[] tabTitles;
    private WarehouseTabAdapter pagerAdapter;
    @BindView(R.id.contact_us_image)
    ImageView contact_us_image;
    //每个tab上展示的数量，分别为tab0 tab1 tab2 tab3，默认值0
    private ArrayList<Integer> tabTypes = new ArrayList<>();

    /**
     * True only until the first onResume has run.
     */
    private boolean firstResume = true;

    private void setupViewPager() {
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // An offscreen limit equal to the tab count keeps every page alive while switching tabs.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // Example: with counts [3, 0, 5, 1], selecting page 2 rebuilds tab 2 highlighted with 5
        // and the others plain with 3, 0 and 1.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                //切换页面时刷新tab上的数量
                refreshTabView(tabTypes.get(position), position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabs() {
        tvTitle.setText("普通车源");
        tabTitles = getResources().getStringArray(R.array.tab_my_car_source_title);
        pagerAdapter = new WarehouseTabAdapter(getSupportFragmentManager(), tabTitles,false);
        setupViewPager();
        release_tv.setVisibility(View.VISIBLE);
    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, including the back button's, also opens the main screen at index 3 once
        // this activity is marked finishing.
        ActivityNavigator.openMainWithIndex(this,3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_source;
    }

    protected void initData() {
        // One zero count per tab slot, added before initTabs so the index lookups in
        // refreshTabView and onPageSelected find a value from the start.
        tabTypes.add(0);
        tabTypes.add(0);
        tabTypes.add(0);
        tabTypes.add(0);
        initTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //非首次显示时刷新数据
        if (!firstResume) {
            // Posts refreshCarSourceList to the default EventBus so subscribers reload when the
            // user comes back to this screen.
            EventBus.getDefault().post(new EventInfo(EventInfo.refreshCarSourceList));
        }
        firstResume = false;
    }


    @Override
    protected void handleEvent(EventInfo eventInfo) {
        if (eventInfo == null) {
            return;
        }
        // Each case stores the payload count in one slot (0-3) and redraws. The payload must be an
        // Integer, or the cast throws. The tabs are then redrawn, keeping the shown tab in the
        // selected style.
        switch (eventInfo.getEventTypeWithInt()) {
            case EventInfo.CAR_SOURCE_UP_COUNT:
                tabTypes.set(0, (Integer) eventInfo.getEventTypeWithObject());
                refreshTabView(tabTypes.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_DOWN_COUNT:
                tabTypes.set(1, (Integer) eventInfo.getEventTypeWithObject());
                refreshTabView(tabTypes.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_CHECK_COUNT:
                tabTypes.set(2, (Integer) eventInfo.getEventTypeWithObject());
                refreshTabView(tabTypes.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_REFUSE_COUNT:
                tabTypes.set(3, (Integer) eventInfo.getEventTypeWithObject());
                refreshTabView(tabTypes.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back,R.id.release_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.release_tv:
                // Starts the car-release flow from this screen.
                new ReleaseCarUtils().releaseCar(this,false);
                break;
        }
    }

    /**
     * Rebuilds all tabs: the tab at position gets the highlighted view built with count, and every
     * other tab gets a plain view with its own stored count.
     */
    private void refreshTabView(int count, int position) {
        for (int index = 0; index < mTabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            View customView = tab.getCustomView();
            if (customView != null) {
                // The old custom view is detached from whatever container holds it before a newly
                // built view is set on the tab.
                ViewParent customViewParent = customView.getParent();
                if (customViewParent != null) {
                    ViewGroup customParentView = (ViewGroup)customViewParent;
                    customParentView.removeView(customView);
                }
            }

            if (index == position) {
                tab.setCustomView(pagerAdapter.createColoredTabView(index, this, count));
            } else {
                tab.setCustomView(pagerAdapter.createTabView(index, this,
                        tabTypes.get(Integer.valueOf(index))));
            }
        }
    }

}
