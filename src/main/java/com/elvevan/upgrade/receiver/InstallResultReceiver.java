/*
 * Target of the install-session commit result from InstallApkService; onReceive ignores it, so the
 * reported status is dropped.
 */
package com.elvevan.upgrade.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
