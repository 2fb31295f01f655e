package com.cmcc.nettysdk.bean

/**
 * Data of a join-family invite notice (10200101), the fields scanQrCodeJoinInviteRequestBuilder sends.
 */
data class JoinFamilyResp(
    var familyName: String?,
    var inviteCode: String?,
    var nickName: String?,
    var targetUserId: String?,
    var targetChannelId: String?,
    var remark: String?,
    var targetBoxId: String?,
    var mobile: String?
)
