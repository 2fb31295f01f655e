package app.main.core.mvp.upload;

import android.content.Context;

import app.mvp.base.Presenter;

/**
 * 应用上传 Presenter 接口: lists the apps installed on the phone and uploads the chosen ones to a
 * cloud phone.
 */
public interface AppUploadPresenter extends Presenter<AppUploadView> {
    /**
     * The list goes to AppUploadView.setInstalledApps.
     */
    void loadInstalledApps();

    void uploadApps(Context context, String deviceId);
}
