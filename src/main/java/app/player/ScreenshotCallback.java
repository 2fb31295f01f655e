/*
 * Implements the client SDK callback but reacts to only one event. A screenshot update is logged
 * and republished on the default EventBus as a KeyValueHolder of device id and file path, so any
 * subscriber can receive it. Every other callback does nothing, and getUrl returns null.
 */
package app.player;

import android.app.Activity;

import com.telribex.client.api.TelriBexClient;

import app.net.params.KeyValueHolder;

import com.blankj.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ScreenshotCallback implements TelriBexClient.Callback {

    /**
     * Shared static instance; this class never assigns it.
     */
    public static ScreenshotCallback instance;

    @Override
    public void onScreenshotUpdate(String deviceId, String path) {
        LogUtils.d("onScreenshotUpdate>>deviceId:" + deviceId + ",path:" + path);
        // Posting hands the update to EventBus subscribers, each delivered on the thread its
        // ThreadMode selects.
        EventBus.getDefault().post(new KeyValueHolder(deviceId, path));
    }

    @Override
    public void onOrientationChange(int direction) {

    }

    @Override
    public void onRoomInfoUpdate(String message) {

    }

    @Override
    public void onExitConfirm(int confirmType) {

    }

    @Override
    public void onUserExit() {

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void onPermissionRequest(String permission) {

    }

    @Override
    public void onExtMessageReceived(Activity activity, String message) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSlotsInfo(String slotsInfo) {

    }

    @Override
    public String getUrl() {
        // Returns null, giving the SDK no URL.
        return null;
    }

    @Override
    public void onMenuOnClick(Activity activity, int menuId) {

    }

    @Override
    public void lifecycle(Activity activity, int state) {

    }

    @Override
    public void onProfileReceived(String profile) {

    }

    @Override
    public void onPermissionResult(String message) {

    }

    @Override
    public void onPermissionDenied(String[] permissions) {

    }

    @Override
    public void onPermissionGranted(String[] permissions) {

    }

    @Override
    public void onKicked(String card) {

    }

    @Override
    public void onTerminated() {

    }

    @Override
    public void onHttpResponse(String response) {

    }
}
