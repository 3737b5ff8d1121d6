/*
 * Shows one tab's car videos in a two-column staggered grid, loaded page by page from the car
 * video list endpoint. The title given to newInstance decides, in initData2, the request type, the
 * empty-state look and which shared count view serves as badgeView. initView then wires the grid,
 * the adapter and the pull/load-more listener. Lazy load, resume, unhiding and any EventBus event
 * all call refresh(). Pull and load-more set page and call requestVideos, whose callback writes
 * the tab counts and hands the page to updateVideoList; page and videoList are the state these
 * paths share.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarVideoListAdapter;
import com.cyravan.maiwo.bean.CarVideoBean;
import com.cyravan.maiwo.bean.CarVideoListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.activity.BusinessInfoActivity;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.jx.networklib.Net;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCarVideoLikeListFragment extends BaseBindingFragment {
    @BindView(R.id.no_data)
    LinearLayout no_data;

    @BindView(R.id.empty_iv)
    ImageView empty_iv;

    @BindView(R.id.empty_tv)
    TextView empty_tv;

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    /**
     * Bundle key shared by newInstance, which stores the title under it, and initData2, which
     * reads it back.
     */
    public static String TAB_TITLE_KEY = "tab_title";

    BusinessInfoActivity businessActivity;
    private CarVideoListAdapter videoAdapter;
    private boolean isFirstLoad = true;
    public String tabTitle = "";
    /**
     * Count view picked from tabCountViews by title in initData2; it stays null unless
     * setTabCountViews supplied enough views first. requestVideos shows or hides it when the
     * response body is null or the request fails.
     */
    public TextView badgeView;
    /**
     * Count views in tab order: index 0 belongs to the first title, and index 1 to the second and
     * third titles. setTabCountViews replaces the whole list.
     */
    public ArrayList<TextView> tabCountViews = new ArrayList<>();
    /**
     * Backing list handed to the adapter once in initView, so later pages are added to this same
     * list in place and announced through notify calls.
     */
    public ArrayList<CarVideoBean> videoList = new ArrayList<>();
    /**
     * page is the 1-based page to request: pull-to-refresh resets it to 1, load-more raises it,
     * and updateVideoList or fail step it back when a later page brings nothing. listType is sent
     * as the request's type and stays 0 for titles initData2 does not recognise.
     */
    private int page = 1, listType = 0;

    private int spanMode = 0;
    //默认第 0 种样式
    private int tabType, layoutMode = 0;

    /**
     * Needs bound views, and must run after initData2 has set tabType, because the adapter
     * captures that value when it is built.
     */
    private void initView() {
        if (getHostActivity() instanceof BusinessInfoActivity) {

            businessActivity = (BusinessInfoActivity) getHostActivity();
        }
        // Two columns with gap handling turned off, so the layout manager does not move items
        // between columns on its own; the next scroll listener makes up for this.
        mRecyclerView.setStaggeredGridLayout(2);

        ((StaggeredGridLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        //解决itemnotify刷新带来的闪烁
        ((DefaultItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) mRecyclerView.getRecyclerView().getItemAnimator()).setChangeDuration(0);

        // Recomputes span assignments on every scroll state change. The cast assumes the staggered
        // manager set above.
        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView != null){
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();}
            }
        });

        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        // tabType, spanMode and layoutMode are passed by value, so changing the fields later does
        // not reach this adapter.
        videoAdapter = new CarVideoListAdapter(MyCarVideoLikeListFragment.this, videoList, tabType, spanMode, layoutMode);
        mRecyclerView.setAdapter(videoAdapter);

        // Pull-to-refresh restarts at page 1 and load-more asks for the next page. Both send the
        // tabTitle field set by initData2.
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestVideos(tabTitle);
            }

            @Override
            public void onRefresh() {
                page = 1;
                requestVideos(tabTitle);
            }
        });
        // Hides the host's manager while the list moves (any nonzero dy, or a drag starting) and
        // shows it again when scrolling stops. Nothing happens unless the host is a
        // BusinessInfoActivity.
        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    if (businessActivity != null) {
                        businessActivity.closeManager();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getHostActivity() instanceof BusinessInfoActivity) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        businessActivity = (BusinessInfoActivity) getHostActivity();

                        if (businessActivity != null) {
                            businessActivity.showManager();
                        }
                    }

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        businessActivity = (BusinessInfoActivity) getHostActivity();

                        if (businessActivity != null) {
                            businessActivity.closeManager();
                        }
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_info_sell_car;
    }

    /**
     * Passes the title through the arguments. If it is missing, every title check in initData2
     * fails against null, so listType stays 0 and no badge is chosen.
     */
    public static MyCarVideoLikeListFragment newInstance(String tabTitle) {
        Bundle args = new Bundle();
        args.putString(TAB_TITLE_KEY, tabTitle);
        MyCarVideoLikeListFragment fragment = new MyCarVideoLikeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        isFirstLoad = false;
        refresh();


    }

    /**
     * Returns the current page number and changes nothing.
     */
    public int dispatchLazyLoad() {
        return page;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onEventBusMainThread(EventInfo info) {
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            if (!isHidden()) {
                refresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();

    }


    /**
     * Starts the widget's refresh and shows its spinner. The null check covers calls made before
     * ButterKnife binds mRecyclerView or after unbind clears it.
     */
    public void refresh() {

        if (mRecyclerView != null) {
            mRecyclerView.refresh();

            mRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Must be called before initData2 for any badge to be chosen, because initData2 picks
     * badgeView from this list by index.
     */
    public void setTabCountViews(ArrayList<TextView> tabCountViews) {
        this.tabCountViews = tabCountViews;
    }

    @Override
    protected void initData2(Bundle bundle) {

        tabTitle = bundle.getString(TAB_TITLE_KEY);

        if ("\u5df2\u53d1\u5e03".equals(tabTitle) || "\u7cbe\u5f69\u89c6\u9891".equals(tabTitle)) {
            listType = 1;
            empty_iv.setVisibility(View.VISIBLE);
            empty_iv.setImageResource(R.drawable.empty_no_video);
            empty_tv.setText("\u6682\u65e0\u89c6\u9891\uff0c\u5feb\u53bb\u53d1\u5e03\u5427");
            tabType = 2;
            if (tabCountViews.size() > 0) {
                badgeView = tabCountViews.get(0);
            }
        }

        if ("\u559c\u6b22".equals(tabTitle)) {
            if (tabCountViews.size() > 1) {
                badgeView = tabCountViews.get(1);
            }
            listType = 3;
            empty_iv.setVisibility(View.GONE);
            tabType = 1;
            // Html.fromHtml lets the trailing part of the empty text show in its own font colour.
            empty_tv.setText(Html.fromHtml("\u6682\u65e0\u5185\u5bb9<font color='#FE6906'>\u968f\u4fbf\u770b\u770b>>"));
            empty_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openMainWithIndex(getHostActivity(),2);
                }
            });
        }
        if ("\u7cbe\u5f69\u89c6\u9891".equals(tabTitle)) {
            if (tabCountViews.size() > 1) {
                badgeView = tabCountViews.get(1);
            }

        }

        initView();
        initData();
    }

    private void initData() {


    }

    /**
     * Merges one response page into videoList. Results that arrive while the fragment is not
     * visible are dropped, but requestVideos still ends the spinner. Page 1 replaces the whole
     * list. A later page is appended and only the inserted range is notified. An empty later page
     * rolls page back and shows a toast instead; for example, an empty page 3 sets page to 2, so
     * the next load-more asks for page 3 again.
     */
    private void updateVideoList(List<CarVideoBean> dataList) {

        // 检测页面是否在显示状态
        if (!isVisible()) {
            return;
        }
        // lastId is the list size before appending, or 0 for an empty list. For example, with 10
        // items held and 5 new ones, the notified range starts at index 10 and covers 5 items.
        int lastId = 0;
        if (videoList!=null && videoList.size() != 0) {
            lastId = videoList.size();
        }

        if (page == 1) {
            videoList.clear();
            videoList.addAll(dataList);
            videoAdapter.notifyDataSetChanged();
        } else {


            if (dataList == null || dataList.size() == 0) {
                page--;

                ToastUtil.toastShortMessage("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                return;
            }
            videoList.addAll(dataList);


            videoAdapter.notifyItemRangeInserted(lastId, dataList.size());


        }

        // After a page-1 response, no_data appears only when the server returned no items.
        if (videoList.size() > 0) {
            no_data.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Posts page, listType and a user id. The id is the host BusinessInfoActivity's business id
     * when the fragment sits there, and the logged-in user's id otherwise.
     */
    private void requestVideos(final String tabTitle) {
        String businessId = "";
        if (getHostActivity() instanceof BusinessInfoActivity) {
            businessId = ((BusinessInfoActivity)getHostActivity()).getBusinessId();
        } else {
            businessId = UserUtils.getInstance().getUserInfo().getId();
        }

        String formJson = new BaseForm().addParam("page", page).addParam("type", listType).addParam("userId", businessId).toJson();
        Net.post(ApiUrls.CAR_VIDEO_LIST, formJson, new Net.CallBack<CarVideoListBean>() {
            @Override
            protected void success(CarVideoListBean carVideoListBean, @NonNull String errMsg) {
                // A non-null body writes this tab's count into its count view: the own-video count
                // at index 0 for the first title, the liked count at index 1 for the second, and
                // the own-video count at index 1 for the third. A count of 0 leaves the view
                // visible with empty text.
                if (carVideoListBean != null) {
                    if ("\u5df2\u53d1\u5e03".equals(MyCarVideoLikeListFragment.this.tabTitle)) {
                        int count = carVideoListBean.getOwnVideoCount();
                        if (tabCountViews.size() > 0) {
                            tabCountViews.get(0).setVisibility(View.VISIBLE);
                            tabCountViews.get(0).setText(count == 0 ? "" : "" + count);

                        }
                    }
                    if ("\u559c\u6b22".equals(MyCarVideoLikeListFragment.this.tabTitle)) {
                        int count = carVideoListBean.getLikedVideoCount();
                        if (tabCountViews.size() > 1) {
                            tabCountViews.get(1).setVisibility(View.VISIBLE);

                            tabCountViews.get(1).setText(count == 0 ? "" : "" + count);
                        }
                    }

                    if ("\u7cbe\u5f69\u89c6\u9891".equals(MyCarVideoLikeListFragment.this.tabTitle)) {
                        int count = carVideoListBean.getOwnVideoCount();
                        if (tabCountViews.size() > 1) {
                            tabCountViews.get(1).setVisibility(View.VISIBLE);
                            tabCountViews.get(1).setText(count == 0 ? "" : "" + count);
                        }
                    }

                    updateVideoList(carVideoListBean.getVideoList());
                } else {
                    // A null body leaves the list as it is. The badge is shown while paging beyond
                    // page 1 and hidden on a first-page load.
                    if (page > 1) {
                        if (badgeView != null) {
                            badgeView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (badgeView != null) {
                            badgeView.setVisibility(View.GONE);
                        }
                    }
                }
                // Ends the pull or load-more spinner after every success, including when
                // updateVideoList returned early.
                if (mRecyclerView != null) {
                    mRecyclerView.setPullLoadMoreCompleted();
                }
            }

            @Override
            protected void fail(@NonNull Throwable e) {
                if (page > 1) {
                    page--;
                }
                if (badgeView != null) {
                    badgeView.setVisibility(View.GONE);
                }
                if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                    if (videoList != null && videoList.size() <= 0) {
                        if (no_data != null) {
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }

                    if (mRecyclerView != null) {
                        mRecyclerView.setPullLoadMoreCompleted();
                    }
                }
            }
        });

    }


}
