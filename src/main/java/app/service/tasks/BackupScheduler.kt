/*
 * Schedules a periodic backup worker once the service lifecycle reaches STARTED. The job is
 * registered under one unique name, repeats every 12 hours, needs a network connection, and has
 * its first run at a random time tomorrow between 03:00 and 05:58 UTC.
 */
package app.service.tasks

import androidx.lifecycle.withStarted
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import com.fenvarex.appdetox.qualitytime.worker.BackUpDataWorker
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class BackupScheduler(
    val service: QTService,
) {
    suspend fun invoke() {
        // Suspends until the lifecycle is at least STARTED; the empty block does nothing, so this
        // only delays the scheduling.
        service.lifecycle.withStarted(NoOpAction(0))
        val workManager = service.workManager
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresCharging(false)
            .build()
        // First run at a random time early tomorrow morning (UTC); falls back to no delay
        val initialDelay = runCatching {
            val now = ZonedDateTime.now(ZoneId.of("UTC"))
            val next = now.plusDays(1L)
                .withHour(Random.nextInt(3, 6))
                .withMinute(Random.nextInt(0, 59))
                .withSecond(Random.nextInt(0, 59))
                .withNano(0)
            // For example, at 22:30 UTC with a drawn 04:10:20, the delay is about 29 h 40 min; any
            // exception makes the delay null, so the first run is not delayed.
            maxOf(ChronoUnit.MILLIS.between(now, next), 0L)
        }.getOrNull()
        val backupWorkRequest = PeriodicWorkRequestBuilder<BackUpDataWorker>(
            repeatInterval = 12,
            repeatIntervalTimeUnit = TimeUnit.HOURS
        ).setConstraints(constraints)
            .setInitialDelay(initialDelay ?: 0L, TimeUnit.MILLISECONDS)
            .build()
        // CANCEL_AND_REENQUEUE cancels any job with this name, so repeated calls leave one
        // schedule whose delay counts from the latest call.
        workManager.enqueueUniquePeriodicWork(
            "BackUpDataWorker",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            backupWorkRequest
        )
    }
}
