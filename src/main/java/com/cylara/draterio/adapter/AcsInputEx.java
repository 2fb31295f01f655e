/*
 * Turns Android touch, key, sensor and location callbacks into shared static sample objects and
 * passes each one to a native handler. Two flags control delivery: the per-instance paused flag
 * and the static enabled2 flag. When either one blocks input, key and touch events are still
 * reported as consumed, and sensor and location events are dropped. Touch points are scaled by the
 * inherited view size viewX/viewY. When the inherited enabled flag is set through
 * setRotationLocked, the points are also rotated a quarter turn. Static helpers build key events
 * so that code without a view can inject keys.
 */
package com.cylara.draterio.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.telribex.client.eventbus.EventMessage;
import com.telribex.client.eventbus.Eventbus;
import com.cylara.draterio.core.AcsInput;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.Log;

public final class AcsInputEx extends AcsInput
			    implements View.OnTouchListener, View.OnKeyListener, SensorEventListener, LocationListener
{
	/**
	 * One instance of each sample is reused for every event, so its contents are only valid until
	 * the next event of the same kind is converted.
	 */
	public static final KeySample keySample = new KeySample();
	public static final TouchSample touchSample = new TouchSample();
	public static final SensorSample sensorSample = new SensorSample();
	/**
	 * Static switch that covers all instances and the static dispatch helpers, whereas paused only
	 * affects the listeners of one instance.
	 */
	public static boolean enabled2 = true;
	public boolean paused = false;

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Log.info("AcsInputEx", "sensor=%d, accuracy=%d", sensor.getType(), accuracy);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returns true even when input is blocked, so the view treats the key as consumed and it
		// never reaches default handling.
		if (paused || !enabled2)
			return true;

		keySample.fromKeyEvent(event);
		nativeHandleKeyEvent(keySample);
		return true;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (paused || location == null || !enabled2)
			return;

		// Location fixes are tagged with type 100 and share the sensorSample object used for
		// sensor readings.
		sensorSample.fromLocation(100, location);
		nativeHandleLocationEvent(sensorSample);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Log.info("AcsInputEx", provider+" OFF");
	}

	@Override
	public void onProviderEnabled(String provider) {
		Log.info("AcsInputEx", provider + " ON");
	}


	@Override
	public void onSensorChanged(SensorEvent event) {
		if (paused || event == null || !enabled2)
			return;

		sensorSample.fromSensorEvent(event.sensor.getType(), event);
		nativeHandleSensorEvent(sensorSample);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		Log.info("AcsInputEx", "status = " + status);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Posts message 3 on the event bus for every touch, before the paused check, so the notice
		// is sent even while input is suspended.
		Eventbus.getDefault().post(new EventMessage(3, ""));
		if (paused || !enabled2)
			return true;

		touchSample.fromMotionEvent(event);
		// Scaling waits until both view sizes are positive, which avoids dividing by zero. Until
		// then, coordinates are passed on in pixels.
		if (viewX > 0 && viewY > 0) {
			TouchSample touch = touchSample;
			for (int i = 0; i < touch.fingerCount; ++i) {
				TouchFinger finger = touch.fingers[i];
				// Maps pixels to the range 0..1: for example, x = 540 in a 1080-wide view becomes
				// 0.5.
				finger.x /= viewX;
				finger.y /= viewY;
				// With rotation locked, (x, y) becomes (y, 1 - x): for example, (0.2, 0.6) becomes
				// (0.6, 0.8).
				if (enabled) {
					float y = finger.y;
					finger.y = 1 - finger.x;
					finger.x = y;
				}
			}
		}
		nativeHandleTouchEvent(touchSample);
		return true;
	}

	public static void dispatchKeyEvent(int action, int keyCode, int scancode, int metaState)
	{
		// Uses the uptime clock, which is the same time base the framework uses for KeyEvent
		// times.
		long when = SystemClock.uptimeMillis();
		// device id -1 (virtual keyboard), source 257 (keyboard)
		KeyEvent event = new KeyEvent(when, when, action, keyCode, 0, metaState,
				                      -1, scancode, 0, 257);
		// Only enabled2 is checked here, because paused belongs to an instance and this method is
		// static.
		if (enabled2) {
			keySample.fromKeyEvent(event);
			nativeHandleKeyEvent(keySample);
		}
	}

	public static void setRotationLocked(boolean lock)
	{
		// Rotation remapping in onTouch is only on when locking is requested and the activity does
		// not rotate automatically.
		enabled = lock && !PlayerFragment.activityAutoRotate();
	}

	/**
	 * Sends a down and then an up event, with no scancode and no meta state.
	 */
	public static void sendKeyTap(int keyCode)
	{
		dispatchKeyEvent(KeyEvent.ACTION_DOWN, keyCode, 0, 0);
		dispatchKeyEvent(KeyEvent.ACTION_UP, keyCode, 0, 0);
	}

	public static void sendKeyPress(int scancode)
	{
		// Sends only a down event, with the fixed key code 300 and the given scancode; no matching
		// up event is sent here.
		dispatchKeyEvent(KeyEvent.ACTION_DOWN, 300, scancode, 0);
	}

	public native static void nativeHandleMouseEvent(int type, int buttons, int action, float x, float y);
	public native static void nativeHandleLocationEvent(SensorSample sensor);
	public native static void nativeHandleSensorEvent(SensorSample sensor);
	public native static void nativeHandleTextInput(String text);
	public native static void nativeHandleTouchEvent(TouchSample touch);
	public native static void nativeHandleKeyEvent(KeySample key);

	public native static void nativeHandleInputEvent(byte[] param, int local);

	public native static void nativeHandleJoypadEvent(int index, int buttons, int l2, int r2, int thumLx,
			                                           int thumLy, int reserved, int thumRx, int thumRy);
}
