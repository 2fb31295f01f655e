package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the cloud-phone service (a server that commands other machines), used by the tests
 * and the start command. It binds to 127.0.0.1 and answers the app's {@code POST telribex/<path>}
 * calls with the {"header":{"status","errMsg"},"data":...} envelope, each answer computed from the
 * request and the state held here: users by phone number, the tokens it issued, cloud phones per
 * user, orders and discover items. A fresh server holds nothing; its caller seeds it through the
 * public methods below or through the app's own endpoints. It also serves the help pages its
 * settings point at, under {@code pages/}.
 */
public class BackendServer {

    /** Status the app reads as "token invalid": it clears the login. */
    public static final String TOKEN_INVALID = "1024";

    /** One endpoint: reads the call, changes state, returns the envelope's data. */
    interface Endpoint {
        JsonElement answer(Call call);
    }

    /** An answer with a status other than "200"; the envelope carries it with no data. */
    static class Refusal extends RuntimeException {
        final String status;

        Refusal(String status, String errMsg) {
            super(errMsg);
            this.status = status;
        }
    }

    /** One request: its headers and its JSON body (an empty object when it has none). */
    static class Call {
        final Map<String, List<String>> headers;
        final JsonObject body;

        Call(Map<String, List<String>> headers, JsonObject body) {
            this.headers = headers;
            this.body = body;
        }

        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int integer(JsonObject object, String name, int fallback) {
            JsonElement value = object == null ? null : object.get(name);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsInt();
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** An account, keyed by its phone number, which is also the account name the app shows. */
    public static class User {
        public final String phone;
        public String password;
        public final String userId;
        public final List<CloudPhone> phones = new ArrayList<>();

        User(String phone, String password, String userId) {
            this.phone = phone;
            this.password = password;
            this.userId = userId;
        }
    }

    /** A cloud phone a user holds, with where it came from (trial, exchange code or order). */
    public static class CloudPhone {
        public final String phoneId;
        public String phoneName;
        public final String source;
        public final long initTime;
        public long expireTime;

        CloudPhone(String phoneId, String phoneName, String source, long initTime, long expireTime) {
            this.phoneId = phoneId;
            this.phoneName = phoneName;
            this.source = source;
            this.initTime = initTime;
            this.expireTime = expireTime;
        }
    }

    /** An order; it stays unpaid until a test calls {@link #markPaid(String)}. */
    public static class Order {
        public final String orderId;
        public final User user;
        public final String goodsId;
        public final String skuId;
        public final double amount;
        public final long orderTime;
        public boolean paid;

        Order(String orderId, User user, String goodsId, String skuId, double amount, long orderTime) {
            this.orderId = orderId;
            this.user = user;
            this.goodsId = goodsId;
            this.skuId = skuId;
            this.amount = amount;
            this.orderTime = orderTime;
        }
    }

    /** A discover entry: primaryType "2" is the splash ad, the others the discover tabs. */
    public static class DiscoverItem {
        public final int id;
        public final int primaryType;
        public final int secondaryType;
        public final String title;
        public final String imageUrl;
        public final String link;
        public final int sort;

        DiscoverItem(int id, int primaryType, int secondaryType, String title, String imageUrl, String link, int sort) {
            this.id = id;
            this.primaryType = primaryType;
            this.secondaryType = secondaryType;
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
            this.sort = sort;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<DiscoverItem> discoverItems = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/telribex/", this::serveApi);
        server.createContext("/pages/", this::servePage);
        endpoints.put("config/settings", this::settings);
        endpoints.put("found/getList", this::discoverList);
        endpoints.put("user/tokenRefresh", this::tokenRefresh);
    }

    /** Starts a server on 127.0.0.1 at the given port, or a free one for 0. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL for this server, ending in a slash, e.g. http://127.0.0.1:4711/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- seeding, for tests and the start command ----

    /** Creates (or finds) the user with this phone number, sets the password, returns a fresh token. */
    public synchronized String createUser(String phone, String password) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(phone, password, String.valueOf(100000 + usersByPhone.size()));
            usersByPhone.put(phone, user);
        }
        user.password = password;
        return issueToken(user);
    }

    public synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Adds a discover entry and returns its id; found/getList lists it under its primaryType. */
    public synchronized int addDiscoverItem(int primaryType, int secondaryType, String title, String imageUrl, String link) {
        int id = discoverItems.size() + 1;
        discoverItems.add(new DiscoverItem(id, primaryType, secondaryType, title, imageUrl, link, id));
        return id;
    }

