package com.huawei.cloud.tvsdk.mvp.base;

/**
 * Description： P接口
 *
 */
public interface IPresenter<V extends IBaseView> {

    /**
     * 连接V
     *
     * @param view
     */
    void attachView(V view);

    /**
     * 连接删除
     */
    void detachView();
}
