package unnamed;

import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;

/**
 * Stand-in for the ads SDK's remote builder of native-ad loaders.
 */
public interface AdLoaderBuilder {
    AdLoader build();

    void setAdLoadListener(AdLoadListener adLoadListener);

    void setContentAdListener(ContentAdListener contentAdListener);

    void setNativeAdListener(NativeAdListener nativeAdListener);

    void setNativeContentAdListener(NativeContentAdListener nativeContentAdListener);

    void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptionsParcel);

    void setNativeAdContent(String name, NativeAdContent adContent, NativeAdFailedListener failedListener);

    abstract class Stub implements AdLoaderBuilder {
    }
}
