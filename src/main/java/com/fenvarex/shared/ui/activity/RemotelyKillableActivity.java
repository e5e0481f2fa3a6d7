/*
 * An abstract Activity base that finishes itself when a matching broadcast arrives. onCreate
 * registers a receiver for an action built from the class name, ".KILL." and the subclass's
 * suffix, and onDestroy unregisters it.
 */
package com.fenvarex.shared.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public abstract class RemotelyKillableActivity extends Activity {

    final class KillReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            try {
                // The qualified this reaches the enclosing activity, since the receiver is an
                // inner class.
                RemotelyKillableActivity.this.finish();
            } catch (Throwable e) {
                // Failed to finish - ignored
            }
        }
    }
    
    private static final String TAG =
                RemotelyKillableActivity.class.getName();

    private final KillReceiver receiver = new KillReceiver();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // With a suffix of "main", the action is this class's full name plus ".KILL.main".
            // Activities sharing a suffix all finish on one broadcast.
            registerReceiver(this.receiver,
                        new IntentFilter(RemotelyKillableActivity.TAG
                                    + ".KILL." + this.getKillSuffix()));
        } catch (Throwable e) {
            // Failed to register - the activity just won't be remotely killable
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // This pairs with the registration in onCreate. If that registration failed, this call
            // can throw, and the catch absorbs it.
            unregisterReceiver(this.receiver);
        } catch (Throwable e) {
            // Failed to unregister - who cares really..
        }
    }

    /**
     * This is read once inside the base onCreate, so it must not depend on state a subclass sets
     * after calling super.onCreate.
     */
    protected abstract String getKillSuffix();
}
