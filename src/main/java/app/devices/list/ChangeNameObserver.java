/*
 * Handles the server reply to a request made for one list position. On status "200" with result
 * code 1 it shows the unbind-success text and removes that position through the presenter; any
 * other result code shows the unbind-failure text. Statuses "1024" and "4001025" clear the stored
 * login and signal login expiry, and any other status shows the server's errMsg. Once the
 * presenter's view is null, a reply is dropped without any effect.
 */
package app.devices.list;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.ChangeNameRespBean;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

public class ChangeNameObserver extends DisposableObserver<ChangeNameRespBean> {
    public final DevicePresenter presenter;
    /**
     * List index captured when the request is made; it is passed unchanged to deletePhone when the
     * reply arrives.
     */
    public final int position;

    public ChangeNameObserver(DevicePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(ChangeNameRespBean responses) {
        PhoneView presenterView = presenter.presenterView;
        if (presenterView == null) {
            return;
        }
        if (responses == null) {
            presenterView.showFormattedMessage(R.string.request_failed);
            return;
        }
        // The status is compared as a string, so "200" must match exactly.
        if (responses.getHeader().getStatus().equals("200")) {
            if (responses.getData().getResultCode() == 1) {
                presenterView.showToast(presenter.activity.getString(R.string.unbind_success));
                presenter.deletePhone(position);
            } else {
                presenterView.showToast(presenter.activity.getString(R.string.unbind_fail));
            }
        } else if (responses.getHeader().getStatus().equals("1024") || "4001025".equals(responses.getHeader().getStatus())) {
            // login no longer valid: clear the stored login state
            LoginStateCleaner.clearLoginState(presenter.appDatabase, presenter.prefs);
            // The login state is cleared before the view reacts, so the expiry handler sees an
            // empty login.
            presenterView.showFormattedMessage(R.string.lose_efficacy);
            presenterView.onLoginExpired();
        } else {
            presenterView.showToast(responses.getHeader().getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        PhoneView presenterView = presenter.presenterView;
        if (presenterView != null) {
            presenterView.showFormattedMessage(R.string.request_failed);
        }
    }

    @Override
    public void onComplete() {
    }
}
