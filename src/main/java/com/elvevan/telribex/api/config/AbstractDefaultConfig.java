package com.elvevan.telribex.api.config;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import q.p_2;
import q.v;
import q.z;

import t.c;
import t.c0.a.g_2;
import t.d0.a.a;
import t.j_2;

/**
 * Subclasses only supply the base URL; the other settings have shared defaults.
 */
public abstract class AbstractDefaultConfig implements Config {
    public static final int MAX_REQUESTS = 32;
    /**
     * Timeout values are seconds, matching the TimeUnit used when building the client.
     */
    public final int mConnectTimeout = 90;
    public final int mReadTimeout = 90;
    public final int mWriteTimeout = 90;
    public final boolean mRetry = true;

    /**
     * BODY logging records full request and response bodies; uploads ask for HEADERS instead.
     */
    public final HttpLoggingInterceptor.Level mLogLevel = HttpLoggingInterceptor.Level.BODY;
    public final String mLogTag = "httpLog";
    public z mOkhttpClient;

    @Override
    public abstract v getBaseUrl(Class serviceClass);

    @Override
    public c.a getCallAdapterFactory(Class serviceClass) {
        return new g_2(null, false);
    }

    @Override
    public z getClient(Class serviceClass) {
        return getOkhttpClient(mLogLevel);
    }

    @Override
    public j_2.a getConverterFactory(Class serviceClass) {
        return a.a();
    }

    //上传只记录请求头日志
    @Override
    public z getUploadClient(Class serviceClass) {
        return getOkhttpClient(HttpLoggingInterceptor.Level.HEADERS);
    }

    /**
     * Only the first call builds the client. Later calls return it unchanged whatever level they
     * pass, so on one instance the first level wins.
     */
    private z getOkhttpClient(HttpLoggingInterceptor.Level level) {
        if (mOkhttpClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d(mLogTag, message));

            httpLoggingInterceptor.b(level);
            z.a builder = new z.a()
                    .a(httpLoggingInterceptor);
            //连接失败时重试
            builder.c(mRetry);
            //连接、读、写超时
            builder.a(mConnectTimeout, TimeUnit.SECONDS)
                    .b(mReadTimeout, TimeUnit.SECONDS)
                    .c(mWriteTimeout, TimeUnit.SECONDS);
            //最大并发请求数
            p_2 dispatcher = new p_2();
            dispatcher.a(MAX_REQUESTS);
            builder.a(dispatcher);
            mOkhttpClient = builder.a();
        }
        return mOkhttpClient;
    }

}
