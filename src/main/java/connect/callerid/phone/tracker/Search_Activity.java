/*
 * Looks up the operator, region and map position for the leading digits of a phone number the user
 * types, and shows the matching contact name. The search button's listener reads the chosen
 * country from the spinner, and validateAndSearch checks the length and takes a 3- or 4-digit
 * prefix. SearchTask then queries the operator database on a background thread, writes the match
 * into the activity's fields and posts message 0 or 1 to ResultHandler. ResultHandler runs on the
 * main thread, where it fills in the details views, picks an icon, moves the map and hides the
 * progress dialog. onCreate must run initViews before any search, since initViews opens the
 * database and binds every view the other methods touch.
 */
package connect.callerid.phone.tracker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConfig;
import unnamed.BannerAdView;
import unnamed.CameraChange;
import unnamed.CameraChanges;
import unnamed.CompatActivity;
import unnamed.InterstitialAd;
import unnamed.MapController;
import unnamed.OperatorDatabase;
import unnamed.ProgressHelper;
import unnamed.TitleBar;

public class Search_Activity extends CompatActivity {

    /**
     * Loaded from the Roboto asset each time initViews runs. As a static field it outlives this
     * activity instance.
     */
    public static Typeface typeface;
    /**
     * Static field set to this activity in initViews and cleared when it is destroyed.
     */
    public static Activity currentActivity = null;
    /**
     * Icon code from the "iconval" column of the last matched row. setOperatorIcon maps 1 to 24 to
     * drawables, and any other value falls through to the prefix checks.
     */
    int operatorIndex;
    /**
     * Action Bar Title
     */
    TextView actionTitle;
    /**
     * Number Details Views
     */
    RelativeLayout detailsLayout;
    ImageView operatorIcon;
    Spinner countrySpinner;
    ArrayAdapter countryAdapter;
    Button searchButton;
    EditText numberInput;
    TextView contactNameView, operatorView, stateView, countryView, spinnerLabel;
    String country;
    int mobileNumber;
    String operatorName = "";
    String stateName = "";
    String enteredNumber;
    /**
     * Database key taken from the entered number: the first 3 characters for USA, CANADA and
     * PAKISTAN, and the first 4 otherwise. For PAKISTAN, ResultHandler later cuts it to 2
     * characters so setOperatorIcon can match 30 to 35.
     */
    String prefix;
    /**
     * Strings from the "lat" and "lang" columns. When both are still null, updateMap falls back to
     * a fixed position.
     */
    String latitude, longitude;
    /**
     * Action Bar variable
     */
    TitleBar actionBar;
    /**
     * Logging
     */
    String logTag = "Search_Activity ::";
    /**
     * Contact name found for the entered number
     */
    String contactName;
    /**
     * Query Variables
     */
    OperatorDatabase numberDatabase;
    /**
     * A new SearchTask is built for every search, because an AsyncTask instance can be executed
     * only once.
     */
    SearchTask lookupTask;
    /**
     * Google Map
     */
    private MapController map;
    /**
     * Handlers
     */
    private Handler resultHandler = new ResultHandler();
    /**
     * Progress
     */
    private ProgressHelper progressDialog;
    /**
     * Interstitial Ads
     */
    private InterstitialAd interstitialAd;
    /**
     * Validation Variables
     */
    boolean hasError = false;
    /**
     * Set together with hasError, both by validateAndSearch and by ResultHandler when no record is
     * found.
     */
    View errorView = null;

