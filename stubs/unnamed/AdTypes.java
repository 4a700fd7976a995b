package unnamed;

/*
 * Stand-ins for the ads SDK's listener, callback and view types that InterstitialAd and the
 * lightweight classes pass around. Nothing here loads ads, so they carry no calls of their own;
 * each callback only holds the app-side listener it would forward to.
 */

interface AdClickListener {
    void onAdClicked();
}

interface AdEventListener {
}

interface AdMetadataListener {
}

interface RewardedVideoListener {
}

interface AppEventListener {
}

interface VideoController {
}

interface AdManagerProvider {
}

interface MediationConfig {
    ContentAdListener getContentAdListener();
}

interface AdEventCallback {
}

interface MetadataListener {
}

interface VideoListener {
}

interface RewardedListener {
}

interface AppEventHandler {
}

interface ContentAdListener {
}

interface NativeAdListener {
}

interface NativeContentAdListener {
}

interface NativeAdContent {
}

interface NativeAdFailedListener {
}

interface AdWebView {
}

interface AdOverlay {
}

interface ActivityOverlay {
}

class AdListenerBridge implements AdEventCallback {
    final AdEventListener listener;

    AdListenerBridge(AdEventListener listener) {
        this.listener = listener;
    }
}

class VideoControllerCallback implements VideoListener {
    final VideoController controller;

    VideoControllerCallback(VideoController controller) {
        this.controller = controller;
    }
}

class RewardedVideoCallback implements RewardedListener {
    final RewardedVideoListener listener;

    RewardedVideoCallback(RewardedVideoListener listener) {
        this.listener = listener;
    }
}

class AppEventCallback implements AppEventHandler {
    final AppEventListener listener;

    AppEventCallback(AppEventListener listener) {
        this.listener = listener;
    }
}

class AdMetadataCallback implements MetadataListener {
    final AdMetadataListener listener;

    AdMetadataCallback(AdMetadataListener listener) {
        this.listener = listener;
    }
}
