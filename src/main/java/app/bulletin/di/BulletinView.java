package app.bulletin.di;

import com.elvevan.telribex.bean.response.BulletinsResponse;

import app.mvp.base.View2;

import java.util.List;

/**
 * Bulletin list view; the presenter casts it to BaseFragment, so implementations must extend that
 * class.
 */
public interface BulletinView extends View2<BulletinPresenter> {

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /**
     * 展示公告列表
     */
    void showBulletins(List<BulletinsResponse.DataBean.BulletinInfoListBean> bulletins);

    /**
     * 展示分页信息
     * @param pageCount 总页数
     * @param currentPage 当前页
     */
    void showPagination(int pageCount, int currentPage);
}
