/*
 * Shows the online service screen, whose title bar's first item triggers the host activity's back
 * handling. The fragment is attached to an OnlineServicePresenter in initViews and detached in
 * onDestroy. Both key handlers return false, reporting back and key-up events as not handled.
 */
package com.elvevan.telribex.ui.online;

import android.view.KeyEvent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.TitleBar;

import app.online.di.OnlineServicePresenter;
import app.online.di.OnlineServiceView;
import app.di.base.StatusBarUtils;

import javax.inject.Inject;

public class OnlineServiceFragment extends BaseFragment implements OnlineServiceView {

    @Inject
    public OnlineServiceActivity activity;
    @Inject
    public OnlineServicePresenter presenter;

    public TitleBar mTitleBar;

    @Inject
    public OnlineServiceFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_service;
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true,
                activity.getColor(R.color.colorWhite));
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
        // Detaching before super.onDestroy ensures the presenter stops holding this view before
        // the fragment's teardown continues.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Title bar index 0 acts as the back control; any other index is ignored.
        mTitleBar.setOnTitleBarClickListener((index, view) -> {
            if (index == 0) {
                activity.onBackPressed();
            }
        });
        presenter.attachView(this);
    }
}
