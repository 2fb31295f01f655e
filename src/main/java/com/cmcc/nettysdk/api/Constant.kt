package com.cmcc.nettysdk.api

/*netty请求超时时间,10秒*/
val timeOut = 10000L
/*Netty 请求*/
val MSG_WHAT_REQUEST = 0
/*Netty 超时*/
val MSG_WHAT_TIME_OUT = 1
/*添加监听器*/
val MSG_WHAT_ADD_NOTIFY_LISTENER = 2
/*删除监听器*/
val MSG_WHAT_REMOVE_NOTIFY_LISTENER = 3
/*清除全部监听器*/
val MSG_WHAT_CLEAR_ALL_NOTIFY_LISTENER = 4
/*定制添加监听器*/
val MSG_WHAT_ADD_CUSTOM_NOTIFY_LISTENER = 5
/*定制删除监听器*/
val MSG_WHAT_REMOVE_CUSTOM_NOTIFY_LISTENER = 6


/*测试消息*/
val msg_TEST = 7
