/*
 * Shows the title layout and starts the ad calls of toos, then waits two seconds on a background
 * thread. After the wait, it opens BirdmanActivity in the same package by class name and finishes
 * itself.
 */
package com.gmail.app.nakayama7.hensaiHan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mlin.toos;

public class TitleActivity extends Activity {
    private String pkgname;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title);
        toos.showBanner(this);
        toos.showDelayAD(this);
        toos.initAD(this);
        // The package name is stored so the target class name can be built, for example package p
        // gives p.BirdmanActivity.
        pkgname = getPackageName();

        // show the title for two seconds, then move on to the main activity
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // Posting back to the UI thread performs the launch after the 2000 ms wait
                    // without blocking onCreate.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A title screen that the user has already left with Back opens nothing.
                            if (isFinishing()) {
                                return;
                            }
                            Intent i = new Intent();
                            i.setClassName(pkgname, pkgname + ".BirdmanActivity");
                            startActivity(i);
                            finish();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public void onResume() {
        super.onResume();
    }
}
