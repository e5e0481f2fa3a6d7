/*
 * Base receiver that answers pings apart from normal broadcasts: onReceive compares each action
 * with the optional handler's action, calls onPing on a match and drops any Throwable, and passes
 * every other intent to handleIntent.
 */
package com.fenvarex.appdetox.sdk.internal.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.PingHandler;

public abstract class PingableBroadcastReceiver extends BroadcastReceiver {
    /**
     * Null by default, so every intent goes to handleIntent until a handler is assigned.
     */
    public PingHandler pingHandler = null;

    public abstract void handleIntent(Intent intent);

    public abstract void configureFilter(IntentFilter filter);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (pingHandler != null && intent.getAction().equals(pingHandler.getAction())) {
            try {
                pingHandler.onPing();
            } catch (Throwable ignored) { }
        } else {
            handleIntent(intent);
        }
    }
}
