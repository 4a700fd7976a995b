/*
 * Seeds the location history table through LocationHistoryDatabase, then opens DataActivity or
 * CurrentLocation under Robolectric and checks list rows, dialogs and what the map records. Each
 * storage helper opens and closes its own database handle, so none stays open while the activity
 * reads. The map is reached through CurrentLocation's MapFragment. Its getMap() here returns a
 * MapController whose markers, polylines, camera and map type are plain fields the tests read.
 */
package connect.callerid.phone.tracker.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import connect.callerid.phone.tracker.R;
import connect.callerid.phone.tracker.Service;
import unnamed.LocationHistoryDatabase;
import unnamed.MapController;

@RunWith(RobolectricTestRunner.class)
public class DataActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String date, double latitude, double longitude, String address) {
        LocationHistoryDatabase database = new LocationHistoryDatabase(context);
        database.open();
        database.insertLocation(date, latitude, longitude, address);
        database.close();
    }

    /**
     * Counts rows with a fresh handle, after the activity has done its work.
     */
    private int storedRows() {
        LocationHistoryDatabase database = new LocationHistoryDatabase(context);
        database.open();
        int count = database.getAllData().getCount();
        database.close();
        return count;
    }

    private DataActivity open() {
        return Robolectric.buildActivity(DataActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * AlertDialog delivers button clicks through a handler message, so the main looper is idled to
     * run the listener before the test checks its effects.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CharSequence latestDialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
    }

    /**
     * Builds CurrentLocation rather than DataActivity, since the map fragment is in its layout.
     */
    private MapController openMap() {
        CurrentLocation activity = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    @Test
    public void listsTheStoredHistory() {
        store("01-Dec-2026", 19.076, 72.8777, "Marine Drive, Mumbai");
        // The second row has a null address, so only its coordinates are checked.
        store("02-Dec-2026", 28.6139, 77.209, null);

        DataActivity activity = open();

        assertEquals("Current Location", ((TextView) activity.getActionBar().getCustomView()).getText().toString());
        assertEquals(Service.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("01-Dec-2026", text(first, R.id.location_date));
        // Coordinates appear as "latitude, longitude" with no padding, so 72.8777 reads exactly as
        // stored.
        assertEquals("19.076, 72.8777", text(first, R.id.location_coordinates));
        assertEquals("Marine Drive, Mumbai", text(first, R.id.location_address));
        assertEquals("28.6139, 77.209", text(list.getAdapter().getView(1, null, list), R.id.location_coordinates));

        // Rows exist, so the map button is expected to start CurrentLocation rather than show the
        // empty-database dialog tested below.
        activity.findViewById(R.id.showbuttonmap).performClick();
        assertEquals(CurrentLocation.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapDrawsEveryRowAndTheLine() {
        // Rows one and three share coordinates, so the third marker and the last line point land
        // back on the first place.
        store("01-Dec-2026", 19.076, 72.8777, null);
        store("01-Dec-2026", 28.6139, 77.209, null);
        store("02-Dec-2026", 19.076, 72.8777, null);

        MapController map = openMap();

        // Markers follow insertion order, one per row, so index 1 holds the second row's latitude
        // 28.6139.
        assertEquals(3, map.markers.size());
        assertEquals(28.6139, map.markers.get(1).position.latitude, 1e-9);
        assertEquals(19.076, map.markers.get(2).position.latitude, 1e-9);
        PolylineOptions line = map.polylines.get(0);
        // All rows go into a single polyline of three points, not one line per pair.
        assertEquals(1, map.polylines.size());
        assertEquals(3, line.points.size());
        assertEquals(77.209, line.points.get(1).longitude, 1e-9);
        LatLng backToFirst = line.points.get(2);
        assertEquals(19.076, backToFirst.latitude, 1e-9);
        assertEquals(Color.BLUE, line.color);
        assertEquals(5.0f, line.width, 0);
        // Rows one and three are equal, so this camera check holds whether the camera aims at the
        // first or the last row.
        assertEquals(19.076, map.cameraTarget.latitude, 1e-9);
        assertEquals(18, map.cameraZoom, 0);
        // With no preference stored, 1 is expected; the next test expects 2 for "satellite".
        assertEquals(1, map.mapType);
    }

    @Test
    public void mapTypeFollowsThePreference() {
        store("01-Dec-2026", 19.076, 72.8777, null);
        // commit() writes synchronously, so the preference is in place before openMap builds the
        // activity.
        context.getSharedPreferences("map", 0).edit().putString("maptype", "satellite").commit();

        assertEquals(2, openMap().mapType);
    }

    @Test
    public void deleteYesEmptiesTheHistory() {
        store("01-Dec-2026", 19.076, 72.8777, null);
        DataActivity activity = open();

        activity.findViewById(R.id.delete_button).performClick();
        assertEquals("Are you Sure..?", latestDialogTitle());
        // The positive button must delete every row and finish the activity.
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, storedRows());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapButtonWithNoRowsSaysSo() {
        DataActivity activity = open();

        activity.findViewById(R.id.showbuttonmap).performClick();

        assertEquals("No rows in the DataBase.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void noHistoryWithGpsOffAsksToEnableIt() {
        // Service is reported as already running and the GPS provider as disabled before the
        // activity opens, with no history stored.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, Service.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        DataActivity activity = open();
        assertEquals("Enable GPS", latestDialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // A second instance raises its own dialog, which becomes the latest, so press reaches it
        // and not the first.
        DataActivity declined = open();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
    }
}
