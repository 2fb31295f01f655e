/*
 * Runs the queue lifecycle as a singleton message loop. Public methods post operation codes to a
 * worker handler, the worker branches call queueStore, and results go to the main handler, which
 * forwards them to queueListener. A typical path goes from enterQueue through switchPackage and
 * MSG_REQUEST_QUEUE to join the queue. pollQueue and MSG_QUEUE_WILL_TURN then report the position,
 * notifyQueueTurn or a valid token check announces the turn, and startStreaming launches the
 * player. queueIndex, queueToken, queuePackage and the session bundle are shared between callers
 * and the worker thread.
 */
package evlaza.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.player.ui.CloudClientInternal;

import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.player.AcsTracer;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.player.CloudAppPlayerActivity;
import com.telribex.client.exception.EvlaZaException;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Log;

import java.io.IOException;

import org.json.JSONException;

/**
 * Codes below 0x2710 are worker operations and are sent to mThreadHandler. Codes from 0x2710 up
 * are listener callbacks and are sent to mMainHandler. Both handlers share this one callback, so
 * the code picks the branch and the handler it was sent to picks the thread.
 */
public final class QueueManager implements Handler.Callback {
    /**
     * 排队操作
     */
    private static final int MSG_REQUEST_QUEUE = 0x0;
    /**
     * 轮询排队
     */
    private static final int MSG_POLLING_QUEUE = 0x1;

    /**
     * 轮到排队
     */
    private static final int MSG_QUEUE_TURN = 0x2;

    /**
     * 用户拒绝优化排队
     */
    private static final int MSG_USER_REFUSED = 0x3;

    /**
     * 开启推流
     */
    private static final int MSG_START_STREAMING = 0x4;

    /**
     * 同步排队信息
     */
    private static final int MSG_QUEING_UPDATE = 0x5;

    /**
     * 退出排队
     */
    private static final int MSG_QUIT_QUEUING = 0x6;

    /**
     * 查询排队令牌
     */
    private static final int MSG_CHECK_TOKEN = 0x7;

    /**
     * 在轮询或者优化中重新建立websocket 会话
     */
    private static final int MSG_RECONNECT = 0x8;
    /**
     * 即将优化
     */
    private static final int MSG_QUEUE_WILL_TURN = 0x9;

    /**
     * 当进入排队成功时
     */
    private static final int MSG_ON_QUEUE_START = 0x2710;

    /**
     * 轮询
     */
    private static final int MSG_ON_POLL_WAITING = 0x2711;

    /**
     * 超过时间 可以优化
     */
    private static final int MSG_ON_QUEUE_TURN = 0x2712;

    /**
     * 切换队列
     */
    private static final int MSG_ON_SWITCH_QUEUE = 0x2713;

    /**
     * 开始播放
     */
    private static final int MSG_ON_QUEUE_STATE_CHANGED = 0x2714;

    /**
     * 退出排队
     */
    private static final int MSG_ON_QUIT_QUEUE = 0x2715;

    /**
     * 错误消息
     */
    private static final int MSG_ON_FAILURE = 0x2716;

    /**
     * Holds the current session Bundle, which every branch reads through getSessionData and
     * switchPackage replaces. It also carries out the queue operations that the worker branches
     * call on it.
     */
    public final EvlaZaNet queueStore = new EvlaZaNet();

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed manager.
     */
    public volatile static QueueManager instance = null;

    /**
     * Set by startStreaming and by the queue path of enterQueue, and read by startPlay. A
     * reconnect passes null through enterQueue and so clears it.
     */
    public PlayerFragment playerFragment;

    /**
     * 主线程
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * 排队的子线程
     */
    public Handler mThreadHandler;

    /**
     * 等待队列位置
     */
    public int queueIndex;

    /**
     * 排队token
     */
    public String queueToken;

    /**
     * Package of the queue currently joined. switchPackage compares the incoming pkgName with it
     * to decide whether the token must be dropped.
     */
    public String queuePackage;

    /**
     * Receives all main-thread callbacks, and each callback branch skips the call when it is null.
     */
    public CloudAppQueueListener queueListener;

    /**
     * Created only when CloudClientInternal supplies no looper; otherwise it stays null.
     */
    public HandlerThread queueThread;

