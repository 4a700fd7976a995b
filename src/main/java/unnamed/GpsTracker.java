package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the last location a provider knows.
 */
public class GpsTracker {
    private final Context context;

    public GpsTracker(Context context) {
        this.context = context;
    }

    /**
     * The provider's last known location, or null when location permission is missing, the
     * provider is off or it knows none.
     */
    public Location getLocation(String provider) {
        // Either fine or coarse permission is enough; the method returns null only when both are
        // missing.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A disabled provider gives null before the last known fix is read.
        if (!manager.isProviderEnabled(provider)) {
            return null;
        }
        // The fix can be of any age, because its time is not checked here.
        return manager.getLastKnownLocation(provider);
    }
}
