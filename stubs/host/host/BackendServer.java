package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the cloud-phone service (a server that commands other machines), used by the tests
 * and the start command. It binds to 127.0.0.1 and answers the app's {@code POST telribex/<path>}
 * calls with the {"header":{"status","errMsg"},"data":...} envelope, each answer computed from the
 * request and the state held here: users by phone number, the tokens it issued, the SMS codes it
 * sent, cloud phones per user, orders, bulletins, invite codes, exchange codes, uploaded images,
 * feedback and discover items. A fresh server holds nothing; its caller seeds it through the public methods below or through the app's own
 * endpoints. It also serves the help pages its settings point at, under {@code pages/}.
 */
public class BackendServer {

    /** Status the app reads as "token invalid": it clears the login. */
    public static final String TOKEN_INVALID = "1024";

    /** Status of a refused request (wrong code or password, unknown phone, ...); errMsg says why. */
    public static final String REFUSED = "4001001";

    /** The key the app encrypts mobile, password and smsCode with (app.di.base.Crypto.KEY). */
    static final String CRYPTO_KEY = "TelriBexAccount1";

    static final long DAY = 24L * 60 * 60 * 1000;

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
        /** The body as sent; for a multipart call (no JSON body) the whole form. */
        final byte[] raw;

        Call(Map<String, List<String>> headers, JsonObject body, byte[] raw) {
            this.headers = headers;
            this.body = body;
            this.raw = raw;
        }

