package app.bulletin.di;

import app.mvp.base.Presenter;

/**
 * Presenter contract for the bulletin list; results reach BulletinView asynchronously.
 */
public interface BulletinPresenter extends Presenter<BulletinView> {

    /**
     * 加载公告
     * @param pageNum 第几页
     * @param pageSize 每页大小
     */
    void loadBulletins(int pageNum, int pageSize);
}
