/*
 * Builds Retrofit service proxies for types annotated with @Api. Each call reads the annotation,
 * instantiates its Config, and takes the base URL, client, converter and call-adapter factories
 * from it before handing them to the five-argument create. The upload path differs only in taking
 * the config's upload client.
 */
package com.elvevan.telribex.api;

import com.elvevan.telribex.api.config.Config;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiFactory {

    //上传处理
    public static <T> T createUpload(Class<T> serviceClass) {
        Config mConfig = getConfig(serviceClass);
        return create(mConfig.getBaseUrl(serviceClass), serviceClass
                , mConfig.getUploadClient(serviceClass)
                , mConfig.getConverterFactory(serviceClass)
                , mConfig.getCallAdapterFactory(serviceClass));
    }

    public static <T> T create(Class<T> serviceClass) {
        Config mConfig = getConfig(serviceClass);
        return create(mConfig.getBaseUrl(serviceClass), serviceClass
                , mConfig.getClient(serviceClass)
                , mConfig.getConverterFactory(serviceClass)
                , mConfig.getCallAdapterFactory(serviceClass));
    }

    public static Config getConfig(Class serviceClass) {
        if (!serviceClass.isAnnotationPresent(Api.class)) {
            throw new RuntimeException("missing @Api in this class");
        }
        Api annotation = (Api) serviceClass.getAnnotation(Api.class);
        Config mConfig = null;
        try {
            // A new Config is made on every call, so nothing is shared between services or between
            // calls. The Config class needs an accessible no-argument constructor, and any failure
            // is rethrown with the service's class name.
            mConfig = annotation.value().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create config for " + serviceClass.getName(), e);
        }
        return mConfig;
    }

    public static <T> T create(HttpUrl url, Class<T> serviceClass
            , OkHttpClient okhttpClient, Converter.Factory convertFactory, CallAdapter.Factory adapterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url);
        // A null client or factory is skipped, so Retrofit keeps its own default for that part.
        if (okhttpClient != null) {
            builder.client(okhttpClient);
        }
        if (adapterFactory != null) {
            builder.addCallAdapterFactory(adapterFactory);
        }
        if (convertFactory != null) {
            builder.addConverterFactory(convertFactory);
        }
        return builder.build().create(serviceClass);
    }
}
