/*
 * Loads one page of a family's devices for a view. HomeModel sends the query, and a successful
 * reply's records are handed to the model's cache together with the requested page number. The
 * view receives only the page count, so the device records reach it only through the model.
 * Failures become status and message pairs, with two server statuses mapped to local resource
 * strings.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.mvp.contract.HomeContract;
import com.huawei.cloud.tvsdk.mvp.model.HomeModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.rsp.QueryDeviceListRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class HomePresenter implements HomeContract.presenter {
    /**
     * Both fields are final and set once in the constructor, so the anonymous callback always
     * reports to the same view and model.
     */
    public final HomeContract.view mView;
    public final HomeModel mModel;

    public HomePresenter(IBaseView view) {
        mView = (HomeContract.view) view;
        mModel = new HomeModel();
    }

    @Override
    public void queryDeviceList(long familyId, PageInfo pageInfo) {
        mModel.queryDeviceList(familyId, pageInfo, new NetCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                QueryDeviceListRsp queryDeviceListRsp = JsonUtil.parseObject(response, QueryDeviceListRsp.class);
                if (queryDeviceListRsp != null && queryDeviceListRsp.getHeader() != null) {
                    String status = queryDeviceListRsp.getHeader().getStatus();
                    String errMsg = queryDeviceListRsp.getHeader().getErrMsg();
                    // Success needs both status "200" and a data block. A "200" without data falls
                    // into the failure branch and reports that status with the server message.
                    if ("200".equals(status) && queryDeviceListRsp.getData() != null) {
                        QueryDeviceListRsp.Data deviceList = queryDeviceListRsp.getData();
                        // The records are cached before the view is told, so when
                        // queryDeviceListSuccess runs the model already holds this page.
                        mModel.addCacheDeviceData(deviceList.getRecords(), pageInfo.getPageNum());
                        // Only getPages goes to the view, not the records themselves.
                        mView.queryDeviceListSuccess(deviceList.getPages());
                        return;
                    } else {
                        // Statuses 700013 and 700003 get local texts from txt_family_exit and
                        // txt_family_dissolution in place of the server's message. Any other
                        // status keeps errMsg.
                        if ("700013".equals(status)) {
                            mView.queryDeviceListFailed(status,
                                    ResourcesUtil.getInstance().getString(R.string.txt_family_exit));
                            return;
                        } else {
                            if ("700003".equals(status)) {
                                mView.queryDeviceListFailed(status,
                                        ResourcesUtil.getInstance().getString(
                                        R.string.txt_family_dissolution));
                                return;
                            }
                        }
                        mView.queryDeviceListFailed(status, errMsg);
                    }
                } else {
                    // An unparsable reply or a missing header reports an empty status with the
                    // generic txt_failed text, the same result as a failed call.
                    mView.queryDeviceListFailed("",
                            ResourcesUtil.getInstance().getString(R.string.txt_failed));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mView.queryDeviceListFailed("",
                        ResourcesUtil.getInstance().getString(R.string.txt_failed));
            }

            @Override public void onNetFailure() {
                // "-1" for both values marks onNetFailure, distinct from the empty status used for
                // other failures.
                mView.queryDeviceListFailed("-1", "-1");
            }
        });
    }
}
