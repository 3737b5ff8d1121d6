/*
 * Searches the current user's sell or buy orders by keyword and shows the results in a paged,
 * pull-to-refresh list. The INDEX intent extra sets searchType once in initView, and searchType
 * then picks the hint, the adapter mode, the role parameter sent and the bean type a reply is
 * parsed into. A search can start from the search button, the keyboard search action, a pull
 * refresh, a load-more, onResume when the box holds text, or a refresh event. Searches other than
 * the refresh calls go through requestSearch and share the page and isLoadingMore fields. Replies
 * arrive through the ResultCallback methods, where setData replaces or appends to mSearchList and
 * switches between the list and the no-result view.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.MySellOrBuyCarAdapter;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的搜索界面
 */
public class MySellOrBuySearchActivity extends BaseActivity implements View.OnClickListener,
        ResultCallback, TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.etSearch)
    DeleteEditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.llNoResult)
    LinearLayout llNoResult;
    /**
     * Intent extra key read in initView; a missing extra falls back to 0.
     */
    public static final String INDEX = "INDEX";
    private int searchType = 0;//0表示我的卖，1表示我的买

    /**
     * Passed to the adapter when it is built; this class only clears and adds to it in place and
     * then calls notifyDataSetChanged.
     */
    public List<Object> mSearchList = new ArrayList<>();
    private MySellOrBuyCarAdapter adapter;

    /**
     * Page number sent with each request, starting at 1. onLoadMore raises it before the request,
     * and onError or an empty load-more reply lowers it again, so the next load-more asks for the
     * same page.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. setData uses it to choose between appending
     * and replacing, and onError uses it to decide whether to roll page back.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sell_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        initView();
        mRecyclerView.setLinearLayout();
        // Receives searchType, so this must run after initView has read the intent extra.
        adapter = new MySellOrBuyCarAdapter(this, mSearchList, searchType);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setColorSchemeResources(R.color.app_letter, R.color.red);
        refresh();
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull refresh starts again from page 1 and replaces the list instead of
                // appending to it.
                page = 1;
                isLoadingMore = false;
                requestSearch();
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2, a load-more asks for page 3; if that request fails
                // or returns nothing, page falls back to 2.
                page += 1;
                isLoadingMore = true;
                requestSearch();
            }
        });
        setListeners();
    }

    private void setListeners() {
        tvBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    private void initView() {
        // Without the extra this is 0, which selects search_buyer_orderID as the hint; any other
        // value selects search_seller_orderID.
        searchType = getIntent().getIntExtra(INDEX, 0);
        etSearch.setHint(getString(searchType == 0
                ? R.string.search_buyer_orderID : R.string.search_seller_orderID));
    }

    private void refresh() {
        // Skips the call when the list view is not bound; otherwise it asks the library to refresh
        // and shows the spinner.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
            mRecyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the search whenever the screen resumes with a keyword in the box; with an empty
        // box nothing happens.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            refresh();
        }
    }

    @Override
    protected void handleEvent(EventInfo eventInfo) {
        // Only the refreshMySellOrBuySearch event type is handled; every other event is ignored.
        if (EventInfo.refreshMySellOrBuySearch == eventInfo.getEventTypeWithInt()) {
            refresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvSearch:
                performSearch();
                hideKeyboard();
                break;
        }
    }


    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // Ends both the pull-to-refresh and the load-more indicator, whatever the outcome of the
        // request.
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onNext(Object t, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(t);
        // Only a code equal to "0000" is parsed as a result list. Any other code shows the server
        // message as a toast and leaves the list as it is.
        if ("0000".equals(networkBean.getCode())) {
            // searchType selects the element type for parsing; setData takes a raw List, so either
            // bean list fits.
            if (searchType == 0) {
                List<MySellBean> mySellBeanList = (List<MySellBean>) JsonUtils.fromJson(networkBean.getData(),
                        new TypeToken<List<MySellBean>>() {
                        }.getType());
                setData(mySellBeanList);
            } else {
                List<MyBuyBean> myBuyBeanList = (List<MyBuyBean>) JsonUtils.fromJson(networkBean.getData(),
                        new TypeToken<List<MyBuyBean>>() {
                        }.getType());
                setData(myBuyBeanList);
            }
        } else {
            Toast.makeText(this, networkBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onError(Throwable e, int requestId, boolean fromCache) {
        // Undoes the page step made by onLoadMore, so a retry requests the same page; a failed
        // refresh keeps page at 1.
        if (isLoadingMore) {
            page--;
        }
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }


    private void performSearch() {
        // A blank or whitespace-only keyword only shows a toast. Any other keyword starts a fresh
        // search from page 1 that replaces the list.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.search_content_cannot_null),
                    Toast.LENGTH_SHORT).show();
        } else {
            page = 1;
            isLoadingMore = false;
            requestSearch();
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView gives the window's existing decor view, and its window token is what the
        // soft keyboard is closed against.
        View v = getWindow().peekDecorView();
        if (null != manager) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    private void requestSearch() {
        // The keyword is read from the box at call time, so a load-more uses the current text, not
        // the text of the first search. role is "1" when searchType is 0 and "0" otherwise, and
        // page goes out as a string, for example "3".
        ApiRequests.searchMySellOrBuyOrders(
                new BaseForm()
                        .addParam("keyWords", etSearch.getText().toString().trim())
                        .addParam("role", searchType == 0 ? "1" : "0")//1.买家， 0.卖家
                        .addParam("page", "" + page).toJson(),
                this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String key = editable.toString().trim();
        // Clearing the box empties the list and hides the no-result view, which leaves a blank
        // screen; typing alone never starts a search.
        if (TextUtils.isEmpty(key)) {
            mSearchList.clear();
            llNoResult.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; other actions return false so their
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            hideKeyboard();
            return true;
        }
        return false;
    }


    private void setData(List dataList) {
        // Example: a refresh returning 10 items replaces the list with those 10, and a following
        // load-more returning 5 appends them for 15 in total.
        if (dataList != null && dataList.size() > 0) {
            if (!isLoadingMore) {
                mSearchList.clear();
                mSearchList.addAll(dataList);
            } else {
                mSearchList.addAll(dataList);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            llNoResult.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null first page shows the no-result view. An empty load-more keeps the
            // list and rolls page back, because that page held nothing.
            if (!isLoadingMore) {
                mRecyclerView.setVisibility(View.GONE);
                llNoResult.setVisibility(View.VISIBLE);
            } else {
                page--;
            }
        }
    }


}
