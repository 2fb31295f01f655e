/*
 * Declares the SDK's public contract for the long connection: opening and closing it, sending
 * requests, and registering listeners for pushed messages. Request results come back through an
 * optional NettyRequestCallback, while listeners deliver through a NettyResponseCallback. Each
 * listener-adding method returns the registered listener as a star-projected handle. That handle's
 * type fits removeNotifyListener or removeCustomizeNotifyListener, so callers keep it in order to
 * unregister later. Feedback methods send an integer result code tied to a uuid.
 */
package com.cmcc.nettysdk.api

import android.content.Context
import com.cmcc.nettysdk.bean.FeedbackResp
import com.cmcc.nettysdk.bean.JoinFamilyResp
import com.cmcc.nettysdk.bean.LaunchTvboxAppResp
import com.cmcc.nettysdk.bean.MenberOnlineStateResp
import com.cmcc.nettysdk.bean.NettyUserTypeEnum
import com.cmcc.nettysdk.bean.OnlineDeviceInfoBeanResp
import com.cmcc.nettysdk.bean.ShareScreenResp
import com.cmcc.nettysdk.bean.TargetUser
import com.cmcc.nettysdk.listener.NettyCustomNotifyListener
import com.cmcc.nettysdk.listener.NettyNotifyListener
import com.cmcc.nettysdk.listener.NettyRequestCallback
import com.cmcc.nettysdk.listener.NettyResponseCallback
import com.cmcc.nettysdk.listener.StartConnectListener
import java.util.ArrayList

/**
 * Every NettyRequestCallback parameter is nullable, so the declarations allow sending a request
 * with no result handler.
 */
interface NettySdkApi {


    /**
     * 家长扫描二维码入会 手机端调用
     * boxId tvbox设备唯一Id
     * isShareScreen 1:会议模式,2:分享屏幕模式
     * boxName tvbox设备名称
     * memberShare   成员是否分享  1:分享
     * memberCamera  成员摄像头是否开启 ；1开 0 关
     * telriBexCloudTvUserId 云手机为分享视频专用账号
     * familyId 家庭id
     * inviteCode 邀请码
     */
    fun scanQrCodeJoinInvite(familyName: String, inviteCode: String, nickName: String, avatar: String?, targetUserId: String,
                             targetChannelId: String, telephone: String?, remark: String?, callback: NettyRequestCallback<Any>?)


    /**
     * 发起netty长连接
     */
    fun startConnect(context: Context, userId: String?, channelId: String, boxId: String?, type: NettyUserTypeEnum,
                     account: String?, token: String?, listener: StartConnectListener, ip: String?, port: Int?)

    /**
     * 关闭netty长连接
     */
    fun stopConnect()

    /**
     * 直接通过云电视通道请求netty数据
     */
    fun <T> requestCustomizeJson(json: String?, cls: Class<T>, callback: NettyRequestCallback<T>?)


    /**
     * Generic in T so the listener's payload type is fixed at registration; the returned handle is
     * star-projected to match removeCustomizeNotifyListener.
     */
    fun <T> addCustomizeNotifyListener(listener: NettyCustomNotifyListener<T>):NettyCustomNotifyListener<*>

    /**
     * Takes NettyCustomNotifyListener<*> so a handle of any payload type can be passed back.
     */
    fun removeCustomizeNotifyListener(listener: NettyCustomNotifyListener<*>)

    /**
     * Takes a typed JoinFamilyResp callback but returns an untyped NettyNotifyListener<*>, the
     * form removeNotifyListener accepts.
     */
    fun addNotifyListenerJoinFamilyFromCloudTvSdk(callback: NettyResponseCallback<JoinFamilyResp>?):NettyNotifyListener<*>

    /**
     * 用于接收从cloudTvSdk返回的电视投屏指令,结果，并通过notifyListener回调出来
     */
    fun addNotifyListenerShareScreenFromCloudTvSdk(callback: NettyResponseCallback<LaunchTvboxAppResp>?): NettyNotifyListener<*>

    /**
     * 用于接收TvBox接受到cloudTvSdk投屏指令后调用deviceinfo接口 返回的结果数据,通过notifyListener回调结果
     */
    fun addNotifyListenerShareScreenFromTelriBex(callback: NettyResponseCallback<ShareScreenResp>?): NettyNotifyListener<*>

