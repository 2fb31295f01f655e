/*
 * Observer handed to the reflective installPackage; it keeps no state, ignores its manager
 * argument and returns no binder.
 */
package app.upgrade;

import android.os.IBinder;

import compat.pm.install.PackageInstallObserver;

public class InstallCallback implements PackageInstallObserver {

    public InstallCallback(AppUpgradeManager appUpgradeManager) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
