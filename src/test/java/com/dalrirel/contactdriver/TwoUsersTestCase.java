package com.dalrirel.contactdriver;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.contactdriver.ui.main.MainActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;
import com.dalrirel.dewistshared.config.Config;

import com.google.gson.JsonObject;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;

/**
 * Job tests with two users: the app holds one user's session while the test plays the other one
 * on the stand-in, over REST and socket.io as that user's app would.
 */
public abstract class TwoUsersTestCase extends AppTestCase {

    private static int users;
    private final List<Peer> peers = new ArrayList<>();

    @After
    public void closePeers() {
        // JUnit runs this before AppTestCase's @After, so the sockets close while the server still
        // runs.
        for (Peer peer : peers) {
            peer.socket.disconnect();
        }
    }

    /** Signs in a new user, who owns a car with the licence if one is given. */
    protected static void user(String name, String surname, String license) throws IOException {
        signedIn(name + ++users + "@test.example", name, surname);
        if (license != null) {
            // signedIn has just stored the new user's access token, so the car belongs to that
            // user.
            addCar(Config.get().getAccessToken(), license, null);
        }
    }

    /** Starts the app from the launcher on the signed-in user's main screen. */
    protected MainActivity main() {
        StartupActivity startup = launch().get();
        // Peeks first so next() below still finds and consumes the intent.
        waitUntil(() -> shadowOf(startup).peekNextStartedActivity() != null);
        return next(startup, MainActivity.class).get();
    }

    /** Another user on the stand-in, with a car of this licence if one is given. */
    protected Peer peer(String name, String surname, String license) {
        JsonObject body = new JsonObject();
        body.addProperty("email", name + ++users + "@test.example");
        body.addProperty("password", PASSWORD);
        body.addProperty("name", name);
        body.addProperty("surname", surname);
        // Registers over REST only and leaves Config untouched, so the app keeps the signed-in
        // user's session.
        String token = rest("POST", "/api/register", null, body).getAsJsonObject().get("access_token").getAsString();
        Peer peer = new Peer(rest("GET", "/api/myProfile", token, null).getAsJsonObject().getAsJsonObject("user").get("id").getAsInt(),
                name + " " + surname, token, license == null ? null : addCar(token, license, null));
        peers.add(peer);
        return peer;
    }

    /** The row view at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // The view holder is null until the list has laid out that position; waitUntil keeps the
        // looper running meanwhile.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets the app and the stand-in go on for half a second. */
    protected static void settle() {
        // The deadline is fixed once, so the wait lasts at least 500 ms of wall-clock time while
        // the looper advances.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * The other user's app in a chat room: it sends and receives the chat's socket.io events.
     */
    protected static class Peer {
        public final int id;
        public final String name;
        public final String token;
        public final JsonObject car;
        public JSONObject room;
        private final Socket socket;
        /**
         * One queue per event name, filled by the socket's thread while the test polls;
         * computeIfAbsent makes the listener and next() share the same queue, whichever comes
         * first.
         */
        private final Map<String, BlockingQueue<Object>> events = new ConcurrentHashMap<>();

        Peer(int id, String name, String token, JsonObject car) {
            this.id = id;
            this.name = name;
            this.token = token;
            this.car = car;
            IO.Options options = new IO.Options();
            // forceNew gives each peer its own connection instead of sharing one per URL.
            options.forceNew = true;
            socket = IO.socket(URI.create("http://127.0.0.1:" + server.getSocketPort()), options);
            for (String event : new String[]{"roomInfo", "history", "message"}) {
                // Only the first argument of each event is kept.
                socket.on(event, args -> events.computeIfAbsent(event, e -> new LinkedBlockingQueue<>()).add(args[0]));
            }
            // Connects after the listeners are in place, so no early event is dropped.
            socket.connect();
        }

        /** Asks for the room of the initiator and licence, as the app does, joins it and returns its history. */
        public Object join(int initiatorUserId, String license, int anonymous) throws Exception {
            room = new JSONObject().put("initiatorUserId", initiatorUserId).put("license", license).put("anonymous", anonymous);
            socket.emit("roomInfo", room.toString());
            // The room object gets the id from the roomInfo answer and is then sent whole with
            // joinRoom.
            room.put("chatRoomId", ((JSONObject) next("roomInfo")).getInt("roomId"));
            socket.emit("joinRoom", room.toString());
            return next("history");
        }

        /** Sends a predefined message's key to the joined room, named as the app names its sender. */
        public void say(String key, String date) throws Exception {
            // Requires join first, since room is null until then.
            boolean initiator = room.getInt("initiatorUserId") == id;
            // A copy of room, so the joined room is left unchanged; the sender is named by the
            // licence if not the initiator, otherwise "Anonym" when anonymous is 1, otherwise by
            // name.
            socket.emit("message", new JSONObject(room.toString()).put("content", key).put("date", date).put("fromUserId", id)
                    .put("fromUserName", !initiator ? room.getString("license") : room.getInt("anonymous") == 1 ? "Anonym" : name)
                    .toString());
        }

        /** Reports this user's car stolen and returns it as the stand-in gives it. */
        public JsonObject reportStolen() {
            JsonObject stolen = new JsonObject();
            // Needs a peer created with a licence; car is null otherwise.
            stolen.add("car_id", car.get("id"));
            stolen.addProperty("stolen_status", 1);
            stolen.addProperty("latitude", 48.15);
            stolen.addProperty("longitude", 17.11);
            return rest("PUT", "/api/stolenStatus", token, stolen).getAsJsonObject();
        }

        /** The next event of that name this user got. */
        public Object next(String event) throws InterruptedException {
            // Waits up to 10 s; null means nothing arrived and fails the test.
            Object data = events.computeIfAbsent(event, e -> new LinkedBlockingQueue<>()).poll(10, TimeUnit.SECONDS);
            assertNotNull("no " + event, data);
            return data;
        }
    }
}
