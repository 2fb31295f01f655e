/*
 * Handles the outcome of the NettySdk connection attempt. On success it sets the activity's
 * isStopping flag and routes two kinds of notifications to dispatchFeedback; on timeout it clears
 * the flag.
 */
package app.player;

import android.util.Log;

import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;

import com.blankj.utilcode.util.LogUtils;

public class PlayerConnectListener implements StartConnectListener {

    public final CustomUiPlayerActivity activity;

    public PlayerConnectListener(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.i("CustomUiPlayerActivity", "netty连接成功");
        activity.isStopping = true;
        // Both listeners pass the raw payload, together with the activity, to the same static
        // dispatcher.
        NettySdk.getInstance().addNotifyListenerFeedbackFromTelriBexScanQrcode(payload -> CustomUiPlayerActivity.dispatchFeedback(activity, payload));
        NettySdk.getInstance().addNotifyListenerFeedbackFromTelriBexShareSceenToFamily(payload -> CustomUiPlayerActivity.dispatchFeedback(activity, payload));
    }

    @Override
    public void onTimeOut() {
        LogUtils.e("netty连接超时");
        activity.isStopping = false;
    }
}
