/*
 * Starts the location Service under Robolectric, with location providers, permissions and a fixed
 * geocoder set up by each test. Each test then reads the history database to check what was
 * stored: one row per fix, with the fix's day, its coordinates and its address. Background work is
 * awaited by polling the row count. Fixes come from the network provider's last known location and
 * from GPS updates.
 */
package connect.callerid.phone.tracker;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.LocationHistoryDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceTest.FixedGeocoder.class)
public class ServiceTest {

    /**
     * A geocoder that finds the addresses a test gives it.
     */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static so that the shadow and the tests share it; setUp resets it to empty so one test's
         * address cannot leak into the next.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the maximum count, so every lookup gets the same list.
            return addresses;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        locations = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // Both providers are enabled in every test, because GpsTracker returns a location only for
        // an enabled provider.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FixedGeocoder.addresses = Collections.emptyList();
    }

    private static Location location(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, so a stored date is today unless a test changes the time.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private List<String[]> history() {
        LocationHistoryDatabase database = new LocationHistoryDatabase(context);
        database.open();
        Cursor cursor = database.getAllData();
        List<String[]> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Reads all four columns as text; the assertions parse the coordinates back to doubles
            // and compare within 1e-9.
            rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)});
        }
        cursor.close();
        database.close();
        return rows;
    }

    private Service startService() {
        // startCommand(0, 1) passes no flags and start id 1 after create.
        return Robolectric.buildService(Service.class).create().startCommand(0, 1).get();
    }

    @Test
    public void storesTheNetworkLocationWithItsAddress() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 19.0760, 72.8777));
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Marine Drive");
        address.setAddressLine(1, "Mumbai");
        FixedGeocoder.addresses = Collections.singletonList(address);

        startService();

        // Polls because the row is written only after background work finishes.
        AppTests.waitUntil(() -> history().size() == 1);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        String[] row = history().get(0);
        assertEquals(today, row[0]);
        assertEquals(19.0760, Double.parseDouble(row[1]), 1e-9);
        assertEquals(72.8777, Double.parseDouble(row[2]), 1e-9);
        // The two address lines are joined with ", " in line order.
        assertEquals("Marine Drive, Mumbai", row[3]);
    }

    @Test
    public void withoutPermissionOrLocationNothingIsStored() {
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 19.0760, 72.8777));
        startService();
        // Running the main looper lets any pending work finish before the test checks that no row
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // Permission is now granted, but the network provider has no last fix, so again nothing is
        // stored.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        startService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history().size());
    }

    @Test
    public void storesANullAddressWhenNoneIsFound() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 12.9716, 77.5946));

        startService();

        AppTests.waitUntil(() -> history().size() == 1);
        // An empty geocoder result still stores the row, with a null address.
        assertNull(history().get(0)[3]);
    }

    @Test
    public void storesAGpsFixWithItsOwnCoordinates() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 19.0760, 72.8777));
        startService();
        AppTests.waitUntil(() -> history().size() == 1);

        // simulateLocation delivers this fix to the listeners registered for GPS. The new row
        // comes after the network row because getAllData sorts by insert order.
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 28.6139, 77.2090));

        AppTests.waitUntil(() -> history().size() == 2);
        assertEquals(28.6139, Double.parseDouble(history().get(1)[1]), 1e-9);
        assertEquals(77.2090, Double.parseDouble(history().get(1)[2]), 1e-9);
    }

    @Test
    public void eachFixIsStoredWithItsOwnPlaceAndDay() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 19.0760, 72.8777));
        Service service = startService();
        // A GPS fix from three days ago arrives while the network lookup is still under way, and
        // the GPS provider has no last known fix.
        Location fix = location(LocationManager.GPS_PROVIDER, 28.6139, 77.2090);
        // Three days is 3 × 24 × 3600 × 1000 = 259,200,000 ms before now.
        fix.setTime(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        // Called directly, so the fix reaches the service without the GPS provider reporting it.
        service.onLocationChanged(fix);

        AppTests.waitUntil(() -> history().size() == 2);
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy");
        List<String[]> rows = history();
        // The two rows can be written in either order, so each is found by its latitude, which
        // starts with "19" only for the network fix.
        String[] network = rows.get(0)[1].startsWith("19") ? rows.get(0) : rows.get(1);
        String[] gps = rows.get(0)[1].startsWith("19") ? rows.get(1) : rows.get(0);
        assertEquals(19.0760, Double.parseDouble(network[1]), 1e-9);
        assertEquals(day.format(new Date()), network[0]);
        assertEquals(28.6139, Double.parseDouble(gps[1]), 1e-9);
        assertEquals(77.2090, Double.parseDouble(gps[2]), 1e-9);
        // The GPS row must carry the fix's own day, three days back, not the day it was stored.
        assertEquals(day.format(new Date(fix.getTime())), gps[0]);
    }
}
