/*
 * Singleton that runs cloud-app streaming sessions through CloudAppClient and ties them to a Netty
 * channel. joinBox and startPhone register this object as the client callback and open a session,
 * and the client's results come back here, where success, failure, termination and permission
 * denial are passed on to the single mListener. notifyNettyConnectAppSucces sends the target's
 * connection details over Netty and keeps one exit-notification listener in mNettyListener. That
 * listener is removed when it fires and on failure, termination or user exit, each of which also
 * stops the client.
 */
package com.huawei.cloud.tvsdk.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.CloudAppPlayerActivity;
import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.listener.NettyCustomNotifyListener;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.net.data.RoomMember;
import com.huawei.cloud.tvsdk.net.rsp.GetCommonMessage;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云sdk自带的流媒体sdk管理类
 */
public class SdkCloudAppStreamingManager implements CloudAppClient.Callback {

    public static final String TAG = SdkCloudAppStreamingManager.class.getSimpleName();
    public static SdkCloudAppStreamingManager instance;
    public interface CallbackListener {
        void onPlaySuccess();

        void onPlayFail(int code, String errorStr);

        void onPlayTerminate();
    }

    /**
     * Receives play results; while null, results are only logged, and each setmListener call
     * replaces the previous receiver.
     */
    public SdkStreamingCallBack mListener = null;
    /**
     * The one exit-notification listener this manager has registered with NettySdk, or null when
     * none is registered.
     */
    public NettyCustomNotifyListener mNettyListener = null;
    public Boolean m_flag=false;

