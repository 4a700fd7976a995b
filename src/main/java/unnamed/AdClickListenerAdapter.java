/*
 * Wraps an AdClickListener as an AdClickCallback stub so that an ad manager can deliver click
 * events, forwarding each one unchanged.
 */
package unnamed;

@KeepAnnotation
public final class AdClickListenerAdapter extends AdClickCallback.Stub {

    private final AdClickListener adClickListener;

    public AdClickListenerAdapter(AdClickListener adClickListener) {
        this.adClickListener = adClickListener;
    }

    @Override
    public void onAdClicked() {
        this.adClickListener.onAdClicked();
    }
}
