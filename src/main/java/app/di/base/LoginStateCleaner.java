package app.di.base;

import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.cmic.sso.sdk.auth.AuthnHelper;

import app.db.UserDaoImpl;

/**
 * 登录状态清理器
 * <p>
 * 处理用户登出时的状态清理工作，包括数据库、本地配置项、
 * 以及单点登录（SSO）SDK的缓存清除。
 * </p>
 */
public class LoginStateCleaner {

    /**
     * 清理用户登录状态
     * <p>
     * 清理项目包括：
     * 1. 从Room数据库中删除所有用户实体
     * 2. 重置本地配置中的登录相关配置项
     *    - is_logined: 设置为false
     *    - device_out_date: 设置为0
     *    - device_num: 设置为0
     *    - device_run: 设置为0
     * 3. 清除单点登录SDK的本地缓存
     * </p>
     *
     * @param appDataBase  应用数据库实例
     * @param preferenceHelper 配置存储帮助类实例
     */
    public static void clearLoginState(AppDataBase appDataBase, PreferenceHelper preferenceHelper) {
        // 前置检查：确保参数非空
        if (appDataBase == null || preferenceHelper == null) {
            // Returning early skips every step, including the SSO cache clear.
            return;
        }

        // 删除数据库中的所有用户数据
        ((UserDaoImpl) appDataBase.userDao()).deleteAllUsers();

        // 重置本地配置中的登录相关配置项
        preferenceHelper.put("is_logined", false);
        // If deleteAllUsers above throws, none of these resets and no SSO cache clear happen. The
        // three device keys are written as int 0.
        preferenceHelper.put("device_out_date", 0);
        preferenceHelper.put("device_num", 0);
        preferenceHelper.put("device_run", 0);

        // 清除单点登录SDK的本地缓存
        AuthnHelper.getInstance(TelriBexApplication.appContext).clearChache();
    }
}
