/*
 * Process-wide singleton that performs SDK startup for a host Application. init stores the
 * application, then runs four steps in order: environment config (URLs and device info in
 * Constant), the resources helper and lifecycle manager, the Netty layer with both cloud clients
 * and crash reporting, and finally ARouter. Every later step reads mGlobalContext or mApplication
 * through the getters. Those fields must therefore be assigned before anything else runs.
 */
package com.huawei.cloud.tvsdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.base.SdkEnv;
import com.huawei.cloud.tvsdk.manager.SdkLifeCycleManager;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.util.CrashReportUtil;
import com.huawei.cloud.tvsdk.util.DeviceUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

public class SdkApplication {

    public final String LOG_TAG = SdkApplication.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    public static SdkApplication INSTANCE = null;

    public Application mApplication;
    public Context mGlobalContext;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static SdkApplication getInstance() {
        if (null == INSTANCE) {
            synchronized (SdkApplication.class) {
                if (null == INSTANCE) {
                    INSTANCE = new SdkApplication();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 加载预装配置
     */
    private void initConfig(SdkEnv env) {
        // SDK_ENV must be set before reInitUrls, which chooses the base URL from it.
        // getxDeviceInfo depends on mGlobalContext, which initSdk assigns before calling here.
        Constant.SDK_ENV = env;
        Constant.reInitUrls();
        //获取硬件信息组合成字符串
        Constant.xDeviceInfo = DeviceUtil.getxDeviceInfo(mGlobalContext);
    }


    /**
     * 初始化SDK
     */
    private void initSdk(Application application, SdkEnv env) {
        Logger.d(LOG_TAG, "application init");
        // Both fields hold the same Application object. They are set first because the config and
        // library steps read them through the getters.
        mGlobalContext = application;
        mApplication = application;

        //预加载配置
        initConfig(env);
        //初始化各model
        initModel();
        //初始化底层库
        initLibs(env);
        //初始化arouter路由
        initARouter();

    }


    /**
     * 预加载库
     */
    private void initLibs(SdkEnv env) {
        //Netty
        NettyApi.getInstance().init(getGlobalContext());
        Logger.d(LOG_TAG, "BuildConfig.Netty_Env = " + env);
        // ENV_TEST and ENV_SIT both give CloudAppEnv.TEST to the two clients. ENV_PRO, and also a
        // null env, take the else branch and use CloudAppEnv.PRO. The proxy is turned off in both
        // branches.
        if (env == SdkEnv.ENV_TEST || env == SdkEnv.ENV_SIT) {
            //云手机
            TelriBexClient.init(getGlobalContext(), null, true, CloudAppEnv.TEST);
            TelriBexClient.useProxy(false);
            //云应用
            CloudAppClient.init(getGlobalContext(), null, CloudAppEnv.TEST, true);
            CloudAppClient.useProxy(false);

        } else {
            //云手机,正式环境下
            TelriBexClient.init(getGlobalContext(), null, true, CloudAppEnv.PRO);
            TelriBexClient.useProxy(false);
            //云应用
            CloudAppClient.init(getGlobalContext(), null, CloudAppEnv.PRO, true);
            CloudAppClient.useProxy(false);

        }
        //bug 搜集初始化
        CrashReportUtil.initCrashReport(getGlobalContext(), Constant.BUGLY_APP_ID, true);
    }


    /**
     * 初始化各模块
     */
    private void initModel() {
        ResourcesUtil.getInstance().init(getGlobalContext());
        SdkLifeCycleManager.getInstance().init(getApplication());
    }

    /**
     * 预加载 ARouter 初始化
     */
    private void initARouter() {
        ARouter.init(getApplication());
    }

    /**
     * 全局application
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * 全局context
     */
    public Context getGlobalContext() {
        return mGlobalContext;
    }

    /**
     * 外部调用初始化
     */
    public void init(Application application, SdkEnv env) {
        // Entry point for the host app. getApplication and getGlobalContext return null until this
        // has run.
        initSdk(application, env);
    }
}
