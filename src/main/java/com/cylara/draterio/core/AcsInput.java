/*
 * Converts input between Android objects and plain sample records whose times are on the native
 * NTP clock. The outgoing conversions, fromKeyEvent and fromMotionEvent, map local uptime to that
 * clock. The incoming ones, toKeyEvent and toMotionEvent, map those times back to local uptime so
 * Android accepts the rebuilt events. Each input kind uses one shared static TimeChecker whose
 * Clock offset is set lazily; for touch it is cleared on an up, so each gesture gets a fresh
 * offset. Sensor and location readings are stamped with the NTP time at conversion.
 */
package com.cylara.draterio.core;

import android.hardware.SensorEvent;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cylara.utils.Log;

public class AcsInput {
    public static class SensorSample {

        public int accuracy;
        public int id;
        public int sensorType;
        public long timestamp;
        public final float[] values;
        public int valueCount;

        public SensorSample() {
            this.values = new float[8];
            this.valueCount = 0;
        }

        /**
         * Stamps the sample with the native NTP time at conversion, not the event's own timestamp,
         * and copies at most 8 values. An event with 3 values gives valueCount 3, and one with 16
         * gives 8.
         */
        public SensorSample fromSensorEvent(int sensorType, SensorEvent sensorEvent) {
            this.timestamp = Clock.nativeNtpTime();
            this.sensorType = sensorType;
            this.valueCount = Math.min(this.values.length, sensorEvent.values.length);
            this.accuracy = sensorEvent.accuracy;
            int i;
            for (i = 0; i < this.valueCount; ++i) {
                this.values[i] = sensorEvent.values[i];
            }
            return this;
        }

        /**
         * Packs a location into six values in the order accuracy, longitude, latitude, altitude,
         * bearing, speed, so valueCount ends at 6. The double coordinates are narrowed to float,
         * which keeps about seven significant digits: a longitude of 123.4567891 comes out near
         * 123.45679.
         */
        public void fromLocation(int sensorType, Location location) {
            this.timestamp = Clock.nativeNtpTime();
            this.sensorType = sensorType;

            Bundle extras = location.getExtras();

            // Here accuracy carries the "satellites" extra, which is 0 when there are no extras or
            // the key is absent.
            this.accuracy = extras == null ? 0 : extras.getInt("satellites");
            this.valueCount = 0;
            this.values[this.valueCount] = location.getAccuracy();
            this.valueCount = this.valueCount + 1;
            this.values[this.valueCount] = (float) location.getLongitude();
            this.valueCount = this.valueCount + 1;
            this.values[this.valueCount] = (float) location.getLatitude();
            this.valueCount = this.valueCount + 1;
            this.values[this.valueCount] = (float) location.getAltitude();
            this.valueCount = this.valueCount + 1;
            this.values[this.valueCount] = location.getBearing();
            this.valueCount = this.valueCount + 1;
            this.values[this.valueCount] = location.getSpeed();
            this.valueCount = this.valueCount + 1;
        }
    }

    public static class KeySample {
        public int action;
        public long downTime;
        public long eventTime;
        public int id;
        public int keyCode;
        public int modifiers;
        public int scanCode;

        public KeySample() {
        }

