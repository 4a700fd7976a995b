/*
 * Shows a first screen that asks for fine and coarse location permission when either is missing,
 * and offers two buttons. The privacy button opens the policy address from AppConfig in a viewer
 * and then closes this screen, but only while a network is available. The start button goes on to
 * Splesh and closes this screen. Neither button waits for the permission answer; the answer only
 * shows a toast when both permissions are granted.
 */
package connect.callerid.phone.tracker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.AppConfig;

public class SplashFirst extends Activity {
    private LinearLayout startButton;
    private LinearLayout privacyButton;

    /**
     * Request code 1 is the one onRequestPermissionsResult checks. The array order, fine then
     * coarse, sets the order of grantResults.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(SplashFirst.this,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    /**
     * Returns true only when both permissions are granted. A single missing one triggers the
     * request.
     */
    public boolean hasLocationPermission() {
        int locationPermissionFine= ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        int locationPermissionCoarse = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermissionFine == PackageManager.PERMISSION_GRANTED && locationPermissionCoarse == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_first);

        // Asked each time the screen is created, until both permissions are granted.
        if(!hasLocationPermission()) {
            requestLocationPermission();
        }

        privacyButton = findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no network the tap does nothing, and the screen stays open.
                if (AppConfig.isNetworkAvailable(SplashFirst.this)){
                    Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            }
        });

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        Splesh.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Handles only request code 1 from requestLocationPermission. Any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array means the request was interrupted, so no toast appears.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean locationAcceptedCoarse = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted && locationAcceptedCoarse) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
