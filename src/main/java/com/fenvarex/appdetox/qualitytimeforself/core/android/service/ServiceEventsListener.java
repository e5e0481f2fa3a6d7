/*
 * Callback pair a service uses to report that it started or stopped.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.service;

public interface ServiceEventsListener {
    void onServiceStarted();

    void onServiceStopped();
}