        /**
         * On a down (action 0) this sets the key timer's offset only if it is still 0, and the
         * result is ignored. It then adds the offset to both times. Nothing here resets the key
         * timer, and fromKeyEvent shares it, so whichever call first sets a nonzero offset fixes
         * it for every later key in both directions.
         */
        public KeyEvent toKeyEvent() {
            AcsInput.keyTimer.start(this.action, this.downTime);
            long downTime = AcsInput.keyTimer.toLocalTime(this.downTime);
            long evTime = AcsInput.keyTimer.toLocalTime(this.eventTime);
            return new KeyEvent(downTime, evTime, this.action, this.keyCode, 0);
        }

        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%d", this.id, this.downTime, this.eventTime, this.action, this.modifiers, this.keyCode,
                    this.scanCode);
        }

        /**
         * syncClock fixes the offset on first use as uptime minus NTP time. For example, uptime
         * 5000 and NTP 12000 give offset -7000, so a local down at 4990 becomes 11990 on the NTP
         * clock.
         */
        public KeySample fromKeyEvent(KeyEvent keyEvent) {
            AcsInput.keyTimer.syncClock();
            this.downTime = AcsInput.keyTimer.toRemoteTime(keyEvent.getDownTime());
            this.eventTime = AcsInput.keyTimer.toRemoteTime(keyEvent.getEventTime());
            this.action = keyEvent.getAction();
            this.modifiers = keyEvent.getModifiers();
            this.keyCode = keyEvent.getKeyCode();
            this.scanCode = keyEvent.getScanCode();
            return this;
        }
    }

    public static class TouchSample {
        public int action;
        public long downTime;
        public long eventTime;
        public int fingerCount;
        public final TouchFinger[] fingers;
        public int id;

        public TouchSample() {
            // Preallocated for up to 12 pointers; fromMotionEvent with more than 12 would index
            // past this array and throw.
            this.fingers = new TouchFinger[12];
            int i;
            for (i = 0; i < 12; ++i) {
                this.fingers[i] = new TouchFinger();
            }
        }

        /**
         * Returns null for a down while a gesture is already open, and for any non-down event that
         * has no offset yet. On a down, the offset becomes uptime minus the sample's down time.
         * That makes baseTime the current uptime, which serves as the local down time for the
         * whole gesture.
         */
        public MotionEvent toMotionEvent() {
            if (!AcsInput.touchTimer.start(this.action, this.downTime)) {
                Log.debug("AcsInput", "Already MotionEvent.ACTION_DOWN");
                return null;
            }

            // The second is any event with no offset, for example a move that arrives
            // with no down since the last up.
            if (!AcsInput.touchTimer.isSynced()) {
                Log.debug("AcsInput", "Already MotionEvent.ACTION_UP");
                return null;
            }

            // Each pointer carries only its id and position; the other coordinate fields stay at
            // their zero defaults.
            MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[this.fingerCount];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[this.fingerCount];
            int i;
            for (i = 0; i < this.fingerCount; ++i) {
                props[i] = new MotionEvent.PointerProperties();
                props[i].id = this.fingers[i].id;
                props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[i] = new MotionEvent.PointerCoords();
                coords[i].x = this.fingers[i].x;
                coords[i].y = this.fingers[i].y;
            }

            long downTime = AcsInput.touchTimer.baseTime;
            // The event time is the sample time shifted by the offset, then clamped so it never
            // falls below the down time or an earlier event. With maxTime 5000, a sample time of
            // 11990 and offset -7000 gives 4990, so 5000 is used.
            long eventTime = AcsInput.touchTimer.updateMaxTime(this.eventTime);
            // An up (action 1) clears the offset after this event is built, so the next gesture
            // must begin with a down. Pointer downs and ups carry index bits in the action, so
            // they neither start nor end the gesture.
            AcsInput.touchTimer.resetIfAction(this.action);
            // Builds the event with precision 1, device id 0 and no flags, meta or button state,
            // tagged as a touchscreen source.
            return MotionEvent.obtain(downTime, eventTime, this.action, this.fingerCount, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN,
                    0);
        }

        /**
         * Writes id, downTime, eventTime, action and fingerCount, then one {id,x,y} group for each
         * active finger.
         */
        public String toString() {
            String result = String.format("%d,%d,%d,%d,%d", this.id, this.downTime, this.eventTime, this.action, this.fingerCount);
            StringBuilder sb = new StringBuilder(result);
            int i;
            for (i = 0; i < this.fingerCount; ++i) {
                sb.append(",{");
                sb.append(this.fingers[i]);
                sb.append("}");
            }
            return sb.toString();
        }

        /**
         * Shares touchTimer with toMotionEvent. The offset syncClock sets here stays until an up
         * passes through toMotionEvent, and while it is nonzero a down there returns null.
         */
        public TouchSample fromMotionEvent(MotionEvent event) {
            AcsInput.touchTimer.syncClock();
            this.downTime = AcsInput.touchTimer.toRemoteTime(event.getDownTime());
            this.eventTime = AcsInput.touchTimer.toRemoteTime(event.getEventTime());
            this.action = event.getAction();
            this.fingerCount = event.getPointerCount();

            int i;
            for (i = 0; i < this.fingerCount; ++i) {
                this.fingers[i].id = event.getPointerId(i);
                this.fingers[i].x = event.getX(i);
                this.fingers[i].y = event.getY(i);
            }
            return this;
        }
    }

    public static class TouchFinger {
        public int id;
        public float x;
        public float y;

        @Override
        public String toString() {
            return String.format("%d,%.3f,%.3f", Integer.valueOf(id), Float.valueOf(x), Float.valueOf(y));
        }
    }

    public static class MouseSample {

        public int action;
        public int buttons;
        public long downTime;
        public long eventTime;
        public int id;
        public int wheel;
        public float x;
        public float y;

        public String toString() {
            return String.format("%d,%d,%d,%d,%d,%d,%.3f,%.3f", this.id, this.downTime, this.eventTime, this.action, this.buttons,
                    this.wheel, this.x, this.y);
        }
    }

    public static class TextSample {
        public int id;
        public byte[] text;
    }

    public static class JoypadSample {
        public long timestamp;
        public int id;
        public int buttons;
        public int x;
        public int y;
        public int rx;
        public int ry;
        public int throttle;
        public int pid;
    }

    public static boolean enabled = false;
    /**
     * One timer per input kind; each holds mutable offset and time state that every sample of that
     * kind shares.
     */
    public static final TimeChecker keyTimer = new TimeChecker();
    public static int viewX = 0;
    public static int viewY = 0;
    public final static TimeChecker touchTimer = new TimeChecker();
    public final static TimeChecker mouseTimer = new TimeChecker();

    public static void updateView(int x, int y) {
        Log.info("AcsInput", "viewUpdate(" + x + ", " + y + ")");
        viewX = x;
        viewY = y;
    }

    /**
     * Holds one Clock offset plus the local down time and latest event time of the current
     * gesture. An offset of 0 means not synced, so an offset that works out to exactly 0 cannot be
     * told apart from none.
     */
    public static class TimeChecker {

        public final Clock clock;
        public long maxTime;
        public long baseTime;// start time

        public TimeChecker() {
            this.clock = new Clock();
        }

        public long toLocalTime(long remote) {
            return this.clock.toLocalTime(remote);
        }

        /**
         * This matches the != 0 tests in start and syncClock: any nonzero offset, negative
         * included, reads as synced.
         */
        public boolean isSynced() {
            return this.clock.getOffset() != 0;
        }

        /**
         * resetIfAction calls this under the clock lock; a direct call takes no lock.
         */
        public void reset() {
            this.clock.setOffset(0);
            this.maxTime = 0;
            this.baseTime = 0;
        }

        /**
         * Sets the offset only while it is 0, so the first conversion after a reset fixes it for
         * the later ones.
         */
        public void syncClock() {
            if (this.clock.getOffset() == 0) {
                synchronized (this.clock) {
                    this.clock.setOffset(SystemClock.uptimeMillis() - Clock.nativeNtpTime());
                }

            }
        }

        public long toRemoteTime(long local) {
            return this.clock.toSystemTime(local);
        }

        /**
         * Converts with the same add-the-offset rule as toLocalTime and keeps a running maximum,
         * so returned times never go backward within a gesture.
         */
        public long updateMaxTime(long base) {
            base = this.clock.toNtpTime(base);
            if (base > this.maxTime) {
                this.maxTime = base;
            }
            return this.maxTime;
        }

        /**
         * Only a down (action 0) changes anything, and it returns false without change if an
         * offset is already set. Every other action returns true even when unsynced, which is why
         * toMotionEvent also checks isSynced.
         */
        public boolean start(int action, long base) {
            if (action == 0) {
                synchronized (this.clock) {
                    if (this.clock.getOffset() != 0) {
                        return false;
                    }
                    this.clock.setOffset(SystemClock.uptimeMillis() - base);

                    // base plus (uptime minus base) is the uptime just read, so baseTime and
                    // maxTime both start at the current local time.
                    this.baseTime = this.clock.toNtpTime(base);// start time
                    this.maxTime = this.baseTime;// start time
                }
            }
            return true;
        }

        public void resetIfAction(int action) {
            if (action == 1) {
                synchronized (this.clock) {
                    this.reset();
                }
            }
        }
    }

    public static native void nativeClassInit();
}
