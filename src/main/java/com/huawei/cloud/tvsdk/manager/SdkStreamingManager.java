/*
 * Drives TelriBexClient sessions and turns its player callbacks into events for a single
 * SdkStreamingCallBack listener. startPhone begins a session with start, and startBox joins a
 * cloud app with joinCloudApp, optionally switching environment first. The static mStreamingType
 * records which of the two ran last. Permission requests and HTTP audit responses are handled only
 * for join sessions. There, a confirmation dialog is posted to the main thread through
 * AuthDialogTask on SdkLifeCycleManager's top activity, and audit results become toasts. Failure
 * and termination notify the listener and then stop the client.
 */
package com.huawei.cloud.tvsdk.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zallevan.client.api.CloudAppEnv;
import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.net.data.StreamingInfo;
import com.huawei.cloud.tvsdk.net.data.StreamingPerResp;
import com.huawei.cloud.tvsdk.ui.widget.ConfirmDialogNoTitleLanch;
import com.huawei.cloud.tvsdk.ui.widget.CustomDialog;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives TelriBexClient player callbacks. getInstance registers it once, and each start
 * registers it again.
 */
public class SdkStreamingManager implements TelriBexClient.Callback {

    public static SdkStreamingManager instance;

    public static final int STREAMING_START = 1;
    public static final int STREAMING_JOIN = 2;
    /**
     * Stays 0 until a start method runs, so permission handling ignores callbacks that arrive
     * before any session.
     */
    public static int mStreamingType; // 当前串流类型：STREAMING_START 或 STREAMING_JOIN
    public Boolean m_flag = false;
    public static final String TAG = SdkStreamingManager.class.getSimpleName();
    /**
     * May be null; every callback checks it before notifying.
     */
    public SdkStreamingCallBack mListener = null;
    /**
     * Matched against the action field of HTTP responses in onHttpResponse.
     */
    public static final String PERMISSION_ACTION = "rightsAudit";
    public static final String CLOUDAPPENV_TAG = "env";
    public static final String CLOUDAPPENV_OTT = "OTT";
    public static final String CLOUDAPPENV_IPTV = "IPTV";

    /**
     * "OTT" maps to LOCAL and "IPTV" to PRO; any other value, including null, returns null without
     * throwing, and startBox then leaves the environment alone.
     */
    public static CloudAppEnv getCloudAppEnv(String env) {
        if (CLOUDAPPENV_OTT.equals(env)) {
            return CloudAppEnv.LOCAL;
        } else if (CLOUDAPPENV_IPTV.equals(env)) {
            return CloudAppEnv.PRO;
        }
        return null;
    }

    @Override
    public void onUserExit() {
        Log.e(TAG, "onUserExit");
        // Stopping is followed by re-enabling the keys that startBox disabled.
        TelriBexClient.stop();
        enableKeyEvent(true);
    }

    @Override
    public void onExitConfirm(int code) {
        Log.e(TAG, "onExitConfirm");
    }

    @Override
    public void onPermissionRequest(String StreamingInfoJSON) {
        Logger.d(TAG, "onPermissionRequest_str = " + StreamingInfoJSON);
        if (mStreamingType != STREAMING_JOIN) {
            return;
        }
        // The requested permissions come from streamingInfo.to as a map of name to flag.
        StreamingInfo streamingInfo = JsonUtil.parseJsonObject(StreamingInfoJSON, StreamingInfo.class);
        HashMap<String, Integer> permissions = streamingInfo.to.permissions;
        if (permissions == null) {
            Log.e(TAG, "permissions is null");
            return;
        }
        // A request whose only entry is "control", such as {"control":1}, needs no dialog. Any
        // other set, including "control" with others, goes on to the dialog.
        if (permissions.size() == 1) {
            for (String key : permissions.keySet()) {
                if (key.equals("control")) {
                    Log.e(TAG, "control permissions is not need to pop dailgg");
                    return;
                }
            }
        }
        Log.e(TAG, "onPermissionRequest_StreamingInfo = " + streamingInfo);
        String per = "";
        // Names flagged 1 are joined with commas. For example, {"camera":1,"mic":0,"control":1}
        // gives "camera,control,", in HashMap iteration order.
        for (String key : permissions.keySet()) {
            if (permissions.get(key) == 1) {
                per = per + key + ",";
                Logger.d(TAG, "onPermissionRequest_perStr = " + per);
            }
        }

        // The trailing comma is dropped. When no name is flagged 1, per stays empty and the dialog
        // is still posted.
        if (per.endsWith(",")) {
            per = per.substring(0, per.length() - 1);
        }
        final String perStr = per;
        Log.i(TAG, "onPermissionRequest_perStr = " + perStr);

        Looper mLooper = Looper.getMainLooper();
        Looper cLooper = Looper.myLooper();
        Handler handler;
        // On the main thread, Handler() binds to the current looper, which is the main one;
        // otherwise the main looper is named explicitly. Either way the task is queued rather than
        // run inline.
        if (mLooper == cLooper) {
            // 位于主线程
            handler = new Handler();
            Log.i(TAG, "onPermissionRequest Main");
        } else {
            // 位于子线程，创建主线程操作
            handler = new Handler(Looper.getMainLooper());
            Log.i(TAG, "onPermissionRequest 位于子线程，创建主线程操作");
        }
        handler.post(new AuthDialogTask(this, perStr, streamingInfo));
    }