    /**
     * The first check avoids locking once the manager exists. The second check inside the lock
     * stops two threads that both saw null from building two managers.
     */
    public static QueueManager getInstance() {
        if (instance == null) {
            synchronized (QueueManager.class) {
                if (instance == null) {
                    instance = new QueueManager();
                }
            }
        }
        return instance;
    }

    public QueueManager() {
        BSLog.setup();
        CloudClientInternal.getInstance().initRoomListeners();
        // If CloudClientInternal gives no looper, a private HandlerThread is started.
        // mThreadHandler is then set from that thread's looper before the constructor returns.
        Looper myLooper = CloudClientInternal.getInstance().getLooper();
        if (myLooper == null) {
            Log.info("AcsQueue", "========AcsQueue looper is null=========");
            queueThread = new HandlerThread("AcsQueue") {
                @Override
                public void onLooperPrepared() {
                    super.onLooperPrepared();
                }
            };
            queueThread.start();
            // getLooper waits until the started thread has prepared its looper, which is why start
            // must be called before it.
            mThreadHandler = new Handler(queueThread.getLooper(), this);
        } else {
            mThreadHandler = new Handler(myLooper, this);
        }
    }

    /**
     * 验证排队令牌
     */
    public void validateQueueToken(Bundle bundle) {
        // The bundle rides along as msg.obj, but the check branch reads only the queueToken field.
        mThreadHandler.obtainMessage(MSG_CHECK_TOKEN, bundle).sendToTarget();
    }

    /**
     * 通知轮到排队
     */
    public void notifyQueueTurn(Bundle bundle, boolean immediately) {
        // Pending polls and waiting notices are dropped first, so no more position updates reach
        // the listener once the turn is announced.
        mThreadHandler.removeMessages(MSG_POLLING_QUEUE);
        mThreadHandler.removeMessages(MSG_QUEUE_WILL_TURN);
        // The flag travels inside the bundle and is removed again in the MSG_QUEUE_TURN branch, so
        // it does not stay in the session data.
        bundle.putBoolean("immediately", immediately);
        mThreadHandler.obtainMessage(MSG_QUEUE_TURN, bundle).sendToTarget();
    }

    /**
     * 拒绝进入优化
     */
    public void refuseQueue() {
        // Drops any refusal still waiting, so repeated calls result in a single request.
        mThreadHandler.removeMessages(MSG_USER_REFUSED);
        Log.info("AcsQueue", "============refusedQueue===========");
        mThreadHandler.obtainMessage(MSG_USER_REFUSED, queueStore.getSessionData()).sendToTarget();
    }

    /**
     * 设置新的 playerFragment 并开始推流
     */
    public void startStreaming(PlayerFragment fragment) {
        // The fragment is stored before the message is posted, so startPlay on the worker thread
        // uses it.
        playerFragment = fragment;
        mThreadHandler.obtainMessage(MSG_START_STREAMING, queueStore.getSessionData()).sendToTarget();
    }

    /**
     * 轮询排队
     */
    public void pollQueue() {
        mThreadHandler.removeMessages(MSG_POLLING_QUEUE);
        Log.info("AcsQueue", "============polling===========");
        // With queueIndex 0 the poll runs at once and no waiting notice is posted here. With
        // queueIndex 5 the poll is delayed by 10000 ms, and MSG_QUEUE_WILL_TURN is posted now, so
        // the listener hears onQueuing with 5 straight away.
        if (queueIndex == 0) {
            mThreadHandler.sendMessage(mThreadHandler.obtainMessage(MSG_POLLING_QUEUE, queueStore.getSessionData()));
        } else {
            mThreadHandler.sendMessageDelayed(mThreadHandler.obtainMessage(MSG_POLLING_QUEUE, queueStore.getSessionData()), 10000);
            sendQueuingMessage();
        }

    }

    public void reconnectQueue(Bundle bundle) {
        // Pending polls, queue requests and earlier reconnects are cleared so only this reconnect
        // runs. Its branch then quits the old session and re-enters with this bundle.
        mThreadHandler.removeMessages(MSG_POLLING_QUEUE);
        mThreadHandler.removeMessages(MSG_REQUEST_QUEUE);
        mThreadHandler.removeMessages(MSG_RECONNECT);
        mThreadHandler.obtainMessage(MSG_RECONNECT, bundle).sendToTarget();
    }

