// Stand-in for the AppLovin SDK, whose ad service is not rebuilt here.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static boolean initialized = false;

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
