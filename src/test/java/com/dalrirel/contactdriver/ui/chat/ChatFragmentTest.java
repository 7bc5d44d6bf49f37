/*
 * Checks the chat screen and its view model with no live socket connection: offline() points the
 * socket URL where no server answers, and sets ME as the signed-in user. ChatActivity is built
 * from a ConversationEntity through createIntent. Messages are fed straight into the fragment's
 * view model with onHistoricalMessagesReceived, and the list rows are inspected. sent() skips the
 * screen: it drives a bare ChatFragmentViewModel through its getters, then reads the JSON that
 * sendMessage puts into getChatMessageToSend.
 */
package com.dalrirel.contactdriver.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.TwoUsersTestCase;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.DateTimeUtils;

import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat's rules, on a chat that stays offline: its socket.io server is away.
 */
public class ChatFragmentTest extends TwoUsersTestCase {

    /**
     * User ids for the two sides; ME is stored as the app's user before each test.
     */
    private static final int ME = 7;
    private static final int PEER = 8;

    @Before
    public void offline() {
        Config.get().setUserId(ME);
        SharedPreferencesConfig.getConfigPreferences().edit().putString("socket_url", "http://127.0.0.1:9").commit();
    }

    @Test
    public void myMessagesGoRightAndEachNewDayGetsAHeader() throws Exception {
        ChatActivity chat = chat(room(ME, 0, "RU100"));
        RecyclerView list = chat.findViewById(R.id.list);
        // The list stays hidden until some history arrives.
        waitUntil(() -> list.getVisibility() == View.GONE);
        ((ChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container)).viewModel
                .onHistoricalMessagesReceived(new JSONArray().put(message(ME, 1, 23, 50)).put(message(PEER, 2, 0, 10))
                        .put(message(PEER, 2, 9, 0)).put(message(ME, 2, 9, 5)));
        // Messages on 1 March at 23:50 from ME, on 2 March at 00:10 and 09:00 from the peer, and
        // at 09:05 from ME.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Only the peer's rows carry a photo, and a date header shows on the first message of each
        // day: rows 0 and 1, not the two later ones on 2 March.
        boolean[] left = {false, true, true, false};
        boolean[] header = {true, true, false, false};
        for (int i = 0; i < 4; i++) {
            assertEquals(left[i], row(list, i).findViewById(R.id.img_photo) != null);
            assertEquals(header[i] ? View.VISIBLE : View.GONE, row(list, i).findViewById(R.id.date_layout).getVisibility());
        }
    }

    @Test
    public void anonymousChatNamesTheInitiatorAnonymAndTheOwnerByLicence() throws Exception {
        // Where ME started the anonymous chat, the title is the licence. Where the peer started
        // it, the title is lastMessageUserName, or "#Anonym" when that is null.
        assertEquals("RU200", chat(room(ME, 1, null)).getSupportActionBar().getTitle());
        assertEquals("Anonym", chat(room(PEER, 1, "Anonym")).getSupportActionBar().getTitle());
        assertEquals("#Anonym", chat(room(PEER, 1, null)).getSupportActionBar().getTitle());

        // An anonymous initiator sends as "Anonym", and the car's owner sends under the licence;
        // neither message carries a photo URL.
        JSONObject mine = sent(room(ME, 1, null));
        assertEquals("Anonym", mine.getString("fromUserName"));
        assertFalse(mine.has("fromUserPhotoUrl"));
        JSONObject owners = sent(room(PEER, 1, null));
        assertEquals("RU200", owners.getString("fromUserName"));
        assertFalse(owners.has("fromUserPhotoUrl"));
    }

    private static ChatActivity chat(ConversationEntity room) {
        return Robolectric.buildActivity(ChatActivity.class, ChatActivity.createIntent(RuntimeEnvironment.getApplication(), room))
                .setup().get();
    }

    /** A room of ME and PEER for the licence RU200, in which the peer goes by that name. */
    private static ConversationEntity room(int initiator, int anonymous, String peerName) {
        ConversationEntity room = new ConversationEntity();
        room.setRoomId(100L);
        room.setLicense("RU200");
        room.setInitiatorUserId((long) initiator);
        room.setAnonymous(anonymous);
        room.setLastMessageUserName(peerName);
        return room;
    }

    /** What ME sends in the room once connected. */
    private static JSONObject sent(ConversationEntity room) throws Exception {
        // The getters are called once each, in this order, before handleChatConnection and
        // sendMessage. The sent message is then read back as JSON from the value of
        // getChatMessageToSend.
        ChatFragmentViewModel viewModel = new ChatFragmentViewModel(null, null, null, null);
        viewModel.setChatData(false, ME, null, false, room);
        viewModel.getRoomJoin();
        viewModel.getConversationId();
        viewModel.handleChatConnection();
        viewModel.getChatMessageToSend();
        viewModel.sendMessage("ContactDriver_PredefinedMessage_1");
        return new JSONObject(viewModel.getChatMessageToSend().getValue());
    }

    /** A message of March 2019 on that day at that time. */
    private static JSONObject message(int from, int day, int hour, int minute) throws Exception {
        // Calendar months count from zero, so month 2 is March: message(ME, 1, 23, 50) is 1 March
        // 2019 at 23:50.
        return new JSONObject().put("chatRoomId", 100).put("fromUserId", from).put("content", "ContactDriver_PredefinedMessage_1")
                .put("date", DateTimeUtils.formatDateTimeToISO8601(new GregorianCalendar(2019, 2, day, hour, minute).getTime()));
    }
}
