/*
 * Each method creates a builder and adds one interceptor that wraps the exchange with the given
 * listener before returning the built result. The request method wraps the request in a
 * ProgressRequestBody, and the response method wraps the response in a ProgressResponseBody.
 */
package com.elvevan.telribex.api.config;

import q.b0;
import q.d0;
import q.h0.d.g_2;
import q.w;
import q.z;

public class HttpClientHelper {


    /**
     * 进度条拦截器
     */
    public static z  addProgressRequestListener(final ProgressRequestBody.ProgressRequestListener progressListener) {
        z.a builder = new z.a();
        builder.a(new w() {
            @Override
            public d0 intercept(w.a chain) {
                b0 request = ((g_2) chain).f;
                // The chain goes on with this rebuilt request instead of the original, so the
                // progress wrapper is the one sent.
                b0 build = request.c().a(request.c, new ProgressRequestBody(request.e, progressListener)).a();
                return ((g_2) chain).a(build);
            }
        });
        return builder.a();
    }

    public static z addProgressResponseListener(final ProgressResponseBody.ProgressResponseListener progressListener) {
        z.a builder = new z.a();
        builder.a(new w(){
            @Override
            public d0 intercept(w.a chain) {
                b0 request = ((g_2) chain).f;
                d0 response = ((g_2) chain).a(request);
                return response.d().a(new ProgressResponseBody(response.g, progressListener)).a();
            }
        });
        return builder.a();
    }

}
