/*
 * Holds two CommonRequest service proxies, one built with the regular client and one with the
 * upload client, created by a lazily built singleton.
 */
package com.elvevan.telribex.api;

import com.elvevan.telribex.api.request.CommonRequest;

public class ApiProvider {


    public static CommonRequest commonService;

    //上传层面分离
    public static CommonRequest uploadService;

    public static volatile ApiProvider mInstance;

    /**
     * The constructor writes the static fields, so each new instance replaces both proxies.
     */
    public ApiProvider() {
        commonService = ApiFactory.create(CommonRequest.class);
        uploadService = ApiFactory.createUpload(CommonRequest.class);
    }


    public static ApiProvider getInstance() {
        if (mInstance == null) {
            // getInstance builds at most one instance itself across threads.
            synchronized (ApiFactory.class) {
                if (mInstance == null) {
                    mInstance = new ApiProvider();
                }
            }
        }
        return mInstance;
    }

    public CommonRequest getCommonRequest() {
        return commonService;
    }

    public CommonRequest getUploadService() {
        return uploadService;
    }
}
