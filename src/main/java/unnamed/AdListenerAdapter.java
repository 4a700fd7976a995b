/*
 * Adapts an AdListener to the AdLoadListener stub interface that ad managers call, passing each of
 * the five lifecycle events straight through to the wrapped listener.
 */
package unnamed;

@KeepAnnotation
public final class AdListenerAdapter extends AdLoadListener.Stub {

    private final AdListener adListener;

    public AdListenerAdapter(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdClosed() {
        this.adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.adListener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        this.adListener.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        this.adListener.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        this.adListener.onAdOpened();
    }
}
