package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.MapController;

/**
 * Stand-in for the maps SDK's map fragment. There is no map renderer here: the fragment shows a
 * plain grey area, and its map keeps what it is given so that it can be read back.
 */
public class MapFragment extends Fragment {
    private final MapController map = new MapController();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public MapController getMap() {
        return map;
    }
}
