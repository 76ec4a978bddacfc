// Stand-in for the AdColony SDK, whose ad service is not rebuilt here.
package com.jirbo.adcolony;

public class AdColonyAd {
}
