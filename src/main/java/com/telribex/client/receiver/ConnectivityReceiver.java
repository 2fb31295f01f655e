package com.telribex.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylara.draterio.android.R;
import com.telribex.client.eventbus.EventMessage;
import com.telribex.client.eventbus.Eventbus;

/**
 * Watches connectivity for the player screen: losing the network posts EventMessage type 1 with
 * the network-error text, which the player shows in its dialog.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Eventbus.getDefault().post(new EventMessage(1, context.getString(R.string.net_error)));
        }
    }
}
