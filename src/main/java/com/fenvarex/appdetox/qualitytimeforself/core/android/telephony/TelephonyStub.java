/*
 * No-op telephony object: every action method does nothing, and every query, endCall included,
 * returns false. Callers therefore always see the call as not ended and every state as false.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.telephony;

public final class TelephonyStub {
    public boolean endCall() {
        return false;
    }

    public void silenceRinger() {
    }

    public void call(String callMethod, String method) {
    }

    public void dial(String method) {
    }

    public void answerRingingCall() {
    }

    public boolean isRinging() {
        return false;
    }

    public boolean isOffhook() {
        return false;
    }

    public boolean isIdle() {
        return false;
    }

    public boolean isRadioOn() {
        return false;
    }
}
