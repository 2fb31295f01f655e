/*
 * Groups a token, Sdk and Rtc settings and a build-device string; its single constructor requires
 * all four.
 */
package com.cmcc.nettysdk.bean

class PhoneInstanceInfo{
    var token: String = ""
    var sdk : Sdk
    var rtc : Rtc
    var buildDevice:String = ""

    constructor(token: String,sdk :Sdk, rtc : Rtc,buildDevice :String){
        this.token = token
        this.sdk = sdk
        this.rtc = rtc
        this.buildDevice = buildDevice
    }
}
