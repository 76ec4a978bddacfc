// Stand-in for the Unity Ads SDK, whose ad service is not rebuilt here: init with a game id makes an
// ad ready; a show plays it to the end, not skipped.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static IUnityAdsListener listener;
    private static boolean ready = false;

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        ready = gameId != null;
        if (ready) {
            listener.onFetchCompleted();
        } else {
            listener.onFetchFailed();
        }
    }

    public static boolean canShow() {
        return ready;
    }

    public static boolean canShowAds() {
        return ready;
    }

    public static void show() {
        if (ready) {
            listener.onShow();
            listener.onVideoStarted();
            listener.onVideoCompleted("", false);
            listener.onHide();
        }
    }

    public static void changeActivity(Activity activity) {
        Log.d("UnityAds", "changeActivity");
    }
}
