/*
 * Assembles outgoing messages: each companion builder fills a Payload with an id, a millisecond
 * timestamp, the optional sender userId, boxId and channelId, and a data map of message fields. It
 * then wraps the Payload with a MessageTypeDto holding a fixed type code and with the Class the
 * reply should be read as. Builders return the request with no callback; setCallack attaches one
 * and returns the same object, so it chains onto the builder call. getRequestWithJsonBuilder goes
 * the other way, turning a JSON payload back into a request whose type code comes from the
 * payload.
 */
package com.cmcc.nettysdk.bean

import com.cmcc.nettysdk.listener.NettyRequestCallback
import com.cmcc.nettysdk.netty.dto.MessageTypeDto
import com.cmcc.nettysdk.netty.dto.Payload
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.HashMap
import java.util.UUID

/**
 * Every constructor argument lands in a public var, so callers can still swap the payload,
 * response class or message type after building; payload and messageTypeDto may be null.
 */
class NettyReqest<ResType>(payload: Payload<Any>?, cls: Class<ResType>, messageTypeDto: MessageTypeDto?) {
    /**
     * ResType is erased at runtime, so this Class object is the only runtime record of the
     * expected response type, and getT hands it out.
     */
    var cls: Class<ResType> = cls
    var messageTypeDto: MessageTypeDto? = messageTypeDto
    var payload: Payload<Any>? = payload
    /**
     * Stays null until setCallack is called, so a request can exist and be built without any
     * listener.
     */
    var callbackTarget: NettyRequestCallback<ResType>? = null
    fun getT(): Class<ResType> {
        return cls
    }

    /**
     * Returns this so a call like userUploaRequestBuilder(...).setCallack(cb) yields the finished
     * request; passing null clears an earlier callback.
     */
    fun setCallack(callback: NettyRequestCallback<ResType>?): NettyReqest<ResType> {
        callbackTarget = callback
        return this
    }


    companion object {

        //消息类型，10100101用户上报
        fun userUploaRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, userTypeEnum: NettyUserTypeEnum, account: String?, token: String?): NettyReqest<UserUploadResp> {
            // Same preamble as most builders: a new random UUID string as id and the current epoch
            // time in milliseconds from Date().getTime().
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            // Keys are added only for non-null arguments, so a missing value leaves the key out of
            // data rather than storing a null entry.
            val map = HashMap<String, Any?>()
            // Unlike the other builders, this one writes userId, boxId and channelId into the data
            // map as well as onto the payload's own fields.
            if (userId != null) {
                map["userId"] = userId
                payload.userId = userId
            }
            if (boxId != null) {
                map["boxId"] = boxId
                payload.boxId = boxId
            }
            if (channelId != null) {
                map["channelId"] = channelId
                payload.channelId = channelId
            }

            // Sends the enum's Int code: TYPE_CELLPHONE gives 1 and TYPE_TV_BOX gives 2.
            map["userType"] = userTypeEnum.getType()
            if (account != null)
                map["account"] = account
            if (token != null)
                map["token"] = token
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            // The reply to type 10100101 is read as UserUploadResp, the only builder here typed to
            // that class.
            messageTypeDto.type = 10100101
            val nettyRequest = NettyReqest(
                payload, UserUploadResp::class.java,
                messageTypeDto
            )
            return nettyRequest
        }


        /**
         * The sender ids go only onto the payload fields; familyName, inviteCode, nickName,
         * targetUserId and targetChannelId always go into data, and remark, targetBoxId and mobile
         * only when non-null.
         */
        fun scanQrCodeJoinInviteRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, familyName: String, inviteCode: String,
                nickName: String, remark: String?, targetUserId: String, targetChannelId: String,
                targetBoxId: String?, mobile: String?): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            map["familyName"] = familyName

            map["inviteCode"] = inviteCode

            map["nickName"] = nickName
            map["targetUserId"] = targetUserId
            map["targetChannelId"] = targetChannelId
            if (remark != null)
                map["remark"] = remark
            if (targetBoxId != null)
                map["targetBoxId"] = targetBoxId
            if (mobile != null)
                map["mobile"] = mobile
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            // Reply class is Any, so no specific response shape is expected for type 10200101.
            messageTypeDto.type = 10200101
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        //        消息类型
//        "messageType": "10400101"
//        手机扫码请求全屋盒子共享屏幕
        fun phoneScanRequestBoxShareScreenRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, token: String,
                targetUserId: String, targetChannelId: String, targetBoxId: String?, memberId: String?, deviceId: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            // token, targetUserId, targetChannelId and deviceId are always present in data;
            // targetBoxId and memberId only when non-null.
            map["token"] = token
            map["targetUserId"] = targetUserId
            map["targetChannelId"] = targetChannelId
            if (targetBoxId != null)
                map["targetBoxId"] = targetBoxId
            if (memberId != null)
                map["memberId"] = memberId
            map["deviceId"] = deviceId
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10400101
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }


        // 消息类型
