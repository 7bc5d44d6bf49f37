package com.dalrirel.contactdriver.services;

import static com.dalrirel.contactdriver.services.FireBaseCloudMessagingService.OTHER_NOTIFICATION_ID;
import static com.dalrirel.contactdriver.services.FireBaseCloudMessagingService.STOLEN_CAR_NOTIFICATION_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.android_framework.config.SharedPreferencesConfig;
import com.dalrirel.android_framework.utils.DeviceUtils;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.TwoUsersTestCase;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.ui.chat.ChatActivity;
import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.utils.AppConstants;
import com.dalrirel.dewistshared.config.Config;
import com.dalrirel.dewistshared.utils.DateTimeUtils;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

public class FireBaseCloudMessagingServiceTest extends TwoUsersTestCase {

    /**
     * The values of the "type" key that data() sets; the service picks its handling by this value.
     */
    private static final String CHAT = "chat message notification";
    private static final String STOLEN_CAR = "stolen car notification";
    /** A chat message in room 1, next to the fixed ids of the stolen-car and other notifications. */
    private static final String ROOM_1 = "{\"chatRoomId\":1,\"initiatorUserId\":2,\"fromUserId\":2,\"content\":\"x\"}";

    @Test
    public void chatPushNotifiesOpensTheChatOverMainAndRefreshesMain() throws Exception {
        user("Bob", "Kim", "PU100");
        Peer ann = peer("Ann", "Lee", null);
        ann.join(ann.id, "PU100", 0);
        MainActivity main = main();
        // Main must have finished its first load, shown by the placeholder, so the conversation
        // row checked below comes from the refresh the push causes.
        waitUntil(() -> main.findViewById(R.id.txt_placeholder).getVisibility() == View.VISIBLE);
        settle();
        ann.say("ContactDriver_PredefinedMessage_1", DateTimeUtils.formatDateTimeToISO8601(new Date()));
        // The message as the socket server relays it becomes the push payload, so its chatRoomId
        // is the real room's id.
        JSONObject message = (JSONObject) ann.next("message");
        push(data(CHAT, message.toString()));

        RecyclerView drawer = main.findViewById(R.id.drawer_list);
        waitUntil(() -> text(row(drawer, 0), R.id.txt_count).equals("1"));
        assertEquals("Ann Lee", text(row(main.findViewById(R.id.list), 0), R.id.txt_title));
        int room = message.getInt("chatRoomId");
        Notification notification = notifications().getNotification(room);
        assertEquals("Ann Lee", shadowOf(notification).getContentTitle());
        // The content key "ContactDriver_PredefinedMessage_1" is shown as its text, "Predefined
        // message 1", not as the raw key.
        assertEquals("Predefined message 1", shadowOf(notification).getContentText());
        // The tap starts a stack: MainActivity first, then the chat intent at index 1, which is
        // used below to build the chat as a tap would open it.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), tap[0].getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap[1]).setup().get();
        assertEquals("Ann Lee", chat.getSupportActionBar().getTitle());
        RecyclerView list = chat.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Opening the chat, with its one message loaded, cancels the notification of its room.
        assertNull(notifications().getNotification(room));
    }

