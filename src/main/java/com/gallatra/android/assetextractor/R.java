package com.gallatra.android.assetextractor;

public final class R {
    private R() {}
}
