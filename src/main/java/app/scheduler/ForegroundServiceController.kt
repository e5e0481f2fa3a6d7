/*
 * Asks the tracking service, addressed by class name, to move to the foreground or to stop.
 * Promotion is not done here: it posts a ForegroundPromoteTask, given this controller, onto the
 * handler's thread. Stopping calls stopService at once. Both calls run inside a lock on this
 * instance.
 */
package app.scheduler

import android.content.Context
import android.content.Intent
import android.os.Handler
import app.tasks.ForegroundPromoteTask
import app.ui.compose2.ComposeMarker

// The tracking service, by name, so that this controller builds before the service does (as AlarmScheduler names its receiver).
private const val QT_SERVICE = "com.fenvarex.appdetox.qualitytimeforself.service.QTService"

class ForegroundServiceController(
    val context: Context,
    private val handler: Handler,
) : ComposeMarker {
    val promoteIntent = Intent().setClassName(context, QT_SERVICE).apply {
        action = "com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE"
    }
    private val stopIntent = Intent().setClassName(context, QT_SERVICE).apply {
        action = "com.fenvarex.appdetox.qualitytime.action.STOP_QT_SERVICE"
    }

    override fun promoteToForeground() {
        synchronized(this) {
            handler.post(ForegroundPromoteTask(this, 5))
        }
    }

    override fun stopService() {
        synchronized(this) {
            context.stopService(stopIntent)
        }
    }

}
