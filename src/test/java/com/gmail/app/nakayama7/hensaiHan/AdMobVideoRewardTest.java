/*
 * Drives the AdMobVideoReward that the main activity creates through a load, a failed load, a
 * retry and a show, and reads each outcome from the log lines of the wrapper and of the activity's
 * listener.
 */
package com.gmail.app.nakayama7.hensaiHan;

import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.await;
import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobVideoRewardTest {

    @Test
    public void loadsOnceTheIdIsSetRetriesAfterAFailureThenShowsAndReloads() throws Exception {
        AdMobVideoReward admob = Robolectric.buildActivity(BirdmanActivity.class).setup().get().m_adMobVideoReward;
        // The ad unit id is set after creation; no request goes out before it.
        assertTrue(admob.isVideoLoaded());
        // Messages are compared word for word, spelling included, so rewording a log line in
        // AdMobVideoReward breaks this.
        assertEquals(Arrays.asList("AdMobVideoReward AdMob Riward Video initialize start",
                "AdMobVideoReward AdMob Riward Video initialize end", "AdMobVideoReward onRewardedVideoAdLoaded"),
                logged("AdMobVideoReward"));

        // Calls the failure callback directly; a show right after it must report only
        // onStartFailed.
        admob.onRewardedVideoAdFailedToLoad(2);
        admob.showVideoReward();
        assertEquals(Arrays.asList("BirdmanActivity onStartFailed"), logged("BirdmanActivity"));
        // The retry after a failure is not immediate, so await sleeps and idles the main looper
        // until a new ad has loaded.
        await(admob::isVideoLoaded);

        admob.showVideoReward();
        assertEquals(Arrays.asList("BirdmanActivity onStartFailed", "BirdmanActivity onStarted",
                "BirdmanActivity onCompleted:true", "BirdmanActivity onFinished"), logged("BirdmanActivity"));
        assertTrue(admob.isVideoRewardCompleted());
        assertTrue(admob.isVideoLoaded());
    }
}