    /**
     * The first call also registers the new instance as CloudAppClient's callback; joinBox and
     * startPhone register it again before each session.
     */
    public static SdkCloudAppStreamingManager getInstance() {
        if (null == instance) {
            synchronized (SdkCloudAppStreamingManager.class) {
                if (null == instance) {
                    instance = new SdkCloudAppStreamingManager();
                    CloudAppClient.setCallBack(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Posts the toast to the top activity's UI thread so it can be called from any thread; when
     * there is no top activity the message is dropped.
     */
    private void showToast(final String msg) {
        Activity activity = SdkLifeCycleManager.getInstance().getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void disconnectNetty() {
        NettySdk.getInstance().stopConnect();
    }

    /**
     * A null config is reported to mListener as code -1 without touching the client. env is
     * applied only when non-null. A false return from join is also reported as code -1.
     */
    public void joinBox(Bundle config, CloudAppEnv env) {
        if (config == null) {
            if (mListener != null) {
                mListener.onPlayFail(-1, "启动失败");
            }
            return;
        }

        if (null != env) {
            setEnv(env);
        }
        CloudAppClient.setCallBack(this);
        boolean result = CloudAppClient.join(null, config);
        Log.e(TAG, "joinCloudApp --- result = " + result);
        if (!result && mListener != null) {
            mListener.onPlayFail(-1, "设备正在退出中，请稍后重试");
        }
    }

    /**
     * Protocol 10400501: sends the target user id, channel, box and token over Netty, with the
     * sender ids taken from NettySdk and a fresh UUID as the message id. The request outcome is
     * only logged and does not affect the listener registered below.
     */
    public void notifyNettyConnectAppSucces(final GetCommonMessage.Data data, Boolean endDisconnect) {
        // 協議號 10400501
        Payload pay = new Payload<>();
        pay.setUserId(NettySdk.getInstance().getUserId());
        pay.setBoxId(NettySdk.getInstance().getBoxId());
        pay.setChannelId(NettySdk.getInstance().getChannelId());
        pay.setMessageType(10400501);
        pay.setId(UUID.randomUUID().toString());
        Map<String, Object> params = new HashMap<>();
        pay.setData(params);
        params.put("targetUserId", data.targetUserId);
        params.put("targetChannelId", data.targetChannelId);
        params.put("targetBoxId", data.targetBoxId);
        params.put("token", data.targetToken);
        Gson converter = new Gson();
        String nettyContent = converter.toJson(pay);
        NettySdk.getInstance().requestCustomizeJson(nettyContent, Object.class, new NettyRequestCallback<Object>() {
            @Override
            public void onSuccess(Payload<Object> payload) {
                Log.i("requestCustomizeJson", "onSuccess=" + payload);
            }

            @Override
            public void onTimeOut() {
                // 协议请求超时了
                Log.e("requestCustomizeJson", "onTimeOut");
            }

            @Override
            public void requestError(String errorMsg) {
                Log.i("requestCustomizeJson", "requestError=" + errorMsg);
            }
        });

        // Dropping any earlier listener first keeps at most one 10400600 listener registered by
        // this manager, even when this method runs more than once.
        removeNettyLister();

        // 10400600 通知：退出正在播放的云应用
        mNettyListener = NettySdk.getInstance().addCustomizeNotifyListener(new NettyCustomNotifyListener<Object>(10400600, Object.class) {

            @Override
            public void onNotifyData(Payload<Object> payload) {
                Log.e("onNotifyData", "addCustomizeNotifyListener");
                // The notification acts only while a session is playing: the player activity is
                // finished if it is on top, otherwise the client is stopped directly, and
                // endDisconnect closes Netty only in this playing case.
                if (CloudAppClient.isPlaying()) {
                    showToast(ResourcesUtil.getInstance().getString(R.string.txt_launch_tv_exit));
                    Activity activity = SdkLifeCycleManager.getInstance().getTopActivity();
                    if (activity instanceof CloudAppPlayerActivity && activity != null) {
                        activity.finish();
                    } else {
                        CloudAppClient.stop();
                    }
                    if (endDisconnect) {
                        disconnectNetty();
                    }
                }
                // The listener is removed whether or not anything was playing, so each
                // registration handles one notification.
                removeNettyLister();
            }
        });
    }

    /**
     * Does nothing when no listener is registered; clearing the field afterwards makes a repeat
     * call a no-op.
     */
    public void removeNettyLister() {
        if (mNettyListener != null) {
            NettySdk.getInstance().removeCustomizeNotifyListener(mNettyListener);
            mNettyListener = null;
        }
    }

    public void stop() {
        CloudAppClient.stop();
    }

    /**
     * Same flow as joinBox, but opens the session with CloudAppClient.start instead of join.
     */
    public void startPhone(Bundle config, CloudAppEnv env) {
        if (config == null) {
            if (mListener != null) {
                mListener.onPlayFail(-1, "启动失败");
            }
            return;
        }


        if (null != env) {
            setEnv(env);
        }

        CloudAppClient.setCallBack(this);
        boolean result = CloudAppClient.start(null, config);
        Log.e(TAG, "start --- result = " + result);
        if (!result && mListener != null) {
            mListener.onPlayFail(-1, "设备正在退出中，请稍后重试");
        }
    }

    public void setmListener(SdkStreamingCallBack mListener) {
        this.mListener = mListener;
    }

    /**
     * In the test and SIT environments the env argument is ignored and the client keeps its own
     * settings; in any other environment it is applied and the proxy is turned off.
     */
    public void setEnv(CloudAppEnv env) {
        if (Constant.SDK_ENV != SdkEnv.ENV_TEST && Constant.SDK_ENV != SdkEnv.ENV_SIT) {
            CloudAppClient.setEnv(env);
            CloudAppClient.useProxy(false);
        }
    }

    @Override
    public void onPermissionDenied(String[] permission) {
        Log.e(TAG, "onPermissionDenied");
        if (mListener != null) {
            mListener.onPermissionDenied();
        }
    }


    /**
     * onAcquireCtrl and the callbacks after it up to onSlotsInfo, apart from onExtMessageReceived,
     * onFailure and onRoomInfoUpdate, only log or do nothing, so none of them reach mListener.
     */
    @Override
    public void onAcquireCtrl(String ctrlId) {
        Log.e(TAG, "onAcquireCtrl:" + ctrlId);
    }

    @Override
    public void onExitConfirm() {
        Log.e(TAG, "onExitConfirm");
    }

    @Override
    public void onExpiredTick(final Activity activity, long time) {
        Log.e(TAG, "onExpiredTick:" + time);
    }

    @Override
    public void onExtMessageReceived(final Activity activity, String extraMsg) {
        Log.e(TAG, "onExtMessageReceived:" + extraMsg);
        try {
            JSONObject jsonObject = new JSONObject(extraMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, new StringBuilder("to JSONObject error").append(e.getMessage()).toString());
        }
    }

    /**
     * Reports the code first, then stops the client and drops the exit listener, so a later exit
     * notification no longer finishes any activity.
     */
    @Override
    public void onFailure(int code, String errResults) {
        Log.e(TAG, " onFailure code = " + code + "message = " + errResults);
        if (mListener != null) {
            mListener.onPlayFail(code, errResults);
        }
        CloudAppClient.stop();
        removeNettyLister();
    }

    @Override
    public void onHttpResponse(String args) {
        Log.e(TAG, "onHttpResponse +" + args);
    }

    @Override
    public void onKicked(String content) {
        Log.e(TAG, "onKicked:" + content);
    }

    @Override
    public void onMenuOnClick(Activity activity, int menuId) {
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.e(TAG, "onOrientationChange +" + orientation);
    }

    @Override
    public void onPayment(Activity activity, String userData) {
        Log.e(TAG, "onPayment:");
    }

    @Override
    public void onPermissionGranted(String[] permission) {
    }

    @Override
    public void onPermissionRequest(String request) {
        Log.e(TAG, "onPermissionRequest_str = " + request);
    }

    @Override
    public void onPermissionResult(String result) {
        Log.e(TAG, "onPermissionResult +" + result);
    }

    @Override
    public void onProfileReceived(String profile) {
        Log.e(TAG, "onProfileReceived +" + profile);
    }

    @Override
    public void onRestoreFilesDownloadComplete(String message) {
        Log.e(TAG, "onRestoreFilesDownloadComplete:");
    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle bundle, String url, String reason) {
        Log.e(TAG, "onRestoreFilesDownloadFailure:");
    }

    @Override
    public void onRoomInfoUpdate(String roomInfo) {
        Log.e(TAG, "onRoomInfoUpdate +" + roomInfo);
        RoomMember roomMember = JsonUtil.parseJsonObject(roomInfo, RoomMember.class);
        if (roomMember != null) {
            if (m_flag) {
            }
        }
    }

    @Override
    public void onSlotsInfo(String slotsInfo) {
        Log.e(TAG, "onSlotsInfo +" + slotsInfo);
    }

    /**
     * Only success is passed on; the exit listener stays registered for the running session.
     */
    @Override
    public void onSuccess() {
        Log.e(TAG, "onSuccess");
        if (mListener != null) {
            mListener.onPlaySuccess();
        }
    }

    /**
     * Termination is passed on and then handled like a failure: the client is stopped and the exit
     * listener removed.
     */
    @Override
    public void onTerminated() {
        Log.e(TAG, "onTerminated");
        if (mListener != null) {
            mListener.onPlayTerminate();
        }
        CloudAppClient.stop();
        removeNettyLister();
    }

    /**
     * A user exit stops the client and removes the exit listener without notifying mListener.
     */
    @Override
    public void onUserExit() {
        Log.e(TAG, "onUserExit");
        CloudAppClient.stop();
        removeNettyLister();
    }
}