    /**
     * The whole setup sits in one try block, so an exception is only printed and the steps after
     * it are skipped, leaving later views unbound.
     */
    private void initViews() {
        try {
            currentActivity = this;
            // Must be assigned before setupActionBar, which applies it to the title view.
            typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
            setupActionBar();
            numberDatabase = new OperatorDatabase(this);
            // The database is opened here and closed in onDestroy. SearchTask reads from it.
            numberDatabase.open();
            spinnerLabel = findViewById(R.id.callsearch_lbl_spiner);
            countrySpinner = findViewById(R.id.callsearch_spiner_country);
            numberInput = findViewById(R.id.callsearch_et_number);
            searchButton = findViewById(R.id.callsearch_btn_search);
            detailsLayout = findViewById(R.id.callsearch_deatails);
            // Kept hidden until ResultHandler gets a match with both an operator and a state name.
            detailsLayout.setVisibility(View.GONE);
            progressDialog = new ProgressHelper(Search_Activity.this);
            operatorIcon = findViewById(R.id.callsearch_operator_icon);
            contactNameView = findViewById(R.id.callsearch_txt_contact_name);
            operatorView = findViewById(R.id.callsearch_txt_operator_name);
            stateView = findViewById(R.id.callsearch_txt_state_name);
            countryView = findViewById(R.id.callsearch_txt_country_name);
            /**
             * Apply Font
             */
            spinnerLabel.setTypeface(typeface);
            numberInput.setTypeface(typeface);
            searchButton.setTypeface(typeface);
            contactNameView.setTypeface(typeface);
            operatorView.setTypeface(typeface);
            stateView.setTypeface(typeface);
            countryView.setTypeface(typeface);
            /**
             * Set Properties
             */
            countryAdapter = ArrayAdapter.createFromResource(this, R.array.country_array, R.layout.spinner_item);
            countrySpinner.setAdapter(countryAdapter);
            // Picking a country only updates the hint. The search itself starts from the button
            // listener set below.
            countrySpinner.setOnItemSelectedListener(new Search_Activity.CountrySelectListener());
            searchButton.setOnClickListener(new Search_Activity.CountryClickListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the stored coordinate strings and adds a marker there, titled "Position" with the
     * state name as its snippet. It then centres the camera on the marker and animates to zoom
     * level 5.
     */
    private void updateMap() {
        if (latitude == null && longitude == null) {
            latitude = String.valueOf(21.20481811);
            longitude = String.valueOf(72.84110427);
        }
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        LatLng position = new LatLng(lat, lon);
        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map)).getMap();
        MarkerOptions marker = new MarkerOptions();
        marker.position(position);
        marker.title("Position");
        marker.snippet(stateName);
        map.addMarker(marker);
        // The camera is moved to the position at once, and the zoom is animated afterwards, so the
        // zoom ends centred on the marker.
        CameraChange update = CameraChanges.newLatLng(position);
        CameraChange zoom = CameraChanges.zoomTo(5.0F);
        map.moveCamera(update);
        map.animateCamera(zoom);
    }

    private void startLookup() {
        lookupTask = new SearchTask();
        lookupTask.execute(new String[0]);
    }

    private void setupActionBar() {
        actionBar = getTitleBar();
        actionBar.setShowHomeEnabled(true);
        actionBar.setHomeAsUpEnabled(true);
        actionBar.setShowTitleEnabled(false);
        actionBar.setShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.actionbar_view);
        actionTitle = actionBar.getCustomView().findViewById(R.id.action_title);
        actionTitle.setTypeface(typeface);
        actionTitle.setText("Search number");
    }

