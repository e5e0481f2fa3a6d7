/*
 * Restores a user's usage reports and unlock counts in two waves through the wrapped
 * RestoreDataWorker, then syncs the limit, break, goal and stats services. The first wave covers
 * yesterday through today. The second covers one month back through two days ago. Each wave runs
 * its two restores in parallel on Dispatchers.IO and is followed by deleteDuplicate. Any failure
 * other than cancellation becomes a retry while runAttemptCount is below 3, and a success after
 * that.
 */
package app.ixnovio

import androidx.work.ListenableWorker
import app.lock.model.LicenseTier
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

class RestoreDoWorkLambda(private val currentWorker: RestoreDataWorker) {

    suspend fun run(scope: CoroutineScope): ListenableWorker.Result {
        currentWorker.setForeground(currentWorker.getForegroundInfo())

        // Only the first attempt clears stored reports; retries keep whatever earlier attempts
        // saved.
        if (currentWorker.runAttemptCount == 0) currentWorker.usageReportRepository.deleteAll()

        // Read once, so all four restores use the same key.
        val userKey = currentWorker.lazyState.value

        try {
            // Get user and subscription info using Flow
            val user = currentWorker.userRepository.getUser().first()

            // A missing user counts as FREE.
            val subscriptionTier = user?.userType ?: LicenseTier.FREE


            val today = ZonedDateTime.now()
            val yesterday = today.minusDays(1)
            val yesterdayMillis = yesterday.startOfDayMillis()
            val twoDaysAgo = today.minusDays(2)
            // Both branches give the start of the day one month back. Example, run on the 15th:
            // the first wave spans the 14th and 15th, and the second runs from the 15th of last
            // month to the end of the 13th, so the two waves do not overlap.
            val monthAgoMillis = when (subscriptionTier) {
                LicenseTier.PAID -> today.minusMonths(1).startOfDayMillis()
                else -> today.minusMonths(1).startOfDayMillis()
            }
            val todayMillis = today.startOfDayMillis()
            val endOfTodayMillis = today.endOfDayMillis()
            val endOfTwoDaysAgoMillis = twoDaysAgo.endOfDayMillis()

            val deferredJobs = listOf(
                scope.async(Dispatchers.IO) {
                    currentWorker.restoreUsageReports(
                        userKey = userKey,
                        startMillis = yesterdayMillis,
                        endMillis = endOfTodayMillis,
                        timeoutMillis = todayMillis)
                },
                scope.async(Dispatchers.IO) {
                    currentWorker.restoreTodayUnlocks(
                        userKey = userKey,
                        startMillis = yesterdayMillis,
                        endMillis = endOfTodayMillis,
                        timeoutMillis = todayMillis)
                },
            )
            // awaitAll throws the first job failure into the catch below; the second wave starts
            // only after both jobs finish.
            deferredJobs.awaitAll()
            currentWorker.deleteDuplicateUseCase.deleteDuplicate()

            val remainingJobs = listOf(
                scope.async(Dispatchers.IO) {
                    currentWorker.restoreRemainingUnlocks(
                        userKey = userKey,
                        subscriptionTier = subscriptionTier,
                        startMillis = monthAgoMillis,
                        endMillis = endOfTwoDaysAgoMillis)
                },
                scope.async(Dispatchers.IO) {
                    currentWorker.restoreRemainingUsage(
                        userKey = userKey,
                        subscriptionTier = subscriptionTier,
                        startMillis = monthAgoMillis,
                        endMillis = endOfTwoDaysAgoMillis)
                },
            )
            remainingJobs.awaitAll()
            currentWorker.deleteDuplicateUseCase.deleteDuplicate()
            currentWorker.limitService.sync(0L)
            currentWorker.breakService.sync(0L)
            currentWorker.goalService.sync(0L)
            currentWorker.statsService.sync(0L)
        } catch (e: Throwable) {
            // Cancellation is rethrown so a stopped worker is not reported as retry or success.
            if (e is CancellationException) throw e
            // some error in restoring data, we should try again (up to 3 attempts)
            if (currentWorker.runAttemptCount < 3) return ListenableWorker.Result.retry()
        }
        // Also reached when the third or a later attempt fails, so this work never returns
        // failure.
        return ListenableWorker.Result.success()
    }
}
