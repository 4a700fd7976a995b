package unnamed;

import android.content.Context;

/**
 * Stand-in for the set-up call of an SDK kit that the home screen makes before its content; the
 * kit is not available here, so set-up does nothing.
 */
public final class azv {
    private azv() {
    }

    public static void a(Context context, hv dataManager) {
    }
}
