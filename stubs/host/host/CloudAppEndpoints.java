package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the cloud-app room service that evlaza.net.EvlaZaNet calls under {@code /cloudapp/}
 * (GET with query parameters and the ACCESS_TOKEN header: a user's token, or the access token the
 * backend gave a box's child account; answers {"code":"1","data":...}, or another code with a
 * "message"). State: the cloud apps a test adds (package, devices, trial
 * seconds), one queue per app (a user's turn comes when as many devices are free as users wait
 * before them), the rooms started on the devices (a room holds its device until it ends), their
 * audience, and the backup archives a test uploads per user and package. The route service fronts
 * every destination with itself on loopback; traces are kept as sent.
 */
public class CloudAppEndpoints {

    /** A cloud app: devices it runs on, trial seconds per session (-1: no limit), its queue. */
    public static class App {
        public final String pkg;
        public final int devices;
        public final int trialSeconds;
        /** Users waiting, in order: queue token to the user's phone. */
        public final Map<String, String> queue = new LinkedHashMap<>();

        App(String pkg, int devices, int trialSeconds) {
            this.pkg = pkg;
            this.devices = devices;
            this.trialSeconds = trialSeconds;
        }
    }

    /** A room: one app running on one device for its owner; audience joins it once it streams. */
    public static class Room {
        public final String roomSession;
        public final String playerSession;
        public final String pkg;
        public final String owner;
        public final int port;
        public boolean streaming;
        public String frameAspect;
        public final List<String> audience = new ArrayList<>();

        Room(String roomSession, String playerSession, String pkg, String owner, int port) {
            this.roomSession = roomSession;
            this.playerSession = playerSession;
            this.pkg = pkg;
            this.owner = owner;
            this.port = port;
        }
    }

    private final BackendServer backend;
    public final Map<String, App> apps = new HashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Backup archives (tar) by owner phone and package: "phone/pkg". */
    private final Map<String, byte[]> backups = new HashMap<>();
    /** Archives handed out for download, by file name. */
    private final Map<String, byte[]> downloads = new HashMap<>();
    public final List<JsonObject> traces = new ArrayList<>();
    private int nextPort = 9000;

    CloudAppEndpoints(BackendServer backend) {
        this.backend = backend;
        backend.serve("/cloudapp/", this::serve);
    }

    // ---- seeding, for tests ----

    public synchronized void addApp(String pkg, int devices, int trialSeconds) {
        apps.put(pkg, new App(pkg, devices, trialSeconds));
    }

    /** Another user queues for the app; returns the queue token. */
    public synchronized String enqueue(String pkg, String phone) {
        String token = UUID.randomUUID().toString();
        apps.get(pkg).queue.put(token, phone);
        return token;
    }

    /** The user leaves the app's queue. */
    public synchronized void leave(String pkg, String phone) {
        apps.get(pkg).queue.values().removeIf(phone::equals);
    }

    /** Another user plays the app: a room on one of its devices, streaming. */
    public synchronized String occupy(String pkg, String phone) {
        Room room = openRoom(apps.get(pkg), phone);
        room.streaming = true;
        return room.roomSession;
    }

    /** The room ends; its device is free again. */
    public synchronized void endRoom(String roomSession) {
        rooms.remove(roomSession);
    }

    public synchronized boolean queued(String pkg, String phone) {
        return apps.get(pkg).queue.containsValue(phone);
    }

    public synchronized Room roomOf(String phone) {
        for (Room room : rooms.values()) {
            if (room.owner.equals(phone)) {
                return room;
            }
        }
        return null;
    }

    public synchronized void putBackup(String phone, String pkg, byte[] tar) {
        backups.put(phone + "/" + pkg, tar);
    }

    // ---- the service ----

    private synchronized JsonElement answer(String path, Map<String, String> query, Map<String, String> form,
                                            String caller) {
        switch (path) {
            case "queue/join":
            case "queue/get": {
                App app = app(query);
                String token = tokenOf(app, caller);
                if (token == null) {
                    if (path.equals("queue/get")) {
                        throw new Failure("1003", "Not in the queue");
                    }
                    token = UUID.randomUUID().toString();
                    app.queue.put(token, caller);
                }
                JsonObject data = new JsonObject();
                data.addProperty("queueToken", token);
                data.addProperty("queueIndex", queueIndex(app, token));
                data.addProperty("optimalType", "1");
                return data;
            }
            case "queue/quit":
            case "queue/refuse":
                app(query).queue.values().removeIf(caller::equals);
                return new JsonPrimitive(true);
            case "queue/token/check": {
                App app = app(query);
                String token = query.get("queueToken");
                return new JsonPrimitive(token != null && app.queue.containsKey(token)
                        && queueIndex(app, token) == 0);
            }
            case "start": {
                App app = app(query);
                String token = query.get("queueToken");
                if (token != null) {
                    if (!caller.equals(app.queue.get(token)) || queueIndex(app, token) != 0) {
                        throw new Failure("1004", "Not your turn yet");
                    }
                    app.queue.remove(token);
                } else if (freeDevices(app) - app.queue.size() <= 0) {
                    throw new Failure("1005", "No device is free");
                }
                Room room = openRoom(app, caller);
                return session(room, room.playerSession, app.trialSeconds);
            }
            case "state/query":
            case "storage/batch":
                // The device saves and reports at once: ready whenever its owner asks.
                if (!room(query).owner.equals(caller)) {
                    throw new Failure("1006", "Not the room's owner");
                }
                return new JsonPrimitive(true);
            case "streaming/open": {
                Room room = room(form);
                if (!room.owner.equals(caller) && !room.audience.contains(caller)) {
                    throw new Failure("1006", "Not in the room");
                }
                room.streaming = true;
                room.frameAspect = form.get("frameAspect");
                return new JsonPrimitive(true);
            }
            case "room/join": {
                Room room = room(query);
                if (!room.streaming) {
                    throw new Failure("1007", "The room is not streaming");
                }
                String audienceSession = UUID.randomUUID().toString();
                room.audience.add(caller);
                return session(room, audienceSession, -1);
            }
            case "backup/files/download": {
                byte[] tar = backups.get(caller + "/" + query.get("pkg"));
                if (tar == null) {
                    throw new Failure("1008", "No backup for this app");
                }
                String name = UUID.randomUUID() + ".tar";
                downloads.put(name, tar);
                return new JsonPrimitive(backend.baseUrl() + "cloudapp/files/" + name);
            }
            default:
                throw new Failure("404", "No such call: " + path);
        }
    }

