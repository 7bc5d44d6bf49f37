/*
 * Checks that AppDbHelper saves and reads back a profile with its cars, a list of conversations
 * and chat messages per room, on an in-memory Room database built before each test and closed
 * after it. The two io helpers run each call on an RxJava io thread and block until it is done, so
 * the steps of a test run in order. Fixtures are JSON parsed by Gson into the REST response types
 * the helper takes.
 */
package com.dalrirel.contactdriver.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dalrirel.android_framework.config.ContextConfig;
import com.dalrirel.contactdriver.data.db.entity.CarEntity;
import com.dalrirel.contactdriver.data.db.entity.ConversationEntity;
import com.dalrirel.contactdriver.data.db.model.ConversationModel;
import com.dalrirel.contactdriver.data.db.model.MessageModel;
import com.dalrirel.contactdriver.data.db.model.ProfileModel;
import com.dalrirel.contactdriver.data.rest.response.responsedata.CarData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ConversationData;
import com.dalrirel.contactdriver.data.rest.response.responsedata.ProfileData;
import com.dalrirel.contactdriver.data.socket.ChatMessage;
import com.dalrirel.dewistshared.config.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AppDbHelper on a real Room database. Work runs on an io thread, as in the app, because Room
 * refuses queries on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDbHelperTest {

    private final Gson gson = new Gson();
    private AppDatabase database;
    private AppDbHelper dbHelper;

    @Before
    public void setUp() {
        ContextConfig.setApplicationContext(RuntimeEnvironment.getApplication());
        // In-memory, so each test starts empty and nothing outlives close.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
        dbHelper = new AppDbHelper(database);
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Runs the callable once and returns its single value; some callers use it only to wait for a
     * write.
     */
    private static <T> T io(Callable<T> callable) {
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Collects every emission into a list, blocking until the observable completes; an empty list
     * means nothing was emitted.
     */
    private static <T> List<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).toList().blockingGet();
    }

    private CarData car(int id, String license, Integer status) {
        // A null status is written as the JSON literal null, so car(2, "CD456", null) leaves the
        // status null; longitude is never written, so it stays null too.
        return gson.fromJson("{\"id\":" + id + ",\"userId\":7,\"license\":\"" + license + "\",\"brand\":\"Skoda\",\"year\":\"2015\","
                + "\"stolen_status\":" + status + ",\"latitude\":48.1,\"car_theft_place\":\"Main St\"}", CarData.class);
    }

    @Test
    public void profileWithCarsIsSavedLoadedAndEdited() {
        // With nothing saved, loadMyProfile completes without emitting.
        assertTrue(io(dbHelper.loadMyProfile()).isEmpty());

        // The cars are sent back through gson.toJson, so the profile nests the same car objects
        // the helper builds.
        ProfileData profile = gson.fromJson("{\"user\":{\"id\":7,\"name\":\"Jan\",\"surname\":\"Novak\",\"email\":\"jan@example.com\","
                + "\"notification_radius\":25},\"cars\":[" + gson.toJson(car(1, "AB123", 1)) + "," + gson.toJson(car(2, "CD456", null)) + "]}",
                ProfileData.class);
        io(() -> dbHelper.saveMyProfile(profile));

        ProfileModel loaded = io(dbHelper.loadMyProfile()).get(0);
        assertEquals(Long.valueOf(7), loaded.getUserEntity().getId());
        assertEquals("Novak", loaded.getUserEntity().getSurname());
        assertEquals(25, loaded.getUserEntity().getNotificationRadius());
        assertEquals(2, loaded.getCarEntities().size());
        // Cars come back in the order they were saved, car 1 first.
        CarEntity stolen = loaded.getCarEntities().get(0);
        assertEquals("AB123", stolen.getLicense());
        assertEquals("2015", stolen.getYear());
        assertEquals(Integer.valueOf(1), stolen.getStatus());
        // A delta of 0 demands the exact stored double.
        assertEquals(48.1, stolen.getLatitude(), 0);
        // A longitude absent from the JSON stays null rather than becoming 0.
        assertNull(stolen.getLongitude());
        assertEquals("Main St", stolen.getCarTheftPlace());
        assertNull(loaded.getCarEntities().get(1).getStatus());

        // Saving id 2 again replaces that car, its status going from null to 2, and id 3 is new.
        io(() -> dbHelper.saveCar(car(2, "CD456", 2)));
        io(() -> dbHelper.saveCar(car(3, "EF789", 0)));
        io(() -> dbHelper.deleteCar(1L));
        List<CarEntity> cars = io(dbHelper.loadMyProfile()).get(0).getCarEntities();
        // Cars 2 and 3 remain after car 1 is deleted, in that order.
        assertEquals(2, cars.size());
        assertEquals(Integer.valueOf(2), cars.get(0).getStatus());
        assertEquals("EF789", cars.get(1).getLicense());
    }

    @Test
    public void conversationsAreSavedAndLoadedNewestFirstWithThePeer() {
        // User 1 is the signed-in user, so each conversation's last-message name and photo come
        // from the other chatting user: user 2 in room 10, user 3 in room 11.
        Config.get().setUserId(1);
        // Room 9 has no chatting users, no licence and no last message.
        List<ConversationData> conversations = gson.fromJson("[{\"roomId\":9,\"chattingUsers\":[]},"
                + "{\"roomId\":10,\"license\":\"AB123\",\"initiatorUserId\":1,\"anonymous\":0,\"last_message_content\":\"old\","
                + "\"last_message_created_at\":\"2020-01-01T10:00:00.000Z\",\"unreadMessages\":false,"
                + "\"chattingUsers\":[{\"userId\":1,\"name\":\"Me\"},{\"userId\":2,\"name\":\"Peer\",\"photo\":\"p.jpg\"}]},"
                + "{\"roomId\":11,\"license\":\"CD456\",\"initiatorUserId\":3,\"anonymous\":1,\"last_message_content\":\"new\","
                + "\"last_message_created_at\":\"2020-02-01T10:00:00.000Z\",\"unreadMessages\":true,"
                + "\"chattingUsers\":[{\"userId\":3,\"name\":\"Other\"},{\"userId\":1,\"name\":\"Me\"}]}]",
                new TypeToken<List<ConversationData>>() {}.getType());
        // The first save includes room 9, the second only rooms 10 and 11.
        io(() -> dbHelper.saveConversations(conversations));
        // A later list replaces the stored one.
        io(() -> dbHelper.saveConversations(conversations.subList(1, 3)));

        // The first emission holds the whole list.
        List<ConversationModel> loaded = io(dbHelper.loadConversations()).get(0);
        // Two, not three: room 9 from the first save is gone.
        assertEquals(2, loaded.size());
        ConversationEntity newest = loaded.get(0).getConversationEntity();
        // Room 11's last message, February, is later than room 10's, January, so it comes first.
        assertEquals(Long.valueOf(11), newest.getRoomId());
        assertEquals("Other", newest.getLastMessageUserName());
        assertTrue(newest.getUnreadMessages());
        ConversationEntity oldest = loaded.get(1).getConversationEntity();
        assertEquals("Peer", oldest.getLastMessageUserName());
        assertEquals("p.jpg", oldest.getLastMessageUserPhoto());
        assertEquals("old", oldest.getLastMessageText());
    }

    /**
     * Every message is from user 1; only the room and the content differ.
     */
    private ChatMessage message(int roomId, String content) {
        ChatMessage message = new ChatMessage();
        message.setChatRoomId(roomId);
        message.setContent(content);
        message.setFromUserId(1);
        return message;
    }

    /**
     * Reads a room's messages from the first emission and keeps their contents in loaded order.
     */
    private List<String> contents(long roomId) {
        List<String> contents = new java.util.ArrayList<>();
        for (MessageModel model : io(dbHelper.loadMessages(roomId)).get(0)) {
            contents.add(model.getMessageEntity().getContent());
        }
        return contents;
    }

    @Test
    public void messagesAreSavedAndLoadedPerRoom() {
        // saveMessages and saveMessage return observables, so they go through the io overload that
        // subscribes and waits.
        io(dbHelper.saveMessages(Arrays.asList(message(1, "a"), message(1, "b"), message(2, "x"))));
        io(dbHelper.saveMessage(message(1, "c")));
        // c, saved alone after the batch, comes last.
        assertEquals(Arrays.asList("a", "b", "c"), contents(1));
        assertEquals(Arrays.asList("x"), contents(2));

        // A room's history replaces what was stored for it, and leaves other rooms alone.
        List<MessageModel> saved = io(dbHelper.saveMessages(Arrays.asList(message(1, "a"), message(1, "b"), message(1, "c"), message(1, "d")))).get(0);
        assertEquals(4, saved.size());
        // Four, not a, b, a, b, c, c, d: room 1's earlier rows were replaced, not added to.
        assertEquals(Arrays.asList("a", "b", "c", "d"), contents(1));
        assertEquals(Arrays.asList("x"), contents(2));
    }
}
