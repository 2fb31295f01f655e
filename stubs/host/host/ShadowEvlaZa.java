package host;

import android.os.Bundle;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.core.StreamSample;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import app.cyvevia.BarrageMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the engine's stand-in (the native streaming engine can't be had): the session side of
 * EvlaZa. A launch with an address "connects" at once: on the engine's own thread it reports
 * status 5 (stream up), the cloud's extend message putting the session in its device's voice room,
 * and the init of the video (H.264) and audio (AAC) tracks through EvlaZa's Java callbacks, as the
 * engine does. Stop and quit end the session the same way (tracks deinit,
 * status 17: stopped by the user). What the app sends (extend messages, room calls, chat) is kept
 * for tests to read; the owner's grant and kick go to the room service (RoomEndpoints), which
 * changes the room's seats and sends the new slots; {@link #cloudStatus}, {@link #cloudExtend} and
 * {@link #cloudEnds} play the cloud's side.
 */
@Implements(EvlaZa.class)
public class ShadowEvlaZa {
    /** The stand-in cloud phone's screen: 720x1280, portrait, 30 fps. */
    static final int WIDTH = 720;
    static final int HEIGHT = 1280;

    private static final ExecutorService ENGINE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "evlaza-engine");
        thread.setDaemon(true);
        return thread;
    });

    /** The player the engine calls back (set by nativeInit). */
    static volatile EvlaZa player;
    /** The bundle of the session launched last; null when none runs. */
    public static volatile Bundle session;
    /** The profile group the app asked for last (nativeReqProfile / setProfileGroup). */
    public static volatile int profile = -1;
    public static volatile boolean paused;
    /** Extend messages (JSON) the app sent to the cloud, in order. */
    public static final List<String> extendsSent = Collections.synchronizedList(new ArrayList<>());
    /** Room calls the app made: "grant 2", "kick 2", "acquire", "transfer true", "chat <base64>". */
    public static final List<String> roomCalls = Collections.synchronizedList(new ArrayList<>());
    /** The room service of the cloud devices the engine reaches (the backend stand-in's). */
    static volatile RoomEndpoints rooms;

    private static final AtomicInteger chatLines = new AtomicInteger();
    /** The voice room of each cloud device (by its address), numbered as the devices are first reached. */
    private static final Map<String, Integer> voiceRooms = new ConcurrentHashMap<>();

    @RealObject
    private EvlaZa realObject;

    @Implementation
    protected void nativeInit() {
        player = realObject;
    }

    @Implementation
    protected void nativeDeinit() {
        if (player == realObject) {
            player = null;
        }
    }

    @Implementation
    public static boolean nativeLaunch(Bundle cfg) {
        EvlaZa target = player;
        if (target == null || cfg == null || cfg.getString("address", "").isEmpty()) {
            return false;
        }
        // One session at a time: a new launch ends the one running.
        EngineStream.stop();
        session = new Bundle(cfg);
        // Connected, the engine names the cloud device (box) it reached: here by its address.
        String device = cfg.getString("address") + ":" + cfg.getInt("aport");
        ShadowAcsConfig.nativeWriteString(0, "boxid", device);
        int roomId = voiceRooms.computeIfAbsent(device, key -> voiceRooms.size() + 1);
        ENGINE.execute(() -> {
            target.statusCallback(0, 0, args(5, 0, null));
            // The cloud puts the session in its device's voice room.
            target.statusCallback(0, 0, args(11, 0, "{\"action\":\"voice_room\",\"roomId\":" + roomId + "}"));
            target.inmediaInit(2, video());
            target.inmediaInit(1, audio());
            EngineStream.start(ENGINE, target, 2, video());
            EngineStream.start(ENGINE, target, 1, audio());
        });
        return true;
    }

    @Implementation
    public static void nativeStop(int kind, String reason) {
        cloudEnds(17, 0, reason);
    }

    @Implementation
    public static void nativeQuit() {
        cloudEnds(17, 0, "quit");
    }

    @Implementation
    public static void nativePause(boolean pause) {
        paused = pause;
    }

    @Implementation
    public static void nativeReqProfile(int group) {
        profile = group;
    }

    @Implementation
    public static String nativeString(int kind) {
        // 0: the prefix of the engine's service name; the stand-in has none. Others: not known.
        return kind == 0 ? "" : null;
    }

    @Implementation
    public static void nativeExtend2(String json) {
        extendsSent.add(json);
    }

    @Implementation
    public static int nativeSendStream(int streamId, StreamSample stream) {
        return EngineStream.send(streamId, stream);
    }

    @Implementation
    public static void nativeRoomChatText(String text) {
        roomCalls.add("chat " + text);
        // The room sends the line (Base64 on the wire) to every seat, the sender's included.
        EvlaZa target = player;
        Bundle current = session;
        if (target != null && current != null) {
            String line = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            EvlaZa.AcsArgs chat = args(2102, 0, null); // the code is the stand-in's: the app reads the line
            chat.data = new BarrageMessage(chatLines.incrementAndGet(), current.getString("userId"), line);
            ENGINE.execute(() -> target.statusCallback(0, 0, chat));
        }
    }

    @Implementation
    public static void nativeRoomAcquireCtrl() {
        roomCalls.add("acquire");
    }

    @Implementation
    public static void nativeRoomGrantCtrl(int[] seatIds) {
        roomCalls.add("grant " + join(seatIds));
        roomCall(seatIds, false);
    }

    @Implementation
    public static void nativeRoomKickOut(int[] seatIds) {
        roomCalls.add("kick " + join(seatIds));
        roomCall(seatIds, true);
    }

    /** The room service changes the seats of the room this session owns and sends the new slots. */
    private static void roomCall(int[] seatIds, boolean kick) {
        Bundle current = session;
        if (rooms != null && current != null && !"join".equals(current.getString("method"))) {
            rooms.engineCall(current.getString("userId"), current.getString("token"), seatIds, kick);
        }
    }

    @Implementation
    public static void nativeRoomTransferAdmin(boolean transfer) {
        roomCalls.add("transfer " + transfer);
    }

    /** This device's seat: the one who started the session owns the room; the token is the session's. */
    @Implementation
    public static Slot nativeSlotinfo() {
        Slot slot = Slot.alloc();
        Bundle current = session;
        if (current != null) {
            slot.id = 0;
            slot.uid = current.getString("userId");
            slot.token = current.getString("token");
            slot.admin = !"join".equals(current.getString("method"));
            slot.devType = "android-sdk";
            slot.authFeature = ShadowAcsConfig.nativeCacheGet("_auth_feature");
        }
        return slot;
    }

    /** The cloud reports a status on the engine's thread while the session runs (e.g. 2101 slots, -992). */
    public static void cloudStatus(int code, int value, String msg) {
        EvlaZa target = player;
        if (target != null && session != null) {
            ENGINE.execute(() -> target.statusCallback(0, 0, args(code, value, msg)));
        }
    }

    /**
     * The session ends (the cloud closes it, e.g. 6/1009 kicked, 1013, 10001; or the app stopped it,
     * 17): the tracks deinit and the status is reported, on the engine's thread.
     */
    public static void cloudEnds(int code, int value, String msg) {
        EvlaZa target = player;
        if (target == null || session == null) {
            return;
        }
        session = null;
        EngineStream.stop();
        ENGINE.execute(() -> {
            target.inmediaDeinit(2);
            target.inmediaDeinit(1);
            target.statusCallback(0, 0, args(code, value, msg));
        });
    }

    /** The cloud sends an extend message (status 11 with the JSON). */
    public static void cloudExtend(String json) {
        cloudStatus(11, 0, json);
    }

    /** Waits until what the engine thread was given so far has run. */
    public static void drain() throws Exception {
        ENGINE.submit(() -> { }).get();
    }

    /** The video track the engine reports; also what nativeReadProfile(2) reads. */
    static MediaInfo video() {
        MediaInfo info = MediaInfo.alloc();
        info.codec = 31;
        info.width = WIDTH;
        info.height = HEIGHT;
        info.fps = 30;
        info.orientation = 1;
        info.frameOrientation = 0;
        return info;
    }

    private static MediaInfo audio() {
        MediaInfo info = MediaInfo.alloc();
        info.codec = 61;
        info.sampleRate = 48000;
        info.channels = 2;
        info.bitsPerSample = 16;
        return info;
    }


    private static EvlaZa.AcsArgs args(int code, int value, String msg) {
        EvlaZa.AcsArgs args = new EvlaZa.AcsArgs();
        args.code = code;
        args.value = value;
        args.msg = msg;
        return args;
    }

    private static String join(int[] ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : ",").append(id);
        }
        return text.toString();
    }
}
