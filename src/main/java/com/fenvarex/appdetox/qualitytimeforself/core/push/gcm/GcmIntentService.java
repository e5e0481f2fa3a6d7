/*
 * Handles intents delivered by the GCM broadcast receiver. A registration intent that carries an
 * "unregistered" extra tells the blocking API the device was unregistered, and any registration
 * intent stops there. Ordinary gcm messages go to handlePush using their "type" extra, and
 * deleted_messages notices trigger a settings reload and a refresh. The finally block completes
 * the wakeful intent on every path, including the early return, so the receiver's wake lock is
 * released.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.push.gcm;

import android.content.Intent;
import android.os.Bundle;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.push.PushIntentService;

import unnamed.AppBlockingApi;
import unnamed.GcmHelper;
import unnamed.Logger;

public class GcmIntentService extends PushIntentService {

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            AppBlockingApi api = ((QTApplication) getApplicationContext()).getAppComponent().getAppBlockingApi();

            // Check if UNREGISTER message.
            if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {

                if (intent.getStringExtra("unregistered") != null) {
                    api.onDeviceUnregistered();
                }

                return;
            }

            final Bundle extras = intent.getExtras();
            GcmHelper.getInstance(this);

            String messageType = GcmHelper.getMessageType(intent);

            // Intents with no extras or an empty bundle are ignored apart from releasing the wake
            // lock.
            if (extras != null && !extras.isEmpty()) {
                boolean isGcm = "gcm".equals(messageType);

                if (isGcm) {
                    // A missing "type" extra defaults to "UNKNOWN", which handlePush parses but
                    // takes no action on.
                    handlePush(api, extras.getString("type", "UNKNOWN"));
                    Logger.info(GcmIntentService.class.getSimpleName(), "Received GCM: " + extras.toString());
                } else if ("deleted_messages".equals(messageType)) {
                    // Pending messages were deleted, so reload everything.
                    try {
                        // If onSettingsModified throws, refresh is skipped; the catch keeps either
                        // failure from escaping onHandleIntent.
                        api.onSettingsModified();
                        api.refresh();
                    } catch (Throwable t) {
                        // Ignore.
                    }
                }
            }

        } finally {
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
