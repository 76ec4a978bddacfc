// Stand-in for the AdColony SDK, whose ad service is not rebuilt here.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
