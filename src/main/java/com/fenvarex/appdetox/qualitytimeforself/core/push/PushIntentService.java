/*
 * Base for intent services that receive push messages. handlePush turns the type string into a
 * PushMessageType, shows a toast through the main-thread handler when debug flags are on, and
 * forwards MODIFIED_SETTINGS to the blocking API. Unrecognised type strings and any other failure
 * are swallowed, so a bad push does not crash the service.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.push;

import android.app.IntentService;
import android.os.Handler;
import android.widget.Toast;

import unnamed.AppBlockingApi;
import app.base.util.DebugFlags;

public abstract class PushIntentService extends IntentService {

    /**
     * Created with the service object, so it is bound to the main thread's looper; posting to it
     * runs the toast on the UI thread rather than on the worker thread that handles intents.
     */
    protected Handler handler = new Handler();

    public PushIntentService(String s) {
        super(s);
    }

    protected final void handlePush(final AppBlockingApi api, String type) {

        try {
            // valueOf throws IllegalArgumentException for any name that is not an exact constant
            // name, e.g. "modified_settings", which the catch below ignores.
            final PushMessageType messageType = PushMessageType.valueOf(type);

            if (DebugFlags.isEnabled()) {
                // Only shown in debug mode.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Toast t = Toast.makeText(getApplication(),
                                    "Received PUSH msg: " + String.valueOf(messageType), Toast.LENGTH_LONG);
                            t.show();
                        } catch (Throwable t) {
                        }
                    }
                });
            }

            // UNKNOWN has no case and leads to no action.
            switch (messageType) {
                case MODIFIED_SETTINGS:
                    api.onSettingsModified();
                    break;
            }

        } catch (IllegalArgumentException iae) {
            // Unknown message type, ignore.
        } catch (Throwable t) {
        }
    }

    public static enum PushMessageType {
        // Settings were modified.
        MODIFIED_SETTINGS,

        UNKNOWN,
    }
}
