package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's handler on the main thread, where listeners are called.
 */
final class MainHandler {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
