package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the maps SDK's camera update: a new target, a new zoom, or both.
 */
public class CameraChange {
    private final LatLng target;
    private final Float zoom;

    CameraChange(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    void applyTo(MapController map) {
        if (target != null) {
            map.cameraTarget = target;
        }
        if (zoom != null) {
            map.cameraZoom = zoom;
        }
    }
}
