package com.elvevan.telribex.ui.my.about;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;
import com.elvevan.telribex.widget.TextViewWithRedPot;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.UpdateDialog;

import app.di.base.PreferenceHelper;
import app.di.base.StatusBarUtils;
import app.ui.about.mvp.AboutPresenter;
import app.ui.about.mvp.AboutView;

import javax.inject.Inject;

/**
 * The "about" page: the installed version with a version check, the service phone, feedback and
 * the privacy policy.
 */
public class AboutFragment extends BaseFragment implements AboutView {

    public TitleBar titleBar;

    public RelativeLayout mVersionCheckImg;

    public TextViewWithRedPot versionIndicator;

    public TextView mSoftVersionTv;

    public TextView mCusContTv;

    public TextView mPrivacyTv;

    @Inject
    public AboutActivity hostActivity;
    @Inject
    public AboutPresenter presenter;
    @Inject
    public PreferenceHelper preferenceHelper;

    public UpdateDialog updateDialog;
    /**
     * Set by showUpgrade; a forced update closes the app when declined.
     */
    public boolean forceUpdate;

    @Inject
    public AboutFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initViews() {
        titleBar.setTitleText(R.string.about_title);
        titleBar.setShowLeftButton(true);
        titleBar.setOnTitleBarClickListener((index, view) -> {
            if (index == 0) {
                hostActivity.onBackPressed();
            }
        });
        versionIndicator.setText(getString(R.string.version_check));
        versionIndicator.setRedDotVisible(false);

        updateDialog = new UpdateDialog(hostActivity);
        updateDialog.setCancelable(false);
        // Button 3 starts the download. Button 2 ends the process only for a forced update.
        updateDialog.clickListener = (dialog, view, which, object) -> {
            if (which == 3) {
                presenter.updateVersion();
                return false;
            } else if (which == 2) {
                if (forceUpdate) {
                    System.exit(0);
                    return true;
                }
            }
            return false;
        };

        // The view is attached first: attachView shows the installed version.
        presenter.attachView(this);
        presenter.checkVersion(true);
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(hostActivity, true, hostActivity.getColor(R.color.white));
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_version:
                presenter.logAction("点击检查更新", "");
                presenter.checkVersion(false);
                break;
            case R.id.service_phone_layout:
                presenter.logAction("点击客服电话", "");
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCusContTv.getText().toString()));
                startActivity(dial);
                break;
            case R.id.better_feedback_layout:
                presenter.logAction("点击意见反馈", "");
                startActivity(new Intent(hostActivity, ComplaintsSuggestionsActivity.class));
                break;
            case R.id.privacy_setting_layout:
                presenter.logAction("点击隐私政策", "");
                Intent intent = new Intent(hostActivity, CurrencyWebActivity.class);
                intent.putExtra("tittle", mPrivacyTv.getText().toString());
                intent.putExtra("loadUrl", preferenceHelper.getString("privacy_url"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showVersion(String versionName) {
        mSoftVersionTv.setText(getString(R.string.current_version, versionName));
    }

    @Override
    public void showNewVersion(boolean hasNewVersion) {
        versionIndicator.setRedDotVisible(hasNewVersion);
        versionIndicator.setText(getString(hasNewVersion ? R.string.discover_new_version : R.string.version_check));
    }

    @Override
    public void showUpgrade(String content, boolean forceUpgrade) {
        forceUpdate = forceUpgrade;
        updateDialog.cancelable = !forceUpgrade;
        updateDialog.message = content;
        if (updateDialog.mTxtMessage != null) {
            updateDialog.mTxtMessage.setText(content);
        }
        updateDialog.show();
    }

    @Override
    public void showMessageRes(int messageId) {
        Toast.makeText(hostActivity, messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
