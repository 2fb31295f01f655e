package host;

import com.cmcc.nettysdk.bean.NettyConfig;
import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum;
import com.cmcc.nettysdk.bean.NettyReqest;
import com.cmcc.nettysdk.bean.NettyUserTypeEnum;
import com.cmcc.nettysdk.netty.transport.codec.GzipCodec;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the push server the netty SDK (com.cmcc.nettysdk) keeps its long connection to, used
 * by the tests and the start command. It listens on 127.0.0.1 with plain JDK sockets and speaks the
 * SDK's frames (TcpClient.sendData, ClientHandler): {@code int32 length} (the whole frame, header
 * included), {@code int32 type} (1 ping, 2 pong, else a message type), then the Payload JSON, gzipped
 * when that is shorter (GzipCodec). A ping is answered with a pong. Every message gets a reply with
 * the request's id and code 0 (a refusal carries another code and its message), computed from who
 * is connected: the user upload (10100101) records the connection's user, channel and box; online
 * state (10100201) and online devices (10100301) are answered from the connections; a request aimed
 * at a member's box (join invite, launch an app, share the screen, or any other type whose data
 * names a targetUserId) is handed to that box as a notice of the request's type, and the box's feedback (same id) goes back to the asker as a notice of the
 * feedback type. Peers are real SDK connections or ones a test connects here ({@link #connectBox},
 * {@link #connectPhone} with {@link #ask}).
 * The message codes are the SDK's own: NettyNoticeTypeEnum and the request builders of NettyReqest.
 */
public class PushServer {

    /** The request types the SDK's builders put in the frame header (defined once, there). */
    public static final int USER_UPLOAD = NettyReqest.Companion
            .userUploaRequestBuilder(null, null, null, NettyUserTypeEnum.TYPE_CELLPHONE, null, null)
            .getMessageTypeDto().getType();
    public static final int ONLINE_STATE = NettyReqest.Companion
            .getMemberOnlineStateRequestBuilder(null, null, null, null).getMessageTypeDto().getType();
    public static final int ONLINE_DEVICES = NettyReqest.Companion
            .getOnlineDevicesInfoRequestBuilder(null, null, null, null).getMessageTypeDto().getType();

    /** Code of a reply whose target is not connected. */
    public static final int OFFLINE = 1;

    /** Answers one message: the reply's data; throw {@link Refusal} for a reply with another code. */
    public interface Handler {
        JsonElement answer(Peer from, JsonObject payload);
    }

    /** A reply with a code other than 0 and its message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One connected client as its user upload described it (userType 1 a phone, 2 a box), or a box a
     * test connected ({@link #connectBox}): that one keeps what it is sent in {@link #received} and,
     * when {@link #access} is set, answers each request with that feedback.
     */
    public class Peer {
        public String userId;
        public String channelId;
        public String boxId;
        public int userType;
        public String account;
        public String token;
        /** The notices pushed to this peer, oldest first. */
        public final List<JsonObject> received = new ArrayList<>();
        /** For a box connected here: the access it feeds back to each request (null: it doesn't answer). */
        public Integer access;
        private final DataOutputStream out;
        private final Socket socket;

        Peer(Socket socket, DataOutputStream out) {
            this.socket = socket;
            this.out = out;
        }

        /** Sends a payload to this peer (a box connected here answers it instead). */
        void send(int type, JsonObject payload) {
            record(payload);
            deliver(type, payload);
        }

        void record(JsonObject payload) {
            synchronized (received) {
                received.add(payload);
            }
        }

        void deliver(int type, JsonObject payload) {
            if (out == null) {
                Integer feedback = FEEDBACK_OF.get(type);
                if (access != null && feedback != null) {
                    JsonObject data = new JsonObject();
                    data.addProperty("access", access);
                    feedback(this, feedback, payload.get("id").getAsString(), data);
                }
                return;
            }
            try {
                byte[] body = CODEC.encoding(payload.toString().getBytes(StandardCharsets.UTF_8));
                synchronized (out) {
                    out.writeInt(8 + body.length);
                    out.writeInt(type);
                    out.write(body);
                    out.flush();
                }
            } catch (IOException e) {
                drop(this);
            }
        }

        boolean matches(String targetUserId, String targetChannelId, String targetBoxId) {
            return targetUserId != null && targetUserId.equals(userId)
                    && (empty(targetChannelId) || targetChannelId.equals(channelId))
                    && (empty(targetBoxId) || targetBoxId.equals(boxId));
        }
    }

    /** Each request to a box and the feedback type the box answers it with. */
    static final Map<Integer, Integer> FEEDBACK_OF = new HashMap<>();

    static {
        FEEDBACK_OF.put(NettyNoticeTypeEnum.TYPE_JOIN_FAMILY_FROM_CLOUD_TV_SDK.getValue(),
                NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_JOIN_FAMILY.getValue());
        FEEDBACK_OF.put(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_TV_SDK.getValue(),
                NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_LAUNCH_TV_BOX_APP.getValue());
        FEEDBACK_OF.put(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE_SCAN_QRCODE.getValue(),
                NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_WITH_QR_CODE.getValue());
        FEEDBACK_OF.put(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE.getValue(),
                NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_TO_FAMILY.getValue());
    }

    private final ServerSocket server;
    /** The SDK's own payload codec: gzip unless that is longer; a body that isn't gzip is read as is. */
    private static final GzipCodec CODEC = new GzipCodec();

    private final List<Peer> peers = new ArrayList<>();
    private final Map<Integer, Handler> handlers = new HashMap<>();
    /** Requests handed to a box, by id: who asked. */
    private final Map<String, Peer> askers = new HashMap<>();
    /** What a handler hands on to others, sent once the asker has its reply. */
    private final ThreadLocal<List<Runnable>> afterReply = ThreadLocal.withInitial(ArrayList::new);
    /** Every message received, oldest first, with its frame type as "messageType". */
    public final List<JsonObject> messages = new ArrayList<>();

    private PushServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        handle(USER_UPLOAD, this::userUpload);
        handle(ONLINE_STATE, this::onlineState);
        handle(ONLINE_DEVICES, this::onlineDevices);
        for (int type : FEEDBACK_OF.keySet()) {
            handle(type, (from, payload) -> toBox(from, type, payload));
        }
        for (int type : FEEDBACK_OF.values()) {
            handle(type, (from, payload) -> feedback(from, type, payload.get("id").getAsString(),
                    payload.get("data")));
        }
    }

    /** Starts a server on 127.0.0.1 at the given port, or a free one for 0. */
    public static PushServer start(int port) throws IOException {
        PushServer push = new PushServer(port);
        Thread accept = new Thread(push::accept, "push-stand-in");
        accept.setDaemon(true);
        accept.start();
        return push;
    }

    /** The value for the SDK's setting (NettyConfig.PUSH_PROPERTY): 127.0.0.1:port. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** Points the SDK at this server. */
    public void pointSdkHere() {
        System.setProperty(NettyConfig.PUSH_PROPERTY, address());
    }

    public void stop() {
        System.clearProperty(NettyConfig.PUSH_PROPERTY);
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (Peer peer : peers) {
                if (peer.socket != null) {
                    try {
                        peer.socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            peers.clear();
        }
    }

    /** Adds (or replaces) the answer to one message type. */
    public synchronized void handle(int type, Handler handler) {
        handlers.put(type, handler);
    }

    // ---- seeding, for tests and the start command ----

    /** Connects a TV box here (as its SDK's user upload would); it answers requests once access is set. */
    public synchronized Peer connectBox(String userId, String channelId, String boxId) {
        Peer box = new Peer(null, null);
        box.userId = userId;
        box.channelId = channelId;
        box.boxId = boxId;
        box.userType = NettyUserTypeEnum.TYPE_TV_BOX.getType();
        peers.add(box);
        return box;
    }

    /** Connects a phone here (as its SDK's user upload would); it sends with {@link #ask} and keeps what it gets. */
    public synchronized Peer connectPhone(String userId, String channelId) {
        Peer phone = new Peer(null, null);
        phone.userId = userId;
        phone.channelId = channelId;
        phone.userType = NettyUserTypeEnum.TYPE_CELLPHONE.getType();
        peers.add(phone);
        return phone;
    }

    /** Has a peer connected here send a message of this type, as its SDK would; returns the message's id. */
    public String ask(Peer from, int type, JsonObject data) {
        String id = UUID.randomUUID().toString();
        JsonObject payload = payload(from, id, 0, null, null, data);
        receive(from, type, payload);
        return id;
    }

    /** The connected peers of this user, in the order they connected. */
    public synchronized List<Peer> online(String userId) {
        List<Peer> found = new ArrayList<>();
        for (Peer peer : peers) {
            if (peer.userId != null && peer.userId.equals(userId)) {
                found.add(peer);
            }
        }
        return found;
    }

    /** Pushes a notice of this type to every connection of the user; returns how many got it. */
    public int notify(String userId, int type, JsonElement data) {
        List<Peer> targets = online(userId);
        for (Peer peer : targets) {
            peer.send(type, payload(peer, UUID.randomUUID().toString(), 0, "success", type, data));
        }
        return targets.size();
    }

    // ---- the connection ----

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "push-stand-in-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Peer peer = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            peer = new Peer(s, new DataOutputStream(s.getOutputStream()));
            synchronized (this) {
                peers.add(peer);
            }
            while (true) {
                int length = in.readInt();
                int type = in.readInt();
                byte[] body = new byte[length - 8];
                in.readFully(body);
                if (type == 1) {
                    synchronized (peer.out) {
                        peer.out.writeInt(8);
                        peer.out.writeInt(2);
                        peer.out.flush();
                    }
                } else if (type >= 3) {
                    receive(peer, type, JsonParser.parseString(new String(CODEC.decoding(body), StandardCharsets.UTF_8))
                            .getAsJsonObject());
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (peer != null) {
                drop(peer);
            }
        }
    }

    private synchronized void drop(Peer peer) {
        peers.remove(peer);
    }

    private void receive(Peer from, int type, JsonObject payload) {
        Handler handler;
        synchronized (this) {
            JsonObject seen = payload.deepCopy();
            seen.addProperty("messageType", type);
            messages.add(seen);
            handler = handlers.get(type);
        }
        String id = payload.has("id") && !payload.get("id").isJsonNull() ? payload.get("id").getAsString() : null;
        int code = 0;
        String message = "success";
        JsonElement data = null;
        afterReply.get().clear();
        try {
            JsonObject body = payload.has("data") && payload.get("data").isJsonObject() ? payload.getAsJsonObject("data") : null;
            if (handler != null) {
                data = handler.answer(from, payload);
            } else if (body != null && body.has("targetUserId")) {
                // another request aimed at a member's device (a custom one, such as 10400501)
                data = toBox(from, type, payload);
            } else {
                throw new Refusal(2, "unknown message type " + type);
            }
        } catch (Refusal refusal) {
            code = refusal.code;
            message = refusal.getMessage();
        }
        from.send(type, payload(from, id, code, message, null, data));
        List<Runnable> later = new ArrayList<>(afterReply.get());
        afterReply.get().clear();
        for (Runnable runnable : later) {
            runnable.run();
        }
    }

    private JsonObject payload(Peer to, String id, int code, String message, Integer messageType, JsonElement data) {
        JsonObject payload = new JsonObject();
        payload.addProperty("id", id);
        payload.addProperty("code", code);
        payload.addProperty("message", message);
        if (messageType != null) {
            payload.addProperty("messageType", messageType);
        }
        payload.addProperty("serverNode", "push-stand-in");
        payload.addProperty("userId", to.userId);
        payload.addProperty("channelId", to.channelId);
        payload.addProperty("boxId", to.boxId);
        payload.add("data", data);
        payload.addProperty("timestamp", System.currentTimeMillis());
        return payload;
    }

    // ---- the messages ----

    /** 10100101 {userId, boxId, channelId, userType, account?, token?}: who is on this connection. */
    private JsonElement userUpload(Peer from, JsonObject payload) {
        JsonObject data = payload.getAsJsonObject("data");
        synchronized (this) {
            from.userId = string(data, "userId");
            from.channelId = string(data, "channelId");
            from.boxId = string(data, "boxId");
            from.userType = data.has("userType") ? data.get("userType").getAsInt() : 0;
            from.account = string(data, "account");
            from.token = string(data, "token");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userType", from.userType);
        reply.addProperty("userId", from.userId);
        reply.addProperty("boxId", from.boxId);
        reply.addProperty("channelId", from.channelId);
        return reply;
    }

    /** 10100201 {targetUser:[{userId, channelId, boxId}]}: each with status 1 online, 0 not. */
    private synchronized JsonElement onlineState(Peer from, JsonObject payload) {
        JsonArray answered = new JsonArray();
        for (JsonElement element : targetUsers(payload)) {
            JsonObject target = element.getAsJsonObject().deepCopy();
            boolean online = false;
            for (Peer peer : peers) {
                online |= peer.matches(string(target, "userId"), string(target, "channelId"), string(target, "boxId"));
            }
            target.addProperty("status", online ? 1 : 0);
            answered.add(target);
        }
        JsonObject reply = new JsonObject();
        reply.add("targetUser", answered);
        return reply;
    }

    /** 10100301 {targetUser:[{userId, channelId}]}: each with the list of its connected devices. */
    private synchronized JsonElement onlineDevices(Peer from, JsonObject payload) {
        JsonArray answered = new JsonArray();
        for (JsonElement element : targetUsers(payload)) {
            JsonObject target = element.getAsJsonObject();
            JsonArray onlineList = new JsonArray();
            for (Peer peer : peers) {
                if (peer.matches(string(target, "userId"), string(target, "channelId"), null)) {
                    JsonObject device = new JsonObject();
                    device.addProperty("userId", peer.userId);
                    device.addProperty("channelId", peer.channelId);
                    device.addProperty("boxId", peer.boxId);
                    device.addProperty("status", 1);
                    onlineList.add(device);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", string(target, "userId"));
            entry.addProperty("channelId", string(target, "channelId"));
            entry.add("onlineList", onlineList);
            answered.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("targetUser", answered);
        return reply;
    }

    /**
     * A request to a member's box {targetUserId, targetChannelId, targetBoxId?, ...}: handed to each
     * matching connected box as a notice of the same type with the asker's ids; refused when none is
     * online.
     */
    private JsonElement toBox(Peer from, int type, JsonObject payload) {
        JsonObject data = payload.getAsJsonObject("data");
        List<Peer> targets = new ArrayList<>();
        synchronized (this) {
            for (Peer peer : peers) {
                if (peer != from && peer.matches(string(data, "targetUserId"), string(data, "targetChannelId"),
                        string(data, "targetBoxId"))) {
                    targets.add(peer);
                }
            }
            if (targets.isEmpty()) {
                throw new Refusal(OFFLINE, "device offline");
            }
            askers.put(payload.get("id").getAsString(), from);
        }
        for (Peer box : targets) {
            JsonObject notice = payload(from, payload.get("id").getAsString(), 0, "success", type, data);
            box.record(notice);
            afterReply.get().add(() -> box.deliver(type, notice));
        }
        return null;
    }

    /** A box's feedback {access} to the request with this id: pushed to whoever asked, with that id. */
    private JsonElement feedback(Peer from, int type, String id, JsonElement data) {
        Peer asker;
        synchronized (this) {
            asker = askers.remove(id);
        }
        if (asker == null) {
            throw new Refusal(OFFLINE, "no such request");
        }
        asker.send(type, payload(from, id, 0, "success", type, data));
        return null;
    }

    // ---- helpers ----

    private static JsonArray targetUsers(JsonObject payload) {
        JsonObject data = payload.getAsJsonObject("data");
        return data != null && data.has("targetUser") ? data.getAsJsonArray("targetUser") : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
