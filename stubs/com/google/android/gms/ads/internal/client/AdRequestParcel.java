package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's ad-request parcel; the lightweight managers here read nothing from it.
 */
public class AdRequestParcel {
}
