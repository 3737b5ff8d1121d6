/*
 * Shows a titled screen whose tab labels come from a string array, with one pager page per tab and
 * a back view that closes it. onCreate calls initData, which loads the titles, builds the pager
 * adapter, wires the ViewPager to the TabLayout and then attaches the back listener.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.pager.MyFindCarPagerAdapter;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;

public class MyFindCarListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String[] tabTitles;

    private MyFindCarPagerAdapter pagerAdapter;//ViewPager适配器

    private void bindListeners() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupViewPager() {

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // The offscreen limit equals the tab count, so once a page is created it is kept rather
        // than rebuilt when the user switches tabs.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void initTitleAndTabs() {
        tvTitle.setText("我的寻车");
        // tabTitles must be loaded here before setupViewPager runs, because it reads
        // tabTitles.length.
        tabTitles = getResources().getStringArray(R.array.tab_my_find_car_title);
        pagerAdapter = new MyFindCarPagerAdapter(getSupportFragmentManager(),tabTitles);
        setupViewPager();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit through finish, including the back view, also opens the main screen with
        // index 3.
        ActivityNavigator.openMainWithIndex(this, 3);
    }

    @Override
    protected void handleEvent(EventInfo ei) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_findcar_list;
    }

    protected void initData() {
        initTitleAndTabs();
        bindListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
