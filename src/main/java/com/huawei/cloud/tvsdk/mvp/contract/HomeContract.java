package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.PageInfo;

/**
 * Description： MVP
 *
 */
public interface HomeContract {
    //presenter层的接口方法
    interface presenter {
        //查询联创空间设备列表
        void queryDeviceList(long familyId, PageInfo pageInfo);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //查询联创空间设备列表成功
        void queryDeviceListSuccess(int size);

        //查询联创空间设备列表失败
        void queryDeviceListFailed(String errCode, String errMsg);
    }
}
