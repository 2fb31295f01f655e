/*
 * Loads the family list for a view. It shows a loading indicator, asks ChangeFamilyModel for the
 * list, and on every outcome hides the indicator before reporting success or failure. Failure
 * codes follow one scheme: the server status when a header came back, an empty string when the
 * reply could not be parsed or the call failed, and "-1" from onNetFailure.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.mvp.contract.ChangeFamilyContract;
import com.huawei.cloud.tvsdk.mvp.model.ChangeFamilyModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.rsp.QueryFamilyListRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class ChangeFamilyPresenter implements ChangeFamilyContract.presenter  {
    public ChangeFamilyContract.view mView;
    public ChangeFamilyModel mModel;

    public ChangeFamilyPresenter(IBaseView view) {
        // The view is cast to ChangeFamilyContract.view, so passing any other IBaseView fails here
        // with a ClassCastException.
        mView = (ChangeFamilyContract.view) view;
        mModel = new ChangeFamilyModel();
    }

    @Override
    public void queryFamilyList() {
        mView.showLoadingView();
        mModel.queryFamilyList(new NetCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Hiding comes first on every path, so a reply that fails to parse still clears
                // the indicator.
                mView.hideLoadingView();
                QueryFamilyListRsp rsp = JsonUtil.parseObject(response, QueryFamilyListRsp.class);
                if (rsp != null && rsp.getHeader() != null) {
                    String status = rsp.getHeader().getStatus();
                    if ("200".equals(status)) {
                        // "200" is the only success status, and the data passes through the
                        // model's doSortByUpdateTime before the view receives it.
                        mView.queryFamilyListSuccess(mModel.doSortByUpdateTime(rsp.getData()));
                        return;
                    } else {
                        mView.queryFamilyListFailed(status, "");
                    }
                } else {
                    mView.queryFamilyListFailed("", "");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mView.hideLoadingView();
                mView.queryFamilyListFailed("", "");
            }

            @Override public void onNetFailure() {
                mView.hideLoadingView();
                // "-1" for both status and message marks onNetFailure, distinct from the empty
                // codes used for parse and call failures.
                mView.queryFamilyListFailed("-1", "-1");
            }
        });
    }
}
