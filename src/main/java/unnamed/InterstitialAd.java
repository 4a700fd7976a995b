/*
 * Holds an interstitial's settings and listeners and creates its AdManager through
 * MobileAdsService the first time loadAd runs. The listener and publisher-ID setters store their
 * value and, if the manager already exists, push a wrapped copy to it at once. createAdManager
 * replays the stored values after building the manager, so setters work whether they are called
 * before or after loading. The ad unit ID must be set before loadAd, and show needs a manager;
 * otherwise IllegalStateException is thrown. RemoteException from manager calls is logged and not
 * rethrown.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdSizeParcel;

@KeepAnnotation
public class InterstitialAd {

    private final Context context;

    /**
     * Turns each AdRequest into the parcel sent to the manager; the one-argument constructor uses
     * the shared instance.
     */
    private final AdRequestFactory adRequestFactory;
    private AdManagerProvider adManagerProvider;
    /**
     * Null until the first loadAd builds it. The setters and isLoaded check for null, while show
     * throws if it is still null.
     */
    private AdManager adManager;
    private AdListener adListener;
    /**
     * Can be written only once, by setAdUnitId; createAdManager refuses to build a manager while
     * it is null.
     */
    private String adUnitId;
    private AdClickListener adClickListener;
    private AdMetadataListener adMetadataListener;
    private RewardedVideoListener rewardedVideoListener;
    /**
     * Read only when the manager is built, choosing AdSizeParcel.defaultSize() over an empty
     * AdSizeParcel; changing it later has no effect on an existing manager.
     */
    private boolean useDefaultSize;
    /**
     * Sent together with appEventListener when the manager is created.
     */
    private String appEventName;
    private AppEventListener appEventListener;
    private String publisherId;
    private MediationConfig mediationConfig;
    /**
     * The same instance is handed to the manager at creation and receives tracking data from each
     * request the manager accepts.
     */
    private final RequestIdTracker requestIdTracker = new RequestIdTracker();
    private VideoController videoController;
    private AdEventListener adEventListener;

    public InterstitialAd(Context context) {
        this(context, AdRequestFactory.getInstance(), null);
    }

    public InterstitialAd(Context context, AdRequestFactory adRequestFactory, AdManagerProvider adManagerProvider) {
        this.context = context;
        this.adRequestFactory = adRequestFactory;
        this.adManagerProvider = adManagerProvider;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        try {
            // The field is stored before any remote call, so the value survives a RemoteException
            // and is replayed if the manager is created later.
            this.adEventListener = adEventListener;
            if (this.adManager != null) {
                // A null listener sends a null bridge, which clears the callback already set on
                // the manager.
                AdListenerBridge adListenerBridge = null;
                if (adEventListener != null) {
                    adListenerBridge = new AdListenerBridge(this.adEventListener);
                }
                this.adManager.setAdEventCallback(adListenerBridge);
            }
        } catch (RemoteException e) {
            Log2.warning("Failed to set the AdListener.", e);
        }
    }

    public void setAdUnitId(String adUnitId) {
        // A second call throws even with the same ID. Passing null leaves the field unset, so a
        // later call still succeeds.
        if (this.adUnitId == null) {
            this.adUnitId = adUnitId;
            return;
        }
        throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
    }

    public void setAdListener(AdListener adListener) {
        try {
            this.adListener = adListener;
            if (this.adManager != null) {
                // As with the event listener, a null argument clears the manager's load listener.
                AdListenerAdapter adListenerAdapter = null;
                if (adListener != null) {
                    adListenerAdapter = new AdListenerAdapter(adListener);
                }
                this.adManager.setAdLoadListener(adListenerAdapter);
            }
        } catch (RemoteException e) {
            Log2.warning("Failed to set the AdListener.", e);
        }
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        try {
            this.adClickListener = adClickListener;
            if (this.adManager != null) {
                AdClickListenerAdapter adClickListenerAdapter = null;
                if (adClickListener != null) {
                    adClickListenerAdapter = new AdClickListenerAdapter(adClickListener);
                }
                this.adManager.setAdClickCallback(adClickListenerAdapter);
            }
        } catch (RemoteException e) {
            Log2.warning("Failed to set the AdClickListener.", e);
        }
    }

    public void loadAd(AdRequest adRequest) {
        try {
            // Only the first load builds the manager. Later loads reuse it, so useDefaultSize and
            // the ad unit ID matter only up to this point.
            if (this.adManager == null) {
                createAdManager("loadAd");
            }
            // Tracking data is recorded only when the manager accepts the request and returns
            // true; LightweightAdManager returns false, so nothing is tracked for it.
            if (this.adManager.loadAd(this.adRequestFactory.createAdRequestParcel(this.context, adRequest))) {
                this.requestIdTracker.track(adRequest.getTrackingData());
            }
        } catch (RemoteException e) {
            Log2.warning("Failed to load ad.", e);
        }
    }

    public void setUseDefaultSize(boolean useDefaultSize) {
        this.useDefaultSize = useDefaultSize;
    }

    public void show() {
        try {
            // Throws IllegalStateException if no load has created the manager yet; that exception
            // is not caught here.
            checkAdManager("show");
            this.adManager.showInterstitial();
        } catch (RemoteException e) {
            Log2.warning("Failed to show interstitial.", e);
        }
    }

    public boolean isLoaded() {
        try {
            // Returns false both before any load and when the remote check fails, so callers
            // cannot tell those cases from a not-ready ad.
            if (this.adManager != null) {
                return this.adManager.isReady();
            }
            return false;
        } catch (RemoteException e) {
            Log2.warning("Failed to check if ad is ready.", e);
            return false;
        }
    }

    public void setPublisherId(String publisherId) {
        try {
            this.publisherId = publisherId;
            if (this.adManager != null) {
                this.adManager.setPublisherId(publisherId);
            }
        } catch (RemoteException e) {
            Log2.warning("Failed to set the AdListener.", e);
        }
    }

    /**
     * Builds the manager and then re-applies every stored listener, the controllers, the mediation
     * content listener and the publisher ID, because setters called before this point only saved
     * them.
     */
    private void createAdManager(String methodName) throws RemoteException {
        // With no ad unit ID the manager is still null, so the check raises an error naming the
        // public method, such as "loadAd".
        if (this.adUnitId == null) {
            // The ad manager does not exist yet, so this throws
            checkAdManager(methodName);
        }
        // When useDefaultSize is false, an empty AdSizeParcel is passed instead.
        AdSizeParcel adSizeParcel = this.useDefaultSize ? AdSizeParcel.defaultSize() : new AdSizeParcel();
        this.adManager = MobileAdsService.getAdManagerFactory().createInterstitialAdManager(this.context, adSizeParcel, this.adUnitId, this.requestIdTracker);
        if (this.adListener != null) {
            this.adManager.setAdLoadListener(new AdListenerAdapter(this.adListener));
        }
        if (this.adClickListener != null) {
            this.adManager.setAdClickCallback(new AdClickListenerAdapter(this.adClickListener));
        }
        if (this.videoController != null) {
            this.adManager.setVideoListener(new VideoControllerCallback(this.videoController));
        }
        if (this.rewardedVideoListener != null) {
            this.adManager.setRewardedListener(new RewardedVideoCallback(this.rewardedVideoListener));
        }
        if (this.appEventListener != null) {
            // appEventName is passed as stored, including null.
            this.adManager.setAppEventHandler(new AppEventCallback(this.appEventListener), this.appEventName);
        }
        if (this.adMetadataListener != null) {
            this.adManager.setMetadataListener(new AdMetadataCallback(this.adMetadataListener));
        }
        if (this.mediationConfig != null) {
            // Unlike the others, this listener comes from mediationConfig directly instead of
            // being wrapped.
            this.adManager.setContentAdListener(this.mediationConfig.getContentAdListener());
        }
        if (this.adEventListener != null) {
            this.adManager.setAdEventCallback(new AdListenerBridge(this.adEventListener));
        }
        if (this.publisherId != null) {
            this.adManager.setPublisherId(this.publisherId);
        }
    }

    /**
     * Throws whenever no manager exists; besides show, createAdManager calls it only to raise that
     * error when the ad unit ID is missing.
     */
    private void checkAdManager(String methodName) {
        if (this.adManager == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before " + methodName + " is called.");
        }
    }
}
