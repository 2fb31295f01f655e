package com.elvevan.telribex.api.config;

import q.v;
import q.z;

import t.c;
import t.j_2;

/**
 * Each method receives the service class, so one config can vary its settings per service.
 */
public interface Config {

    v getBaseUrl(Class serviceClass);

    c.a getCallAdapterFactory(Class serviceClass);

    z getClient(Class serviceClass);

    j_2.a getConverterFactory(Class serviceClass);

    z getUploadClient(Class serviceClass);

}
