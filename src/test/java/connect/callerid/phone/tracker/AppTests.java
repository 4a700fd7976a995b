package connect.callerid.phone.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the app tests share: waiting for work done off the main thread, and going offline.
 */
final class AppTests {
    private AppTests() {
    }

    /**
     * Runs the main looper until the condition holds, while background threads finish.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after at most 500 rounds of 10 ms, about 5 seconds, and then the assertion
        // below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Runs the main-thread tasks that background threads have posted, such as handler
            // messages, which would otherwise never be delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppConfig.isNetworkAvailable return false.
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
