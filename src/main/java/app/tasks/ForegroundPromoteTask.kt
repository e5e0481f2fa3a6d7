package app.tasks

import androidx.core.content.ContextCompat
import app.scheduler.ForegroundServiceController

/** Starts the tracking service as a foreground service with its promote action (ForegroundServiceController). */
class ForegroundPromoteTask(private val controller: ForegroundServiceController, private val kind: Int) : Runnable {
    override fun run() {
        ContextCompat.startForegroundService(controller.context, controller.promoteIntent)
    }
}
