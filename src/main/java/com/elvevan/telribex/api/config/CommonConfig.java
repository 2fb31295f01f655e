package com.elvevan.telribex.api.config;

import q.v;

public class CommonConfig extends AbstractDefaultConfig{
    public static String UN_LOGIN = "unlogin";

    @Override
    public v getBaseUrl(Class serviceClass) {
        // Fixed base URL; serviceClass is ignored, so every service using this config shares it.
        return v.l.c("https://service.example/");
    }
}
