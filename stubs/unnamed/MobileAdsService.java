package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Stand-in for the ads SDK's entry point to its ad managers. There are no Play services here, so
 * its managers come from the lightweight client factory, whose loads always fail.
 */
public class MobileAdsService {
    private static final MobileAdsService INSTANCE = new MobileAdsService(new LightweightClientFactory());

    private final ClientFactory clientFactory;

    MobileAdsService(ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    static MobileAdsService getAdManagerFactory() {
        return INSTANCE;
    }

    AdManager createInterstitialAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId,
            RequestIdTracker requestIdTracker) {
        return clientFactory.createAdManager(context, adSizeParcel, adUnitId, requestIdTracker, new VersionInfoParcel());
    }

    AdManager createBannerAdManager(Context context, AdSizeParcel adSizeParcel, String adUnitId,
            RequestIdTracker requestIdTracker) {
        return clientFactory.createBannerAdManager(context, adSizeParcel, adUnitId, requestIdTracker,
                new VersionInfoParcel());
    }
}