    /** Marks an order paid; only a test's own call does this. Returns false for an unknown order. */
    public synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.paid = true;
        return true;
    }

    // ---- state helpers shared by the endpoints ----

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    /**
     * The caller's user: the body's token, else the token in the "Basic base64(mobile:account:token)"
     * authorization header the app builds after a login. Unknown or missing: status 1024.
     */
    User userOf(Call call) {
        String token = call.string("token");
        String authorization = call.header("authorization");
        if ((token == null || token.isEmpty()) && authorization != null && authorization.startsWith("Basic ")) {
            String plain = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            token = plain.substring(plain.lastIndexOf(':') + 1);
        }
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new Refusal(TOKEN_INVALID, "token invalid");
        }
        return user;
    }

    // ---- endpoints ----

    private JsonElement settings(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("qaUrl", baseUrl() + "pages/qa.html");
        data.addProperty("agreementUrl", baseUrl() + "pages/agreement.html");
        data.addProperty("privacyUrl", baseUrl() + "pages/privacy.html");
        return data;
    }

    /** Body: DiscoverParams {found{primaryType, secondaryType}, pageIndex, pageSize}; both types optional. */
    private JsonElement discoverList(Call call) {
        JsonObject found = call.body.has("found") && call.body.get("found").isJsonObject()
                ? call.body.getAsJsonObject("found") : new JsonObject();
        int primaryType = call.integer(found, "primaryType", 0);
        int secondaryType = call.integer(found, "secondaryType", 0);
        int pageIndex = Math.max(1, call.integer(call.body, "pageIndex", 1));
        int pageSize = call.integer(call.body, "pageSize", 0) > 0 ? call.integer(call.body, "pageSize", 0) : 10;
        List<DiscoverItem> matches = new ArrayList<>();
        for (DiscoverItem item : discoverItems) {
            if ((primaryType == 0 || item.primaryType == primaryType)
                    && (secondaryType == 0 || item.secondaryType == secondaryType)) {
                matches.add(item);
            }
        }
        matches.sort(Comparator.comparingInt(item -> item.sort));
        JsonArray records = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(matches.size(), pageIndex * pageSize); i++) {
            DiscoverItem item = matches.get(i);
            JsonObject record = new JsonObject();
            record.addProperty("id", item.id);
            record.addProperty("primaryType", item.primaryType);
            record.addProperty("secondaryType", item.secondaryType);
            record.addProperty("title", item.title);
            record.addProperty("imageUrl", item.imageUrl);
            record.addProperty("link", item.link);
            record.addProperty("sort", item.sort);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("current", pageIndex);
        data.addProperty("size", pageSize);
        data.addProperty("total", matches.size());
        data.addProperty("pages", (matches.size() + pageSize - 1) / pageSize);
        return data;
    }

    /** Body: CommitInfo {token}. A new token for the same account; the old one stays valid too. */
    private JsonElement tokenRefresh(Call call) {
        User user = userOf(call);
        JsonObject data = new JsonObject();
        data.addProperty("account", user.phone);
        data.addProperty("token", issueToken(user));
        return data;
    }

    // ---- HTTP plumbing ----

    private void serveApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/telribex/".length());
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "no such endpoint: " + path);
            return;
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "body is not a JSON object");
            return;
        }
        JsonObject header = new JsonObject();
        JsonObject envelope = new JsonObject();
        envelope.add("header", header);
        try {
            JsonElement data;
            synchronized (this) {
                data = endpoint.answer(new Call(exchange.getRequestHeaders(), body));
            }
            header.addProperty("status", "200");
            header.addProperty("errMsg", "");
            envelope.add("data", data);
        } catch (Refusal refusal) {
            header.addProperty("status", refusal.status);
            header.addProperty("errMsg", refusal.getMessage());
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString());
    }

    private void servePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/pages/".length());
        String title = name.equals("qa.html") ? "Questions and answers"
                : name.equals("agreement.html") ? "User agreement"
                : name.equals("privacy.html") ? "Privacy policy" : null;
        if (title == null) {
            send(exchange, 404, "text/plain", "no such page: " + name);
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1><p>" + title
                + " of the cloud-phone service.</p></body></html>");
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until killed: {@code java host.BackendServer [port]} (default: a free port). */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
