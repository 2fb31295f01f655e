/*
 * Wraps one shared long-connection SDK instance to open and close the connection, query a member's
 * online state, join by QR code and ask a remote TV box to launch an app. init must run before any
 * other call, because it is the only place that sets the context and SDK reference that every
 * request uses. The launch flow has three paths that share two flags: the request callback, a
 * later server notification listener and a 10-second timer. Whichever path reports first cancels
 * the timer, and the flags keep the other paths from reporting again. Notification listeners are
 * held in fields, so each new registration replaces the previous one and release can remove them.
 */
package com.huawei.cloud.tvsdk.netty;

import android.annotation.SuppressLint;
import android.content.Context;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.bean.FeedbackResp;
import com.cmcc.nettysdk.bean.MenberOnlineStateResp;
import com.cmcc.nettysdk.bean.NettyUserTypeEnum;
import com.cmcc.nettysdk.bean.TargetUser;
import com.cmcc.nettysdk.listener.NettyNotifyListener;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.NettyResponseCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.listener.OnNettyFeedBackListener;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description NettyApi
 */
public class NettyApi {
    /**
     * Created lazily by getInstance and holds a Context once init runs, which is why the lint
     * warning for a static field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static NettyApi INSTANCE;
    /**
     * Reused by every online-state query; each query clears it and adds exactly one entry first,
     * so a query never includes users from an earlier call.
     */
    public final ArrayList<TargetUser> mTargetUserArrayList = new ArrayList<>();
    public NettySdk nettySdk;
    /**
     * Handles the SDK returns when a notification callback is registered. They are kept so that
     * the next registration or release can unregister them, and they are null when nothing is
     * registered.
     */
    public NettyNotifyListener mLaunchAppListener;
    public NettyNotifyListener mJoinFamilyListener;
    public Context mContext;
    /**
     * 超时时间 ms
     */
    public static final long TIMEOUT_MILLS = 10 * 1000;
    /**
     * Both are nulled by cancelTimer and rebuilt by scheduleTimeout, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    public Timer timer = null;
    public TimerTask timerTask = null;
    /**
     * 用于标记已经超时了
     */
    public boolean isLaunchAppTimeOut = false;
    /**
     * 用于请求上盒启动APP，标记已经收到轮训回调结果了。
     */
    public boolean isLaunchAppFeedBack = false;

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static NettyApi getInstance() {
        if (INSTANCE == null) {
            synchronized (NettyApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NettyApi();
                }
            }
        }
        return INSTANCE;
    }

    private Context getContext() {
        return mContext;
    }

    private NettySdk getNettySdk() {
        return nettySdk;
    }

    /**
     * Must run before the other methods, since it is the only place that assigns the context and
     * SDK reference that connect, query and listener calls dereference directly.
     */
    public void init(Context context) {
        this.mContext = context;
        nettySdk = NettySdk.getInstance();
    }

    /**
     * Listeners are unregistered before the connection is stopped.
     */
    public void release() {
        removeNotifyListener();
        doStopConnect();
    }

    private ArrayList<TargetUser> getTargetUserArrayList() {
        return mTargetUserArrayList;
    }

    /**
     * 开始建立连接，然后其他指令操作，必须等到该回调通了之后，才可以操作。
     */
    public void doStartConnect(String uniqueCodeMyDevice, StartConnectListener listener) {
        // Any existing connection is stopped first, so every call begins with a stop.
        doStopConnect();
        NettySdk sdk = getNettySdk();
        Context context = getContext();
        // The account is sent as both the login name and the app open id, and the device code is
        // sent as both the user and the device unique code.
        String loginName = SdkAccountManager.getUserAccount();
        String uniqueCodeUser = uniqueCodeMyDevice;
        String uniqueCodeDevice = uniqueCodeUser;
        NettyUserTypeEnum uniqueCodeUserType = NettyUserType.TYPE_ENUM;
        String appOpenId = SdkAccountManager.getUserAccount();
        String appToken = SdkAccountManager.getToken();
        String connectIp = null;
        Integer connectPort = null;
        // Only the production environment passes an explicit host and port; every other
        // environment passes null for both.
        if (Constant.SDK_ENV == SdkEnv.ENV_PRO) {
            connectIp = "push.example";
            connectPort = 8330;
        }
        sdk.startConnect(context, loginName, uniqueCodeUser, uniqueCodeDevice, uniqueCodeUserType, appOpenId, appToken, listener, connectIp, connectPort);
    }

    private void removeNotifyListener() {
        if (mLaunchAppListener != null) {
            getNettySdk().removeNotifyListener(mLaunchAppListener);
            mLaunchAppListener = null;
        }

        if (mJoinFamilyListener != null) {
            getNettySdk().removeNotifyListener(mJoinFamilyListener);
            mJoinFamilyListener = null;
        }
    }

    /**
     * 停止Netty连接
     */
    private void doStopConnect() {
        getNettySdk().stopConnect();
    }

    /**
     * 成员在线状态
     */
    public void getOnlineState(CloudDevice device, NettyRequestCallback<MenberOnlineStateResp> callback) {
        // The shared target list is replaced with this one device before the query, so the result
        // covers only that device.
        addTargetUserArrayList(device);
        getOnlineState(callback);
    }

    public void doLaunchTvBoxLaunchApp(CloudAppInfo cloudAppInfo, OnNettyFeedBackListener feedbackListener) {
        // Both flags are reset for each launch, so state left from a previous attempt cannot
        // suppress this attempt's callbacks or its timeout.
        isLaunchAppTimeOut = false;
        isLaunchAppFeedBack = false;
        doLaunchTvBoxLaunchApp(cloudAppInfo, new NettyRequestCallback<Object>() {
            @Override
            public void requestError(String error) {
                // Once the timer has reported no response, a late error is dropped so that the
                // listener receives a single failure.
                if (isLaunchAppTimeOut) {
                    return;
                }
                isLaunchAppFeedBack = true;
                cancelTimer();
                feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_link_fail));
            }

            @Override
            public void onSuccess(Payload<Object> payload) {
                if(isLaunchAppTimeOut) {
                    return;
                }
                isLaunchAppFeedBack = true;
                if (payload != null) {
                    if (payload.succeed()) {
                        // Acceptance of the request is not the final answer. The flag is cleared
                        // again and the timer keeps running, so the timer still reports if the
                        // box's notification does not arrive in time. For example, if the request
                        // is accepted at 2 s and no notification has come by 10 s, the timer calls
                        // onTimeOut.
                        isLaunchAppFeedBack = false;
                        addLaunchBoxAppFeedBackListener(feedbackListener);
                    } else {
                        // A code of -40 gets the box-offline message. Any other non-success code,
                        // and a null payload, get the generic link-failure message. All three
                        // cases stop the timer.
                        if (-40 == payload.getCode()) {
                            feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_launch_box_offline));
                            cancelTimer();
                        } else {
                            feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_link_fail));
                            cancelTimer();
                        }
                    }
                } else {
                    feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_link_fail));
                    cancelTimer();
                }
            }

            @Override
            public void onTimeOut() {
                // Runs on the Timer's own thread after the task has set isLaunchAppTimeOut, so
                // request or notification results that arrive later are ignored.
                isLaunchAppFeedBack = true;
                cancelTimer();
                feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_launch_no_response));
            }
        });
    }

    /**
     * 扫描二维码 加入亲友圈
     *
     * @param token
     * @param inviteUserNickName
     * @param channelId
     * @param classifyId
     * @param appInfo
     * @param loginAccount
     * @param mobileNumber
     * @param appOpenId
     * @param callback
     */
    public void scanQrCodeJoinInvite(String token, String inviteUserNickName,
                                     String channelId, String classifyId, String appInfo,
                                     String loginAccount, String mobileNumber,
                                     String appOpenId, final NettyRequestCallback<Object> callback) {
        getNettySdk().scanQrCodeJoinInvite(token, inviteUserNickName, channelId, classifyId, appInfo, loginAccount, mobileNumber, appOpenId, callback);
    }

    private void addTargetUserArrayList(CloudDevice cloudDevice) {
        TargetUser targetUser = new TargetUser(cloudDevice.deviceUserId, cloudDevice.channelId, "");
        clearTargetUser();
        mTargetUserArrayList.add(targetUser);
    }

    private void clearTargetUser() {
        mTargetUserArrayList.clear();
    }

    /**
     * 成员在线状态
     */
    private void getOnlineState(NettyRequestCallback<MenberOnlineStateResp> callback) {
        getNettySdk().getMemberOnlineState(getTargetUserArrayList(), callback);
    }

    /**
     * 请求盒子启动APP，并开始超时计时
     *
     * @param cloudAppInfo 目标用户、通道及 APP 包名
     * @param callback
     */
    private void doLaunchTvBoxLaunchApp(CloudAppInfo cloudAppInfo, NettyRequestCallback<Object> callback) {
        // The timer is armed before the request is sent, so even a request whose callback never
        // returns is bounded by TIMEOUT_MILLS.
        scheduleTimeout(callback);

        // The empty string fills the SDK's third parameter; the result comes back through the
        // callback built by the public overload.
        getNettySdk().requestMemberTvBoxLaunchApp(cloudAppInfo.userId, cloudAppInfo.channelId, "", cloudAppInfo.packageName, callback);
    }

    /**
     * 请求通知回调，请求盒子启动APP后接收服务器通知回调结果。
     * 调用 SDK 方法 requestMemberTvBoxLaunchApp<请求TvBox启动APP> 后，等待接收服务器通知回调结果。
     *
     * @param feedbackListener 回调监听
     */
    public void addLaunchBoxAppFeedBackListener(OnNettyFeedBackListener feedbackListener) {
        // Any earlier launch listener is removed first, so this class keeps at most one registered
        // and a listener from a previous launch cannot report into this attempt.
        if (mLaunchAppListener != null) {
            getNettySdk().removeNotifyListener(mLaunchAppListener);
            mLaunchAppListener = null;
        }
        mLaunchAppListener = getNettySdk().addNotifyListenerFeedbackFromLaunchTvBoxApp(new NettyResponseCallback<FeedbackResp>() {
            @Override
            public void onResponse(Payload<FeedbackResp> payload) {
                // The timeout path has already reported failure, so a late notification is dropped.
                if (isLaunchAppTimeOut) {
                    // Dropping the late notification here means the caller is never told both "no
                    // response" and a result.
                    return;
                }
                isLaunchAppFeedBack = true;
                // Access 1 reports success, while 9 and any other value get two different failure
                // messages. A missing payload, data or access value counts as a link failure.
                // Every branch then stops the timer.
                if (payload != null && payload.getData() != null && payload.getData().getAccess() != null) {
                    int access = payload.getData().getAccess();
                    Logger.d("TAG", "access = " + access);
                    if (1 == access) {
                        feedbackListener.onFeedBackSuccess();
                    } else if (9 == access) {
                        feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_launch_app_is_open));
                    } else {
                        feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_launch_box_app_refuse));
                    }
                } else {
                    feedbackListener.onFeedBackFail(ResourcesUtil.getInstance().getString(R.string.txt_link_fail));
                }
                cancelTimer();
            }
        });
    }

    /**
     * Uses the same replace-then-register pattern as the launch listener but has no timer or
     * flags, so every notification is reported. Access 1 reports success; any other value or
     * missing data reports a failure with a fixed message.
     */
    public void addJoinFamilyFeedBackListener(final OnNettyFeedBackListener feedbackListener) {
        if (mJoinFamilyListener != null) {
            getNettySdk().removeNotifyListener(mJoinFamilyListener);
            mJoinFamilyListener = null;
        }
        mJoinFamilyListener = getNettySdk().addNotifyListenerFeedbackFromJoinFamily(new NettyResponseCallback<FeedbackResp>() {
            @Override
            public void onResponse(Payload<FeedbackResp> payload) {
                if (payload != null && payload.getData() != null && payload.getData().getAccess() != null) {
                    int access = payload.getData().getAccess();
                    if (access == 1) {
                        feedbackListener.onFeedBackSuccess();
                    } else {
                        feedbackListener.onFeedBackFail("加入家庭失败，对方已拒绝");
                    }
                } else {
                    feedbackListener.onFeedBackFail("加入家庭失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Any running timer is cancelled first, and because cancelTimer nulls both fields, the checks
     * below always build a fresh Timer and task. The task runs once, 10,000 ms later, on the
     * Timer's background thread. If no result has been recorded, it marks the attempt timed out
     * before calling onTimeOut, so results that arrive afterwards see the flag; otherwise it only
     * clears the feedback flag.
     */
    public void scheduleTimeout(final NettyRequestCallback<Object> callback) {
        cancelTimer();
        if (null == timer) {
            timer = new Timer();
        }
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Logger.d("tag", "time out");
                    if (!isLaunchAppFeedBack && null != callback) {
                        isLaunchAppTimeOut = true;
                        callback.onTimeOut();
                    } else {
                        isLaunchAppFeedBack = false;
                    }
                }
            };
        }

        timer.schedule(timerTask, TIMEOUT_MILLS);
    }

    /**
     * Timer.cancel ends the timer's thread and discards pending tasks. The task is cancelled as
     * well, and both fields are nulled so scheduleTimeout rebuilds them. Fields that are already
     * null are left alone.
     */
    private void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
