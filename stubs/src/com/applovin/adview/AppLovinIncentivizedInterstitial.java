// Stand-in for the AppLovin SDK, whose ad service is not rebuilt here: a preload receives an ad once
// the SDK was initialised; a show plays the held ad to its end, fully watched, and uses it up.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad = null;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        if (!AppLovinSdk.isInitialized()) {
            listener.failedToReceiveAd(-1);
            return;
        }
        ad = new AppLovinAd() {
        };
        listener.adReceived(ad);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    // The reward and click listeners are only ever passed as null here, so they are left untyped.
    public void show(Context context, Object rewardListener, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, Object clickListener) {
        AppLovinAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        displayListener.adDisplayed(shown);
        playbackListener.videoPlaybackBegan(shown);
        playbackListener.videoPlaybackEnded(shown, 100, true);
        displayListener.adHidden(shown);
    }
}
