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

    /** JVM system property naming the push server (host:port) every connection goes to instead. */
    const val PUSH_PROPERTY = "telribex.push"

    /** The given host, unless the telribex.push property is set: then its host. */
    @JvmStatic
    fun host(given: String): String {
        val push = System.getProperty(PUSH_PROPERTY)
        return if (push.isNullOrEmpty()) given else push.substringBeforeLast(':')
    }

    /** The given port, unless the telribex.push property is set: then its port. */
    @JvmStatic
    fun port(given: Int): Int {
        val push = System.getProperty(PUSH_PROPERTY)
        return if (push.isNullOrEmpty()) given else push.substringAfterLast(':').toInt()
    }
}
