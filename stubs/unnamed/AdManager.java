package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;

/**
 * Stand-in for the ads SDK's remote ad-manager interface, which InterstitialAd and BannerAdView
 * drive.
 */
public interface AdManager {
    AdSizeParcel getAdSize() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    AdWebView getAdWebView() throws RemoteException;

    boolean loadAd(AdRequestParcel adRequestParcel) throws RemoteException;

    void showInterstitial() throws RemoteException;

    void stopLoading() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isLoading() throws RemoteException;

    void destroy() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setAdSize(AdSizeParcel adSizeParcel) throws RemoteException;

    void setAdLoadListener(AdLoadListener adLoadListener) throws RemoteException;

    void setContentAdListener(ContentAdListener contentAdListener) throws RemoteException;

    void setMetadataListener(MetadataListener metadataListener) throws RemoteException;

    void setVideoListener(VideoListener videoListener) throws RemoteException;

    void setRewardedListener(RewardedListener rewardedListener) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void recordImpression() throws RemoteException;

    void setAdClickCallback(AdClickCallback adClickCallback) throws RemoteException;

    void setPublisherId(String publisherId) throws RemoteException;

    void setAdEventCallback(AdEventCallback adEventCallback) throws RemoteException;

    void setAppEventHandler(AppEventHandler appEventHandler, String name) throws RemoteException;

    abstract class Stub implements AdManager {
    }
}
