package unnamed;

import android.content.Context;

/**
 * Stand-in for the set-up call of an SDK kit that the home screen makes before its content; the
 * kit is not available here, so set-up does nothing.
 */
public final class SdkKit {
    private SdkKit() {
    }

    public static void initialize(Context context, DataManager dataManager) {
    }
}
