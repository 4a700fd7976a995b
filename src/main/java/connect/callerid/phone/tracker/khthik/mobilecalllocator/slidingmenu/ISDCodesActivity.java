package connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu;

import connect.callerid.phone.tracker.R;

/**
 * Lists countries with their ISD (international dialling) codes.
 */
public class ISDCodesActivity extends STDCodesActivity {
    /**
     * The arrays are set here, before onCreate runs, so the inherited list is built from the ISD
     * arrays instead of the STD ones.
     */
    public ISDCodesActivity() {
        placesArray = R.array.isd_countries;
        codesArray = R.array.isd_codes;
    }
}
