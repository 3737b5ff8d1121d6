/*
 * Shows the member's consumption history as a paged list with pull-to-refresh and load-more. page
 * holds the page last asked for. onCreate loads page 1, a swipe resets it to 1, and the load-more
 * footer increments it, and each of these calls getData, which captures the page number of its
 * request. A response is applied only while that number is still current. showConsumeList replaces
 * consumeList on page 1 or appends to it otherwise, then decides whether load-more stays on.
 * VipConsumeAdapter reads consumeList directly, so the list is changed only inside a posted
 * runnable that ends with notifyDataSetChanged.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.VipConsumeInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.Logger;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class VipConsumeListActivity extends BaseActivity {
    private static final String TAG = "VipConsumeListActivity";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.my_recycler_view)
    RecyclerView mResultRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Wraps VipConsumeAdapter and adds the loading footer. Load-more is switched on or off through
     * it after each page arrives.
     */
    private LoadMoreAdapter adapter;
    /**
     * Shared with VipConsumeAdapter, which reads it for the item count and each row. Change it
     * only on the main thread, followed by a notify on adapter.
     */
    private List<VipConsumeInfo> consumeList = new ArrayList<>();
    /**
     * 1-based number of the most recently requested page. The response handlers compare their own
     * request's page against it.
     */
    private int page = 1;//初始页

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mResultRecyclerView.setLayoutManager(layoutManager);
        mResultRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to ten spare views of view type 0 for reuse.
        mResultRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);

        VipConsumeAdapter userCarRecordListAdapter = new VipConsumeAdapter();
        adapter = new LoadMoreAdapter(userCarRecordListAdapter, 0);
        adapter.setFooterLayoutRes(R.layout.default_loading);
        adapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request is sent; onError rolls it back if that
                // page fails.
                page++;
                getData();
            }
        });
        mResultRecyclerView.setAdapter(adapter);
    }

    private void getData() {
        // Snapshot of the page this request is for. The callbacks compare it with page to detect a
        // newer refresh or load.
        final int requestPage = page;
        BaseForm f = new BaseForm().addParam("page", requestPage);
        ApiRequests.getVipConsumeList(f.toJson(),
                new ResultCallback() {
                    @Override
                    public void onStart(int requestId, boolean fromCache) {

                    }

                    @Override
                    public void onError(Throwable e, int requestId,
                                        boolean fromCache) {
                        // Undoes only the increment made for this failed load-more. If page 3
                        // fails while page is still 3, page returns to 2, so the next load-more
                        // retries 3. A failed page 1, or a failure after page has moved on, leaves
                        // page as it is.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        // The null check covers a callback arriving after the views were unbound.
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(Object bean, int requestId,
                                       boolean fromCache) {
                        NetworkBean networkBean = AppUtils.parseNetworkBean(bean);
                        Logger.info(TAG, "NetworkBean=  " + networkBean.getData());
                        // Drops a stale response. For example, if page 3 was requested and then a
                        // swipe reset page to 1, page 3's rows are discarded instead of being
                        // appended to the new first page.
                        if (requestPage != page) {
                            return;
                        }
                        showConsumeList(networkBean);
                    }

                    @Override
                    public void onCompleted(int requestId, boolean fromCache) {
                        // The refresh spinner is stopped on completion as well as on error.
                        if (null != mSwipeRefreshLayout) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                });
    }

    private void initView() {
        initRecyclerView();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page. The matching response clears the list and refills it.
                page = 1;
                getData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.app_letter,
                R.color.red
        );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("消费明细");
        initView();
        // Initial load of page 1, made after the list and the refresh listener exist.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_consume_list;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 展示消费列表
     */
    private void showConsumeList(NetworkBean networkBean) {
        // Parses the data field as a list of VipConsumeInfo. This runs on the calling thread,
        // before the post.
        final List<VipConsumeInfo> infoList = JsonUtils
                .fromJson(
                        networkBean.getData(),
                        new TypeToken<List<VipConsumeInfo>>() {
                        }.getType());
        // Captured now, so the runnable uses this response's page even if page changes before it
        // runs.
        final boolean firstPage = page == 1;
        // The list change and the refresh are posted together so they run after the current
        // message, outside any RecyclerView pass already in progress.
        mResultRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                boolean havaMore = false;
                // The first page replaces the list. Ten or more rows keep load-more on, so 7 rows
                // turn it off while 10 leave it on.
                if (firstPage) {
                    consumeList.clear();
                    consumeList.addAll(infoList);
                    if (infoList.size() >= 10) {
                        havaMore = true;
                    }
                } else if (infoList.size() != 0) {
                    consumeList.addAll(infoList);
                    havaMore = true;
                }
                adapter.setLoadMoreEnabled(havaMore);
                adapter.notifyDataSetChanged();
            }
        });
    }

    class VipConsumeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed so the layout params are resolved.
            return new ViewHolder(getLayoutInflater().inflate(
                    R.layout.item_user_consume_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position) {
            ViewHolder myViewHolder = (ViewHolder) holder;
            VipConsumeInfo vipConsumeInfo = consumeList.get(position);
            // With no cars the count is hidden with INVISIBLE, which still keeps its layout space.
            if (vipConsumeInfo.getCarNum() > 0) {
                myViewHolder.mTotalMoney.setVisibility(View.VISIBLE);
                myViewHolder.mTotalMoney.setText("车辆数量" + vipConsumeInfo.getCarNum() + "辆");
            } else {
                myViewHolder.mTotalMoney.setVisibility(View.INVISIBLE);
            }
            myViewHolder.mTime.setText(vipConsumeInfo.getTime());
            // Type 0 and any type other than 1 or 2 show fixed labels. Types 1 and 2 show the
            // server's message.
            if (vipConsumeInfo.getType() == 0) {
                myViewHolder.mType.setText("充值收入");
            } else if (vipConsumeInfo.getType() == 1) {
                myViewHolder.mType.setText(vipConsumeInfo.getMsg());
            } else if (vipConsumeInfo.getType() == 2) {
                myViewHolder.mType.setText(vipConsumeInfo.getMsg());
            } else {
                myViewHolder.mType.setText("减少余额");
            }
            // The balance change is shown exactly as received, with no formatting here.
            myViewHolder.mMoney.setText(vipConsumeInfo.getChangeBalance());
        }

        @Override
        public int getItemCount() {
            return consumeList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.type)
            TextView mType;
            @BindView(R.id.time)
            TextView mTime;
            @BindView(R.id.total_money)
            TextView mTotalMoney;
            @BindView(R.id.money)
            TextView mMoney;
            @BindView(R.id.root_layout)
            RelativeLayout mRootLayout;

            /**
             * Binding here fills the five fields and throws if the item layout lacks any of their
             * ids.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
