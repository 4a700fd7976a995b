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
import java.util.Date;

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
        // If open fails, the error is only printed. Records are inserted through helpers of their
        // own; this one is closed in onDestroy.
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
            calendar.setTimeInMillis(loc.getTime());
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
     * Replaces the tracker with a new one. The delivered fix goes into the fields that
     * AddressHandler stores.
     */
    @Override
    public void onLocationChanged(Location location) {
        locationHelper = new GpsTracker(this.getApplicationContext());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        calendar.setTimeInMillis(location.getTime());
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
     * a null address. The record is saved either way, with the fix and day the lookup was started
     * for.
     */
    public class AddressHandler extends Handler {
        final Double latitude = Service.this.latitude, longitude = Service.this.longitude;
        final Date date = calendar.getTime();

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

            // Each message opens a database helper of its own and closes it after the insert.
            LocationHistoryDatabase dbHelper = new LocationHistoryDatabase(getApplicationContext());
            try {
                dbHelper.open();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                dbHelper.insertLocation(formatter.format(date), latitude, longitude, address);
                dbHelper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
