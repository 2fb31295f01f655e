/*
 * Wraps a NettyHandlerThread behind an Android Handler. Requests, timeouts and listener changes
 * are queued as Messages and run one at a time on that thread's looper. setConfig must supply an
 * ip and port before startConnect, because only then is the Handler built. Until that happens,
 * every public send method silently drops its input. enqueueRequest posts each request along with
 * a delayed timeout message, and handleMessage routes these and listener add/remove/clear to the
 * thread by msg.what. stopConnect tears down the thread and clears the queue, after which sends
 * are dropped again.
 */
package com.cmcc.nettysdk.api

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.cmcc.nettysdk.bean.NettyReqest
import com.cmcc.nettysdk.listener.NettyCustomNotifyListener
import com.cmcc.nettysdk.listener.NettyNotifyListener
import com.cmcc.nettysdk.thread.NettyHandlerThread
import com.cmcc.nettysdk.utils.LogUtil

class NettyManager : Handler.Callback {

    /**
     * Built only by startConnect on the thread's looper. It is null before a successful
     * startConnect and after stopConnect, and every send method checks it first.
     */
    var handler: Handler? = null

    @Volatile
    var thread: NettyHandlerThread? = null

    /**
     * 设置config
     */
    fun setConfig(ip: String, port: Int) {
        if (null == thread) {
            thread = NettyHandlerThread()
        }
        thread?.setConfig(ip, port)
    }

    /**
     * 开始连接 建立连接管道
     */
    fun startConnect(nettyLifeCycle: NettyLifeCycle) {
        if (null == thread) {
            thread = NettyHandlerThread()
        }
        thread!!.setLifeCyce(nettyLifeCycle)
        // An empty ip or port leaves handler null, so later requests and listener calls are
        // ignored rather than queued.
        if (!TextUtils.isEmpty(thread!!.ip) && !TextUtils.isEmpty(thread!!.port)) {
            thread!!.startConnect()
            // handleMessage runs on the thread's looper, so all request and listener work is
            // serialized there.
            handler = Handler(thread!!.looper, this)
        } else {
            LogUtil.doLog("ip 或 port为空")
        }
    }

    /**
     * 停止连接
     */
    fun stopConnect() {
        thread?.apply {
            stopConnect()
            quit()
            thread = null
        }
        // Removing with a null token clears every pending message, including timeouts not yet
        // fired, so none is delivered after the stop.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


    /**
     * 添加通知监听器
     */
    fun addNotifyListener(listener: NettyNotifyListener<*>) {
        // Reads the field once, so a concurrent stopConnect cannot null it between the check and
        // the send.
        val current = handler
        if (null != current) {
            LogUtil.doLog("addNotifyListener != null")
            synchronized(this) {
                val message = current.obtainMessage()
                message.obj = listener
                message.what = MSG_WHAT_ADD_NOTIFY_LISTENER
                current.sendMessage(message)
            }
        }
    }

    /**
     * 删除通知监听器
     */
    fun removeNotifyListener(listener: NettyNotifyListener<*>) {
        val current = handler
        if (null != current) {
            synchronized(this) {
                val message = current.obtainMessage()
                message.obj = listener
                message.what = MSG_WHAT_REMOVE_NOTIFY_LISTENER
                current.sendMessage(message)
            }
        }
    }

    /**
     * 清空全部通知监听器
     */
    fun clearAllNotifyListener() {
        val current = handler
        if (null != current) {
            synchronized(this) {
                val message = current.obtainMessage()
                message.what = MSG_WHAT_CLEAR_ALL_NOTIFY_LISTENER
                current.sendMessage(message)
            }
        }
    }

    /**
     * 添加定制通知监听器
     */
    fun addCustomNotifyListener(listener: NettyCustomNotifyListener<*>) {
        val current = handler
        if (null != current) {
            synchronized(this) {
                val message = current.obtainMessage()
                message.obj = listener
                message.what = MSG_WHAT_ADD_CUSTOM_NOTIFY_LISTENER
                current.sendMessage(message)
            }
        }
    }

    /**
     * 删除定制通知监听器
     */
    fun removeCustomNotifyListener(listener: NettyCustomNotifyListener<*>) {
        val current = handler
        if (null != current) {
            synchronized(this) {
                val message = current.obtainMessage()
                message.obj = listener
                message.what = MSG_WHAT_REMOVE_CUSTOM_NOTIFY_LISTENER
                current.sendMessage(message)
            }
        }
    }

    /**
     * 入队请求发送
     */
    fun enqueueRequest(request: NettyReqest<*>) {
        val current = handler
        if (null != current) {
            synchronized(this) {
                val message = current.obtainMessage()
                message.obj = request
                message.what = MSG_WHAT_REQUEST
                current.sendMessage(message)
                // 超时消息以请求id为标识,到时后移除未完成的请求
                val message2 = current.obtainMessage()
                // Example: a request enqueued at time t gets its timeout at t + 10000 ms, and
                // removeRequest receives this id. The request message is sent first, so it is
                // queued ahead of its timeout.
                message2.obj = request.payload!!.id
                message2.what = MSG_WHAT_TIME_OUT
                current.sendMessageDelayed(message2, timeOut)
            }
        }
    }

    /**
     * Returning true marks every message as handled, so the Handler's own handleMessage is not
     * called. If thread is null or what matches no case, the message is dropped.
     */
    override fun handleMessage(msg: Message): Boolean {
        thread?.apply {
            when (msg.what) {
                MSG_WHAT_REQUEST -> {

                    enqueueRequest(msg.obj as NettyReqest<*>)
                }
                MSG_WHAT_TIME_OUT -> {
                    // Timeout messages carry the request id string set in enqueueRequest, not the
                    // request itself.
                    removeRequest(msg.obj as String)
                }
                MSG_WHAT_ADD_NOTIFY_LISTENER -> {
                    // The cast matches the obj set by addNotifyListener; its type argument is
                    // unchecked.
                    addNotifyListener(msg.obj as NettyNotifyListener<Any>)
                }
                MSG_WHAT_REMOVE_NOTIFY_LISTENER -> {
                    removeNotifyListener(msg.obj as NettyNotifyListener<Any>)
                }
                MSG_WHAT_CLEAR_ALL_NOTIFY_LISTENER -> {
                    // This message carries no obj, since clearAllNotifyListener sets only what.
                    clearAllNotifyListener()
                }
                MSG_WHAT_ADD_CUSTOM_NOTIFY_LISTENER -> {
                    addCustomNotfyListener(msg.obj as NettyCustomNotifyListener<Any>)
                }
                MSG_WHAT_REMOVE_CUSTOM_NOTIFY_LISTENER -> {
                    removeCustomNotifyListener(msg.obj as NettyCustomNotifyListener<Any>)
                }
                msg_TEST -> {
                    var json_TEST =
                        "{\"boxId\":\"00500300000351800086F4D9C64A99C2\",\"channelId\":\"60af08da07a82062aef7f3a3\",\"code\":0,\"data\":{\"userType\":2,\"userId\":\"sampleUser01\",\"channelId\":\"60af08da07a82062aef7f3a3\",\"boxId\":\"00500300000351800086F4D9C64A99C2\",\"status\":1},\"id\":\"861a5dff-fe31-4b2a-a48d-03d98e4b8611\",\"message\":\"成功\",\"messageType\":123456,\"serverNode\":\"node-A\",\"timestamp\":1639118500293,\"userId\":\"sampleUser01\",\"userType\":2}"
                    // Passes the fixed JSON string to the thread's onReceive.
                    onReceive(json_TEST)
                }
            }
        }
        return true
    }

}
