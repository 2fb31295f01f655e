package app.startup;

import android.app.Activity;

import com.elvevan.telribex.ui.app.TelriBexApplication;

/**
 * 前后台状态跟踪器
 * 
 * 通过统计Activity的生命周期回调次数来判断应用是否在前台。
 * 每当有Activity启动时计数加1，停止时计数减1。
 * 当计数从0变1时触发前台事件，当计数从1变0时触发后台事件。
 * 
 * @see ActivityLifecycleAdapter 生命周期回调基类
 * @see ForegroundListener 前后台状态监听接口
 */
public final class ForegroundTracker extends ActivityLifecycleAdapter {

    public final ForegroundListener listener;
    public int activeActivityCount = 0;

    public ForegroundTracker(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs before the increment, so onForeground fires only when the count goes from
        // 0 to 1, not for each later activity.
        if (0 == activeActivityCount) {
            ((TelriBexApplication.AppStateListener) listener).onForeground();
        }
        activeActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrementing first means onBackground fires when the last started activity stops. Both
        // callbacks cast the listener, so it must be a TelriBexApplication.AppStateListener.
        activeActivityCount--;
        if (0 == activeActivityCount) {
            ((TelriBexApplication.AppStateListener) listener).onBackground();
        }
    }
}