    /**
     * 退出排队
     */
    public void quitQueue(boolean success) {
        // success travels as a Boolean in msg.obj. Only true makes the worker branch call
        // onQuitQueue, while postQueueUpdate runs either way.
        mThreadHandler.removeMessages(MSG_POLLING_QUEUE);
        Log.info("AcsQueue", "============quitQueue===========");
        mThreadHandler.obtainMessage(MSG_QUIT_QUEUING, success).sendToTarget();
    }

    /**
     * 进入排队/进入播放
     */
    public void enterQueue(PlayerFragment fragment, Bundle bundle) {
        // Two paths. With useQueue false the bundle skips queuing and starts the client directly.
        // Otherwise, including when the key is missing, the fragment is kept and switchPackage
        // starts or redirects queuing.
        Log.info("AcsQueue", String.format("bundle is %s , current bundle is %s mQueuePkg is %s", bundle.toString(), queueStore.getSessionData().toString(), queuePackage));
        if (!bundle.getBoolean("useQueue", true)) {
            prepareLaunchBundle(fragment, bundle);
            CloudClientInternal.getInstance().initRoomListeners();
            bundle.putInt("workmode", 1);
            CloudClientInternal.getInstance().start(bundle);
            return;
        }
        this.playerFragment = fragment;
        switchPackage(bundle);
    }

