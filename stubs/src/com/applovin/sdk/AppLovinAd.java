// Stand-in for the AppLovin SDK, whose ad service is not rebuilt here.
package com.applovin.sdk;

public interface AppLovinAd {
}
