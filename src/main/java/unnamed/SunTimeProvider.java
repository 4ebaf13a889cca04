/*
 * Holds a context, a LocationManager and a mutable SunState, and looks up the last known location
 * from one provider.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public class SunTimeProvider {
    public static SunTimeProvider instance;
    public final Context context;
    public final LocationManager locationManager;
    public final SunState state = new SunState();

    public SunTimeProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Returns null when the provider is disabled, has no fix, or the lookup throws (for example a
     * SecurityException without location permission); the error is logged, not rethrown.
     */
    public final Location getLastLocation(String provider) {
        try {
            return locationManager.isProviderEnabled(provider) ? locationManager.getLastKnownLocation(provider) : null;
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    public static class SunState {
        public long nextUpdateMillis;
        public boolean isNight;
    }
}
