// Stand-in for Google Mobile Ads, whose ad service is not rebuilt here.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
