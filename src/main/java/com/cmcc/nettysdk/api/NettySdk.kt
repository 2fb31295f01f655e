/*
 * Wraps a NettyManager in one shared object that builds outgoing requests and routes incoming
 * notices to callbacks. Each request method builds a NettyReqest from the stored userId, channelId
 * and boxId plus its own arguments, attaches the callback and enqueues it. Each listener method
 * wraps a NettyResponseCallback in a NettyNotifyListener keyed by a NettyNoticeTypeEnum, and
 * convertType reshapes the data before the callback sees it. startConnect must come first: it sets
 * host and port, connects, and on success uploads the user info, which stores the three ids the
 * request builders read. register binds annotated one-argument methods of any object to those
 * listeners, and methodSubscribeMap lets unregister remove them again; most calls into the manager
 * are made inside synchronized(manager).
 */
package com.cmcc.nettysdk.api

import android.content.Context
import android.text.TextUtils
import com.cmcc.nettysdk.bean.FeedbackResp
import com.cmcc.nettysdk.bean.JoinFamilyResp
import com.cmcc.nettysdk.bean.LaunchTvboxAppResp
import com.cmcc.nettysdk.bean.MenberOnlineStateResp
import com.cmcc.nettysdk.bean.NettyConfig
import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum
import com.cmcc.nettysdk.bean.NettyReqest
import com.cmcc.nettysdk.bean.NettySdkNotifyMethod
import com.cmcc.nettysdk.bean.NettySdkRespNotifyType
import com.cmcc.nettysdk.bean.NettyUserTypeEnum
import com.cmcc.nettysdk.bean.OnlineDeviceInfoBeanResp
import com.cmcc.nettysdk.bean.ShareScreenResp
import com.cmcc.nettysdk.bean.TargetUser
import com.cmcc.nettysdk.bean.UserUploadResp
import com.cmcc.nettysdk.listener.EasyNettyResquestCallback
import com.cmcc.nettysdk.listener.NettyCustomNotifyListener
import com.cmcc.nettysdk.listener.NettyNotifyListener
import com.cmcc.nettysdk.listener.NettyRequestCallback
import com.cmcc.nettysdk.listener.NettyResponseCallback
import com.cmcc.nettysdk.listener.StartConnectListener
import com.cmcc.nettysdk.netty.dto.Payload
import com.cmcc.nettysdk.netty.tcp.client.TcpClient
import com.cmcc.nettysdk.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method

/**
 * Usually reached through getInstance, which keeps one object, so the ids, address and listener
 * map below are shared by every caller of that instance.
 */
class NettySdk : NettySdkApi {

    /**
     * Set only by userInfoUpload; until then it is null, and the id-based request builders below
     * receive null for it.
     */
    var channelId: String? = null

    var boxId: String? = null

    var userId: String? = null

    /**
     * 管理netty连接的角色
     */
    var manager = NettyManager()

    var client: TcpClient? = null

    /**
     * 注解方法与对应监听的映射
     */
    var methodSubscribeMap: HashMap<Pair<Method, Any>, NettyNotifyListener<*>> = HashMap()

    /**
     * A non-null ip or port passed to startConnect overwrites these defaults and stays in place
     * for later connects that pass null.
     */
    private var ip: String = NettyConfig.netty_ip
    private var port: Int = NettyConfig.netty_port

    /**
     * The same listener object is returned so the caller can later hand it to
     * removeCustomizeNotifyListener.
     */
    override fun <T> addCustomizeNotifyListener(listener: NettyCustomNotifyListener<T>): NettyCustomNotifyListener<*> {
        synchronized(manager) {
            manager.addCustomNotifyListener(listener)
        }
        return listener
    }

