// Stand-in for the Tapjoy SDK, whose ad service is not rebuilt here: connect succeeds with an SDK key
// and fails without one.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags,
                               TJConnectListener listener) {
        if (sdkKey != null && !sdkKey.isEmpty()) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void onActivityStart(Activity activity) {
        Log.d("Tapjoy", "onActivityStart");
    }

    public static void onActivityStop(Activity activity) {
        Log.d("Tapjoy", "onActivityStop");
    }
}
