/*
 * Request callback with empty bodies for all three methods, so subclasses override only what they
 * need.
 */
package com.cmcc.nettysdk.listener

import com.cmcc.nettysdk.netty.dto.Payload

//简单的回、减少一些不需要的回调
open class EasyNettyResquestCallback<T> : NettyRequestCallback<T>{
	override fun onSuccess(payload: Payload<T>) {

	}

	override fun requestError(msg: String) {
	}

	override fun onTimeOut() {
	}
}
