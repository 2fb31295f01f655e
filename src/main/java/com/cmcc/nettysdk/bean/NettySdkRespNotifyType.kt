/*
 * Six notification kinds; five carry comments describing share-screen and join-family flows.
 */
package com.cmcc.nettysdk.bean

enum class NettySdkRespNotifyType{
    TelriBexShareMember,//手机让全屋盒子邀请对端用户共享屏幕
    TelriBexShareWithQrCode,//手机扫云电视共享屏幕
    CloudTVSdkShareMember,//云电视共享屏幕
    CloudTVSdkJoinFamily,//云电视加入家庭
    CloudTVSdkJoinFamilyFeedback ,// 云电视加入家庭成功反馈
    CloudTVSdkShareMemberFeedback
}
