// Stand-in for the SafeDK SDK (not served): its call-site logger, which does nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
