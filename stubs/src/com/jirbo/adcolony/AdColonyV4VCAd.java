// Stand-in for the AdColony SDK, whose ad service is not rebuilt here: a show of an available zone's
// ad starts it, rewards it through the V4VC listeners and finishes it.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyV4VCAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (AdColony.availableZones.contains(zoneId)) {
            listener.onAdColonyAdStarted(this);
            for (AdColonyV4VCListener v4vcListener : AdColony.v4vcListeners) {
                v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
            }
        }
        listener.onAdColonyAdAttemptFinished(this);
    }
}
