/*
 * Draws the stored location history on a map. Every row gets a marker, and a blue geodesic
 * polyline runs through the distinct points in row order and ends back at the first row's point.
 * The camera then centres on the last row at zoom 18. The map type comes from the "maptype"
 * preference. The cursor and database opened in onCreate stay open until onDestroy closes them.
 */
package connect.callerid.phone.tracker.gpstracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import connect.callerid.phone.tracker.R;

import java.util.ArrayList;

import unnamed.CameraChanges;
import unnamed.LocationHistoryDatabase;
import unnamed.MapController;

@SuppressLint("NewApi")
public class CurrentLocation extends Activity
{
    MapController map;
    /**
     * Holds the first row's position despite its name. Adding it as the final vertex closes the
     * line: for rows A, B, C the polyline is A, B, C, A.
     */
    LatLng lastLatLng;
    LocationHistoryDatabase dbHelper;
    Cursor cursor;
    PolylineOptions polylineOptions;
    /**
     * Parallel lists: index j in one pairs with index j in the other, and both keep rows in
     * first-seen order.
     */
    ArrayList<Double> latitudes, longitudes;
    int pointCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_current_location);
        latitudes = new ArrayList<Double>();
        longitudes = new ArrayList<Double>();
        polylineOptions = new PolylineOptions();

        dbHelper = new LocationHistoryDatabase(getApplicationContext());
        try
        {
            // A failure to open is only printed, and getAllData below is still called.
            dbHelper.open();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        map= ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

        cursor = dbHelper.getAllData();
        // Rows are read by column index, 1 for latitude text and 2 for longitude text. The cursor
        // needs at least one row, and each value must parse with Double.parseDouble or a
        // NumberFormatException is thrown.
        cursor.moveToFirst();
        // One MarkerOptions is reused. Its position is reset before each addMarker, so each marker
        // takes the current row's point.
        MarkerOptions markerOptions = new MarkerOptions();

        String latitudeValue = cursor.getString(1);
        String longitudeValue = cursor.getString(2);

        lastLatLng = new LatLng(Double.parseDouble(latitudeValue),
                Double.parseDouble(longitudeValue));

        for (int i = 0; i < cursor.getCount(); i++)
        {
            latitudeValue = cursor.getString(1);
            longitudeValue = cursor.getString(2);

            markerOptions.position(new LatLng(
                    Double.parseDouble(latitudeValue), Double.parseDouble(longitudeValue)));
            // A point is skipped only when the same latitude and longitude pair is already in the
            // lists.
            boolean seen = false;
            // A linear scan of all stored pairs. For rows (1,2), (3,4), (1,2) the lists keep two
            // points while three markers are still added.
            for (int j = 0; j < latitudes.size(); j++)
            {
                seen |= latitudes.get(j).equals(Double.parseDouble(latitudeValue))
                        && longitudes.get(j).equals(Double.parseDouble(longitudeValue));
            }
            if(!seen)
            {
                latitudes.add(Double.parseDouble(latitudeValue));
                longitudes.add(Double.parseDouble(longitudeValue));
            }

            map.addMarker(markerOptions);

            Log.d(latitudeValue, cursor.getString(1));
            Log.d(longitudeValue, cursor.getString(2));

            if(i<cursor.getCount())
                cursor.moveToNext();

        }

        for(int i = 0; i < latitudes.size(); i++)
        {
            polylineOptions.add(new LatLng(latitudes.get(i), longitudes.get(i)));

        }

        polylineOptions.add(lastLatLng);

        // Line style: 5 pixels wide, blue, and drawn along great-circle arcs rather than straight
        // screen lines.
        polylineOptions.width(5.0f);
        polylineOptions.color(Color.BLUE	);
        polylineOptions.geodesic(true);

        map.addPolyline(polylineOptions);


        // latitudeValue and longitudeValue still hold the last row read, so the camera centres
        // there at zoom 18.
        map.moveCamera(CameraChanges.newLatLngZoom(new LatLng(
                Double.parseDouble(latitudeValue), Double.parseDouble(longitudeValue)),18));

        SharedPreferences pref = getSharedPreferences("map", MODE_PRIVATE);

        // A missing key gives null, which matches no branch, so the map keeps its default type.
        String newType = pref.getString("maptype", null);

        // map type codes: 1 normal, 2 satellite, 3 terrain, 4 hybrid
        if ("normal".equals(newType))
        {
            map.setMapType(1);
        }
        else if ("hybrid".equals(newType))
        {
            map.setMapType(4);
        }
        else if ("satellite".equals(newType))
        {
            map.setMapType(2);
        }
        else if ("terrain".equals(newType))
        {
            map.setMapType(3);
        }
    }

    @Override
    protected void onDestroy()
    {
        cursor.close();
        dbHelper.close();
        super.onDestroy();
    }

}
