package com.cmcc.nettysdk.bean

/**
 * Data of a launch-app notice (10300101), the fields memberTvBoxLaunchAppRequestBuilder sends.
 */
data class LaunchTvboxAppResp(
    var targetUserId: String?,
    var targetChannelId: String?,
    var targetBoxId: String?,
    var appPackageName: String?
)
