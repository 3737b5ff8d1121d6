/*
 * Hosts a one-to-one or group chat screen: it reads the peer id, display name, chat type, phone,
 * seller-info flag and car card JSON from the launching intent, attaches a ChatFragment built from
 * those extras, and fills the title bar. Chat type 2 gets a group-details button. Any other type
 * gets a dial button, has its display name and phone filled in from recent conversation messages
 * or a stored preference, and asks the server for the peer's profile. onMessageListInit can then
 * send a car card message into the conversation.
 */
package com.cyravan.maiwo.huanxin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.chat.ChatFragment;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatUserInfo;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseActivity {
	/**
	 * Static, so it points at the newest chat screen until onDestroy clears it.
	 */
	public static ChatActivity activityInstance = null;
	public boolean needSendSelleInfo = false;
	private EaseChatFragment chatFragment;
	private String chatUserId;
	private int chatType;
	/**
	 * Starts as the intent's "key_other_phone" and may be filled later by resolveChatName; the
	 * dial button uses it only when non-empty.
	 */
	public String toChatUserphone;
	public String carInfo = "";

	/**
	 * Takes nick, and userPhone if the phone is still empty, from the first message whose sender
	 * is non-empty and not the current user. It then fills a still-empty phone or name from the
	 * preference stored under the peer id. Errors in the scan are only logged.
	 */
	@Nullable
	private String resolveChatName(String name) {
		List<EMMessage> messageList = getConversationMessages(chatUserId);
		try {
			for (EMMessage message : messageList) {
				if (TextUtils.isEmpty(message.getFrom())
						|| UserUtils.getInstance().getUserInfo().getId().equals(message.getFrom())) {
					continue;
				}
				// The nick replaces the passed name even when that attribute is missing, so such a
				// message turns the name into "" and lets the preference fallback below run.
				String userPhone = message.getStringAttribute("userPhone", "");
				name = message.getStringAttribute("nick", "");
				if (!TextUtils.isEmpty(userPhone) && TextUtils.isEmpty(toChatUserphone)) {
					toChatUserphone = userPhone;
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(toChatUserphone)) {
			try {
				// The preference value is split on "~": field 2 is the phone and field 0 the name,
				// so "A~B~C" gives name "A" and phone "C". A missing value or too few fields
				// throws, leaving the value unchanged.
				toChatUserphone = AppUtils.getPreferenceString(this, chatUserId).split("~")[2];
			} catch (Exception e) {
			}
		}
		if (TextUtils.isEmpty(name)) {
			try {
				name = AppUtils.getPreferenceString(this, chatUserId).split("~")[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return name;
	}

	/**
	 * Sends the peer id to getChatUserInfo and posts the parsed ChatUserInfo on the default
	 * EventBus; start, completion and error callbacks do nothing, and parse failures are only
	 * logged.
	 */
	private void loadUserInfo() {
		BaseForm baseForm = new BaseForm();
		baseForm.addParam("id", chatUserId);
		ApiRequests.getChatUserInfo(baseForm.toJson(), new ResultCallback() {
			@Override
			public void onStart(int requestId, boolean fromCache) {

			}

			@Override
			public void onCompleted(int requestId, boolean fromCache) {

			}

			@Override
			public void onError(Throwable e, int requestId, boolean fromCache) {

			}

			@Override
			public void onNext(Object resultBean, int requestId, boolean fromCache) {
				try {
					NetworkBean networkBean = AppUtils.parseNetworkBean(resultBean);
					ChatUserInfo chatUser = new Gson().fromJson(networkBean.getData(), ChatUserInfo.class);
					EventBus.getDefault().post(chatUser);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The launching intent must carry extras. setContentView runs before initTitleButtons so its
	 * findViewById calls find the title bar.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.markChatPage(this, 2);
		setContentView(R.layout.em_activity_chat);
		activityInstance = this;
		//get params
		chatUserId = getIntent().getExtras().getString("userId");
		String userName = getIntent().getExtras().getString("key_other_name");
		chatType = getIntent().getExtras().getInt("chatType");
		toChatUserphone = getIntent().getExtras().getString("key_other_phone");
		needSendSelleInfo = getIntent().getBooleanExtra("needSendSelleInfo", false);
		carInfo = getIntent().getStringExtra("keyCarInfo");
		// The fragment gets the phone as it stands now, before resolveChatName can fill it,
		// because its arguments come from a copy of the extras.
		initFragment(chatType);
		// Group chats (type 2) skip the name lookup and the profile request.
		if (!(chatType == 2)) {
			userName = resolveChatName(userName);
			loadUserInfo();
		}
		initTitleButtons(chatType, userName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Compares first so a newer instance that already registered itself is not cleared.
		if (activityInstance == this) {
			activityInstance = null;
		}
	}

	/**
	 * Sends a "[车源卡片]" text message carrying the car JSON and the current user's name, photo and
	 * phone, as a group message when chatType is 2. Each call sends another card while carInfo is
	 * non-empty; a null carInfo counts as empty.
	 */
	public void onMessageListInit() {
		if (!TextUtils.isEmpty(carInfo)) {
			EMMessage message = EMMessage.createTxtSendMessage("[车源卡片]", chatUserId);
			message.setAttribute("carInfoJson", carInfo);
			message.setAttribute("nick", UserUtils.getInstance().getUserInfo().getReal_name());
			message.setAttribute("userPic", UserUtils.getInstance().getUserInfo().getPhoto());
			message.setAttribute("userPhone", UserUtils.getInstance().getUserInfo().getMobile());
			if (chatType == 2) {
				message.setChatType(EMMessage.ChatType.GroupChat);
			}
			EMClient.getInstance().chatManager().sendMessage(message);
		}
	}

	/**
	 * Back handling is left to the fragment; super is not called here.
	 */
	@Override
	public void onBackPressed() {
		chatFragment.onBackPressed();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String userId = intent.getStringExtra("userId");
		// The same peer keeps this screen, while a different or absent userId closes it and starts
		// a new chat screen with the new intent.
		if (chatUserId.equals(userId)) {
			super.onNewIntent(intent);
		} else {
			finish();
			startActivity(intent);
		}
	}

	private void initFragment(int chatType) {
		chatFragment = new ChatFragment();
		Bundle bundle = getIntent().getExtras();
		bundle.putString("key_other_phone", toChatUserphone);
		bundle.putInt("chatType", chatType);
		chatFragment.setArguments(bundle);
		// commit is asynchronous, but the flag below is written straight onto the fragment object,
		// so it does not wait for the transaction.
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
		if (needSendSelleInfo) {
			try {
				EaseChatFragment fragment = chatFragment;
				fragment.needSendSelleInfo = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows either the group-details or the dial button by chatType, and wires back, group-details
	 * (passing the chat id as groupId) and dial clicks.
	 */
	private void initTitleButtons(int type, String userName) {
		((TextView) findViewById(R.id.tv_title1)).setText(userName);
		if (chatType == 2) {
			findViewById(R.id.tv_phone).setVisibility(View.GONE);
			findViewById(R.id.tv_person).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.tv_phone).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_person).setVisibility(View.GONE);
		}
		//点击事件的处理
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_person).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChatActivity.this, GroupDetailsActivity.class);
				intent.putExtra("groupId", chatUserId);
				startActivity(intent);
			}
		});
		findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(toChatUserphone)) {
					AppUtils.dialPhone(ChatActivity.this, toChatUserphone);
				}
			}
		});
	}

    /**
     * 根据会话id，获取跟该会话相关的消息，即会话中前20条消息
     */
    protected List<EMMessage> getConversationMessages(String userName) {
        // Gets the conversation, creating it when absent; every call also marks it read.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userName,
				EaseCommonUtils.getConversationType(1), true);
        // 设置此会话已读
       conversation.markAllMessagesAsRead();
        int messageCount = 0;
		int pagesize = 20;

		List<EMMessage> messages = conversation.getAllMessages();
        if (messages != null) {
            messageCount = messages.size();
        }
		// Tops the in-memory list up to 20 from the database, counting back from the first message
		// in memory. For example, 5 in memory and 50 stored loads 15 more. With nothing in memory,
		// msgId stays null.
		if (messageCount < conversation.getAllMsgCount() && messageCount < pagesize) {
			String msgId = null;
			if (messages != null && messages.size() > 0) {
				msgId = messages.get(0).getMsgId();
			}
			conversation.loadMoreMsgFromDB(msgId, pagesize - messageCount);
		}

		// Re-read so the result includes what was just loaded.
		return conversation.getAllMessages();
	}
}
