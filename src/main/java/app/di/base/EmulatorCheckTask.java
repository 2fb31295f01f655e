/*
 * Runnable that checks whether the device is an emulator through DeviceManager.isEmulator(owner),
 * logs the result when the owner's logEnabled is set, and passes the boolean to the listener on
 * whatever thread runs it.
 */
package app.di.base;

import android.util.Log;

import app.devices.list.PhoneExitCallback;

/**
 * 检查是否是模拟器的任务
 */

public class EmulatorCheckTask implements Runnable{
    public final DeviceManager owner;
    public final DeviceManager.EmulatorListener listener;

    public EmulatorCheckTask(DeviceManager owner, DeviceManager.EmulatorListener listener){
        this.owner=owner;
        this.listener=listener;
    }
    @Override
    public void run() {
        boolean is=DeviceManager.isEmulator(owner);
        String message="This System is Emulator: "+is;
        if (owner.logEnabled) {
            Log.d(DeviceManager.class.getName(), message);
        }
        // The listener is cast to PhoneExitCallback, so a listener of any other type throws
        // ClassCastException here.
        if (null != listener) {
            ((PhoneExitCallback) listener).onResult(is);
        }
    }
}
