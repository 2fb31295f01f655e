/*
 * Bundles a token, Sdk, Rtc, buildDevice and an integer code, compared by value.
 */
package com.cmcc.nettysdk.bean

data class ShareScreenResp(
    var token: String,
    var sdk: Sdk,
    var rtc: Rtc,
    var buildDevice: String,
    var code: Int
) {

}
