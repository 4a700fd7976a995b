package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdSizeParcel;

/**
 * Stand-in for the mobile ads SDK's banner view. It loads through the banner manager that
 * MobileAdsService gives; with no Play services here that is the lightweight manager, whose load
 * always fails, so the banner keeps its size and stays empty.
 */
public class BannerAdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdManager adManager;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        try {
            if (adManager == null) {
                adManager = MobileAdsService.getAdManagerFactory().createBannerAdManager(getContext(),
                        new AdSizeParcel(), adUnitId, new RequestIdTracker());
            }
            adManager.loadAd(AdRequestFactory.getInstance().createAdRequestParcel(getContext(), adRequest));
        } catch (RemoteException e) {
            Log2.warning("Failed to load ad.", e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.width * density);
        int height = adSize == null ? 0 : (int) (adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
