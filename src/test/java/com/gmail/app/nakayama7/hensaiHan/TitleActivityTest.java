/*
 * Checks the title screen from launch on: the launch intent points at it, it shows the app name
 * first in its content, and it calls the toos helpers in a fixed order. After about two seconds it
 * starts the main activity and finishes, while a back press before then starts nothing.
 */
package com.gmail.app.nakayama7.hensaiHan;

import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.await;
import static com.gmail.app.nakayama7.hensaiHan.BirdmanActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from its launcher entry, until the main activity is up. */
@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

    @Test
    public void titleOpensMainActivityAfterTwoSeconds() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent comes from the manifest's MAIN and LAUNCHER entry, so this fails if
        // the title activity loses that filter.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(TitleActivity.class.getName(), launch.getComponent().getClassName());

        TitleActivity title = Robolectric.buildActivity(TitleActivity.class, launch).setup().get();
        // android.R.id.content is the frame that holds the views the title set as its content.
        TextView shown = (TextView) ((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(title.getString(R.string.app_name), shown.getText().toString());
        assertEquals(Arrays.asList("toos showBanner", "toos showDelayAD", "toos initAD"), logged("toos"));

        // The two-second delay runs in real time, so await sleeps and idles the main looper until
        // a start is queued.
        await(() -> shadowOf(title).peekNextStartedActivity() != null);
        Intent next = shadowOf(title).getNextStartedActivity();
        // Resolving through the package manager checks the target against the manifest, not just
        // the intent's own fields.
        assertEquals(BirdmanActivity.class.getName(), title.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(title.isFinishing());

        // The main activity loads the native library that gives the ad network order.
        System.setProperty("priority", "1");
        BirdmanActivity main = Robolectric.buildActivity(BirdmanActivity.class, next).setup().get();
        assertTrue(main.m_joeVideoReward.isVideoLoaded());
        assertNotNull(main.m_adMobVideoReward);
    }

    @Test
    public void backWithinTheTwoSecondsOpensNothing() throws Exception {
        ActivityController<TitleActivity> controller = Robolectric.buildActivity(TitleActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // Waits past the two seconds; idle then runs any task posted in that time, and still no
        // activity may have been started.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
