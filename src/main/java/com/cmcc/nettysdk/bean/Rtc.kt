package com.cmcc.nettysdk.bean

/**
 * As a data class, equality and hashCode depend on token and iceSignaling.
 */
data class Rtc(
    var token: String,
    var iceSignaling:IceSignaling
)
