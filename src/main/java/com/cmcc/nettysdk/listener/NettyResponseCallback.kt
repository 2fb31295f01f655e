/*
 * Receives a single payload of type T as a response.
 */
package com.cmcc.nettysdk.listener

import com.cmcc.nettysdk.netty.dto.Payload

interface NettyResponseCallback<T> {
    fun onResponse(payload: Payload<T>)
}
