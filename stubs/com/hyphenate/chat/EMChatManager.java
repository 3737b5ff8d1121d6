// Stand-in for the Hyphenate chat SDK com.hyphenate.chat.EMChatManager: an in-memory chat service. A sent message
// is kept in the conversation with its recipient and marked sent; listeners are told of the change. A message
// addressed to the signed-in user is a received one: it is kept, unread, in the conversation with its sender
// (or its group), and listeners are told it arrived.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        boolean received = me != null && me.equals(message.getTo()) && message.getChatType() == EMMessage.ChatType.Chat;
        EMConversation.EMConversationType type = conversationType(message.getChatType());
        if (received) {
            message.status = EMMessage.Status.SUCCESS;
            message.unread = true;
            getConversation(message.getFrom(), type, true).insertMessage(message);
            List<EMMessage> arrived = Collections.singletonList(message);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(arrived);
            }
        } else {
            message.status = EMMessage.Status.SUCCESS;
            getConversation(message.getTo(), type, true).insertMessage(message);
            for (EMMessageListener listener : listeners) {
                listener.onMessageChanged(message, message.status);
            }
        }
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** The conversations by id, in the order they were started. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    synchronized void clear() {
        conversations.clear();
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
