/*
 * Supplies the Retrofit settings for a service type: base URL, call adapter and converter
 * factories, and separate OkHttp clients for regular and upload calls.
 */
package com.elvevan.telribex.api.config;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public interface Config {

    HttpUrl getBaseUrl(Class serviceClass);

    CallAdapter.Factory getCallAdapterFactory(Class serviceClass);

    OkHttpClient getClient(Class serviceClass);

    Converter.Factory getConverterFactory(Class serviceClass);

    OkHttpClient getUploadClient(Class serviceClass);

}
