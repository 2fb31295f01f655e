/*
 * Complaints presenter contract: submit feedback, pass text to the implementation's log upload,
 * and upload one image of a batch whose size is count.
 */
package app.ui.complaints.mvp;

import com.elvevan.telribex.bean.request.FeedBackBean;

import app.mvp.base.Presenter;

import okhttp3.RequestBody;

/**
 * mvp presenter层
 */
public interface ComplaintsPresenter extends Presenter<ComplaintsView> {
    void submitFeedBack(FeedBackBean bean);
    void saveDraft(String content,String msgType);
    void uploadImage2(RequestBody imageData, int count);

}
