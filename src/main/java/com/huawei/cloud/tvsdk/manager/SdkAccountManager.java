/*
 * Stores the logged-in user's id, token and account as one UserInfo object in SharedPreferences
 * under a single key, and reads it back. The getters fetch the object through getUserInfo on each
 * call and return an empty string when nothing is stored. clear removes the stored object and also
 * empties CacheUtil's cache.
 */
package com.huawei.cloud.tvsdk.manager;

import com.huawei.cloud.tvsdk.net.data.UserInfo;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.SharePreferencesUtil;

/**
 * sdk存储用户信息的
 */
public class SdkAccountManager {

    /**
     * Preference key for the whole UserInfo object; changing it leaves previously saved logins
     * unreadable under the new key.
     */
    public static final String KEY = "adk_account_manager";

    /**
     * 保存用户信息
     *
     * @param userId 用户Id
     * @param token 用户令牌
     * @param account 用户账号
     */
    public static  void saveUserInfo(String userId, String token,String account) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        userInfo.setToken(token);
        userInfo.setAccount(account);
        // Both overloads store through the same path and key.
        saveUserInfo(userInfo);
    }

    /**
     * 保存用户信息
     *
     * @param info 用户对象信息
     */
    public static  void saveUserInfo(UserInfo info) {
        // A null object is ignored, so earlier saved info stays in place; clear is the way to
        // remove it.
        if (info == null) {
            return;
        }
        SharePreferencesUtil.putObject(KEY, info);
    }

    /**
     * 获取用户信息
     *
     * @return UserInfo
     */
    public static UserInfo getUserInfo() {
        return SharePreferencesUtil.getObject(KEY, UserInfo.class);
    }

    /**
     * 获取用户Id
     *
     * @return string
     */
    public static String getUserId() {
        // getUserInfo runs twice here, once for the check and once for the value; an empty string
        // stands for no stored user.
        if (getUserInfo() == null) {
            return "";
        }
        return getUserInfo().getUserId();
    }

    /**
     * 登录的账号
     *
     * @return if not login,return empty
     */
    public static String getUserAccount() {
        if (null == getUserInfo()) {
            return "";
        }
        return getUserInfo().getAccount();
    }

    /**
     * 用户令牌
     *
     * @return if not login,return empty
     */
    public static String getToken() {
        if (null == getUserInfo()) {
            return "";
        }
        return getUserInfo().getToken();
    }

    /**
     * Removes the saved user and empties CacheUtil's cache, which leaves getToken returning an
     * empty string once the stored object is gone.
     */
    public static void clear() {
        SharePreferencesUtil.remove(KEY);
        //清除缓存
        CacheUtil.getInstance().clear();
    }

}
