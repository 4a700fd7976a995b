package com.google.android.gms.ads.internal.util.client;

/**
 * Stand-in for the ads SDK's version parcel; the lightweight factory ignores it.
 */
public class VersionInfoParcel {
}
