package com.cmcc.nettysdk.bean

/**
 * Reply to the member online-state query (10100201): one entry per asked user, with its status.
 */
data class MenberOnlineStateResp(var targetUser: List<TargetUser>?)