    @Test
    public void stolenCarAndPlainPushesNotifyAndANewTokenIsRegistered() throws Exception {
        JSONObject car = new JSONObject(peer("Cid", "Roe", "PU200").reportStolen().toString());
        user("Dan", "Fox", null);
        push(data(STOLEN_CAR, car.toString()));
        push(plain("News", "A new version"));
        push(data(CHAT, ROOM_1));

        Notification stolen = notifications().getNotification(STOLEN_CAR_NOTIFICATION_ID);
        assertEquals("Stolen car PU200", shadowOf(stolen).getContentTitle());
        // The text joins the car's make, model, colour and year with commas; the title puts the
        // licence after "Stolen car".
        assertEquals("Skoda Octavia, Red, 2015", shadowOf(stolen).getContentText());
        Intent tap = shadowOf(stolen.contentIntent).getSavedIntents()[0];
        // The tap opens MainActivity on menu item 2 with the car as a parcelable extra.
        assertEquals(2, tap.getIntExtra("menu_item", 0));
        assertEquals("PU200", ((CarEntity) tap.getParcelableExtra("car")).getLicense());
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertNull(notifications().getNotification(STOLEN_CAR_NOTIFICATION_ID));
        // Two remain after main cancels the stolen-car one: the other notification and the chat
        // notification of room 1.
        assertEquals(2, notifications().size());
        Notification other = notifications().getNotification(OTHER_NOTIFICATION_ID);
        assertEquals("News", shadowOf(other).getContentTitle());
        assertEquals("A new version", shadowOf(other).getContentText());

        // onNewToken both stores the token in Config and sends it to the server.
        Robolectric.setupService(FireBaseCloudMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", Config.get().getNotificationsToken());
        Map<?, ?> devices = (Map<?, ?>) field(((Map<?, ?>) field(server, "users")).get((long) Config.get().getUserId()), "devices");
        // Sending the token is asynchronous, so the devices map is polled until it holds the token
        // for this device.
        waitUntil(() -> "token-1".equals(devices.get(DeviceUtils.getDeviceId())));
    }

    @Test
    public void pushesFollowTheirTypeAndThePreferences() {
        List<String> broadcasts = new ArrayList<>();
        IntentFilter filter = new IntentFilter(AppConstants.ACTION_REFRESH_CONVERSATIONS);
        filter.addAction(AppConstants.ACTION_REFRESH_STOLEN_CARS);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, filter);
        // All four combinations of the chat and other preferences, each with the same four pushes.
        for (boolean chatOn : new boolean[]{true, false}) {
            for (boolean otherOn : new boolean[]{true, false}) {
                SharedPreferencesConfig.getConfigPreferences().edit()
                        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.preference_key_notifications_chat), chatOn)
                        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.preference_key_notifications_other), otherOn)
                        .commit();
                // Notifications and recorded broadcasts are cleared so each combination is counted
                // on its own.
                manager().cancelAll();
                broadcasts.clear();
                push(data(CHAT, ROOM_1));
                push(data(STOLEN_CAR, "{\"id\":5,\"license\":\"X\"}"));
                push(plain("News", "Text"));
                // Carries the notification fields plus a chat message, but no "type".
                Bundle untyped = plain("News", "Text");
                untyped.putString("message", ROOM_1);
                push(untyped);
                idle();
                // Room 1's chat notification exists only with the chat preference on; the
                // stolen-car and other ones only with the other preference on.
                assertEquals(chatOn, notifications().getNotification(1) != null);
                assertEquals(otherOn, notifications().getNotification(STOLEN_CAR_NOTIFICATION_ID) != null);
                assertEquals(otherOn, notifications().getNotification(OTHER_NOTIFICATION_ID) != null);
                // For example, chat on and other off gives 1 + 0 = 1. The untyped push adds
                // nothing beyond these three ids.
                assertEquals((chatOn ? 1 : 0) + (otherOn ? 2 : 0), notifications().size());
                // The broadcasts do not depend on the preferences. Each combination sends exactly
                // one conversation refresh and then one stolen-car refresh, and neither the plain
                // nor the untyped push sends any.
                assertEquals(Arrays.asList(AppConstants.ACTION_REFRESH_CONVERSATIONS, AppConstants.ACTION_REFRESH_STOLEN_CARS), broadcasts);
            }
        }
    }

    @Test
    public void noNotificationForTheOpenChat() throws Exception {
        Peer bob = peer("Bob", "Kim", "PU300");
        user("Ann", "Lee", null);
        MainActivity main = main();
        // Opens the chat for licence PU300; the ChatActivity it starts is taken as the next
        // activity.
        main.openChat("PU300", false);
        ActivityController<ChatActivity> chat = next(main, ChatActivity.class);
        waitUntil(() -> chat.get().findViewById(R.id.btn_send).getVisibility() == View.VISIBLE);
        bob.join(Config.get().getUserId(), "PU300", 0);
        bob.say("ContactDriver_PredefinedMessage_2", DateTimeUtils.formatDateTimeToISO8601(new Date()));
        String message = bob.next("message").toString();
        int room = bob.room.getInt("chatRoomId");
        push(data(CHAT, message));
        // While the chat of that room is open and resumed, the push posts no notification.
        assertNull(notifications().getNotification(room));
        chat.pause();
        push(data(CHAT, message));
        // Once the chat is paused, the same push notifies, titled with the licence rather than the
        // peer's name.
        assertEquals("PU300", shadowOf(notifications().getNotification(room)).getContentTitle());
    }

    /** Hands the message to the service as Firebase does, off the main thread. */
    private static void push(Bundle message) {
        FireBaseCloudMessagingService service = Robolectric.setupService(FireBaseCloudMessagingService.class);
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage(message)));
        thread.start();
        waitUntil(() -> !thread.isAlive());
    }

    private static Bundle data(String type, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("message", message);
        return bundle;
    }

    /** A notification message, as the Firebase console sends it. */
    private static Bundle plain(String title, String body) {
        Bundle bundle = new Bundle();
        // With these keys RemoteMessage reports a notification part, whose title and body are the
        // given strings.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return bundle;
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /**
     * getDeclaredField looks only in the runtime class itself, not in its superclasses.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
