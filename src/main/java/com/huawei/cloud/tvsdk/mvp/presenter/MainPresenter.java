/*
 * Presenter for the main screen: it starts and stops the Netty connection for a device, loads the
 * family list and pages of devices, and deletes or leaves a family. create() builds the MainModel,
 * which every other method uses. Each HTTP callback parses the response into its rsp class and
 * treats header status "200" as success; failures reach the view as a status code plus message,
 * with "" as the code for transport or parse failures and "-1" for onNetFailure on the queries.
 * The loading view is shown before most requests and hidden from the callbacks. Device records are
 * cached in the model under their page number, while the view is told only the page count.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import com.cmcc.nettysdk.listener.StartConnectListener;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.MainContract;
import com.huawei.cloud.tvsdk.mvp.model.MainModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.data.PageInfo;
import com.huawei.cloud.tvsdk.net.rsp.FamilyDeleteRsp;
import com.huawei.cloud.tvsdk.net.rsp.FamilyExitRsp;
import com.huawei.cloud.tvsdk.net.rsp.QueryDeviceListRsp;
import com.huawei.cloud.tvsdk.net.rsp.QueryFamilyListRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

public class MainPresenter extends BasePresenter<MainContract.view> implements MainContract.presenter {

    public static final String TAG = "MainPresenter";
    public MainModel mModel;

    @Override
    public void create() {
        mModel = new MainModel();
    }


    /**
     * The loading view is shown here; the view gets 0 on a successful connect and -1 on a timeout,
     * both through doStartConnectBack.
     */
    @Override
    public void doStartConnect(String deviceId) {
        mAttachView.showLoadingView();
        mModel.doStartConnect(deviceId, new StartConnectListener() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "netty doStartConnect onSuccess");
                mAttachView.doStartConnectBack(0);
            }

            @Override
            public void onTimeOut() {
                Logger.d(TAG, "netty doStartConnect onTimeOut");
                mAttachView.doStartConnectBack(-1);
            }
        });
    }

    @Override
    public void doStopConnect() {
        // Stopping has no callback, so the view is not notified when the connection actually
        // closes.
        mModel.doStopConnect();
        Logger.d(TAG,"doStopConnect");
    }


    @Override
    public void queryFamilyList() {
        mAttachView.showLoadingView();
        mModel.queryFamilyList(new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.queryFamilyListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_query_family_list_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A response that does not parse, or parses without a header, takes the else
                // branch and the generic family-list failure message.
                QueryFamilyListRsp queryFamilyListRsp = JsonUtil.parseObject(response, QueryFamilyListRsp.class);
                if (queryFamilyListRsp != null && queryFamilyListRsp.getHeader() != null) {
                    String status = queryFamilyListRsp.getHeader().getStatus();
                    String errMsg = queryFamilyListRsp.getHeader().getErrMsg();
                    if ("200".equals(status)) {
                        // The model sorts the family data by update time before the view sees it;
                        // the return means the hideLoadingView call at the end of this method runs
                        // only for the failure branches.
                        mAttachView.queryFamilyListSuccess(mModel.doSortByUpdateTime(queryFamilyListRsp.getData()));
                        return;
                    } else {
                        if ("1024".equals(status)) {
                            // For status "1024" the status itself is passed as both code and
                            // message instead of the server's errMsg.
                            mAttachView.queryFamilyListFailed(status, status);
                        } else {
                            mAttachView.queryFamilyListFailed(status, errMsg);
                        }

                    }
                } else {
                    mAttachView.queryFamilyListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_query_family_list_failed));
                }

                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                // A network failure reports "-1" as both code and message, which sets it apart
                // from the "" code used for IOException and parse failures.
                mAttachView.queryFamilyListFailed("-1", "-1");
                mAttachView.hideLoadingView();
            }
        });
    }

    @Override
    public void queryDeviceList(long familyId, PageInfo pageInfo, boolean isPullUpRefresh) {
        // The loading view is shown only for a pull-up refresh; other device-list loads run
        // without it, while every callback still calls hideLoadingView.
        if (isPullUpRefresh) {
            mAttachView.showLoadingView();
        }

        mModel.queryDeviceList(familyId, pageInfo, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.queryDeviceListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Hiding the loading view first means every response path clears it, whatever the
                // parse result.
                mAttachView.hideLoadingView();
                QueryDeviceListRsp queryDeviceListRsp = JsonUtil.parseObject(response, QueryDeviceListRsp.class);
                if (queryDeviceListRsp != null && queryDeviceListRsp.getHeader() != null) {
                    String status = queryDeviceListRsp.getHeader().getStatus();
                    String errMsg = queryDeviceListRsp.getHeader().getErrMsg();
                    // Status "200" alone is not enough: a response with no data is reported as a
                    // failure carrying code "200" and the server's errMsg.
                    if ("200".equals(status) && queryDeviceListRsp.getData() != null) {
                        QueryDeviceListRsp.Data data = queryDeviceListRsp.getData();
                        // Records are stored in the model under the requested page number, for
                        // example page 2's records under key 2, and the view is told only the
                        // total number of pages.
                        mModel.addCacheDeviceData(data.getRecords(), pageInfo.getPageNum());
                        mAttachView.queryDeviceListSuccess(data.getPages());
                    } else {
                        mAttachView.queryDeviceListFailed(status, errMsg);
                    }
                } else {
                    mAttachView.queryDeviceListFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                }
            }

            @Override
            public void onNetFailure() {
                mAttachView.queryDeviceListFailed("-1", "-1");
                mAttachView.hideLoadingView();
            }

        });
    }


    /**
     * Failures come from three sources: IOException gives the generic failed text, onNetFailure
     * gives the no-link text, and a response gives its status.
     */
    @Override
    public void doFamilyDelete(long familyId) {
        mAttachView.showLoadingView();
        mModel.doFamilyDelete(familyId, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                // Unlike the two queries, a network failure here produces a readable no-link
                // message rather than "-1".
                mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                mAttachView.hideLoadingView();
                FamilyDeleteRsp familyDeleteRsp = JsonUtil.parseObject(response, FamilyDeleteRsp.class);
                if (familyDeleteRsp != null && familyDeleteRsp.getHeader() != null) {
                    String status = familyDeleteRsp.getHeader().getStatus();
                    String errMsg = familyDeleteRsp.getHeader().getErrMsg();
                    if ("200".equals(status)) {
                        mAttachView.doFamilyDeleteSuccess(ResourcesUtil.getInstance().getString(R.string.txt_delete_family_success));
                    } else {
                        // Statuses "700003" and "500004" both map to the same family-dissolution
                        // message; any other non-200 status shows the server's errMsg.
                        if ("700003".equals(status) || "500004".equals(status)) {
                            mAttachView.doFamilyDeleteFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution));
                        } else {
                            mAttachView.doFamilyDeleteFailed(status, errMsg);
                        }

                    }
                } else {
                    mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_delete_family_failed));
                }
            }
        });
    }

    /**
     * Leaving a family reports through the same doFamilyDeleteSuccess and doFamilyDeleteFailed
     * view methods as deletion, told apart only by the exit-specific strings passed in.
     */
    @Override
    public void doFamilyExit(long familyId) {
        mAttachView.showLoadingView();
        mModel.doFamilyExit(familyId, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                mAttachView.hideLoadingView();
                FamilyExitRsp familyExitRsp = JsonUtil.parseObject(response, FamilyExitRsp.class);
                if (familyExitRsp != null && familyExitRsp.getHeader() != null) {
                    String status = familyExitRsp.getHeader().getStatus();
                    String errMsg = familyExitRsp.getHeader().getErrMsg();
                    if ("200".equals(status)) {
                        mAttachView.doFamilyDeleteSuccess(ResourcesUtil.getInstance().getString(R.string.txt_exit_family_success));
                    } else {
                        // Status "700013" is checked first and gets the family-exit message, then
                        // the "700003"/"500004" pair gets the dissolution message, and anything
                        // else shows errMsg.
                        if ("700013".equals(status)) {
                            mAttachView.doFamilyDeleteFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_exit));

                        } else {
                            if ("700003".equals(status) || "500004".equals(status)) {
                                mAttachView.doFamilyDeleteFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution));
                            } else {
                                mAttachView.doFamilyDeleteFailed(status, errMsg);
                            }

                        }
                    }
                } else {
                    // An unparsable response or a missing header reports the exit-specific failure
                    // text with an empty code.
                    mAttachView.doFamilyDeleteFailed("", ResourcesUtil.getInstance().getString(R.string.txt_exit_family_failed));
                }
            }
        });
    }


}
