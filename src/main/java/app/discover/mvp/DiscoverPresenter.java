/*
 * Contract for the discovery screen's presenter: page loading, action logging, back-press handling
 * and page-duration tracking, started through init().
 */
package app.discover.mvp;

import app.mvp.base.Presenter;

public interface DiscoverPresenter extends Presenter<DiscoverView> {

    void loadPage(int pageIndex);


    void logAction(String action, String... extra);

    void onBackPressed();

    /**
     * 上报发现页页面时长，如果有的话
     */
    void reportPageDuration();
    /**
     * 标记页面开始时间为当前时间戳
     */
    void markPageStart();

    void init();
}
