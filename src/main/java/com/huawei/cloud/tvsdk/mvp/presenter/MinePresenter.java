/*
 * Presenter for the "mine" screen: it unbinds a user from a family and loads pages of that
 * family's devices, passing results to the view as success or failure calls. Unlike the other
 * presenters it does not extend BasePresenter; the view and the MineModel are fixed at
 * construction and held in final fields. Responses are parsed into their rsp classes, and header
 * status "200" means success. Status "700013" gets the family-exit message on both requests, and
 * on the device-list request it also clears the locally cached device data.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.content.Context;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.mvp.contract.MineContract;
import com.huawei.cloud.tvsdk.mvp.model.MineModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.rsp.QueryDeviceListRsp;
import com.huawei.cloud.tvsdk.net.rsp.UnbundlingRsp;
import com.huawei.cloud.tvsdk.util.CacheUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class MinePresenter implements MineContract.presenter {
    public final MineContract.view mView;
    public final MineModel mModel;

    public Context mContext;


    /**
     * The view arrives as an IBaseView and is cast to MineContract.view, so a view that does not
     * implement that contract fails here with a ClassCastException.
     */
    public MinePresenter(Context c, IBaseView v) {
        this.mContext = c;
        this.mView = (MineContract.view) v;
        mModel = new MineModel();
    }

    @Override
    public void unbound(long familyId, String userId) {
        // The loading view is shown only for unbinding, and each of its callbacks hides it before
        // reporting the result.
        mView.showLoadingView();
        mModel.unbound(familyId, userId, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mView.hideLoadingView();
                mView.unboundFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
            }

            @Override
            public void onResponse(Call call, Response response) {
                mView.hideLoadingView();
                UnbundlingRsp unbundlingRsp = JsonUtil.parseObject(response, UnbundlingRsp.class);
                if (unbundlingRsp != null && unbundlingRsp.getHeader() != null) {
                    String status = unbundlingRsp.getHeader().getStatus();
                    if ("200".equals(status)) {
                        // The caller's userId is passed back on success so the view can identify
                        // which member was unbound.
                        mView.unboundSuccess(userId);
                    } else {
                        // For non-200 statuses the server's message is not used: "700013" gets the
                        // family-exit text and every other status gets the generic
                        // unbundling-failed text.
                        if ("700013".equals(status)) {
                            mView.unboundFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_exit));
                        } else {
                            mView.unboundFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_unBundling_failed));
                        }
                    }
                } else {
                    mView.unboundFailed("", ResourcesUtil.getInstance().getString(R.string.txt_unBundling_failed));
                }
            }

            @Override
            public void onNetFailure() {
                mView.hideLoadingView();
                mView.unboundFailed("", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
            }
        });
    }

    /**
     * No loading view is shown for device-list requests, and none of these callbacks hides one.
     */
    @Override
    public void queryDeviceList(long familyId, PageInfo pageInfo) {
        mModel.queryDeviceList(familyId, pageInfo, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mView.queryDeviceListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
            }

            @Override
            public void onResponse(Call call, Response response) {
                QueryDeviceListRsp queryDeviceListRsp = JsonUtil.parseObject(response, QueryDeviceListRsp.class);
                if (queryDeviceListRsp != null && queryDeviceListRsp.getHeader() != null) {
                    String status = queryDeviceListRsp.getHeader().getStatus();
                    String errMsg = queryDeviceListRsp.getHeader().getErrMsg();
                    if ("200".equals(status) && queryDeviceListRsp.getData() != null) {
                        QueryDeviceListRsp.Data data = queryDeviceListRsp.getData();
                        // Records are cached in the model under the requested page number, and the
                        // view is told only the total page count.
                        mModel.addCacheDeviceData(data.getRecords(), pageInfo.getPageNum());
                        mView.queryDeviceListSuccess(data.getPages());
                    } else {
                        if ("700013".equals(status)) {
                            //先清除本地设备数据
                            CacheUtil.getInstance().clearDeviceData();
                            mView.queryDeviceListFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_exit));
                            return;
                        }

                        mView.queryDeviceListFailed(status, errMsg);
                    }
                } else {
                    mView.queryDeviceListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                }
            }

            @Override
            public void onNetFailure() {
                // A network failure reports "-1" as both code and message, unlike the "" code used
                // for IOException and parse failures.
                mView.queryDeviceListFailed("-1", "-1");
            }

        });
    }


}