//        "messageType": "10400201"
//        邀请成员共享屏幕
        fun memberTvBoxShareeScreenRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, memberId: Int?, deviceId: String,
                targetUserId: String, targetChannelId: String, targetBoxId: String?): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            // memberId is an Int here and is stored as a number, whereas the screen-share builder
            // for type 10400101 stores a String memberId.
            if (memberId != null)
                map["memberId"] = memberId
            map["deviceId"] = deviceId
            map["targetUserId"] = targetUserId
            map["targetChannelId"] = targetChannelId
            if (targetBoxId != null)
                map["targetBoxId"] = targetBoxId
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10400201
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        // 消息类型
//        "messageType": "10300101"
//         成员拉活电视盒子租户应用
        fun memberTvBoxLaunchAppRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, targetUserId: String,
                targetChannelId: String, targetBoxId: String?, appPackageName: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            // Data always carries targetUserId, targetChannelId and appPackageName; targetBoxId is
            // added only when given.
            if (targetBoxId != null)
                map["targetBoxId"] = targetBoxId
            map["targetUserId"] = targetUserId
            map["targetChannelId"] = targetChannelId
            map["appPackageName"] = appPackageName
            payload.data = map
            var messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10300101
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }


        //        消息类型，10300201
//        成员拉活电视盒子租户应用成功反馈
        fun getRequestLaunchFamilyTvboxAppFeebackBuilder(
                userId: String?, channelId: String?, boxId: String?, access: Int, uuid: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            // The id comes from the caller's uuid argument instead of a new UUID, so a blank or
            // repeated value passes straight through to the payload.
            payload.id = uuid
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            // access is the only data key, stored as the Int passed in.
            map["access"] = access
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10300201
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        /**
         * Asks for online-device details of the given targets under type 10100301; a null list
         * sends an empty data map, and the reply is read as OnlineDeviceInfoBeanResp.
         */
        fun getOnlineDevicesInfoRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, list: ArrayList<TargetUser>?): NettyReqest<OnlineDeviceInfoBeanResp> {
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            if (list != null) {
                // The list object itself is placed in the map under targetUser.
                map["targetUser"] = list
            }

            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10100301
            val nettyRequest = NettyReqest(
                payload,
                OnlineDeviceInfoBeanResp::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        /**
         * Same shape as the type-10300201 feedback builder (caller uuid as id, access as the sole
         * data key), differing only in type code 10200201.
         */
        fun getJoinFamilyFeedbackRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, access: Int, uuid: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = uuid
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            map["access"] = access
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10200201
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        /**
         * Identical to the other access-feedback builders except for type code 10400401.
         */
        fun getRequestLaunchFamilyTvboxAppFeedbackToTelriBexBuilder(
                userId: String?, channelId: String?, boxId: String?, access: Int, uuid: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = uuid
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            map["access"] = access
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10400401
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        /**
         * Identical to the other access-feedback builders except for type code 10400301.
         */
        fun getRequestScanQrCodeFeedbackToTelriBexBuilder(
                userId: String?, channelId: String?, boxId: String?, access: Int, uuid: String): NettyReqest<Any> {
            var payload = Payload<Any>()
            payload.id = uuid
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            map["access"] = access
            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10400301
            val nettyRequest = NettyReqest(
                payload, Any::class.java,
                messageTypeDto
            )
            return nettyRequest
        }

        //        消息类型，10100201，查询成员在线状态
        fun getMemberOnlineStateRequestBuilder(
                userId: String?, channelId: String?, boxId: String?, list: ArrayList<TargetUser>?): NettyReqest<MenberOnlineStateResp> {
            // Mirrors getOnlineDevicesInfoRequestBuilder field for field; only the type code
            // 10100201 and the reply class MenberOnlineStateResp differ.
            var payload = Payload<Any>()
            payload.id = UUID.randomUUID().toString()
            payload.timestamp = Date().getTime()
            val map = HashMap<String, Any?>()
            if (userId != null) {
                payload.userId = userId
            }
            if (boxId != null) {
                payload.boxId = boxId
            }
            if (channelId != null) {
                payload.channelId = channelId
            }
            if (list != null) {
                map["targetUser"] = list
            }

            payload.data = map
            val messageTypeDto = MessageTypeDto()
            messageTypeDto.type = 10100201
            val nettyRequest = NettyReqest(
                payload,
                MenberOnlineStateResp::class.java,
                messageTypeDto
            )
            return nettyRequest
        }


        /**
         * Returns null when Gson yields null, as it does for empty input; malformed JSON makes
         * Gson throw JsonSyntaxException, which is not caught here.
         */
        fun <T> getRequestWithJsonBuilder(json: String, cls: Class<T>): NettyReqest<T>? {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson parses into
            // Payload<Any> rather than a raw Payload.
            val type = object : TypeToken<Payload<Any>?>() {}.type
            val payload: Payload<Any>? = Gson().fromJson(json, type)
            if (payload != null) {
                val messageTypeDto = MessageTypeDto()
                // The type code is copied from the parsed payload's messageType, not fixed as in
                // the builders above.
                messageTypeDto.type = payload.messageType
                val nettyRequest = NettyReqest(payload, cls, messageTypeDto)
                return nettyRequest
            }
            return null
        }
    }


}