    /**
     * Same signature as addNotifyListenerShareScreenFromTelriBex: a ShareScreenResp callback goes
     * in and a NettyNotifyListener<*> handle comes out. Only the name separates the two.
     */
    fun addNotifyListenerShareScreenFromTelriBexScanQrcode(callback: NettyResponseCallback<ShareScreenResp>?): NettyNotifyListener<*>

    /**
     * 手机管理端回复 端扫描二维码入会的回调结果！
     * 其中可接收到 用户确认 或者 取消的 回复指令。 用在cloudPhone虚拟手机集成TvBoxHomeSdk的设备
     */
    fun addNotifyListenerFeedbackFromTelriBexScanQrcode(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*>
    /**
     * 手机管理端回复 端扫描二维码分享视频的回调结果！
     * 其中可接收到 用户确认 或者 取消的 回复指令。 用在cloudPhone虚拟手机集成TvBoxHomeSdk的设备
     */
    fun addNotifyListenerFeedbackFromTelriBexShareSceenToFamily(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*>

    /**
     *  用于接收虚拟手机返回的扫描自己二维码入会的结果
     */
    fun addNotifyListenerFeedbackFromJoinFamily(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*>

    /**
     * 用于接收虚拟手机返回 端扫描二维码分享视频的回调结果！
     * 其中可接收到 用户确认 或者 取消的 回复指令。
     */
    fun addNotifyListenerFeedbackFromLaunchTvBoxApp(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*>


    /**
     * TvBox请求成员TvBox启动应用 TvBox-->netty server
     */
    fun requestMemberTvBoxLaunchApp(targetUserId: String, targetChannelId: String, deviceId: String?,
                                    appPackageName: String, callback: NettyRequestCallback<Any>?)


    /**
     * TvBox请求分享屏幕 TvBox-->netty server
     */
    fun requestMemberTvBoxShareScreen(
        integer: Int?,
        deviceId: String,
        targetUserId: String,
        targetChannelId: String,
        sessionId: String?,
        callback: NettyRequestCallback<Any>?,
    )

    /**
     * 获取手机在线状态
     */
    fun getOnlineDeviceInfo(array: ArrayList<TargetUser>, callback: NettyRequestCallback<OnlineDeviceInfoBeanResp>?)

    /**
     * 获取家庭在线成员信息
     */
    fun getMemberOnlineState(list: ArrayList<TargetUser>?, callback: NettyRequestCallback<MenberOnlineStateResp>?)

    /**
     * 手机端向home-cloud 请求让tvbox加入家庭
     */
    fun phoneScanRequestBoxShareScreen(
        token: String,
        targetUserId: String,
        targetChannelId: String,
        shareCode: String?,
        sessionId: String?,
        deviceId: String,
        callback: NettyRequestCallback<Any>?,
    )

    /**
     * 删除监听器
     */
    fun removeNotifyListener(listener: NettyNotifyListener<*>)

    /**
     * 清除全部监听器
     */
    fun clearAllNotifyListener()




    /**
     * TvBox向netty-server 回复 端扫描二维码入会或者 分享视频数据返回
     * code 200同意，其他均为不同意
     */
    fun requestJoinFamilyFeedback(result: Int, uuid: String, callback: NettyRequestCallback<Any>?)

    /**
     * Same parameters as requestJoinFamilyFeedback: a result code, the uuid it answers, and an
     * optional callback typed to Any.
     */
    fun requestScanQrCodeFeedbackToTelriBex(result: Int, uuid: String, callback: NettyRequestCallback<Any>?)


    /**
     * Shares the (result, uuid, callback) shape of the other feedback requests, with an untyped
     * Any callback.
     */
    fun requestLaunchFamilyTvBoxAppFeedbackToTelriBex(result: Int, uuid: String, callback: NettyRequestCallback<Any>?)





    /**
     * Another feedback request of the same (result, uuid, callback) shape; the declaration gives
     * no response type beyond Any.
     */
    fun requestLaunchFamilyTvboxAppFeeback(result: Int, uuid: String, callback: NettyRequestCallback<Any>?)



}
