/*
 * Listens for phone call state changes and logs each of the three states at info level when that
 * level is enabled. When a call starts ringing, it asks the blocking API whether the caller's
 * number is blocked. For a blocked number it tries to end the call through TelephonyHelper.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import unnamed.AppBlockingApi;
import common.app.logging.log.Logger;

/**
 * Ends incoming calls from blocked numbers.
 */
public final class BlockCallsTelephoneStateListener extends PhoneStateListener {

    private static final String TAG = "BlockCallsTelephoneStateListener";
    /**
     * Decides which numbers are blocked, and is told about each call that was actually ended.
     */
    private final AppBlockingApi systemAPI;
    private final Context context;

    public BlockCallsTelephoneStateListener(AppBlockingApi systemAPI, Context context) {
        this.systemAPI = systemAPI;
        this.context = context;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (Logger.isLoggable(Log.INFO)) {
                    Logger.log(Log.INFO, TAG, "CALL_STATE_IDLE");
                }

                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (Logger.isLoggable(Log.INFO)) {
                    Logger.log(Log.INFO, TAG, "CALL_STATE_OFFHOOK");
                }
                
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                if (Logger.isLoggable(Log.INFO)) {
                    Logger.log(Log.INFO, TAG, "CALL_STATE_RINGING");
                }

                // The idle and off-hook states only log; ringing is the only state that can end a
                // call.
                if (systemAPI.isBlocked(incomingNumber)) {
                    // Attempt to dismiss the call.
                    final boolean result = TelephonyHelper.tryEndCall(context);
                    // onCallBlocked is skipped when tryEndCall returns false, so a call that kept
                    // ringing is not reported as blocked.
                    if (result) {
                        systemAPI.onCallBlocked(incomingNumber);
                    }
                }

                break;
        }
    }
}
