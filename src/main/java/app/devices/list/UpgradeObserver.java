/*
 * Applies an upgrade-check reply to DevicePresenter. A reply counts as a new version only when
 * data is present, isNew is 1 and the download URL is non-empty. In that case updatePending is
 * set, the view shows the prompt and updateInfo is built from the reply. Otherwise updatePending
 * is cleared and the view is told there is no upgrade.
 */
package app.devices.list;

import android.text.TextUtils;

import com.elvevan.telribex.bean.response.UpgradePkgInfoBean;

import io.reactivex.observers.DisposableObserver;

public class UpgradeObserver extends DisposableObserver<UpgradePkgInfoBean> {
    public final DevicePresenter presenter;

    public UpgradeObserver(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpgradePkgInfoBean response) {
        if (response != null && response.getData() != null && response.getData().getIsNew() == 1 && !TextUtils.isEmpty(response.getData().getDownloadURL())) {
            presenter.updatePending = true;
            // The presenter state is updated even when no view is attached.
            if (presenter.presenterView != null) {
                presenter.presenterView.showUpgrade(true, response.getData().getContent(), response.getData().isForce());
            }
            // updateInfo is only replaced on a new version; the else branch leaves the earlier
            // value in place.
            presenter.updateInfo = presenter.toUpdateInfo(response);
        } else {
            presenter.updatePending = false;
            if (presenter.presenterView != null) {
                presenter.presenterView.showUpgrade(false, "", false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
