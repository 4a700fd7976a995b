package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's native ad. There is no ad service here, so every load
 * answers no fill.
 */
public class NativeAd {

    public interface Listener {
        void onAdLoaded(NativeAd ad);

        void onError(NativeAd ad, String message);
    }

    private Listener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Answered inside loadAd itself; the Facebook SDK answers later.
            listener.onError(this, "No fill");
        }
    }
}
