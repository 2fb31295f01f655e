package compat.pm.install;

import android.os.IInterface;

/**
 * Stand-in for the framework's hidden android.content.pm.IPackageInstallObserver, which the SDK
 * does not publish: AppUpgradeManager looks up PackageManager.installPackage with it by reflection
 * (found only on system builds; elsewhere the lookup fails and the apk opens in the installer).
 */
public interface PackageInstallObserver extends IInterface {
}
