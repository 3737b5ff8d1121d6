// Stand-in for EaseUI com.hyphenate.easeui.ui.EaseChatFragment (with this app's needSendSelleInfo flag): the
// conversation with the user or group in the "userId" argument, as a plain list of its texts, and an input line
// whose text is sent as a text message. The list follows the chat service's listener. A subclass hears when the
// message list is set up (onMessageListInit); a helper may add attributes to each message before it is sent.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chat only as a list of message texts, with no EaseUI input menu, avatars or paging.
 * Unlike EaseUI, chat type 3 sends with the single-chat type, as only 2 is set as GroupChat; any
 * received message, from any conversation, reloads the list and marks this conversation read, with
 * no notification for other chats; the helper has only onSetMessageAttributes, where EaseUI's has
 * many more callbacks; and back just finishes the activity without leaving a chat room.
 */
public class EaseChatFragment extends Fragment {
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);
    }

    public boolean needSendSelleInfo = false;

    protected EaseChatFragmentHelper chatFragmentHelper;

    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    private ArrayAdapter<String> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refresh();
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
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", 1);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        input.setHint("输入消息");
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty() || toChatUsername == null) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                if (chatType == 2) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onSetMessageAttributes(message);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                input.setText("");
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputBar.addView(send);
        root.addView(inputBar);
        onMessageListInit();
        return root;
    }

    /** Called once the message list is set up. */
    protected void onMessageListInit() {
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void refresh() {
        if (adapter == null || conversation == null || getView() == null) {
            return;
        }
        final List<String> texts = new ArrayList<>();
        conversation.markAllMessagesAsRead();
        for (EMMessage message : conversation.getAllMessages()) {
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            texts.add(text);
        }
        getView().post(new Runnable() {
            @Override
            public void run() {
                adapter.clear();
                adapter.addAll(texts);
            }
        });
    }
}
