package com.elvevan.telribex.ui.admin.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.device.detail.DeviceDetailPresenter;
import app.device.detail.DeviceDetailView;
import app.di.base.StatusBarUtils;

import javax.inject.Inject;

/** 
 * 锁屏管理详情页
 */
public class DeviceDetailFragment extends BaseFragment implements DeviceDetailView{

    @Inject
    public DeviceDetailActivity activity;

    /**  锁定设备  */
    public CheckBox lockCb;
    /**  隐藏设备  */
    public CheckBox hideCb;
    public TitleBar mTitleBar;
    @Inject
    public DeviceDetailPresenter detailPresenter;

    @Inject
    public DeviceDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return 2131492994;
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(2131099704));
    }

    public String phoneId = "";
    public int lockState = 0;
    public int hideState = 0;

    @Override
    public void showLockStatus(int lockState, int hideState) {
        this.lockState = lockState;
        this.hideState = hideState;
        boolean lock = lockState == 1 ? true : false;
        boolean hide = hideState == 1 ? true : false;
        lockCb.setChecked(lock);
        hideCb.setChecked(hide);
    }

    @Override
    public void initViews() {
        mTitleBar.setOnTitleBarClickListener((v, action)->{
            // Only index 0 acts, by running the activity's back handling; 1, 2 and any other value
            // are ignored.
            switch (v){
                case 0:
                    activity.onBackPressed();
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    break;
            }
        });
        // The view is attached before loadDetail so the presenter has a view to report the result
        // to.
        detailPresenter.attachView(this);
        // Bundle.getString gives null for a missing key, and that null is passed on to loadDetail
        // unchanged.
        phoneId = getArguments().getString("phone_id");
        detailPresenter.loadDetail(phoneId);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showToast(int resId) {
        Toast.makeText(activity, getActivity().getResources().getString(resId), Toast.LENGTH_SHORT) .show();
    }

    /**
     * Every key returns true; the activity passes only the back key here.
     */
    public boolean onBackKeyPressed(int keyCode) {
        // 返回键关闭页面，所有按键都视为已处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return true;
    }

    @Override
    public void showLoading(int idRes) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finishPage() {
        // This activity is not finished here, so it stays on the back stack under the login page.
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_left:
            case R.id.checkbox_right:
                // Both boxes share one handler: whichever was tapped, both states are read and
                // sent together, e.g. lock checked and hide unchecked sends 1 and 0.
                lockState = lockCb.isChecked() ? 1 : 0;
                hideState = hideCb.isChecked() ? 1 : 0;
                detailPresenter.updateLockStatus(phoneId, lockState, hideState);
                detailPresenter.executeCommand("点击设备锁","");
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so it stops calling back into a view
        // that is being torn down.
        detailPresenter.detachView();
        super.onDestroy();
    }
}
