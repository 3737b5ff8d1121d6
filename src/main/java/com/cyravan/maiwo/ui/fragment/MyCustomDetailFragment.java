/*
 * Loads the signed-in salesman's customers, shows them in a pinned-header list with a letter side
 * index, and sends SMS to chosen customers. initData2 starts request 105 under a loading dialog.
 * onNext stores the parsed bean in CustomListHolder, then handleDealers sorts the dealers, groups
 * them by lname and works out where each group starts, and showDealers hands the list to a single
 * DealerSelectAdapter. letterList, dealerGroups, sectionOffsets and letterPositions are rebuilt on
 * each successful non-empty response and must stay in step with the sorted list. Event-bus
 * messages and the quickSend button act on the adapter's checked or selected items.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.CustomListHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.DealerSelectAdapter;
import com.cyravan.maiwo.bean.MyCustomListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.component.pinnedlistview.BladeView;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户详情
 */

public class MyCustomDetailFragment extends BaseBindingFragment implements ResultCallback {

    @BindView(R.id.friends_display)
    PinnedHeaderListView mListView;
    @BindView(R.id.quickSend)
    TextView quickSend;
    @BindView(R.id.friends_myletterlistview)
    BladeView mLetter;


    /**
     * Only names matching this get a group and an index entry; names that don't match stay in the
     * list shown but can't be jumped to.
     */
    private static final String LETTER_PATTERN = "^[a-z,A-Z].*$";

    /**
     * Distinct lname values in natural string order; entry i pairs with entry i of sectionOffsets.
     */
    private List<String> letterList;
    /**
     * Position in the sorted dealer list where each letterList entry's group begins.
     */
    private List<Integer> sectionOffsets;
    private Map<String, List<MyCustomListBean.DealerListBean>> dealerGroups;
    private DealerSelectAdapter adapter;
    /**
     * Maps an lname value to its first position in the list, for the side index to jump to.
     */
    private Map<String, Integer> letterPositions;
    private UserInfo userInfo;
    private LoadingDialog loadingDialog;


    /**
     * 显示客户列表
     *
     * @param dealerList 客户列表
     */
    private void showDealers(List<MyCustomListBean.DealerListBean> dealerList) {
        // A fresh pinned header view is inflated on every call.
        mListView.setPinnedHeaderView(getActivity().getLayoutInflater().inflate(R.layout.pinned_listview_head,
                mListView, false));
        // The adapter is built once. Later responses replace its dealers, letters and offsets.
        if (adapter == null) {
            adapter = new DealerSelectAdapter(getContext(), dealerList, letterList, sectionOffsets);
            mListView.setAdapter(adapter);
        } else {
            adapter.setDealers(dealerList, letterList, sectionOffsets);
        }
        // The adapter also receives the list's scroll events.
        mListView.setOnScrollListener(adapter);
    }

    /**
     * 根据姓名首字母分组
     *
     * @param dealerList 客户列表
     */
    private void groupByLetter(List<MyCustomListBean.DealerListBean> dealerList) {

        // Both structures are rebuilt from scratch, so groups from an earlier response don't carry
        // over.
        letterList = new ArrayList<>();
        dealerGroups = new HashMap<>();

        for (int i = 0; i < dealerList.size(); i++) {
            MyCustomListBean.DealerListBean dealerBean = dealerList.get(i);
            String lname = dealerBean.getLname();
            // Grouping keys on the whole lname string, not just its first character. Because the
            // list is already sorted, the first dealer added to each group is also the earliest
            // one in the list.
            if (lname.matches(LETTER_PATTERN)) {
                //分组操作
                if (letterList.contains(lname)) {
                    dealerGroups.get(lname).add(dealerBean);
                } else {
                    letterList.add(lname);
                    List<MyCustomListBean.DealerListBean> oneDealerGroup = new ArrayList<>();
                    oneDealerGroup.add(dealerBean);
                    dealerGroups.put(lname, oneDealerGroup);
                }
            }
        }

        Collections.sort(letterList);
    }

    private void sortByLetter(List<MyCustomListBean.DealerListBean> dealers) {
        // Orders by first character only, compared as char values, so uppercase sorts before
        // lowercase. Equal first characters compare as 0 and keep their incoming order, since
        // Collections.sort is stable. An empty lname makes charAt(0) throw.
        Collections.sort(dealers, new Comparator<MyCustomListBean.DealerListBean>() {
            @Override
            public int compare(MyCustomListBean.DealerListBean lhs, MyCustomListBean.DealerListBean rhs) {
                if (lhs.getLname().charAt(0) > rhs.getLname().charAt(0)) {
                    return 1;
                } else if (lhs.getLname().charAt(0) == rhs.getLname().charAt(0)) {
                    return 0;
                } else
                    return -1;
            }
        });
    }

    private void initData() {
        userInfo = UserUtils.getInstance().getUserInfo();
        // Without a logged-in user no request is made and no dialog is shown, so the list stays
        // empty.
        if (userInfo == null) return;
        loadingDialog = DialogUtils.showLoadingDialog(getHostActivity(), "努力加载中");
        BaseForm baseForm = new BaseForm();
        // The form with salesmanId and type 1 is sent as a string through the + "" concatenation.
        // Results come back to this fragment's onNext, onCompleted and onError.
        ApiRequests.getMyCustomList(baseForm.addParam("salesmanId", userInfo.getSalesman_id())
                .addParam("type", 1) + "", this);
    }

