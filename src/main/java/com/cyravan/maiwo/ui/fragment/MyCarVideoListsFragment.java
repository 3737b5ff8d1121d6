/*
 * Hosts two video tabs in a ViewPager and styles a custom two-row header to match the selected
 * page. initData2 runs initBundle and then initView. initView gathers the two header count views,
 * builds the pager adapter from the tab titles and those views, attaches it through
 * dispatchLazyLoad and makes each header row select its own page. Page changes come back through
 * onPageSelected into updateTabStyle, which highlights the chosen row.
 */
package com.cyravan.maiwo.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.pager.VideoPagerAdapter;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;

import java.util.ArrayList;

/**
 * 我的视频列表
 */
public class MyCarVideoListsFragment extends BaseBindingFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.post_ll)
    LinearLayout post_ll;
    @BindView(R.id.post_video_check_ll)
    LinearLayout post_video_check_ll;
    @BindView(R.id.post_video_count_tv)
    TextView post_video_count_tv;
    @BindView(R.id.post_video_check_tv)
    TextView post_video_check_tv;
    @BindView(R.id.post_video_tv)
    TextView post_video_tv;
    @BindView(R.id.post_video_check_count_tv)
    TextView post_video_check_count_tv;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.indicator1)
    View indicator1;

    private VideoPagerAdapter pagerAdapter;
    public String currentTitle = "";
    /**
     * This order fixes the pager order: page 0 is the first title and page 1 the second, matching
     * the row click handlers and the positions in updateTabStyle.
     */
    private String[] tabTitles = new String[]{"\u5df2\u53d1\u5e03", "\u559c\u6b22"};
    /**
     * Order matters: index 0 is the first tab's count view and index 1 the second's. These are the
     * indices MyCarVideoLikeListFragment reads for its badge and counts.
     */
    private ArrayList<TextView> countViews = new ArrayList<>();
    private void initView() {


        // add count views
        countViews.add(post_video_count_tv);
        countViews.add(post_video_check_count_tv);

        // Built before dispatchLazyLoad, which sets it on the pager.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), tabTitles, countViews);


        dispatchLazyLoad();
        post_video_check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);

            }
        });
    }

    public static MyCarVideoListsFragment newInstance() {
        return new MyCarVideoListsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_car_video;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initBundle(savedInstanceState);


        initView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

    }

    /**
     * Attaches the adapter, starts on page 0 and registers the page listener. updateTabStyle runs
     * only from onPageSelected, so nothing here styles page 0 before the first page change.
     */
    private void dispatchLazyLoad() {
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onEventBusMainThread(EventInfo info) {
        info.getEventTypeWithInt();

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Makes the selected row's title and count bold and black and shows its indicator, while
     * greying the other row and hiding its indicator. Positions other than 0 and 1 change nothing.
     * Colours are looked up through the host activity, so the fragment must be attached.
     */
    protected void updateTabStyle(int position) {

        if (position == 1) {
            indicator2.setVisibility(View.VISIBLE);
            post_video_check_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_check_count_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_check_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.black));
            post_video_check_count_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.black));

            indicator1.setVisibility(View.GONE);
            post_video_tv.setTypeface(Typeface.DEFAULT);
            post_video_count_tv.setTypeface(Typeface.DEFAULT);
            post_video_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray));
            post_video_count_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray));
        } else if (position == 0) {
            indicator1.setVisibility(View.VISIBLE);
            post_video_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_count_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.black));
            post_video_count_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.black));

            indicator2.setVisibility(View.GONE);
            post_video_check_tv.setTypeface(Typeface.DEFAULT);
            post_video_check_count_tv.setTypeface(Typeface.DEFAULT);
            post_video_check_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray));
            post_video_check_count_tv.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray));
        }

    }

    private void initBundle(Bundle savedInstanceState) {


    }

}
