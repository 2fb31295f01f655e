/*
 * Turns queue events into work for the queue dialog. Each callback tags a Bundle with a "handle"
 * string. It then either starts AcsQueueDialogActivity with that Bundle or, while the dialog's
 * receiver is registered, broadcasts it to the live dialog. Two shared flags steer this. The
 * dialog flips mBroadcastRegister through reflection as it registers and unregisters, and
 * mBackground, set by onQueuingBackground, silences position updates until a join, switch or quit
 * clears it. The public action methods forward to a CloudAppQueueHelper.
 */
package com.zallevan.client.api;

import android.content.Intent;
import android.os.Bundle;

import com.zallevan.client.player.AcsQueueDialogActivity;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ACS 中默认的队列界面
 */
public class CloudAppDefaultQueueUiListener extends CloudAppQueueListener {

    public static final String TAG = "AcsDefaultQueueUiListener";


    /**
     * True only while an AcsQueueDialogActivity has its receiver registered; onQueuing uses it to
     * choose between broadcasting to that dialog and starting a new one.
     */
    public final AtomicBoolean mBroadcastRegister = new AtomicBoolean(false);
    public final AtomicBoolean mBackground = new AtomicBoolean(false);
    public final CloudAppQueueHelper mQueueHelper = new CloudAppQueueHelper();

    @Override
    public void onJoinQueue(Bundle extras) {
        // A new join ends any background mode, so later position updates show again.
        mBackground.set(false);
        Log.info(TAG, "==onJoinQueue==" + extras.toString());
        // The caller's extras are changed in place; the dialog reads this key to pick its view.
        extras.putString("handle", "join");
        handleDialog(extras);

    }

    @Override
    public void onQuitQueue(Bundle extras) {
        super.onQuitQueue(extras);
        mBackground.set(false);
    }

    @Override
    public void onQueuing(Bundle extras, int index) {
        Log.info(TAG, "==onQueuing==" + extras.toString() + "==queueIndex==" + index);
        extras.putString("handle", "queuing");
        extras.putInt("index", index);
        final Intent intent = new Intent("com.ixdevia.queue.action");
        intent.setPackage(AppContext.get().getPackageName());
        intent.putExtras(extras);
        // There are three outcomes: in background nothing is shown; with a live dialog the update
        // goes by a broadcast limited to this package; otherwise the dialog is started with the
        // extras.
        if (mBackground.get()) {
            //处于后台状态无需执行操作
        } else if (mBroadcastRegister.get()) {
            AppContext.get().sendBroadcast(intent);
        } else {
            handleDialog(extras);
        }

    }

    @Override
    public void onSwitchQueue(Bundle extras) {
        mBackground.set(false);
        Log.info(TAG, "==onSwitchQueue==" + extras.toString());
        extras.putString("handle", "switch");
        handleDialog(extras);
    }

    @Override
    public void onQueueTurn(Bundle extras, boolean mandatory, boolean hasGame) {
        Log.info(TAG, "==onQueueTurn==" + extras.toString() + "==optimal==" + mandatory +
                "==immediately==" + hasGame);
        // With hasGame, play starts at once with a null fragment and no dialog. Otherwise a fresh
        // Bundle, not the incoming extras, carries the turn prompt.
        if (hasGame) {
            startPlay(null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("handle", "onTurn");
            bundle.putBoolean("optimal", mandatory);
            handleDialog(bundle);
        }
    }


    /**
     * 后台排队
     */
    public void onQueuingBackground() {
        mBackground.set(true);
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        Log.info(TAG, "==onPlaying==");
        dismissDialog();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The base call runs first, so its report is sent before the error dialog opens.
        super.onFailure(code, msg);
        Log.info(TAG, "==onFailure====code==" + code + "==message==" + msg);
        Bundle bundle = new Bundle();
        bundle.putString("handle", "failure");
        bundle.putInt("code", code);
        bundle.putString("message", msg);
        handleDialog(bundle);
    }


    private void handleDialog(Bundle bundle) {
        AcsQueueDialogActivity.startDialog(bundle);
    }

    /**
     * Broadcasts handle "onPlaying", which the dialog's handleIntent sends to its default branch,
     * so the dialog finishes. While no dialog is registered, no receiver shown here picks it up.
     */
    public void dismissDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("handle", "onPlaying");
        Intent intent = new Intent("com.ixdevia.queue.action");
        intent.setPackage(AppContext.get().getPackageName());
        intent.putExtras(bundle);
        AppContext.get().sendBroadcast(intent);
    }

    public final void startPlay(PlayerFragment fragment) {
        mQueueHelper.startPlay(fragment);
    }

    public final void refusedQueue() {
        mQueueHelper.refusedQueue();
    }

    public final void pollingQueue() {
        mQueueHelper.pollingQueue();
    }

    public final void switchQueue(Bundle bundle) {
        mQueueHelper.switchQueue(bundle);
    }

    public final void quitQueue() {
        quitQueue(true);
    }

    public final void quitQueue(boolean dismiss) {
        mQueueHelper.quitQueue(dismiss);
    }

    // 由 AcsQueueDialogActivity 通过反射调用
    private final void setRegisterStatus(boolean status) {
        mBroadcastRegister.set(status);
    }

}
