// Stand-in for the AdColony SDK, whose ad service is not rebuilt here: configure makes its zones'
// ads available and posts that news to the availability listeners on the main thread.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {
    static final Set<String> availableZones = new HashSet<String>();
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
    private static final List<AdColonyAdAvailabilityListener> availabilityListeners =
            new ArrayList<AdColonyAdAvailabilityListener>();

    public static void configure(Activity activity, String clientOptions, String appId, final String... zoneIds) {
        availableZones.addAll(Arrays.asList(zoneIds));
        // Zones count as available at once, and listeners hear of it on the next main-looper pass
        // with no ad fetched; the AdColony SDK reports a zone available only after its ad
        // downloads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (String zoneId : zoneIds) {
                    for (AdColonyAdAvailabilityListener listener : availabilityListeners) {
                        listener.onAdColonyAdAvailabilityChange(true, zoneId);
                    }
                }
            }
        });
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListeners.add(listener);
    }

    public static void resume(Activity activity) {
        Log.d("AdColony", "resume");
    }

    public static void pause() {
        Log.d("AdColony", "pause");
    }
}
