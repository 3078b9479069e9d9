package com.gallatra.android.fontconfigtranslator;

public final class R {
    private R() {}
}
