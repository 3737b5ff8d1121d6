/*
 * Shows the group chat named by the "groupId" extra as a title, with a list of the people who have
 * sent messages in it, in the order each first appears. onCreate reads the extra, wires the back
 * button and fills the list from getMembers. getMembers reads only the messages the conversation
 * already holds on the device, so a member who has never sent a message there is not listed.
 */
package com.cyravan.maiwo.huanxin.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Details of the group chat "groupId": its members, as the group's messages name them (the nick a
 * member's messages carry, else the member's id).
 */
public class GroupDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_details);
        String groupId = getIntent().getStringExtra("groupId");
        ((TextView) findViewById(R.id.tv_title)).setText(groupId);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView memberList = findViewById(R.id.list_members);
        memberList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getMembers(groupId)));
    }

    /**
     * Builds the name list from the group's local messages. The map is keyed by sender id, and
     * LinkedHashMap keeps the order in which each sender is first seen.
     */
    private List<String> getMembers(String groupId) {
        Map<String, String> members = new LinkedHashMap<>();
        // The false argument asks for no new conversation, so an unknown group gives null and the
        // list stays empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId,
                EMConversation.EMConversationType.GroupChat, false);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                String from = message.getFrom();
                // A message with no sender cannot be told apart from others, so it is skipped.
                if (TextUtils.isEmpty(from)) {
                    continue;
                }
                String nick = message.getStringAttribute("nick", "");
                // A sender's first message adds an entry, and any later message that carries a
                // nick overwrites it. A message without a nick never overwrites an earlier name.
                // For example, messages from "a" with no nick, then nick "Li", then no nick leave
                // "Li".
                if (!members.containsKey(from) || !TextUtils.isEmpty(nick)) {
                    members.put(from, TextUtils.isEmpty(nick) ? from : nick);
                }
            }
        }
        // Only the names are returned; the ids stay as keys. Two senders with the same nick
        // therefore show as two equal rows.
        return new ArrayList<>(members.values());
    }
}
