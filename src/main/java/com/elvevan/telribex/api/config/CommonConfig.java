package com.elvevan.telribex.api.config;

import okhttp3.HttpUrl;

public class CommonConfig extends AbstractDefaultConfig{
    public static String UN_LOGIN = "unlogin";

    /**
     * JVM system property naming the server (host:port) that every address the app uses goes to.
     */
    public static final String SERVER_PROPERTY = "telribex.server";

    @Override
    public HttpUrl getBaseUrl(Class serviceClass) {
        // Fixed base URL; serviceClass is ignored, so every service using this config shares it.
        return HttpUrl.get(serverUrl("https://service.example/"));
    }

    /**
     * Returns the given address unchanged unless the telribex.server property is set; then its
     * scheme, host and port become {@code http://<value>}, and its path and query stay.
     */
    public static String serverUrl(String given) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return given;
        }
        int hostStart = given.indexOf("://");
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int pathStart = given.indexOf('/', hostStart);
        return "http://" + server + (pathStart < 0 ? "" : given.substring(pathStart));
    }
}
