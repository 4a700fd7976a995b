/*
 * Acts as the app's home menu. It goes full screen, initialises the SDKs, starts loading an
 * interstitial ad, shows a native ad, and hooks five image tiles to onClick. It also starts the
 * tracker Service and chooses where temp_photo.jpg lives. Each tap on one of four tiles opens its
 * screen and then shows the interstitial if it is ready; the fifth tile opens the store listing.
 * Pressing back shows a confirm dialog instead of closing the screen.
 */
package connect.callerid.phone.tracker;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;

import connect.callerid.phone.tracker.gpstracker.DataActivity;
import connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu.ISDCodesActivity;
import connect.callerid.phone.tracker.khthik.mobilecalllocator.slidingmenu.STDCodesActivity;

import java.io.File;
import java.io.IOException;

import unnamed.AdHelper;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.CompatActivity;
import unnamed.DataManager;
import unnamed.InterstitialAd;
import unnamed.SdkKit;

public class Splesh extends CompatActivity implements View.OnClickListener {

	/**
	 * The five menu tiles are found in onCreate, and each uses this activity as its click
	 * listener, so onClick tells them apart by view id.
	 */
	ImageView callerLocationView, gpsTrackerView, stdView, isdView, rateView;

	AdHelper adHelper;
	/**
	 * Set at the end of onCreate: on external storage when it is mounted, otherwise in the app's
	 * private files directory.
	 */
	File tempPhotoFile;
	/**
	 * Created once by loadInterstitialAd from onCreate and reloaded after each close, so every
	 * tile tap checks the same instance.
	 */
	private InterstitialAd interstitialAd;

    /**
     * Opens the store listing only when AppConfig.isNetworkAvailable reports a connection;
     * otherwise it shows a short toast and starts nothing.
     */
    private void openRateApp()
    {
        if (AppConfig.isNetworkAvailable(Splesh.this)) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page off this task's back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task each time.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else {
            android.widget.Toast.makeText(Splesh.this
                    .getApplicationContext(), "No Internet Conection Available",
                    android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the ad with the configured unit id and starts the first load. Of the listener's
     * callbacks, only onAdClosed does anything.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(Splesh.this);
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

                // Requests a fresh ad right after one is dismissed, so isLoaded() can become true
                // again before the next tile tap.
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour. The transparent window background lets exit_layout
		// draw its own shape.
		final Dialog exitdialog = new Dialog(Splesh.this);
		exitdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		exitdialog.setContentView(R.layout.exit_layout);

		AppConfig.showNativeAd(this,exitdialog.findViewById(R.id.native_ad_container) ,NativeAdView.Type.HEIGHT_300);

		Button yesBtn = exitdialog.findViewById(R.id.btn_yes);
		yesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// finishAffinity closes this activity and those below it in the task, and the
					// ACTION_CLOSE broadcast reaches any receivers listening for it. Any exception
					// is only printed.
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		});

		Button nobtn = exitdialog.findViewById(R.id.btn_no);
		nobtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dismisses the dialog and leaves the user on the menu.
				exitdialog.cancel();
			}
		});

		exitdialog.show();
	}

	@Override
	public void onClick(View v) {

		try {
			// A new AdHelper is built on every tap; an IOException is only printed and the
			// navigation below still runs.
			adHelper = new AdHelper(this);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// A view id that matches no case does nothing.
		switch (v.getId()) {

			case R.id.img_callerlocation:
				Intent callerLocationIntent = new Intent(

						Splesh.this, Search_Activity.class);
				// The target screen is started first and the ad is shown afterwards; with no ad
				// loaded, the tap simply navigates.
				startActivity(callerLocationIntent);

				// isLoaded() is called before the null check, so interstitialAd must already be
				// set here; onCreate sets it through loadInterstitialAd.
				if (interstitialAd.isLoaded() && interstitialAd != null)
                    interstitialAd.show();

				break;

			case R.id.img_gpstracker:
				Intent gpsTrackerIntent = new Intent(getApplicationContext(), DataActivity.class);
				startActivity(gpsTrackerIntent);

                if (interstitialAd.isLoaded() && interstitialAd != null)
                    interstitialAd.show();

				break;

			case R.id.img_std:
				Intent stdCodeIntent = new Intent(getApplicationContext(),
						STDCodesActivity.class);
				startActivity(stdCodeIntent);

                if (interstitialAd.isLoaded() && interstitialAd != null)
                    interstitialAd.show();

				break;

			case R.id.img_isd:
				Intent isdCodeIntent = new Intent(getApplicationContext(),
						ISDCodesActivity.class);
				startActivity(isdCodeIntent);

                if (interstitialAd.isLoaded() && interstitialAd != null)
                    interstitialAd.show();

				break;

			case R.id.img_rate:
                // The rate tile shows no interstitial; openRateApp handles the offline case
                // itself.
                openRateApp();

                break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DataManager dataManager = new DataManager();
		// The SDK kit is set up with a fresh DataManager before the layout is inflated.
		SdkKit.initialize(Splesh.this, dataManager);
		setContentView(R.layout.splesh_activity);

		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);

        // Loading starts here and completes asynchronously, so taps that come early may find
        // isLoaded() false and show no ad.
        loadInterstitialAd();

        getTitleBar().hide();

        AppConfig.showNativeAd(this,findViewById(R.id.native_ad_container),NativeAdView.Type.HEIGHT_300);

		// These lookups need the layout inflated by setContentView above.
		callerLocationView = findViewById(R.id.img_callerlocation);
		gpsTrackerView = findViewById(R.id.img_gpstracker);
		stdView = findViewById(R.id.img_std);
		isdView = findViewById(R.id.img_isd);
		rateView = findViewById(R.id.img_rate);
		callerLocationView.setOnClickListener(this);
		gpsTrackerView.setOnClickListener(this);
		stdView.setOnClickListener(this);
		isdView.setOnClickListener(this);
		rateView.setOnClickListener(this);

		try {
			// The Service is started on every create; any failure is swallowed so the menu still
			// appears.
			startService(new Intent(getApplicationContext(),
					connect.callerid.phone.tracker.Service.class));
		} catch (Exception e){}

		// "mounted" is the value of Environment.MEDIA_MOUNTED, meaning external storage is
		// readable and writable.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(
					Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(),
					"temp_photo.jpg");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
