package com.cmcc.nettysdk.listener

import com.cmcc.nettysdk.netty.dto.Payload

/**
 * 自定义消息监听
 * @param type 消息类型对应的映射值
 * @param cls 返回实体对象的泛型
 */
abstract class NettyCustomNotifyListener<T>(val type:Int,private val cls:Class<T>) {
    /**
     * Custom notifications have their data converted to this class with Gson before onNotifyData
     * is called.
     */
    val t = cls
    abstract fun onNotifyData(payload: Payload<T>)

}
