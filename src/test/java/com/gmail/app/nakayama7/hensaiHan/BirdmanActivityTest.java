/*
 * Holds two helpers the other tests share: await for work that takes real time, and logged for
 * what the SDKs and the app wrote. Its own test checks which SDK calls the activity's lifecycle
 * causes, and in what order.
 */
package com.gmail.app.nakayama7.hensaiHan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BirdmanActivityTest {

    /** The app's threads really sleep: runs the main looper until the condition holds, or fails. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds in 50 ms steps gives at most about 200 passes; the final assertion turns a
        // timeout into a failure instead of a silent return.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What was logged under the given tags, in order, as "tag message". */
    static List<String> logged(String... tags) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only exact tag matches count, and lines keep the order in which they were logged.
            if (Arrays.asList(tags).contains(item.tag)) {
                lines.add(item.tag + " " + item.msg);
            }
        }
        return lines;
    }

    @Test
    public void forwardsItsLifecycleToBothRewards() {
        Robolectric.buildActivity(BirdmanActivity.class).setup().pause().stop().destroy();

        // setup runs create, start and resume, which give the first four lines; pause, stop and
        // destroy give the rest, and destroy reaches only the AdMob ad.
        assertEquals(Arrays.asList("Tapjoy onActivityStart", "UnityAds changeActivity", "AdColony resume",
                "RewardedVideoAd resume", "AdColony pause", "RewardedVideoAd pause", "Tapjoy onActivityStop",
                "RewardedVideoAd destroy"), logged("Tapjoy", "UnityAds", "AdColony", "RewardedVideoAd"));
    }
}
