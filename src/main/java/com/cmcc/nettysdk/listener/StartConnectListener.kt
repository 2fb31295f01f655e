/*
 * Reports whether starting a connection succeeded or timed out.
 */
package com.cmcc.nettysdk.listener

interface StartConnectListener {
    fun onTimeOut()
    fun onSuccess()
}
