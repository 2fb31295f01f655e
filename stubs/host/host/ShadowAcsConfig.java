package host;

import com.cylara.draterio.core.AcsConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the engine's stand-in: the engine's configuration store, kept in memory. Values written
 * are read back; the engine's own init writes its root path (see ShadowJniNative).
 */
@Implements(AcsConfig.class)
public class ShadowAcsConfig {
    static final Map<String, Object> STORE = new HashMap<>();

    @Implementation
    public static synchronized String nativeCacheGet(String key) {
        return (String) STORE.get("cache:" + key);
    }

    @Implementation
    public static synchronized void nativeCacheSet(String key, String value) {
        STORE.put("cache:" + key, value);
    }

    @Implementation
    public static synchronized int nativeReadInt(int threadId, String key) {
        Object value = STORE.get(threadId + ":" + key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Implementation
    public static synchronized String nativeReadString(int threadId, String key) {
        Object value = STORE.get(threadId + ":" + key);
        return value instanceof String ? (String) value : null;
    }

    @Implementation
    public static synchronized void nativeWriteInt(int threadId, String key, int value) {
        STORE.put(threadId + ":" + key, value);
    }

    @Implementation
    public static synchronized void nativeWriteString(int threadId, String key, String value) {
        STORE.put(threadId + ":" + key, value);
    }
}
