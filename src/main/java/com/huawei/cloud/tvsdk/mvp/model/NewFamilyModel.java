/*
 * Sends the family-management calls: creating a family by name, renaming a family by id, and
 * posting to the family-count endpoint. Each call builds its body, takes the common POST headers
 * and posts through the SdkBaseNetWork singleton. Results arrive only via the supplied
 * NetCallback, and no state is kept between calls.
 */
package com.huawei.cloud.tvsdk.mvp.model;

import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.base.SdkBaseNetWork;
import com.huawei.cloud.tvsdk.net.req.CreateFamilyReq;
import com.huawei.cloud.tvsdk.net.req.EditFamilyParams;
import com.huawei.cloud.tvsdk.util.CommonUtil;
import com.huawei.cloud.tvsdk.util.JsonUtil;

import java.util.Map;

public class NewFamilyModel {

    public void createFamily(String familyName, NetCallback callback) {
        CreateFamilyReq req = new CreateFamilyReq();
        req.familyName = familyName;
        String pathUrl = Constant.ApiUrl.CREATE_FAMILY;
        String body = JsonUtil.object2JsonString(req);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, body, headers, callback);
    }

    public void editFamily(long familyId, String familyName, NetCallback callback) {
        EditFamilyParams req = new EditFamilyParams();
        // The id goes in through a setter on EditFamilyParams, so the serialized body carries it
        // alongside the new name.
        req.setId(familyId);
        req.setFamilyName(familyName);
        String pathUrl = Constant.ApiUrl.EDIT_FAMILY;
        String body = JsonUtil.object2JsonString(req);
        Map<String, String> headers = CommonUtil.getPostHeaders();
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, body, headers, callback);
    }

    public void queryFamilyCount(NetCallback callback) {
        String pathUrl = Constant.ApiUrl.QUERY_FAMILY_COUNT;
        Map<String, String> headers = CommonUtil.getPostHeaders();
        // This call takes no parameters, so an empty string is sent as the body instead of
        // serialized JSON.
        SdkBaseNetWork.getInstance().requestJson("", pathUrl, "", headers, callback);
    }
}
