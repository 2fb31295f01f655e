/*
 * Opens SDK screens by route string through ActivityUtil, and each jump first checks that the SDK
 * has a global context and a non-empty stored token. If either is missing, the jump is dropped and
 * only a log line is written. The public QR and web jumps add a FROM_OUTER flag, while the
 * internal home overload passes FamilyId and FormType instead.
 */
package com.huawei.cloud.tvsdk.manager;

import com.huawei.cloud.tvsdk.SdkApplication;
import com.huawei.cloud.tvsdk.util.ActivityUtil;
import com.huawei.cloud.tvsdk.util.StringUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Package : com.huawei.cloud.tvsdk.manager</p>
 * <p>ClassName : SdkJumpManager</p>
 * <p>Description : sdk内部页面跳转管理工具</p>
 */
public class SdkJumpManager {

    public static SdkJumpManager instance;

    /**
     * Lazily created shared instance, built under the class lock on first use.
     */
    public static SdkJumpManager getInstance() {
        if (null == instance) {
            synchronized (SdkJumpManager.class) {
                if (null == instance) {
                    instance = new SdkJumpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断sdk是否已经初始化和登录
     *
     * @return 已初始化且已登录返回true
     */
    public boolean isSdkInitAndLogin() {
        // Both conditions must hold; with no stored user, getToken returns an empty string and
        // every jump is refused.
        boolean isSuccess = SdkApplication.getInstance().getGlobalContext() != null && !StringUtil.isNullOrEmpty(SdkAccountManager.getToken());
        if (!isSuccess) {
            Logger.i("onCreate() error", "sdk 未初始化或未登录");
        }
        return isSuccess;
    }

    /**
     * 跳转多屏sdk-首页
     */
    public void jumpHomeActivity() {
        if (isSdkInitAndLogin()) {
            // The public home jump sends no extras, unlike the internal overload below.
            ActivityUtil.startActivity("/tvsdk/CloudSdkMainActivity");
        }
    }
    /**
     * 跳转多屏sdk-二维码页
     */
    public void jumpQRScanActivity() {
        if (isSdkInitAndLogin()) {
            Map<String, Object> params = new HashMap<>(1);
            // Only the QR and web jumps set FROM_OUTER, always to true.
            params.put("FROM_OUTER", true);
            ActivityUtil.startActivity("/tvsdk/QRCodeScanActivity", params);
        }
    }
    /**
     * 跳转多屏sdk-h5加载页
     */
    public void jumpWebActivity(String url) {
        if (isSdkInitAndLogin()) {
            Map<String,Object> params=new HashMap<>(2);
            params.put("URL",url);
            params.put("FROM_OUTER", true);
            ActivityUtil.startActivity("/tvsdk/SdkWebViewActivity",params);
        }
    }
    /**
     * 跳转多屏sdk-首页（内部调用）
     */
    public void jumpHomeActivity(long familyId, int formType) {
        if (isSdkInitAndLogin()) {
            Map<String, Object> params = new HashMap<>(1);
            params.put("FamilyId", familyId);
            params.put("FormType", formType);
            ActivityUtil.startActivity("/tvsdk/CloudSdkMainActivity", params);
        }
    }
}
