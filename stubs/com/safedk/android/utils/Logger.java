// Stand-in for SafeDK's logger (SafeDK, the ad instrumentation SDK, is not a published artifact):
// writes the lines to Logcat.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
