package com.google.android.gms.ads.internal.formats;

/**
 * Stand-in for the ads SDK's native-ad options parcel; the lightweight loader ignores it.
 */
public class NativeAdOptionsParcel {
}
