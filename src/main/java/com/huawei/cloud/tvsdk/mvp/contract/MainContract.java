package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.PageInfo;

import java.util.List;

/**
 * Description： MVP
 *
 */
public interface MainContract {
    //presenter层的接口方法
    interface presenter {
        //查询联创空间列表
        void queryFamilyList();

        //查询联创空间设备列表
        void queryDeviceList(long familyId, PageInfo pageInfo, boolean isInit);

        //删除联创空间
        void doFamilyDelete(long id);

        //退出联创空间
        void doFamilyExit(long id);

        //开始连接
        void doStartConnect(String deviceId);

        //停止连接
        void doStopConnect();
    }

    //view层的接口方法
    interface view extends IBaseView {
        //显示加载圈
        void showLoadingView();

        //隐藏加载圈
        void hideLoadingView();

        //查询联创空间列表成功
        void queryFamilyListSuccess(List<CloudFamily> familyList);

        //查询联创空间列表失败
        void queryFamilyListFailed(String errCode, String errMsg);

        //查询联创空间设备列表成功
        void queryDeviceListSuccess(int deviceSize);

        //查询联创空间设备列表失败
        void queryDeviceListFailed(String errCode, String errMsg);

        //移除成功
        void doFamilyDeleteSuccess(String msg);

        //移除失败
        void doFamilyDeleteFailed(String errCode, String errMsg);

        //开始连接回调
        void doStartConnectBack(int state);
    }
}
