/*
 * Tests how JoeVideoReward picks among video networks by the comma-separated order in the
 * "priority" system property, and how each network's callbacks become listener calls. The class is
 * itself the listener for the wrappers it builds, which report into heard, while the activity's
 * own wrapper reports to BirdmanActivity's log.
 */
package com.gmail.app.nakayama7.hensaiHan;

import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jirbo.adcolony.AdColonyV4VCReward;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JoeVideoRewardTest implements JoeVideoReward.JoeVideoRewardListener {
    private final List<String> heard = new ArrayList<String>();
    private BirdmanActivity activity;

    @Before
    public void startMainActivity() {
        activity = Robolectric.buildActivity(BirdmanActivity.class).setup().get();
    }

    /** The networks JoeVideoReward tried, as it logs them. */
    private static List<String> attempts() {
        List<String> attempts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JoeVideoReward")) {
            // Keeps only lines ending in " start" or " NG", the two forms the expected lists use,
            // such as "TapJoy NG" for a wrapper with no Tapjoy id.
            if (item.msg.endsWith(" start") || item.msg.endsWith(" NG")) {
                attempts.add(item.msg);
            }
        }
        return attempts;
    }

    @Test
    public void showsTheFirstReadyNetworkInPriorityOrder() {
        // The property is JVM-wide and outlives a test, so each test that depends on the order
        // sets or clears it first.
        System.setProperty("priority", "5,6,1");
        JoeVideoReward main = activity.m_joeVideoReward;
        main.showVideoReward();
        JoeVideoReward noTapjoy = new JoeVideoReward(activity, this);
        noTapjoy.showVideoReward();
        System.setProperty("priority", "3,1");
        main.showVideoReward();

        // Traced: with 5,6,1 the activity's wrapper plays Tapjoy; the new wrapper has no Tapjoy
        // id, so it logs "TapJoy NG" and plays AppLovin; with 3,1 nothing is logged for 3, and
        // Unity Ads plays.
        assertEquals(Arrays.asList("TapJoy start", "TapJoy NG", "Applovin start", "UnityAd start"), attempts());
        // The Tapjoy play gives no onStarted here; only the Unity Ads play does.
        assertEquals(Arrays.asList("BirdmanActivity onCompleted:true", "BirdmanActivity onFinished",
                "BirdmanActivity onStarted", "BirdmanActivity onCompleted:true", "BirdmanActivity onFinished"),
                logged("BirdmanActivity"));
        assertEquals(Arrays.asList("onCompleted:true", "onFinished"), heard);
        assertTrue(noTapjoy.isVideoRewardCompleted());
        // Each played network has asked for its next ad.
        System.setProperty("priority", "5");
        assertTrue(main.isVideoLoaded());
        System.setProperty("priority", "6");
        assertTrue(noTapjoy.isVideoLoaded());
    }

    @Test
    public void loadedOnlyWhenANetworkInTheOrderIsReady() {
        JoeVideoReward joe = new JoeVideoReward(activity, this);
        System.clearProperty("priority");
        // With no order set, nothing counts as loaded, and a show reports onStartFailed.
        assertFalse(joe.isVideoLoaded());
        joe.showVideoReward();
        assertEquals(Arrays.asList("onStartFailed"), heard);
        System.setProperty("priority", "3,4");
        assertFalse(joe.isVideoLoaded());

        System.setProperty("priority", "5");
        assertFalse(joe.isVideoLoaded());
        // An empty Tapjoy id still leaves Tapjoy not loaded; a non-empty id makes it ready at
        // once.
        joe.setTapjoyId("");
        assertFalse(joe.isVideoLoaded());
        joe.setTapjoyId("0000000000000000000000");
        assertTrue(joe.isVideoLoaded());
    }

    @Test
    public void adColonyPlaysOnceConfigured() {
        JoeVideoReward joe = new JoeVideoReward(activity, this);
        joe.setAdcolonyId("app0000000000000000000", "vz0000000000000000000");
        // AdColony reports availability in a task posted to the main looper, so the looper must
        // idle before the zone counts as ready.
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("priority", "2");
        joe.showVideoReward();

        assertEquals(Arrays.asList("onStarted", "onCompleted:true", "onFinished"), heard);
        assertTrue(joe.isVideoRewardCompleted());
    }

    @Test
    public void eachNetworkReportsItsOutcome() {
        JoeVideoReward joe = new JoeVideoReward(activity, this);
        // Unity Ads: skipped false is reported as completed true, and onHide as onFinished.
        joe.onVideoStarted();
        joe.onVideoCompleted("", false);
        joe.onHide();
        assertTrue(joe.isVideoRewardCompleted());
        joe.onVideoCompleted("", true);
        assertFalse(joe.isVideoRewardCompleted());
        // AdColony: a failed V4VC reward reports completed false.
        joe.onAdColonyAdStarted(null);
        joe.onAdColonyV4VCReward(new AdColonyV4VCReward(false));
        joe.onAdColonyAdAttemptFinished(null);
        // Tapjoy: a finished video sets completed true, while a video error reports completed
        // false and then onFinished.
        joe.onVideoComplete(null);
        assertTrue(joe.isVideoRewardCompleted());
        joe.onVideoError(null, "error");
        assertFalse(joe.isVideoRewardCompleted());
        // AppLovin: 50 percent viewed and not fully watched reports completed false; adHidden
        // reports onFinished.
        joe.videoPlaybackEnded(null, 50, false);
        joe.adHidden(null);

        assertEquals(Arrays.asList("onStarted", "onCompleted:true", "onFinished", "onCompleted:false",
                "onStarted", "onCompleted:false", "onFinished", "onCompleted:true", "onCompleted:false", "onFinished",
                "onCompleted:false", "onFinished"), heard);
    }

    @Test
    public void lifecycleReachesOnlyNetworksWithIds() {
        JoeVideoReward joe = new JoeVideoReward(activity, this);
        // Clears the lines logged by the activity's own setup, so only this wrapper's calls
        // remain.
        ShadowLog.reset();
        // With no ids set, only Tapjoy start and stop are logged; Unity Ads and AdColony hear
        // resume and pause only once their ids are set.
        joe.onStart();
        joe.resume();
        joe.pause();
        joe.onStop();
        joe.setUnityId("0000000");
        joe.setAdcolonyId("app0000000000000000000", "vz0000000000000000000");
        joe.resume();
        joe.pause();

        assertEquals(Arrays.asList("Tapjoy onActivityStart", "Tapjoy onActivityStop", "UnityAds changeActivity",
                "AdColony resume", "AdColony pause"), logged("Tapjoy", "UnityAds", "AdColony"));
    }

    public void onStarted() {
        heard.add("onStarted");
    }

    public void onCompleted(boolean result) {
        heard.add("onCompleted:" + result);
    }

    public void onCanceled() {
        heard.add("onCanceled");
    }

    public void onFinished() {
        heard.add("onFinished");
    }

    public void onStartFailed() {
        heard.add("onStartFailed");
    }
}
