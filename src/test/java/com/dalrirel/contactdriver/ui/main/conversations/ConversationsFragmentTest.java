/*
 * Tests of the conversations list on the main screen, driven by a peer that sends messages to the
 * signed-in user. A room row shows the sender's name, the message text, the send time and an
 * unread marker. A second activity built while `server` is held shows the stored row before the
 * server's newer one. Clicking a row starts the chat for that room. The new-message dialog refuses
 * an empty license, then starts a chat carrying the license and the anonymous flag, and a double
 * tap on it still starts only one chat. A server error offers its dialog again after each cancel.
 */
package com.dalrirel.contactdriver.ui.main.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.exceptions.ServerException;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.TwoUsersTestCase;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.dialogs.CreateChatDialogFragment;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.dewistshared.dialogs.ConfirmDialogFragment;
import com.dalrirel.dewistshared.utils.DateTimeUtils;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConversationsFragmentTest extends TwoUsersTestCase {

    @Test
    public void listsCachedThenServerRoomsAndOpensChats() throws Exception {
        user("Eve", "Park", "CO100");
        Peer ann = peer("Ann", "Lee", null);
        ann.join(ann.id, "CO100", 0);
        Date date = new Date();
        ann.say("ContactDriver_PredefinedMessage_1", DateTimeUtils.formatDateTimeToISO8601(date));
        ann.next("message");
        MainActivity main = main();
        RecyclerView list = main.findViewById(R.id.list);
        // The peer sends a message key; the row shows that key's display text, "Predefined message
        // 1".
        waitUntil(() -> text(row(list, 0), R.id.txt_message).equals("Predefined message 1"));
        assertEquals("Ann Lee", text(row(list, 0), R.id.txt_title));
        // The expected time is the send date in the locale's short time format.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(date), text(row(list, 0), R.id.txt_time));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_unread).getVisibility());

        // A new start shows the stored rooms while the stand-in holds back its answer, then the server's.
        ann.say("ContactDriver_PredefinedMessage_2", DateTimeUtils.formatDateTimeToISO8601(date));
        ann.next("message");
        MainActivity again;
        RecyclerView rooms;
        // Inside this block only the stored message 1 is awaited. Message 2 is awaited only after
        // the block exits, so the two waits must stay on either side of it.
        synchronized (server) {
            again = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(main)).setup().get();
            rooms = again.findViewById(R.id.list);
            waitUntil(() -> text(row(rooms, 0), R.id.txt_message).equals("Predefined message 1"));
        }
        waitUntil(() -> text(row(rooms, 0), R.id.txt_message).equals("Predefined message 2"));

        row(rooms, 0).performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so a later null
        // means nothing else was started. peekNextStartedActivity leaves the intent in place.
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room id in the parcelled conversation must equal the chatRoomId of the room the peer
        // joined.
        assertEquals(ann.room.getLong("chatRoomId"), ((ConversationEntity) chat.getParcelableExtra(ChatActivity.EXTRA_CONVERSATION)).getRoomId().longValue());

        shadowOf(again).clickMenuItem(R.id.action_new_message);
        idle();
        // The dialog is found by its class name as the tag, in the child manager of the fragment
        // in the container.
        DialogFragment dialog = (DialogFragment) again.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag(CreateChatDialogFragment.class.getName());
        View view = dialog.getView();
        // With the license field still empty, Write must show the license error and start no
        // activity.
        view.findViewById(R.id.dialog_button_positive_text).performClick();
        settle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_license_number_error).getVisibility());
        assertNull(shadowOf(again).getNextStartedActivity());
        ((TextView) view.findViewById(R.id.dialog_edit_license_number)).setText("NE200");
        // One click on the switch turns anonymous on, which the anonymous extra confirms below.
        view.findViewById(R.id.dialog_switch_anonymous).performClick();
        view.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent newChat = shadowOf(again).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), newChat.getComponent().getClassName());
        assertEquals("NE200", newChat.getStringExtra("license"));
        assertTrue(newChat.getBooleanExtra("anonymous", false));
    }

    @Test
    public void aDoubleTapOnWriteOpensOneChat() throws Exception {
        user("Gil", "Roy", null);
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.action_new_message);
        idle();
        View view = ((DialogFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag(CreateChatDialogFragment.class.getName())).getView();
        ((TextView) view.findViewById(R.id.dialog_edit_license_number)).setText("NE300");
        // Both clicks come before any idle, so the second one arrives while the first is still
        // being handled.
        view.findViewById(R.id.dialog_button_positive_text).performClick();
        view.findViewById(R.id.dialog_button_positive_text).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Settling after the first start gives any second start time to be queued before the final
        // null check.
        settle();
        assertEquals("NE300", shadowOf(main).getNextStartedActivity().getStringExtra("license"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachServerErrorOffersTheReportAgainAfterCancel() throws Exception {
        user("Hal", "Sim", null);
        MainActivity main = main();
        ConversationsFragment conversations = (ConversationsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Two rounds check that a report dismissed with Cancel does not stop the same dialog from
        // showing for the next error.
        for (int round = 0; round < 2; round++) {
            // As a refused load of the rooms reports it.
            conversations.getViewModel().getError().setValue(new ServerException(500, "Internal error"));
            idle();
            DialogFragment dialog = (DialogFragment) conversations.getChildFragmentManager()
                    .findFragmentByTag(ConfirmDialogFragment.class.getName());
            assertNotNull(dialog);
            // The negative button cancels the dialog before the next round sets a new error.
            dialog.getView().findViewById(R.id.dialog_button_negative_text).performClick();
            idle();
        }
    }
}
