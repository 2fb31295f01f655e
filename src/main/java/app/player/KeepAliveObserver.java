/*
 * Reacts to each keep-alive response for the player activity. A null response shows a network
 * error. A success status with a data value other than 1 ends the session. Two other specific
 * statuses clear the stored login and send the user to LoginActivity. Any remaining status shows
 * the server's error message.
 */
package app.player;

import android.content.Intent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.KeepAliveResp;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;
import com.elvevan.telribex.ui.login.LoginActivity;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

public class KeepAliveObserver extends DisposableObserver<KeepAliveResp> {

    public final CustomUiPlayerActivity activity;

    public KeepAliveObserver(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(KeepAliveResp response) {
        if (null == response) {
            activity.showFormattedToast(R.string.error_client_network);
            return;
        }
        // Only data == 1 lets playback continue; any other value shows a toast and exits through
        // exitSessionStatic.
        if (response.getHeader().getStatus().equals("200")) {
            if (response.getData() != 1) {
                activity.showToast(activity.getString(R.string.error_user_can_not_experience));
                CustomUiPlayerActivity.exitSessionStatic(activity);
            }
        } else if (response.getHeader().getStatus().equals("1024") || "4001025".equals(response.getHeader().getStatus())) {
            // Stored login state is cleared before LoginActivity opens, and the player is then
            // stopped and finished.
            LoginStateCleaner.clearLoginState(activity.database, activity.prefs);
            activity.showFormattedToast(R.string.error_user_login_error);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.stopAndFinish();
        } else {
            activity.showToast(response.getHeader().getErrMsg());
        }
    }

    /**
     * Stream errors are ignored, so a failed keep-alive call shows the user nothing.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
