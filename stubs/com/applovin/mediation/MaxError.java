// Stand-in for the AppLovin MAX SDK (not served): a load/display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
