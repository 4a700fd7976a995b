package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps SDK's line description: its points, width, colour and whether it follows
 * the earth's curve, set through the short names the app calls.
 */
public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public float width = 10;
    public int color = 0xff000000;
    public boolean geodesic;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    /**
     * The width in pixels.
     */
    public PolylineOptions a(float width) {
        this.width = width;
        return this;
    }

    /**
     * The colour as ARGB.
     */
    public PolylineOptions a(int color) {
        this.color = color;
        return this;
    }

    /**
     * Whether the line follows great circles.
     */
    public PolylineOptions a(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }
}