    /**
     * The returned false lets the Handler's own handleMessage run afterwards, which does nothing
     * for a plain Handler.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        try {
            Context context = AppContext.get();
            Log.info("AcsQueue", "=======handleMessage========" + msg.what);
            switch (msg.what) {
                case MSG_REQUEST_QUEUE: {
                    AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.START);
                    // An empty or null token is removed rather than stored, so launch sees no
                    // queueToken key in that case.
                    if (!TextUtils.isEmpty(queueToken)) {
                        queueStore.getSessionData().putString("queueToken", queueToken);
                    } else {
                        queueStore.getSessionData().remove("queueToken");
                    }
                    // The join callback is posted before launch runs, so the listener hears
                    // onJoinQueue even if launch then throws into the failure path.
                    mMainHandler.obtainMessage(MSG_ON_QUEUE_START).sendToTarget();
                    queueStore.launch(context);
                    break;
                }
                case MSG_POLLING_QUEUE: {
                    AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUEUING);
                    queueStore.getQueue(context, queueStore.getSessionData());
                    // Each poll is followed by a waiting notice, which reports queueIndex unless
                    // it is 0.
                    sendQueuingMessage();
                    break;
                }
                case MSG_QUEUE_TURN: {
                    AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUEUE_TURN);
                    AcsTracer.getInstance().recordQueueTurn();
                    Bundle turnBundle = (Bundle) msg.obj;
                    boolean immediately = turnBundle != null && turnBundle.getBoolean("immediately", false);
                    turnBundle.remove("immediately");
                    mMainHandler.obtainMessage(MSG_ON_QUEUE_TURN, immediately).sendToTarget();
                    break;
                }
                case MSG_USER_REFUSED: {
                    queueStore.refuseQueue(context, queueStore.getSessionData());
                    break;
                }
                case MSG_START_STREAMING: {
                    AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.STREAMING);
                    startPlay(context);
                    mMainHandler.obtainMessage(MSG_ON_QUEUE_STATE_CHANGED).sendToTarget();
                    break;
                }
                case MSG_QUEING_UPDATE: {
                    postQueueUpdate(context);
                    break;
                }
                case MSG_QUIT_QUEUING: {
                    AcsTracer.getInstance().setLastStatus(AcsTracer.QueueTraceStatus.QUIT_QUEUE);
                    postQueueUpdate(context);
                    Object isManual = msg.obj;
                    // The object comes from quitQueue. Only a Boolean true notifies the listener,
                    // and any other value just quits.
                    if (isManual != null && isManual instanceof Boolean && (boolean) isManual) {
                        mMainHandler.obtainMessage(MSG_ON_QUIT_QUEUE).sendToTarget();
                    }
                    break;
                }
                case MSG_CHECK_TOKEN: {
                    // The check uses the stored queueToken. A valid token skips the queue and
                    // announces the turn immediately. An invalid one is cleared and a fresh queue
                    // request is sent, which then removes queueToken from the session.
                    boolean checkResult = queueStore.checkQueueToken(context, queueToken);
                    AcsTracer.getInstance().recordCheckQueueToken();
                    if (checkResult) {
                        notifyQueueTurn(queueStore.getSessionData(), true);
                    } else {
                        queueToken = null;
                        mThreadHandler.obtainMessage(MSG_REQUEST_QUEUE).sendToTarget();
                    }
                    break;
                }
                case MSG_RECONNECT: {
                    try {
                        Bundle lastSession = queueStore.getSessionData();
                        // The old session is quit only when it exists, is not empty and has not
                        // set useQueue to false. A failed quit is printed and ignored so that
                        // re-entry still happens.
                        if (lastSession != null && !lastSession.isEmpty() && lastSession.getBoolean("useQueue", true)) {
                            try {
                                queueStore.quitQueue(context, lastSession);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        enterQueue(null, (Bundle) msg.obj);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Rethrowing lets the outer catch turn the error into MSG_ON_FAILURE.
                        throw e1;
                    }
                    break;
                }
                case MSG_QUEUE_WILL_TURN: {
                    // With queueIndex 0 no waiting notice is sent, and the method returns true
                    // here instead of the usual false.
                    if (queueIndex == 0) {
                        return true;
                    } else {
                        mMainHandler.obtainMessage(MSG_ON_POLL_WAITING).sendToTarget();
                    }
                    break;
                }
                case MSG_ON_QUEUE_START: {
                    if (null == queueListener) break;
                    queueListener.onJoinQueue(queueStore.getSessionData());
                    break;
                }
                case MSG_ON_POLL_WAITING: {
                    if (null == queueListener) break;
                    queueListener.onQueuing(queueStore.getSessionData(), queueIndex);
                    break;
                }
                case MSG_ON_QUEUE_TURN: {
                    boolean immediatelyEnter = (boolean) msg.obj;
                    Bundle data = queueStore.getSessionData();
                    // A missing key defaults to the empty string. So "0" gives optimal false,
                    // while "1" or no value gives true.
                    boolean optimal = !"0".equals(data.getString("optimalType", ""));
                    if (null == queueListener) break;
                    queueListener.onQueueTurn(data, optimal, immediatelyEnter);
                    break;
                }
                case MSG_ON_SWITCH_QUEUE: {
                    Bundle bundle = (Bundle) msg.obj;
                    if (null == queueListener) break;
                    queueListener.onSwitchQueue(bundle);
                    break;
                }
                case MSG_ON_QUEUE_STATE_CHANGED: {
                    if (null == queueListener) break;
                    queueListener.onPlaying();
                    break;
                }
                case MSG_ON_QUIT_QUEUE: {
                    if (null == queueListener) break;
                    queueListener.onQuitQueue(queueStore.getSessionData());
                    break;
                }
                case MSG_ON_FAILURE: {
                    // The failure always reaches CloudAppClientInternal.postFailure, whether or
                    // not a listener is set.
                    int code = msg.arg1;
                    String reason = (String) msg.obj;
                    if (null != queueListener) {
                        queueListener.onFailure(code, reason);
                    }
                    CloudAppClientInternal.postFailure(code, reason);
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception from a case becomes MSG_ON_FAILURE on the main thread.
            // EvlaZaException keeps its code, any other exception reports 100000, and the
            // message is the reason.
            int code;
            if (e instanceof EvlaZaException) {
                EvlaZaException playerException = (EvlaZaException) e;
                code = playerException.getCode();
            } else {
                code = 100000;
            }
            String reason = e.getMessage();
            mMainHandler.obtainMessage(MSG_ON_FAILURE, code, -1, reason).sendToTarget();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removing first keeps at most one pending notice from this method, so back-to-back polls do
     * not queue duplicate reports.
     */
    public final void sendQueuingMessage() {
        Log.info("AcsQueue", "=======sendQueuingMessage=======");
        mThreadHandler.removeMessages(MSG_QUEUE_WILL_TURN);
        mThreadHandler.obtainMessage(MSG_QUEUE_WILL_TURN).sendToTarget();
    }

