package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * The app's settings (policy page and ad ids) and the connectivity check that every ad and online
 * action waits for.
 */
public final class AppConfig {
    public static final String privacyPolicyUrl = "https://example.com/privacy-policy.html";
    /**
     * The ad network's published sample units, which serve test ads only.
     */
    public static final String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    private static final String nativeAdPlacementId = "YOUR_PLACEMENT_ID";

    private AppConfig() {
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline.
        return network != null && network.isConnected();
    }

    /**
     * When online, loads a native ad and adds it to the container once it has loaded; offline, or
     * when no ad is filled, the container stays empty.
     */
    public static void showNativeAd(final Activity activity, final LinearLayout container, final NativeAdView.Type type) {
        // Returns before any ad object is made, so offline never requests an ad and leaves the
        // container untouched.
        if (!isNetworkAvailable(activity)) {
            return;
        }
        NativeAd nativeAd = new NativeAd(activity, nativeAdPlacementId);
        nativeAd.setAdListener(new NativeAd.Listener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                // Each call loads one ad and adds one view on load, so calling this twice on a
                // container can leave two ads in it.
                container.addView(NativeAdView.render(activity, ad, type));
            }

            @Override
            public void onError(NativeAd ad, String message) {
            }
        });
        nativeAd.loadAd();
    }
}
