/*
 * Holds one slot's id, user and device strings, token, auth data, admin flag and permission
 * fields, with a static allocator and a native class hook. toString prints id, uid, devType,
 * authFeature, admin and permissions only, leaving out token, authArgs and every perm_ field.
 */
package com.cylara.draterio.core;

public class Slot {

    public int id;
    public String uid;
    public String devType;
    public String token;
    public String authFeature;
    public String authArgs;
    public boolean admin;
    public int permissions;
    /**
     * Each perm_ field starts at -1 rather than the 0 that permissions and the other ints default
     * to.
     */
    public int perm_control = -1;
    public int perm_camera = -1;
    public int perm_microphone = -1;
    public int perm_secureInput = -1;
    public int perm_sensor = -1;

    public String toString() {
        return "" + id + "," + uid + "," + devType + "," + authFeature + "," + admin + "," + permissions;
    }

    public static Slot alloc() {
        Slot slot = new Slot();
        return slot;
    }

    public static native void nativeClassInit();
}
