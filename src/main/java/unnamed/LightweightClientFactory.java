/*
 * Implements ClientFactory with objects that cannot serve ads: a new LightweightAdManager for both
 * banner and other ads, a LightweightAdLoaderCreator, a LightweightNativeAdFactory, and null for
 * both overlay kinds. All arguments are ignored. Each call returns a fresh instance, so load
 * listeners are never shared between managers or builders.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class LightweightClientFactory implements ClientFactory {
    @Override
    public AdManager createBannerAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId, RequestIdTracker requestIdTracker, VersionInfoParcel versionInfoParcel) {
        return new LightweightAdManager();
    }

    @Override
    public AdManager createAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId, RequestIdTracker requestIdTracker, VersionInfoParcel versionInfoParcel) {
        return new LightweightAdManager();
    }

    @Override
    public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, RequestIdTracker requestIdTracker, VersionInfoParcel versionInfoParcel) {
        return new LightweightAdLoaderCreator();
    }

    @Override
    public NativeAdFactory createNativeAdFactory(FrameLayout frameLayout, FrameLayout frameLayout2) {
        return new LightweightNativeAdFactory();
    }

    @Override
    public AdOverlay createOverlay(Activity activity) {
        // Callers receive null for both overlay kinds and must handle it.
        return null;
    }

    @Override
    public ActivityOverlay createActivityOverlay(Activity activity) {
        return null;
    }
}
