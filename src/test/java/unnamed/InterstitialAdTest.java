/*
 * Exercises the ad classes without Play services. Loads end in failure code 1 reaching the
 * listener, a banner load logs an error, and misuse throws IllegalStateException naming the call.
 * Heard turns callbacks into strings in arrival order, so a whole sequence is compared at once.
 * idle() runs the main looper, where the tests expect results to arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records what an ad listener hears.
     */
    static class Heard implements AdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            events.add("failed " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            events.add("left");
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdOpened() {
            events.add("opened");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertIllegalState(String message, Runnable call) {
        try {
            call.run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void loadFailsWithoutPlayServices() {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(AppConfig.interstitialAdUnitId);
        ad.loadAd(new AdRequest.Builder().build());
        Heard heard = new Heard();
        // The listener is attached after loadAd yet is expected to hear the failure, since nothing
        // reaches it until idle() runs the looper.
        ad.setAdListener(heard);

        idle();

        assertEquals(List.of("failed 1"), heard.events);
        // isLoaded stays false after a failed load.
        assertFalse(ad.isLoaded());
    }

    @Test
    public void listenerSetBeforeTheFirstLoadIsAttachedToTheManager() {
        InterstitialAd ad = new InterstitialAd(context);
        Heard heard = new Heard();
        ad.setAdListener(heard);
        ad.setAdUnitId("unit");

        ad.loadAd(new AdRequest.Builder().build());
        idle();

        assertEquals(List.of("failed 1"), heard.events);
    }

    @Test
    public void misuseThrowsNamingTheCall() {
        InterstitialAd ad = new InterstitialAd(context);
        // show, then loadAd, are each checked while no unit ID is set. Only after that is the ID
        // set, so the second set must throw.
        assertIllegalState("The ad unit ID must be set on InterstitialAd before show is called.", ad::show);
        assertIllegalState("The ad unit ID must be set on InterstitialAd before loadAd is called.",
                () -> ad.loadAd(new AdRequest.Builder().build()));

        ad.setAdUnitId("unit");
        assertIllegalState("The ad unit ID can only be set once on InterstitialAd.", () -> ad.setAdUnitId("unit"));
    }

    @Test
    public void bannerLoadsThroughTheLightweightManager() {
        BannerAdView banner = new BannerAdView(context);
        banner.setAdSize(AdSize.BANNER_SIZE);
        banner.setAdUnitId(AppConfig.bannerAdUnitId);
        // Clearing the log first makes get(0) the first entry loadAd writes under the "Ads" tag.
        ShadowLog.clear();

        banner.loadAd(new AdRequest.Builder().build());

        ShadowLog.LogItem logged = ShadowLog.getLogsForTag("Ads").get(0);
        assertEquals(Log.ERROR, logged.type);
        assertTrue(logged.msg.contains("lightweight version"));
    }

    @Test
    public void loaderBuilderReportsTheFailureToItsListener() {
        ClientFactory factory = new LightweightClientFactory();
        // Goes below InterstitialAd straight to the factory. AdListenerAdapter turns the loader's
        // callbacks into Heard's events.
        AdLoaderBuilder builder = factory.createAdLoaderBuilder(context, "unit", new RequestIdTracker(),
                new VersionInfoParcel());
        Heard heard = new Heard();
        builder.setAdLoadListener(new AdListenerAdapter(heard));

        builder.build().loadAd(new AdRequestParcel());
        idle();

        assertEquals(List.of("failed 1"), heard.events);
        NativeAdFactory nativeAds = factory.createNativeAdFactory(null, null);
        nativeAds.putAdWebView("web", new AdWebView() {
        });
        // The factory is expected not to keep web views: a lookup right after storing under the
        // same key returns null.
        assertNull(nativeAds.getAdWebView("web"));
    }
}
