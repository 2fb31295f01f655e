/*
 * Callbacks the complaints presenter drives: messages, submit success, the batch of uploaded image
 * URLs, closing the page and ending the loading state.
 */
package app.ui.complaints.mvp;

import java.util.List;

import app.mvp.base.View2;

/**
 * mvp view层
 */
public interface ComplaintsView extends View2<ComplaintsPresenter> {
    void showMessage(String msg);
    void showMessageRes(int resid,Object... args);
    void onSubmitSuccess();
    void showImages(List<String> imageUrls, boolean isAll);
    void finishPage();
    void hideLoading();
}
