/*
 * Exposes the cloud-phone SDK as static methods that delegate to TelriBexClientInternal,
 * CloudClientInternal, AcsBridge and the native layer. A caller runs init once, then start or
 * joinCloudApp with a PlayerFragment and an options Bundle built by createBundle. Those calls hand
 * the session to a permission request whose callback object carries the fragment and options.
 * start keeps the fragment and options in static fields so reconnect can replay them, and
 * clearBundle discards them. Results and server events come back through the Callback interface
 * that init or setPlayerCallback registers.
 */
package com.telribex.client.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.AcsTracer;
import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;

import evlaza.net.EvlaZaNet;
import app.player.ui.CloudClientInternal;
import app.player.ui.TelriBexClientInternal;
import app.player.ui.JoinOnGrantedCallback;
import app.player.ui.StartOnGrantedCallback;
import app.cyvevia.AcsBridge;
import app.cyvevia.ExtendHandler;
import app.cyvevia.LogcatHelper;

import java.util.Map;

import org.json.JSONObject;

public final class TelriBexClient {
    /**
     * Guards the native and player setup in init so it runs only on the first call; it is public
     * and never reset here.
     */
    public static boolean mInitOnce = false;
    /**
     * Options from the last start call, reused by reconnect; null until start runs or after
     * clearBundle.
     */
    public static Bundle mBundle = null;
    public static PlayerFragment mFragment = null;

    /** Auth feature of cloud-phone sessions, the value EvlaZaNet sends as authFeature. */
    public static final String MODE_CLOUD_PHONE = "cloudapp-phone";

