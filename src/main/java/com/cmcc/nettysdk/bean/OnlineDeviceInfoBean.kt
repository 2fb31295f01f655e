/*
 * Holds a user id, channel id and that user's online targets.
 */
package com.cmcc.nettysdk.bean

data class OnlineDeviceInfoBean(
    var onlineList: List<TargetUser>?,
    var userId: String?,
    var channelId: String?)
