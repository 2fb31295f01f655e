/*
 * Supplies default Retrofit settings: an RxJava2 call adapter, a Gson converter and OkHttp clients
 * with logging, retry on connection failure, 90-second timeouts and a 32-request dispatcher limit.
 * Subclasses provide only the base URL. Regular calls get a client that logs full bodies, and
 * uploads get one that logs headers only. Each client is built lazily and cached in the instance.
 * ApiFactory makes a new config per call, so that cache lasts only as long as one config object.
 */
package com.elvevan.telribex.api.config;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AbstractDefaultConfig implements Config {
    public static final int MAX_REQUESTS = 32;
    /**
     * All three timeouts are in seconds, applied to connect, read and write.
     */
    public final int mConnectTimeout = 90;
    public final int mReadTimeout = 90;
    public final int mWriteTimeout = 90;
    public final boolean mRetry = true;

    public final HttpLoggingInterceptor.Level mLogLevel = HttpLoggingInterceptor.Level.BODY;
    public final String mLogTag = "httpLog";
    public OkHttpClient mOkhttpClient;
    private OkHttpClient mUploadClient;

    @Override
    public abstract HttpUrl getBaseUrl(Class serviceClass);

    @Override
    public CallAdapter.Factory getCallAdapterFactory(Class serviceClass) {
        return RxJava2CallAdapterFactory.create();
    }

    @Override
    public OkHttpClient getClient(Class serviceClass) {
        return getOkhttpClient(mLogLevel);
    }

    @Override
    public Converter.Factory getConverterFactory(Class serviceClass) {
        return GsonConverterFactory.create();
    }

    //上传只记录请求头日志
    @Override
    public OkHttpClient getUploadClient(Class serviceClass) {
        return getOkhttpClient(HttpLoggingInterceptor.Level.HEADERS);
    }

    /**
     * The default level and the upload level each build their client on first use. Later calls
     * return the cached client for that level.
     */
    private OkHttpClient getOkhttpClient(HttpLoggingInterceptor.Level level) {
        // The level picks the cache slot: the body level maps to mOkhttpClient and any other level
        // to mUploadClient. For example, HEADERS from getUploadClient reads and fills
        // mUploadClient.
        OkHttpClient client = level == mLogLevel ? mOkhttpClient : mUploadClient;
        if (client == null) {
            // Log lines go to Android's debug log under the httpLog tag.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d(mLogTag, message));

            httpLoggingInterceptor.setLevel(level);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor);
            //连接失败时重试
            builder.retryOnConnectionFailure(mRetry);
            //连接、读、写超时
            builder.connectTimeout(mConnectTimeout, TimeUnit.SECONDS)
                    .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                    .writeTimeout(mWriteTimeout, TimeUnit.SECONDS);
            //最大并发请求数
            Dispatcher dispatcher = new Dispatcher();
            // Caps concurrent calls on this client's dispatcher at 32, and further calls wait in
            // its queue.
            dispatcher.setMaxRequests(MAX_REQUESTS);
            builder.dispatcher(dispatcher);
            client = builder.build();
            if (level == mLogLevel) {
                mOkhttpClient = client;
            } else {
                mUploadClient = client;
            }
        }
        return client;
    }

}
