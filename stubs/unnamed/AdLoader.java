package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

/**
 * Stand-in for the ads SDK's remote native-ad loader.
 */
public interface AdLoader {
    String getMediationAdapterClassName();

    boolean isLoading();

    void loadAd(AdRequestParcel adRequestParcel);

    abstract class Stub implements AdLoader {
    }
}
