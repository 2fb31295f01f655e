package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's Cloud TV endpoints (part of BackendServer's stand-in for the cloud-phone
 * service), answered from the users of BackendServer and the families of FamilyEndpoints: a user
 * creates families up to a quota, renames, dissolves or leaves them, the owner unbinds a member
 * (with the member's devices), lists the apps installed on a TV box, shows a family invite code,
 * turns a box's invite code into the box's push ids, opens a shared cloud phone's stream, and
 * records the SDK's analytics. A fresh server holds no box apps or box codes; tests seed them with
 * {@link #addBoxApp} and {@link #boxInviteCode}.
 */
public class TvEndpoints {

    /** How many families one user may own. */
    public static final int MAX_FAMILIES = 5;
    /** The longest family name, in characters. */
    public static final int MAX_NAME = 10;
    /** Days a family invite code stays valid. */
    public static final int INVITE_DAYS = 7;
    /** Status of a family that does not exist (dissolved). */
    static final String DISSOLVED = "700003";
    /** Status of a caller who is not (or no longer) in the family. */
    static final String NOT_IN_FAMILY = "700013";

    private static long lastStamp;

    private final BackendServer backend;
    /** The apps installed on each TV box, by the box's channel id. */
    private final Map<String, List<JsonObject>> boxApps = new HashMap<>();
    /** The invite codes TV boxes show, with the box's {account, userId, stbId, channelId}. */
    private final Map<String, JsonObject> boxCodes = new HashMap<>();
    /** Family invite codes, with the family's id. */
    public final Map<String, Long> familyCodes = new HashMap<>();
    /** The codes TV boxes show for a phone to join one of their apps: {channelId, boxId, smallPackageName}. */
    private final Map<String, JsonObject> subAppCodes = new HashMap<>();
    /** Child accounts given out, by "<userId>:<channelId>". */
    private final Map<String, String> childAccounts = new HashMap<>();
    /** The access tokens phone/token/auth2 issued, with their child account. */
    public final Map<String, String> rtcTokens = new HashMap<>();

    TvEndpoints(BackendServer backend) {
        this.backend = backend;
        backend.handle("family/manage/queryCreateCount", this::createCount);
        backend.handle("family/manage/save", this::saveFamily);
        backend.handle("family/manage/update", this::updateFamily);
        backend.handle("family/manage/delete", this::deleteFamily);
        backend.handle("family/manage/quit", this::quitFamily);
        backend.handle("family/manage/unbundling", this::unbundling);
        backend.handle("family/manage/cloudApp/getList", this::cloudAppList);
        BackendServer.Endpoint deviceQrCode = backend.endpoint("family/invite/createQrCode");
        backend.handle("family/invite/createQrCode",
                call -> call.body.has("familyId") ? familyQrCode(call) : deviceQrCode.answer(call));
        backend.handle("family/invite/getFamilyH5Path", this::h5Path);
        backend.handle("family/invite/qrCodeConvert", this::qrCodeConvert);
        backend.handle("member/device/share/openstreaming", this::openStreaming);
        backend.handle("bilog/batchUpload", this::batchUpload);
        backend.handle("member/device/getCommonMessage", this::commonMessage);
        backend.handle("member/device/getChildAccount", this::childAccount);
        backend.handle("phone/token/auth2", this::tokenAuth2);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", a second later than the last stamp at least, so each change sorts after the last. */
    static synchronized String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(lastStamp));
    }

    // ---- seeding, for tests and the start command ----

    /** Installs an app on the TV box with this channel id. */
    public void addBoxApp(String channelId, String appName, String packageName) {
        synchronized (backend) {
            List<JsonObject> apps = boxApps.computeIfAbsent(channelId, key -> new ArrayList<>());
            JsonObject app = new JsonObject();
            app.addProperty("id", String.valueOf(apps.size() + 1));
            app.addProperty("appName", appName);
            app.addProperty("packageName", packageName);
            app.addProperty("appCode", packageName);
            app.addProperty("lastVersion", "1.0");
            app.addProperty("iconUrl", backend.baseUrl() + "pages/" + packageName + ".png");
            apps.add(app);
        }
    }

    /** Issues the invite code a TV box shows (its push ids; account is the box's account). */
    public String boxInviteCode(String account, String userId, String channelId, String stbId) {
        synchronized (backend) {
            JsonObject box = new JsonObject();
            box.addProperty("account", account);
            box.addProperty("userId", userId);
            box.addProperty("stbId", stbId);
            box.addProperty("channelId", channelId);
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            boxCodes.put(code, box);
            return code;
        }
    }

    /** Issues the code a TV box shows for a phone to join the app it runs (a small app of that package). */
    public String subAppCode(String channelId, String boxId, String smallPackageName) {
        synchronized (backend) {
            JsonObject message = new JsonObject();
            message.addProperty("channelId", channelId);
            message.addProperty("boxId", boxId);
            message.addProperty("smallPackageName", smallPackageName);
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            subAppCodes.put(code, message);
            return code;
        }
    }

    // ---- state helpers ----

    /** The caller, by the token header (for calls whose body carries another token). */
    private BackendServer.User caller(BackendServer.Call call) {
        BackendServer.User user = backend.userOfToken(call.header("token"));
        if (user == null) {
            throw new BackendServer.Refusal(BackendServer.TOKEN_INVALID, "token invalid");
        }
        return user;
    }

    private FamilyEndpoints.Family family(long id) {
        for (FamilyEndpoints.Family family : backend.families.families) {
            if (family.id == id) {
                return family;
            }
        }
        throw new BackendServer.Refusal(DISSOLVED, "the family has been dissolved");
    }

    private FamilyEndpoints.Family ownedFamily(BackendServer.User user, long id) {
        FamilyEndpoints.Family family = family(id);
        if (!family.owner.equals(user.phone)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "only the family's owner may do this");
        }
        return family;
    }

    private int owned(BackendServer.User user) {
        int count = 0;
        for (FamilyEndpoints.Family family : backend.families.families) {
            if (family.owner.equals(user.phone)) {
                count++;
            }
        }
        return count;
    }

    private static String checkedName(BackendServer.Call call) {
        String name = call.string("familyName") == null ? "" : call.string("familyName").trim();
        if (name.isEmpty()) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the family name is empty");
        }
        if (name.length() > MAX_NAME) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the family name is longer than " + MAX_NAME + " characters");
        }
        return name;
    }

    /** Removes the member and the devices the member bound. */
    private static void removeMember(FamilyEndpoints.Family family, String phone) {
        family.members.remove(phone);
        for (Iterator<FamilyEndpoints.Device> it = family.devices.iterator(); it.hasNext(); ) {
            if (phone.equals(it.next().member)) {
                it.remove();
            }
        }
    }

    // ---- endpoints ----

    /** No body. {maxUseCount, usedCount}: the families the caller may own and owns. */
    private JsonElement createCount(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("maxUseCount", MAX_FAMILIES);
        data.addProperty("usedCount", owned(backend.userOf(call)));
        return data;
    }

    /** Body: CreateFamilyReq {familyName}. The new family, owned by the caller. */
    private JsonElement saveFamily(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        String name = checkedName(call);
        if (owned(user) >= MAX_FAMILIES) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "no more families can be created");
        }
        FamilyEndpoints.Family family = family(backend.families.addFamily(user.phone, name));
        JsonObject data = new JsonObject();
        data.addProperty("id", family.id);
        data.addProperty("familyName", family.name);
        data.addProperty("account", family.owner);
        data.addProperty("creatorId", Long.parseLong(user.userId));
        data.addProperty("createTime", family.updateTime);
        data.addProperty("updateTime", family.updateTime);
        return data;
    }

    /** Body: EditFamilyParams {id, familyName}. The owner renames the family. */
    private JsonElement updateFamily(BackendServer.Call call) {
        FamilyEndpoints.Family family = ownedFamily(backend.userOf(call), call.integer(call.body, "id", -1));
        family.name = checkedName(call);
        family.updateTime = stamp();
        return new JsonPrimitive(family.name);
    }

    /** Body: FamilyDeleteReq {id}. The owner dissolves the family. */
    private JsonElement deleteFamily(BackendServer.Call call) {
        backend.families.families.remove(ownedFamily(backend.userOf(call), call.integer(call.body, "id", -1)));
        return new JsonPrimitive(true);
    }

    /** Body: FamilyExitReq {familyId}. A member leaves, with the devices the member bound. */
    private JsonElement quitFamily(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        FamilyEndpoints.Family family = family(call.integer(call.body, "familyId", -1));
        if (!family.members.contains(user.phone)) {
            throw new BackendServer.Refusal(NOT_IN_FAMILY, "you are not a member of this family");
        }
        removeMember(family, user.phone);
        return new JsonPrimitive(String.valueOf(family.id));
    }

    /** Body: UnbundlingReq {familyId, userId}. The owner removes a member and the member's devices. */
    private JsonElement unbundling(BackendServer.Call call) {
        FamilyEndpoints.Family family = ownedFamily(backend.userOf(call), call.integer(call.body, "familyId", -1));
        for (String member : family.members) {
            if (backend.userFor(member).userId.equals(call.string("userId"))) {
                removeMember(family, member);
                return new JsonPrimitive(call.string("userId"));
            }
        }
        throw new BackendServer.Refusal(NOT_IN_FAMILY, "the device's member is not in this family");
    }

    /** Body: GetAppListReq {channelId}. The apps installed on that box of one of the caller's families. */
    private JsonElement cloudAppList(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        String channelId = call.string("channelId");
        for (FamilyEndpoints.Family family : backend.families.families) {
            if (family.owner.equals(user.phone) || family.members.contains(user.phone)) {
                for (FamilyEndpoints.Device device : family.devices) {
                    if (device.channelId.equals(channelId)) {
                        JsonArray list = new JsonArray();
                        boxApps.getOrDefault(channelId, new ArrayList<>()).forEach(list::add);
                        return list;
                    }
                }
            }
        }
        throw new BackendServer.Refusal(BackendServer.REFUSED, "no such device in your families");
    }

    /** Body: QueryInviteCodeReq {qrCodeType, familyId}. A member's invite code to the family, valid INVITE_DAYS days. */
    private JsonElement familyQrCode(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        FamilyEndpoints.Family family = family(call.integer(call.body, "familyId", -1));
        if (!family.owner.equals(user.phone) && !family.members.contains(user.phone)) {
            throw new BackendServer.Refusal(NOT_IN_FAMILY, "you are not a member of this family");
        }
        String inviteCode = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        familyCodes.put(inviteCode, family.id);
        JsonObject data = new JsonObject();
        data.addProperty("qrCodeType", call.string("qrCodeType"));
        data.addProperty("inviteCode", inviteCode);
        data.addProperty("qrCode", inviteCode);
        data.addProperty("inviteUserName", user.phone);
        data.addProperty("familyName", family.name);
        data.addProperty("expireDayNum", INVITE_DAYS);
        data.addProperty("expireTime", String.valueOf(System.currentTimeMillis() + INVITE_DAYS * BackendServer.DAY));
        return data;
    }

    /** No body. The invite pages: {family, invitation}. */
    private JsonElement h5Path(BackendServer.Call call) {
        backend.userOf(call);
        JsonObject data = new JsonObject();
        data.addProperty("family", backend.baseUrl() + "pages/family.html");
        data.addProperty("invitation", backend.baseUrl() + "pages/invitation.html");
        return data;
    }

    /** Body: QRCodeConvertReq {inviteCode, deviceType}. The box the code names: {account, userId, stbId, channelId}. */
    private JsonElement qrCodeConvert(BackendServer.Call call) {
        backend.userOf(call);
        JsonObject box = boxCodes.get(call.string("inviteCode"));
        if (box == null) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the QR code is invalid or has expired");
        }
        return box.deepCopy();
    }

    /**
     * Body: {token}, a share access token (member/device/share/createaccesstoken). The shared
     * phone's stream, as TelriBexClient.createBundle reads it: {token, buildDevice, pkg, sdk{external,
     * internal{address, aport, atype, vport}}}.
     */
    private JsonElement openStreaming(BackendServer.Call call) {
        // The body's token is the share's; the caller's is the header's.
        caller(call);
        String phoneId = backend.families.accessTokens.get(call.string("token"));
        if (phoneId == null) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the share code is invalid or has expired");
        }
        BackendServer.CloudPhone phone = backend.cloudPhone(phoneId);
        phone.sessionToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject address = new JsonObject();
        address.addProperty("address", phone.address);
        address.addProperty("aport", phone.port);
        address.addProperty("atype", 0);
        address.addProperty("vport", phone.port);
        JsonObject sdk = new JsonObject();
        sdk.add("external", address);
        sdk.add("internal", address.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("token", phone.sessionToken);
        data.addProperty("buildDevice", phone.phoneId);
        data.addProperty("pkg", "android");
        data.add("sdk", sdk);
        return data;
    }

    /** Body: OprLogReq {phoneId, bilogs:[{action, extra1..3}]}. Records each action for the caller. */
    private JsonElement batchUpload(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        if (call.body.has("bilogs") && call.body.get("bilogs").isJsonArray()) {
            for (JsonElement log : call.body.getAsJsonArray("bilogs")) {
                user.logActions.add(log.getAsJsonObject().get("action").getAsString());
            }
        }
        return new JsonPrimitive("true");
    }

    /**
     * Body: {token, boxType?}, a code a box shows. data {code ("0" known, "1" not), message,
     * data{qrCodeMsg (JSON: channelId, boxId, smallPackageName), type}}.
     */
    private JsonElement commonMessage(BackendServer.Call call) {
        caller(call);
        JsonObject message = subAppCodes.get(call.string("token"));
        JsonObject data = new JsonObject();
        data.addProperty("code", message == null ? "1" : "0");
        data.addProperty("message", message == null ? "the QR code is invalid or has expired" : "success");
        if (message != null) {
            JsonObject sub = new JsonObject();
            sub.addProperty("qrCodeMsg", message.toString());
            sub.addProperty("type", "interact_tv_sub_app");
            data.add("data", sub);
        }
        return data;
    }

    /** Body: {userId: "<userId>:<channelId>"}. The child account of that box's user, made on first asking. */
    private JsonElement childAccount(BackendServer.Call call) {
        caller(call);
        String key = call.string("userId");
        if (key == null || !key.contains(":")) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "userId must be <userId>:<channelId>");
        }
        return new JsonPrimitive(childAccounts.computeIfAbsent(key,
                k -> "child" + UUID.randomUUID().toString().replace("-", "").substring(0, 10)));
    }

    /** Body: {childrenAccount, os, boxChannel}. An access token and secret key for that child account. */
    private JsonElement tokenAuth2(BackendServer.Call call) {
        caller(call);
        String child = call.string("childrenAccount");
        if (!childAccounts.containsValue(child)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "no such child account");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        rtcTokens.put(token, child);
        JsonObject data = new JsonObject();
        data.addProperty("rtcAccessToken", token);
        data.addProperty("rtcSecretKey", UUID.randomUUID().toString().replace("-", ""));
        return data;
    }
}
