package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the room service's control-rights calls that evlaza.net.EvlaZaNet makes for a
 * cloud-phone session: {@code /cloudapp/room/control/grant} and {@code .../countermand} (GET with
 * visitorUid and rights; answers {"code":"1","data":true}, or another code with a "message"), and
 * the grant and kick calls the player makes through the engine (its stand-in hands them here). A
 * cloud-phone session carries no access token, so a room is found by its owner's user id (the
 * phone_id header, the engine session's userId). The room's members (seat token, seat id, owner or
 * audience, control) change with each call, and the cloud device then tells its clients: the slots
 * (status 2101) reach the app through the engine's stand-in.
 */
public class RoomEndpoints {

    /** A seat in a room. */
    public static class Member {
        public final String token;
        public final int uid;
        public final boolean admin;
        public boolean control;

        Member(String token, int uid, boolean admin) {
            this.token = token;
            this.uid = uid;
            this.admin = admin;
            this.control = admin;
        }
    }

    /** Rooms by their owner's user id. */
    public final Map<String, List<Member>> rooms = new HashMap<>();

    RoomEndpoints(BackendServer backend) {
        backend.serve("/cloudapp/room/control/", this::serve);
        // The engine's stand-in reaches the rooms of this service's cloud devices.
        ShadowEvlaZa.rooms = this;
    }

    /** Someone joins the owner's room as audience. */
    public synchronized void join(String owner, String ownerToken, String visitorToken) {
        List<Member> members = room(owner, ownerToken);
        members.add(new Member(visitorToken, members.get(members.size() - 1).uid + 1, false));
        pushSlots(members);
    }

    /**
     * The owner's call through the engine, by seat id: a grant leaves control with exactly these
     * seats (the owner's keeps it), a kick takes these seats, or with none all, out of the room (not
     * the owner's).
     */
    public synchronized void engineCall(String owner, String ownerToken, int[] seats, boolean kick) {
        List<Integer> ids = new ArrayList<>();
        for (int seat : seats) {
            ids.add(seat);
        }
        List<Member> members = room(owner, ownerToken);
        for (Member member : new ArrayList<>(members)) {
            if (kick && !member.admin && (ids.isEmpty() || ids.contains(member.uid))) {
                members.remove(member);
            } else if (!kick) {
                member.control = member.admin || ids.contains(member.uid);
            }
        }
        pushSlots(members);
    }

    /** The owner's room; it opens with its owner's seat, seat 0, first. */
    private List<Member> room(String owner, String ownerToken) {
        List<Member> members = rooms.computeIfAbsent(owner, key -> new ArrayList<>());
        if (members.isEmpty()) {
            members.add(new Member(ownerToken, 0, true));
        }
        return members;
    }

    public synchronized Member member(String owner, String token) {
        for (Member member : rooms.getOrDefault(owner, new ArrayList<>())) {
            if (member.token.equals(token)) {
                return member;
            }
        }
        return null;
    }

    private synchronized String answer(String path, Map<String, String> query, String owner) {
        Member visitor = member(owner, query.get("visitorUid"));
        if (visitor == null || visitor.admin) {
            return "1002:No such audience in the room";
        }
        boolean control = "control".equals(query.get("rights"));
        if (path.endsWith("/grant")) {
            visitor.control = visitor.control || control;
        } else if (path.endsWith("/countermand")) {
            visitor.control = visitor.control && !control;
        } else {
            return "404:No such call: " + path;
        }
        pushSlots(rooms.get(owner));
        return null;
    }

    /**
     * The cloud device sends the room's seats to its clients, in both forms the app reads: members
     * (by token) and data (by seat id).
     */
    private static void pushSlots(List<Member> members) {
        JsonArray list = new JsonArray();
        JsonArray data = new JsonArray();
        for (Member member : members) {
            JsonObject seat = new JsonObject();
            seat.addProperty("token", member.token);
            seat.addProperty("uid", member.uid);
            seat.addProperty("admin", member.admin);
            JsonObject permissions = new JsonObject();
            permissions.addProperty("control", member.control ? 1 : 0);
            seat.add("permissions", permissions);
            list.add(seat);
            JsonObject byId = new JsonObject();
            byId.addProperty("id", member.uid);
            byId.addProperty("admin", member.admin);
            byId.addProperty("control", member.control);
            data.add(byId);
        }
        JsonObject slots = new JsonObject();
        slots.addProperty("code", 2101);
        slots.add("members", list);
        slots.add("data", data);
        ShadowEvlaZa.cloudStatus(2101, 0, slots.toString());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String failure = answer(exchange.getRequestURI().getPath(), query,
                exchange.getRequestHeaders().getFirst("phone_id"));
        JsonObject answer = new JsonObject();
        if (failure == null) {
            answer.addProperty("code", "1");
            answer.addProperty("data", true);
        } else {
            answer.addProperty("code", failure.substring(0, failure.indexOf(':')));
            answer.addProperty("message", failure.substring(failure.indexOf(':') + 1));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
