package app.grant.dialog;

/**
 * 配置更新监听
 */

public interface ProfileListener {
    /**
     * 监听屏幕方向改变
     */
    void onOrientationChange(int phoneType);

    /**
     * 监听分辨率切换完成
     */
    void onProfileReceived(String profile);


}
