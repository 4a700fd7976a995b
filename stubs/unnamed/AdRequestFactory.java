package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

/**
 * Stand-in for the ads SDK's converter of an AdRequest into the parcel a manager loads.
 */
public class AdRequestFactory {
    private static final AdRequestFactory INSTANCE = new AdRequestFactory();

    static AdRequestFactory getInstance() {
        return INSTANCE;
    }

    AdRequestParcel createAdRequestParcel(Context context, AdRequest adRequest) {
        return new AdRequestParcel();
    }
}
