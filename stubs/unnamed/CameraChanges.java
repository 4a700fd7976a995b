/*
 * Builds camera changes that, unlike the maps SDK's factory, need no map or maps initialization
 * before they are made.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the maps SDK's camera update factory.
 */
public final class CameraChanges {
    private CameraChanges() {
    }

    public static CameraChange newLatLng(LatLng target) {
        return new CameraChange(target, null);
    }

    public static CameraChange zoomTo(float zoom) {
        return new CameraChange(null, zoom);
    }

    public static CameraChange newLatLngZoom(LatLng target, float zoom) {
        return new CameraChange(target, zoom);
    }
}
