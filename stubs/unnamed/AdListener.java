package unnamed;

/**
 * Stand-in for the mobile ads SDK's ad listener: what the app hears of an ad's life.
 */
public interface AdListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
