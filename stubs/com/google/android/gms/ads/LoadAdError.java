// Stand-in for Google Mobile Ads (play-services-ads, not served): a load error; every load ends with "no fill".
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    /**
     * Always null in this stub; the real method returns a ResponseInfo.
     */
    @Nullable
    public Object getResponseInfo() {
        return null;
    }
}
