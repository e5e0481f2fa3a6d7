package host

import android.app.Application
import androidx.work.impl.WorkManagerImpl

/**
 * The host's part of time passing for WorkManager. Its clock is the wall clock (System.currentTimeMillis), which the
 * walk's `pass:` does not move (it moves the device's SystemClock): so the enqueued work's times move back by
 * [minutes] instead, and WorkManager schedules again what that made due, as it does after the clock of a device moves.
 */
fun workTimePasses(app: Application, minutes: Int) {
    val work = WorkManagerImpl.getInstance(app) ?: return
    // state 0: ENQUEUED (off the main thread, as Room asks)
    kotlin.concurrent.thread {
        work.workDatabase.openHelper.writableDatabase
            .execSQL("UPDATE workspec SET last_enqueue_time = last_enqueue_time - ? WHERE state = 0", arrayOf<Any>(minutes * 60_000L))
        work.rescheduleEligibleWork()
    }.join()
}
