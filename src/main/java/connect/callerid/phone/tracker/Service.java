package connect.callerid.phone.tracker;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AddressLookup;
import unnamed.GpsTracker;
import unnamed.LocationHistoryDatabase;

/**
 * Service that gets a network location when started, looks up its address, and saves the date,
 * coordinates and address to LocationHistoryDatabase.
 */
public class Service extends android.app.Service implements LocationListener {

    GpsTracker locationHelper;
    Double latitude, longitude;
    Calendar calendar = Calendar.getInstance();
    LocationHistoryDatabase dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // If open fails, the error is only printed, and later inserts through this helper may
        // fail.
        dbHelper = new LocationHistoryDatabase(getApplicationContext());
        try {
            dbHelper.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // GPS fixes arrive through onLocationChanged. Without location permission the request
        // throws, and the service then records only what onStartCommand finds.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationHelper = new GpsTracker(this.getApplicationContext());
        // When there is no location, nothing is looked up or stored for this start.
        Location loc = locationHelper.getLocation(LocationManager.NETWORK_PROVIDER);
        if (loc != null) {
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            AddressLookup addressHelper = new AddressLookup();
            addressHelper.requestAddress(latitude, longitude, getApplicationContext(), new AddressHandler());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reads the GPS fix from the old tracker and then replaces the tracker with a new one. loc may
     * be null. The fix goes into the fields that AddressHandler stores.
     */
    @Override
    public void onLocationChanged(Location location) {
        Location loc = locationHelper.getLocation(LocationManager.GPS_PROVIDER);
        locationHelper = new GpsTracker(this.getApplicationContext());
        latitude = loc.getLatitude();
        longitude = loc.getLongitude();
        AddressLookup addressGetter = new AddressLookup();
        addressGetter.requestAddress(latitude, longitude, getApplicationContext(), new AddressHandler());
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    /**
     * Receives the address result. what==1 carries an "address" string, and any other value stores
     * a null address. The record is saved either way.
     */
    public class AddressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            String address = null;
            switch (msg.what) {
                case 1:
                    Bundle b = msg.getData();
                    address = b.getString("address");
                    break;
                default:
                    address = null;
            }

            // Each message opens a new database helper and never closes it, and the one from
            // onCreate is replaced, so onDestroy closes only the latest.
            dbHelper = new LocationHistoryDatabase(getApplicationContext());
            try {
                dbHelper.open();
                // calendar is created once with the service, so every record gets the service's
                // creation date and not the time the fix was taken.
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                dbHelper.insertLocation(formatter.format(calendar.getTime()), latitude, longitude, address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
