package com.cylara.draterio.media.record;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

/**
 * While the microphone records, routes capture through a Bluetooth headset's SCO link when one
 * is connected, and follows the headset connecting and disconnecting.
 */
public final class BluetoothObserver extends BroadcastReceiver {
    private static final String TAG = "BluetoothObserver";
    public boolean registered;
    public boolean scoStarted;

    public synchronized void start() {
        Context context = AppContext.get();
        if (context == null || registered) {
            return;
        }
        registered = true;
        // The connection state is not sticky, so a headset already connected is checked here to start SCO.
        context.registerReceiver(this, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
                    setSco(context, true);
                }
            } catch (SecurityException e) {
                Log.warn(TAG, e.toString());
            }
        }
    }

    public synchronized void stop() {
        Context context = AppContext.get();
        if (context == null || !registered) {
            return;
        }
        registered = false;
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            Log.warn(TAG, e.toString());
        }
        setSco(context, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        Log.info(TAG, "headset state=" + state);
        synchronized (this) {
            if (registered) {
                setSco(context, state == BluetoothProfile.STATE_CONNECTED);
            }
        }
    }

    public void setSco(Context context, boolean on) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || on == scoStarted) {
            return;
        }
        if (on) {
            if (!audioManager.isBluetoothScoAvailableOffCall()) {
                return;
            }
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        scoStarted = on;
    }
}
