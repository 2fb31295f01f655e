/*
 * Reply shape for online-device queries: OnlineDeviceInfoBean entries under targetUser.
 */
package com.cmcc.nettysdk.bean

data class OnlineDeviceInfoBeanResp(    var targetUser: List<OnlineDeviceInfoBean>)
