package com.google.android.gms.maps;

/**
 * Stand-in for the maps SDK's support-library map fragment; the framework fragment serves here.
 */
public class SupportMapFragment extends MapFragment {
}
