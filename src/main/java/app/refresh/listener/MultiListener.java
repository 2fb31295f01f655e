package app.refresh.listener;

import app.refresh.api.RefreshFooter;
import app.refresh.api.RefreshHeader;

/**
 *  刷新/加载监听器(集合)
 */
public interface MultiListener extends StateListener, FooterListener, HeaderListener {

    /**
     * 头部结束
     */
    void onHeaderFinish(RefreshHeader header, boolean success);

    /**
     * 底部结束
     */
    void onFooterFinish(RefreshFooter footer, boolean preEndTask);

    /**
     * 头部动画回调
     */
    void onHeaderReleaseAnimation(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);
    /**
     * 底部动画回调
     */
    void onFooterReleaseAnimation(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 底部偏移时回调
     */
    void onFooterMoved(RefreshFooter footer, int offset, int extendHeight);

}
