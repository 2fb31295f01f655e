package com.elvevan.telribex.api;

import com.elvevan.telribex.api.config.Config;

import q.v;
import q.z;

import t.c;
import t.j_2;
import t.x;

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
            mConfig = annotation.value().newInstance();
        } catch (Exception e) {
            e.getMessage();
        }
        return mConfig;
    }

    /**
     * Null client, adapter or converter factories are skipped rather than passed to the builder.
     */
    public static <T> T create(v url, Class<T> serviceClass
            , z okhttpClient, j_2.a convertFactory, c.a adapterFactory) {
        x.b builder = new x.b().a(url);
        if (okhttpClient != null) {
            builder.a(okhttpClient);
        }
        if (adapterFactory != null) {
            builder.a(adapterFactory);
        }
        if (convertFactory != null) {
            builder.a(convertFactory);
        }
        // The base URL is always set first; the optional parts follow.
        return builder.a().a(serviceClass);
    }
}
