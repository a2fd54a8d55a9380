/** Stand-in for the Facebook SDK's app events (not served here): logs nothing. */
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    private AppEventsLogger() {}

    public static void activateApp(Application application) {}
}
