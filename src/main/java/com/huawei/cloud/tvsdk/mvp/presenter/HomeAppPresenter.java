/*
 * Drives a view that lists the apps of a cloud device and launches them. It fetches the app list
 * over HTTP, sends launch and connect requests through HomeAppModel, and checks a device's online
 * state. Every result becomes a view callback: success texts are built from string resources, and
 * failures arrive as status and message pairs or as numeric state codes. A linking indicator is
 * shown before a launch and hidden when feedback arrives or a connection attempt times out.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import com.cmcc.nettysdk.bean.TargetUser;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.listener.StartConnectListener;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.SdkApplication;
import com.huawei.cloud.tvsdk.listener.OnNettyFeedBackListener;
import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.mvp.contract.HomeAppContract;
import com.huawei.cloud.tvsdk.mvp.model.HomeAppModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.rsp.GetAppListRsp;
import com.huawei.cloud.tvsdk.netty.TargetUserRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.NetworkUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.StringUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class HomeAppPresenter implements HomeAppContract.presenter {

    public HomeAppContract.view mView;
    public HomeAppModel mModel;

    public HomeAppPresenter(IBaseView view) {
        // The cast makes construction fail with a ClassCastException unless the view implements
        // HomeAppContract.view.
        mView = (HomeAppContract.view) view;
        mModel = new HomeAppModel();
    }


    @Override
    public void queryAppList(CloudDevice device) {
        // device must be non-null; only its channelId is sent, but the whole device goes to
        // getSealAppInfoData together with the reply data.
        mModel.queryAppList(device.channelId, new NetCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                GetAppListRsp addGetAppListRsp = JsonUtil.parseObject(response, GetAppListRsp.class);
                // A missing data part counts as an unparsable reply and fails with empty codes,
                // even when the status is "200".
                if (addGetAppListRsp != null && addGetAppListRsp.getHeader() != null
                    && addGetAppListRsp.getData() != null) {
                    String status = addGetAppListRsp.getHeader().getStatus();
                    // On a non-200 status, the server's status and error message go to the view
                    // unchanged.
                    String errMsg = addGetAppListRsp.getHeader().getErrMsg();
                    if ("200".equals(status)) {
                        mView.queryAppListSuccess(mModel.getSealAppInfoData(device, addGetAppListRsp.getData()));
                        return;
                    } else {
                        mView.queryAppListFailed(status, errMsg);
                    }
                } else {
                    mView.queryAppListFailed("", "");
                }
            }

            @Override public void onFailure(Call call, IOException e) {
                mView.queryAppListFailed("", "");
            }

            @Override public void onNetFailure() {
                // "-1", "-1" marks onNetFailure, unlike the empty codes used for parse and call
                // failures.
                mView.queryAppListFailed("-1", "-1");
            }
        });
    }

    @Override
    public void doLinkToDevice(CloudAppInfo cloudAppInfo) {
        // The indicator is shown before the request and hidden in both feedback branches.
        mView.showLinking(ResourcesUtil.getInstance().getString(R.string.txt_linking));
        mModel.doLinkToDevice(cloudAppInfo, new OnNettyFeedBackListener() {
            @Override
            public void onFeedBackFail(String errMsg) {
                mView.hideLinking();
                mView.doLinkToDeviceFailed(errMsg);
            }

            @Override
            public void onFeedBackSuccess() {
                mView.hideLinking();
                String startV = ResourcesUtil.getInstance().getString(R.string.txt_launch_box_app_success);
                // The success text is a resource template filled in with the app name through
                // StringUtil.formatStr.
                mView.doLinkToDeviceSuccess(StringUtil.formatStr(startV, cloudAppInfo.appName));
            }
        });
    }

    @Override
    public void doStartConnect(CloudDevice device) {
        mModel.doStartConnect(device, new StartConnectListener() {
            @Override
            public void onSuccess() {
                // Success reports code "0" and leaves the linking indicator as it is. A timeout
                // hides the indicator and reports an empty code with "timeOut".
                mView.doStartConnectBack("0", "success");
            }

            @Override
            public void onTimeOut() {
                mView.hideLinking();
                mView.doStartConnectBack("","timeOut");
            }
        });
    }

    @Override
    public void getOnlineState(CloudDevice device) {
        // Without network connectivity the check stops here and reports -100, so the connection is
        // never queried offline.
        if (!NetworkUtil.isNetworkConnected(SdkApplication.getInstance().getGlobalContext())) {
            mView.getOnlineStateBack(-100);
            return;
        }
        mModel.getOnlineState(device,  new NettyRequestCallback() {
            @Override
            public void onSuccess(Payload payload) {
                TargetUser targetUser;
                if (payload != null && payload.getData() != null) {
                    // The payload data is serialized back to JSON and parsed as TargetUserRsp,
                    // turning whatever type the payload holds into the typed response.
                    TargetUserRsp targetUserRsp = JsonUtil.parseJsonObject(JsonUtil.object2JsonString(payload.getData()),
                            TargetUserRsp.class);
                    // Only the first target user is read. A null response, a null or empty list,
                    // or a null first entry all report -1. The assignment inside the condition
                    // runs only after the earlier checks pass, so targetUser is set whenever the
                    // else branch is reached.
                    if (targetUserRsp == null || targetUserRsp.getTargetUser() == null || targetUserRsp
                            .getTargetUser().isEmpty() || (targetUser =
                            (TargetUser) targetUserRsp.getTargetUser().get(0)) == null) {
                        mView.getOnlineStateBack(-1);
                        return;
                    } else {
                        mView.getOnlineStateBack(targetUser.getStatus());
                        return;
                    }
                }
                // Reached when the payload or its data is null.
                mView.getOnlineStateBack(-1);
            }

            @Override
            public void onTimeOut() {
                // Timeouts and request errors report -1 just like a missing user, so the view
                // cannot tell these cases apart.
                mView.getOnlineStateBack(-1);
            }

            @Override
            public void requestError(String errorMsg) {
                mView.getOnlineStateBack(-1);
            }
        });
    }
}
