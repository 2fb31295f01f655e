/*
 * Pairs an integer userType with non-null user, box and channel IDs.
 */
package com.cmcc.nettysdk.bean

data class UserUploadResp(var userType: Int, var userId: String, var boxId: String, var channelId: String) {
}
