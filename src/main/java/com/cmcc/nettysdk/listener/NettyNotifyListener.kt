/*
 * Listener for pushed messages whose messageType equals the value of its enum type.
 */
package com.cmcc.nettysdk.listener

import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum
import com.cmcc.nettysdk.netty.dto.Payload

abstract class NettyNotifyListener<T>(val type:NettyNoticeTypeEnum) {
    abstract fun onNotifyData(payload: Payload<T>)
}
