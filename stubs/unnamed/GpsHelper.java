package unnamed;

import android.content.Context;

/**
 * Stand-in for an analytics hook called when the user goes to the location settings; the kit it
 * reports to is not available here.
 */
public final class GpsHelper {
    private GpsHelper() {
    }

    public static void onOpenSettings(Context context) {
    }
}
