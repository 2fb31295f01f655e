/*
 * Base activity that wires a presenter to its view: subclasses supply both through factory
 * methods, and the presenter is attached, created, and detached when the activity is destroyed.
 */
package com.huawei.cloud.tvsdk.ui.activity;

import com.huawei.cloud.tvsdk.base.SdkBaseActivity;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.base.IBaseView;

public abstract class SdkBaseMVPActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends SdkBaseActivity {

    public P mPresenter;

    /**
     * Order matters: the presenter must exist before attachView, and the view is attached before
     * create is called.
     */
    @Override
    public void initPresenter() {
        mPresenter = initAttachPresenter();
        V mView = initAttachView();
        mPresenter.attachView(mView);
        mPresenter.create();
    }

    public abstract P initAttachPresenter();

    public abstract V initAttachView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
