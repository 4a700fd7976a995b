package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps SDK's map. Nothing is drawn: it keeps the markers, lines, camera and map
 * type it is given. A marker is kept as it was when added, since callers may reuse their options.
 */
public class MapController {
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom = 2;
    public int mapType = 1;

    public void addMarker(MarkerOptions options) {
        // Copies only position, title and snippet.
        markers.add(new MarkerOptions().position(options.position).title(options.title).snippet(options.snippet));
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void moveCamera(CameraChange change) {
        change.applyTo(this);
    }

    public void animateCamera(CameraChange change) {
        // Jumps at once; GoogleMap animates.
        change.applyTo(this);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }
}
