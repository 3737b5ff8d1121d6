package com.cyravan.maiwo.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.huanxin.ui.activity.ChatActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The conversation of ChatActivity. Every message sent carries the sender's nick, picture and
 * phone, which the other side's ChatActivity reads to name the chat and dial back; once the
 * message list is up, ChatActivity may send its car card.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setChatFragmentHelper(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onMessageListInit() {
        super.onMessageListInit();
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).onMessageListInit();
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        message.setAttribute("nick", userInfo.getReal_name());
        message.setAttribute("userPic", userInfo.getPhoto());
        message.setAttribute("userPhone", userInfo.getMobile());
    }
}
