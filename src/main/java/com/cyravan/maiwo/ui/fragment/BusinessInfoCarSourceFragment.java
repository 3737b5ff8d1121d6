/*
 * Hosts two tabs in a ViewPager and keeps the tab header in step with the page shown. initData2
 * first loads the tab titles from a string array. initView then passes the titles and the two
 * count labels to TabPagerAdapter and attaches the adapter and a page listener. It also makes each
 * header row switch the pager to its page. A click only moves the pager; onPageSelected then calls
 * selectTab, so header styling always follows the pager, whether the user clicks or swipes. The
 * titles must be loaded before initView builds the adapter.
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
import com.cyravan.maiwo.adapter.pager.TabPagerAdapter;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;

import java.util.ArrayList;

/**
 * 商家详情中的车源页，包含两个可切换的标签页
 */
public class BusinessInfoCarSourceFragment extends BaseBindingFragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] titles;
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

    public String title = "";
    private TabPagerAdapter pagerAdapter;

    /**
     * The bundle is not used; the titles come only from resources.
     */
    private void initTitles(Bundle savedInstanceState) {
        titles = getResources().getStringArray(R.array.tab_business_info_title);
    }

    private void initView() {

        // The order links each label to a tab: index 0 is styled with the first tab's header in
        // selectTab and index 1 with the second tab's header.
        ArrayList<TextView> countViews = new ArrayList<>();
        countViews.add(post_video_count_tv);
        countViews.add(post_video_check_count_tv);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, countViews);
        // Must come after pagerAdapter is created, because it attaches that adapter to the pager.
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

    private void dispatchLazyLoad() {
        mViewPager.setAdapter(pagerAdapter);
        // The listener is added after this call, so the first page does not go through selectTab;
        // the header starts with whatever styling the layout gives it.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    public static BusinessInfoCarSourceFragment newInstance() {
        return new BusinessInfoCarSourceFragment();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initTitles(savedInstanceState);
        initView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_info_car_video;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void onEventBusMainThread(EventInfo o) {
        o.getEventTypeWithInt();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Position 1 makes the second header bold and black with its indicator shown, and turns the
     * first header gray and regular with its indicator hidden; position 0 does the reverse. Any
     * other position changes nothing.
     */
    protected void selectTab(int position) {
        if (position == 1) {
            indicator2.setVisibility(View.VISIBLE);
            post_video_check_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_check_count_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            post_video_check_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.black));
            post_video_check_count_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.black));

            indicator1.setVisibility(View.GONE);
            post_video_tv.setTypeface(Typeface.DEFAULT);
            post_video_count_tv.setTypeface(Typeface.DEFAULT);

            post_video_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.gray));
            post_video_count_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.gray));

        } else if (position == 0) {
            indicator1.setVisibility(View.VISIBLE);
            post_video_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            post_video_count_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


            post_video_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.black));
            post_video_count_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.black));

            indicator2.setVisibility(View.GONE);
            post_video_check_tv.setTypeface(Typeface.DEFAULT);
            post_video_check_count_tv.setTypeface(Typeface.DEFAULT);

            post_video_check_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.gray));
            post_video_check_count_tv.setTextColor(ContextCompat.getColor(this.getHostActivity(), R.color.gray));
        }
    }
}
