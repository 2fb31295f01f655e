package app.cyvevia.runtime;

import android.location.Criteria;
import android.location.LocationManager;

/**
 * Picks the location provider to read: the best enabled one for fine accuracy, else GPS or network
 * when enabled, else null.
 */
public final class LocationProviders {

    public static String getBestProvider(LocationManager manager) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        String provider = manager.getBestProvider(criteria, true);
        if (provider != null) {
            return provider;
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }
}
