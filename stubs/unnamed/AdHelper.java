package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for an ad helper that the home screen builds on every tile tap; the ad kit it would
 * prepare is not available here, so building it does nothing and never fails.
 */
public class AdHelper {
    public AdHelper(Context context) throws IOException {
    }
}