    public void showAds(Context context, RelativeLayout layout) {
        if (AppConfig.isNetworkAvailable(context)) {
            BannerAdView adView = new BannerAdView(context);
            adView.setAdSize(AdSize.BANNER_SIZE);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            layout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Called only from the search button after country has been set. Example: USA with "98" has
     * length 2, which is under 3, so it gets an error and no search runs; any other country with
     * "9876543210" gets prefix "9876" and starts the lookup.
     */
    protected void validateAndSearch() {
        enteredNumber = numberInput.getText().toString().trim();
        boolean focus = false;
        View errorContent = null;
        if (TextUtils.isEmpty(enteredNumber)) {
            numberInput.setError("Please enter any number.");
            errorContent = numberInput;
            focus = true;
        }
        // An empty input already has its error set above, and the length check here skips it
        // because its length is 0.
        if (country.equals("USA") || country.equals("CANADA") || country.equals("PAKISTAN")) {
            numberInput.setHint("First 3 or 10 digits.");
            if (enteredNumber.length() > 0 && enteredNumber.length() < 3) {
                numberInput.setError("Please enter atleast 3 numbers.");
                errorContent = numberInput;
                focus = true;
            } else {
                // substring throws only for an input shorter than the prefix, which here can only
                // be the empty string. The empty catch leaves the previous prefix in place, and
                // hasError already stops that search.
                try {
                    prefix = enteredNumber.substring(0, 3).trim();
                } catch (Exception e) {
                }
            }
        } else {
            numberInput.setHint("First 4 or 10 digits.");
            if (enteredNumber.length() > 0 && enteredNumber.length() < 4) {
                numberInput.setError("Please enter atleast 4 numbers.");
                errorContent = numberInput;
                focus = true;
            } else {
                try {
                    prefix = enteredNumber.substring(0, 4).trim();
                } catch (Exception e) {
                }
            }
        }
        // The focus flag doubles as the error flag, so any failed check both blocks startLookup
        // and moves focus to the field.
        hasError = focus;
        errorView = errorContent;
        if (hasError) {
            errorContent.requestFocus();
        } else {
            /**
             * Start Search of entered number `enteredNumber`
             */
            startLookup();
        }

        // Call ads
        if (interstitialAd.isLoaded()) {
            // Reached after every press, whether validation passed or not, once the ad requested
            // in loadInterstitial has loaded.
            if (interstitialAd != null) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Picks the icon first by operatorIndex, then by a two-digit prefix, and otherwise uses
     * default_operator. Example: index 0 with prefix "33" gives the ufone drawable and sets
     * operatorName to "Ufone". ResultHandler calls this before setting the operator label, so a
     * name set here is the one shown.
     */
    protected void setOperatorIcon() {
        Bitmap icon = null;
        if (operatorIndex == 1)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.aircel);
        else if (operatorIndex == 2)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.airtel);
        else if (operatorIndex == 3)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.bsnlcdma);
        else if (operatorIndex == 4)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.bsnlgsm);
        else if (operatorIndex == 5)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.videoconmobile);
        else if (operatorIndex == 6)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.mtnldolphin);
        else if (operatorIndex == 7)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.etisalatindia);
        else if (operatorIndex == 8)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.idea);
        else if (operatorIndex == 9)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.loopmobile);
        else if (operatorIndex == 10)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.mtsindia);
        else if (operatorIndex == 11)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.pingcdma);
        else if (operatorIndex == 12)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.reliancemobilecdma);
        else if (operatorIndex == 13)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.reliancemobilegsm);
        else if (operatorIndex == 14)
            ;
        else if (operatorIndex == 15)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.stel);
        else if (operatorIndex == 16)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.ttewntyfour);
        else if (operatorIndex == 17)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.tatadocomo);
        else if (operatorIndex == 18)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.tataindicom);
        else if (operatorIndex == 19)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.uninor);
        else if (operatorIndex == 20)
            ;
        else if (operatorIndex == 21)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.virginmobilegsm);
        else if (operatorIndex == 22)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.vodafone);
        else if (operatorIndex == 23)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.datacom);
        else if (operatorIndex == 24)
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.reliancejio);
        else if (prefix.equals("30")) {
            // A two-digit prefix exists only after ResultHandler shortens a PAKISTAN prefix. The
            // 3- or 4-character prefixes from validateAndSearch never match these branches.
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.moblink);
            operatorName = "Mobilink";
        } else if (prefix.equals("31")) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.zong);
            operatorName = "ZONG";
        } else if (prefix.equals("32")) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.warid);
            operatorName = "Warid";
        } else if (prefix.equals("33")) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.ufone);
            operatorName = "Ufone";
        } else if (prefix.equals("34")) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.telenor);
            operatorName = "Telenor";
        } else if (prefix.equals("35")) {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.scom);
            operatorName = "SCOM";
        } else
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.default_operator);
        operatorIcon.setImageBitmap(icon);
    }

    /**
     * Queries the contacts provider's phone lookup URI with the number currently in the input
     * field and takes the display name of the first row. An empty result hides the name view. Any
     * exception, such as one from a denied contacts read, clears the name and hides the view.
     */
    public void loadContactName() {
        try {
            contactName = "";
            enteredNumber = numberInput.getText().toString().trim();
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(enteredNumber));
            ContentResolver cr = getApplicationContext().getContentResolver();
            Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
            if (contactName.length() > 0) {
                contactNameView.setVisibility(View.VISIBLE);
                contactNameView.setText(contactName);
            } else {
                contactNameView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            contactName = "";
            contactNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the helper if it is missing. Called from onPreExecute on the main thread.
     */
    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show("");
        } else {
            progressDialog = new ProgressHelper(this);
            progressDialog.show("");
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.hide("");
        }
    }

    /**
     * Requests one interstitial ad when the activity is created. Its listener callbacks are empty,
     * so validateAndSearch learns about the ad only through isLoaded.
     */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setContentView has to come first so the ad container and the views are found.
     * loadInterstitial runs before initViews wires the button, so interstitialAd is already set by
     * the first click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);
        showAds(this, findViewById(R.id.adView));
        loadInterstitial();
        initViews();
    }

    /**
     * Clears the static reference and closes the database opened in initViews.
     */
    @Override
    protected void onDestroy() {
        currentActivity = null;
        numberDatabase.close();
        super.onDestroy();
    }

    /**
     * The home arrow enabled in setupActionBar acts as the back button. Any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    public class SearchTask extends AsyncTask {

        /**
         * Resets operatorName and stateName first, so empty strings signal "not found" to
         * ResultHandler. It loops over every row, and the fields keep the last row's values; with
         * two matching rows, the second one wins. It posts 0 even when no row matches, and 1 only
         * when an exception occurs.
         */
        public String lookupNumber(String... prms) {
            try {
                operatorName = "";
                stateName = "";
                Cursor cur_ref = numberDatabase.findOperator(prefix);
                startManagingCursor(cur_ref);
                if (cur_ref.moveToFirst()) {
                    do {
                        mobileNumber = cur_ref.getInt(cur_ref.getColumnIndex("mobilenumber"));
                        operatorName = cur_ref.getString(cur_ref.getColumnIndex("operatorname"));
                        stateName = cur_ref.getString(cur_ref.getColumnIndex("statename"));
                        operatorIndex = cur_ref.getInt(cur_ref.getColumnIndex("iconval"));
                        latitude = cur_ref.getString(cur_ref.getColumnIndex("lat"));
                        longitude = cur_ref.getString(cur_ref.getColumnIndex("lang"));
                    } while (cur_ref.moveToNext());
                }
                resultHandler.sendMessage(resultHandler.obtainMessage(0));
            } catch (Exception e) {
                e.printStackTrace();
                resultHandler.sendMessage(resultHandler.obtainMessage(1));
            }
            return null;
        }

        /**
         * lookupNumber always returns null, so this receives null. Results reach the screen
         * through ResultHandler instead.
         */
        protected void showResult(String result) {
        }

        // Bridge implementation
        @Override
        public Object doInBackground(Object[] objects) {
            // The empty String[] given to execute arrives here as that same array, so the cast
            // holds and lookupNumber runs.
            return lookupNumber((String[]) objects);
        }

        // Bridge implementation
        @Override
        protected void onPostExecute(Object o) {
            showResult((String) o);
        }

        /**
         * Runs on the main thread before the query, so the progress dialog shows while the
         * database is read.
         */
        @Override
        protected void onPreExecute() {
            showProgress();
        }

    }

    /**
     * Reads the country from the spinner's own selected position rather than the position
     * argument. Both refer to the same item.
     */
    class CountrySelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            country = getResources().getStringArray(R.array.country_array)[countrySpinner.getSelectedItemPosition()];
            Log.e("Country :: ", country);
            if (country.equals("USA") || country.equals("CANADA") || country.equals("PAKISTAN")) {
                numberInput.setHint("First 3 or 10 digits.");
            } else {
                numberInput.setHint("First 4 or 10 digits.");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Attached to the search button. It sets country before validateAndSearch, which reads that
     * field.
     */
    class CountryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            country = getResources().getStringArray(R.array.country_array)[countrySpinner.getSelectedItemPosition()];
            Log.e("Country :: ", country);
            if (country.equals("USA") || country.equals("CANADA") || country.equals("PAKISTAN")) {
                numberInput.setHint("First 3 or 10 digits.");
            } else {
                numberInput.setHint("First 4 or 10 digits.");
            }
            validateAndSearch();
        }
    }

    /**
     * Runs on the main thread that created the activity. It turns SearchTask's messages into UI
     * updates.
     */
    class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.e(logTag, "Get Details success...");
                    // Re-read so the country label matches the spinner's current choice.
                    country = getResources().getStringArray(R.array.country_array)[countrySpinner.getSelectedItemPosition()];
                    if (operatorName.length() > 0 && stateName.length() > 0) {
                        detailsLayout.setVisibility(View.VISIBLE);
                        if (country.equals("PAKISTAN")) {
                            // Example: "3331234567" was searched with prefix "333" and is now cut
                            // to "33", which gives Ufone and stateName "Pakistan". A two-digit
                            // prefix outside 30 to 35 keeps the names from the database.
                            prefix = enteredNumber.substring(0, 2).trim();
                            if (prefix.equals("30")) {
                                operatorName = "Mobilink";
                                stateName = "Pakistan";
                            } else if (prefix.equals("31")) {
                                operatorName = "ZONG";
                                stateName  = "Pakistan";
                            } else if (prefix.equals("32")) {
                                operatorName = "Warid";
                                stateName = "Pakistan";
                            } else if (prefix.equals("33")) {
                                operatorName = "Ufone";
                                stateName = "Pakistan";
                            } else if (prefix.equals("34")) {
                                operatorName = "Telenor";
                                stateName = "Pakistan";
                            } else if (prefix.equals("35")) {
                                operatorName = "SCOM";
                                stateName = "Pakistan";
                            }
                        }
                        // Runs before the labels are set, because setOperatorIcon may overwrite
                        // operatorName.
                        setOperatorIcon();
                        operatorView.setText(operatorName);
                        stateView.setText(stateName);
                        countryView.setText(country);
                        updateMap();
                    } else { //DISPLAY NO DATA AVAILABLE
                        detailsLayout.setVisibility(View.GONE);
                        hasError = true;
                        numberInput.setError("Phone number not found.");
                        // Clears the field and moves the cursor to position 0, the end of the
                        // now-empty text.
                        numberInput.setText("");
                        numberInput.setSelection(numberInput.getText().length());
                        errorView = numberInput;
                    }
                    // The map moves only for a number that was found; the contact name is looked
                    // up either way.
                    loadContactName();
                    hideProgress();
                    break;
                // A failed query only closes the progress dialog. The previous details stay as
                // they were.
                case 1:
                    hideProgress();
                    break;
                case 99:
                    hideProgress();
                    break;
            }
        }
    }
}
