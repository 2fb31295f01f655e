package com.alibaba.sdk.android.feedback.xblink.cache;

import android.os.Build;
import android.util.LruCache;

/**
 * CacheManager
 *
 */
public class CacheManager {

    public LruCache cache;

    public static CacheManager instance;


    /**
     * Synchronized so that concurrent first calls through this method create only one instance.
     */
    public static synchronized CacheManager getInstance(){
        if(instance==null){
            instance= new CacheManager();
        }
        return instance;
    }

    public CacheManager() {
        // A tenth of the maximum heap, in kilobytes
        int memory = (int) (Runtime.getRuntime().maxMemory()/10240L);
        int sdkVersion = Build.VERSION.SDK_INT;
        // With a 256 MB heap, memory is 268435456 / 10240 = 26214 kilobytes.
        cache = new LruMemoryCache(this, memory);

    }


    /**
     * clear
     */
    public void clearCache(){
        if(cache!=null){
            cache.evictAll();
        }
    }


}
