/*
 * Holds nullable user, channel and box IDs together with a status.
 */
package com.cmcc.nettysdk.bean

data class TargetUser(
    var userId: String?,
    var channelId: String?,
    var boxId: String?,
    /** 用户状态 -1初始 */
    var status: Int
) {
    /**
     * Accepts only non-null IDs, and status becomes -1.
     */
    constructor(userId: String, channelId: String,  boxId: String) : this(userId, channelId,  boxId, -1)
}
