/*
 * View contract for the phone list screen, driven by the presenter and its response observers. It
 * covers the phone list display, refresh and loading state, dialogs, notices and toasts, upgrade
 * prompts, and the login-expired signal.
 */
package app.devices.list;

import com.elvevan.telribex.bean.response.BooksRecordRespBean;

import app.mvp.base.View2;

import java.util.List;

public interface PhoneView extends View2<PhonePresenter> {

    void showPhones(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneInstanceList);

    void setRefreshEnabled(boolean enabled);

    void setLoading(boolean loading);

    void hideProgress();

    void showEmpty();

    void showCode(String code);

    /**
     * Used for fixed notices such as the one DeviceAuthObserver shows for status "4001030".
     */
    void showNotice(String message);

    void showMessageRes(int messageResId);

    /**
     * UpgradeObserver passes true with the content and force flag when a new package has a
     * download URL, and otherwise passes false, "" and false.
     */
    void showUpgrade(boolean isUpgrade, String updateContent, boolean isForce);

    void showDialog(int dialogType, boolean cancelAble, String title, String message);

    void showPhoneName(String phoneName);

    void showStatus(String phoneStatus);

    void showRenamed(String title, String message, String alias);

    void showLoading(String title, boolean showBorder);

    /**
     * Takes a string resource id plus optional format arguments; the observers shown pass only the
     * id.
     */
    void showFormattedMessage(int messageId, Object... args);

    void showConfirm(String title, String content, String content1);

    void showToast(String message);

    void dismissDialog();

    /**
     * The stored login was cleared because the server no longer accepts its token.
     */
    void onLoginExpired();
}
