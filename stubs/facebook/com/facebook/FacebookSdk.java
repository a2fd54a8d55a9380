/** Stand-in for the Facebook SDK (not served here): initialization does nothing. */
package com.facebook;

public final class FacebookSdk {
    private static volatile boolean initialized;

    private FacebookSdk() {}

    public static void fullyInitialize() {
        initialized = true;
    }

    public static boolean isFullyInitialized() {
        return initialized;
    }
}
