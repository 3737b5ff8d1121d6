/*
 * Lists the messages of the Hyphenate conversation whose id is the title passed in the intent,
 * newest first, in a list that only supports pull-to-load-more. loadConversation gets the
 * conversation, marks it read and preloads up to pageSize messages, then setupList hands that list
 * to the adapter, which sorts it in place. Each load-more request waits 600 ms, pulls the next
 * pageSize older messages from the database and re-sorts the whole list. Each row parses a JSON
 * payload from the message's "data" attribute; the title picks the row layout and, together with
 * the payload's role, which screen a tap opens.
 */
package com.cyravan.maiwo.huanxin.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.bean.ChatDetailExpandBean;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.util.DateUtils2;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.activity.MySellCarDetailActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 环信聊天详情页面
 */
public class ChatDetailExpandActivity extends com.cyravan.maiwo.ui.base.BaseActivity {
    /**
     * Intent extra holding both the shown title and the conversation id.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    @BindView(R.id.chatDetailList)
    PullLoadMoreRecyclerView chatDetailList;
    @BindView(R.id.btn_phone)
    Button btnPhone;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ChatDetailExpandAdapter chatAdapter;
    /**
     * The same list object the adapter sorts newest first, so its last element is the oldest
     * message and anchors load-more.
     */
    private List<EMMessage> messages;
    EMConversation conversation;
    /**
     * Messages per database page, used for the initial preload and for each load-more.
     */
    private int pageSize = 5;
    private boolean isLoading = false;
    /**
     * Goes false once a page returns fewer than pageSize messages; after that each pull only shows
     * the no-more toast.
     */
    private boolean hasMore = true;
    private String title = "";


    /**
     * Order matters: the adapter must exist and messages must be loaded before setupList hands
     * them over, and tvTitle and chatDetailList must already be bound.
     */
    public void initData() {
        chatAdapter = new ChatDetailExpandAdapter();
        title = getIntent().getStringExtra(KEY_TITLE);
        tvTitle.setText(title);
        loadConversation(title);
        setupList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_detail_expand;
    }

    /**
     * Events are ignored on this screen.
     */
    @Override
    protected void handleEvent(EventInfo eventInfo) {

    }

