// Stand-in for the AdColony SDK, whose ad service is not rebuilt here.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
