/*
 * Shows the location-history screen: a RecyclerView list filled by LocationAdapter, a banner ad,
 * an interstitial, a delete button and a map button. onCreate opens the history database and keeps
 * its cursor. If history is empty and the tracker Service is running, it checks the location
 * providers and may ask to enable GPS. The map button opens CurrentLocation only when the cursor
 * has rows. onResume restarts the Service each time, and onDestroy closes the cursor and database.
 */
package connect.callerid.phone.tracker.gpstracker;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import connect.callerid.phone.tracker.R;
import connect.callerid.phone.tracker.Service;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AppConfig;
import unnamed.BannerAdView;
import unnamed.CompatActivity;
import unnamed.GpsHelper;
import unnamed.InterstitialAd;
import unnamed.LocationAdapter;
import unnamed.LocationHistoryDatabase;
import unnamed.TitleBar;

public class DataActivity extends CompatActivity
{
   Button mapButton;
    ImageView deleteButton;
    Cursor cursor;
    LocationHistoryDatabase dbHelper;

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Static, so it is shared by every instance. onCreate loads it from assets before
     * setupActionBar applies it.
     */
    public static Typeface typeface;
    TextView titleView;

    TitleBar actionBar;

    private InterstitialAd interstitialAd;

    /**
     * Swaps the title bar's text for a custom view with an up arrow. It must run after typeface is
     * set, or the title gets a null typeface.
     */
    private void setupActionBar() {

        actionBar = getTitleBar();

        actionBar.setShowHomeEnabled(true);
        actionBar.setHomeAsUpEnabled(true);
        actionBar.setShowTitleEnabled(false);
        actionBar.setShowCustomEnabled(true);

        actionBar.setCustomView(R.layout.actionbar_view);
        titleView = actionBar.getCustomView().findViewById(R.id.action_title);
        titleView.setTypeface(typeface);
        titleView.setText("Current Location");
    }

    /**
     * The banner is built and added only when a network is available; otherwise the container
     * stays empty.
     */
    public void loadBannerAd(Context context, RelativeLayout adView){

        if (AppConfig.isNetworkAvailable(context)){

            BannerAdView mAdView = new BannerAdView(context);
            mAdView.setAdSize(AdSize.BANNER_SIZE);
            mAdView.setAdUnitId(AppConfig.bannerAdUnitId);

            adView.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Nothing happens when both the GPS and network providers are on. If either is off, a dialog
     * offers the settings page or closes this screen.
     */
    void promptEnableGps() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(DataActivity.this);
            alertDialog.setTitle("Enable GPS");

            alertDialog .setMessage("GPS is disabled in your device.This App will track your mobile using Mobile Network/GPS/wifi C onnection.To find exact mobile please enable GPS in your device");
            alertDialog .setPositiveButton("GoTo Settings", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // GpsHelper is notified before the system location-source settings screen
                    // opens.
                    GpsHelper.onOpenSettings(getApplicationContext());
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            alertDialog .setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the history screen rather than just the dialog.
                            finish();
                        }
                    });
            alertDialog .create().show();
        }
    }

    /**
     * Unlike the home screen's listener, onAdClosed here requests no new ad.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(DataActivity.this);
        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
        // Set the ad listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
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
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        loadBannerAd(this, findViewById(R.id.adView));

        loadInterstitialAd();

        deleteButton = findViewById(R.id.delete_button);

        // Loaded before setupActionBar, which reads the static field.
        typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        setupActionBar();

        // Both answers in this dialog end with finish(), so the screen never stays on a list that
        // may have just been emptied.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder adB=new AlertDialog.Builder(DataActivity.this);
                adB.setTitle("Are you Sure..?");
                adB.setMessage("You want to delete your Location History permanently.");
                adB.setPositiveButton("YES",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which){
                        // Uses its own helper, separate from the dbHelper field. An open failure
                        // is only printed, and deleteAll is still attempted.
                        LocationHistoryDatabase dbHelper = new LocationHistoryDatabase(getApplicationContext());
                        try
                        {
                            dbHelper.open();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        dbHelper.deleteAll();
                        dbHelper.close();
                        finish();
                    }});
                adB.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                adB.create().show();
            }
        });
        dbHelper = new LocationHistoryDatabase(getApplicationContext());
        try
        {
            dbHelper.open();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        cursor=dbHelper.getAllData();
        // Same as getCount() <= 0: only an empty history leads to the provider check.
        if(cursor.getCount() == 0 || cursor.getCount() < 0)
        {
            ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            // Integer.MAX_VALUE puts no cap on the list, and the prompt is considered only when an
            // entry's class name equals Service's.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                    Integer.MAX_VALUE)) {
                if (Service.class.getName().equals(service.service.getClassName())) {

                    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                    if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                            || !(locationManager
                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {

                        DataActivity.this.promptEnableGps();
                    }
                }
            }
        }
        // The cursor stays in a field; the map button later reads its count, which reflects the
        // rows at query time in onCreate.
        cursor.moveToFirst();
        mapButton=findViewById(R.id.showbuttonmap);

        recyclerView = findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given only this context; the list rows come from the adapter itself.
        LocationAdapter adapter = new LocationAdapter(this);
        recyclerView.setAdapter(adapter);

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero rows, the dialog's button closes the screen instead of opening the
                // map, since CurrentLocation needs at least one row.
                if(cursor.getCount() == 0)
                {
                    AlertDialog.Builder adBuilder=new AlertDialog.Builder(DataActivity.this);
                    adBuilder .setMessage("No rows in the DataBase.");
                    adBuilder.setPositiveButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    adBuilder.create().show();

                    // isLoaded() is called before the null check, which relies on onCreate having
                    // set interstitialAd.
                    if (interstitialAd.isLoaded() && interstitialAd != null)
                        interstitialAd.show();
                }
                else
                {

                    Intent mapIntent=new Intent(getApplicationContext(), CurrentLocation.class);
                    startActivity(mapIntent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The title bar's up arrow behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the database it was read from.
        cursor.close();
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        try
        {
            // Runs on every resume; starting an already running Service just delivers the intent
            // again. Any exception is ignored, so the screen still resumes.
            startService(new Intent(getApplicationContext(),
                    connect.callerid.phone.tracker.Service.class));
        }
        catch (Exception e)
        {

        }
        super.onResume();
    }
}
