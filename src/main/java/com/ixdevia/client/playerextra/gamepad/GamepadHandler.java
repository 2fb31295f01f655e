/*
 * Converts Android gamepad motion events, gamepad key events and mapped touch events into binary
 * records and passes them to a callback. Each motion or key event goes to the GamepadMapper first,
 * and a record is built only when the mapper does not consume it. Every record starts with its
 * total size as a big-endian int and a type byte (3 motion, 2 key, 1 touch), followed by
 * big-endian fields. All three paths write into one shared buffer, so each record overwrites the
 * previous one.
 */
package com.ixdevia.client.playerextra.gamepad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.prefs.AppUtils;
import app.gamepad.mapping.GamepadMapper;

public final class GamepadHandler implements GamepadMapper.OnTouchMotionListener {

    public static final String TAG = "GamepadHandler";

    public GamepadMapper mGamepadMapping;

    public Callback mCallback;
    /**
     * A single 1024-byte scratch buffer reused by every dispatch path, so a callback that keeps
     * the data must copy it.
     */
    public byte[] mEventsBuffer;

    public interface Callback {
        void onInputEvent(byte[] eventData, int size);
    }

    public GamepadHandler(
        Context context,
        String keyMapFile,
        Callback callback) {

	mCallback = callback;
	mEventsBuffer = new byte[1024];
	// The mapper gets this handler as its touch listener, so touches it produces come back through
	// onTouchMotionEvent and reuse the same buffer.
	mGamepadMapping = new GamepadMapper(context, keyMapFile, this);
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {

        // Returning false with no callback leaves the event for normal system handling.
        if (mCallback == null) {
            return false;
        }

	boolean handledToUser = mGamepadMapping.onMotionEvent(event);
	if (handledToUser) {
	    return true;
	}

	byte[] eventData = mEventsBuffer;
	int size = 0;
	// 89 bytes is the 4-byte size plus the type byte plus 21 four-byte fields at offsets 5 through
	// 85. A null event skips the fill, and a record of size 0 is still delivered.
	if (event != null && eventData.length >= 89) {
	    size = 89;

	    AppUtils.writeIntBigEndian(eventData, 0, size); 	 // size
	    eventData[4] = 3; // type
	    // Down time and event time are long milliseconds cast to int, so only their low 32 bits
	    // are sent.
	    AppUtils.writeIntBigEndian(eventData, 5, (int)event.getDownTime()); // an.time_s
	    AppUtils.writeIntBigEndian(eventData, 9, (int) event.getEventTime());// an.time_an
	    AppUtils.writeIntBigEndian(eventData, 13, event.getAction()); 	 // an.action
	    AppUtils.writeIntBigEndian(eventData, 17, event.getPointerId(0)); 	 // an.pointerId
	    AppUtils.writeFloatBigEndian(eventData, 21, event.getAxisValue(0)); 	 // an.X
	    AppUtils.writeFloatBigEndian(eventData, 25, event.getAxisValue(1)); 	 // an.Y
	    AppUtils.writeFloatBigEndian(eventData, 29, event.getAxisValue(11)); 	 // an.Z
	    AppUtils.writeFloatBigEndian(eventData, 33, event.getAxisValue(14));
	    AppUtils.writeFloatBigEndian(eventData, 37, event.getAxisValue(15));
	    AppUtils.writeFloatBigEndian(eventData, 41, event.getAxisValue(16));
	    AppUtils.writeFloatBigEndian(eventData, 45, event.getAxisValue(17));
	    AppUtils.writeFloatBigEndian(eventData, 49, event.getAxisValue(18));
	    AppUtils.writeIntBigEndian(eventData, 53, event.getToolType(0));
	    AppUtils.writeIntBigEndian(eventData, 57, event.getButtonState());
	    AppUtils.writeIntBigEndian(eventData, 61, event.getMetaState());
	    AppUtils.writeIntBigEndian(eventData, 65, event.getFlags());
	    AppUtils.writeIntBigEndian(eventData, 69, event.getEdgeFlags());
	    AppUtils.writeIntBigEndian(eventData, 73, event.getPointerCount());
	    AppUtils.writeIntBigEndian(eventData, 77, event.getHistorySize());
	    AppUtils.writeIntBigEndian(eventData, 81, event.getDeviceId());    // an.device_id
	    AppUtils.writeIntBigEndian(eventData, 85, event.getSource()); 	   // an.source
	}
	// The callback runs even when size is 0, and the method reports the event as handled either
	// way.
	mCallback.onInputEvent(eventData, size);
	return true;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {

        if (mCallback == null) {
            return false;
        }

        // filter key events for controller devices
        int keyCode = event.getKeyCode();

        boolean handledToUser = mGamepadMapping.onKeyEvent(event);
        if (handledToUser) {
	    return true;
	}

	// Non-gamepad keys return false so other handlers still see them.
	if (KeyEvent.isGamepadButton(keyCode)) { 		 
	    byte[] eventData = mEventsBuffer;
	    int size = 0;
	    if (eventData.length >= 45) {

		// 45 bytes is the 5-byte header plus ten int fields at offsets 5 through 41.
		size = 45;
		AppUtils.writeIntBigEndian(eventData, 0, size); // size
		eventData[4] = 2;		// type
		AppUtils.writeIntBigEndian(eventData, 5, (int) event.getDownTime()); // ke.time_s
		AppUtils.writeIntBigEndian(eventData, 9, (int) event.getEventTime());// ke.time_an
		AppUtils.writeIntBigEndian(eventData, 13, event.getAction()); 		// ke.action
		AppUtils.writeIntBigEndian(eventData, 17, event.getKeyCode()); 		// ke.keycode
		AppUtils.writeIntBigEndian(eventData, 21, event.getScanCode()); 		// ke.scancode
		AppUtils.writeIntBigEndian(eventData, 25, event.getMetaState()); 		// ke.metastate
		AppUtils.writeIntBigEndian(eventData, 29, event.getFlags()); 			// ke.flags
		AppUtils.writeIntBigEndian(eventData, 33, event.getRepeatCount()); 	// ke.repeatcount
		AppUtils.writeIntBigEndian(eventData, 37, event.getDeviceId()); 		// ie.deviceid
		AppUtils.writeIntBigEndian(eventData, 41, event.getSource()); 	
	    }
	    mCallback.onInputEvent(eventData, size);
	    return true;
        } else {
	    return false;
	}	
    }

    @Override
    public void onTouchMotionEvent(MotionEvent evt, int width, int height) {
	if (evt == null || mCallback == null) {
	    return;
	}

	byte[] eventData = mEventsBuffer;
	int size = 0;
	if (eventData.length >= 27) {
	    int points = evt.getPointerCount();
	    // Each pointer takes 9 bytes (an id byte and two floats) after an 18-byte header. For
	    // example, 2 pointers give 27 + 9 = 36.
	    size = 27 + (points - 1) * 9;
	    int xOffset = 0, yOffset = 0;

	    AppUtils.writeIntBigEndian(eventData, 0, size);
	    eventData[4] = 1;
	    AppUtils.writeIntBigEndian(eventData, 5, (int)evt.getDownTime());  // te.time_s
	    AppUtils.writeIntBigEndian(eventData, 9, (int)evt.getEventTime()); // te.time_an
	    AppUtils.writeIntBigEndian(eventData, 13, evt.getAction()); 	   // te.action
	    // The pointer count is stored in a single byte.
	    eventData[17] = (byte)points;

	    // each pointer: id byte followed by normalized x and y
	    for (int i = 0; i < points; ++i) {
		int offset = 9 * i;
		eventData[18 + offset] = (byte)evt.getPointerId(i);

		// With both offsets at zero this reduces to getX divided by width. For example, x 540 on a
		// width of 1080 gives 0.5. Negative results are clamped to 0, but no upper clamp is
		// applied.
		float x = xOffset + (evt.getX(i) - xOffset) / (xOffset + width);
		float y = yOffset + (evt.getY(i) - yOffset) / (yOffset + height);
		if (x < 0) {
		    x = 0;
		}
		if (y < 0) {
		    y = 0;
		}

		AppUtils.writeFloatBigEndian(eventData, 19 + offset, x);
		AppUtils.writeFloatBigEndian(eventData, 23 + offset, y);
	    }
	}
	mCallback.onInputEvent(eventData, size);
    }

    public void release() {
	// Clears the mapper's mappings. The buffer and callback stay set.
	mGamepadMapping.clearMappings();
    }
}
