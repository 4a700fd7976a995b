package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: android.util.Log under the tag "Ads".
 */
final class Log2 {
    private static final String TAG = "Ads";

    private Log2() {
    }

    static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    static void error(String message) {
        Log.e(TAG, message);
    }
}
