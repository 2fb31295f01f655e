/*
 * Base type for backend replies read from JSON. Three annotated fields take the status, errno and
 * errmsg keys, and the numeric code constants let callers compare errno against known outcomes.
 * Success is decided by errno alone, through isSuccess.
 */
package com.elvevan.telribex.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 后台接口BEAN的基类
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_UNKNOWN_ERROR = 210;
    public static final int CODE_NETWORK = 402;
    public static final int CODE_KEY_ERROR = 218;
    public static final int CODE_PASSWORD_ERROR = 217;

    public static final int CODE_USER_ALREADY_EXIST = 211;
    public static final int CODE_USER_NOT_EXIST = 214;
    public static final int CODE_USER_NOT_LOGGED_IN1 = 216;
    /**
     * Two distinct codes, 216 and 401, both mean not logged in, so a check for that state has to
     * test both.
     */
    public static final int CODE_USER_NOT_LOGGED_IN2 = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_ACCOUNT_OR_PASSWORD_EMPTY = 212;
    public static final int CODE_ACCOUNT_OR_PASSWORD_ILLEGAL = 213;
    public static final int CODE_USERNAME_OR_PASSWORD_ERROR = 215;
    public static final int CODE_DATABASE_ERROR = 323;
    public static final int CODE_PARAMETER_ERROR1 = 422;
    public static final int CODE_USER_TOKEN_EMPTY = 220;
    public static final int CODE_OTHER_ERROR = 407;
    public static final int CODE_REQUEST_ERROR = 415;
    public static final int CODE_USER_AUTHORIZATION_PASSWORD_INVALID = 219;
    public static final int CODE_RESOURCES_NOT_EXIST = 901;
    public static final int CODE_PARAMETER_ERROR2 = 903;
    public static final int CODE_CREATE_FAILED = 902;

    //设备已删除，操作失败
    public static final int CODE_DEVICE_DELETE_FAILED = 761;

    //设备重启中，请重新启动
    public static final int CODE_DEVICE_REBOOTING = 332;

    //设备忙碌中
    public static final int CODE_DEVICE_BUSY = 762;

    //资源池已满，请选择其他分区
    public static final int CODE_RESOURCE_FULL = 764;

    //区域信息错误
    public static final int CODE_REGION_INFO_WRONG = 765;

    //该镜像已在使用中
    public static final int CODE_REGION_IMAGE_IN_USE = 766;

    //超过用户设备使用上限
    public static final int CODE_EXCEEDING_USER_DEVICE_USEAGE_LIMIT = 767;

    /**
     * Not consulted by isSuccess, so a reply with status false and errno 200 still counts as
     * success.
     */
    @SerializedName(value = "status")
    public boolean mStatus;
    /**
     * Stays 0 when the errno key is absent, and 0 does not equal CODE_SUCCESS, so such a reply
     * reads as failed.
     */
    @SerializedName(value = "errno")
    public int mErrorCode;
    @SerializedName(value = "errmsg")
    public String mErrorMessage;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Compares only the code: errno 200 gives true, while errno 422 or 0 gives false, whatever
     * mStatus or mErrorMessage hold.
     */
    public boolean isSuccess() {
        return mErrorCode == CODE_SUCCESS;
    }
}
