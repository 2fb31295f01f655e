package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.CloudAppInfo;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;

import java.util.List;

/**
 * Description： MVP
 *
 */
public interface HomeAppContract {
    //presenter层的接口方法
    interface presenter {
        //查询应用列表
        void queryAppList(CloudDevice device);

        //点击应用图标，跳转到应用
        void doLinkToDevice(CloudAppInfo cloudApp);

        //开始连接
        void doStartConnect(final CloudDevice device);

        //设备在线状态
        void getOnlineState(CloudDevice device);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //显示连接中
        void showLinking(String token);

        //隐藏连接中
        void hideLinking();

        //查询应用列表成功
        void queryAppListSuccess(List<CloudAppInfo> appListBean);

        //查询应用列表失败
        void queryAppListFailed(String errCode, String errMsg);

        //点击应用跳转到智答云应用，成功
        void doLinkToDeviceSuccess(String token);

        //点击应用跳转到智答云应用，失败
        void doLinkToDeviceFailed(String errMsg);

        //点击连接智答云,返回
        void doStartConnectBack(String errCode, String errMsg);

        //获取设备在线状态
        void getOnlineStateBack(int onlineStatus);
    }
}
