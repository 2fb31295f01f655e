package host;

import com.cylara.draterio.adapter.JniNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the engine's stand-in (the native streaming engine can't be had): under Robolectric the
 * engine's libraries "load" without loading anything. The classes that declare the engine's natives
 * are instrumented (robolectric.properties), so their native calls do nothing and return defaults.
 */
@Implements(JniNative.class)
public class ShadowJniNative {

    @Implementation
    public static void loadNativeLibraries() {
    }

    /** The engine's init keeps its working folder (the app's cache folder) as its root path. */
    @Implementation
    public static void nativeInit(String serviceAddr, String rootPath) {
        ShadowAcsConfig.nativeWriteString(0, "rootpath", rootPath);
    }
}
