// Stand-in for SafeDK's instrumentation hook (SafeDK, the ad instrumentation SDK, is not a
// published artifact). There is no ad SDK to watch here, so the hook only notes the call.
package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Log.d("SafeDK", "appClassOnCreateBefore " + context.getPackageName());
    }
}
