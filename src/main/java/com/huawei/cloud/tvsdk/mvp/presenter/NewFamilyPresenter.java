/*
 * Runs the create, rename and count-query flows for a family group. Each public method shows a
 * loading indicator on the attached view, passes the request to the model with an anonymous
 * NetCallback, and sends the result back to one success or failure method on the view. create()
 * must run before any request method, because it builds the model they all use. A response counts
 * as success only when its parsed header status is "200". Transport errors report an empty code,
 * lost connectivity reports "-1", and every callback path hides the loading indicator.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.NewFamilyContract;
import com.huawei.cloud.tvsdk.mvp.model.NewFamilyModel;
import com.huawei.cloud.tvsdk.net.base.NetCallback;
import com.huawei.cloud.tvsdk.net.rsp.CreateFamilyRsp;
import com.huawei.cloud.tvsdk.net.rsp.EditFamilyRsp;
import com.huawei.cloud.tvsdk.net.rsp.FamilyCountRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;

/**
 * 全家享 新建家庭逻辑处理类
 */
public class NewFamilyPresenter extends BasePresenter<NewFamilyContract.view> implements NewFamilyContract.presenter {

    /**
     * Stays null until create() runs, so calling a request method before that throws a
     * NullPointerException.
     */
    public NewFamilyModel mModel;

    @Override
    public void create() {
        mModel = new NewFamilyModel();
    }

    /**
     * 创建家庭
     * @param familyName 家庭名称
     */
    @Override
    public void createFamily(String familyName) {
        // Shown before the request is sent, and each of the three callbacks below hides it again.
        mAttachView.showLoadingView("创建家庭中...");
        mModel.createFamily(familyName, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An I/O failure reports an empty status code with a generic failure text, so the
                // view can tell it apart from the "-1" code used for lost connectivity.
                mAttachView.createFamilyFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                mAttachView.createFamilyFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Hidden before parsing, so it goes away whatever the parse result turns out to
                // be.
                mAttachView.hideLoadingView();
                CreateFamilyRsp rsp = JsonUtil.parseObject(response, CreateFamilyRsp.class);
                // A null parse result or a missing header falls through to the fixed create-failed
                // message with an empty code.
                if (rsp != null && rsp.getHeader() != null) {
                    String status = rsp.getHeader().getStatus();
                    String errorMessage = rsp.getHeader().getErrMsg();
                    // Only status "200" counts as success; any other code goes to the view
                    // together with the server's own error message.
                    if ("200".equals(status)) {
                        mAttachView.createFamilySuccess(rsp.getData());
                    } else {
                        mAttachView.createFamilyFailed(status, errorMessage);
                    }
                } else {
                    mAttachView.createFamilyFailed("", ResourcesUtil.getInstance().getString(R.string.txt_create_family_failed));
                }
            }
        });
    }

    @Override
    public void editFamily(long id, String familyName) {
        mAttachView.showLoadingView("修改家庭中...");
        mModel.editFamily(id, familyName, new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.editFamilyFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                mAttachView.editFamilyFailed("-1", ResourcesUtil.getInstance().getString(R.string.txt_net_work_no_link));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                mAttachView.hideLoadingView();
                EditFamilyRsp rsp = JsonUtil.parseObject(response, EditFamilyRsp.class);
                if (rsp != null && rsp.getHeader() != null) {
                    String status = rsp.getHeader().getStatus();
                    String errorMsg = rsp.getHeader().getErrMsg();
                    if ("200".equals(status)) {
                        // The view gets back the name the caller asked for, not a value read from
                        // the response.
                        mAttachView.editFamilySuccess(familyName);
                    } else if ("700003".equals(status) || "500004".equals(status)) { //当前家庭不存在
                        mAttachView.editFamilyFailed(status, ResourcesUtil.getInstance().getString(R.string.txt_family_dissolution));
                    } else {
                        mAttachView.editFamilyFailed(status, errorMsg);
                    }
                } else {
                    mAttachView.editFamilyFailed("", ResourcesUtil.getInstance().getString(R.string.txt_edit_family_failed));
                }
            }
        });
    }

    @Override
    public void queryFamilyCount() {
        // An empty string shows the loading indicator with no text.
        mAttachView.showLoadingView("");
        mModel.queryFamilyCount(new NetCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mAttachView.queryFamilyCountFailed("", ResourcesUtil.getInstance().getString(R.string.txt_failed));
                mAttachView.hideLoadingView();
            }

            @Override
            public void onNetFailure() {
                // Unlike the other two flows, lost connectivity passes "-1" as both code and
                // message, so the view must check the code rather than display the message.
                mAttachView.queryFamilyCountFailed("-1", "-1");
                mAttachView.hideLoadingView();
            }

            @Override
            public void onResponse(Call call, Response response) {
                mAttachView.hideLoadingView();
                FamilyCountRsp rsp = JsonUtil.parseObject(response, FamilyCountRsp.class);
                if (rsp != null && rsp.getHeader() != null) {
                    String status = rsp.getHeader().getStatus();
                    String errorMsg = rsp.getHeader().getErrMsg();
                    // A "200" status with no data is still reported as a failure, carrying "200"
                    // as the code along with the server message.
                    if ("200".equals(status) && rsp.getData() != null) {
                        mAttachView.queryFamilyCountSuccess(rsp.getData());
                    } else {
                        mAttachView.queryFamilyCountFailed(status, errorMsg);
                    }
                } else {
                    mAttachView.queryFamilyCountFailed("", ResourcesUtil.getInstance().getString(R.string.txt_query_family_failed));
                }
            }
        });
    }
}
