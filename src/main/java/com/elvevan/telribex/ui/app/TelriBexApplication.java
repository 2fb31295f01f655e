package com.elvevan.telribex.ui.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.common.ui.activity.ActivityStack;
import app.di.base.PreferenceHelper;
import app.di.component.DaggerAppComponent;
import app.startup.ForegroundListener;
import app.startup.ForegroundTracker;

import com.blankj.utilcode.util.Utils;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.manager.CloudTvSDK;
import com.google.gson.Gson;
import com.telribex.client.api.TelriBexClient;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;

import javax.inject.Inject;

/**
 * The application. onCreate keeps the app-wide statics its callers read, builds the Dagger component
 * whose injector every screen uses, and tracks when the app comes to the foreground or goes to the
 * background.
 */
public class TelriBexApplication extends Application implements HasAndroidInjector {
    public static Context context;
    public static Context appContext;
    public static TelriBexApplication instance;
    /**
     * The query of the last VIEW intent, kept by TelriBexIntentHandler until the main screen routes it.
     */
    public static String schemeParams = "";
    public static String logDirPath;
    public static String logZipPath;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = getApplicationContext();
        logDirPath = new File(getFilesDir(), "log").getPath();
        logZipPath = new File(getCacheDir(), "log.zip").getPath();
        Utils.init(this);
        TelriBexClient.init(this, null);
        CloudTvSDK.getInstance().init(this, SdkEnv.ENV_PRO);
        new DaggerAppComponent.Builder()
                .bindApplication(this)
                .bindConfig(new Gson())
                .bindPreferenceHelper(new PreferenceHelper(this))
                .build()
                .inject(this);
        registerActivityLifecycleCallbacks(ActivityStack.instance);
        registerActivityLifecycleCallbacks(new ForegroundTracker(new AppStateListener() {
            @Override
            public void onForeground() {
                Log.i("TelriBexApplication", "app in foreground");
            }

            @Override
            public void onBackground() {
                Log.i("TelriBexApplication", "app in background");
            }
        }));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Told by ForegroundTracker when the first activity starts and when the last one stops.
     */
    public interface AppStateListener extends ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
