/*
 * Implements AdManager with no ability to serve ads; LightweightClientFactory returns it for both
 * banner and other ad managers. Getters return null or false, and most setters and actions do
 * nothing. Only the load listener is kept, so loadAd can report failure: it logs an error, posts
 * onAdFailedToLoad(1) to the main handler, and returns false. As a result InterstitialAd records
 * no tracking data and isLoaded stays false.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;

public class LightweightAdManager extends AdManager.Stub {

    /**
     * The only callback kept; every other listener setter discards its argument.
     */
    private AdLoadListener adLoadListener;

    @Override
    public AdSizeParcel getAdSize() {
        // Null size and web view mean callers must handle a missing value.
        return null;
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public AdWebView getAdWebView() {
        return null;
    }

    @Override
    public boolean loadAd(AdRequestParcel adRequestParcel) {
        // Logged on every load attempt.
        Log2.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The lightweight manager cannot load ads, so it always reports a failure
        MainHandler.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (LightweightAdManager.this.adLoadListener != null) {
                    try {
                        // The field is read when the task runs, so the latest listener is used; if
                        // it is null, the failure is not reported.
                        LightweightAdManager.this.adLoadListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        Log2.warning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
            }
        });
        // Returning false marks the request as not accepted, so InterstitialAd skips tracking it.
        return false;
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public boolean isReady() {
        // Always false, which keeps InterstitialAd.isLoaded false.
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void setAdSize(AdSizeParcel adSizeParcel) {
    }

    @Override
    public void setAdLoadListener(AdLoadListener adLoadListener) {
        // Replaces any earlier listener; null stops failure notifications.
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void setContentAdListener(ContentAdListener contentAdListener) {
    }

    @Override
    public void setMetadataListener(MetadataListener metadataListener) {
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
    }

    @Override
    public void setRewardedListener(RewardedListener rewardedListener) {
    }

    @Override
    public void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public void recordImpression() {
    }

    @Override
    public void setAdClickCallback(AdClickCallback adClickCallback) {
    }

    @Override
    public void setPublisherId(String publisherId) {
    }

    @Override
    public void setAdEventCallback(AdEventCallback adEventCallback) {
    }

    @Override
    public void setAppEventHandler(AppEventHandler appEventHandler, String appEventName) {
    }
}
