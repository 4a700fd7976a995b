/*
 * Checks the launcher screen. It must be the app's launcher activity and must request fine and
 * coarse location only when they are not already granted. It shows a toast only when both are
 * granted. Its start button opens the next screen, and its privacy button opens the policy page
 * only when online. Both buttons finish the screen after starting an activity.
 */
package connect.callerid.phone.tracker;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashFirstTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private SplashFirst launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent proves the manifest makes SplashFirst the entry point; the
        // test then builds the activity with that same intent.
        assertEquals(SplashFirst.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        return Robolectric.buildActivity(SplashFirst.class, launcher).setup().get();
    }

    @Test
    public void asksForLocationThenStartOpensTheHomeScreen() {
        SplashFirst activity = launch();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is also the code the result test passes back.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        activity.findViewById(R.id.start).performClick();

        assertEquals(Splesh.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksNothingWhenGrantedAndToastsOnlyWhenBothAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        SplashFirst activity = launch();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        String[] both = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

        // One denial between the two results gives no toast; only two grants give "Permission
        // Granted".
        activity.onRequestPermissionsResult(1, both, new int[]{GRANTED, DENIED});
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(1, both, new int[]{GRANTED, GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyDoesNothingOffline() {
        // Both permissions are granted, so launch makes no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        SplashFirst offline = launch();
        // The test goes offline only after launch, so it is the click that finds no network:
        // nothing starts and the screen stays open.
        AppTests.goOffline();
        offline.findViewById(R.id.privacy).performClick();
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(offline.isFinishing());
    }

    @Test
    public void privacyOpensThePolicyWhenOnline() {
        // The default test network counts as connected, so the click opens the policy.
        SplashFirst activity = launch();

        activity.findViewById(R.id.privacy).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Expects a view intent on the configured policy URL, after which the screen finishes.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(AppConfig.privacyPolicyUrl), opened.getData());
        assertTrue(activity.isFinishing());
    }
}
