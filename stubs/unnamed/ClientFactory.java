package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Stand-in for the ads SDK's factory of ad managers, loaders and overlays.
 */
public interface ClientFactory {
    AdManager createBannerAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId,
            RequestIdTracker requestIdTracker, VersionInfoParcel versionInfoParcel);

    AdManager createAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId,
            RequestIdTracker requestIdTracker, VersionInfoParcel versionInfoParcel);

    AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, RequestIdTracker requestIdTracker,
            VersionInfoParcel versionInfoParcel);

    NativeAdFactory createNativeAdFactory(FrameLayout nativeAdView, FrameLayout adChoicesView);

    AdOverlay createOverlay(Activity activity);

    ActivityOverlay createActivityOverlay(Activity activity);
}
