// Stand-in for EaseUI com.hyphenate.easeui.utils.EaseCommonUtils.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public final class EaseCommonUtils {
    private EaseCommonUtils() {
    }

    /** EaseUI's chat types: 1 single chat, 2 group chat, anything else a chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 1) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else {
            return EMConversation.EMConversationType.ChatRoom;
        }
    }
}
