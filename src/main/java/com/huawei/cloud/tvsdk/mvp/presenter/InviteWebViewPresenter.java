/*
 * Sends a join-invite request and checks whether an invite's target device is online, both over
 * the shared NettyApi instance, and reports each result to the attached view. joinInvite forwards
 * the invite's fields together with the current SDK user account, and on success it hands the
 * invite's own familyId back to the view. searchDeviceOnline builds a CloudDevice query from the
 * invite's target ids and reports a status for every callback: the first target user's status when
 * one can be read, otherwise -1. The callbacks call mAttachView directly when the responses
 * arrive.
 */
package com.huawei.cloud.tvsdk.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcc.nettysdk.bean.TargetUser;
import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.huawei.cloud.tvsdk.manager.SdkAccountManager;
import com.huawei.cloud.tvsdk.mvp.base.BasePresenter;
import com.huawei.cloud.tvsdk.mvp.contract.InviteWebViewContract;
import com.huawei.cloud.tvsdk.net.data.CloudDevice;
import com.huawei.cloud.tvsdk.net.data.JoinInviteInfo;
import com.huawei.cloud.tvsdk.netty.NettyApi;
import com.huawei.cloud.tvsdk.netty.TargetUserRsp;
import com.huawei.cloud.tvsdk.util.JsonUtil;

/**
 * 邀请好友 presenter
 */
public class InviteWebViewPresenter extends BasePresenter<InviteWebViewContract.view> implements InviteWebViewContract.presenter {

    public Context mContext;

    public InviteWebViewPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void create() {
    }

    public void joinInvite(final JoinInviteInfo i) {

        // The invite fields are passed positionally, so their order here must match the parameter
        // order of scanQrCodeJoinInvite; the user account is read from SdkAccountManager at call
        // time.
        NettyApi.getInstance().scanQrCodeJoinInvite(i.familyName,i.inviteCode,i.nickName,i.remark,i.targetUserId,i.targetChannelId,
                i.targetBoxId, SdkAccountManager.getUserAccount(),new NettyRequestCallback<Object>() {


                    @Override
                    public void onSuccess(Payload<Object> result) {
                        Log.i("NettySdk", "callback=" + result);

                        // The family id comes from the invite the caller passed in, not from the
                        // response payload, which is only logged.
                        mAttachView.deviceJoinBack(i.familyId);


                    }

                    @Override
                    public void requestError(String errMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                });


    }

    /**
     * The same JoinInviteInfo object is echoed back with the status so the view can tell which
     * invite the answer belongs to.
     */
    public void searchDeviceOnline(final JoinInviteInfo joinInviteInfo) {

        CloudDevice cloudDevice = new CloudDevice();
        // Every online-state query made here uses the fixed device type 2.
        cloudDevice.deviceType = 2;

        // TextUtils.isEmpty is true for both null and "", so a missing id is sent as "" rather
        // than null; for example a null targetBoxId becomes deviceId "".
        cloudDevice.deviceId = TextUtils.isEmpty(joinInviteInfo.targetBoxId)?"":joinInviteInfo.targetBoxId;
        cloudDevice.channelId = TextUtils.isEmpty(joinInviteInfo.targetChannelId)?"":joinInviteInfo.targetChannelId;
        cloudDevice.deviceUserId = TextUtils.isEmpty(joinInviteInfo.targetUserId)?"":joinInviteInfo.targetUserId;

        NettyApi.getInstance().getOnlineState(cloudDevice, new NettyRequestCallback() {
            @Override
            public void onSuccess(Payload result) {

                // -1 is the fallback status, reported when the payload, its data, the parsed
                // response or its target-user list is missing or empty.
                int status = -1;
                if (result != null && null != result.getData()) {
                    // The raw Payload's data has no concrete type, so it is serialized back to
                    // JSON and then parsed as TargetUserRsp to reach the target-user list.
                    TargetUserRsp targetUserRsp = JsonUtil.parseJsonObject(JsonUtil.object2JsonString(result.getData()), TargetUserRsp.class);
                    if (targetUserRsp != null && targetUserRsp.getTargetUser() != null && !targetUserRsp.getTargetUser().isEmpty()) {
                        // Only the first entry of the list is read; any further target users are
                        // ignored.
                        TargetUser targetUser = (TargetUser) targetUserRsp.getTargetUser().get(0);
                        status = targetUser != null ? targetUser.getStatus() : -1;
                        mAttachView.deviceOnlineStateBack(joinInviteInfo, status);
                    } else {
                        mAttachView.deviceOnlineStateBack(joinInviteInfo, status);
                    }
                } else {
                    mAttachView.deviceOnlineStateBack(joinInviteInfo, status);
                }

            }

            @Override
            public void requestError(String errMsg) {
                // Request errors and timeouts report the same -1 as an unreadable response, so the
                // view handles one status path for all failures.
                mAttachView.deviceOnlineStateBack(joinInviteInfo, -1);
            }

            @Override
            public void onTimeOut() {
                mAttachView.deviceOnlineStateBack(joinInviteInfo, -1);
            }
        });
    }
}
