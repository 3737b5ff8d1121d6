// Stand-in for this app's com.hyphenate.easeui.ChatUserInfo (added to the EaseUI module): the chat peer's profile
// that ChatActivity parses from the server with Gson and posts on the EventBus. No field of it is read by the
// sources, so it declares none.
package com.hyphenate.easeui;

public class ChatUserInfo {
}
