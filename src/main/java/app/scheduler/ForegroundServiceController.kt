package app.scheduler

import android.content.Context
import android.content.Intent
import android.os.Handler
import app.tasks.ForegroundPromoteTask
import app.ui.compose2.ComposeMarker
import com.fenvarex.appdetox.qualitytimeforself.service.QTService

class ForegroundServiceController(
    val context: Context,
    private val handler: Handler,
) : ComposeMarker {
    val promoteIntent = Intent(context, QTService::class.java).apply {
        action = "com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE"
    }
    private val stopIntent = Intent(context, QTService::class.java).apply {
        action = "com.fenvarex.appdetox.qualitytime.action.STOP_QT_SERVICE"
    }

    /**
     * The promotion runs on the handler's thread, not the caller's.
     */
    override fun promoteToForeground() {
        // Both methods lock this instance, so a post and a stop never interleave.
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
