/*
 * Implements an ad loader builder that cannot load ads. build returns a loader whose loadAd logs
 * an error and posts onAdFailedToLoad(1) to the main handler. Of all the setters, only the load
 * listener is kept; the others ignore their arguments. Every loader reads that listener from this
 * builder when the posted task runs, so a listener set after loadAd but before the task runs is
 * still notified.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;

public class LightweightAdLoaderCreator extends AdLoaderBuilder.Stub {

    /**
     * Shared by every loader this builder creates, since LightweightAdLoader is an inner class
     * that reads it through the outer instance.
     */
    private AdLoadListener adLoadListener;

    @Override
    public AdLoader build() {
        return new LightweightAdLoader();
    }

    @Override
    public void setAdLoadListener(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public void setContentAdListener(ContentAdListener contentAdListener) {
    }

    @Override
    public void setNativeAdListener(NativeAdListener nativeAdListener) {
    }

    @Override
    public void setNativeContentAdListener(NativeContentAdListener nativeContentAdListener) {
    }

    @Override
    public void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel) {
    }

    @Override
    public void setNativeAdContent(String str, NativeAdContent adContent, NativeAdFailedListener nativeAdFailedListener) {
    }

    class LightweightAdLoader extends AdLoader.Stub {
        /**
         * The private constructor means loaders are obtained from build, which ties each one to
         * this builder's listener.
         */
        private LightweightAdLoader() {
        }

        @Override
        public String getMediationAdapterClassName() {
            // No adapter is ever used and loading never starts, hence null here and false for
            // isLoading.
            return null;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public void loadAd(AdRequestParcel adRequestParcel) {
            // Logs on every call, not just once.
            Log2.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
            // The lightweight loader cannot load ads, so it always reports a failure
            MainHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the main handler, so loadAd returns before the listener hears
                    // of the failure; if no listener is set by then, the failure is dropped
                    // silently.
                    if (LightweightAdLoaderCreator.this.adLoadListener != null) {
                        try {
                            LightweightAdLoaderCreator.this.adLoadListener.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            Log2.warning("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                }
            });
        }
    }
}
