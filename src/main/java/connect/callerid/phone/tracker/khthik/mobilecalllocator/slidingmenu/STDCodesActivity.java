package connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import connect.callerid.phone.tracker.R;

/**
 * Lists Indian cities with their STD (trunk dialling) codes.
 */
public class STDCodesActivity extends Activity {
    /**
     * Two string arrays in the same order: the places and their codes.
     */
    int placesArray = R.array.std_places;
    /**
     * Both arrays must be in the same order. codes needs at least as many entries as places, or
     * codes[i] throws; any extra codes are never shown.
     */
    int codesArray = R.array.std_codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] places = getResources().getStringArray(placesArray);
        String[] codes = getResources().getStringArray(codesArray);
        // There is one row for each place, so the number of places alone sets the list length.
        String[] rows = new String[places.length];
        for (int i = 0; i < places.length; i++) {
            // Two spaces separate the parts, so place P with code C reads "P  C".
            rows[i] = places[i] + "  " + codes[i];
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
