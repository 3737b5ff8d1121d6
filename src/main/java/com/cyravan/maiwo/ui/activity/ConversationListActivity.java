/*
 * Lists the user's chat conversations from the Hyphenate SDK, newest first, with name, last text,
 * time and unread count. refresh rebuilds the list from the SDK on each resume and whenever the
 * message listener fires. The listener is registered only between onResume and onPause. Names come
 * from the "name~info~phone" preference entry, else from the peer's newest "nick" attribute, else
 * the id. openConversation picks the system, group or single-chat screen.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.huanxin.ui.activity.ChatDetailExpandActivity;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DateUtils2;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息列表: the user's conversations, newest first. A conversation of system messages (messages
 * that carry a "data" payload) opens ChatDetailExpandActivity with the conversation id as its
 * title; any other opens the chat with that user or group.
 */
public class ConversationListActivity extends BaseActivity {
    /**
     * Refilled by refresh and read by the adapter. It only holds conversations that have a last
     * message.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private TextView emptyView;

    /**
     * The SDK may call these off the main thread, so each handler switches to it before touching
     * views. Read and delivery receipts do not change the list and are ignored.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refreshOnUiThread();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.conversation_list_title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_conversation);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added only while the screen is visible, and each resume reloads, so
        // nothing received in the meantime is missed.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void refreshOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations with no messages lets the comparator and onBindViewHolder
            // call getLastMessage without a null check.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                // Arguments are reversed for descending order. A last message at time 200 sorts
                // before one at 100.
                return Long.compare(o2.getLastMessage().getMsgTime(), o1.getLastMessage().getMsgTime());
            }
        });
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean isSystemConversation(EMConversation conversation) {
        // Only the newest message's ext is checked, so a conversation counts as system only while
        // its last message carries "data".
        return conversation.getLastMessage().ext().get("data") != null;
    }

    /**
     * "name~info~phone" as ActivityNavigator.openChat stored it under the user's id, or an empty
     * entry for a user never opened from this device.
     */
    private String[] storedPeer(String userId) {
        // Example: "Tom~VIP~138" gives ["Tom","VIP","138"]. "Tom" gives ["Tom","",""]. "null~VIP"
        // gives ["","VIP",""].
        String[] stored = TextUtils.isEmpty(AppUtils.getPreferenceString(this, userId))
                ? new String[0] : AppUtils.getPreferenceString(this, userId).split("~");
        String[] peer = new String[]{"", "", ""};
        // Both bounds hold: extra fields are dropped and missing ones stay empty, so callers can
        // always read indices 0 to 2.
        for (int i = 0; i < peer.length && i < stored.length; i++) {
            peer[i] = "null".equals(stored[i]) ? "" : stored[i];
        }
        return peer;
    }

    /** The stored name, else the nick on the other side's newest message, else the id. */
    private String peerName(EMConversation conversation) {
        String id = conversation.conversationId();
        // System and group conversations show their raw id, because the stored entry is kept per
        // user.
        if (isSystemConversation(conversation) || conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            return id;
        }
        String name = storedPeer(id)[0];
        if (TextUtils.isEmpty(name)) {
            List<EMMessage> messages = conversation.getAllMessages();
            // The walk runs from the newest message backwards and stops at the first non-empty
            // nick from the peer, so the latest nickname wins.
            for (int i = messages.size() - 1; i >= 0 && TextUtils.isEmpty(name); i--) {
                if (id.equals(messages.get(i).getFrom())) {
                    name = messages.get(i).getStringAttribute("nick", "");
                }
            }
        }
        return TextUtils.isEmpty(name) ? id : name;
    }

    private void openConversation(EMConversation conversation) {
        String id = conversation.conversationId();
        if (isSystemConversation(conversation)) {
            Intent intent = new Intent(this, ChatDetailExpandActivity.class);
            intent.putExtra(ChatDetailExpandActivity.KEY_TITLE, id);
            startActivity(intent);
        } else if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // For a group, the id is also used as the title. The final argument is 2 for a group,
            // 1 for a single chat.
            ActivityNavigator.openChat(this, id, id, "", "", false, "", 2);
        } else {
            String[] peer = storedPeer(id);
            // The single chat gets the resolved name plus the stored info and phone, which are
            // empty for a peer never opened from this device.
            ActivityNavigator.openChat(this, peerName(conversation), id, peer[1], peer[2], false, "", 1);
        }
    }

    class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final EMConversation conversation = conversations.get(position);
            EMMessage last = conversation.getLastMessage();
            holder.name.setText(peerName(conversation));
            // Non-text messages such as images or voice show an empty preview.
            holder.message.setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            holder.time.setText(DateUtils2.formatTime(last.getMsgTime(), DateUtils2.TIME_PATTERN));
            int unread = conversation.getUnreadMsgCount();
            // The badge hides at zero, and the count is still set so a recycled row never shows a
            // stale number.
            holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            holder.unread.setText(String.valueOf(unread));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openConversation(conversation);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView message;
            final TextView time;
            final TextView unread;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_name);
                message = itemView.findViewById(R.id.tv_message);
                time = itemView.findViewById(R.id.tv_time);
                unread = itemView.findViewById(R.id.tv_unread);
            }
        }
    }
}
