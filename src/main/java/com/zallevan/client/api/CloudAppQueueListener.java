/*
 * Callback contract for a queue session through joining, waiting, switching, turn and playing.
 * Four callbacks are abstract; the rest supply defaults that subclasses keep by calling super.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.zallevan.client.player.CloudAppClientInternal;
import com.cylara.draterio.android.R;
import com.cylara.utils.AppContext;

public abstract class CloudAppQueueListener {


    /**
     * 加入排队
     */
    public abstract void onJoinQueue(Bundle extras);

    /**
     * 取消排队
     */
    public void onQuitQueue(Bundle extras) {
        // Reports quitting as failure code 100007 with the localized quit text;
        // AcsTracer.endSession does not flag this code as an exception.
        CloudAppClientInternal.postFailure(100007, AppContext.get()
                .getString(R.string.quit_queue));
    }

    /**
     * 排队中
     */
    public abstract void onQueuing(Bundle extras, int queueIndex);

    /**
     * 切换队列
     */
    public abstract void onSwitchQueue(Bundle extras);


    /**
     * 轮到排队,正准备启动
     */
    public abstract void onQueueTurn(Bundle extras, boolean optimal, boolean immediately);

    /**
     * 排队失败
     */
    public void onFailure(int code, String msg) {
        CloudAppClientInternal.sendParam(1200, null);
    }

    /**
     * 即将进入游戏
     */
    public void onPlaying() {

    }

}
