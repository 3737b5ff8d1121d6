/*
 * Shows the in-stock car source screen as tabs over a ViewPager whose pages come from
 * WarehouseTabAdapter, with a count on each tab label. onCreate fills tabIds with zero counts and
 * then builds the pager. Later counts arrive through handleEvent, which stores them in tabIds and
 * redraws every tab. A page change also redraws the tabs so that the selected one gets the colored
 * view. Coming back to the screen posts a refresh event, and closing it opens the main screen.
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

/*
 * @explain 在库车源列表
 */

public class MyWarehouseCarSourceListActivity extends BaseActivity {
    private WarehouseTabAdapter pagerAdapter;
    private String[] tabTitles;//Tab页文字
    /**
     * Per-tab counts in tab order, from slot 0 for CAR_SOURCE_UP_COUNT to slot 3 for
     * CAR_SOURCE_REFUSE_COUNT; updateTabViews reads one entry per tab, so the list must have at
     * least as many entries as there are tabs.
     */
    private ArrayList<Integer> tabIds = new ArrayList<>();
    /**
     * Lets onResume skip the refresh post on the resume that comes right after creation.
     */
    private boolean isFirstResume = true;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.release_tv)
    TextView release_tv;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.contact_us_image)
    ImageView contact_us_image;


    private void setupViewPager() {
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps the fragment of every page alive, so switching tabs
        // does not rebuild the lists that are off screen.
        mViewPager.setOffscreenPageLimit(tabTitles.length); //设置缓存页数
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The newly selected tab is drawn in the colored style with its own stored count,
                // and every other tab goes back to the plain style.
                updateTabViews(tabIds.get(position), position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void initViews() {
        tvTitle.setText("在库车源");
        tabTitles = getResources().getStringArray(R.array.tab_my_car_source_title);
        pagerAdapter = new WarehouseTabAdapter(getSupportFragmentManager(), tabTitles, true);
        setupViewPager();
        release_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close of this screen, including the back button, also opens the main screen at
        // index 3.
        ActivityNavigator.openMainWithIndex(this,3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car_source;
    }

    protected void initData() {
        // One zero count for each event type that handleEvent handles; these entries must exist
        // before initViews and before any event, because set(index) on a shorter list throws.
        tabIds.add(0);
        tabIds.add(0);
        tabIds.add(0);
        tabIds.add(0);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses the bound view fields, so it runs after super.onCreate.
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
        // The first resume follows onCreate and is skipped, so a refresh is only posted when the
        // user comes back to this screen later.
        if (!isFirstResume) {
            //通知刷新列表
            EventBus.getDefault().post(new EventInfo(EventInfo.refreshCarSourceList));

        }
        isFirstResume = false;
    }

    @OnClick({R.id.back, R.id.release_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.release_tv:
                ReleaseCarUtils releaseCarUtils=new ReleaseCarUtils();
                releaseCarUtils.releaseCar(this,true);
                break;
        }
    }

    @Override
    protected void handleEvent(EventInfo event) {
        if (event == null) {
            return;
        }
        // Each event type stores one tab's count. The payload must be an Integer or the cast
        // throws. The tabs are then redrawn, keeping the shown tab in the selected style.
        switch (event.getEventTypeWithInt()) {
            case EventInfo.CAR_SOURCE_UP_COUNT:
                tabIds.set(0, (Integer) event.getEventTypeWithObject());
                updateTabViews(tabIds.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_DOWN_COUNT:
                tabIds.set(1, (Integer) event.getEventTypeWithObject());
                updateTabViews(tabIds.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_CHECK_COUNT:
                tabIds.set(2, (Integer) event.getEventTypeWithObject());
                updateTabViews(tabIds.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
            case EventInfo.CAR_SOURCE_REFUSE_COUNT:
                tabIds.set(3, (Integer) event.getEventTypeWithObject());
                updateTabViews(tabIds.get(mViewPager.getCurrentItem()), mViewPager.getCurrentItem());
                break;
        }
    }

    /**
     * Rebuilds the custom view of every tab. Only the tab at position uses count, drawn in the
     * colored style, and every other tab uses its own entry in tabIds. Example: counts [5, 2, 0,
     * 0] with position 1 give a colored tab 1 showing 2, and plain tabs showing 5, 0 and 0.
     */
    private void updateTabViews(int count, int position) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View view = tab.getCustomView();
            if (view != null) {
                // Any old custom view is detached from its parent before its replacement is set.
                ViewParent parent = view.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            if (i == position) {
                tab.setCustomView(pagerAdapter.createColoredTabView(i, this, count));
            } else {
                tab.setCustomView(pagerAdapter.createTabView(i, this, tabIds.get(i)));
            }
        }
    }
}
