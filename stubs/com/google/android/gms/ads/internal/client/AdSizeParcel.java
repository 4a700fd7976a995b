package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's ad-size parcel; no size is read from it here.
 */
public class AdSizeParcel {

    /**
     * The size an ad takes when none is set.
     */
    public static AdSizeParcel defaultSize() {
        return new AdSizeParcel();
    }
}
