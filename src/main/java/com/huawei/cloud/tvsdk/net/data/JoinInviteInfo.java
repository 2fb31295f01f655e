/*
 * Gathers the query parameters of an invite link into public string fields and reports whether the
 * ones needed to join are missing.
 */
package com.huawei.cloud.tvsdk.net.data;

import android.net.Uri;

public class JoinInviteInfo {
    //分享链接过来的参数
    public String familyName; //邀请的家庭名称
    public String remark; //邀请信息
    public String inviteCode;//邀请码
    public String nickName;//用户名称
    public String targetUserId;//被邀请人的userid
    public String targetBoxId;//被邀请人的boxid
    public String targetChannelId;//被邀请人的channelid 渠道ID
    public String familyId;//家庭id

    /**
     * Returns true when any of targetUserId, targetChannelId, targetBoxId or inviteCode is null or
     * empty. It does not check familyName, remark, nickName or familyId. Example: a link with only
     * inviteCode=abc and targetUserId=u1 gives true, because targetBoxId is null.
     */
    public Boolean loseInfoValues(){
        if(targetUserId ==null||targetUserId.length()==0||targetChannelId==null||targetChannelId.length()==0||targetBoxId==null||targetBoxId.length()==0||inviteCode==null||inviteCode.length()==0){
            return true;
        }
        return false;
    }

    public JoinInviteInfo(){
    }

    /**
     * Uri.getQueryParameter returns null for an absent key, so each parameter missing from the
     * link leaves its field null.
     */
    public JoinInviteInfo(Uri data){
        familyName =data.getQueryParameter("familyName");
        remark =data.getQueryParameter("remark");
        inviteCode =data.getQueryParameter("inviteCode");
        nickName = data.getQueryParameter("nickName");
        targetUserId = data.getQueryParameter("targetUserId");
        targetBoxId = data.getQueryParameter("targetBoxId");
        targetChannelId = data.getQueryParameter("targetChannelId");
        familyId = data.getQueryParameter("familyId");
    }
}
