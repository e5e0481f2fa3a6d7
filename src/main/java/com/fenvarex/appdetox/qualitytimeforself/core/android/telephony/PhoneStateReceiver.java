/*
 * Logs call activity. The first PHONE_STATE broadcast registers a single call-state listener with
 * TelephonyManager. That listener ignores repeated states, logs each change with the incoming
 * number, and logs "call ended" when the state moves from off-hook to idle. Outgoing-call
 * broadcasts log the dialed number.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import common.app.logging.log.Logger;

public class PhoneStateReceiver extends BroadcastReceiver {
    private static final String TAG = PhoneStateReceiver.class.getSimpleName();
    /**
     * Last state the listener saw. It starts at 0 (idle), so a first idle callback counts as no
     * change and is not logged.
     */
    private volatile int phoneState;
    /** Call-state listener registered once for the process. */
    private static PhoneStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            // Registration happens only while the static listener is null. The listener keeps the
            // receiver instance that created it, so it reads and writes that instance's
            // phoneState.
            case "android.intent.action.PHONE_STATE":
                // 32 = listen for call state changes
                if (listener == null) {
                ((TelephonyManager) context.getSystemService("phone")).listen(listener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        if (PhoneStateReceiver.this.phoneState != state) {
                            if (state == 0) {
                                Logger.instance.log(PhoneStateReceiver.TAG, "state=CALL_STATE_IDLE,incomingNumber=" + incomingNumber);
                                if (PhoneStateReceiver.this.phoneState == 2) {
                                    Logger.instance.log(PhoneStateReceiver.TAG, "call ended");
                                }
                            } else if (state == 1) {
                                Logger.instance.log(PhoneStateReceiver.TAG, "state=CALL_STATE_RINGING,incomingNumber=" + incomingNumber);
                            } else if (state == 2) {
                                Logger.instance.log(PhoneStateReceiver.TAG, "state=CALL_STATE_OFFHOOK,incomingNumber=" + incomingNumber);
                            }
                            PhoneStateReceiver.this.phoneState = state;
                        }
                    }
                }, 32);
                }
                break;
            case "android.intent.action.NEW_OUTGOING_CALL": {
                // getStringExtra returns null when the extra is absent, and the log then shows
                // null.
                String outgoingNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                Logger.instance.log(TAG, "state=CALL_STATE_OUTGOING,outgoingNumber=" + outgoingNumber);
                break;
            }
        }
    }
}
