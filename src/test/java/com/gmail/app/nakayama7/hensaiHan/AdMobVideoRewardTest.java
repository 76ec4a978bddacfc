package com.gmail.app.nakayama7.hensaiHan;

import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.await;
import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobVideoRewardTest {

    @Test
    public void retryLoadsWithTheIdThenShowsAndReloads() throws Exception {
        AdMobVideoReward admob = Robolectric.buildActivity(BirdmanActivity.class).setup().get().m_adMobVideoReward;
        // The load at creation had no ad unit id yet; the retry five seconds later has it.
        assertFalse(admob.isVideoLoaded());
        await(admob::isVideoLoaded);

        admob.showVideoReward();
        assertEquals(Arrays.asList("BirdmanActivity onStarted", "BirdmanActivity onCompleted:true",
                "BirdmanActivity onFinished"), logged("BirdmanActivity"));
        assertTrue(admob.isVideoRewardCompleted());
        assertTrue(admob.isVideoLoaded());
    }

    @Test
    public void showBeforeLoadFailsToStart() {
        AdMobVideoReward admob = Robolectric.buildActivity(BirdmanActivity.class).setup().get().m_adMobVideoReward;
        admob.showVideoReward();
        assertEquals(Arrays.asList("BirdmanActivity onStartFailed"), logged("BirdmanActivity"));
    }
}
