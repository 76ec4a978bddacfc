/*
 * Routes rewarded video across the Unity Ads, AdColony, Tapjoy and AppLovin SDKs, picking among
 * them by an order returned from native code. AppLovin is set up in the constructor, and each
 * other network only after its set…Id call has run. isVideoLoaded reports whether any listed
 * network is ready, and showVideoReward plays the first ready one or reports onStartFailed. Each
 * SDK's callbacks are mapped onto one listener interface and one shared reward flag. Tapjoy and
 * AppLovin request their next ad after each view, and an AppLovin preload that fails retries every
 * 5 seconds.
 */
package com.gmail.app.nakayama7.hensaiHan;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.Hashtable;

public class JoeVideoReward
        implements IUnityAdsListener, AppLovinAdDisplayListener, AppLovinAdVideoPlaybackListener, AdColonyAdListener, AdColonyV4VCListener,
        AdColonyAdAvailabilityListener, TJPlacementListener, TJPlacementVideoListener {

    private String class_name = null;
    /**
     * Kept so the anonymous Tapjoy connect listener can hand this object to the SDK; inside that
     * anonymous class, this refers to the listener instead.
     */
    private JoeVideoReward m_self = null;
    private Activity m_activity = null;
    private JoeVideoRewardListener mListener;
    private boolean m_isVideoLoaded = false;
    /**
     * Cleared by showVideoReward and then set by whichever network reports the outcome of the
     * view.
     */
    private boolean m_isVideoRewardComplete = false;
    private String m_unity_id = null;
    /**
     * Static, so it is shared by every instance; it is written only by the AdColony availability
     * callback.
     */
    private static boolean m_isAdcolonyVideoLoaded = false;
    private String m_adcolony_appId = null;
    private String m_adcolony_zoneId = null;
    /**
     * Stays null until a Tapjoy connect succeeds and is reset to null on connect failure, which
     * keeps network 5 counted as not ready.
     */
    private TJPlacement m_tapjoy = null;
    private AppLovinIncentivizedInterstitial m_applovin_reward = null;

    public JoeVideoReward(Activity act, JoeVideoRewardListener listener) {
        m_activity = act;
        mListener = listener;
        m_self = this;
        class_name = "JoeVideoReward";

        // If any AppLovin setup step throws, m_applovin_reward is left null, and network 6 is then
        // skipped by both isVideoLoaded and showVideoReward.
        try {
            AppLovinSdk.initializeSdk(m_activity);
            m_applovin_reward = AppLovinIncentivizedInterstitial.create(m_activity);
            preloadApplovin();
        } catch (Exception e) {
            Log.d(class_name, "Applovin initialize failed");
            m_applovin_reward = null;
        }
    }

    public void setUnityId(String id) {
        m_unity_id = id;
        UnityAds.init(m_activity, m_unity_id, this);
    }

    public void setAdcolonyId(String app_id, String zone_id) {
        m_adcolony_appId = app_id;
        m_adcolony_zoneId = zone_id;
        // After configuring, this object registers for both reward and availability callbacks; the
        // availability callback is the only thing that marks AdColony as ready.
        AdColony.configure(m_activity, "version:1.0,store:google", m_adcolony_appId, m_adcolony_zoneId);
        AdColony.addV4VCListener(this);
        AdColony.addAdAvailabilityListener(this);
    }

    public void setMaioId(String media_id) {
    }

    public void setTapjoyId(String tapjoy_id) {
        Log.d(class_name, "Tapjoy setTapjoyId");
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();

        // The connect is asynchronous: the placement is created and its content requested only in
        // onConnectSuccess, and the video listener is attached right after that request.
        Tapjoy.connect(m_activity, tapjoy_id, connectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Log.d(class_name, "Tapjoy onConnectSuccess");
                m_tapjoy = Tapjoy.getPlacement("reward_video", m_self);
                if (m_tapjoy != null) {
                    Log.d(class_name, "Tapjoy requestContent");
                    m_tapjoy.requestContent();
                    m_tapjoy.setVideoListener(m_self);
                }
            }

            @Override
            public void onConnectFailure() {
                m_tapjoy = null;
            }
        });
    }

    public void setVungleId(String id) {
    }

    // ad network order, supplied by native code
    public native static int[] setPriorityArray();

    /**
     * Codes 1, 2, 5 and 6 select Unity, AdColony, Tapjoy and AppLovin, and any other code is
     * ignored. The loop checks every entry without stopping, so the result is true if any listed
     * network is ready. For example, the order {5, 1} with only Unity ready returns true, while an
     * empty array returns false.
     */
    public boolean isVideoLoaded() {
        m_isVideoLoaded = false;

        int[] priorityArray = setPriorityArray();
        for (int i = 0; i < priorityArray.length; i++) {
            int adno = priorityArray[i];
            if (adno == 1) {
                if (UnityAds.canShow() && UnityAds.canShowAds()) {
                    m_isVideoLoaded = true;
                }
            } else if (adno == 2) {
                if (m_isAdcolonyVideoLoaded) {
                    m_isVideoLoaded = true;
                }
            } else if (adno == 5) {
                if (m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady()) {
                    m_isVideoLoaded = true;
                }
            } else if (adno == 6) {
                if (m_applovin_reward != null && m_applovin_reward.isAdReadyToDisplay()) {
                    m_isVideoLoaded = true;
                }
            }
        }
        return m_isVideoLoaded;
    }

    public boolean isVideoRewardCompleted() {
        return m_isVideoRewardComplete;
    }

    /**
     * The code mapping is the same as in isVideoLoaded, but the loop stops at the first ready
     * network, so the order decides which network plays. For example, with {6, 1} and both ready,
     * AppLovin is shown.
     */
    public void showVideoReward() {
        boolean isPlay = false;
        m_isVideoRewardComplete = false;

        int[] priorityArray = setPriorityArray();
        for (int i = 0; i < priorityArray.length; i++) {
            int adno = priorityArray[i];
            if (adno == 1) {
                if (UnityAds.canShow() && UnityAds.canShowAds()) {
                    Log.d(class_name, "UnityAd start");
                    UnityAds.show();
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "UnityAd NG");
                }
            } else if (adno == 2) {
                if (m_isAdcolonyVideoLoaded) {
                    // Each show builds a new ad for the configured zone with this object as
                    // listener, so the reward and attempt-finished callbacks arrive below.
                    AdColonyV4VCAd ad = new AdColonyV4VCAd(m_adcolony_zoneId).withListener(this);
                    Log.d(class_name, "AdColony start");
                    ad.show();
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "AdColony NG");
                }
            } else if (adno == 5) {
                if (m_tapjoy != null && m_tapjoy.isContentAvailable() && m_tapjoy.isContentReady()) {
                    Log.d(class_name, "TapJoy start");
                    m_tapjoy.showContent();
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "TapJoy NG");
                }
            } else if (adno == 6) {
                if (m_applovin_reward != null && m_applovin_reward.isAdReadyToDisplay()) {
                    Log.d(class_name, "Applovin start");
                    // This object serves as both the display listener and the playback listener,
                    // so adHidden and videoPlaybackEnded arrive below.
                    m_applovin_reward.show(m_activity, null, this, this, null);
                    isPlay = true;
                    break;
                } else {
                    Log.d(class_name, "Applovin NG");
                }
            }
        }

        // This is reached when no entry in the order was ready, including when the array is empty
        // or holds only unknown codes.
        if (!isPlay) {
            if (mListener != null) {
                mListener.onStartFailed();
            }
        }
    }

    /**
     * onCompleted carries whether the reward was earned; onFinished marks the ad being closed or
     * the attempt ending.
     */
    public interface JoeVideoRewardListener {
        void onStarted();

        void onCompleted(boolean result);

        void onCanceled();

        void onFinished();

        void onStartFailed();
    }

    /**
     * These forward the activity's start and stop to Tapjoy and are meant to be called from the
     * matching activity lifecycle methods.
     */
    public void onStart() {
        Tapjoy.onActivityStart(m_activity);
    }

    public void onStop() {
        Tapjoy.onActivityStop(m_activity);
    }

    /**
     * Only networks whose ids were stored by their setters are touched, so an unconfigured SDK is
     * never resumed.
     */
    public void resume() {
        if (m_unity_id != null) {
            UnityAds.changeActivity(m_activity);
        }
        if (m_adcolony_appId != null && m_adcolony_zoneId != null) {
            AdColony.resume(m_activity);
        }
    }

    public void pause() {
        if (m_adcolony_appId != null && m_adcolony_zoneId != null) {
            AdColony.pause();
        }
    }

    public void destroy() {
    }

    @Override
    public void onFetchCompleted() {
        Log.d(class_name, "UnityAd onFetchCompleted");
    }

    @Override
    public void onFetchFailed() {
        Log.d(class_name, "UnityAd onFetchFailed");
    }

    @Override
    public void onHide() {
        Log.d(class_name, "UnityAd onHide");
        if (mListener != null) {
            mListener.onFinished();
        }
    }

    @Override
    public void onShow() {
        Log.d(class_name, "UnityAd onShow");
    }

    @Override
    public void onVideoCompleted(String s, boolean isSkip) {
        String result = isSkip ? "skip video" : "complete video";

        Log.d(class_name, "UnityAd completed : " + result + "(isSkip : " + isSkip + ")");
        // A skipped video counts as not rewarded, so the flag and the listener both receive
        // !isSkip.
        m_isVideoRewardComplete = !isSkip;
        if (mListener != null) {
            mListener.onCompleted(!isSkip);
        }
    }

    @Override
    public void onVideoStarted() {
        Log.d(class_name, "UnityAd started");
        if (mListener != null) {
            mListener.onStarted();
        }
    }

    private void preloadApplovin() {
        if (m_applovin_reward != null) {
            try {
                // A successful preload needs no action here, since readiness is checked later
                // through isAdReadyToDisplay.
                m_applovin_reward.preload(new AppLovinAdLoadListener() {
                                              @Override
                                              public void adReceived(AppLovinAd appLovinAd) {
                                              }

                                              @Override
                                              public void failedToReceiveAd(int i) {
                                                  // retry preloading after a short delay
                                                  new Thread(new Runnable() {
                                                      public void run() {
                                                          try {
                                                              Log.d(class_name, "load applovin fail. load after 5sec");
                                                              Thread.sleep(5000);
                                                              preloadApplovin();
                                                          } catch (Exception ex) {
                                                          }
                                                      }
                                                  }).start();
                                              }
                                          }
                );
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        if (mListener != null) {
            mListener.onFinished();
        }
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        // Only a fully watched video earns the reward; the next ad is then preloaded so a later
        // show has one ready.
        m_isVideoRewardComplete = fullyWatched;
        if (mListener != null) {
            mListener.onCompleted(fullyWatched);
        }
        preloadApplovin();
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
        Log.i(class_name, "setAdcolonyAvailable " + available);
        m_isAdcolonyVideoLoaded = available;
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward adColonyV4VCReward) {
        // The same success() value is both stored and passed to the listener, so the flag and the
        // callback always agree.
        m_isVideoRewardComplete = adColonyV4VCReward.success();
        if (adColonyV4VCReward.success()) {
            Log.i(class_name, "Adcolony Reward OK");
            if (mListener != null) {
                mListener.onCompleted(true);
            }
        } else {
            Log.i(class_name, "Adcolony Reward NG");
            if (mListener != null) {
                mListener.onCompleted(false);
            }
        }
    }

    /**
     * This is AdColony's end-of-ad event and plays the role that onHide plays for Unity and
     * adHidden plays for AppLovin.
     */
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        Log.i(class_name, "onAdColonyAdAttemptFinished");
        if (mListener != null) {
            mListener.onFinished();
        }
    }

    public void onAdColonyAdStarted(AdColonyAd ad) {
        Log.d(class_name, "Adcolony started");
        if (mListener != null) {
            mListener.onStarted();
        }
    }

    public void onContentDismiss(TJPlacement tjPlacement) {
        Log.i(class_name, "Tapjoy:onContentDismiss");
        if (mListener != null) {
            mListener.onFinished();
        }
        // The next content is requested right after dismissal so the placement can become ready
        // again for a later show.
        if (m_tapjoy != null) {
            Log.d(class_name, "Tapjoy requestContent");
            m_tapjoy.requestContent();
        }
    }

    public void onContentReady(TJPlacement tjPlacement) {
        Log.i(class_name, "Tapjoy:onContentReady");
    }

    public void onContentShow(TJPlacement tjPlacement) {
        Log.i(class_name, "Tapjoy:onContentShow");
    }

    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
        Log.i(class_name, "Tapjoy:onPurchaseRequest");
    }

    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        Log.i(class_name, "Tapjoy:onRequestFailure");
    }

    public void onRequestSuccess(TJPlacement tjPlacement) {
        Log.i(class_name, "Tapjoy:onRequestSuccess");
    }

    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
        Log.i(class_name, "Tapjoy:onRewardRequest");
    }

    public void onVideoComplete(TJPlacement tjPlacement) {
        Log.i(class_name, "onVideoComplete");
        // Tapjoy reports the reward only through video completion; its placement reward-request
        // callback is only logged.
        m_isVideoRewardComplete = true;
        if (mListener != null) {
            mListener.onCompleted(true);
        }
    }

    public void onVideoError(TJPlacement tjPlacement, String s) {
        Log.i(class_name, "onVideoError");
        m_isVideoRewardComplete = false;
        if (mListener != null) {
            // On a video error, a failed completion and the end of the ad are reported together.
            mListener.onCompleted(false);
            mListener.onFinished();
        }
    }

    public void onVideoStart(TJPlacement tjPlacement) {
        Log.i(class_name, "onVideoStart");
    }
}
