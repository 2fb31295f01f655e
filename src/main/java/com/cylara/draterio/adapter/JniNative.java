/*
 * Loads the app's native libraries and declares the global native lifecycle calls. The native
 * methods in these classes only link once loadNativeLibraries has loaded the libraries.
 */
package com.cylara.draterio.adapter;

import android.content.Context;
import android.os.Build;

import com.cylara.utils.AppContext;
import com.cylara.utils.FileHelper;
import com.cylara.utils.Log;

import java.io.File;

public final class JniNative {

	public static void loadNativeLibraries() {
		Log.info("JniNative", "CPU_ABI=" + Build.CPU_ABI);

		Context appContext = AppContext.get();
		// When the system image lacks the player library, the copy bundled in the assets for the
		// device's primary ABI is extracted to the private "lib" directory and loaded by absolute
		// path.
		if (!new File("/system/lib/libesplayer.so").exists()) {
			// copy the ABI-specific player library out of the assets and load it from there
			String libname = "lib/" + Build.CPU_ABI + "/libesplayer.so";
			File path = appContext.getDir("lib", Context.MODE_PRIVATE);
			FileHelper.copyAssetsFile(appContext, libname, path.getAbsolutePath());
			// Keeps only the file name, so "lib/<abi>/libesplayer.so" is loaded from the private
			// directory as "libesplayer.so".
			System.load(new File(path, new File(libname).getName()).getAbsolutePath());
		}

		// The remaining libraries are resolved by name from the app's library path, in the order
		// listed.
		System.loadLibrary("yuv");
		System.loadLibrary("draterio-framework");
		System.loadLibrary("draterio-consumer");
		System.loadLibrary("draterio-shared");
		System.loadLibrary("evlaza");
	}

	public static native void nativeClassInit();
	public static native void nativeInit(String dir, String use);
	public static native void nativeDeinit();
	public static native void nativeDebug(String cfg);
	public static native void nativeRelease();
}
