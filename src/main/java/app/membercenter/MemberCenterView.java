/*
 * Callbacks MemberCenterPresenterImpl invokes: the user name on attach, phone instances on
 * success, error text, and logout after sign-out.
 */
package app.membercenter;

import com.elvevan.telribex.bean.response.BooksRecordRespBean;

import app.mvp.base.View2;

import java.util.List;

public interface MemberCenterView extends View2<MemberCenterPresenter> {
    void showMessage(String message);

    void showErrorRes(int textRes);

    void showUserName(String name);

    void showPhoneInstances(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> list);

    void logout();
}