    /**
     * 初始化
     *
     * @param context  上下文
     * @param callback 回调
     * @param debug    是否调试模式
     */
    public static synchronized void init(Context context, Callback callback, boolean debug) {
        // Uses the production cluster when no environment is given.
        init(context, callback, debug, CloudAppEnv.PRO_CLUSTER);
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void init(Context context, Callback callback) {
        // Chains through the debug overload, so this ends with debug off and the production
        // cluster.
        init(context, callback, false);
    }

    /**
     * Repeated calls skip the one-time block but still re-enable playback, apply the new
     * environment and replace the callback, so init can switch env or callback later.
     */
    public static synchronized void init(Context context, Callback callback, boolean debug, CloudAppEnv env) {
        if (!mInitOnce) {
            mInitOnce = true;

            // 初始化SDK
            BSLog.setup();
            // AppContext is initialised before the bridge and logging steps that follow, which
            // receive the context or debug flag.
            AppContext.initialize(context);
            AcsBridge.initNatives(debug);
            LogcatHelper.runSerialCommand(debug);
            // The second argument is a string from the native layer with the host package name
            // appended.
            AcsBridge.initialize(context, EvlaZa.nativeString(0) + context.getPackageName());
            // Sets the default background idle timeout to 8 minutes; a later
            // setAppBackgroundTimeout call overrides it.
            TelriBexClient.setAppBackgroundTimeout(8);
            AcsBridge.getDefaultHandler().setEnabled(true);
            PlayerFragment.initialize(true, false, true);
        }

        // Runs on every init, not only the first, so playback is enabled again after any re-init.
        TelriBexClientInternal.setPlaybackEnabled(true);

		// 配置
        setEnv(env);
        // The same static slot setPlayerCallback writes, so the last of the two calls wins.
        TelriBexClientInternal.callback = callback;

		// 打印版本
        Log.i("TelriBexClient", "VERSION=" + version());
    }

    /**
     * 选择云机
     *
     * @param fragment 播放Fragment
     * @param options  创建选项
     */
    public static synchronized boolean start(PlayerFragment fragment, Bundle options) {

        // Stored before the permission request so reconnect can replay this exact session.
        mBundle = options;
        mFragment = fragment;

        TelriBexClientInternal.applyInnerConfig(options, MODE_CLOUD_PHONE);
        AcsTracer.getInstance().startSession(options);
        // The session continues in StartOnGrantedCallback, handed the fragment and options. The
        // method itself returns true whatever the permission outcome.
        AcsBridge.requestPermissions(new StartOnGrantedCallback(fragment, options), AcsBridge.STORAGE_LOCATION_PERMISSIONS);

        return true;
    }
    /**
     * 加入云机
     *
     * @param fragment 播放Fragment
     * @param options  创建选项
     */
    public static synchronized boolean joinCloudApp(PlayerFragment fragment, Bundle options) {
        // Unlike start, join does not store the fragment and options or open a tracer session, so
        // reconnect cannot replay a join.
        TelriBexClientInternal.applyInnerConfig(options, MODE_CLOUD_PHONE);
        AcsBridge.requestPermissions(new JoinOnGrantedCallback(fragment, options), AcsBridge.STORAGE_LOCATION_PERMISSIONS);

        return true;
    }


    /**
     * 重新连接
     */
    public static synchronized boolean reconnect() {
        // With nothing stored (start never called, or clearBundle ran) this does nothing and still
        // returns true.
        if (mBundle != null) {
            PlayerFragment fragment = mFragment;
            Bundle options = mBundle;
            TelriBexClientInternal.applyInnerConfig(options, MODE_CLOUD_PHONE);
            AcsTracer.getInstance().startSession(options);
            // Repeats start's steps with the saved values but leaves the static fields unchanged.
            AcsBridge.requestPermissions(new StartOnGrantedCallback(fragment, options), AcsBridge.STORAGE_LOCATION_PERMISSIONS);
        }
        return true;
    }

    /**
     * 断开连接
     */
    public static synchronized void stop() {
        // Only stops playback; mBundle and mFragment stay set, so reconnect can resume the same
        // session afterwards.
        CloudClientInternal.getInstance().stopPlayback();
    }

    /**
     * 创建选项
     */
    public static Bundle createBundle(String name, JSONObject option) {
        // The JSON overload builds a connect bundle; the Map overload below builds an extras
        // bundle instead.
        return TelriBexClientInternal.buildConnectBundle(name, option);
    }

    public static Bundle createBundle(String name, Map<String, String> params) {
        return TelriBexClientInternal.buildExtrasBundle(name, params);
    }

    public static void clearBundle() {
        // Both fields are cleared together, so reconnect becomes a no-op until the next start.
        mBundle = null;
        mFragment = null;
    }

    /**
     * 请求连接云机
     */
    public static void connectDevices(JSONObject pkg, int connectTimeout) {
        TelriBexClientInternal.sendEvent(pkg, connectTimeout);
    }

    /**
     * 断开连接
     */
    public static void disconnectDevices() {
        TelriBexClientInternal.release();
    }

    /**
     * 关联播放Fragment
     */
    public static void bindFragment(PlayerFragment fragment) {
        TelriBexClientInternal.bindFragment(fragment);
    }

    public static void sendExtMessageToCloud(String type) {
        TelriBexClientInternal.startSession(type, null);
    }

    public static void sendExtMessageToCloud(String type, String content) {
        TelriBexClientInternal.startSession(type, content);
    }

    /**
     * 设置键盘事件开关
     *
     * @param keyEvent 键盘事件
     * @param enable   开关
     */
    public static void enableKeyEvent(int keyEvent, boolean enable) {
        // slotFlags is keyed by key code; sendKeyEvent and isKeyEventEnable read it back.
        TelriBexClientInternal.slotFlags.put(keyEvent, enable);
    }

    /**
     * 设置启用代理
     *
     * @param enable 启用
     */
    public static void useProxy(boolean enable) {
        // Stores the flag in TelriBexClientInternal.ready.
        TelriBexClientInternal.ready.set(enable);
    }

    public static void rightsAdd(String command, String... params) {
        TelriBexClientInternal.notifyCommand(command, params);
    }

    public static boolean setProfile(int profile) {
        return TelriBexClientInternal.setProfileGroup(profile);
    }

    public static void setVolume(int volume) {
        TelriBexClientInternal.sendInput(volume);
    }

    public static void rightsAudit(String type, String token, int code, String extra) {
        TelriBexClientInternal.forwardMessage(token, type, code, extra);
    }

    public static void rightsCancel(String type, String... params) {
        TelriBexClientInternal.sendCommand(type, params);
    }

    public static void adminRelay(boolean enable) {
        TelriBexClientInternal.transferRoomAdmin(enable);
    }

    public static void kickUsers(int... slots) {
        TelriBexClientInternal.kickRoomMembers(slots);
    }

    public static void grantCtrl(int... slots) {
        TelriBexClientInternal.grantRoomControl(slots);
    }

    /**
     * 申请房间权限
     */
    public static void rightsApply(String type, String token, String extra) {
        // With the active flag set, the request goes to CloudClientInternal with token, type and
        // extra. Otherwise the native room-control call runs and all three arguments are ignored.
        if (TelriBexClientInternal.active.get()) {
            CloudClientInternal.getInstance().applyRights(token, type, extra);
        } else {
            EvlaZa.nativeRoomAcquireCtrl();
        }

    }

    /**
     * 静音开关
     */
    public static void mute(boolean mute) {
        // Inverts the flag: mute(true) disables audio.
        TelriBexClientInternal.setAudioEnabled(!mute);
    }

    /**
     * 设置服务器对应环境
     */
    public static void setEnv(CloudAppEnv env) {
        EvlaZaNet.setEnv(env);
    }

    /**
     * 启动指定包名程序。
     */
    public static void startPkg(String pkg) {
        ExtendHandler.sendStartGame(pkg);
    }

    /**
     * 重启云机
     */
    public static void reboot() {
        TelriBexClientInternal.reboot();
    }

    /**
     * 获取版本号
     */
    public static String version() {
        // The StringBuilder turns whatever getSdkVersion returns into a String.
        return new StringBuilder().append(AcsConfig.getSdkVersion()).toString();
    }

    public static boolean isPlaying() {
        return CloudClientInternal.getInstance().isPlaying();
    }

    /**
     * 设置后台操作超时时间
     */
    public static void setAppBackgroundTimeout(int minutes) {
        TelriBexClientInternal.setAppIdleTimeout(minutes);
    }

    public static void setPlayerCallback(Callback callback) {
        TelriBexClientInternal.callback = callback;
    }

    public static int getPlayerOrientation() {
        // The raw orientation from the playback client is mapped through toOrientation before it
        // is returned.
        return TelriBexClientInternal.toOrientation(CloudClientInternal.getInstance().getOrientation());
    }

    public static String getUserInfo() {
        return TelriBexClientInternal.getSlotInfo();
    }

    /**
     * 发送按键事件
     *
     * @param key 按键
     */
    public static void sendKeyEvent(int key) {
        // A key never passed to enableKeyEvent is absent from the map and is still sent; only an
        // explicit false blocks it.
        Boolean enable = TelriBexClientInternal.slotFlags.get(key);
        if (enable == null || enable) {
            AcsInputEx.sendKeyTap(key);
        }
    }

    public static boolean isKeyEventEnable(int key) {
        Boolean enable = TelriBexClientInternal.slotFlags.get(key);
        if (enable == null) {
            // Here an absent key reports false, even though sendKeyEvent sends such a key.
            return false;
        }

        return enable;
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        return AcsConfigEx.getBoxId();
    }

    /**
     * Every method must be implemented. Instances are stored in TelriBexClientInternal.callback by
     * init or setPlayerCallback.
     */
    public interface Callback {

        /**
         * 登录结果回调
         */
        void onSuccess();

        /**
         * 登录失败回调
         *
         * @param ret 错误码
         * @param msg 错误理由
         */
        void onFailure(int ret, String msg);

        /**
         * 强制退出回调
         */
        void onTerminated();

        /**
         * 强踢回调
         *
         * @param reason 理由
         */
        void onKicked(String reason);

        /**
         * 生命周期回调
         *
         * @param state 状态
         */
        void lifecycle(Activity activity, int state);

        /**
         * 退出回调
         */
        void onExitConfirm(int state);

        /**
         * HTTP回调
         */
        void onHttpResponse(String rspData);

        /**
         * 菜单项点击回调
         */
        void onMenuOnClick(Activity activity, int itemID);

        /**
         * 扩展消息回调
         *
         * @param extra 云机消息
         */
        void onExtMessageReceived(Activity activity, String extra);

        /**
         * 退出确认回调
         */
        void onUserExit();

        /**
         * 方向改变回调
         */
        void onOrientationChange(int orientation);

        /**
         * 截图回调
         */
        void onScreenshotUpdate(String width, String height);

        /**
         * 获取服务端到配置信息回调
         */
        void onProfileReceived(String profile);

        /**
         * 服务端配置信息更新回调
         */
        void onRoomInfoUpdate(String roomInfo);

        /**
         * 服务端用户权限变更回调
         */
        void onPermissionRequest(String jsonData);

        /**
         * 权限申请状态回调
         */
        void onPermissionResult(String ret);

        /**
         * 服务端到动态域名更新回调
         */
        String getUrl();

        /**
         * 权限授权回调
         */
        void onPermissionGranted(String[] permission);

        /**
         * 权限撤回回调
         */
        void onPermissionDenied(String[] permissions);



        /**
         * 服务端到用户Slot位信息更新回调
         */
        void onSlotsInfo(String roomInfo);
    }
}
