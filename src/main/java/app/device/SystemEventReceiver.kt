package app.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.SendChannel

/**
 * Hands system broadcasts to a flow: kind 1 the current time (time or date changed), kind 2 the
 * call state with the calling number (phone state changed).
 */
class SystemEventReceiver(private val channel: SendChannel<Any?>, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            1 -> channel.trySend(ZonedDateTime.now())
            else -> channel.trySend(
                intent.getStringExtra(TelephonyManager.EXTRA_STATE) to
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
            )
        }
    }
}
