package unnamed;

/*
 * Stand-ins for the ads SDK's listener, callback and view types that InterstitialAd and the
 * lightweight classes pass around. Nothing here loads ads, so they carry no calls of their own,
 * and a callback has nothing to forward to the app-side listener it is made with.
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
    AdListenerBridge(AdEventListener listener) {
    }
}

class VideoControllerCallback implements VideoListener {
    VideoControllerCallback(VideoController controller) {
    }
}

class RewardedVideoCallback implements RewardedListener {
    RewardedVideoCallback(RewardedVideoListener listener) {
    }
}

class AppEventCallback implements AppEventHandler {
    AppEventCallback(AppEventListener listener) {
    }
}

class AdMetadataCallback implements MetadataListener {
    AdMetadataCallback(AdMetadataListener listener) {
    }
}
