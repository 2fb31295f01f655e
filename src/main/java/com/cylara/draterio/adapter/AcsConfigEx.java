/*
 * Extends the core config with native readers that fill plain Java holders with profile, network
 * and performance settings, and looks up the box id through the inherited string reader.
 * AcsCfgNetwork receives integer socket type codes, and resolveSockTypes then turns them into
 * names from a fixed table. AcsCfgPerformance starts every limit at -1.
 */
package com.cylara.draterio.adapter;

import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.core.MediaInfo;

public final class AcsConfigEx extends AcsConfig {

	public static class AcsCfgNetwork {
		/**
		 * The integer socket type is a position in this table, so the order matters: for example,
		 * code 3 resolves to "ws".
		 */
		public static final String[] sockTypeNames = new String[] { "none", "tcp", "udp", "ws", "qudt", "twu", "kudp", "wss", "ssl" };
		public String  address;
		public String  aSockType;
		public int     audioSockType;
		public int     audioPort;
		public int     audioExternalPort;
		public String  vSockType;
		public int     videoSockType;
		public int     videoPort;
		public int     videoExternalPort;
		public int     mtu;

		public AcsCfgNetwork() {
			address = "";
			aSockType = "";
			audioSockType = 0;
			audioPort = 0;
			audioExternalPort = 0;
			vSockType = "";
			videoSockType = 0;
			videoPort = 0;
			videoExternalPort = 0;
			mtu = 0;
		}

		/**
		 * Fills both name fields from the integer codes. A code outside 0..8 leaves the previous
		 * name in place, which is empty by default. Returns this so the call can be chained.
		 */
		public AcsCfgNetwork resolveSockTypes() {
			if (audioSockType >= 0 && audioSockType < sockTypeNames.length)
				aSockType = sockTypeNames[audioSockType];
			if (videoSockType >= 0&& videoSockType < sockTypeNames.length)
				vSockType = sockTypeNames[videoSockType];
			return this;
		}
	}

	public static class AcsCfgPerformance {
		public int maxCacheFrameCount;
		public int maxCacheCtrlCount;
		public int aDirectDropThreshold;
		public int aPeriodicDropInterval; // a: audio, v: video
		public int aPeriodicDropThreshold;
		public int vDirectDropThreshold;

		public AcsCfgPerformance() {
			// Every limit defaults to -1, so a field that is never written stays apart from a real
			// zero.
			maxCacheFrameCount = -1;
			maxCacheCtrlCount = -1;
			aDirectDropThreshold = -1;
			aPeriodicDropInterval = -1;
			aPeriodicDropThreshold = -1;
			vDirectDropThreshold = -1;
		}
	}

	public static native MediaInfo nativeReadProfile(int group);
	public static native boolean nativeSetProfileGroup(int group);
	public static native String nativeGetPushProducer();
	public static native void nativeSetProxyGroup(short[] port, short[] https);
	public static native String nativeMakeConsumer();
	public static native void nativeRunAsGuest(boolean as_guest);
	public static native void nativeSetFixedProfile(int key, int value, int width, int height);
	public static native void nativeReadNetwork(AcsCfgNetwork network);
	public static native void nativeReadPerformance(AcsCfgPerformance performance);

	public static String getBoxId() {
		// Reads the "boxid" string through the inherited nativeReadString, with selector 0.
		return nativeReadString(0, "boxid");
	}
}
