/*
 * Callback that NettyManager.startConnect hands to the thread for connection success.
 */
package com.cmcc.nettysdk.api

interface NettyLifeCycle {
    fun onConnectSuccess()
}
