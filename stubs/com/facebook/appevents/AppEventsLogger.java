package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's app-event logger. There is no analytics service here, so the
 * activation event goes nowhere.
 */
public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
