/*
 * Click listener that passes a click on to onNoDoubleClick only when more than 500 ms have passed
 * since the previous click.
 */
package com.huawei.cloud.tvsdk.listener;

import android.view.View;

/**
 * 防止重复点击事件监听
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long TIME = 500;
    public long lastTime = 0;
    private synchronized void click(View v,long currentTime){
        if ((currentTime-lastTime) > TIME){
            lastTime = currentTime;
            onNoDoubleClick(v);
        }else {
            // A suppressed click still moves lastTime forward, so taps kept under 500 ms apart
            // stay suppressed until a 500 ms pause; for example, taps at 0, 300 and 700 ms fire
            // only the first.
            lastTime = currentTime;
        }
    }

    @Override
    public void onClick(View v) {
        click(v,System.currentTimeMillis());
    }

    public abstract void onNoDoubleClick(View v);
}
