/*
 * Bridges a native playback session and Java. Static native methods control the session, devices,
 * streams and room features. The instance methods pass incoming media, status, outgoing media and
 * input events on to the registered callbacks. Each media and status relay catches any exception
 * from its callback and logs it, and a frame that fails to process is counted as dropped. The play
 * callback is fixed at construction, while the record and control callbacks are optional, can be
 * replaced at any time and are checked for null on each use. Static helpers check or encode their
 * arguments before calling native code.
 */
package com.cylara.draterio.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.cylara.draterio.core.AcsInput;
import com.cylara.draterio.core.AcsStatistic;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

import org.json.JSONObject;

public final class EvlaZa {
	/**
	 * Required and final, so the relays call it without a null check.
	 */
	public final PlayCallback           playCallback;
	public CtrlCallback          ctrlCallback;
	public RecordCallback        recordCallback;

	public EvlaZa(PlayCallback play_callback) {
		playCallback = play_callback;
	}
	public native void nativeInit();
	public native void nativeDeinit();

	public static native void nativePause(boolean pause);
	public static native void nativeReqProfile(int profile);
	public static native void nativePlayTracks(int tracks);
	public static native void nativeRecordTracks(int tracks);
	public static native void nativeSubmitFile(int kind, String url, int trackType);
	public static native void nativeSetWndsize(int widthPixels, int heightPixels);
	public static native void nativeRequestIframe();
	public static native void nativeSetmtu(int mtu);
	public static native String nativeString(int kind);
	public static native void nativeStop(int kind, String reason);
	public static native void nativeQuit();
	public static native boolean nativeLaunch(Bundle cfg);
	public static native boolean nativeIs32bit();

	public static native int nativeCameraOpen(int camera_id, MediaInfo suggestion);
	public static native int nativeCameraClose();
	public static native int nativeMicrophoneOpen(MediaInfo suggestion);
	public static native int nativeMicrophoneClose();
	public static native int nativeSendStream(int stream_id, StreamSample stream);

	public static native void nativeRoomChatText(String text);
	public static native void nativeRoomAcquireCtrl();
	public static native void nativeRoomGrantCtrl(int[] seat_ids);
	public static native void nativeRoomKickOut(int[] seat_ids);
	public static native void nativeExtend2(String json);
	public static native void nativeRoomTransferAdmin(boolean transfer);
	public static native Slot nativeSlotinfo();

	public static native StreamSample nativeMakeFakeStream();

	/**
	 * Indexed by track type for logging, where 0 is empty, 1 is "a" and 2 is "v". statusCallback
	 * therefore needs track_type to be 0, 1 or 2.
	 */
	public static final String[] trackTypes = new String[] { "", "a", "v" };
	public static class AcsArgs {
		public int    code;
		public int    value;
		public Object data;
		public String msg;

		@Override
		public String toString() {
			return new StringBuilder("").append(code).append(",")
				.append(value).append(",").append(data).append(",")
				.append(msg).toString();
		}

		/**
		 * Shallow copy: the copy's data refers to the same object as the source's.
		 */
		@Override
		public AcsArgs clone() {
			AcsArgs args = new AcsArgs();
			args.code = code;
			args.value = value;
			args.data = data;
			args.msg = msg;
			return args;
		}
	}

	public interface PlayCallback {
		void onStatus(int stream_id, int track_type, AcsArgs args);

		void onInmediaInit(int stream_id, MediaInfo suggestion);
		void onInmediaProcess(int stream_id, StreamSample stream);
		void onInmediaDeinit(int stream_id);
	}

	public interface RecordCallback {
		void onOutmediaInit(int stream_id, JSONObject args);
		void onOutmediaStart(int stream_id);
		void onOutmediaDeinit(int stream_id);
	}

	public interface CtrlCallback {
		void onTouch(AcsInput.TouchSample event);
		void onKey(AcsInput.KeySample event);
	}

	public void inmediaInit(int stream_id, MediaInfo suggestion) {
		try {
			playCallback.onInmediaInit(stream_id, suggestion);
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void inmediaProcess(int stream_id, StreamSample stream) {
		try {
			playCallback.onInmediaProcess(stream_id, stream);
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
			// When processing throws, the sample's perf record is marked dropped with code 5, so
			// the statistics count the lost frame.
			AcsStatistic.markDropped(stream.perf, 5);
		}
	}

	public void inmediaDeinit(int stream_id) {
		try {
			playCallback.onInmediaDeinit(stream_id);
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void statusCallback(int stream_id, int track_type, AcsArgs args) {
		// Logs before dispatching. args must be non-null here, because its toString is called
		// before the try block.
		Log.info("EvlaZa", "[%s], id:%d, args:%s", trackTypes[track_type], stream_id, args.toString());
		try {
			playCallback.onStatus(stream_id, track_type, args);
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void outmediaInit(int trackType, String jsonString)
	{
		try {
			// The record callback is optional, and outgoing media events are ignored while it is
			// unset.
			if (null != recordCallback) {
				// A malformed jsonString throws JSONException, which the catch below logs, so the
				// callback is skipped.
				recordCallback.onOutmediaInit(trackType, new JSONObject(jsonString));
			}
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void outmediaStart(int trackType)
	{
		try {
			if (null != recordCallback) {
				recordCallback.onOutmediaStart(trackType);
			}
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void outmediaDeinit(int trackType)
	{
		try {
			if (null != recordCallback) {
				recordCallback.onOutmediaDeinit(trackType);
			}
		} catch (Exception ex) {
			Log.info("EvlaZa", ex.toString());
			ex.printStackTrace();
		}
	}

	public void onTouchEvent(AcsInput.TouchSample event) {
		// Reads the field once into a local so that the checked value is the one called. Unlike
		// the media relays, this method has no try block, so exceptions from the callback reach
		// the caller.
		CtrlCallback cb = ctrlCallback;
		if (cb != null)
			cb.onTouch(event);
	}

	public void onKeyEvent(AcsInput.KeySample event) {
		CtrlCallback cb = ctrlCallback;
		if (cb != null)
			cb.onKey(event);
	}

	public void setCtrlCallback(CtrlCallback callback) {
		ctrlCallback = callback;
    }

	public void setRecordCallback(RecordCallback callback) {
		recordCallback = callback;
	}

	/**
	 * A null or empty string returns without calling native code.
	 */
	public static void extend(String json) {
		if (!TextUtils.isEmpty(json)) {
			nativeExtend2(json);
		}
	}

    public static void sendChatText(String text)
    {
		// The text is sent as Base64 of its default-charset bytes, on one line without wrapping. A
		// null text throws here.
		String base64 = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
		nativeRoomChatText(base64);
    }

	public static void setMtu(int mtu)
	{
		// Values of 28 or less are ignored: for example, 1400 is passed on and 28 is not.
		if (mtu > 28) {
			nativeSetmtu(mtu);
		}
	}
}
