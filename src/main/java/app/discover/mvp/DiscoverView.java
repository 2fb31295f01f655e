/*
 * Screen-side contract the discovery presenter drives: three sections, a paged list, messages,
 * loading and error state.
 */
package app.discover.mvp;

import com.elvevan.telribex.bean.response.NewAdResponse;

import app.mvp.base.View2;

import java.util.List;

public interface DiscoverView extends View2<DiscoverPresenter> {
    void showMessage(int messageId, Object... args);

    /**
     * count is the total number of pages and index is the page these records belong to.
     */
    void showDiscoverList(List<NewAdResponse.DataBean.RecordsBean> list, int count, int index);

    void showThirdSection(List<NewAdResponse.DataBean.RecordsBean> list);

    void showFirstSection(List<NewAdResponse.DataBean.RecordsBean> list);

    void showSecondSection(List<NewAdResponse.DataBean.RecordsBean> list);

    void hideLoading();

    void showError();

}
