package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;

import java.util.List;

/**
 * Description： MVP
 *
 */
public interface ChangeFamilyContract {
    //presenter层的接口方法
    interface presenter {
        //查询联创空间列表
        void queryFamilyList();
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
    }
}
