/*
 * Robolectric tests that drive the chat, conversation-list, call-confirmation and partner-map
 * screens and check what they show, send or start. setUp brings up the test server, signs in a
 * user whose id is kept in me and logs that id into the chat client. It then builds a bare host
 * Activity that every ActivityNavigator call starts from. Each screen is reached by taking the
 * Intent its caller recorded, asserting the target class and building that activity with the
 * Intent. tearDown logs the chat client out after each test.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.jobs.PickerJobsTest.await;
import static com.cyravan.maiwo.jobs.PickerJobsTest.click;
import static com.cyravan.maiwo.JobTestSupport.first;
import static com.cyravan.maiwo.JobTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.NearPartnerBean;
import com.cyravan.maiwo.huanxin.ui.activity.ChatActivity;
import com.cyravan.maiwo.ui.activity.ConversationListActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.NearPartnerActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Section 13: chat, the message list, the call confirmation and the partner map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ChatMapJobsTest {

    /**
     * Starting context for every navigation call; its shadow records the Intents those calls
     * start, which start() reads back.
     */
    private Activity host;
    /**
     * Server id of the signed-in user, also used as the chat login name, the recipient of the
     * received message and the party in the self-chat check.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.server();
        JobTestSupport.enableClicks();
        me = JobTestSupport.signIn("13900130001", profile("李明", "南京东方汽车贸易有限公司")).getId();
        // Logs into the chat client under the server id with an empty password and no callback;
        // tearDown's logout ends this session before the next test logs in again.
        EMClient.getInstance().login(me, "", null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true, null);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void chatWithASellerKeepsThePartyAndSendsTheTypedMessage() {
        String seller = seller("13900130002");
        ActivityNavigator.openChat(host, "王经理", seller, "苏州车行", "13900130002", false, "", 1);
        // openChat stores the party under the seller id as name, company and phone joined by
        // tildes.
        assertEquals("王经理~苏州车行~13900130002", AppUtils.getPreferenceString(host, seller));
        ChatActivity chat = start(ChatActivity.class);

        View page = chat.getWindow().getDecorView();
        first(page, EditText.class).setText("这台车还在吗");
        JobTestSupport.assertShown(first(page, Button.class));
        click(first(page, Button.class));

        // The false argument asks for an existing conversation only, so a send that never happened
        // leaves nothing to read the last message from.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(seller, EMConversation.EMConversationType.Chat, false);
        EMMessage sent = conversation.getLastMessage();
        assertEquals("这台车还在吗", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(seller, sent.getTo());
    }

    @Test
    public void messageListFromTheHomePageShowsAReceivedMessageAndOpensItsChat() {
        String seller = seller("13900130003");
        ActivityNavigator.openMainWithIndex(host, 0);
        MainActivity main = start(MainActivity.class);
        JobTestSupport.waitFor(() -> main.findViewById(R.id.contact_us) != null);
        // The message is built as if sent to me, then its sender is replaced with the seller, so
        // sending it makes it arrive as the seller's message; the nick attribute gives the name
        // the list shows.
        EMMessage received = EMMessage.createTxtSendMessage("今天可以看车", me);
        received.setFrom(seller);
        received.setAttribute("nick", "赵经理");
        EMClient.getInstance().chatManager().sendMessage(received);
        TextView badge = main.findViewById(R.id.un_read_msg_count_tv);
        // The unread badge appears only after the message is counted; with one message it reads
        // "1".
        JobTestSupport.waitFor(badge::isShown);
        assertEquals("1", badge.getText().toString());

        click(main.findViewById(R.id.contact_us));
        // The list was started from the home page, so its Intent is read from main rather than
        // from host.
        ConversationListActivity list = start(main, ConversationListActivity.class);
        await(list, "赵经理");
        await(list, "今天可以看车");
        JobTestSupport.assertShown(JobTestSupport.findText(list, "赵经理"));
        click(JobTestSupport.findText(list, "赵经理"));

        // Tapping the row starts the chat with the seller's id in the userId extra.
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(seller, chat.getStringExtra("userId"));
    }

    @Test
    public void callConfirmationDialsTheNumber() {
        ActivityNavigator.setChatSessionContext(host, "13900130009");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling the main looper, the dial Intent would not be started yet when it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog calls its listener from a posted message

        // The dial Intent is read from the application's shadow rather than the host's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900130009", dial.getData().toString());
    }

    @Test
    public void partnerMapShowsTheCitiesAndZoomsIntoATappedOne() {
        ActivityNavigator.openNearPartner(host);
        NearPartnerActivity map = start(NearPartnerActivity.class);
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        List<Marker> cities = aMap.getMapScreenMarkers();
        assertEquals(25, cities.size());
        CameraPosition overview = aMap.getCameraPosition();
        // Each city marker carries a NearPartnerBean whose nested list holds that city's partners.
        NearPartnerBean city = (NearPartnerBean) cities.get(0).getObject();

        aMap.performMarkerClick(cities.get(0));
        // After the tap, the markers on screen are the tapped city's partners, so their count and
        // objects must match that nested list.
        List<Marker> partners = aMap.getMapScreenMarkers();
        assertEquals(city.getNearPartnerBeans().size(), partners.size());
        for (Marker partner : partners) {
            assertTrue(city.getNearPartnerBeans().contains(partner.getObject()));
        }
        // assertNotSame compares identity, so any new CameraPosition object after the zoom passes.
        assertNotSame(overview, aMap.getCameraPosition());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void chattingWithYourselfIsRefused() {
        // Opening a chat with one's own id shows a toast and starts nothing.
        ActivityNavigator.openChat(host, "李明", me, "", "13900130001", false, "", 1);
        assertEquals(host.getString(R.string.Cant_chat_with_yourself), latestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- support

    private static JsonObject profile(String name, String company) {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", name);
        fields.addProperty("company_name", company);
        return fields;
    }

    /** A second user, stored on the server as a seller. */
    private static String seller(String phone) {
        return JobTestSupport.server().signIn(phone, profile("王经理", "苏州车行")).get("id").getAsString();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(host, type);
    }

    /**
     * Takes the next Intent started from the given activity, asserts its target class and builds
     * that activity through setup(); if nothing was started the Intent is null and the call fails.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