    private void dispatchLazyLoad() {
        String[] empty = {""};
        // The side index gets an empty entry first, then the sorted letters; e.g. letterList [A,
        // B] gives ["", A, B]. Tapping the empty entry finds no position and does nothing.
        String specialWords[] = letterList.toArray(new String[letterList.size()]);
        String[] letterData = new String[empty.length + specialWords.length];
        System.arraycopy(empty, 0, letterData, 0, empty.length);
        System.arraycopy(specialWords, 0, letterData, empty.length, specialWords.length);
        mLetter.setData(letterData);

        // The listener is replaced on each successful response, so it always reads the current
        // letterPositions.
        mLetter.setOnItemClickListener(new BladeView.LetterClickListener() {
            @Override
            public void onLetterClick(String s) {
                if (letterPositions.get(s) != null) {
                    int i = letterPositions.get(s);
                    mListView.setSelection(i);
                    mLetter.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    protected void initView() {
        mListView.pinnedEnabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_custom_detail_layout;
    }

    @Override
    public void onStart(int requestId, boolean fromCache) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Exceptions from unregistering are caught and printed so that view teardown
            // continues.
            if (adapter != null) {
                adapter.unregisterObservers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted(int requestId, boolean fromCache) {
        // Only the list request closes the dialog here; onNext and onError close it for any
        // request.
        if (requestId == ApiRequests.REQUEST_CODE_105) {
            DialogUtils.dismissSafely(loadingDialog);
        }
    }

    @Override
    public void onError(Throwable error, int requestId, boolean fromCache) {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    public void onNext(Object response, int requestId, boolean fromCache) {
        NetworkBean networkBean = AppUtils.parseNetworkBean(response);
        // The dialog is closed before the code is checked, so a failed response doesn't leave it
        // showing.
        DialogUtils.dismissSafely(loadingDialog);
        if ("0000".equals(networkBean.getCode())) {
            if (requestId == ApiRequests.REQUEST_CODE_105) {
                MyCustomListBean bean = JsonUtils.fromJson(networkBean.getData(), MyCustomListBean.class);
                List<MyCustomListBean.DealerListBean> dealerList = bean.getDealerList();

                //全局持化
                CustomListHolder.setCustomListBean(bean);

                // An empty or missing list leaves the adapter's earlier contents unchanged.
                if (dealerList == null || dealerList.size() == 0) return;
                // handleDealers must run first. It sorts dealerList in place and builds letterList
                // and sectionOffsets, which showDealers passes to the adapter.
                handleDealers(dealerList);
                showDealers(dealerList);
            }
            if (requestId == ApiRequests.REQUEST_CODE_106) {
                // A successful request 106 reloads the customer list.
                initData();
            }
        } else {
            AppUtils.showToast(getActivity(), networkBean.getMsg());
        }
    }

    @Override
    protected void onEventBusMainThread(EventInfo event) {

        if (EventInfo.eventSendSMSSelected == event.getEventTypeWithInt()) {
            // The adapter stays null until the first non-empty list arrives, so events before that
            // are ignored.
            if (adapter != null && adapter.getCheckedItems() != null) {
                // 获取短信内容
                String smsText = CustomListHolder.getCustomListBean().getSmsText();

                //发短信
                AppUtils.sendSmsMessage(smsText,
                        adapter.getCheckedItems(), userInfo.getSalesman_id() + "", this);
            }
        }
        if (EventInfo.eventSendSMSSingle == event.getEventTypeWithInt()) {
            // Same send as above, but with the adapter's selected items instead of its checked
            // items.
            if (adapter != null && adapter.getSelectedItems() != null) {

                String smsText = CustomListHolder.getCustomListBean().getSmsText();

                //发短信
                AppUtils.sendSmsMessage(smsText,
                        adapter.getSelectedItems(), userInfo.getSalesman_id() + "", this);
            }
        }
    }


    @OnClick(R.id.quickSend)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quickSend:
                if (adapter != null) {
                    // With at least one checked item, the send is handed to the adapter's
                    // registerSelectedObserver.
                    if (adapter.getCheckedItems() == null || adapter.getCheckedItems().size() == 0) {
                        AppUtils.showToast(App.getInstance().getApplicationContext(), "请选择联系人");
                    } else {
                        adapter.registerSelectedObserver();
                    }
                }

                break;
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void handleDealers(List<MyCustomListBean.DealerListBean> dealers) {

        //字母排序
        sortByLetter(dealers);
        //字母分组
        groupByLetter(dealers);

        letterPositions = new HashMap<>();
        sectionOffsets = new ArrayList<>();

        // Example: sorted lnames [A, A, B, D] give letterList [A, B, D] and offsets [0, 2, 3].
        // letterPositions then maps A to 0, B to 2 and D to 3.
        int pos = 0;
        for (int j = 0; j < letterList.size(); j++) {
            // indexOf finds the group's first dealer in the sorted list. This equals the group's
            // start only because groupByLetter walked the list after it was sorted.
            pos = dealers.indexOf(dealerGroups.get(letterList.get(j)).get(0));
            letterPositions.put(letterList.get(j), pos);//字母-位置
            sectionOffsets.add(pos);
        }

        // Runs after letterPositions is filled, because the side index's click listener reads it.
        dispatchLazyLoad();

    }
}
