/*
 * Opens each code list activity and checks its title and that known entries are in its list
 * adapter; each entry is a name and a code joined by two spaces.
 */
package connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodesActivitiesTest {

    /**
     * Takes the first child of the content frame as the ListView, so it relies on the list being
     * the layout's first view. Items are collected in adapter order.
     */
    private static List<Object> rows(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ListAdapter adapter = ((ListView) content.getChildAt(0)).getAdapter();
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(adapter.getItem(i));
        }
        return rows;
    }

    @Test
    public void stdCodesListIndianCities() {
        STDCodesActivity activity = Robolectric.buildActivity(STDCodesActivity.class).setup().get();

        assertEquals("STD Codes", activity.getTitle().toString());
        // contains() compares with equals, so the double space must match exactly.
        assertTrue(rows(activity).contains("Mumbai  022"));
    }

    @Test
    public void isdCodesListCountries() {
        ISDCodesActivity activity = Robolectric.buildActivity(ISDCodesActivity.class).setup().get();

        assertEquals("ISD Codes", activity.getTitle().toString());
        assertTrue(rows(activity).contains("India  +91"));
        assertTrue(rows(activity).contains("Pakistan  +92"));
    }
}
