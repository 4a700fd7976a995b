/*
 * Drives the number search screen under Robolectric. Each test opens the activity, picks a country
 * in the spinner, types a number, clicks search and waits for the progress dialog to close, then
 * checks the detail texts, the operator icon and the map marker. A stub contacts provider supplies
 * a saved name for one number, and going offline before opening shows that the banner is skipped.
 */
package connect.callerid.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.BannerAdView;
import unnamed.MapController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Search_Activity activity;

    /**
     * The contacts of the phone: one saved number.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // The last path segment is the number being looked up, so only this one number gets a
            // row; any other number yields an empty cursor and no name.
            if (uri.getLastPathSegment().equals("9820123456")) {
                cursor.addRow(new Object[]{"Asha Rao"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void open() {
        // setup runs create, start and resume, so the spinner, ad container and search button
        // exist before a test touches them.
        activity = Robolectric.buildActivity(Search_Activity.class).setup().get();
    }

    /**
     * Searches the number for the country and waits for the lookup to finish.
     */
    private void search(String country, String number) throws InterruptedException {
        Spinner spinner = activity.findViewById(R.id.callsearch_spiner_country);
        // Picks the spinner position by the country's index in the same country_array the spinner
        // shows; an unknown name gives -1.
        spinner.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.country_array)).indexOf(country));
        field().setText(number);
        activity.findViewById(R.id.callsearch_btn_search).performClick();
        // The lookup counts as finished once a dialog has been shown and then dismissed. waitUntil
        // polls up to 500 times, about five seconds, before failing.
        AppTests.waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private EditText field() {
        return activity.findViewById(R.id.callsearch_et_number);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private MapController map() {
        // The fragment's getMap yields a MapController whose recorded markers and camera target
        // the assertions read.
        return ((SupportMapFragment) activity.getFragmentManager().findFragmentById(R.id.google_map)).getMap();
    }

    private void assertIcon(int drawable) {
        ImageView icon = activity.findViewById(R.id.callsearch_operator_icon);
        // Compares the icon's bitmap pixel by pixel with the decoded resource, so any path that
        // sets the same image passes.
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable)));
    }

    private void assertMarker(double latitude, double longitude) {
        // Checks only the most recent marker, and that the camera was moved to that marker's
        // position.
        MarkerOptions marker = map().markers.get(map().markers.size() - 1);
        assertEquals(latitude, marker.position.latitude, 1e-9);
        assertEquals(longitude, marker.position.longitude, 1e-9);
        assertEquals(marker.position, map().cameraTarget);
    }

    @Test
    public void findsAnIndianNumbersOperator() throws InterruptedException {
        open();
        // Before any search, the test expects the custom action bar title, four countries, a
        // banner in the ad container because the default network is online, and hidden details.
        assertEquals("Search number", ((TextView) activity.getActionBar().getCustomView()).getText().toString());
        assertEquals(4, ((Spinner) activity.findViewById(R.id.callsearch_spiner_country)).getCount());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof BannerAdView);
        assertTrue(!shown(R.id.callsearch_deatails));

        search("INDIA", "9811012345");

        assertTrue(shown(R.id.callsearch_deatails));
        assertEquals("Vodafone", text(R.id.callsearch_txt_operator_name));
        assertEquals("Delhi", text(R.id.callsearch_txt_state_name));
        assertEquals("INDIA", text(R.id.callsearch_txt_country_name));
        assertIcon(R.drawable.vodafone);
        // Without the stub contacts provider, the contact row stays hidden.
        assertTrue(!shown(R.id.callsearch_txt_contact_name));
        assertMarker(28.6139, 77.2090);
    }

    @Test
    public void unknownPrefixIsNotFound() throws InterruptedException {
        open();

        search("INDIA", "9999123456");

        assertTrue(!shown(R.id.callsearch_deatails));
        // A prefix missing from the table leaves the details hidden, sets the error on the field
        // and clears its text.
        assertEquals("Phone number not found.", field().getError().toString());
        assertEquals("", field().getText().toString());
    }

    @Test
    public void emptyOrShortNumbersAreNotSearched() {
        // Going offline before open means the screen adds no banner. No lookup starts in this
        // test, so no dialog is ever created, which the last assertion checks.
        AppTests.goOffline();
        open();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());

        activity.findViewById(R.id.callsearch_btn_search).performClick();
        // For the first country, both an empty field and a 3-digit number are refused, because
        // that country needs at least 4 digits.
        assertEquals("Please enter any number.", field().getError().toString());

        field().setText("982");
        activity.findViewById(R.id.callsearch_btn_search).performClick();
        assertEquals("Please enter atleast 4 numbers.", field().getError().toString());

        ((Spinner) activity.findViewById(R.id.callsearch_spiner_country)).setSelection(1);
        // Spinner position 1 lowers the minimum to 3 digits and changes the hint, so "21" is
        // refused with the 3-digit message.
        field().setText("21");
        activity.findViewById(R.id.callsearch_btn_search).performClick();
        assertEquals("Please enter atleast 3 numbers.", field().getError().toString());
        assertEquals("First 3 or 10 digits.", field().getHint().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pakistaniCarrierIsNamedByItsFirstTwoDigits() throws InterruptedException {
        open();

        // The first two digits of this number name the carrier; the expected state and marker are
        // the table's values for that carrier.
        search("PAKISTAN", "3451234567");

        assertEquals("Telenor", text(R.id.callsearch_txt_operator_name));
        assertEquals("Pakistan", text(R.id.callsearch_txt_state_name));
        assertEquals("PAKISTAN", text(R.id.callsearch_txt_country_name));
        assertIcon(R.drawable.telenor);
        assertMarker(21.20481811, 72.84110427);
    }

    @Test
    public void usNumbersUseAThreeDigitAreaCode() throws InterruptedException {
        open();

        // The first three digits are the area code; no carrier icon applies, so the default icon
        // is expected.
        search("USA", "2125550100");

        assertEquals("New York City", text(R.id.callsearch_txt_operator_name));
        assertEquals("New York", text(R.id.callsearch_txt_state_name));
        assertEquals("USA", text(R.id.callsearch_txt_country_name));
        assertIcon(R.drawable.default_operator);
        assertMarker(40.7128, -74.0060);
    }

    @Test
    public void showsTheNameOfASavedContact() throws InterruptedException {
        // Registered before open so that the search's contact lookup reaches the stub, which knows
        // this one number.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        open();

        search("INDIA", "9820123456");

        assertTrue(shown(R.id.callsearch_txt_contact_name));
        assertEquals("Asha Rao", text(R.id.callsearch_txt_contact_name));
        assertEquals("Mumbai", text(R.id.callsearch_txt_state_name));
    }
}
