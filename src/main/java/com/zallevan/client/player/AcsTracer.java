/*
 * Collects one session's statistics in a single static JSON object and posts it when the session
 * ends. startSession wipes the object and fills the base fields. The record* and set* methods add
 * timestamps and status as the queue progresses. endSession adds exit fields and the play
 * duration, then uploadTrace stamps, logs and posts the object.
 */
package com.zallevan.client.player;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.utils.DeviceHelper;
import com.cylara.utils.Log;

import evlaza.net.EvlaZaNet;
import app.player.ui.CloudClientInternal;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AcsTracer {

    /**
     * Volatile, so the double-checked lock in getInstance cannot hand another thread a partly
     * built instance.
     */
    public static volatile AcsTracer instance;
    /**
     * Static, so it holds exactly one session at a time, shared by every caller.
     */
    public final static JSONObject traceData = new JSONObject();
    /**
     * Readable timestamps put a colon before the milliseconds, giving a time part like
     * 12:00:05:042.
     */
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" +
            ":SSS");

    public enum QueueTraceStatus {
        START("start"),
        QUEUING("queuing"),
        QUEUE_TURN("queue_turn"),
        QUIT_QUEUE("quit_queue"),
        STREAMING("streaming");


        public String value;

        private QueueTraceStatus(String value) {
            this.value = value;
        }

    }

    public static AcsTracer getInstance() {
        if (instance == null) {
            synchronized (AcsTracer.class) {
                if (instance == null) {
                    instance = new AcsTracer();
                }
            }
        }
        return instance;
    }

    public void setQueueToken(Bundle bundle) {
        try {
            traceData.putOpt("queue_token", bundle.getString("queueToken", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSession(Bundle bundle) {
        try {
            // Each pass takes a fresh key iterator and removes its first key, looping until the
            // object is empty, so no field from an earlier session survives.
            for (; traceData.keys().hasNext(); ) {
                traceData.remove(traceData.keys().next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String uid = bundle.getString("userId", "");
            // An empty or absent userId falls back to the device uid.
            if (TextUtils.isEmpty(uid)) {
                uid = DeviceHelper.getUid();
            }
            traceData.putOpt("type", "strm_session_stats");

            traceData.putOpt("sysVersion", Build.VERSION.SDK_INT);
            traceData.putOpt("env", EvlaZaNet.env.getValue());
            traceData.putOpt("startime", System.currentTimeMillis());
            traceData.putOpt("pkg", bundle.getString("pkgName", ""));
            traceData.putOpt("boxid", "");
            // A missing flag records the session as using the queue.
            traceData.putOpt("use_queue", bundle.getBoolean("useQueue", true));
            traceData.putOpt("access_token", bundle.getString("accessToken", ""));
            traceData.putOpt("uuid", uid);
            traceData.putOpt("client_version", CloudAppClient.version());
            // Starts false; only recordPlaying sets it to true.
            traceData.putOpt("success", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void recordQueueTurn() {
        try {
            traceData.putOpt("queueTurn", currentTimeString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordRefusedTurn() {
        try {
            traceData.putOpt("refusedTurn", currentTimeString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordPlaying() {
        try {
            traceData.putOpt("playing_time", currentTimeString());
            // Kept in milliseconds only for endSession's duration, which removes it before upload;
            // playing_time is the readable copy.
            traceData.putOpt("playingTime", System.currentTimeMillis());
            traceData.putOpt("success", true);
            traceData.putOpt("boxid", AcsConfig.nativeReadString(0, "boxid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String currentTimeString() {
        return timeFormat.format(new Date());
    }

    public final void uploadTrace() {
        try {
            traceData.putOpt("@timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 日志中不输出令牌
        String logText;
        try {
            // The posted object still carries both tokens; if building this log copy fails, the
            // log line is empty but the post still happens.
            JSONObject logData = new JSONObject(traceData.toString());
            logData.remove("access_token");
            logData.remove("queue_token");
            logText = logData.toString();
        } catch (Exception e) {
            logText = "";
        }
        Log.info("AcsTracer", "========uploadTrace=========" + logText);
        CloudClientInternal.getInstance().postJson(traceData);
    }


    public void endSession(int code, String msg) {
        try {
            traceData.putOpt("exittime", System.currentTimeMillis());
            traceData.putOpt("result_code", code);
            traceData.putOpt("result_message", msg);
            // Any code other than 100006, 100007 or 100008 is flagged as an exception.
            boolean exception = 100008 != code && 100007 != code &&
                    100006 != code;
            traceData.putOpt("exception", exception);
            // Duration is whole seconds since recordPlaying. Playing at 10,000 ms and exiting at
            // 75,500 ms gives 65,500 / 1000 = 65. Without recordPlaying, the default 0 keeps the
            // duration at 0.
            long startTime = traceData.optLong("playingTime", 0);
            // Removed so the raw millisecond start is not uploaded.
            traceData.remove("playingTime");
            int duration = 0;
            if (startTime > 0) {
                duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            }
            traceData.putOpt("duration", duration);
            // The upload is inside the try, so an error while adding the exit fields skips the
            // upload.
            uploadTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void recordCheckQueueToken() {
        try {
            traceData.putOpt("checkQueueToken", currentTimeString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLastStatus(QueueTraceStatus status) {
        try {
            // Overwrites the single last_status field, so only the latest status is uploaded.
            traceData.putOpt("last_status", status.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordJoinQueue() {
        try {
            traceData.putOpt("joinQueue", currentTimeString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