        String string(String name) {
            JsonElement value = body.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        int integer(JsonObject object, String name, int fallback) {
            JsonElement value = object == null ? null : object.get(name);
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsInt();
        }

        boolean flag(String name) {
            JsonElement value = body.get(name);
            return value != null && !value.isJsonNull() && value.getAsBoolean();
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
        /** The device-admin password that checkDeviceLock compares; null while none is set. */
        public String lockPassword;
        /** Bulletins up to this id count as read. */
        public int readBulletinId;
        /** The actions bilog/upload recorded, oldest first. */
        public final List<String> logActions = new ArrayList<>();
        /** The apps obs/recordandinstall recorded (appName, currentVersion, downloadUrl, pkg), oldest first. */
        public final List<JsonObject> uploadedApps = new ArrayList<>();

        User(String phone, String password, String userId) {
            this.phone = phone;
            this.password = password;
            this.userId = userId;
        }
    }

    /**
     * A cloud phone a user holds, with where it came from (trial, exchange code or order). initTime
     * and expireTime are the start and the end, in epoch ms; address and port are where the engine
     * reaches the phone, sessionToken the token of the last session it was given.
     */
    public static class CloudPhone {
        public final String phoneId;
        public String phoneName;
        public final String source;
        public final long initTime;
        public long expireTime;
        public int rootStatus;
        public int lockStatus;
        public long bootTime;
        public int factoryResets;
        public int cpu = 4;
        public int memory = 4;
        public String resolution = "720*1280";
        public String address = "127.0.0.1";
        public int port;
        public String sessionToken;
        /** Packages installed on the phone by obs/recordandinstall or member/device/batch/install. */
        public final List<String> installedApps = new ArrayList<>();

        CloudPhone(String phoneId, String phoneName, String source, long initTime, long expireTime) {
            this.phoneId = phoneId;
            this.phoneName = phoneName;
            this.source = source;
            this.initTime = initTime;
            this.expireTime = expireTime;
            this.bootTime = initTime;
        }

        /** sourceType as the list reports it: 2 a free trial, 3 an exchange code, 1 an order. */
        int sourceType() {
            return "trial".equals(source) ? 2 : "exchange".equals(source) ? 3 : 1;
        }
    }

    /** A bulletin; sourceType 2 opens in the cloud TV SDK, others in the web page. */
    public static class Bulletin {
        public final int id;
        public final int sourceType;
        public final String title;
        public final String content;
        public final String url;
        public final long createTime;

        Bulletin(int id, int sourceType, String title, String content, String url, long createTime) {
            this.id = id;
            this.sourceType = sourceType;
            this.title = title;
            this.content = content;
            this.url = url;
            this.createTime = createTime;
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
        public boolean cancelled;
        public String payType;
        /** The user's phone a renewal extends; null buys a new one. */
        public String phoneId;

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
    /** The cloud-app room service (its own calls under /cloudapp/). */
    public final CloudAppEndpoints cloudApps;
    /** The room service's control rights for cloud-phone sessions (screen branch). */
    public final RoomEndpoints rooms;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<DiscoverItem> discoverItems = new ArrayList<>();
    private final Map<String, CloudPhone> phonesById = new LinkedHashMap<>();
    private final List<Bulletin> bulletins = new ArrayList<>();
    private final Map<String, User> inviteCodes = new HashMap<>();
    /** Exchange codes not yet used, with the days each adds. */
    private final Map<String, Integer> exchangeCodes = new HashMap<>();
    /** The forms multipart/uploadImage received, in order; image n is served at images/n. */
    public final List<byte[]> uploadedImages = new ArrayList<>();
    /** The bodies feedback/save received, in order, with the sender's phone as "mobile". */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    private final Random random = new Random();
    private String latestVersion;
    private long latestVersionCode;
    private String latestContent;
    private String latestDownloadUrl;
    private boolean latestForce;
    /** Families, their devices and the box codes (FamilyEndpoints). */
    public final FamilyEndpoints families;
    public final SessionEndpoints sessions;
    /** The Cloud TV endpoints' state: box apps, box and family invite codes (TvEndpoints). */
    public final TvEndpoints tv;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/telribex/", this::serveApi);
        server.createContext("/pages/", this::servePage);
        server.createContext("/pages/pay.html", this::servePayPage);
        endpoints.put("config/settings", this::settings);
        endpoints.put("found/getList", this::discoverList);
        endpoints.put("user/tokenRefresh", this::tokenRefresh);
        endpoints.put("user/tokenValidate", this::tokenValidate);
        endpoints.put("smscode/send", this::sendSmsCode);
        endpoints.put("register/mobile", this::register);
        endpoints.put("mobile/login", this::passwordLogin);
        endpoints.put("public/resetpassword", this::resetPassword);
        endpoints.put("user/bookRecord", this::bookRecord);
        endpoints.put("member/device/screencapInfo", this::screencapInfo);
        endpoints.put("user/instance/rename", this::rename);
        endpoints.put("obs/recordandinstall", this::recordUpload);
        endpoints.put("member/app/page", this::uploadedAppPage);
        endpoints.put("member/device/batch/install", this::batchInstall);
        endpoints.put("user/instance/auth", this::instanceAuth);
        endpoints.put("device/reboot", this::reboot);
        endpoints.put("device/factory-reset", this::factoryReset);
        endpoints.put("member/device/root", this::root);
        endpoints.put("member/device/lock/checkDeviceLock", this::checkDeviceLock);
        endpoints.put("version/update", this::versionUpdate);
        endpoints.put("boast/getUnReadCount", this::unreadCount);
        endpoints.put("boast/updateReadId", this::readAll);
        endpoints.put("boast/getList", this::bulletinList);
        endpoints.put("family/invite/createQrCode", this::createQrCode);
        endpoints.put("bilog/upload", this::logUpload);
        endpoints.put("order/instance/exchange", this::exchange);
        endpoints.put("multipart/uploadImage", this::uploadImage);
        endpoints.put("feedback/save", this::saveFeedback);
        endpoints.put("member/device/lock/checkDeviceLockStatus", this::checkDeviceLockStatus);
        endpoints.put("member/device/lock/setDeviceLockPassword", this::setDeviceLockPassword);
        endpoints.put("smscode/checkup", this::checkSmsCode);
        endpoints.put("member/device/setting/list", this::deviceSettingList);
        endpoints.put("member/device/setting/detail", this::deviceSettingDetail);
        endpoints.put("member/device/lock/setDeviceLockStatus", this::setDeviceLockStatus);
        // buying and orders
        endpoints.put("goods/getDetail", this::goodsDetail);
        endpoints.put("goods/getExperience", this::experience);
        endpoints.put("order/free/instance", this::freeInstance);
        endpoints.put("order/submitOrder", this::submitOrder);
        endpoints.put("order/payOrder", this::payOrder);
        endpoints.put("order/getDetail", this::orderDetail);
        endpoints.put("order/getList", this::orderList);
        endpoints.put("order/cancel", this::cancelOrder);
        endpoints.put("goods/getMoreExperience", this::moreExperience);
        families = new FamilyEndpoints(this);
        cloudApps = new CloudAppEndpoints(this);
        rooms = new RoomEndpoints(this);
        sessions = new SessionEndpoints(this);
        tv = new TvEndpoints(this);
    }

    /** Adds an endpoint under /telribex/; areas keep theirs in their own files beside this one. */
    void handle(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves a path of its own (a service that doesn't answer with the telribex/ envelope). */
    void serve(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The endpoint answering path now (an area may wrap it). */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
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
        User user = userFor(phone);
        user.password = password;
        return issueToken(user);
    }

    /**
     * Gives the user with this phone number (created if new) a cloud phone for the given days, as
     * a paid order would; returns its phoneId.
     */
    public synchronized String givePhone(String phone, String name, int days) {
        return givePhone(phone, name, days, "order");
    }

    /** As {@link #givePhone(String, String, int)}, from source "trial", "exchange" or "order". */
    public synchronized String givePhone(String phone, String name, int days, String source) {
        long now = System.currentTimeMillis();
        String phoneId = String.format("CP%06d", phonesById.size() + 1);
        CloudPhone cloudPhone = new CloudPhone(phoneId, name, source, now, now + days * DAY);
        cloudPhone.port = 7000 + 2 * phonesById.size();
        phonesById.put(phoneId, cloudPhone);
        userFor(phone).phones.add(cloudPhone);
        return phoneId;
    }

    /** Seeds an app the user uploaded earlier (as obs/recordandinstall keeps it, not installed). */
    public synchronized void addUploadedApp(String phone, String appName, String pkg, String versionCode, String downloadUrl) {
        JsonObject record = new JsonObject();
        record.addProperty("appName", appName);
        record.addProperty("currentVersion", versionCode);
        record.addProperty("downloadUrl", downloadUrl);
        record.addProperty("pkg", pkg);
        usersByPhone.get(phone).uploadedApps.add(record);
    }

    public synchronized CloudPhone cloudPhone(String phoneId) {
        return phonesById.get(phoneId);
    }

    /** Locks the cloud phone (lockStatus 1) and sets its owner's device-admin password; false if unknown. */
    public synchronized boolean lockPhone(String phoneId, String password) {
        CloudPhone cloudPhone = phonesById.get(phoneId);
        if (cloudPhone == null) {
            return false;
        }
        cloudPhone.lockStatus = 1;
        for (User user : usersByPhone.values()) {
            if (user.phones.contains(cloudPhone)) {
                user.lockPassword = password;
            }
        }
        return true;
    }

    /** The version version/update offers to any older app; until this is called, none is newer. */
    public synchronized void setLatestVersion(String version, long versionCode, String content, String downloadUrl,
                                              boolean force) {
        latestVersion = version;
        latestVersionCode = versionCode;
        latestContent = content;
        latestDownloadUrl = downloadUrl;
        latestForce = force;
    }

    /** Adds a bulletin, unread for every user, and returns its id; boast/getList lists newest first. */
    public synchronized int addBulletin(String title, String content, String url, int sourceType) {
        int id = bulletins.size() + 1;
        bulletins.add(new Bulletin(id, sourceType, title, content, url, System.currentTimeMillis()));
        return id;
    }

    /** Adds an exchange code worth the given days; order/instance/exchange accepts it once. */
    public synchronized void addExchangeCode(String code, int days) {
        exchangeCodes.put(code, days);
    }

    /** Forgets every token issued to the user with this phone number: its next call gets status 1024. */
    public synchronized void forgetTokens(String phone) {
        usersByToken.values().removeIf(user -> user.phone.equals(phone));
    }

    public synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The user a token issued here signs in, or null. */
    public synchronized User userOfToken(String token) {
        return usersByToken.get(token);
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
        if (!order.paid) {
            order.paid = true;
            deliver(order);
        }
        return true;
    }

    // ---- state helpers shared by the endpoints ----

    User userFor(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(phone, null, String.valueOf(100000 + usersByPhone.size()));
            usersByPhone.put(phone, user);
        }
        return user;
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    /**
     * The caller's user: the body's token, else the "token" header, else the token in the
     * "Basic base64(mobile:account:token)" authorization header the app builds after a login.
     * Unknown or missing: status 1024.
     */
    User userOf(Call call) {
        String token = call.string("token");
        if (token == null || token.isEmpty()) {
            token = call.header("token");
        }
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

    /**
     * Body: LoginInfoBean {pintype 13 one-key or 5 SMS, token, version}. The sign-in SDK's token
     * "cmcc-sso:<phone>" signs that phone in, creating its user on the first sign-in.
     */
    private JsonElement tokenValidate(Call call) {
        int pintype = call.integer(call.body, "pintype", 0);
        String token = call.string("token");
        String phone = token != null && token.startsWith("cmcc-sso:") ? token.substring("cmcc-sso:".length()) : "";
        if ((pintype != 13 && pintype != 5) || !phone.matches("\\d{11}")) {
            throw new Refusal(REFUSED, "sign-in token invalid");
        }
        User user = userFor(phone);
        JsonObject data = new JsonObject();
        data.addProperty("account", user.phone);
        data.addProperty("token", issueToken(user));
        data.addProperty("userId", Long.parseLong(user.userId));
        return data;
    }

    /** Body: CommitInfo {mobile, encrypt}. Keeps a new six-digit code for that number. */
    private JsonElement sendSmsCode(Call call) {
        String phone = plain(call, "mobile");
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new Refusal(REFUSED, "phone number invalid");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo {mobile, password, smsCode, encrypt}. Sets the password of a new account. */
    private JsonElement register(Call call) {
        String phone = checkedSmsCode(call);
        User user = usersByPhone.get(phone);
        if (user != null && user.password != null) {
            throw new Refusal(REFUSED, "account already registered");
        }
        userFor(phone).password = plain(call, "password");
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo {mobile, password, smsCode, encrypt}. Sets a new password. */
    private JsonElement resetPassword(Call call) {
        String phone = checkedSmsCode(call);
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new Refusal(REFUSED, "account not registered");
        }
        user.password = plain(call, "password");
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo {mobile, password, encrypt}. data {accessToken, member{uid, mobile, ...}}. */
    private JsonElement passwordLogin(Call call) {
        User user = usersByPhone.get(plain(call, "mobile"));
        String password = plain(call, "password");
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new Refusal(REFUSED, "wrong account or password");
        }
        JsonObject member = new JsonObject();
        member.addProperty("uid", user.userId);
        member.addProperty("memberId", Integer.parseInt(user.userId));
        member.addProperty("mobile", user.phone);
        member.addProperty("userName", user.phone);
        member.addProperty("status", "1");
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", issueToken(user));
        data.add("member", member);
        return data;
    }

    /** Body: BookRecordParams {pageNum, pageSize}. data {phoneInstanceList}: the user's phones. */
    private JsonElement bookRecord(Call call) {
        User user = userOf(call);
        int pageNum = Math.max(1, call.integer(call.body, "pageNum", 1));
        int pageSize = call.integer(call.body, "pageSize", 0) > 0 ? call.integer(call.body, "pageSize", 0) : 100;
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(user.phones.size(), pageNum * pageSize); i++) {
            CloudPhone phone = user.phones.get(i);
            JsonObject record = new JsonObject();
            record.addProperty("phoneId", phone.phoneId);
            record.addProperty("phoneName", phone.phoneName);
            record.addProperty("initTime", phone.initTime);
            record.addProperty("expireTime", phone.expireTime - phone.initTime);
            record.addProperty("expireTime2", Math.max(0, phone.expireTime - now));
            record.addProperty("endTime", phone.expireTime);
            record.addProperty("lockStatus", phone.lockStatus);
            record.addProperty("rootStatus", phone.rootStatus);
            record.addProperty("sourceType", phone.sourceType());
            record.addProperty("cpu", phone.cpu);
            record.addProperty("memory", phone.memory);
            record.addProperty("resolution", phone.resolution);
            list.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("phoneInstanceList", list);
        return data;
    }

    /** Body: CommonParams {deviceId}. data {code "200", data{deviceId, ip, port, token}}: the screen feed. */
    private JsonElement screencapInfo(Call call) {
        CloudPhone phone = runningPhone(userOf(call), call.string("deviceId"));
        phone.sessionToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject info = new JsonObject();
        info.addProperty("deviceId", phone.phoneId);
        info.addProperty("ip", phone.address);
        info.addProperty("port", phone.port);
        info.addProperty("token", phone.sessionToken);
        JsonObject data = new JsonObject();
        data.addProperty("code", "200");
        data.add("data", info);
        return data;
    }

    /**
     * Body: CommitInfo {phoneId} (serialNumber header). data {resource}: what TelriBexClient.createBundle
     * reads, {sdk{external, internal{address, aport, atype}}, token, pkgs, buildDevice}.
     */
    private JsonElement instanceAuth(Call call) {
        CloudPhone phone = runningPhone(userOf(call), call.string("phoneId"));
        phone.sessionToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject address = new JsonObject();
        address.addProperty("address", phone.address);
        address.addProperty("aport", phone.port);
        address.addProperty("atype", 0);
        JsonObject sdk = new JsonObject();
        sdk.add("external", address);
        sdk.add("internal", address.deepCopy());
        JsonObject resource = new JsonObject();
        resource.add("sdk", sdk);
        resource.addProperty("token", phone.sessionToken);
        resource.addProperty("pkgs", "android");
        resource.addProperty("buildDevice", phone.phoneId);
        JsonObject data = new JsonObject();
        data.add("resource", resource);
        return data;
    }

    /** Body: CommitInfo {phoneId, phoneName}. data {resultCode}: 1 renamed, 0 for an empty name. */
    private JsonElement rename(Call call) {
        CloudPhone phone = phoneOf(userOf(call), call.string("phoneId"));
        String name = call.string("phoneName");
        boolean renamed = name != null && !name.trim().isEmpty();
        if (renamed) {
            phone.phoneName = name.trim();
        }
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", renamed ? 1 : 0);
        return data;
    }

    /**
     * Body: {deviceId, appName, pkg, version, versionCode, size, path, downloadUrl, install}: an APK
     * stored in OBS for one of the caller's phones; recorded for the caller, installed when asked.
     * data: the recorded download address.
     */
    private synchronized JsonElement recordUpload(Call call) {
        User user = userOf(call);
        CloudPhone phone = phoneOf(user, call.string("deviceId"));
        addUploadedApp(user.phone, call.string("appName"), call.string("pkg"), call.string("versionCode"),
                call.string("downloadUrl"));
        if (call.flag("install") && !phone.installedApps.contains(call.string("pkg"))) {
            phone.installedApps.add(call.string("pkg"));
        }
        return new JsonPrimitive(call.string("downloadUrl"));
    }

    /** Body: {pageNo}. The caller's uploaded apps, ten a page; endPage is the last page. */
    private synchronized JsonElement uploadedAppPage(Call call) {
        List<JsonObject> apps = userOf(call).uploadedApps;
        int pageNo = Math.max(1, call.integer(call.body, "pageNo", 1));
        JsonArray result = new JsonArray();
        for (int i = (pageNo - 1) * 10; i < Math.min(apps.size(), pageNo * 10); i++) {
            result.add(apps.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("endPage", Math.max(1, (apps.size() + 9) / 10));
        data.add("result", result);
        return data;
    }

    /**
     * Body: {appSource, deviceIds, path, pkg, version}. Installs pkg on each of the caller's phones
     * named; data true when any was named.
     */
    private synchronized JsonElement batchInstall(Call call) {
        User user = userOf(call);
        String pkg = call.string("pkg");
        for (JsonElement id : call.body.getAsJsonArray("deviceIds")) {
            CloudPhone phone = phoneOf(user, id.getAsString());
            if (!phone.installedApps.contains(pkg)) {
                phone.installedApps.add(pkg);
            }
        }
        return new JsonPrimitive(call.body.getAsJsonArray("deviceIds").size() > 0);
    }

    /** Body: CommonParams {phoneId, timestamp}. Restarts the phone. */
    private JsonElement reboot(Call call) {
        runningPhone(userOf(call), call.string("phoneId")).bootTime = System.currentTimeMillis();
        return new JsonPrimitive(true);
    }

    /** Body: CommonParams {phoneId, timestamp}. Wipes the phone: root off, restarted. */
    private JsonElement factoryReset(Call call) {
        CloudPhone phone = runningPhone(userOf(call), call.string("phoneId"));
        phone.rootStatus = 0;
        phone.factoryResets++;
        phone.bootTime = System.currentTimeMillis();
        return new JsonPrimitive(true);
    }

    /** Body: RootRequestBean {deviceId, root}. Sets rootStatus 1 or 0. */
    private JsonElement root(Call call) {
        runningPhone(userOf(call), call.string("deviceId")).rootStatus = call.flag("root") ? 1 : 0;
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo {deviceId or action, password}. data true for the device-admin password. */
    private JsonElement checkDeviceLock(Call call) {
        User user = userOf(call);
        return new JsonPrimitive(user.lockPassword != null && user.lockPassword.equals(call.string("password")));
    }

    /** Body: UpdateReqParams {appType, version}. isNew 1 with the package set by setLatestVersion if newer. */
    private JsonElement versionUpdate(Call call) {
        String version = call.string("version");
        JsonObject data = new JsonObject();
        if (latestVersion != null && compareVersions(latestVersion, version) > 0) {
            data.addProperty("isNew", 1);
            data.addProperty("newVersion", latestVersion);
            data.addProperty("versionCode", String.valueOf(latestVersionCode));
            data.addProperty("content", latestContent);
            data.addProperty("downloadURL", latestDownloadUrl);
            data.addProperty("force", latestForce);
        } else {
            data.addProperty("isNew", 0);
            data.addProperty("newVersion", version);
            data.addProperty("force", false);
        }
        return data;
    }

    /** No body. data: how many bulletins the user has not read. */
    private JsonElement unreadCount(Call call) {
        User user = userOf(call);
        int count = 0;
        for (Bulletin bulletin : bulletins) {
            if (bulletin.id > user.readBulletinId) {
                count++;
            }
        }
        return new JsonPrimitive(count);
    }

    /** No body. Marks every bulletin read for the user. */
    private JsonElement readAll(Call call) {
        userOf(call).readBulletinId = bulletins.size();
        return new JsonPrimitive(true);
    }

    /**
     * Body: BookRecordParams {pageNum, pageSize}. Newest first: data {bulletinInfoList, pageCount (the
     * page size, as BulletinPresenterImpl divides by it), pageNum, totalCount}.
     */
    private JsonElement bulletinList(Call call) {
        userOf(call);
        int pageNum = Math.max(1, call.integer(call.body, "pageNum", 1));
        int pageSize = call.integer(call.body, "pageSize", 0) > 0 ? call.integer(call.body, "pageSize", 0) : 20;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(bulletins.size(), pageNum * pageSize); i++) {
            Bulletin bulletin = bulletins.get(bulletins.size() - 1 - i);
            JsonObject record = new JsonObject();
            record.addProperty("sourceType", bulletin.sourceType);
            record.addProperty("title", bulletin.title);
            record.addProperty("content", bulletin.content);
            record.addProperty("url", bulletin.url);
            record.addProperty("createTime", format.format(new Date(bulletin.createTime)));
            list.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("bulletinInfoList", list);
        data.addProperty("pageCount", pageSize);
        data.addProperty("pageNum", pageNum);
        data.addProperty("totalCount", bulletins.size());
        return data;
    }

    /**
     * Body: CommitInfo {qrCodeType, account}. A new invite code for that account, valid 7 days:
     * data {account, expireDayNum, expireTime, qrCodeType, inviteCode, deviceType}.
     */
    private JsonElement createQrCode(Call call) {
        User user = usersByPhone.get(call.string("account"));
        if (user == null) {
            throw new Refusal(REFUSED, "account not registered");
        }
        String inviteCode = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        inviteCodes.put(inviteCode, user);
        String deviceType = call.header("os");
        JsonObject data = new JsonObject();
        data.addProperty("account", user.phone);
        data.addProperty("expireDayNum", 7);
        data.addProperty("expireTime", System.currentTimeMillis() + 7 * DAY);
        data.addProperty("qrCodeType", call.string("qrCodeType"));
        data.addProperty("inviteCode", inviteCode);
        data.addProperty("deviceType", deviceType == null ? "android" : deviceType);
        return data;
    }

    /** Body: CommitInfo {action, extra1..extra3}. Records the action for the user. */
    private JsonElement logUpload(Call call) {
        userOf(call).logActions.add(call.string("action"));
        return new JsonPrimitive(true);
    }

    /**
     * Body: CommitInfo {exchangeCode, phoneId, province}. A known code, used up here, adds its days
     * to the named phone, or gives a new phone (source "exchange") when none is named:
     * data {successMsg}.
     */
    private JsonElement exchange(Call call) {
        User user = userOf(call);
        Integer days = exchangeCodes.get(call.string("exchangeCode"));
        if (days == null) {
            throw new Refusal(REFUSED, "exchange code invalid or already used");
        }
        String phoneId = call.string("phoneId");
        if (phoneId == null || phoneId.isEmpty()) {
            givePhone(user.phone, "Cloud phone", days, "exchange");
        } else {
            CloudPhone phone = phoneOf(user, phoneId);
            phone.expireTime = Math.max(phone.expireTime, System.currentTimeMillis()) + days * DAY;
        }
        exchangeCodes.remove(call.string("exchangeCode"));
        JsonObject data = new JsonObject();
        data.addProperty("successMsg", days + " days added");
        return data;
    }

    /** Body: a multipart form with the image as "file". Keeps it: data {url}. */
    private JsonElement uploadImage(Call call) {
        userOf(call);
        if (call.raw.length == 0) {
            throw new Refusal(REFUSED, "no image");
        }
        uploadedImages.add(call.raw);
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + "images/" + uploadedImages.size());
        return data;
    }

    /** Body: FeedBackBean {type, content, email, img}. Keeps it: data {ret 1}. */
    private JsonElement saveFeedback(Call call) {
        User user = userOf(call);
        JsonObject kept = call.body.deepCopy();
        kept.addProperty("mobile", user.phone);
        feedbacks.add(kept);
        JsonObject data = new JsonObject();
        data.addProperty("ret", 1);
        return data;
    }

    // ---- device admin: the lock password and each phone's lock and hide settings ----

    /** Hide status (1 hidden) of each cloud phone by phoneId, as setDeviceLockStatus last set it. */
    private final Map<String, Integer> hideStatus = new HashMap<>();

    /** No body. data true once the user has set a device-admin password. */
    private JsonElement checkDeviceLockStatus(Call call) {
        return new JsonPrimitive(userOf(call).lockPassword != null);
    }

    /** Body: CommitInfo {action, password}. Sets the device-admin password: four digits. */
    private JsonElement setDeviceLockPassword(Call call) {
        User user = userOf(call);
        String password = call.string("password");
        if (password == null || !password.matches("\\d{4}")) {
            throw new Refusal(REFUSED, "the password must be 4 digits");
        }
        user.lockPassword = password;
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo {mobile, smsCode[, encrypt]}. The code last sent to that number (then used up). */
    private JsonElement checkSmsCode(Call call) {
        checkedSmsCode(call);
        return new JsonPrimitive(true);
    }

    /** Body: CommitInfo. data: the user's cloud phones as [{deviceId}]. */
    private JsonElement deviceSettingList(Call call) {
        JsonArray list = new JsonArray();
        for (CloudPhone phone : userOf(call).phones) {
            JsonObject record = new JsonObject();
            record.addProperty("deviceId", phone.phoneId);
            list.add(record);
        }
        return list;
    }

    /** Body: CommitInfo {deviceId}. data {lockStatus, hideStatus} of that phone. */
    private JsonElement deviceSettingDetail(Call call) {
        CloudPhone phone = phoneOf(userOf(call), call.string("deviceId"));
        JsonObject data = new JsonObject();
        data.addProperty("lockStatus", phone.lockStatus);
        data.addProperty("hideStatus", hideStatus.getOrDefault(phone.phoneId, 0));
        return data;
    }

    /** Body: DeviceLockStatusBean {deviceId, lockStatus, hideStatus}. Locks (1) or unlocks (0) the phone. */
    private JsonElement setDeviceLockStatus(Call call) {
        CloudPhone phone = phoneOf(userOf(call), call.string("deviceId"));
        phone.lockStatus = call.integer(call.body, "lockStatus", 0) == 1 ? 1 : 0;
        hideStatus.put(phone.phoneId, call.integer(call.body, "hideStatus", 0) == 1 ? 1 : 0);
        return new JsonPrimitive(true);
    }

    // ---- request helpers ----

    /** A body field, decrypted (AES/ECB/PKCS5Padding, Base64, Crypto.KEY) when the body says encrypt. */
    String plain(Call call, String name) {
        String value = call.string(name);
        if (value == null || !call.flag("encrypt")) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CRYPTO_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal(REFUSED, "cannot decrypt " + name);
        }
    }

    /** The phone number of the call, once its smsCode is the one last sent there (then used up). */
    String checkedSmsCode(Call call) {
        String phone = plain(call, "mobile");
        String code = plain(call, "smsCode");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            throw new Refusal(REFUSED, "verification code error");
        }
        smsCodes.remove(phone);
        return phone;
    }

    CloudPhone phoneOf(User user, String phoneId) {
        for (CloudPhone phone : user.phones) {
            if (phone.phoneId.equals(phoneId)) {
                return phone;
            }
        }
        throw new Refusal(REFUSED, "no such cloud phone");
    }

    /** The user's phone, refused once it has expired. */
    CloudPhone runningPhone(User user, String phoneId) {
        CloudPhone phone = phoneOf(user, phoneId);
        if (phone.expireTime <= System.currentTimeMillis()) {
            throw new Refusal(REFUSED, "cloud phone expired");
        }
        return phone;
    }

    /** Compares dotted versions by number: "1.10.0" is above "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int left = i < x.length ? parseOrZero(x[i]) : 0;
            int right = i < y.length ? parseOrZero(y[i]) : 0;
            if (left != right) {
                return Integer.compare(left, right);
            }
        }
        return 0;
    }

    static int parseOrZero(String text) {
        String digits = text.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- buying and orders: goods, the free trial, orders ----

    /** A SKU of a goods: its price (0 is free, paid "onsale") and the days of phone it gives. */
    public static class Sku {
        public final String goodsId;
        public final String skuId;
        public final String skuName;
        public final double price;
        public final int days;
        /** The SKU's description as sent, with "\\n" for a line break; null for none. */
        public String tips;

        Sku(String goodsId, String skuId, String skuName, double price, int days) {
            this.goodsId = goodsId;
            this.skuId = skuId;
            this.skuName = skuName;
            this.price = price;
            this.days = days;
        }
    }

    /** The pay types goods/getDetail offers; a free order is paid "onsale" whatever the app chose. */
    /** Status of an order refused until the user answers the survey; errMsg is the survey's URL. */
    public static final String SURVEY_FIRST = "50050003";

    static final String[] PAY_TYPES = {"alipay-h5", "wechat-h5"};

    private final Map<String, Sku> skus = new LinkedHashMap<>();
    /** Goods names by goodsId, as addGoods names them. */
    private final Map<String, String> goodsNames = new HashMap<>();
    private Sku trialSku;
    private String trialSlogan;
    private String trialDesc;
    private String surveyUrl;
    private final List<String> surveyed = new ArrayList<>();

    /** Names a goods (the phone its SKUs buy); order/getDetail sends the name. */
    public synchronized void addGoods(String goodsId, String goodsName) {
        goodsNames.put(goodsId, goodsName);
    }

    /** Adds a SKU to the goods (created if new). */
    public synchronized void addSku(String goodsId, String skuId, String skuName, double price, int days) {
        skus.put(skuId, new Sku(goodsId, skuId, skuName, price, days));
    }

    /** Offers the SKU as the free trial, with the slogan and description goods/getExperience shows. */
    public synchronized void setTrial(String skuId, String slogan, String desc) {
        trialSku = skus.get(skuId);
        trialSlogan = slogan;
        trialDesc = desc;
    }

    /**
     * Places an unpaid order of the SKU for the user with this phone number (created if new), as one
     * left on the pay page of the pay type; returns its id.
     */
    public synchronized String placeOrder(String phone, String skuId, String payType) {
        Order order = newOrder(userFor(phone), skus.get(skuId));
        order.payType = payType;
        return order.orderId;
    }

    /** Adds a free SKU with its description; goods/getMoreExperience lists the free SKUs but the trial. */
    public synchronized void addFreeSku(String goodsId, String skuId, String skuName, int days, String tips) {
        addSku(goodsId, skuId, skuName, 0, days);
        skus.get(skuId).tips = tips;
    }

    /** From now on a free SKU is ordered only after the survey at this URL (status 50050003). */
    public synchronized void setSurvey(String url) {
        surveyUrl = url;
    }

    /** The user with this phone number has answered the survey. */
    public synchronized void surveyDone(String phone) {
        surveyed.add(phone);
    }

    /** The user's orders, oldest first. */
    public synchronized List<Order> orders(String phone) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.user.phone.equals(phone)) {
                list.add(order);
            }
        }
        return list;
    }

    /** orderStatus as the app reads it: 0 waiting to pay, 2 done, 3 cancelled. */
    static int status(Order order) {
        return order.paid ? 2 : order.cancelled ? 3 : 0;
    }

    /** Gives the order's user the phone the order bought, or adds its days to the phone it renews. */
    void deliver(Order order) {
        Sku sku = skus.get(order.skuId);
        if (order.phoneId != null) {
            CloudPhone phone = phoneOf(order.user, order.phoneId);
            phone.expireTime = Math.max(phone.expireTime, System.currentTimeMillis()) + (sku == null ? 1 : sku.days) * DAY;
            return;
        }
        givePhone(order.user.phone, sku == null ? order.skuId : sku.skuName, sku == null ? 1 : sku.days,
                sku == trialSku ? "trial" : "order");
    }

    Order newOrder(User user, Sku sku) {
        String orderId = String.format("OD%08d", orders.size() + 1);
        Order order = new Order(orderId, user, sku.goodsId, sku.skuId, sku.price, System.currentTimeMillis());
        orders.put(orderId, order);
        return order;
    }

    Order orderOf(User user, String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.user != user) {
            throw new Refusal(REFUSED, "no such order");
        }
        return order;
    }

    /** Body: CommitInfo {goodsId}. data {skuList, paySupportList}; needs no token. */
    private JsonElement goodsDetail(Call call) {
        String goodsId = call.string("goodsId");
        JsonArray list = new JsonArray();
        for (Sku sku : skus.values()) {
            if (sku.goodsId.equals(goodsId) && sku != trialSku) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", sku.goodsId);
                item.addProperty("skuId", sku.skuId);
                item.addProperty("id", sku.skuId);
                item.addProperty("skuName", sku.skuName);
                item.addProperty("presentPrice", sku.price);
                item.addProperty("originalPrice", sku.price);
                item.addProperty("periodNum", sku.days);
                list.add(item);
            }
        }
        JsonArray payTypes = new JsonArray();
        for (String payType : PAY_TYPES) {
            payTypes.add(payType);
        }
        JsonObject data = new JsonObject();
        data.add("skuList", list);
        data.add("paySupportList", payTypes);
        return data;
    }

    /** No body. data {marketSlogan, marketDesc, params{goodsId, skuId}}: the trial on offer. */
    private JsonElement experience(Call call) {
        userOf(call);
        if (trialSku == null) {
            throw new Refusal(REFUSED, "no trial on offer");
        }
        JsonObject params = new JsonObject();
        params.addProperty("goodsId", trialSku.goodsId);
        params.addProperty("skuId", trialSku.skuId);
        JsonObject data = new JsonObject();
        data.addProperty("marketSlogan", trialSlogan);
        data.addProperty("marketDesc", trialDesc);
        data.add("params", params);
        return data;
    }

    /** Body: CommitInfo {goodsId, skuId, province}. One trial per user: a free order and its phone. */
    private JsonElement freeInstance(Call call) {
        User user = userOf(call);
        Sku sku = skus.get(call.string("skuId"));
        if (sku == null || sku != trialSku) {
            throw new Refusal(REFUSED, "no such trial");
        }
        for (Order order : orders(user.phone)) {
            if (order.skuId.equals(sku.skuId)) {
                throw new Refusal(REFUSED, "trial already used");
            }
        }
        Order order = newOrder(user, sku);
        order.paid = true;
        deliver(order);
        JsonObject data = new JsonObject();
        data.addProperty("successMsg", sku.skuName + " opened for " + sku.days + " days");
        return data;
    }

    /**
     * Body: SubmitBean {orderGoodsList[{goodsId, skuId, amount, package_type, phoneId}], totalAmount}. One order
     * per line; a line naming one of the user's phones renews it.
     */
    private JsonElement submitOrder(Call call) {
        User user = userOf(call);
        JsonArray lines = call.body.has("orderGoodsList") ? call.body.getAsJsonArray("orderGoodsList") : new JsonArray();
        if (lines.size() == 0) {
            throw new Refusal(REFUSED, "no goods ordered");
        }
        JsonArray goods = new JsonArray();
        double total = 0;
        for (JsonElement line : lines) {
            JsonElement skuId = line.getAsJsonObject().get("skuId");
            Sku sku = skuId == null || skuId.isJsonNull() ? null : skus.get(skuId.getAsString());
            if (sku == null || sku == trialSku) {
                throw new Refusal(REFUSED, "no such goods");
            }
            if (sku.price == 0 && surveyUrl != null && !surveyed.contains(user.phone)) {
                throw new Refusal(SURVEY_FIRST, surveyUrl);
            }
            JsonElement phoneId = line.getAsJsonObject().get("phoneId");
            String renewed = phoneId == null || phoneId.isJsonNull() ? null : phoneOf(user, phoneId.getAsString()).phoneId;
            Order order = newOrder(user, sku);
            order.phoneId = renewed;
            total += order.amount;
            JsonObject item = new JsonObject();
            item.addProperty("orderId", order.orderId);
            goods.add(item);
        }
        JsonObject info = new JsonObject();
        info.addProperty("userAccount", user.phone);
        info.addProperty("orderStatus", 0);
        info.addProperty("totalAmount", total);
        JsonObject data = new JsonObject();
        data.add("orderGoodsList", goods);
        data.add("orderInfo", info);
        return data;
    }

    /**
     * Body: PayOrderBean {orderId, payType, returnUrl}. A free order is paid at once ("onsale", type 3)
     * and gives its phone; any other stays unpaid and gets the pay page's webUrl.
     */
    private JsonElement payOrder(Call call) {
        Order order = orderOf(userOf(call), call.string("orderId"));
        if (order.paid || order.cancelled) {
            throw new Refusal(REFUSED, "order is not waiting for payment");
        }
        JsonObject data = new JsonObject();
        if (order.amount == 0) {
            order.payType = "onsale";
            order.paid = true;
            deliver(order);
            data.addProperty("type", 3);
        } else {
            order.payType = call.string("payType");
            data.addProperty("type", 1);
            data.addProperty("webUrl", baseUrl() + "pages/pay.html?orderId=" + order.orderId);
        }
        JsonObject orderBo = new JsonObject();
        orderBo.addProperty("orderSn", order.orderId);
        orderBo.addProperty("orderStatus", status(order));
        orderBo.addProperty("payType", order.payType);
        orderBo.addProperty("totalAmount", order.amount);
        orderBo.addProperty("userAccount", order.user.phone);
        data.add("orderBo", orderBo);
        return data;
    }

    /** Body: CommitInfo {orderId}. data {orderId, orderStatus, orderTime, payType, totalAmount, orderGoodsBo}. */
    private JsonElement orderDetail(Call call) {
        Order order = orderOf(userOf(call), call.string("orderId"));
        Sku sku = skus.get(order.skuId);
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsName", goodsNames.get(order.goodsId));
        goods.addProperty("skuName", sku == null ? order.skuId : sku.skuName);
        JsonArray goodsList = new JsonArray();
        goodsList.add(goods);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.orderId);
        data.addProperty("orderStatus", status(order));
        data.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.orderTime)));
        data.addProperty("payType", order.payType);
        data.addProperty("totalAmount", order.amount);
        data.add("orderGoodsBo", goodsList);
        return data;
    }

    /** Body: GetOrderListParams {pageNum, pageSize}. data {orderList}: the user's orders, newest first. */
    private JsonElement orderList(Call call) {
        List<Order> mine = orders(userOf(call).phone);
        int pageNum = Math.max(1, call.integer(call.body, "pageNum", 1));
        int pageSize = call.integer(call.body, "pageSize", 0) > 0 ? call.integer(call.body, "pageSize", 0) : 20;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            Order order = mine.get(mine.size() - 1 - i);
            Sku sku = skus.get(order.skuId);
            JsonObject record = new JsonObject();
            record.addProperty("orderId", order.orderId);
            record.addProperty("orderName", sku == null ? order.skuId : sku.skuName);
            record.addProperty("orderStatus", status(order));
            record.addProperty("orderTime", format.format(new Date(order.orderTime)));
            record.addProperty("totalAmount", order.amount);
            list.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("orderList", list);
        return data;
    }

    /**
     * The pay page payOrder's webUrl names ({@code pages/pay.html?orderId=...}): the order's amount
     * and state, with the Alipay and WeChat links the app hands to the system. Paying happens
     * there, never here: the order stays unpaid until a test marks it paid.
     */
    private void servePayPage(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String orderId = query != null && query.startsWith("orderId=") ? query.substring("orderId=".length()) : "";
        Order order;
        synchronized (this) {
            order = orders.get(orderId);
        }
        if (order == null) {
            send(exchange, 404, "text/plain", "no such order: " + orderId);
            return;
        }
        String state = status(order) == 2 ? "paid" : status(order) == 3 ? "cancelled" : "waiting for payment";
        send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>Pay order " + orderId + "</title></head><body><h1>Order " + orderId + "</h1><p>"
                + order.amount + " yuan, " + state + "</p>"
                + "<p><a href=\"alipays://platformapi/startapp?orderId=" + orderId + "\">Alipay</a></p>"
                + "<p><a href=\"weixin://wap/pay?orderId=" + orderId + "\">WeChat Pay</a></p></body></html>");
    }

    /** No body. data {goodsSkuList}: the free SKUs but the trial, with their tips. */
    private JsonElement moreExperience(Call call) {
        userOf(call);
        JsonArray list = new JsonArray();
        for (Sku sku : skus.values()) {
            if (sku.price == 0 && sku != trialSku) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", sku.goodsId);
                item.addProperty("skuId", sku.skuId);
                item.addProperty("skuName", sku.skuName);
                item.addProperty("packageValue", sku.days);
                item.addProperty("tips", sku.tips);
                item.addProperty("status", 1);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("goodsSkuList", list);
        data.addProperty("totalCount", String.valueOf(list.size()));
        return data;
    }

    /** Body: CommitInfo {orderId}. Cancels an order waiting for payment: data {ret 1}. */
    private JsonElement cancelOrder(Call call) {
        Order order = orderOf(userOf(call), call.string("orderId"));
        if (status(order) != 0) {
            throw new Refusal(REFUSED, "order cannot be cancelled");
        }
        order.cancelled = true;
        JsonObject data = new JsonObject();
        data.addProperty("ret", 1);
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
        byte[] raw;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            body = text.isEmpty() || (type != null && type.startsWith("multipart/"))
                    ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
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
                data = endpoint.answer(new Call(exchange.getRequestHeaders(), body, raw));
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
        // Each test starts a fresh server on the same port: no connection outlives an answer.
        exchange.getResponseHeaders().set("Connection", "close");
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
