// Stand-in for the ad helper com.mlin.toos, whose ad service is not rebuilt: it logs what it was asked.
package com.mlin;

import android.content.Context;
import android.util.Log;

public class toos {
    public static void showBanner(Context context) {
        Log.d("toos", "showBanner");
    }

    public static void showDelayAD(Context context) {
        Log.d("toos", "showDelayAD");
    }

    public static void initAD(Context context) {
        Log.d("toos", "initAD");
    }
}
