// Stand-in for the AppLovin MAX SDK (not served): a loaded ad (none is ever loaded).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
