package com.huawei.cloud.tvsdk.mvp.contract;

import com.huawei.cloud.tvsdk.mvp.base.IBaseView;
import com.huawei.cloud.tvsdk.net.data.CloudFamily;
import com.huawei.cloud.tvsdk.net.data.FamilyUseCount;

/**
 * Description： MVP
 *
 */
public interface NewFamilyContract {

    //presenter层的接口方法
    interface presenter {
        //创建、编辑家庭时，查询当前账号已使用的家庭个数
        void queryFamilyCount();

        //创建家庭
        void createFamily(String familyName);

        //编辑家庭
        void editFamily(long familyId, String familyName);
    }

    //view层的接口方法
    interface view extends IBaseView {
        //查询已使用家庭个数成功
        void queryFamilyCountSuccess(FamilyUseCount familyUseCount);

        //查询已使用家庭个数失败
        void queryFamilyCountFailed(String errCode, String errMsg);

        //创建家庭成功
        void createFamilySuccess(CloudFamily cloudFamily);

        //创建家庭失败
        void createFamilyFailed(String errCode, String errMsg);

        //编辑家庭成功
        void editFamilySuccess(String msg);

        //编辑家庭失败
        void editFamilyFailed(String errCode, String errMsg);

        //显示加载圈
        void showLoadingView(String tipsMsg);

        //隐藏加载圈
        void hideLoadingView();
    }
}
