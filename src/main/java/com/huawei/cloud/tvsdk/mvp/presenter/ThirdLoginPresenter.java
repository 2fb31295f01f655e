/*
 * Presenter for signing in with an external app ID and auth token. It sends them through
 * ThirdLoginModel and maps the reply to doLoginSuccess or doLoginFailed on mView, the view given
 * to the constructor. The constructor calls create() itself, so doLogin can be used right after
 * construction.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.content.Context;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.mvp.contract.ThirdLoginContract;
import com.huawei.cloud.tvsdk.mvp.model.ThirdLoginModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.rsp.ThirdLoginRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class ThirdLoginPresenter extends BasePresenter<ThirdLoginContract.view>
        implements ThirdLoginContract.presenter {
    public Context mContext;

    public ThirdLoginContract.view mView;

    public ThirdLoginModel mModel;

    public ThirdLoginPresenter(Context context, IBaseView iBaseView) {
        this.mContext = context;
        // iBaseView must implement ThirdLoginContract.view, or this cast throws
        // ClassCastException.
        this.mView = (ThirdLoginContract.view) iBaseView;
        create();
    }

    @Override
    public void create() {
        mModel = new ThirdLoginModel();
    }

    @Override
    public void doLogin(String appID, String authToken) {
        mModel.doLogin(appID, authToken, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every locally detected failure (transport error, no network, unreadable reply)
                // uses code -1. Only server replies pass their own status.
                mView.doLoginFailed("-1",
                        ResourcesUtil.getInstance().getString(R.string.txt_third_login_failed));
            }

            @Override
            public void onNetFailure() {
                mView.doLoginFailed("-1",
                        ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ThirdLoginRsp rsp = JsonUtil.parseObject(response, ThirdLoginRsp.class);
                if (rsp == null || rsp.getHeader() == null) {
                    mView.doLoginFailed("-1",
                            ResourcesUtil.getInstance().getString(R.string.txt_third_login_failed));
                    return;
                }
                String code = rsp.getHeader().getStatus();
                String des = rsp.getHeader().getErrMsg();
                if ("200".equals(code)) {
                    // The reply's data is handed to the model to save before the view is told
                    // about the success.
                    mModel.saveUserInfo(rsp.getData());
                    mView.doLoginSuccess();
                } else {
                    // Any status other than 200 is passed on with the server's errMsg unchanged.
                    mView.doLoginFailed(code, des);
                }
            }
        });
    }
}