    @Override
    public void onPermissionResult(String ret) {
        Log.e(TAG, "onPermissionResult = " + ret);
    }

    @Override
    public void onPermissionDenied(String[] strings) {
        Log.e(TAG, "onPermissionDenied");
        if (mListener != null) {
            mListener.onPermissionDenied();
        }
    }

    @Override
    public void onPermissionGranted(String[] permissions) {

    }

    @Override
    public void onMenuOnClick(Activity activity, int i) {

    }

    @Override
    public void onOrientationChange(int i) {
        Log.e(TAG, "onOrientationChange +" + i);
    }

    @Override
    public void onRoomInfoUpdate(String s) {
        Logger.d(TAG, "onRoomInfoUpdate +" + s);
    }

    @Override
    public void onProfileReceived(String s) {
        Logger.d(TAG, "onProfileReceived +" + s);
    }

    @Override
    public void onScreenshotUpdate(String s, String s1) {

    }

    /**
     * The listener hears the failure before the client is stopped.
     */
    @Override
    public void onFailure(int i, String s) {
        Log.e(TAG, " onFailure code = " + i + "message = " + s);
        if (mListener != null) {
            mListener.onPlayFail(i, s);
        }
        TelriBexClient.stop();
    }

    @Override
    public void onExtMessageReceived(Activity activity, String s) {
        Logger.d(TAG, "onExtMessageReceived:" + s);
        try {
            JSONObject object = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "to JSONObject error" + e.getMessage());
        }
    }

    @Override
    public void onSlotsInfo(String s) {
        Logger.d(TAG, "onSlotsInfo +" + s);
    }

    @Override
    public void onTerminated() {
        // The listener is told before the client is stopped.
        Log.e(TAG, "onTerminated");
        if (mListener != null) {
            mListener.onPlayTerminate();
        }
        TelriBexClient.stop();
    }

    @Override
    public void onHttpResponse(String response) {
        Logger.d(TAG, "onHttpResponse +" + response);
        // Audit responses matter only for join sessions; null or empty bodies are ignored below.
        if (mStreamingType != STREAMING_JOIN) {
            return;
        }

        if (response == null || response.length() <= 0) {
            return;
        }

        StreamingPerResp result = JsonUtil.parseJsonObject(response, StreamingPerResp.class);
        // A true result with params.auditStatus above 0 shows the granted toast, and a false
        // result shows the failure toast. A true result whose params are missing or whose
        // auditStatus is 0 or less shows nothing.
        if (PERMISSION_ACTION.equals(result.action)) {
            if (result.result) {
                if (result.params != null && result.params.auditStatus > 0) {
                    showToast("已授权使用本设备硬件数据");
                }
            } else {
                showToast("授权失败");
            }
        }
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Nothing is shown without a top activity; runOnUiThread runs at once on the UI thread and
     * otherwise posts there.
     */
    private void showToast(final String text) {
        Activity activity = SdkLifeCycleManager.getInstance().getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public void onKicked(String s) {

    }

    @Override
    public void onSuccess() {
        Log.e(TAG, "onSuccess");
        if (mListener != null) {
            mListener.onPlaySuccess();
        }
    }

    /**
     * The first call also registers the new instance as the player callback.
     */
    public static SdkStreamingManager getInstance() {
        if (instance == null) {
            synchronized (SdkStreamingManager.class) {
                if (instance == null) {
                    instance = new SdkStreamingManager();
                    TelriBexClient.setPlayerCallback(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Applies the same flag to the back, home and app-switch keys through
     * TelriBexClient.enableKeyEvent.
     */
    public void enableKeyEvent(boolean enable) {
        TelriBexClient.enableKeyEvent(KeyEvent.KEYCODE_BACK, enable);
        TelriBexClient.enableKeyEvent(KeyEvent.KEYCODE_HOME, enable);
        TelriBexClient.enableKeyEvent(KeyEvent.KEYCODE_APP_SWITCH, enable);
    }

    /**
     * 启动云手机
     *
     * @param params 启动参数
     */
    public void startPhone(Bundle params) {
        // Null params report failure code -1 to the listener and leave mStreamingType and the
        // client untouched.
        if (params == null) {
            //启动失败
            if (mListener != null) {
                mListener.onPlayFail(-1, "启动失败");
            }
            return;
        }
        // The type is set before start so that callbacks arriving during start see it.
        mStreamingType = STREAMING_START;
        TelriBexClient.setPlayerCallback(this);
        enableKeyEvent(true);
        boolean result = TelriBexClient.start(null, params);
        Log.e(TAG, "start --- result = " + result);
        // A false result from start is reported as failure code -1; mStreamingType keeps its new
        // value.
        if (!result) {
            //启动失败，终端正在退出中
            if (mListener != null) {
                mListener.onPlayFail(-1, "设备正在退出中，请稍后重试");
            }
        }
    }

    public void setEnv(CloudAppEnv env) {
        // In the test and SIT SDK environments the client environment and proxy setting are left
        // unchanged; otherwise the environment is applied and the proxy turned off.
        if (Constant.SDK_ENV == SdkEnv.ENV_TEST || Constant.SDK_ENV == SdkEnv.ENV_SIT) {
            return;
        }
        TelriBexClient.setEnv(env);
        TelriBexClient.useProxy(false);
    }

    /**
     * 启动云应用
     *
     * @param params 启动参数
     */
    public void startBox(Bundle params, CloudAppEnv env) {
        if (params == null) {
            //启动失败
            if (mListener != null) {
                mListener.onPlayFail(-1, "启动失败");
            }
            return;
        }
        if (env != null) {
            setEnv(env);
        }
        mStreamingType = STREAMING_JOIN;
        TelriBexClient.setPlayerCallback(this);
        // Keys stay disabled during a join session until onUserExit re-enables them.
        enableKeyEvent(false);
        boolean result = TelriBexClient.joinCloudApp(null, params);
        Log.e(TAG, "joinCloudApp --- result = " + result);
        if (!result) {
            //启动失败，终端正在退出中
            if (mListener != null) {
                mListener.onPlayFail(-1, "设备正在退出中，请稍后重试");
            }
        }
    }

    public void stop() {
        TelriBexClient.stop();
    }

    public void setmListener(SdkStreamingCallBack listener) {
        this.mListener = listener;
    }

    @Override
    public void lifecycle(Activity activity, int i) {
        // Only logs; no state changes with lifecycle events.
        switch (i) {
            case 4002:
                Log.e(TAG, "---CLOUD_PHONE_LIFECYCLE_START----");
                break;
            case 4003:
                Log.e(TAG, "---CLOUD_PHONE_LIFECYCLE_RESUME----");
                break;
            case 4006:
                Log.e(TAG, "---CLOUD_PHONE_LIFECYCLE_DESTROY----");
                break;
            default:
                Log.e(TAG, "---lifecycle ----" + i);
                break;
        }
    }

    /**
     * Only one code maps to a message; every other code returns an empty string.
     */
    public static String codeMessage(int code){
        String message = "";
        switch (code){
            case 110002:
                message = "该二维码已失效";
                break;
        }
        return message;
    }

    /**
     * Carries the comma-joined permission string and parsed request to the main thread, where run
     * shows the confirmation dialog on the current top activity, or logs and gives up if there is
     * none.
     */
    public static class AuthDialogTask implements Runnable {
        public final SdkStreamingManager manager;
        public final String finalPerStr;
        public final StreamingInfo info;

        public AuthDialogTask(SdkStreamingManager sdkStreamingManager, String str, StreamingInfo streamingInfo) {
            this.manager = sdkStreamingManager;
            this.finalPerStr = str;
            this.info = streamingInfo;
        }

        @Override
        public void run() {
            Activity topActivity = SdkLifeCycleManager.getInstance().getTopActivity();
            if (topActivity == null) {
                Log.i(SdkStreamingManager.TAG, "无法获取当前Activity 无法显示弹框");
                return;
            }
            Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 确认授权 ：per = " + this.finalPerStr);
            ConfirmDialogNoTitleLanch confirmDialogNoTitleLanch = new ConfirmDialogNoTitleLanch(topActivity);
            confirmDialogNoTitleLanch.setMessage("云应用请求使用本设备硬件数据，是否同意?");
            final String perStr = this.finalPerStr;
            final StreamingInfo streamingInfo = this.info;
            // The click handler passes the captured permission string and request to
            // onAuthDialogClick.
            confirmDialogNoTitleLanch.setOnDialogClickListener((dialog, view, i, objects) ->
                    onAuthDialogClick(perStr, streamingInfo, dialog, view, i, objects));
            confirmDialogNoTitleLanch.show();
        }

        // 按键 3 表示确认授权，其余为取消授权
        public static boolean onAuthDialogClick(String str, StreamingInfo streamingInfo, CustomDialog customDialog, View view, int i, Object[] objArr) {
            // Either branch sends rightsAudit with the same permission string, the requester token
            // from streamingInfo.from and the role "AUDITOR"; only the flag differs, 1 to grant
            // and 0 to deny.
            if (i == 3) {
                Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 确认授权 ：per = " + str);
                TelriBexClient.rightsAudit(str, streamingInfo.from.token, 1, "AUDITOR");
            } else {
                TelriBexClient.rightsAudit(str, streamingInfo.from.token, 0, "AUDITOR");
                Log.i(SdkStreamingManager.TAG, "onPermissionRequest: 取消授权");
            }
            return false;
        }
    }
}
