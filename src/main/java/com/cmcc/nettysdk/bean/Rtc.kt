/*
 * Pairs an RTC token with IceSignaling data from CreateTokenBean.
 */
package com.cmcc.nettysdk.bean

import com.elvevan.telribex.api.response.CreateTokenBean.IceSignaling

data class Rtc(
    var token: String,
    var iceSignaling:IceSignaling
)
