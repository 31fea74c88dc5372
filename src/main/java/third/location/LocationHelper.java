/*
 * Each getter runs the provider lookup again, so latitude and longitude come from separate
 * lookups. They can belong to different fixes if a newer one arrives between the calls.
 */
package third.location;

import acore.override.XHApplication;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位：取最近一次已知的位置，没有时为 0
 */
public class LocationHelper {

    public static double getLatitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public static double getLongitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    private static Location getLastLocation() {
        LocationManager lm = (LocationManager) XHApplication.in().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location last = null;
        try {
            // Only enabled providers are checked, and the fix with the latest getTime() wins; for
            // example, gps at time 200 beats network at 100.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // When SecurityException ends the loop, any fix found before it is still returned;
        // otherwise the result is null, and the getters turn that into 0.
        return last;
    }
}
