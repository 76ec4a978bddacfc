/*
 * Creates the JoeVideoReward and AdMobVideoReward wrappers in onCreate, gives each its ids, and
 * passes its lifecycle on: start and stop reach only the JoeVideoReward, while resume, pause and
 * destroy reach both. Both wrappers report back to this activity, whose listener methods only log.
 */
package com.gmail.app.nakayama7.hensaiHan;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Main activity that the title screen opens. It stands where the game's engine activity stood: it
 * loads the game's native library, which supplies the ad network order, and hosts both rewarded
 * video wrappers as their listener.
 */
public class BirdmanActivity extends Activity
        implements JoeVideoReward.JoeVideoRewardListener, AdMobVideoReward.AdMobVideoRewardListener {

    static {
        // Runs once, when the class is first initialised, so before any onCreate; if the library
        // can't be found, the class fails to load with UnsatisfiedLinkError.
        System.loadLibrary("hensaiHan");
    }

    private String class_name = "BirdmanActivity";
    JoeVideoReward m_joeVideoReward = null;
    AdMobVideoReward m_adMobVideoReward = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ids are given only after construction; AdMobVideoRewardTest expects no ad request before
        // the ad unit id is set.
        m_joeVideoReward = new JoeVideoReward(this, this);
        m_joeVideoReward.setUnityId("0000000");
        m_joeVideoReward.setAdcolonyId("app0000000000000000000", "vz0000000000000000000");
        m_joeVideoReward.setTapjoyId("0000000000000000000000");
        m_adMobVideoReward = new AdMobVideoReward(this, this);
        m_adMobVideoReward.setAdMobVideoRewardID("ca-app-pub-0000000000000000/0000000000");
    }

    protected void onStart() {
        super.onStart();
        m_joeVideoReward.onStart();
    }

    protected void onStop() {
        m_joeVideoReward.onStop();
        super.onStop();
    }

    protected void onResume() {
        super.onResume();
        m_joeVideoReward.resume();
        m_adMobVideoReward.resume();
    }

    /**
     * The wrappers pause before super.onPause, the reverse of onResume, where they resume after
     * it; stop and destroy keep the same order.
     */
    protected void onPause() {
        m_joeVideoReward.pause();
        m_adMobVideoReward.pause();
        super.onPause();
    }

    protected void onDestroy() {
        m_joeVideoReward.destroy();
        m_adMobVideoReward.destroy();
        super.onDestroy();
    }

    /**
     * Tests match these log lines word for word, such as "BirdmanActivity onCompleted:true", so
     * their text is part of what they check.
     */
    public void onStarted() {
        Log.d(class_name, "onStarted");
    }

    public void onCompleted(boolean result) {
        Log.d(class_name, "onCompleted:" + result);
    }

    public void onCanceled() {
        Log.d(class_name, "onCanceled");
    }

    public void onFinished() {
        Log.d(class_name, "onFinished");
    }

    public void onStartFailed() {
        Log.d(class_name, "onStartFailed");
    }
}
