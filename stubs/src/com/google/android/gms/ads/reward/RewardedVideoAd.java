// Stand-in for Google Mobile Ads, whose ad service is not rebuilt here: a load with an ad unit id
// gives an ad, one without fails; a show plays the loaded ad to its reward and uses it up.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = adUnitId != null;
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(1);
        }
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }

    public void resume() {
        Log.d("RewardedVideoAd", "resume");
    }

    public void pause() {
        Log.d("RewardedVideoAd", "pause");
    }

    public void destroy() {
        Log.d("RewardedVideoAd", "destroy");
    }
}
