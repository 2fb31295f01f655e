/*
 * Turns gamepad input into synthetic multi-touch MotionEvents using a JSON table of Mapping
 * entries, each tying a button, stick or trigger slot, or d-pad direction to a point on a virtual
 * screen. loadMappings reads and parses the table on a background thread; until parsing finishes
 * the table is empty and both input entry points report events as unhandled. onKeyEvent and
 * onMotionEvent find the matching Mapping, then add, move or remove Pointer entries in the shared
 * touchState. Each resulting event goes to the OnTouchMotionListener with the virtual width and
 * height. axisState keeps the previous axis readings so only changed axes produce touches, and
 * parsing and input handling synchronize on the mapper.
 */
package app.gamepad.mapping;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamepadMapper {
    private static final String TAG = "GamepadMapping";

    /** Maximum number of simulated touch pointers. */
    private static final int MAX_POINTERS = 8;

    /** Axis value treated as "released" besides 0. */
    private static final float AXIS_CENTER = 0.003921628f;

    /**
     * Virtual screen size of the mapped coordinates, overridden by the mapping file.
     */
    public int width = 1280;
    /**
     * parseMappings reassigns both whenever it reads a JSON object, falling back to 1280 and 720
     * when the keys are absent.
     */
    public int height = 720;

    /**
     * Marks an unset coordinate or axis; parseMappings uses the same -1 as its default and rejects
     * entries whose required fields stay at it.
     */
    public static final int ID_NOT_MAPPING = -1;

    /**
     * How keyCode is read depends on eventType: a gamepad key code for EVENT_TYPE_KEY, an
     * AxisState slot index for EVENT_TYPE_AXIS, or a HAT_ direction for EVENT_TYPE_HAT. x and y
     * are the touch point in virtual-screen units; moveAxis lets a key mapping be dragged by a
     * stick slot, with radius scaling the axis value into units.
     */
    public static class Mapping {
        public int mapId;
        public String desc;
        public int eventType;
        public int keyCode;
        public int x = ID_NOT_MAPPING;
        public int y = ID_NOT_MAPPING;
        public int moveAxis = ID_NOT_MAPPING;
        public int radius;

        @Override
        public String toString() {
            return "(mapId= " + mapId + ", desc = " + desc + ", eventType = " + eventType +
                    ", keyCode = " + keyCode + ", x = " + x + ", y = " + y +
                    ", moveAxis = " + moveAxis + ", radius = " + radius + ")";
        }
    }

    /**
     * Filled only by parseMappings; lookups take the first matching entry, so a later duplicate
     * for the same input never fires.
     */
    public final List<Mapping> mappings = new ArrayList<>();


    /**
     * One simulated finger: mapId links it to the Mapping that pressed it so the release finds the
     * same finger, and pointerId is both its map key and its bit in pointerMask.
     */
    public static class Pointer {
        public int mapId;
        public int pointerId;
        public float x;
        public float y;

        @Override
        public String toString() {
            return "(mapId= " + mapId + ", pointerId = " + pointerId + ", x = " + x + ", y = " + y + ")";
        }
    }

    /**
     * pointers, keyed by pointerId, and pointerMask, with one bit per occupied id, are kept in
     * step by addPointer and removePointer; action holds the MotionEvent action toMotionEvent uses
     * next.
     */
    public static class MotionState {
        public int action = -1;
        public long downTime;
        public long eventTime;
        public int pointerMask = 0;
        public Map<Integer, Pointer> pointers = new HashMap<Integer, Pointer>();

        /**
         * Returns the lowest id below MAX_POINTERS whose mask bit is clear, e.g. mask 0b1011 gives
         * 2, or -1 when all eight are taken, in which case callers drop the press.
         */
        public final int allocatePointerId() {
            int pointerId = -1;
            for (int id = 0; id < MAX_POINTERS; id++) {
                if (((pointerMask >> id) & 1) == 0) {
                    pointerId = id;
                    break;
                }
            }
            return pointerId;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("mJSMotionEvent: ");
            sb.append("size = ").append(pointers.size()).append(", action = ").append(action);
            sb.append(", pointerMask = ").append(pointerMask).append(", pointers = {");
            for (Pointer p : pointers.values()) {
                sb.append("(").append(p.x).append(", ").append(p.y).append(")").append(", ");
            }
            sb.append(")");
            return sb.toString();
        }

        public static void addPointer(MotionState s, Pointer pointer) {
            s.pointers.put(pointer.pointerId, pointer);
            s.pointerMask = s.pointerMask | (1 << pointer.pointerId);
        }

        public static void removePointer(MotionState s, int pointerId) {
            s.pointers.remove(pointerId);
            s.pointerMask = s.pointerMask & ~(1 << pointerId);
        }

        /**
         * Linear search by mapId, null when that mapping has no finger down; callers check here
         * before creating a pointer, which keeps at most one pointer per mapId.
         */
        public static Pointer findPointer(MotionState s, int mapId) {
            Pointer pointer = null;
            Iterator<Pointer> it = s.pointers.values().iterator();
            while (it.hasNext()) {
                Pointer p = it.next();
                if (p.mapId == mapId) {
                    pointer = p;
                    break;
                }
            }
            return pointer;
        }

        /**
         * Gives the pointer's position in the ascending-id order toMotionEvent uses, which
         * ACTION_POINTER_UP needs in its index bits. Example: mask 0b1101 holds ids 0, 2 and 3;
         * for id 3 the loop counts ids 0 and 2, then returns 2. Returns -1 when the id is not
         * held.
         */
        public static int indexOfPointer(MotionState s, int pointerId) {
            int index = -1;
            int id = pointerId;
            for (int i = 0, pos = 0; i < s.pointers.size() && pos < MAX_POINTERS; pos++) {
                if (((s.pointerMask >> pos) & 1) == 1) {
                    Pointer p = s.pointers.get(pos);
                    if (p != null) {
                        if (p.pointerId == id) {
                            return i;
                        }
                        i++;
                    }
                }
            }
            return index;
        }
    }

    public final MotionState touchState = new MotionState();

    /**
     * Walks the mask bits so pointers appear in ascending pointerId order, making event index i
     * the i-th set bit. Returns null when mask and map disagree on the pointer count; both event
     * times are the current uptime.
     */
    public final MotionEvent toMotionEvent(MotionState s) {
        if (s == null)
            return null;
        final int count = s.pointers.size();
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[count];
        int pos = 0;
        for (int id = 0; pos < count && id < MAX_POINTERS; id++) {
            if (((s.pointerMask >> id) & 1) == 1) {
                Pointer p = s.pointers.get(id);
                if (p != null) {
                    pp[pos] = new MotionEvent.PointerProperties();
                    pp[pos].id = p.pointerId;
                    pp[pos].toolType = MotionEvent.TOOL_TYPE_FINGER;
                    pc[pos] = new MotionEvent.PointerCoords();
                    pc[pos].x = p.x;
                    pc[pos].y = p.y;
                    pos++;
                }
            }
        }
        if (pos != count) {
            Log.e(TAG, "convertToMotionEvent failed! wrong format data");
            return null;
        }
        long downTime = SystemClock.uptimeMillis();
        long eventTime = downTime;
        final MotionEvent ev = MotionEvent.obtain(downTime, eventTime,
                s.action, count, pp, pc, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN,
                0);
        return ev;
    }

    public static class AxisValue {
        public float x;
        public float y;
    }

    /**
     * Four slots as filled by onMotionEvent: 0 left stick (AXIS_X, AXIS_Y), 1 right stick (AXIS_Z,
     * AXIS_RZ), 2 triggers (left in x, right in y), 3 hat. EVENT_TYPE_AXIS keyCode and moveAxis
     * both name these slot indexes.
     */
    public static class AxisState {
        public AxisValue[] values = new AxisValue[4];

        public AxisState() {
            for (int i = 0; i < values.length; i++) {
                values[i] = new AxisValue();
            }
        }

        /**
         * Copies field by field into the existing AxisValue objects, so the destination never
         * shares objects with src.
         */
        public final void copyFrom(AxisState src) {
            if (src == null)
                return;
            for (int i = 0; i < values.length; i++) {
                values[i].x = src.values[i].x;
                values[i].y = src.values[i].y;
            }
        }
    }

    public final AxisState axisState = new AxisState();

    /**
     * Builds the path from the external storage root, a fixed folder, the package name and
     * mapping.<tag>.json, then reads the whole file as UTF-8. Returns null when the file is
     * missing or any exception occurs; an opened stream is always closed.
     */
    public final String readMappingFile(Context context, String tag) {
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/qcom/"
                + context.getPackageName() + "/mapping." + tag + ".json";
        File mappingFile = new File(filePath);
        FileInputStream fis = null;
        try {
            if (!mappingFile.exists()) {
                return null;
            }
            String jsonData = "";
            fis = new FileInputStream(mappingFile);
            int len = (int) mappingFile.length();
            byte[] bytes = new byte[len];
            int count = 0;
            while (count < len) {
                count += fis.read(bytes, count, len - count);
            }
            jsonData = new String(bytes, "UTF-8");
            return jsonData;

        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Held pointers are discarded under the lock without any release event reaching the listener.
     */
    public void clearMappings() {
        synchronized (this) {
            mappings.clear();
            touchState.pointers.clear();
        }
    }


    /**
     * The reset runs synchronously under the lock; reading and parsing run on a new thread, so
     * until parseMappings returns the table is empty and the input methods return false.
     */
    public void loadMappings(final Context context, final String tag) {
        synchronized (this) {
            mappings.clear();
            touchState.pointers.clear();
            touchState.pointerMask = 0;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonData = readMappingFile(context, tag);
                TextUtils.isEmpty(jsonData);
                parseMappings(jsonData);
            }
        }).start();
    }

    /**
     * A null or empty string leaves the current table untouched. Unparseable JSON is logged and
     * leaves the table empty with width and height unchanged; moveAxis and radius are optional and
     * default to -1.
     */
    public final synchronized void parseMappings(String jsonData) {
        if (jsonData == null || jsonData.length() <= 0) {
            return;
        }
        mappings.clear();
        try {
            JSONObject args = new JSONObject(jsonData);
            width = args.optInt("width", 1280);
            height = args.optInt("height", 720);
            JSONArray jsonItems = args.optJSONArray("mapping");
            if (jsonItems != null) {
                for (int i = 0; i < jsonItems.length(); i++) {
                    JSONObject jsonItem = (JSONObject) jsonItems.opt(i);
                    if (jsonItem != null) {
                        Mapping item = new Mapping();
                        item.mapId = jsonItem.optInt("mapId", -1);
                        item.desc = jsonItem.optString("desc");
                        item.eventType = jsonItem.optInt("eventType", -1);
                        item.keyCode = jsonItem.optInt("keyCode", -1);
                        item.x = jsonItem.optInt("x", -1);
                        item.y = jsonItem.optInt("y", -1);
                        item.moveAxis = jsonItem.optInt("moveAxis", -1);
                        item.radius = jsonItem.optInt("radius", -1);
                        // Entries whose mapId, eventType, keyCode, x or y is -1 are skipped
                        // silently.
                        if (item.mapId != -1 && item.eventType != -1 && item.keyCode != -1 &&
                                item.x != -1 && item.y != -1) {
                            mappings.add(item);
                        }
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "gamepad mapping items:");
        for (Mapping m : mappings) {
            Log.i(TAG, m.toString());
        }
    }

    private static final int STATUS_DOWN = 0;
    private static final int STATUS_UP = 1;

    // Mapping event types: stick axis, hat (d-pad) direction, gamepad key
    private static final int EVENT_TYPE_AXIS = 0;
    private static final int EVENT_TYPE_HAT = 1;
    private static final int EVENT_TYPE_KEY = 2;

    // Hat directions used as keyCode of EVENT_TYPE_HAT mappings
    private static final int HAT_UP = 0;
    private static final int HAT_DOWN = 1;
    private static final int HAT_LEFT = 2;
    private static final int HAT_RIGHT = 3;

    /**
     * DOWN adds a finger at the mapping's point only if that mapping has none yet, so key repeats
     * do nothing; it is ACTION_DOWN for the first finger and ACTION_POINTER_DOWN otherwise, and
     * the press is dropped when no id is free. UP does nothing when the mapping has no finger.
     */
    public final void dispatchButton(int status, Mapping mapping) {
        if (mapping == null) {
            return;
        }
        if (status == STATUS_DOWN) {
            Pointer pointer = MotionState.findPointer(touchState, mapping.mapId);
            if (pointer == null) {
                pointer = new Pointer();
                pointer.pointerId = touchState.allocatePointerId();
                if (-1 != pointer.pointerId) {
                    pointer.mapId = mapping.mapId;
                    pointer.x = mapping.x;
                    pointer.y = mapping.y;
                    if (touchState.pointers.size() == 0) {
                        touchState.action = MotionEvent.ACTION_DOWN;
                    } else {
                        touchState.action = MotionEvent.ACTION_POINTER_DOWN + (pointer.pointerId << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    }
                    MotionState.addPointer(touchState, pointer);
                    MotionEvent ev = toMotionEvent(touchState);
                    listener.onTouchMotionEvent(ev, width, height);
                }
            }
        } else if (status == STATUS_UP) {
            Pointer pointer = MotionState.findPointer(touchState, mapping.mapId);
            if (pointer != null) {
                if (touchState.pointers.size() == 1) {
                    touchState.action = MotionEvent.ACTION_UP;
                } else {
                    // With other fingers down, the release names the lifting pointer by its event
                    // index; if that index is not found nothing is sent and the pointer stays.
                    int index = MotionState.indexOfPointer(touchState, pointer.pointerId);
                    if (index != -1) {
                        touchState.action = MotionEvent.ACTION_POINTER_UP + (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    } else {
                        return;
                    }
                }
                // The event is built before removal because an up event must still contain the
                // lifting pointer; removePointer then frees its id.
                MotionEvent ev = toMotionEvent(touchState);
                listener.onTouchMotionEvent(ev, width, height);
                MotionState.removePointer(touchState, pointer.pointerId);
            }
        }
    }

    /**
     * Receives each synthetic event with the virtual screen size, so the receiver can scale
     * mapping coordinates to its own view.
     */
    public static interface OnTouchMotionListener {
        void onTouchMotionEvent(MotionEvent event, int virtualWidth, int virtualHeight);
    }

    public OnTouchMotionListener listener = null;

    /**
     * The listener is set before loadMappings starts its thread, and axisState is seeded so the
     * first joystick event is compared against a resting baseline.
     */
    public GamepadMapper(Context context, String tag, OnTouchMotionListener l) {
        listener = l;
        initAxisState();
        loadMappings(context, tag);
    }

    /**
     * Sticks rest at AXIS_CENTER and triggers and hat at 0, values onMotionEvent treats as
     * released.
     */
    private void initAxisState() {
        // triggers (L2 and R2)
        axisState.values[2].x = 0;
        axisState.values[2].y = 0;
        // hat (d-pad)
        axisState.values[3].x = 0;
        axisState.values[3].y = 0;
        // left stick
        axisState.values[0].x = AXIS_CENTER;
        axisState.values[0].y = AXIS_CENTER;
        // right stick
        axisState.values[1].x = AXIS_CENTER;
        axisState.values[1].y = AXIS_CENTER;
    }

    /**
     * Returns false, letting the event pass on, when there is no listener or table or the key is
     * not a gamepad button. Any gamepad button is consumed even if unmapped; only ACTION_DOWN and
     * ACTION_UP reach dispatchButton.
     */
    public synchronized boolean onKeyEvent(KeyEvent event) {
        if (listener == null || mappings.isEmpty()) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (!KeyEvent.isGamepadButton(keyCode)) {
            return false;
        }
        touchState.downTime = event.getDownTime();
        touchState.eventTime = event.getEventTime();
        Mapping mapping = null;
        for (Mapping m : mappings) {
            if (m.keyCode == keyCode && m.eventType == EVENT_TYPE_KEY) {
                mapping = m;
                break;
            }
        }
        if (mapping == null) {
            return true;
        }
        int action = event.getAction();
        int status;
        switch (action) {
            case KeyEvent.ACTION_DOWN:
                status = STATUS_DOWN;
                break;
            case KeyEvent.ACTION_UP:
                status = STATUS_UP;
                break;
            default:
                return true;
        }
        dispatchButton(status, mapping);
        return true;
    }

    /**
     * Turns hat changes into presses and releases of HAT mappings; it compares against the
     * previous reading, so it must run before axisState is overwritten. A nonzero x presses
     * HAT_RIGHT when it is 1.0 and HAT_LEFT otherwise; a return to 0 releases the direction taken
     * from the previous value, e.g. -1 then 0 releases HAT_LEFT. The y axis works alike, 1.0
     * meaning HAT_DOWN.
     */
    public final synchronized void handleAxisDelta(AxisState currentState) {
        if (axisState.values[3].x != currentState.values[3].x) {
            int keyCode = HAT_LEFT;
            int dispatchStatus;
            if (currentState.values[3].x == 0.0f) {
                dispatchStatus = STATUS_UP;
                if (axisState.values[3].x == 1.0f) {
                    keyCode = HAT_RIGHT;
                }
            } else {
                dispatchStatus = STATUS_DOWN;
                if (currentState.values[3].x == 1.0f) {
                    keyCode = HAT_RIGHT;
                }
            }
            Mapping mapping = null;
            for (Mapping m : mappings) {
                if (m.eventType == EVENT_TYPE_HAT && m.keyCode == keyCode) {
                    mapping = m;
                    break;
                }
            }
            if (mapping != null) {
                dispatchButton(dispatchStatus, mapping);
            }
        }
        if (axisState.values[3].y != currentState.values[3].y) {
            int keyCode = HAT_UP;
            int dispatchStatus;
            if (currentState.values[3].y == 0.0f) {
                dispatchStatus = STATUS_UP;
                if (axisState.values[3].y == 1.0f) {
                    keyCode = HAT_DOWN;
                }
            } else {
                dispatchStatus = STATUS_DOWN;
                if (currentState.values[3].y == 1.0f) {
                    keyCode = HAT_DOWN;
                }
            }
            Mapping mapping = null;
            for (Mapping m : mappings) {
                if (m.eventType == EVENT_TYPE_HAT && m.keyCode == keyCode) {
                    mapping = m;
                    break;
                }
            }
            if (mapping != null) {
                dispatchButton(dispatchStatus, mapping);
            }
        }
    }


    /**
     * Handles only events whose source equals SOURCE_JOYSTICK and consumes each once a listener
     * and table exist. Each changed slot is handled by its AXIS mapping if one exists, otherwise
     * by dragging held KEY fingers whose moveAxis names the slot; moves go out as one ACTION_MOVE,
     * then the hat is handled and the readings become the new baseline.
     */
    public synchronized boolean onMotionEvent(MotionEvent event) {
        if (listener == null || mappings.isEmpty()) {
            return false;
        }

        int source = event.getSource();
        if (source != InputDevice.SOURCE_JOYSTICK) {
            return false;
        }

        touchState.downTime = event.getDownTime();
        touchState.eventTime = event.getEventTime();

        AxisState currentState = new AxisState();
        currentState.values[0].x = event.getAxisValue(MotionEvent.AXIS_X);
        currentState.values[0].y = event.getAxisValue(MotionEvent.AXIS_Y);
        currentState.values[1].x = event.getAxisValue(MotionEvent.AXIS_Z);
        currentState.values[1].y = event.getAxisValue(MotionEvent.AXIS_RZ);
        currentState.values[2].x = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
        currentState.values[2].y = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
        currentState.values[3].x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        currentState.values[3].y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);

        boolean needDispatch = false;
        int[] supportedAxes = {0, 1, 2, 3};
        for (int i = 0; i < supportedAxes.length; i++) {
            if (axisState.values[i].x != currentState.values[i].x || axisState.values[i].y != currentState.values[i].y) {
                Mapping mapping = null;
                for (Mapping m : mappings) {
                    if (m.eventType == EVENT_TYPE_AXIS && m.keyCode == supportedAxes[i]) {
                        mapping = m;
                        break;
                    }
                }
                if (mapping != null) {
                    Pointer pointer = MotionState.findPointer(touchState, mapping.mapId);
                    // A slot's first change only puts a finger down at the mapping's center; the
                    // stick offset applies from the next change on.
                    if (pointer == null) {
                        pointer = new Pointer();
                        pointer.pointerId = touchState.allocatePointerId();
                        if (-1 != pointer.pointerId) {
                            pointer.mapId = mapping.mapId;
                            pointer.x = mapping.x;
                            pointer.y = mapping.y;
                            if (touchState.pointers.size() == 0) {
                                touchState.action = MotionEvent.ACTION_DOWN;
                            } else {
                                touchState.action = MotionEvent.ACTION_POINTER_DOWN + (pointer.pointerId << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                            }
                            MotionState.addPointer(touchState, pointer);
                            MotionEvent ev = toMotionEvent(touchState);
                            listener.onTouchMotionEvent(ev, width, height);
                        }
                    } else {
                        // Center plus radius times axis value, truncated: x 200, y 500, radius 100
                        // and stick (0.5, -1) give (250, 400).
                        pointer.x = (int) (mapping.x + mapping.radius * currentState.values[i].x);
                        pointer.y = (int) (mapping.y + mapping.radius * currentState.values[i].y);
                        // Rest means both components exactly AXIS_CENTER or both exactly 0; any
                        // other reading is a move.
                        if ((currentState.values[i].x == AXIS_CENTER && currentState.values[i].y == AXIS_CENTER)
                                || (currentState.values[i].x == 0 && currentState.values[i].y == 0)) {
                            if (touchState.pointers.size() == 1) {
                                touchState.action = MotionEvent.ACTION_UP;
                            } else {
                                int index = MotionState.indexOfPointer(touchState, pointer.pointerId);
                                if (index != -1) {
                                    touchState.action = MotionEvent.ACTION_POINTER_UP + (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                                } else {
                                    continue;
                                }
                            }
                            MotionEvent ev = toMotionEvent(touchState);
                            listener.onTouchMotionEvent(ev, width, height);
                            MotionState.removePointer(touchState, pointer.pointerId);
                        } else {
                            // Moves are batched into the single event after the loop.
                            touchState.action = MotionEvent.ACTION_MOVE;
                            needDispatch = true;
                        }
                    }
                } else {
                    // Without an AXIS mapping for this slot, each held KEY finger whose moveAxis
                    // is this slot follows the stick around its own center.
                    for (Mapping m : mappings) {
                        if (m.eventType == EVENT_TYPE_KEY && m.moveAxis == supportedAxes[i]) {
                            Pointer pointer = MotionState.findPointer(touchState, m.mapId);
                            if (pointer != null) {
                                pointer.x = (int) (m.x
                                        + m.radius * currentState.values[i].x);
                                pointer.y = (int) (m.y
                                        + m.radius * currentState.values[i].y);
                                touchState.action = MotionEvent.ACTION_MOVE;
                                needDispatch = true;
                            }
                        }
                    }
                }
            }
        }

        if (needDispatch) {
            // Reset because a lift in a later slot may have left ACTION_UP in touchState.action;
            // the MOVE carries every held pointer's current position.
            touchState.action = MotionEvent.ACTION_MOVE;
            MotionEvent ev = toMotionEvent(touchState);
            listener.onTouchMotionEvent(ev, width, height);
        }

        // Runs after the stick loop and before copyFrom replaces the baseline for the next event.
        handleAxisDelta(currentState);
        axisState.copyFrom(currentState);

        return true;
    }
}