    private Room openRoom(App app, String phone) {
        if (freeDevices(app) <= 0) {
            throw new Failure("1005", "No device is free");
        }
        Room room = new Room(UUID.randomUUID().toString(), UUID.randomUUID().toString(), app.pkg, phone, nextPort);
        nextPort += 2;
        rooms.put(room.roomSession, room);
        return room;
    }

    private int freeDevices(App app) {
        int used = 0;
        for (Room room : rooms.values()) {
            if (room.pkg.equals(app.pkg)) {
                used++;
            }
        }
        return app.devices - used;
    }

    /** 0 when a device is free for the user; else how many must go before them. */
    private int queueIndex(App app, String token) {
        int ahead = 0;
        for (String waiting : app.queue.keySet()) {
            if (waiting.equals(token)) {
                break;
            }
            ahead++;
        }
        return Math.max(0, ahead - freeDevices(app) + 1);
    }

    private static String tokenOf(App app, String phone) {
        for (Map.Entry<String, String> entry : app.queue.entrySet()) {
            if (entry.getValue().equals(phone)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private App app(Map<String, String> query) {
        App app = apps.get(query.get("pkg"));
        if (app == null) {
            throw new Failure("1001", "No such app");
        }
        return app;
    }

    private Room room(Map<String, String> params) {
        Room room = rooms.get(params.get("roomSession"));
        if (room == null) {
            throw new Failure("1002", "No such room");
        }
        return room;
    }

    /** What the player needs to reach the room's device (the engine's stand-in on loopback). */
    private static JsonObject session(Room room, String playerSession, int trialSeconds) {
        JsonObject external = new JsonObject();
        external.addProperty("address", "127.0.0.1");
        external.addProperty("aport", room.port);
        external.addProperty("atype", 1);
        JsonObject sdk = new JsonObject();
        sdk.addProperty("roomSession", room.roomSession);
        sdk.addProperty("roomPlayerSession", playerSession);
        sdk.add("external", external);
        if (trialSeconds >= 0) {
            sdk.addProperty("maxTrialTime", trialSeconds);
        }
        sdk.addProperty("buildDevice", room.pkg);
        JsonObject data = new JsonObject();
        data.addProperty("roomSession", room.roomSession);
        data.add("sdk", sdk);
        return data;
    }

    /** The route service: every destination is reachable as it is on loopback. */
    private static JsonElement route(JsonObject body) {
        String ip = body.get("destinationIp").getAsString();
        int port = body.get("destinationPort").getAsInt();
        int colon = ip.lastIndexOf(':');
        JsonObject entry = new JsonObject();
        entry.addProperty("proxyIp", colon < 0 ? ip : ip.substring(0, colon));
        entry.addProperty("proxyPort", colon < 0 ? port : Integer.parseInt(ip.substring(colon + 1)));
        entry.addProperty("destinationPort", port);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    /** A refused call: its code and message go back in the body. */
    static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/cloudapp/".length());
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = downloads.get(path.substring("files/".length()));
            }
            send(exchange, file == null ? 404 : 200, "application/x-tar", file == null ? new byte[0] : file);
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        if (path.equals("route")) {
            send(exchange, 200, route(JsonParser.parseString(body).getAsJsonObject()));
            return;
        }
        if (path.startsWith("trace/")) {
            synchronized (this) {
                traces.add(JsonParser.parseString(body).getAsJsonObject());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "1");
            send(exchange, 200, answer);
            return;
        }
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? params(body) : query;
        JsonObject answer = new JsonObject();
        try {
            answer.add("data", answer(path, query, form, caller(exchange.getRequestHeaders().getFirst("ACCESS_TOKEN"))));
            answer.addProperty("code", "1");
            answer.addProperty("jobStatus", "0");
            answer.addProperty("reconnectionFlag", 0);
        } catch (Failure failure) {
            answer.addProperty("code", failure.code);
            answer.addProperty("message", failure.getMessage());
        }
        send(exchange, 200, answer);
    }

    /** Who calls: a user by a token of theirs, or a box's child account by the access token phone/token/auth2 gave it. */
    private String caller(String token) {
        BackendServer.User user = backend.userOfToken(token);
        String child;
        synchronized (backend) {
            child = backend.tv.rtcTokens.get(token);
        }
        if (user == null && child == null) {
            throw new Failure("401", "Access token invalid");
        }
        return user != null ? user.phone : child;
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, JsonElement json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
