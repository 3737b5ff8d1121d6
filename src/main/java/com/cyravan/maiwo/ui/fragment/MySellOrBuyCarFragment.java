/*
 * Shows a tab strip over a ViewPager whose pages come from TabPagerAdapter2, set up for either
 * sold or bought items depending on a title string. newInstance stores that title under
 * ARG_TAB_TITLE. initData2 reads the title from the bundle it receives, picks the tab title array
 * and the sell flag, then builds the adapter and wires the pager to the tab layout. The tab and
 * pager views must already be bound when initView runs, because dispatchLazyLoad uses them
 * directly.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.pager.TabPagerAdapter2;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;

/**
 * 我卖车/我买车
 */
public class MySellOrBuyCarFragment extends BaseBindingFragment {
    /**
     * Stays null unless the title matches one of the two literals checked in parseArguments; it is
     * passed to the adapter as it is.
     */
    private String[] tabTitles;
    private TabPagerAdapter2 adapter;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static String ARG_TAB_TITLE = "tab_title";

    public String tabName = "";
    /**
     * Chooses both the title array and the adapter mode, and defaults to the bought side.
     */
    private boolean sellMode = false;

    /**
     * The two checks are independent, so a title that matches neither literal leaves tabTitles and
     * sellMode unchanged. args must be non-null because getString is called on it.
     */
    private void parseArguments(Bundle args) {
        tabName = args.getString(MySellOrBuyCarFragment.ARG_TAB_TITLE);
        if ("我卖出的".equals(tabName)) {
            sellMode = true;
            tabTitles = getResources().getStringArray(R.array.tab_my_sell_title);
        }
        if ("我买到的".equals(tabName)) {
            sellMode = false;
            tabTitles = getResources().getStringArray(R.array.tab_my_buy_title);
        }
    }

    private void initView() {
        // Uses the child fragment manager so the page fragments are owned by this fragment rather
        // than by the activity.
        adapter = new TabPagerAdapter2(getChildFragmentManager(), tabTitles, sellMode);
        dispatchLazyLoad();
    }


    private void dispatchLazyLoad() {
        // The adapter is set before setupWithViewPager so that the tab layout can build one tab
        // from each page title.
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    // 根据指定title实例化Fragment
    public static MySellOrBuyCarFragment newInstance(String title) {
        // The title travels in the arguments bundle, so it survives the framework re-creating the
        // fragment.
        Bundle args = new Bundle();
        args.putString(MySellOrBuyCarFragment.ARG_TAB_TITLE, title);
        MySellOrBuyCarFragment fragment = new MySellOrBuyCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Arguments are parsed before initView, so tabTitles and sellMode are ready when the
        // adapter is built.
        parseArguments(savedInstanceState);
        initView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onEventBusMainThread(EventInfo event) {

        switch (event.getEventTypeWithInt()) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mysellorbuy;
    }
}