    /**
     * Marks the bundle customize when the fragment has a player, and opens the player activity
     * early only for fastLaunch without such a player. Example: fastLaunch true with a null
     * fragment gives customize false, so CloudAppPlayerActivity.start runs. The same bundle object
     * is changed and returned.
     */
    public Bundle prepareLaunchBundle(PlayerFragment fragment, Bundle bundle) {
        boolean fastLaunch = bundle.getBoolean("fastLaunch", false);
        boolean customize = fragment != null && fragment.getPlayer() != null;
        bundle.putBoolean("customize", customize);
        bundle.putString("method", "start");
        if (fastLaunch && !customize) {
            Log.info("AcsQueue", "====fastLaunch====");
            CloudAppPlayerActivity.start(bundle);
        }
        return bundle;
    }

    /**
     * A missing pkgName counts as the empty string. A new package while a poll is pending cancels
     * the poll and sends onSwitchQueue, leaving token, package and session unchanged. Otherwise a
     * new package drops the token, and then the session is replaced and a fresh queue request is
     * sent.
     */
    public void switchPackage(Bundle bundle) {
        String pkgName = bundle.getString("pkgName", "");
        if (!pkgName.equals(queuePackage)) {
            if (mThreadHandler != null && mThreadHandler.hasMessages(MSG_POLLING_QUEUE)) {
                Log.info("AcsQueue", "switch package callbackSwitchPackage");
                mThreadHandler.removeMessages(MSG_POLLING_QUEUE);
                mMainHandler.obtainMessage(MSG_ON_SWITCH_QUEUE, bundle).sendToTarget();
                return;
            }
            Log.info("AcsQueue", "switch package normal");
            queueToken = null;
            queuePackage = pkgName;
        }
        queueStore.setSessionData(bundle);
        if (mThreadHandler == null) {
            Log.info("AcsQueue", "mThreadHandler is null");
            return;
        }
        // Passing null removes every pending message and posted runnable on the worker handler, so
        // nothing left from the previous session runs after the new request.
        mThreadHandler.removeCallbacksAndMessages(null);
        mThreadHandler.obtainMessage(MSG_REQUEST_QUEUE).sendToTarget();
    }

    /**
     * Runs on the worker thread. The session bundle gets the launch flags, then queueStore.start
     * runs, and the client is started only if that does not throw. Any exception reaches the
     * failure path in handleMessage.
     */
    public void startPlay(Context context) throws EvlaZaException, IOException, JSONException {
        Bundle data = queueStore.getSessionData();
        Bundle start = prepareLaunchBundle(playerFragment, data);
        queueStore.start(context);
        CloudClientInternal.getInstance().initRoomListeners();
        start.putInt("workmode", 1);
        CloudClientInternal.getInstance().start(start);
    }

    public CloudAppQueueListener getQueueListener() {
        return queueListener;
    }

    /**
     * The MSG_REQUEST_QUEUE and MSG_CHECK_TOKEN branches read this on the worker thread.
     */
    public void setQueueToken(String queueToken) {
        this.queueToken = queueToken;
        Log.info("AcsQueue", "======setQueueToken=====");
    }

    /**
     * The index sets pollQueue's delay and whether waiting notices reach the listener. A value of
     * 0 means no delay and no onQueuing.
     */
    public void setQueueIndex(int index) {
        Log.info("AcsQueue", "======setQueueIndex=====" + index);
        queueIndex = index;
    }

    public void setQueueListener(CloudAppQueueListener listener) {
        queueListener = listener;
    }


    /**
     * Quits the current session through queueStore, and only for a non-empty session that uses the
     * queue. The quit is posted to the worker handler rather than run inline, so it comes after
     * messages already queued, and its failures are only printed.
     */
    public final void postQueueUpdate(final Context context) {
        final Bundle bundle = queueStore.getSessionData();
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        if (!bundle.getBoolean("useQueue", true)) {
            return;
        }
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    queueStore.quitQueue(context, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
