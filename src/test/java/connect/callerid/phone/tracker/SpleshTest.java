/*
 * Drives the Splesh activity under Robolectric and checks four things: what each tile starts, how
 * the rate tile picks between the market URI and the web listing, what rate does offline, and the
 * two-step exit on back. Each test builds a fresh activity with open(). nextScreen then pops
 * started intents one at a time, so a test can walk them in click order.
 */
package connect.callerid.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import connect.callerid.phone.tracker.gpstracker.DataActivity;
import connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu.ISDCodesActivity;
import connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu.STDCodesActivity;

@RunWith(RobolectricTestRunner.class)
public class SpleshTest {
    /**
     * Shared tail of both listing URIs, so the two rate assertions differ only in their scheme
     * prefix.
     */
    private static final String LISTING = "details?id=connect.callerid.phone.tracker";

    private Splesh open() {
        return Robolectric.buildActivity(Splesh.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next activity
     * started, and null once none remain. Explicit intents report their target class. Implicit
     * ones have no component and report their data URI.
     */
    private String nextScreen(Splesh activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    /**
     * Lets the package manager answer for an activity that views the given scheme.
     */
    private void installViewer(String scheme) {
        // The filter needs CATEGORY_DEFAULT because startActivity resolves implicit intents with
        // that category; without it the viewer would never match.
        ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void tilesOpenTheirScreens() {
        Splesh activity = open();

        assertNull(activity.getActionBar());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // setup() alone must already have started Service, before any tile is clicked.
        assertEquals(Service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.img_callerlocation).performClick();
        assertEquals(Search_Activity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.img_gpstracker).performClick();
        assertEquals(DataActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.img_std).performClick();
        assertEquals(STDCodesActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.img_isd).performClick();
        assertEquals(ISDCodesActivity.class.getName(), nextScreen(activity));
        // Four clicks gave four intents; this null shows no tile started an extra activity.
        assertNull(nextScreen(activity));
    }

    @Test
    public void rateOpensTheStoreOrTheWebListingWhenOnline() {
        Splesh activity = open();
        // With checkActivities(true), Robolectric refuses intents that no registered activity
        // handles, so the URI that comes out depends on which schemes installViewer has added.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installViewer("https");

        // Only https resolves at this point, so the web listing is expected.
        activity.findViewById(R.id.img_rate).performClick();
        assertEquals("https://play.google.com/store/apps/" + LISTING, nextScreen(activity));

        installViewer("market");
        // Once market also resolves, the same tile is expected to prefer the market URI.
        activity.findViewById(R.id.img_rate).performClick();
        assertEquals("market://" + LISTING, nextScreen(activity));
    }

    @Test
    public void rateOfflineOnlyToasts() {
        Splesh activity = open();
        AppTests.goOffline();

        activity.findViewById(R.id.img_rate).performClick();

        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        Splesh activity = open();

        // The first round answers no: the dialog must close and the activity stay open.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The second round answers yes; get(0) requires ACTION_CLOSE to be the first broadcast
        // sent in this test.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("ACTION_CLOSE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
