/*
 * Lazily builds one instance from the creator on the first getInstance call, using double-checked
 * locking, then drops the creator; arguments passed on later calls are ignored.
 */
package com.cmcc.nettysdk.api

open class SingletonHolder<T, A>(creator: (A)->T) {
    private var creator :((A)->T)?=creator
    @Volatile
    private var instance: T? = null
    fun getInstance(arg: A): T {
        var i = instance
        if (i != null) {
            return i
        }
        synchronized(this) {
            i = instance
            if (i != null) {
                return i!!
            }
            i = creator!!(arg)
            instance = i
            creator =null
            return i as T
        }
    }
}
