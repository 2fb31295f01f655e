/*
 * Shows a free-trial offer. On view setup the fragment wires the title bar, attaches itself to the
 * presenter and asks it to load the offer, then receives the description, slogan and order data
 * through the view callbacks. The play button submits an order for the first goods entry once
 * order data has arrived, and it records the click through the presenter every time. The presenter
 * is detached in onDestroy.
 */
package com.elvevan.telribex.ui.tryplay;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.info.SubmitInfo;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;
import app.core.base.widget.SafeClickListener;
import j.h.a.g.tryplay.TryPlayPresenter;
import j.h.a.g.tryplay.TryPlayView;

import javax.inject.Inject;

public class TryPlayFragment extends BaseFragment implements TryPlayView {

    @Inject
    public TryPlayFragment() {

    }

    @Inject
    public TryPlayActivity activity;

    @Inject
    public TryPlayPresenter presenter;

    public TextView decsTv;

    public TextView freeDurationTv;

    public TitleBar mTitleBar;

    public Button playBt;

    /**
     * Null until showSubmitInfo delivers order data; while it is null the play button skips the
     * order submission.
     */
    public SubmitBean submitBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_try_placy;
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.bg_white));
    }

    @Override
    public void showMessageRes(int messageRes) {
        Toast.makeText(activity, getActivity().getResources().getString(messageRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMarketSlogan(String slogan) {
        freeDurationTv.setText(slogan);
    }

    @Override
    public void showLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false means this fragment claims neither back presses nor key-up events.
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void showMarketDesc(String content) {
        decsTv.setText(content);
    }

    @Override
    public void onDestroy() {
        // Detaching before the superclass teardown ends the view link while the fragment is still
        // intact.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mTitleBar.setOnTitleBarClickListener((position, view) -> {
            // Position 0 of the title bar acts as the back control.
            if (position == 0) {
                activity.onBackPressed();
            }
        });

        presenter.attachView(this);
        presenter.loadExperience();

        playBt.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Log.e("devtester", "try play click");
                if (submitBean != null) {
                    // Only the first goods entry is used, cast to SubmitInfo, for its goods and
                    // SKU ids.
                    presenter.submitOrder(((SubmitInfo) submitBean.getOrderGoodsList().get(0)).getGoodsId(), ((SubmitInfo) submitBean.getOrderGoodsList().get(0)).getSkuId());
                }
                // Recorded on every click, whether or not an order was submitted.
                presenter.saveInfo("点击免费开通按钮", "");
            }
        });

    }

    @Override
    public void showMessage(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSubmitInfo(SubmitBean info) {
        this.submitBean = info;
    }


}
