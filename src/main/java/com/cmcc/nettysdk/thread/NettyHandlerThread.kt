/*
 * Runs a TCP client on its own HandlerThread and routes incoming JSON messages to pending request
 * callbacks and to push listeners. setConfig must run first, because it creates the TcpClient that
 * run, setLifeCyce and every lock here depend on. startConnect then starts the thread, whose run
 * starts the client. enqueueRequest stores each request under its payload id and sends it.
 * onReceive parses each message, hands a reply to its stored callback on the main dispatcher and
 * offers the message to every listener whose type matches. removeRequest ends a pending request as
 * a timeout.
 */
package com.cmcc.nettysdk.thread

import android.os.HandlerThread
import android.util.Log

import com.cmcc.nettysdk.api.NettyLifeCycle
import com.cmcc.nettysdk.bean.NettyReqest
import com.cmcc.nettysdk.listener.NettyCustomNotifyListener
import com.cmcc.nettysdk.listener.NettyNotifyListener
import com.cmcc.nettysdk.listener.NettyRequestCallback
import com.cmcc.nettysdk.netty.dto.Payload
import com.cmcc.nettysdk.netty.tcp.client.ClientCallback
import com.cmcc.nettysdk.netty.tcp.client.TcpClient
import com.cmcc.nettysdk.utils.LogUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NettyHandlerThread: HandlerThread("NettyHandlerThread"), ClientCallback {

    /**
     * Created by setConfig. Its instance is the lock guarding map and both listener lists, so
     * methods that lock on it do nothing while it is null.
     */
    private var tcpClient:TcpClient?= null

    var ip: String = ""
    /**
     * Kept as text; setConfig turns port 8080 into "8080".
     */
    var port: String = ""

    /**
     * Set by startConnect and cleared by stopConnect; nothing in this class reads it.
     */
    var isRunning = false

    var gson = Gson()


    val tag: String = "NettyHandlerThread"

    /**
     * 请求etId <--> 请求回调 的map集合
     */
    var map = ConcurrentHashMap<String, NettyReqest<*>>()
    /**
     * Each listener is held at most once, because the add methods check contains first.
     */
    private var notifyListenerList = ArrayList<NettyNotifyListener<Any>>()
    private var customNotifyListenerList = ArrayList<NettyCustomNotifyListener<Any>>()
    /**
     * Before setConfig has created tcpClient, the listener is dropped without notice.
     */
    fun addCustomNotfyListener(listener: NettyCustomNotifyListener<Any>) {
        tcpClient?.apply {
            synchronized(this){
                if (!customNotifyListenerList.contains(listener)) {
                    customNotifyListenerList.add(listener)
                }
                LogUtil.doLog("customNotifyListenerList.size = ${customNotifyListenerList.size}")
            }
        }
    }

    fun addNotifyListener(listener: NettyNotifyListener<Any>) {
        tcpClient?.let {
            LogUtil.doLog("addNotifyListener != null $tag")
            synchronized(it) {
                if (!notifyListenerList.contains(listener)) {
                    notifyListenerList.add(listener)
                }
                LogUtil.doLog("notifyListenerList.size = ${notifyListenerList.size}")
            }
        }
    }

    fun clearAllNotifyListener() {
        tcpClient?.apply {
            synchronized(this){
                notifyListenerList.clear()
                customNotifyListenerList.clear()
            }
        }
    }

    /**
     * The request is stored before it is sent, so a reply that arrives right after the send
     * already finds its callback. A request whose payload id is null is neither stored nor sent.
     */
    fun enqueueRequest(reqest: NettyReqest<*>) {
        tcpClient?.apply {
            synchronized(this){
                val id = reqest.payload?.id
                LogUtil.doLog("enqueueReques id = $id , messageType = ${reqest.messageTypeDto?.type}")
                if (id != null) {
                    map[id] = reqest // 存入回调
                    tcpClient!!.sendMessage(reqest.payload, reqest.messageTypeDto)
                }
            }
        }

    }


    override fun onReceive(message: String?) {
        LogUtil.doLog("netty接收 ->$message")

        // The TypeToken keeps the generic Payload<Any> type for Gson, which then reads object data
        // as nested maps and lists.
        val type = object : TypeToken<Payload<Any>?>() {}.type
        var payload: Payload<Any>? = null
        // A malformed message only prints a stack trace; payload stays null and nothing below
        // runs.
        try {
            payload = gson.fromJson<Payload<Any>>(message, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (payload != null) {
            LogUtil.doLog("netty接收 解析成功 -> ${gson.toJson(payload)}")
            //请求
            if (!payload.id.isNullOrEmpty()) {
                // Filled inside the lock but read later by the coroutine, so it lives outside the
                // synchronized block.
                var reqest: NettyReqest<Any>? = null
                val callback = this.tcpClient?.let {
                    synchronized(it){
                        val payloadId = payload.id
                        LogUtil.doLog("callback id = $payloadId")
                        // Lookup and removal share one lock with removeRequest, so a reply and a
                        // timeout for the same id cannot both get the callback; whichever removes
                        // the entry first wins.
                        reqest = map[payloadId] as NettyReqest<Any>?
                        val cb = reqest?.callbackTarget as NettyRequestCallback<Any>?
                        map.remove(payload.id)
                        cb
                    }

                }
                callback?.apply {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Parsed again from the raw text so this copy is independent of payload,
                        // whose data the custom-listener loop below may overwrite before this
                        // coroutine runs.
                        val reply = gson.fromJson<Payload<Any>>(message, type)
                        // Two-step conversion: data read as Any, for example a map, is written
                        // back to JSON such as {"name":"x"}, then read as the type returned by
                        // getT().
                        val json = gson.toJson(reply.data)
                        try {
                            val t = reqest!!.getT()
                            Log.e("luTest", "type = $t")
                            reply.data = gson.fromJson(
                                json,
                                t
                            )
                            onSuccess(reply)
                        }catch (e:Exception){
                            // Conversion failures reach the caller as requestError, carrying the
                            // JSON and the exception message.
                            requestError("dtaJson = $json，返回解析失败，原因：${e.message}")
                        }
                    }
                }
            }

            LogUtil.doLog("it.messageType = ${payload.messageType}")

            // Messages that carry an id also fall through to listener dispatch.
            LogUtil.doLog("notifyListenerList.size = ${notifyListenerList.size},customNotifyListenerList.size = ${customNotifyListenerList.size}")

            // The loop walks a copy taken under the lock, so a listener may add or remove
            // listeners from onNotifyData without breaking it. These listeners run on the thread
            // that called onReceive, not on the main dispatcher.
            val it1 = synchronized(tcpClient!!) { ArrayList(notifyListenerList) }.iterator()
            while (it1.hasNext()) {
                val next = it1.next()
                val type = next.type.value
                if (payload.messageType == type) {
                    LogUtil.doLog("下发消息${payload.messageType}----------->，json = ${gson.toJson(payload)}")
                    next.onNotifyData(payload)
                }
            }

            val it2 = synchronized(tcpClient!!) { ArrayList(customNotifyListenerList) }.iterator()
            while (it2.hasNext()) {
                val next = it2.next()
                val type = next.type
                if (payload.messageType == type) {
                    LogUtil.doLog("自定义下发消息${payload.messageType}----------->，json = ${gson.toJson(payload)}")
                    //解析dtaJson
                    val json = gson.toJson(payload.data)
                    try {
                        val t = next.t
                        Log.e("luTest", "type = $t")
                        // payload.data is replaced in place, so a later matching custom listener
                        // serializes the already converted object rather than the original map.
                        payload.data = gson.fromJson(
                            json,
                            t
                        )
                        next.onNotifyData(payload)
                    }catch (e:Exception){
                        // A failed conversion is only logged, and the remaining listeners are
                        // still offered the message.
                        e.printStackTrace()
                        LogUtil.doLog("respBean.messageType = ${payload.messageType} dtaJson = $json，返回解析失败，原因：${e.message}")
                    }

                }
            }
        }


    }

    fun removeCustomNotifyListener(listener: NettyCustomNotifyListener<*>) {
        tcpClient?.apply {
            synchronized(this){
                if (customNotifyListenerList.contains(listener)) {
                    customNotifyListenerList.remove(listener)
                }
            }
        }
    }

    fun removeNotifyListener(listener: NettyNotifyListener<*>) {
        tcpClient?.apply {
            synchronized(this){
                if (notifyListenerList.contains(listener)) {
                    notifyListenerList.remove(listener)
                }
            }
        }
    }

    /**
     * 超时处理
     * @param payloadId String
     */
    fun removeRequest(payloadId: String) {
        // The entry is removed under the same lock as in onReceive. onTimeOut fires only if the
        // request was still pending, and it runs on the main dispatcher.
        var callback:NettyRequestCallback<Any>? = null
        tcpClient?.apply {
            synchronized(this){
                val reqest = map[payloadId]
                callback = reqest?.callbackTarget as NettyRequestCallback<Any>?
                map.remove(payloadId)
            }
        }
        callback?.let {
            LogUtil.doLog("timeout request id = $payloadId")
            GlobalScope.launch(Dispatchers.Main) {
                it.onTimeOut()
            }

        }

    }

    /**
     * Throws if setConfig has not set tcpClient. The client is started before super.run enters
     * this thread's looper.
     */
    override fun run() {
        tcpClient!!.start()
        super.run()
    }

    /**
     * Builds a new TcpClient on each call, with this thread as its callback, and must run before
     * startConnect and setLifeCyce.
     */
    fun setConfig(ip: String, port: Int) {
        this.ip = ip
        this.port = port.toString()

        tcpClient = TcpClient(ip, port, this)
    }

    /**
     * Throws if setConfig has not run yet.
     */
    fun setLifeCyce(cycle: NettyLifeCycle?) {
        tcpClient!!.setLifeCycle(cycle)
    }


    /**
     * Thread.start may be called only once, so a second call throws, even after stopConnect.
     */
    fun startConnect() {
        isRunning = true
        this.start()
    }

    /**
     * Disconnects before closing. tcpClient stays set, so the listener and request methods still
     * reach it afterwards.
     */
    fun stopConnect() {
        tcpClient?.apply {
            disConnect()
            closeAll()
        }
        isRunning = false

    }
}
