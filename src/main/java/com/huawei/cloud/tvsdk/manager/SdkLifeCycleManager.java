/*
 * Tracks the app's activities through Application lifecycle callbacks that init registers. It
 * keeps a stack of SdkBaseActivity instances, pushed when started and popped when destroyed, and a
 * weak reference to the activity most recently created, started or resumed. popActivity removes an
 * activity together with everything above it, and clearAllSdkActivity finishes and empties the
 * whole stack. Until init runs, the stack is null, so popActivity, getActivityFromStack and
 * clearAllSdkActivity do nothing.
 */
package com.huawei.cloud.tvsdk.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallevan.client.player.CloudAppPlayerActivity;
import com.telribex.client.player.TelriBexPlayerActivity;
import com.huawei.cloud.tvsdk.base.SdkBaseActivity;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class SdkLifeCycleManager {

    public final String LOG_TAG = SdkLifeCycleManager.class.getSimpleName();

    public static SdkLifeCycleManager INSTANCE;

    /**
     * Lazily creates the single instance under a class lock on the first call; later calls return
     * the same object.
     */
    public static SdkLifeCycleManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SdkLifeCycleManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SdkLifeCycleManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Holds strong references in start order with the newest on top, at most one entry per
     * instance; null until init.
     */
    public Stack<Activity> mActivityStack;
    /**
     * Weak so this reference does not keep a finished activity alive; getTopActivity then yields
     * null.
     */
    public WeakReference<Activity> mTopActivity;
    public int mActivityCount = 0;

    /**
     * Each call creates a fresh empty stack and registers another callback object on the
     * application.
     */
    public void init(Application application) {
        mActivityStack = new Stack<>();

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                Logger.d(LOG_TAG, "onActivityCreated = " + activity.getClass().getSimpleName());
                // A player activity created while no SdkBaseActivity is stacked is finished at
                // once and never becomes the top activity.
                if ((activity instanceof TelriBexPlayerActivity ||
                        activity instanceof CloudAppPlayerActivity)
                        && mActivityStack != null && mActivityStack.size() == 0) {
                    activity.finish();
                    return;
                }
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Logger.d(LOG_TAG, "onActivityStarted = " + activity.getClass().getSimpleName());
                // Only SdkBaseActivity subclasses are stacked; other activities reach mTopActivity
                // only through created and resumed.
                if (activity instanceof SdkBaseActivity) {
                    // onActivityStarted fires again each time an activity returns from stopped, so
                    // this check keeps one entry per instance.
                    if (mActivityStack != null && mActivityStack.contains(activity)) {
                        return;
                    }
                    mActivityStack.push(activity);
                    mTopActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Logger.d(LOG_TAG, "onActivityResumed = " + activity.getClass().getSimpleName());
                // Any resumed activity becomes the top, so getTopActivity reports the last resumed
                // one.
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Logger.d(LOG_TAG, "onActivityStopped = " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity,
                                                    @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Logger.d(LOG_TAG, "onActivityDestroyed = " + activity.getClass().getSimpleName());
                if (activity instanceof SdkBaseActivity) {
                    popActivity(activity);
                }
            }
        });
    }

    /**
     * 出栈
     */
    public void popActivity(Activity activity) {
        // Removal works by identity: the target and every entry above it are popped without being
        // finished. For example, with stack [A, B, C] and C on top, popActivity(B) pops C and then
        // B, leaving [A]. An activity not in the stack leaves it unchanged.
        Activity removeActivity = getActivityFromStack(activity);
        if (removeActivity == null || mActivityStack == null) {
            return;
        }
        while (mActivityStack.size() > 0) {
            Activity topActivity = mActivityStack.peek();
            if (topActivity == removeActivity) {
                // 找到栈顶为目标Activity
                mActivityStack.pop();
                return;
            }
            mActivityStack.pop();
        }
    }

    /**
     * Compares references with == rather than equals, returning the stacked reference itself or
     * null.
     */
    public Activity getActivityFromStack(Activity activity) {
        if (activity == null || mActivityStack == null) {
            return null;
        }
        for (Activity item : mActivityStack) {
            if (item == activity) {
                return item;
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        return mTopActivity != null ? mTopActivity.get() : null;
    }

    /**
     * Finishes from the top down while emptying the stack. When each later reaches
     * onActivityDestroyed, popActivity finds it gone and returns early.
     */
    public void clearAllSdkActivity() {
        if (mActivityStack != null) {
            while (mActivityStack.size() > 0) {
                Activity topActivity = mActivityStack.peek();
                topActivity.finish();
                mActivityStack.pop();
            }
        }
    }
}
