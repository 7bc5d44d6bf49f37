package com.dalrirel.contactdriver.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.TwoUsersTestCase;
import com.dalrirel.contactdriver.data.db.AppDatabase;
import com.dalrirel.contactdriver.data.db.entity.MessageEntity;
import com.dalrirel.contactdriver.services.ChatHelperService;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.utils.DateTimeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * ChatActivity against the server, with the app's user and a peer on the other side.
 */
public class ChatActivityTest extends TwoUsersTestCase {

    /**
     * Messages travel as this prefix plus a number. The list shows them as "Predefined message N".
     */
    private static final String KEY = "ContactDriver_PredefinedMessage_";

    @Test
    public void newChatJoinsItsRoomAndSendsPredefinedMessagesOnce() throws Exception {
        Peer bob = peer("Bob", "Kim", "CH100");
        user("Ann", "Lee", null);
        MainActivity main = main();
        main.openChat("CH100", true);
        ActivityController<ChatActivity> opened = next(main, ChatActivity.class);
        ChatActivity chat = joined(opened.get());
        RecyclerView list = chat.findViewById(R.id.list);
        for (int i = 0; i < 2; i++) {
            send(chat, i);
            // A copy, since the lambda can capture only an effectively final local and i changes.
            int count = i + 1;
            waitUntil(() -> list.getAdapter().getItemCount() == count);
        }
        // After settling, a count still at 2 shows that no message was sent twice.
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Predefined message 2", text(row(list, 1), R.id.txt_message));

        int roomId = chat.notificationsManager.getOpenedChatId();
        // Opens the app's database file by name to read what was stored. Main-thread queries are
        // allowed because the test reads on the main thread.
        AppDatabase database = Room.databaseBuilder(chat, AppDatabase.class, "contact_driver.db").allowMainThreadQueries().build();
        List<MessageEntity> stored = database.messageDao().loadAll(roomId);
        database.close();
        assertEquals(2, stored.size());
        assertEquals(KEY + 1, stored.get(0).getContent());
        JSONArray history = (JSONArray) bob.join(Config.get().getUserId(), "CH100", 1);
        // Messages of this chat reach the owner under the name Anonym.
        assertEquals("Anonym", history.getJSONObject(1).getString("fromUserName"));

        // Reopening after destroy must join the same room and reload its two messages, not start a
        // new room.
        opened.pause().stop().destroy();
        main.openChat("CH100", true);
        RecyclerView again = joined(next(main, ChatActivity.class).get()).findViewById(R.id.list);
        waitUntil(() -> again.getAdapter().getItemCount() == 2);
        assertEquals((long) roomId, bob.room.getLong("chatRoomId"));
    }

    @Test
    public void ownerSeesTheRoomAnswersLiveAndLeavingMarksItRead() throws Exception {
        user("Bob", "Kim", "CH200");
        Peer ann = peer("Ann", "Lee", null);
        ann.join(ann.id, "CH200", 0);
        // One day back: 86400000 ms = 24 × 60 × 60 × 1000.
        String yesterday = DateTimeUtils.formatDateTimeToISO8601(new Date(System.currentTimeMillis() - 86400000L));
        ann.say(KEY + 1, yesterday);
        ann.say(KEY + 2, DateTimeUtils.formatDateTimeToISO8601(new Date()));
        ann.next("message");
        ann.next("message");
        MainActivity main = main();
        waitUntil(() -> text(row(main.findViewById(R.id.drawer_list), 0), R.id.txt_count).equals("2"));
        row(main.findViewById(R.id.list), 0).performClick();
        ChatActivity chat = joined(next(main, ChatActivity.class).get());
        assertEquals("Ann Lee", chat.getSupportActionBar().getTitle());
        RecyclerView list = chat.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("Predefined message 1", text(first, R.id.txt_message));
        assertEquals(DateTimeUtils.getDateFormattedFromISO8601(yesterday), text(first, R.id.txt_date));
        // The second message is on a later day than the first, so it gets its own date header.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.date_layout).getVisibility());
        // Tapping a message reveals its time.
        first.findViewById(R.id.message_layout).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.txt_time).getVisibility());
        assertEquals(DateTimeUtils.getTimeFormattedFromISO8601(yesterday), text(first, R.id.txt_time));

        send(chat, 2);
        JSONObject answer = (JSONObject) ann.next("message");
        assertEquals(KEY + 3, answer.getString("content"));
        // The owner answers under the licence, not their own name.
        assertEquals("CH200", answer.getString("fromUserName"));

        chat.onBackPressed();
        // Leaving the chat starts ChatHelperService. Robolectric only records started services, so
        // the test runs it by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(ChatHelperService.class, service).create().handleIntent();
        // The server clears the unread count asynchronously, so the test waits for 0 before
        // checking main.
        waitUntil(() -> rest("GET", "/api/unreadMessagesCount?user_id=" + Config.get().getUserId(), Config.get().getAccessToken(), null)
                .getAsInt() == 0);
        waitUntil(() -> row(main.findViewById(R.id.list), 0).findViewById(R.id.view_unread).getVisibility() == View.GONE);
        settle();
        assertEquals(View.GONE, row(main.findViewById(R.id.drawer_list), 0).findViewById(R.id.txt_count).getVisibility());
    }

    @Test
    public void messageFieldOffersThePredefinedMessages() throws Exception {
        user("Cid", "Roe", null);
        MainActivity main = main();
        main.openChat("CH300", false);
        ChatActivity chat = next(main, ChatActivity.class).get();
        chat.findViewById(R.id.edit_message).performClick();
        idle();
        View dialog = chat.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName()).getView();
        dialog.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> BottomSheetBehavior.from(chat.findViewById(R.id.bottom_sheet)).getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    @Test
    public void chatGoesOnReceivingAfterAReconnect() throws Exception {
        Peer bob = peer("Bob", "Kim", "CH400");
        user("Ann", "Lee", null);
        MainActivity main = main();
        main.openChat("CH400", false);
        ChatActivity chat = joined(next(main, ChatActivity.class).get());
        // Connectivity comes back while connected: the chat reconnects while its main thread is busy.
        chat.onInternetConnectivityChanged(true);
        // The sleep keeps the main thread busy during the reconnect. Bob's later message must
        // still arrive over the new connection.
        Thread.sleep(1000);
        bob.join(Config.get().getUserId(), "CH400", 0);
        bob.say(KEY + 4, DateTimeUtils.formatDateTimeToISO8601(new Date()));
        RecyclerView list = chat.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The chat once it has joined its room, when it offers sending. */
    private static ChatActivity joined(ChatActivity chat) {
        waitUntil(() -> chat.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE);
        return chat;
    }

    /** Sends the predefined message at that position from the bottom sheet. */
    private static void send(ChatActivity chat, int position) {
        // Position 0 is message 1, so send(chat, 2) sends the prefix plus 3.
        shadowOf(chat).clickMenuItem(R.id.predefined_messages);
        row(chat.findViewById(R.id.predefined_messages_list), position).performClick();
    }
}
