/*
 * A static-only utility: the private constructor prevents instances. tryEndCall never throws to
 * its caller and turns every failure into false.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.telephony;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Ends the ringing call: through TelecomManager from API 28 (needs ANSWER_PHONE_CALLS), before
 * that through the hidden ITelephony interface.
 */
public final class TelephonyHelper {
    private TelephonyHelper() {
    }

    /** True only when the call was ended. */
    public static boolean tryEndCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Without this permission, endCall would throw a SecurityException; returning
                // false first avoids that.
                if (context.checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                return ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeclaredMethod looks only at the manager's runtime class, and setAccessible lifts
            // the access check on a non-public method.
            Method getITelephony = manager.getClass().getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(manager);
            Method endCall = telephony.getClass().getDeclaredMethod("endCall");
            endCall.setAccessible(true);
            return (Boolean) endCall.invoke(telephony);
        } catch (Throwable t) {
            return false;
        }
    }
}
