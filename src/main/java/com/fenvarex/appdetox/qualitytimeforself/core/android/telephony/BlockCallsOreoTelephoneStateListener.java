/*
 * Receives phone-state broadcasts and, when a call starts ringing, decides whether to end it and
 * reports ended calls to the AppState object. With QTApplication call blocking enabled, only
 * numbers that AppState reports as blocked are ended, and the number is passed on. Otherwise every
 * ringing call is ended while AppState says it is blocking calls, and no number is passed. Idle
 * and off-hook states are only logged. The companion's filter is what this receiver is meant to be
 * registered with.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import base.app.common.logging.Logger;
import base.app.core.api.system.AppState;
import base.app.core.util.logging.PriorityLogger;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;

import r.n.c.DefaultConstructorMarker;
import r.n.c.Intrinsics;

public final class BlockCallsOreoTelephoneStateListener extends BroadcastReceiver {
    private static final String TAG = "TelephoneStateListener";
    public static final Companion Companion = new Companion(null);
    private final AppState systemAPI;

    public static final class Companion {
        /**
         * Matches only the PHONE_STATE action, so only call-state changes reach onReceive.
         */
        public final IntentFilter getIntentFilter() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            return intentFilter;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BlockCallsOreoTelephoneStateListener(AppState systemAPI) {
        Intrinsics.checkParameterIsNotNull(systemAPI, "systemAPI");
        this.systemAPI = systemAPI;
        Logger.instance.log(TAG, "BlockCallsOreoTelephoneStateListener init " + this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Logger logger = Logger.instance;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BlockCallsOreoTelephoneStateListener onCallStateChanged-  ");
        stringBuilder.append(intent != null ? intent.getAction() : null);
        logger.log(TAG, stringBuilder.toString());
        // Stays null unless the blocking-enabled branch reads the incoming number.
        String stringExtra = null;
        Bundle extras;
        String state;
        // A null intent or missing extras leaves state null, so the broadcast gets only the log
        // line above.
        if (intent != null && (extras = intent.getExtras()) != null) {
            state = extras.getString("state");
        } else {
            state = null;
        }
        if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_IDLE)) {
            if (PriorityLogger.isLoggable(4)) {
                PriorityLogger.log(4, TAG, "CALL_STATE_IDLE");
            }
        } else if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_RINGING)) {
            if (PriorityLogger.isLoggable(4)) {
                PriorityLogger.log(4, TAG, "CALL_STATE_RINGING");
            }
            // Example: with blocking enabled and a ringing call from a number AppState lists, the
            // call is ended and that number is reported. An unlisted number is left ringing.
            if (QTApplication.isCallBlockingEnabled()) {
                if (intent != null) {
                    stringExtra = intent.getStringExtra("incoming_number");
                }
                // The order matters: the number is checked before tryEndCall, so calls from
                // unlisted numbers are never ended. onCallBlocked runs only when tryEndCall
                // reports success. A missing number skips blocking in this mode.
                if (stringExtra != null && this.systemAPI.isNumberBlocked(stringExtra) && TelephonyHelper.tryEndCall(context)) {
                    this.systemAPI.onCallBlocked(stringExtra);
                }
            } else if (this.systemAPI.isBlockingCalls() && TelephonyHelper.tryEndCall(context)) {
                this.systemAPI.onCallBlocked(null);
            }
        } else if (Intrinsics.areEqual(state, TelephonyManager.EXTRA_STATE_OFFHOOK) && PriorityLogger.isLoggable(4)) {
            PriorityLogger.log(4, TAG, "CALL_STATE_OFFHOOK");
        }
    }
}