    /**
     * Only load-more is active; refresh is disabled and its callback is empty.
     */
    private void setupList() {
        chatDetailList.setLinearLayout();
        chatDetailList.setAdapter(chatAdapter);
        chatAdapter.setMessages(messages);
        chatDetailList.setColorSchemeResources(R.color.app_letter, R.color.red);
        chatDetailList.setPullRefreshEnable(false);
        chatDetailList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // The Handler binds to the calling thread's looper, so the load runs on the main thread
        // 600 ms after the pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLoading && hasMore) {
                    List<EMMessage> messages;
                    // 获取更多messges，调用此方法的时候从db获取的messages
                    try {
                        // Loads pageSize messages older than the last (oldest) entry of the sorted
                        // list. An empty list makes the index -1, and the exception path only
                        // stops the indicator.
                        messages = conversation.loadMoreMsgFromDB(ChatDetailExpandActivity.this.messages.get(ChatDetailExpandActivity.this.messages.size() - 1).getMsgId(), pageSize);
                    } catch (Exception e) {
                        chatDetailList.setPullLoadMoreCompleted();
                        return;
                    }
                    // A short page ends paging: with pageSize 5, three results set hasMore false.
                    // Exactly 5 keeps it true until a later call returns none.
                    if (messages.size() > 0) {
                        if (messages.size() != pageSize) {
                            hasMore = false;
                        }
                    } else {
                        hasMore = false;
                    }
                    // Re-read and re-sorted so the older messages land at the bottom.
                    ChatDetailExpandActivity.this.messages = conversation.getAllMessages();
                    chatAdapter.setMessages(ChatDetailExpandActivity.this.messages);
                    isLoading = false;
                } else {
                    Toast.makeText(ChatDetailExpandActivity.this, getResources().getString(R.string.no_more_messages),
                            Toast.LENGTH_SHORT).show();
                }
                // Stops the load-more indicator on every path that reaches here.
                if (chatDetailList != null) {
                    chatDetailList.setPullLoadMoreCompleted();
                }
            }
        }, 600);
    }


    /**
     * Gets or creates the conversation by id, marks it read, and tops memory up to pageSize from
     * the database, counting back from the first message in memory. For example, 2 in memory and
     * 40 stored loads 3 more.
     */
    protected void loadConversation(String userName) {
        conversation = EMClient.getInstance().chatManager().getConversation(userName,
                EaseCommonUtils.getConversationType(1), true);
        // 设置此会话已读
        conversation.markAllMessagesAsRead();
        int messageCount = 0;
        messages = conversation.getAllMessages();
        if (messages != null) {
            messageCount = messages.size();
        }
        if (messageCount < conversation.getAllMsgCount() && messageCount < pageSize) {
            String msgId = null;
            if (messages != null && messages.size() > 0) {
                msgId = messages.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pageSize - messageCount);
        }
        messages = conversation.getAllMessages();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        // Only the back view is routed here.
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }


    /**
     * setMessages must run before the list first lays out, because getItemCount reads the list
     * with no null check.
     */
    public class ChatDetailExpandAdapter extends RecyclerView.Adapter<ChatDetailExpandAdapter.ChatDetailExpandViewHolder> {

        private List<EMMessage> messages;

        @Override
        public int getItemCount() {
            return messages.size();
        }

        private void setMessages(List messages) {
            this.messages = messages;
            // Sorts the given list in place, newest first by message time. Times 100, 300, 200
            // become 300, 200, 100, and equal times keep their order because Collections.sort is
            // stable.
            Collections.sort(this.messages, new Comparator<EMMessage>() {
                @Override
                public int compare(EMMessage o1, EMMessage o2) {
                    if (o1.getMsgTime() == o2.getMsgTime()) {
                        return 0;
                    }
                    if (o1.getMsgTime() > o2.getMsgTime()) {
                        return -1;
                    }
                    return 1;
                }
            });
            notifyDataSetChanged();
        }

        @Override
        public ChatDetailExpandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // "通知消息" conversations use the notify row layout; every other title uses the business
            // layout.
            if ("通知消息".equals(title)) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_detail_notify, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_detail_buss, parent, false);
            }
            ChatDetailExpandViewHolder viewHolder = new ChatDetailExpandViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ChatDetailExpandViewHolder holder, int position) {
            EMMessage emMessage = messages.get(position);
            // The payload is a JSON string under ext "data". The time must be a decimal number
            // string. Any parse failure is logged and the row's text and click listener are
            // cleared.
            String data = (String) emMessage.ext().get("data");
            try {
                ChatDetailExpandBean extraInfo = JsonUtils.fromJson(data, ChatDetailExpandBean.class);
                holder.time.setText(DateUtils2.formatTime(Long.parseLong(extraInfo.getTime()), DateUtils2.TIME_PATTERN));
                holder.itemMessage.setText(extraInfo.getContent());
                holder.itemMessageTitle.setText(extraInfo.getTitle());
                String id = extraInfo.getId();
                // The listener is replaced on every bind, so a recycled row never keeps the
                // previous message's target.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For "交易提醒" the role picks the screen. Role 0 opens the sell car detail
                        // as buy type and role 1 as sell type. Role 2 opens the advance money
                        // detail only when applyId is set, role 4 the quote price detail, role 5
                        // group buying in "buy" mode and role 6 the group buy detail. Other roles
                        // do nothing, and navigation errors are only logged.
                        if ("交易提醒".equals(title)) {
                            try {
                                //买家
                                if (extraInfo.getRole() == 0L) {
                                    ActivityNavigator.openMySellCarDetailFrom(ChatDetailExpandActivity.this, id, MySellCarDetailActivity.TYPE_BUY, 1);
                                }
                                //卖家
                                if (extraInfo.getRole() == 1L) {
                                    ActivityNavigator.openMySellCarDetailFrom(ChatDetailExpandActivity.this, id, MySellCarDetailActivity.TYPE_SELL, 1);
                                }
                                //垫款
                                if (extraInfo.getRole() == 2L) {
                                    if (!TextUtils.isEmpty(extraInfo.getApplyId())) {
                                        ActivityNavigator.openAdvanceMoneyDetail(ChatDetailExpandActivity.this, extraInfo.getApplyId());
                                    }
                                }
                                //已询价
                                if (extraInfo.getRole() == 4L) {
                                    ActivityNavigator.openQuotePriceDetail(ChatDetailExpandActivity.this, id);
                                }
                                //买方发起团购
                                if (extraInfo.getRole() == 5L) {
                                    ActivityNavigator.openGroupBuying(ChatDetailExpandActivity.this, id, "buy");
                                }
                                //买方团购中报价
                                if (extraInfo.getRole() == 6L) {
                                    ActivityNavigator.openMyGroupBuyDetail(ChatDetailExpandActivity.this, id, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // For "通知消息" role 1 opens the identity center only after user info loads
                        // successfully. Roles 2 and 3 open car source or find-car detail when the
                        // id is non-empty, and role 9 opens the find-car list.
                        if ("通知消息".equals(title)) {
                            if (extraInfo.getRole() == 1L) {
                                UserUtils.getInstance().getUserInfoAsync(new UserUtils.GetUserDataListener() {
                                    @Override
                                    public void onSuccess(UserInfo info) {
                                        ActivityNavigator.openIdentityCenter(ChatDetailExpandActivity.this);
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                            if (extraInfo.getRole() == 2L) {
                                if (!TextUtils.isEmpty(extraInfo.getId())) {
                                    ActivityNavigator.openCarSourceDetail(ChatDetailExpandActivity.this, extraInfo.getId());
                                }
                            }
                            if (extraInfo.getRole() == 3L) {
                                if (!TextUtils.isEmpty(extraInfo.getId())) {
                                    ActivityNavigator.openFindCarDetail(ChatDetailExpandActivity.this, extraInfo.getId());
                                }
                            }
                            if (extraInfo.getRole() == 9L) {
                                ActivityNavigator.openMyFindCarList(ChatDetailExpandActivity.this);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                holder.time.setText("");
                holder.itemMessage.setText("");
                holder.itemMessageTitle.setText("");
                holder.itemView.setOnClickListener(null);
            }

        }

        /**
         * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
         * constructor.
         */
        class ChatDetailExpandViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.time)
            public TextView time;
            @BindView(R.id.item_message_title)
            TextView itemMessageTitle;
            @BindView(R.id.item_message)
            TextView itemMessage;

            public ChatDetailExpandViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
