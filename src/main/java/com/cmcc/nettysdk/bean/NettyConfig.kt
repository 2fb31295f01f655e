package com.cmcc.nettysdk.bean

/**
 * Default address of the netty push server, used by NettySdk.startConnect when the caller gives no
 * ip or port (every environment but production, where NettyApi passes its own).
 */
object NettyConfig {
    @JvmField
    var netty_ip: String = "203.0.113.10"
    @JvmField
    var netty_port: Int = 8330
}
