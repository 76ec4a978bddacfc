/*
 * Wraps the Google Mobile Ads rewarded video in a load-and-show cycle whose state the caller polls
 * through two flags. The constructor initializes the SDK, takes its shared rewarded-video
 * instance, registers this object as its listener and attempts a load. SDK callbacks update the
 * ready and reward flags and pass events on to the caller's listener. A closed ad starts the next
 * load, and a failed load retries after 5 seconds. The caller is expected to forward the
 * activity's resume, pause and destroy here.
 */
package com.gmail.app.nakayama7.hensaiHan;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdMobVideoReward implements RewardedVideoAdListener {

    private String class_name = null;
    private Activity m_activity = null;
    private AdMobVideoRewardListener mListener;
    /**
     * Set true by onRewardedVideoAdLoaded, or by a load attempt that finds an ad already held;
     * cleared at the start of every load attempt and on load failure.
     */
    private boolean m_isVideoLoaded = false;
    /**
     * Set only by onRewarded and cleared at the start of each showVideoReward, so it reflects only
     * the most recent view.
     */
    private boolean m_isVideoRewardComplete = false;
    private RewardedVideoAd mAd = null;

    private String m_admob_video_reward_id = null;

    public AdMobVideoReward(Activity act, AdMobVideoRewardListener listener) {
        m_activity = act;
        mListener = listener;
        class_name = "AdMobVideoReward";

        Log.d(class_name, "AdMob Riward Video initialize start");
        MobileAds.initialize(m_activity, "ca-app-pub-0000000000000000~0000000000");
        mAd = MobileAds.getRewardedVideoAdInstance(m_activity);
        mAd.setRewardedVideoAdListener(this);
        // The id field is still null here, so this call only clears the ready flag;
        // setAdMobVideoRewardID makes the first real request.
        loadRewardedVideoAd();
        Log.d(class_name, "AdMob Riward Video initialize end");
    }

    /**
     * Clears the ready flag before checking. An ad the SDK already holds is marked ready directly
     * instead of being requested again. Nothing is requested until the ad unit id is set.
     * Exceptions are swallowed, so a failed request leaves the flag false.
     */
    private void loadRewardedVideoAd() {
        m_isVideoLoaded = false;
        if (mAd != null && m_admob_video_reward_id != null) {
            // Posting to the UI thread lets the background retry thread call this method as well;
            // the ready flag has already been cleared synchronously before the post.
            m_activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (mAd.isLoaded()) {
                            m_isVideoLoaded = true;
                        } else {
                            mAd.loadAd(m_admob_video_reward_id, new AdRequest.Builder().build());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Setting the id starts the first request; a later call with another id requests again unless
     * an ad is already loaded.
     */
    public void setAdMobVideoRewardID(String id) {
        m_admob_video_reward_id = id;
        loadRewardedVideoAd();
    }

    public boolean isVideoLoaded() {
        return m_isVideoLoaded;
    }

    public boolean isVideoRewardCompleted() {
        return m_isVideoRewardComplete;
    }

    /**
     * The ready flag is not cleared here; it drops only when closing the ad starts the next load.
     */
    public void showVideoReward() {
        m_isVideoRewardComplete = false;
        if (m_isVideoLoaded) {
            Log.d(class_name, "AdMob Riward Video start");
            mAd.show();
        } else {
            if (mListener != null) {
                mListener.onStartFailed();
            }
        }
    }

    public void resume() {
        if (mAd != null) {
            mAd.resume();
        }
    }

    public void pause() {
        if (mAd != null) {
            mAd.pause();
        }
    }

    public void destroy() {
        if (mAd != null) {
            mAd.destroy();
        }
    }

    /**
     * onStarted follows video start, onCompleted(true) follows a reward, onFinished follows
     * closing, and onStartFailed follows a show call with nothing loaded.
     */
    public interface AdMobVideoRewardListener {
        void onStarted();
        void onCompleted(boolean result);
        void onCanceled();
        void onFinished();
        void onStartFailed();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Log.d(class_name, "onRewarded");
        m_isVideoRewardComplete = true;
        if (mListener != null) {
            mListener.onCompleted(true);
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(class_name, "onRewardedVideoAdClosed");
        if (mListener != null) {
            mListener.onFinished();
        }
        // The reload clears the ready flag first, so isVideoLoaded returns false until
        // onRewardedVideoAdLoaded fires for the new ad.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d(class_name, "onRewardedVideoAdFailedToLoad:"+errorCode);
        m_isVideoLoaded = false;
        // retry loading after a short delay
        new Thread(new Runnable() {
            public void run() {
                try {
                    Log.d(class_name, "loadRewardVideo after 5sec");
                    Thread.sleep(5000);
                    loadRewardedVideoAd();
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(class_name, "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d(class_name, "onRewardedVideoAdLoaded");
        m_isVideoLoaded = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(class_name, "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        if (mListener != null) {
            mListener.onStarted();
        }
    }
}
