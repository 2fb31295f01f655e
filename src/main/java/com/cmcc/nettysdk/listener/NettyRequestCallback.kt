/*
 * Result of one request: a parsed payload, an error message, or a timeout.
 */
package com.cmcc.nettysdk.listener

import com.cmcc.nettysdk.netty.dto.Payload

interface NettyRequestCallback<T> {

    fun requestError(msg:String)

    fun onTimeOut()

    fun onSuccess(payload: Payload<T>)
}
