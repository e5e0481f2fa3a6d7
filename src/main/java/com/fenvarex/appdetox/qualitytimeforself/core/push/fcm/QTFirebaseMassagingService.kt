/*
 * Receives Firebase push messages, reads the "type" entry of each data payload and routes it to
 * the app core's urgent or regular push handler; refreshed tokens are encoded and registered
 * through PushTokenHelper.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication
import qt.app.common.log.Logger
import qt.app.main.engine.core.push.token.PushTokenHelper

class QTFirebaseMassagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log(TAG, "From: " + remoteMessage.from)

        Logger.log(TAG, "Message data payload: " + remoteMessage.data)
        val data = remoteMessage.data
        // Messages lacking a type entry stop here, before the application core is reached.
        if (!isArgsValid(data)) return
        val api = (QTApplication.getAppContext() as QTApplication).core.systemAPI
        val typeString = data["type"]
        try {
            // valueOf throws for a string that names no constant, and the catch below swallows it,
            // so an unknown type reaches neither handler.
            val type = PushHandler.Type.valueOf(typeString!!)
            // only the first declared type takes the regular path
            if (type.ordinal != 0) {
                api.handleUrgentPush()
            } else {
                api.handleRegularPush()
            }
        } catch (t: Throwable) {
            //do nothing
        }

    }

    private fun isArgsValid(data: Map<String, String>?): Boolean {
        return !(data == null || data.isEmpty() || data["type"] == null)
    }

    override fun onNewToken(token: String) {
        Logger.log(TAG, "Refreshed token: $token")
        //refresh token
        PushTokenHelper.register(PushTokenHelper.encode(token))
    }

    companion object {
        private const val TAG = "QTFirebaseMassaging"
    }
}
