/*
 * Search screen that stacks three panels in one layout: history plus hot words, live suggestions,
 * and a results fragment, showing one at a time by bringing it to the front. Typing requests
 * suggestions from the server. A search from the keyboard, a suggestion, a hot word or a history
 * chip goes through doSearch, which records the word in the local history database and either
 * hands it to the results fragment or, for one launch type, posts it on the event bus and closes.
 * searchMode and tipRequestId together stop stale or self-triggered suggestion replies from
 * raising the suggestion panel.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.SearchTipAdapter;
import com.cyravan.maiwo.bean.SearchTipInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.CarSourcePriceOrCityEvent;
import com.cyravan.maiwo.history.HistoryDao;
import com.cyravan.maiwo.history.HistoryItem;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.fragment.CarSourceSearchFragment;
import com.cyravan.maiwo.ui.view.DeleteEditText;
import com.cyravan.maiwo.ui.view.FlowLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.util.KeyboardUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * searchMode holds these values: KEY_SEARCH_EDIT means the user is typing, and any larger
     * value means a search set the text, which suppresses suggestion requests.
     */
    public static final int KEY_SEARCH_EDIT = 0;//编辑中
    /**
     * Launch types read from the KEY_IS_SHOW extra; onCreate maps some of them to fromType, and
     * KEY_SEARCH_TYPE and KEY_SEARCH_FIND switch the keyboard action to Done.
     */
    public static final int KEY_SEARCH_4S = 19;
    public static final int KEY_SEARCH_SOURCE = 16;
    public static final int KEY_SEARCH_TYPE = 17;
    public static final int KEY_SEARCH_HISTORY = 1;
    public static final int KEY_SEARCH_TIP = 2;
    public static final int KEY_SEARCH_HOT = 3;
    public static final int KEY_FROM_CAR_SOURCE_NEW = 0x110;
    public static final int KEY_SELL_HOT = 21;

    /**
     * Intent extra key carrying the launch type; defaults to KEY_SEARCH_SOURCE when absent.
     */
    public static final String KEY_IS_SHOW = "key_is_show";

    public static final int KEY_SEARCH_FIND = 18;
    public static final int KEY_SEARCH_LATEST = 20;

    @BindView(R.id.et_search)
    DeleteEditText mSearchEditText;
    @BindView(R.id.car_search_cancel)
    TextView mCancelCarSearch;

    /**
     * Results panel; mSearchLayout holds the history view and mSearchTipLayout the suggestion
     * list, and whichever was raised last is the one seen.
     */
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.search_layout)
    FrameLayout mSearchLayout;
    @BindView(R.id.search_tip_layout)
    FrameLayout mSearchTipLayout;
    /**
     * Point into the most recently inflated history view and are reassigned on every
     * initHistoryView call.
     */
    ViewGroup historyWordLayout;
    FlowLayout hotWordLayout, historyKeyWordLayout;

    private LayoutInflater layoutInflater;

    private HistoryDao historyDao;
    /**
     * In-memory copy of the history table, reloaded after every change so saveSearchHistory can
     * find duplicates.
     */
    private List<HistoryItem> historyList;
    /**
     * Last suggestion list received; the adapter's click position indexes into it.
     */
    private List<SearchTipInfo> tipList;
    private SearchTipAdapter tipAdapter;
    private View historyView, tipView;
    private int searchMode = KEY_SEARCH_EDIT;
    /**
     * Counts tip requests and searches. A tip response is used only if nothing newer started.
     */
    private int tipRequestId = 0;

    BaseAnimatorSet historyStore;
    BaseAnimatorSet keyWordStore;

    private int searchType = KEY_SEARCH_SOURCE;
    CarSourceSearchFragment searchResultFragment;
    /**
     * Replaced as a whole by each successful hot-word response.
     */
    private List<String> hotWords = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unknown launch types leave fromType at 0, the same as KEY_SEARCH_SOURCE; KEY_SEARCH_TYPE
        // and KEY_SEARCH_FIND fall into that case.
        searchType = getIntent().getIntExtra(KEY_IS_SHOW, KEY_SEARCH_SOURCE);
        switch (searchType) {
            case KEY_SEARCH_SOURCE:
                fromType = 0;
                break;
            case KEY_FROM_CAR_SOURCE_NEW:

                fromType = 100;
                break;
            case KEY_SELL_HOT:
                fromType = 1;
                break;
            case KEY_SEARCH_4S:
                fromType = 2;
                break;
            case KEY_SEARCH_LATEST:
                fromType = 3;
                break;
        }
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        historyDao = new HistoryDao(this);
        historyStore = new BounceTopEnter();
        keyWordStore = new SlideBottomEnter();

        // initView needs layoutInflater and historyDao, so both are created first.
        initView();
        setListeners();

        // After recreation the fragment manager has already restored the results fragment during
        // super.onCreate; reusing it avoids stacking a second one in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CarSourceSearchFragment) {
            searchResultFragment = (CarSourceSearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        // Fresh start: create the fragment with null and 0 and add it to the container.
        searchResultFragment = CarSourceSearchFragment.Companion.newInstance(null, 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, searchResultFragment);
        transaction.commit();
    }

    /**
     * 动态设置键盘
     */
    private void initView() {
        // Clearing the text with the edit box's clean control drops the last results and returns
        // to the history panel.
        mSearchEditText.setCleanCallBack(new DeleteEditText.CleanCallback() {
            @Override
            public void onClean() {
                resetSearchState();
            }
        });

        // These launch types show Done on the keyboard; the editor listener reacts only to the
        // Search action, so for them the key runs no search.
        if (searchType == KEY_SEARCH_TYPE || searchType == KEY_SEARCH_FIND) {
            mSearchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // 初始化搜索提示view
        initTipView();
        initHistoryView();
        // Focus and the soft keyboard are requested 100 ms later on the main thread rather than
        // synchronously inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchEditText.setFocusable(true);
                mSearchEditText.setFocusableInTouchMode(true);
                mSearchEditText.requestFocus();
                KeyboardUtils.toggleSoftInput(mSearchEditText);
            }
        }, 100);


    }


    private void resetSearchState() {

        // Rebuilds the history panel from the database, which also refetches hot words, and
        // returns searchMode to KEY_SEARCH_EDIT so the next typing fetches suggestions again.
        searchResultFragment.clearLastData();
        mSearchLayout.bringToFront();
        initHistoryView();
        searchMode = KEY_SEARCH_EDIT;
    }

    public int fromType = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the history database opened in onCreate.
        if (historyDao != null) {
            historyDao.closeDatabase();
        }

    }

    /**
     * Runs on every history rebuild; on a reply with code "0000" the list replaces hotWords and is
     * drawn into the current hotWordLayout. Errors are only printed, so the freshly inflated
     * hot-word area stays empty.
     */
    private void loadHotWords() {

        ApiRequests.getHotSearchWords(new ResultCallback() {
            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                NetworkBean parsedData = AppUtils.parseNetworkBean(object);
                if ("0000".equals(parsedData.getCode())) {
                    hotWords = (List<String>) JsonUtils.fromJson(parsedData.getData(), new TypeToken<List<String>>() {
                    }.getType());
                    if (historyKeyWordLayout != null)
                        showHotWords(hotWords);
                }
            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }

    private void setListeners() {
        mCancelCarSearch.setOnClickListener(this);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the Search action starts a search and is consumed; other actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(mSearchEditText.getText().toString().trim(), KEY_SEARCH_EDIT);
                    return true;
                }
                return false;
            }
        });

        mSearchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the edit box re-enters editing mode, so suggestions resume after a
                // search had raised searchMode.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchMode = KEY_SEARCH_EDIT;
                }
                return false;
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWords = s.toString();
                // Empty text sends no request, for example after the box is cleared.
                if (s.length() == 0) {
                    return;
                }
                // doSearch raises searchMode before calling setText, so the change it causes
                // fetches no suggestions; a keyboard search keeps mode KEY_SEARCH_EDIT but sets no
                // text.
                if (searchMode > KEY_SEARCH_EDIT) {
                    return;
                }
                // Each request takes a new id: typing a then ab sends ids 1 and 2, and a late
                // reply for 1 fails the check in onNext and is dropped.
                final int requestId = ++tipRequestId;
                BaseForm form = new BaseForm().addParam("keyWords", keyWords);
                ApiRequests.getSearchTips("" + form, new ResultCallback() {
                    @Override
                    public void onError(Throwable e, int taskId, boolean fromCache) {

                    }

                    @Override
                    public void onNext(Object object, int taskId, boolean fromCache) {
                        if (requestId != tipRequestId) {
                            return;
                        }
                        NetworkBean parsedData = AppUtils.parseNetworkBean(object);
                        List<SearchTipInfo> tips = (List<SearchTipInfo>) JsonUtils.fromJson(parsedData.getData(), new TypeToken<List<SearchTipInfo>>() {
                        }.getType());
                        // A null parse result sets tipList to null and reaches the adapter; the
                        // panel is raised only for a non-empty list, otherwise the earlier panel
                        // stays in front.
                        tipList = tips;
                        tipAdapter.setTips(tips);
                        if (tips != null && tips.size() > 0) {
                            showTipView(tipView);
                        }
                    }

                    @Override
                    public void onStart(int taskId, boolean fromCache) {

                    }

                    @Override
                    public void onCompleted(int taskId, boolean fromCache) {

                    }
                });
            }
        });
    }

    private void initHistoryView() {
        // Re-inflates the whole panel on each call, so chips and listeners are rebuilt and the
        // field references move to the new views.
        historyView = layoutInflater.inflate(R.layout.fragment_search_history_car, null);
        ImageView clearHistory = (ImageView) historyView.findViewById(R.id.tv_clear_history);
        historyWordLayout = (LinearLayout) historyView.findViewById(R.id.history_word_layout);
        hotWordLayout = (FlowLayout) historyView.findViewById(R.id.search_hot_word);
        historyKeyWordLayout = (FlowLayout) historyView.findViewById(R.id.his_key_words);
        loadHotWords();
        historyList = historyDao.getHistoryList();
        if (historyList != null && historyList.size() != 0) {

            // Trims the table to ten rows: with 13 entries endindex is 3, so entries 0 to 2 in
            // getHistoryList order are deleted and the list reloaded; at exactly 10 nothing is
            // removed.
            if (historyList.size() >= 10) {
                int endindex = historyList.size() - 10;
                for (int i = 0; i < endindex; i++) {
                    historyDao.deleteById(historyList.get(i));
                }
                historyList = historyDao.getHistoryList();
            }
            showHistory(historyList);

            // The clear control gets a listener only when history exists; with no history the
            // whole section is hidden instead.
            clearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAlertDialog(getBaseActivity(), "确认", "取消", "确认删除全部历史记录？", "温馨提示", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button clears the database, the in-memory list and
                            // the chips and hides the section; either button dismisses the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                historyDao.clearHistory();
                                historyList.clear();
                                historyKeyWordLayout.removeAllViews();
                                historyWordLayout.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else {
            historyWordLayout.setVisibility(View.GONE);
        }
        // Replaces whatever the search panel held with the new view.
        mSearchLayout.removeAllViews();
        mSearchLayout.addView(historyView);
    }

    private void initTipView() {
        tipView = layoutInflater.inflate(R.layout.layout_search_result_tips, null);
        RecyclerView recSearch = (RecyclerView) tipView.findViewById(R.id.rec_search);
        recSearch.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        tipAdapter = new SearchTipAdapter(this);
        recSearch.setAdapter(tipAdapter);
        tipAdapter.setOnItemClickListener(new SearchTipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A suggestion searches its getCatalogname value in KEY_SEARCH_HISTORY mode, so
                // the resulting setText requests no new suggestions.
                String key = tipList.get(position).getCatalogname();
                doSearch(key, KEY_SEARCH_HISTORY);
            }
        });
    }

    private void showHotWords(List<String> words) {
        hotWordLayout.removeAllViews();
        // Draws at most ten chips: with 15 hot words only the first 10 appear; each chip searches
        // its word in KEY_SEARCH_HOT mode.
        for (int index = 0; index < (words.size() > 10 ? 10 : words.size()); index++) {
            final String word = words.get(index);
            final TextView keyWordView = new TextView(this);
            keyWordView.setText(word);
            keyWordView.setTextColor(Color.parseColor("#666666"));
            keyWordView.setTextSize(15);
            keyWordView.setBackgroundResource(R.drawable.search_history_bg);
            // Padding and margins are converted from dp so chips keep the same size across screen
            // densities.
            keyWordView.setPadding(DisplayUtils.dpToPx(
                    this, 10),
                    DisplayUtils.dpToPx(this, 5),
                    DisplayUtils.dpToPx(this, 10),
                    DisplayUtils.dpToPx(this, 5));
            keyWordView.setGravity(Gravity.CENTER);
            keyWordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSearch(word, KEY_SEARCH_HOT);
                }
            });
            ViewGroup.MarginLayoutParams layoutParams =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            int margin = DisplayUtils.dpToPx(this, 5);
            layoutParams.setMargins(margin, margin, margin, margin);
            hotWordLayout.addView(keyWordView, layoutParams);
        }
    }

    /**
     * One chip per history entry with no cap here; the ten-entry limit comes from the trimming in
     * initHistoryView.
     */
    private void showHistory(List<HistoryItem> list) {
        historyKeyWordLayout.removeAllViews();
        for (int index = 0; index < list.size(); index++) {
            final HistoryItem word = list.get(index);
            final TextView keyWordView = new TextView(this);
            keyWordView.setText(word.getContent());
            keyWordView.setTextColor(Color.parseColor("#666666"));
            keyWordView.setTextSize(15);
            keyWordView.setBackgroundResource(R.drawable.search_history_bg);
            keyWordView.setPadding(DisplayUtils.dpToPx(
                    this, 10),
                    DisplayUtils.dpToPx(this, 5),
                    DisplayUtils.dpToPx(this, 10),
                    DisplayUtils.dpToPx(this, 5));
            keyWordView.setGravity(Gravity.CENTER);
            keyWordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSearch(word.getContent(), KEY_SEARCH_HISTORY);
                }
            });
            ViewGroup.MarginLayoutParams layoutParams =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            int margin = DisplayUtils.dpToPx(this, 5);
            layoutParams.setMargins(margin, margin, margin, margin);
            historyKeyWordLayout.addView(keyWordView, layoutParams);
        }
    }

    /**
     * 保存搜索内容至历史记录
     */
    private void saveSearchHistory(String savedSearchWord) {
        // Null or empty words are not stored.
        if (savedSearchWord == null || savedSearchWord.length() == 0) {
            return;
        }
        KeyboardUtils.hideKeyboard(mSearchEditText);
        // Deletes every stored row with the same text before adding it, so a repeated search
        // leaves the word in history once.
        for (int i = 0; i < historyList.size(); i++) {
            if (savedSearchWord.equals(historyList.get(i).getContent())) {
                historyDao.deleteById(historyList.get(i));
            }
        }
        // 添加新的记录
        historyDao.addHistory(savedSearchWord);
        // Reload so historyList matches the table for the next duplicate check.
        historyList = historyDao.getHistoryList();
    }

    private void doSearch(final String savedSearchWord, int searchKeyword) {

        // Empty input shows a message and changes no state; the keyboard path passes trimmed text,
        // so whitespace-only input also stops here.
        if (savedSearchWord.length() == 0) {
            BaseActivity.showMsg("请输入搜索内容");
            return;
        }

        searchMode = searchKeyword;
        // Bumping tipRequestId makes any suggestion reply still in flight fail its id check, so it
        // cannot cover the results.
        tipRequestId++;
        // Searches from a suggestion, hot word or history chip copy the word into the box with the
        // cursor at its end.
        if (searchMode != KEY_SEARCH_EDIT) {
            mSearchEditText.setText(savedSearchWord);
            mSearchEditText.setSelection(savedSearchWord.length());
        }

        saveSearchHistory(savedSearchWord);

        // fromType 100, set for KEY_FROM_CAR_SOURCE_NEW, posts the word as an event of type 3 and
        // closes instead of showing results here; history is saved before this.
        if (fromType == 100) {
            CarSourcePriceOrCityEvent event = new CarSourcePriceOrCityEvent();
            event.setType(3);
            event.setName(savedSearchWord);
            EventBus.getDefault().post(event);
            finish();
            return;
        }

        // Otherwise the fragment gets index 1 and the word, and its container is raised over the
        // history and suggestion panels.
        searchResultFragment.setIndex(1);
        searchResultFragment.startSearch(savedSearchWord);
        mFragmentContainer.bringToFront();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_search_cancel:
                finish();
                break;
        }
    }

    /**
     * Raising the suggestion layout puts it over both the results and the history panel.
     */
    private void showTipView(View tipView) {
        mSearchTipLayout.removeAllViews();
        mSearchTipLayout.addView(tipView);
        mSearchTipLayout.bringToFront();
    }

    public int getFromType() {
        return fromType;
    }
}
