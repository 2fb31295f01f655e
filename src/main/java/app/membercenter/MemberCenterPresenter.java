/*
 * Presenter contract for a MemberCenterView, adding one record-loading request.
 */
package app.membercenter;

import app.mvp.base.Presenter;

public interface MemberCenterPresenter extends Presenter<MemberCenterView> {
    void loadRecords();
}
