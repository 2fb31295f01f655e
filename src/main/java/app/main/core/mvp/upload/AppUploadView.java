package app.main.core.mvp.upload;

import java.util.ArrayList;

import com.elvevan.telribex.info.AppInfoBean;

import app.mvp.base.View2;

/**
 * 应用上传 View 接口
 */
public interface AppUploadView extends View2<AppUploadPresenter> {
    void showToast(String message);

    void setInstalledApps(ArrayList<AppInfoBean> installedApps);
}
