/*
 * Serves both protocols from one set of in-memory maps under the server's own lock: REST routing
 * runs inside synchronized(this), and the socket.io handlers call synchronized methods. Users,
 * cars and rooms draw their ids from a single counter, so no two of them share an id. Every REST
 * reply except those under /photos/ is a JSON envelope of status, code, message and data, carrying
 * a Fail's code, or 400 for any other runtime error. roomInfo finds or makes a room for each
 * initiator and licence, joinRoom sends that room's history, and message stores a message and
 * resends it to the room. Base64 photos in request bodies are decoded into a list and served back
 * by their index under /photos/.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend on this machine: the REST API of services/rest/restapi and the
 * socket.io chat server (events roomInfo, joinRoom and message), keeping users, cars, chat rooms,
 * messages and uploaded photos in memory. Tests start it in-process; main starts it alone.
 */
public class BackendServer {

    private static final Gson GSON = new Gson();
    private static final ObjectMapper JACKSON = new ObjectMapper();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Car> cars = new LinkedHashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final List<byte[]> photos = new ArrayList<>();
    private long lastId;
    private HttpServer rest;
    private SocketIOServer socket;
    private int socketPort;

    /**
     * Starts the REST server and the socket.io server; a port of 0 takes a free one.
     */
    public void start(int restPort, int socketPort) throws IOException {
        if (socketPort == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                socketPort = free.getLocalPort();
            }
        }
        this.socketPort = socketPort;
        Configuration config = new Configuration();
        config.setPort(socketPort);
        socket = new SocketIOServer(config);
        socket.addEventListener("roomInfo", String.class, (client, data, ack) -> client.sendEvent("roomInfo", roomInfo(data)));
        socket.addEventListener("joinRoom", String.class, (client, data, ack) -> {
            long roomId = ((Number) JACKSON.readValue(data, Map.class).get("chatRoomId")).longValue();
            client.joinRoom(String.valueOf(roomId));
            client.sendEvent("history", history(roomId));
        });
        socket.addEventListener("message", String.class, (client, data, ack) -> {
            Map<?, ?> message = JACKSON.readValue(data, Map.class);
            if (saveMessage(message)) {
                socket.getRoomOperations(String.valueOf(message.get("chatRoomId"))).sendEvent("message", message);
            }
        });
        socket.start();
        rest = HttpServer.create(new InetSocketAddress(restPort), 0);
        rest.createContext("/", this::handle);
        rest.start();
    }

    public int getRestPort() {
        return rest.getAddress().getPort();
    }

    public int getSocketPort() {
        return socketPort;
    }

    public void stop() {
        socket.stop();
        rest.stop(0);
    }

    /**
     * Arguments: the REST port, and optionally the socket.io port (else the REST port + 1).
     */
    public static void main(String[] args) throws IOException {
        int restPort = Integer.parseInt(args[0]);
        BackendServer server = new BackendServer();
        server.start(restPort, args.length > 1 ? Integer.parseInt(args[1]) : restPort + 1);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("REST:      http://localhost:" + server.getRestPort());
        System.out.println("socket.io: http://localhost:" + server.getSocketPort());
    }

    // REST

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int code = 200;
        if (path.startsWith("/photos/")) {
            synchronized (this) {
                int index = Integer.parseInt(path.substring(8));
                out = index < photos.size() ? photos.get(index) : new byte[0];
            }
            code = out.length > 0 ? 200 : 404;
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            Object data = null;
            String message = "OK";
            try {
                synchronized (this) {
                    data = route(exchange, path);
                }
            } catch (Fail fail) {
                code = fail.code;
                message = fail.getMessage();
            } catch (RuntimeException e) {
                code = 400;
                message = String.valueOf(e);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", code == 200 ? "ok" : "error");
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", GSON.toJsonTree(data));
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object route(HttpExchange exchange, String path) throws IOException {
        JsonElement json = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String endpoint = exchange.getRequestMethod() + " " + path;
        switch (endpoint) {
            case "POST /api/register":
                String email = str(body, "email", null);
                if (users.values().stream().anyMatch(u -> email != null && email.equalsIgnoreCase(u.email))) {
                    throw new Fail(409, "Email is already registered");
                }
                User user = newUser();
                user.email = email;
                user.password = str(body, "password", null);
                user.name = str(body, "name", null);
                user.surname = str(body, "surname", null);
                return login(user);
            case "POST /api/login":
                return login(users.values().stream()
                        .filter(u -> u.email != null && u.email.equalsIgnoreCase(str(body, "email", null))
                                && u.password != null && u.password.equals(str(body, "password", null)))
                        .findFirst().orElseThrow(() -> new Fail(401, "Wrong password or email")));
            case "POST /api/loginFacebook":
            case "POST /api/loginGoogle":
                String socialToken = path + " " + str(body, "access_token", null);
                User social = users.values().stream().filter(u -> socialToken.equals(u.socialToken)).findFirst().orElseGet(this::newUser);
                social.socialToken = socialToken;
                return login(social);
            case "POST /api/refreshAccessToken":
                Long refreshed = refreshTokens.get(str(body, "refresh_token", null));
                if (refreshed == null) {
                    throw new Fail(401, "Unknown refresh token");
                }
                return login(users.get(refreshed));
            case "POST /api/checkAppVersion":
                return Collections.singletonMap("app_version_state", "APP_OK");
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        User me = authorization == null || !authorization.startsWith("Bearer ") ? null : users.get(accessTokens.get(authorization.substring(7)));
        if (me == null) {
            throw new Fail(401, "Unauthorized");
        }
        switch (endpoint) {
            case "POST /api/registerNotifications":
                me.devices.put(str(body, "device_id", null), str(body, "notification_token", null));
                return null;
            case "PUT /api/myProfile":
                me.name = str(body, "name", me.name);
                me.surname = str(body, "surname", me.surname);
                me.email = str(body, "email", me.email);
                me.notificationRadius = body.has("notification_radius") ? body.get("notification_radius").getAsInt() : me.notificationRadius;
                me.photo = body.has("photo") ? savePhoto(exchange, str(body, "photo", null)) : me.photo;
                // falls through: answers with the profile like GET
            case "GET /api/myProfile":
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("user", me);
                profile.put("cars", cars.values().stream().filter(c -> c.userId == me.id).collect(Collectors.toList()));
                return profile;
            case "PUT /api/changePassword":
                me.password = str(body, "password", me.password);
                return null;
            case "POST /api/addCar":
                Car added = new Car();
                added.id = ++lastId;
                added.userId = me.id;
                added.createdAt = Instant.now().toString();
                cars.put(added.id, added);
                return saveCar(exchange, added, body);
            case "PUT /api/myCar":
                return saveCar(exchange, myCar(me, body.get("car_id").getAsLong()), body);
            case "DELETE /api/deleteCar":
                long carId = myCar(me, Long.parseLong(query.get("car_id"))).id;
                cars.remove(carId);
                return Collections.singletonMap("car_id", carId);
            case "POST /api/userLocation":
                me.latitude = body.get("latitude").getAsDouble();
                me.longitude = body.get("longitude").getAsDouble();
                return null;
            case "PUT /api/stolenStatus":
                Car car = myCar(me, body.get("car_id").getAsLong());
                car.status = body.get("stolen_status").getAsInt();
                car.latitude = body.has("latitude") ? body.get("latitude").getAsDouble() : null;
                car.longitude = body.has("longitude") ? body.get("longitude").getAsDouble() : null;
                car.carTheftPlace = str(body, "car_theft_place", null);
                car.updatedAt = Instant.now().toString();
                return car;
            case "GET /api/stolenCars":
                return cars.values().stream().filter(c -> c.status == 1).collect(Collectors.toList());
            case "GET /api/chats":
                long userId = Long.parseLong(query.get("userId"));
                return rooms.values().stream()
                        .filter(r -> !r.messages.isEmpty() && (r.initiatorUserId == userId || Long.valueOf(userId).equals(r.ownerId)))
                        .map(r -> conversation(r, userId)).collect(Collectors.toList());
            case "GET /api/unreadMessagesCount":
                long unreadUserId = Long.parseLong(query.get("user_id"));
                return rooms.values().stream().mapToInt(r -> r.unread.getOrDefault(unreadUserId, 0)).sum();
            case "PUT /api/messageStatus":
                Room read = rooms.get(body.get("room_id").getAsLong());
                if (read != null) {
                    read.unread.remove(body.get("user_id").getAsLong());
                }
                return null;
            default:
                throw new Fail(404, "Not found: " + endpoint);
        }
    }

    private User newUser() {
        User user = new User();
        user.id = ++lastId;
        users.put(user.id, user);
        return user;
    }

    private Map<String, String> login(User user) {
        Map<String, String> tokens = new LinkedHashMap<>();
        tokens.put("access_token", UUID.randomUUID().toString());
        tokens.put("refresh_token", UUID.randomUUID().toString());
        accessTokens.put(tokens.get("access_token"), user.id);
        refreshTokens.put(tokens.get("refresh_token"), user.id);
        return tokens;
    }

    private Car myCar(User me, long carId) {
        Car car = cars.get(carId);
        if (car == null || car.userId != me.id) {
            throw new Fail(404, "No such car of yours");
        }
        return car;
    }

    private Car saveCar(HttpExchange exchange, Car car, JsonObject body) {
        car.country = str(body, "country_iso", car.country);
        car.license = str(body, "license", car.license);
        car.brand = str(body, "brand", car.brand);
        car.model = str(body, "model", car.model);
        car.year = str(body, "year", car.year);
        car.color = str(body, "color", car.color);
        car.photo = body.has("photo") ? savePhoto(exchange, str(body, "photo", null)) : car.photo;
        car.registrationPhoto = body.has("registration_photo") ? savePhoto(exchange, str(body, "registration_photo", null)) : car.registrationPhoto;
        car.updatedAt = Instant.now().toString();
        return car;
    }

    /**
     * Keeps a Base64 photo (a data URI's prefix dropped) and gives the URL this server serves it at.
     */
    private String savePhoto(HttpExchange exchange, String base64) {
        if (base64 == null) {
            return null;
        }
        photos.add(Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1)));
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/" + (photos.size() - 1);
    }

    private static String str(JsonObject body, String key, String otherwise) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : otherwise;
    }

    /**
     * A room as the chats list gives it to userId; names and photos follow the names the app puts
     * on its messages: the initiator's own or "Anonym", the owner's licence.
     */
    private Map<String, Object> conversation(Room room, long userId) {
        Map<?, ?> last = room.messages.get(room.messages.size() - 1);
        Map<String, Object> conversation = new LinkedHashMap<>();
        conversation.put("roomId", room.id);
        conversation.put("license", room.license);
        conversation.put("initiatorUserId", room.initiatorUserId);
        conversation.put("anonymous", room.anonymous);
        conversation.put("last_message_content", last.get("content"));
        conversation.put("last_message_created_at", last.get("date"));
        conversation.put("last_message_from_user_id", last.get("fromUserId"));
        conversation.put("unreadMessages", room.unread.getOrDefault(userId, 0) > 0);
        List<Map<String, Object>> chattingUsers = new ArrayList<>();
        User initiator = users.get(room.initiatorUserId);
        chattingUsers.add(chattingUser(room.initiatorUserId, room.anonymous == 1 ? "Anonym" : initiator.name + " " + initiator.surname,
                room.anonymous == 1 ? null : initiator.photo));
        if (room.ownerId != null) {
            chattingUsers.add(chattingUser(room.ownerId, room.license, room.anonymous == 1 ? null : users.get(room.ownerId).photo));
        }
        conversation.put("chattingUsers", chattingUsers);
        return conversation;
    }

    private static Map<String, Object> chattingUser(long userId, String name, String photo) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", userId);
        user.put("name", name);
        user.put("photo", photo);
        return user;
    }

    // socket.io chat

    private synchronized Map<String, Object> roomInfo(String data) throws IOException {
        Map<?, ?> info = JACKSON.readValue(data, Map.class);
        long initiator = ((Number) info.get("initiatorUserId")).longValue();
        String license = (String) info.get("license");
        Room room = rooms.values().stream()
                .filter(r -> r.initiatorUserId == initiator && license != null && license.equalsIgnoreCase(r.license))
                .findFirst().orElse(null);
        if (room == null) {
            room = new Room();
            room.id = ++lastId;
            room.initiatorUserId = initiator;
            room.license = license;
            room.anonymous = ((Number) info.get("anonymous")).intValue();
            room.ownerId = cars.values().stream().filter(c -> license != null && license.equalsIgnoreCase(c.license))
                    .map(c -> c.userId).findFirst().orElse(null);
            rooms.put(room.id, room);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("roomId", room.id);
        reply.put("initiatorUserId", room.initiatorUserId);
        return reply;
    }

    private synchronized List<Map<?, ?>> history(long roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<>() : new ArrayList<>(room.messages);
    }

    /**
     * Stores the message in its room and counts it unread for the other side; false when there is
     * no such room.
     */
    private synchronized boolean saveMessage(Map<?, ?> message) {
        Room room = rooms.get(((Number) message.get("chatRoomId")).longValue());
        if (room == null) {
            return false;
        }
        room.messages.add(message);
        Number from = (Number) message.get("fromUserId");
        Long other = from != null && from.longValue() == room.initiatorUserId ? room.ownerId : Long.valueOf(room.initiatorUserId);
        if (other != null) {
            room.unread.merge(other, 1, Integer::sum);
        }
        return true;
    }

    /**
     * A user, written out with the keys of UserData.
     */
    static class User {
        long id;
        String name;
        String surname;
        String email;
        String photo;
        @SerializedName("notification_radius")
        int notificationRadius = 10;
        transient String password;
        transient String socialToken;
        transient Double latitude;
        transient Double longitude;
        transient Map<String, String> devices = new HashMap<>();
    }

    /**
     * A car, written out with the keys of CarData.
     */
    static class Car {
        long id;
        long userId;
        @SerializedName("country_iso")
        String country;
        String license;
        String brand;
        String model;
        String year;
        String color;
        String photo;
        @SerializedName("stolen_status")
        int status;
        Double latitude;
        Double longitude;
        @SerializedName("car_theft_place")
        String carTheftPlace;
        @SerializedName("created_at")
        String createdAt;
        @SerializedName("updated_at")
        String updatedAt;
        transient String registrationPhoto;
    }

    /**
     * A chat room of an initiator and the owner of the car with that licence; unread counts
     * messages per user.
     */
    static class Room {
        long id;
        long initiatorUserId;
        Long ownerId;
        String license;
        int anonymous;
        List<Map<?, ?>> messages = new ArrayList<>();
        Map<Long, Integer> unread = new HashMap<>();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
