/*
 * Shows a screen of tabs whose labels come from a string array, paged by a ViewPagerSlide, with a
 * back image that closes the activity. onCreate calls initData, which runs initView, then
 * setupViewPager, then setupBackClick. The activity itself is the back view's click listener.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.pager.MyRedPacketPagerAdapter;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.ViewPagerSlide;

/**
 * 我的红包
 */

public class MyRedPacketActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView tvBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPagerSlide mViewPager;

    private String[] tabTitles;

    private MyRedPacketPagerAdapter pagerAdapter;//我的红包ViewPager适配器

    private void setupViewPager() {

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setSlide(false);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void setupBackClick() {
        // The activity is passed as the listener, so taps are handled in onClick below.
        tvBack.setOnClickListener(this);
    }

    private void initView() {
        tvTitle.setText("\u7EA2\u5305");
        // tabTitles is loaded before the adapter is built because the adapter is constructed from
        // it.
        tabTitles = getResources().getStringArray(R.array.tab_my_red_packet);
        pagerAdapter = new MyRedPacketPagerAdapter(getSupportFragmentManager(), tabTitles);
        tvBack.setImageResource(R.drawable.black_back);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    protected void initData() {
        initView();
        // This has to run after initView, because it sets pagerAdapter, which stays null until
        // initView creates it.
        setupViewPager();
        setupBackClick();
    }


    @Override
    public void onClick(View v) {
        // Because of the id check, only the back view finishes the activity, even though the
        // activity is a general click listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void handleEvent(EventInfo info) {
    }
}
