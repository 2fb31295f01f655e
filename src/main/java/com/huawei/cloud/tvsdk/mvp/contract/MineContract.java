package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.PageInfo;

/**
 * Description： MVP
 *
 */
public interface MineContract {
    //presenter层的接口方法
    interface presenter {
        //查询我的设备列表
        void queryDeviceList(long familyId, PageInfo pageInfo);

        //解绑
        void unbound(long deviceId, String userId);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //显示加载圈
        void showLoadingView();

        //隐藏加载圈
        void hideLoadingView();

        //查询联创空间设备列表成功
        void queryDeviceListSuccess(int deviceSize);

        //查询联创空间设备列表失败
        void queryDeviceListFailed(String errCode, String errMsg);

        //解绑成功
        void unboundSuccess(String userId);

        //解绑失败
        void unboundFailed(String errCode, String errMsg);
    }
}
