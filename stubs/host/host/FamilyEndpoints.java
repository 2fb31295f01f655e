package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's family endpoints (part of BackendServer's stand-in for the cloud-phone
 * service): families with their owner, members and devices (cloud phones and TV boxes, each with
 * the push ids it connects with), listed newest first; the codes a TV box shows to have a phone
 * share its screen with it; and the access tokens a cloud phone is shared with. A fresh server holds
 * no family; tests seed them with {@link #addFamily}, {@link #addFamilyMember},
 * {@link #addFamilyDevice} and {@link #boxShareCode}.
 */
public class FamilyEndpoints {

    /** deviceType of a cloud phone and of a TV box in a family. */
    public static final int PHONE = 1;
    public static final int BOX = 2;

    /** A family: its owner's and members' phone numbers and its devices, newest first. */
    public static class Family {
        public final long id;
        public String name;
        public final String owner;
        public final List<String> members = new ArrayList<>();
        public final List<Device> devices = new ArrayList<>();

        Family(long id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    /** A device of a family: deviceUserId and channelId are the ids its push connection uploads. */
    public static class Device {
        public final String deviceId;
        public final String deviceName;
        public final int deviceType;
        public final String deviceUserId;
        public final String channelId;

        Device(String deviceId, String deviceName, int deviceType, String deviceUserId, String channelId) {
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.deviceType = deviceType;
            this.deviceUserId = deviceUserId;
            this.channelId = channelId;
        }
    }

    private final BackendServer backend;
    /** Newest first. */
    private final List<Family> families = new ArrayList<>();
    /** The codes TV boxes show, with the box each names. */
    private final Map<String, Device> boxCodes = new HashMap<>();
    /** Access tokens issued for sharing a cloud phone, with its id. */
    public final Map<String, String> accessTokens = new HashMap<>();

    FamilyEndpoints(BackendServer backend) {
        this.backend = backend;
        backend.handle("family/manage/list", this::familyList);
        backend.handle("family/manage/device/query", this::deviceQuery);
        backend.handle("family/invite/deviceCodeConvert", this::deviceCodeConvert);
        backend.handle("member/device/share/createaccesstoken", this::createAccessToken);
    }

    // ---- seeding, for tests and the start command ----

    /** Creates a family owned by the user with this phone number; returns its id. */
    public long addFamily(String ownerPhone, String name) {
        synchronized (backend) {
            backend.userFor(ownerPhone);
            Family family = new Family(families.size() + 1, name, ownerPhone);
            families.add(0, family);
            return family.id;
        }
    }

    public void addFamilyMember(long familyId, String phone) {
        synchronized (backend) {
            backend.userFor(phone);
            family(familyId).members.add(phone);
        }
    }

    /** Adds a device (PHONE or BOX) with the push ids it connects with; returns its deviceId. */
    public String addFamilyDevice(long familyId, int deviceType, String name, String deviceUserId, String channelId) {
        synchronized (backend) {
            Family family = family(familyId);
            String deviceId = String.format("%s%06d", deviceType == BOX ? "STB" : "CP", familyId * 1000 + family.devices.size() + 1);
            family.devices.add(0, new Device(deviceId, name, deviceType, deviceUserId, channelId));
            return deviceId;
        }
    }

    /** Issues the code a TV box shows for a phone to share its screen with it (deviceCodeConvert reads it). */
    public String boxShareCode(String deviceId) {
        synchronized (backend) {
            for (Family family : families) {
                for (Device device : family.devices) {
                    if (device.deviceId.equals(deviceId) && device.deviceType == BOX) {
                        String code = UUID.randomUUID().toString().replace("-", "");
                        boxCodes.put(code, device);
                        return code;
                    }
                }
            }
            throw new IllegalArgumentException("no TV box " + deviceId);
        }
    }

    public Family family(long familyId) {
        synchronized (backend) {
            for (Family family : families) {
                if (family.id == familyId) {
                    return family;
                }
            }
            throw new IllegalArgumentException("no family " + familyId);
        }
    }

    // ---- endpoints ----

    private boolean belongs(Family family, BackendServer.User user) {
        return family.owner.equals(user.phone) || family.members.contains(user.phone);
    }

    /** No body. The caller's families (owned or joined), newest first: [{id, familyName}]. */
    private JsonElement familyList(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        JsonArray list = new JsonArray();
        for (Family family : families) {
            if (belongs(family, user)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", family.id);
                entry.addProperty("familyName", family.name);
                list.add(entry);
            }
        }
        return list;
    }

    /** Body: QueryFamilyDevicesParams {familyId, pageIndex, pageSize}. One page of the family's devices. */
    private JsonElement deviceQuery(BackendServer.Call call) {
        BackendServer.User user = backend.userOf(call);
        Family family = null;
        for (Family candidate : families) {
            if (candidate.id == call.integer(call.body, "familyId", -1)) {
                family = candidate;
            }
        }
        if (family == null || !belongs(family, user)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "no such family");
        }
        int pageIndex = Math.max(1, call.integer(call.body, "pageIndex", 1));
        int pageSize = call.integer(call.body, "pageSize", 0) > 0 ? call.integer(call.body, "pageSize", 0) : 10;
        JsonArray records = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(family.devices.size(), pageIndex * pageSize); i++) {
            Device device = family.devices.get(i);
            JsonObject record = new JsonObject();
            record.addProperty("deviceId", device.deviceId);
            record.addProperty("deviceName", device.deviceName);
            record.addProperty("deviceType", device.deviceType);
            record.addProperty("deviceUserId", device.deviceUserId);
            record.addProperty("channelId", device.channelId);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("current", pageIndex);
        data.addProperty("size", pageSize);
        data.addProperty("total", family.devices.size());
        return data;
    }

    /** Body: ConvertQrcodeParams {token, boxType}. The box a shown code names: {userId, channelId, stbId}. */
    private JsonElement deviceCodeConvert(BackendServer.Call call) {
        backend.userOf(call);
        Device box = boxCodes.get(call.string("token"));
        if (box == null) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "QR code invalid");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", box.deviceUserId);
        data.addProperty("channelId", box.channelId);
        data.addProperty("stbId", box.deviceId);
        return data;
    }

    /** Body: CommitInfo {devicesId, pkg, times}. A token to share the caller's cloud phone with. */
    private JsonElement createAccessToken(BackendServer.Call call) {
        BackendServer.CloudPhone phone = backend.runningPhone(backend.userOf(call), call.string("devicesId"));
        String token = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, phone.phoneId);
        return new JsonPrimitive(token);
    }
}