    /**
     * 云手机扫码分享屏幕的反馈
     */
    override fun addNotifyListenerFeedbackFromTelriBexScanQrcode(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*> {
        // The listener is built and registered even when callback is null; onNotifyData then does
        // nothing. Otherwise convertType runs with T fixed as FeedbackResp, so the notice data is
        // rebuilt into that class before onResponse.
        val notifyListener =
                object : NettyNotifyListener<FeedbackResp>(NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_WITH_QR_CODE) {
                    override fun onNotifyData(payload: Payload<FeedbackResp>) {
                        callback?.let {
                            convertType(callback, payload)
                        }
                    }
                }
        // The returned object is the only handle for removing this listener later through
        // removeNotifyListener.
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 云手机向家人分享屏幕的反馈
     */
    override fun addNotifyListenerFeedbackFromTelriBexShareSceenToFamily(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*> {
        val notifyListener =
                object : NettyNotifyListener<FeedbackResp>(NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_CLOUD_PHONE_SHARE_SCREEN_TO_FAMILY) {
                    override fun onNotifyData(payload: Payload<FeedbackResp>) {
                        callback?.let {
                            convertType(callback, payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 加入家庭相关反馈
     */
    override fun addNotifyListenerFeedbackFromJoinFamily(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*> {
        val notifyListener =
                object : NettyNotifyListener<FeedbackResp>(NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_JOIN_FAMILY) {
                    override fun onNotifyData(payload: Payload<FeedbackResp>) {
                        callback?.let {
                            convertType(callback, payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 拉起tvbox app 的反馈
     */
    override fun addNotifyListenerFeedbackFromLaunchTvBoxApp(callback: NettyResponseCallback<FeedbackResp>?): NettyNotifyListener<*> {
        val notifyListener =
                object : NettyNotifyListener<FeedbackResp>(NettyNoticeTypeEnum.TYPE_FEEDBACK_FROM_LAUNCH_TV_BOX_APP) {
                    override fun onNotifyData(payload: Payload<FeedbackResp>) {
                        callback?.let {
                            convertType(callback,payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 来自tvbox sdk的 家庭邀请分享功能
     */
    override fun addNotifyListenerJoinFamilyFromCloudTvSdk(callback: NettyResponseCallback<JoinFamilyResp>?): NettyNotifyListener<*> {
        // Same pattern, but convertType rebuilds the data as JoinFamilyResp for the join-family
        // notice type.
        val notifyListener =
                object : NettyNotifyListener<JoinFamilyResp>(NettyNoticeTypeEnum.TYPE_JOIN_FAMILY_FROM_CLOUD_TV_SDK) {
                    override fun onNotifyData(payload: Payload<JoinFamilyResp>) {
                        callback?.let {
                            convertType(callback,payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 来自云手机的 分享现实请求
     */
    override fun addNotifyListenerShareScreenFromTelriBex(callback: NettyResponseCallback<ShareScreenResp>?): NettyNotifyListener<*> {
        val notifyListener =
                object : NettyNotifyListener<ShareScreenResp>(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE) {
                    override fun onNotifyData(payload: Payload<ShareScreenResp>) {
                        callback?.let {
                            convertType(callback,payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 来自云手机的 扫码分享现实请求(需要二维码)
     */
    override fun addNotifyListenerShareScreenFromTelriBexScanQrcode(callback: NettyResponseCallback<ShareScreenResp>?): NettyNotifyListener<*> {
        val notifyListener =
                object : NettyNotifyListener<ShareScreenResp>(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE_SCAN_QRCODE) {
                    override fun onNotifyData(payload: Payload<ShareScreenResp>) {
                        callback?.let {
                            convertType(callback,payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }

    /**
     * 来自tvbox sdk的 分享现实功能
     */
    override fun addNotifyListenerShareScreenFromCloudTvSdk(callback: NettyResponseCallback<LaunchTvboxAppResp>?): NettyNotifyListener<*> {
        // For this notice type the data is rebuilt as LaunchTvboxAppResp, not ShareScreenResp, so
        // the callback must expect that class.
        val notifyListener =
                object : NettyNotifyListener<LaunchTvboxAppResp>(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_TV_SDK) {
                    override fun onNotifyData(payload: Payload<LaunchTvboxAppResp>) {
                        callback?.let {
                            convertType(callback,payload)
                        }
                    }
                }
        addNotifyListener(notifyListener)
        return notifyListener
    }


    /**
     * Only the manager's lists are cleared; entries in methodSubscribeMap stay until unregister
     * removes them.
     */
    override fun clearAllNotifyListener() {
        synchronized(manager) {
            manager.clearAllNotifyListener()
        }
    }


    override fun getMemberOnlineState(list: ArrayList<TargetUser>?, callback: NettyRequestCallback<MenberOnlineStateResp>?) {
        // setCallack returns the request itself, which is why its result can be passed straight to
        // enqueueRequest.
        val request = NettyReqest.getMemberOnlineStateRequestBuilder(userId, channelId, boxId, list)
        enqueueRequest(request.setCallack(callback))
    }

    override fun getOnlineDeviceInfo(array: ArrayList<TargetUser>, callback: NettyRequestCallback<OnlineDeviceInfoBeanResp>?) {
        val request = NettyReqest.getOnlineDevicesInfoRequestBuilder(userId, channelId, boxId, array)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 手机扫码请求终端分享现实
     */
    override fun phoneScanRequestBoxShareScreen(
            token: String,
            targetUserId: String,
            targetChannelId: String,
            shareCode: String?,
            sessionId: String?,
            deviceId: String,
            callback: NettyRequestCallback<Any>?) {
        // shareCode and sessionId may be null and are passed through to the builder as they are.
        val request =
                NettyReqest.phoneScanRequestBoxShareScreenRequestBuilder(
                        userId,
                        channelId,
                        boxId,
                        token,
                        targetUserId,
                        targetChannelId,
                        shareCode,
                        sessionId,
                        deviceId)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 注册注解
     */
    fun register(obj: Any) {
        // Class.getMethods returns only public methods, inherited ones included, so an annotated
        // private method is never found.
        val methods = obj.javaClass.methods
        LogUtil.doLog("netty methods.size = ${methods.size}")
        for (method in methods) {
            LogUtil.doLog("netty 循环")
            val subscribe = method.getAnnotation(NettySdkNotifyMethod::class.java)
            LogUtil.doLog("netty 判断")
            if (subscribe != null) {
                LogUtil.doLog("netty 不为null")
                val clazz = method.parameterTypes
                // Methods with zero or several parameters are skipped silently. The single
                // parameter type is only logged, not checked, and invoke later always passes a
                // Payload.
                if (clazz.size != 1)
                    continue

                val paramCls = clazz[0]
                LogUtil.doLog("netty method.name = ${method.name}")
                LogUtil.doLog("netty paramCls.name = ${paramCls.name}")
                val type = subscribe.type
                // Calling register twice on the same object does not stack listeners, because
                // addMethod removes the one its map entry replaces.
                addMethod(method, obj, type)
            }
        }

    }

    /**
     *
     * 取消注解注册
     */
    fun unregister(obj: Any) {

        // Each public method is paired with this exact object, so another registered object that
        // shares the method keeps its own listener.
        for (method in obj.javaClass.methods) {
            val key = Pair(method, obj)
            if (methodSubscribeMap.containsKey(key)) {
                val mNettyNotifyListener = methodSubscribeMap[key]
                mNettyNotifyListener?.let {
                    // The listener is removed from the manager before the map entry goes, so no
                    // notice reaches the method after this loop.
                    removeNotifyListener(mNettyNotifyListener)
                }
                methodSubscribeMap.remove(key)
            }
        }

    }

    override fun removeCustomizeNotifyListener(listener: NettyCustomNotifyListener<*>) {
        synchronized(manager) {
            manager.removeCustomNotifyListener(listener)
        }
    }

    override fun removeNotifyListener(listener: NettyNotifyListener<*>) {

        synchronized(manager) {
            manager.removeNotifyListener(listener)
        }

    }

    override fun <T> requestCustomizeJson(json: String?, cls: Class<T>, callback: NettyRequestCallback<T>?) {
        // Checks run in order and the first failure is reported through requestError: empty json,
        // then a null request, then a null payload, then an empty payload id. For example, json
        // whose payload has id "" gets the id message and nothing is enqueued.
        if (!TextUtils.isEmpty(json)) {
            try {
                // json is already known non-empty here; run only narrows it to a non-null String
                // for the builder.
                json?.run {
                    val request = NettyReqest.getRequestWithJsonBuilder(json, cls)
                    if (request != null) {
                        if (request.payload != null) {
                            if (!TextUtils.isEmpty(request.payload!!.id)) {
                                request.setCallack(callback)
                                enqueueRequest(request)
                            } else {
                                callback?.requestError("payload.id 为空，务必payload。id = UUID.randomUUID().toString()")
                            }
                        } else {
                            callback?.requestError("request = null")
                        }
                    } else {
                        callback?.requestError("netty request 为 null")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.requestError("json请按照payload结构输入，错误原因：${e.message}")
            }
        } else {
            callback?.requestError("json不能为空")
        }
    }

    /**
     * 终端反馈加入家庭的结果
     */
    override fun requestJoinFamilyFeedback(result: Int, uuid: String, callback: NettyRequestCallback<Any>?) {
        // result and uuid go to the builder unchanged, together with the stored ids.
        val request = NettyReqest.getJoinFamilyFeedbackRequestBuilder(userId, channelId, boxId, result, uuid)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 拉起家人tvbox app 的结果反馈给云手机
     */
    override fun requestLaunchFamilyTvBoxAppFeedbackToTelriBex(result: Int, uuid: String, callback: NettyRequestCallback<Any>?) {
        val request = NettyReqest.getRequestLaunchFamilyTvboxAppFeedbackToTelriBexBuilder(userId, channelId, boxId, result, uuid)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 拉起家人tvbox app 的反馈结果
     */
    override fun requestLaunchFamilyTvboxAppFeeback(result: Int, uuid: String, callback: NettyRequestCallback<Any>?) {
        val request = NettyReqest.getRequestLaunchFamilyTvboxAppFeebackBuilder(userId, channelId, boxId, result, uuid)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 拉起家人tvBox app
     */
    override fun requestMemberTvBoxLaunchApp(targetUserId: String, targetChannelId: String, deviceId: String?, appPackageName: String, callback: NettyRequestCallback<Any>?) {
        val request =
                NettyReqest.memberTvBoxLaunchAppRequestBuilder(
                        userId,
                        channelId,
                        boxId,
                        targetUserId,
                        targetChannelId,
                        deviceId,
                        appPackageName)

        enqueueRequest(request.setCallack(callback))
    }


    /**
     * 请求家人tvbox终端分享现实
     */
    override fun requestMemberTvBoxShareScreen(integer: Int?, deviceId: String, targetUserId: String, targetChannelId: String, sessionId: String?, callback: NettyRequestCallback<Any>?) {
        val request = NettyReqest.memberTvBoxShareeScreenRequestBuilder(userId, channelId, boxId, integer, deviceId, targetUserId, targetChannelId, sessionId)

        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 终端扫码结果反馈给云手机
     */
    override fun requestScanQrCodeFeedbackToTelriBex(result: Int, uuid: String, callback: NettyRequestCallback<Any>?) {
        val request = NettyReqest.getRequestScanQrCodeFeedbackToTelriBexBuilder(userId, channelId, boxId, result, uuid)
        enqueueRequest(request.setCallack(callback))
    }

    /**
     * 扫描二维码 邀请加入家庭
     */
    override fun scanQrCodeJoinInvite(familyName: String, inviteCode: String, nickName: String, avatar: String?, targetUserId: String, targetChannelId: String, telephone: String?, remark: String?, callback: NettyRequestCallback<Any>?) {
        val request =
                NettyReqest.scanQrCodeJoinInviteRequestBuilder(
                        userId,
                        channelId,
                        boxId,
                        familyName,
                        inviteCode,
                        nickName,
                        avatar,
                        targetUserId,
                        targetChannelId,
                        telephone,
                        remark
                )

        enqueueRequest(request.setCallack(callback))
    }

    /**
     * The callback-style listener hears of success only after both the connection and the user
     * upload succeed, not when the socket connects.
     */
    override fun startConnect(context: Context, userId: String?, channelId: String, boxId: String?, type: NettyUserTypeEnum, account: String?, token: String?, listener: StartConnectListener, ip: String?, port: Int?) {

        ip?.run {
            // The parameter shadows the field, so the qualified name is needed to store it.
            this@NettySdk.ip = ip
        }

        port?.run {
            this@NettySdk.port = port
        }

        // setConfig runs before startConnect, so the connection uses the address just stored.
        setConfig(this@NettySdk.ip, this@NettySdk.port)
        startConnect(object : NettyLifeCycle {
            override fun onConnectSuccess() {
                // Only onConnectSuccess is overridden, so the upload is sent on each successful
                // connect the manager reports.
                userInfoUpload(userId, channelId, boxId, type, account, token, object : EasyNettyResquestCallback<UserUploadResp>() {
                    override fun onSuccess(payload: Payload<UserUploadResp>) {
                        listener.onSuccess()
                    }

                    // Only success and timeout of the upload are forwarded; other outcomes of the
                    // request do not reach listener here.
                    override fun onTimeOut() {
                        listener.onTimeOut()
                    }

                })
            }
        })
    }

    /**
     * The ids, stored address and methodSubscribeMap are left as they are, so a later startConnect
     * can reuse them.
     */
    override fun stopConnect() {
        synchronized(manager) {
            manager.stopConnect()
        }
    }

    /**
     * 用户信息上报
     */
    fun userInfoUpload(userId: String?, channelId: String, boxId: String?, userTypeEnum: NettyUserTypeEnum, account: String?, token: String?, callback: NettyRequestCallback<UserUploadResp>?) {
        // The ids are stored before the request is sent, so they stay set even if this upload
        // fails or times out.
        this.userId = userId
        this.channelId = channelId
        this.boxId = boxId
        LogUtil.doLog("用户信息上报")
        val request = NettyReqest.userUploaRequestBuilder(userId, channelId, boxId, userTypeEnum, account, token)
        enqueueRequest(request.setCallack(callback))
    }

    /**********************************除开接口之外的属性和方法*******************************/

    /**
     * 注册注解 添加方法
     */
    private fun addMethod(method: Method, target: Any, type: NettySdkRespNotifyType) {
        // Maps each annotation type to one listener method; any type not listed yields null, and
        // then nothing is registered or stored.
        val listener: NettyNotifyListener<*>? = when (type) {
            NettySdkRespNotifyType.TelriBexShareMember -> {
                addNotifyListenerShareScreenFromTelriBex(object : NettyResponseCallback<ShareScreenResp> {

                    override fun onResponse(payload: Payload<ShareScreenResp>) {
                        // Notices with null data are dropped. An exception thrown by the target
                        // method is wrapped by invoke and ends in convertType's catch, which only
                        // prints it.
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }

                    }
                })
            }

            // Bound to the scan-qrcode share notice, with the same null-data rule.
            NettySdkRespNotifyType.TelriBexShareWithQrCode -> {
                addNotifyListenerShareScreenFromTelriBexScanQrcode(object : NettyResponseCallback<ShareScreenResp> {
                    override fun onResponse(payload: Payload<ShareScreenResp>) {
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }
                    }
                })
            }

            // The payload passed to the target method here carries LaunchTvboxAppResp data.
            NettySdkRespNotifyType.CloudTVSdkShareMember -> {
                addNotifyListenerShareScreenFromCloudTvSdk(object : NettyResponseCallback<LaunchTvboxAppResp> {
                    override fun onResponse(payload: Payload<LaunchTvboxAppResp>) {
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }
                    }
                })
            }

            NettySdkRespNotifyType.CloudTVSdkJoinFamily -> {
                addNotifyListenerJoinFamilyFromCloudTvSdk(object : NettyResponseCallback<JoinFamilyResp> {
                    override fun onResponse(payload: Payload<JoinFamilyResp>) {
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }
                    }
                })
            }

            // Both feedback types below use FeedbackResp data but different notice types: join
            // family here, launch tvbox app next.
            NettySdkRespNotifyType.CloudTVSdkJoinFamilyFeedback -> {
                addNotifyListenerFeedbackFromJoinFamily(object : NettyResponseCallback<FeedbackResp> {
                    override fun onResponse(payload: Payload<FeedbackResp>) {
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }
                    }
                })
            }

            NettySdkRespNotifyType.CloudTVSdkShareMemberFeedback -> {
                addNotifyListenerFeedbackFromLaunchTvBoxApp(object : NettyResponseCallback<FeedbackResp> {
                    override fun onResponse(payload: Payload<FeedbackResp>) {
                        if (payload.data != null) {
                            method.invoke(target, payload)
                        }
                    }
                })
            }
            else -> {
                null
            }
        }

        if (listener != null) {
            // This mapping is what unregister() uses to find and remove the listener bound to a
            // method of one object. Registering the same object again replaces its listener.
            methodSubscribeMap.put(Pair(method, target), listener)?.let { removeNotifyListener(it) }
        }
    }

    /**
     * This passes the address to the manager (the telribex.push setting's, when set). It must run
     * before startConnect so the connection uses the new host and port.
     */
    private fun setConfig(host: String, port: Int) {
        manager.setConfig(NettyConfig.host(host), NettyConfig.port(port))
    }

    /**
     * Runs under the manager lock like most other manager calls, so it does not interleave with
     * enqueueing or listener changes from other threads.
     */
    private fun startConnect(cycle: NettyLifeCycle) {
        synchronized(manager) {
            manager.startConnect(cycle)
        }
    }

    /**
     * Shared by every addNotifyListener method above, so each registration is logged and made
     * under the lock.
     */
    private fun addNotifyListener(signleResultNotifyListener: NettyNotifyListener<*>) {
        LogUtil.doLog("addNotifyListener")
        synchronized(manager) {
            manager.addNotifyListener(signleResultNotifyListener)
        }
    }

    /**
     * Every request method funnels through here; it adds no checks of its own before handing the
     * request to the manager.
     */
    private fun enqueueRequest(request: NettyReqest<*>) {
        synchronized(manager) {
            manager.enqueueRequest(request)
        }
    }

    /**
     * 将通知的payload重新解析，并把data转换为目标类型后回调
     */
    inline fun <reified T> convertType(callback: NettyResponseCallback<T>?, payload: Payload<T>) {
        // The function is inline with a reified T so T::class.java is known at each call site,
        // which a plain generic function could not get.
        callback?.run {
            try {
                val gson = Gson()
                // Parsing as Payload<Any> leaves data in Gson's generic form, for example a map
                // for a JSON object, whatever its runtime class was before.
                val type = object : TypeToken<Payload<Any>>() {}.type
                val result: Payload<T> = gson.fromJson(gson.toJson(payload), type)
                // The second round trip turns that generic data into T, e.g. a map with a key
                // matching a FeedbackResp field fills that field. Type arguments of T itself are
                // lost, since only its raw class is used.
                result.data = gson.fromJson(gson.toJson(result.data), T::class.java)

                // If either conversion throws, the stack trace is printed and onResponse is never
                // called.
                callback.onResponse(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {

        /**
         * Lock object for the first creation of the shared instance.
         */
        var key = Any()
        /**
         * Volatile so a thread that reads a non-null value outside the lock sees the fully built
         * object.
         */
        @Volatile
        var instance: Any? = null

        @JvmStatic
        fun getInstance(): NettySdk =
            (instance ?: synchronized(key) {
                // Checked again inside the lock so two threads that both saw null create only one
                // NettySdk.
                instance ?: NettySdk().also { instance = it }
            }) as NettySdk
    }
}
