/*
 * Runs one background sync for PeriodDataWorker. invoke clears defaultFlag, moves the worker to
 * the foreground, then runs run(), and sets defaultFlag back to true on both success and failure.
 * run reads the settings, the access token and a base date from lazyScope, then syncs in two
 * phases. The first phase runs Listener and ClickHandler in parallel over yesterday plus today.
 * The second runs DailyDataSync and WeeklyDataSync in parallel over the range from one month back
 * to two days ago. Each phase is fully awaited before the next one starts, and cleanup calls
 * follow the second phase.
 */
package app.ixnovio

import androidx.work.ListenableWorker
import app.analytics.AnalyticsHolder
import app.lock.model.LicenseTier
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import androidx.core.os.bundleOf
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class DoWorkCoroutine(
    private val worker: PeriodDataWorker,
) {

    suspend operator fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        // Foreground setup runs outside the guarded sync; its failures propagate
        PeriodDataWorker.defaultFlag.value = false
        val foregroundInfo = worker.getForegroundInfo()
        worker.setForeground(foregroundInfo)

        return runCatching {
            run(scope)
        }.onSuccess {
            PeriodDataWorker.defaultFlag.value = true
        }.onFailure {
            // A failure is logged as an analytics event but still becomes Result.success below, so
            // WorkManager does not retry this run.
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "send_data_fail")
            PeriodDataWorker.defaultFlag.value = true
        }.fold(
            onSuccess = { ListenableWorker.Result.success() },
            onFailure = {
                if (it is CancellationException) {
                    // runCatching also captures cancellation, so it is rethrown here to keep the
                    // coroutine's cancellation propagating.
                    throw it
                }
                ListenableWorker.Result.success()
            }
        )
    }

    private suspend fun run(scope: CoroutineScope) {
        val settings = worker.getSettings().observe().first()

        val key = settings.accessToken

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val lazyScope = worker.lazyScope.value

        // lazyScope must be in yyyy-MM-dd form; any other value makes parse throw, which sends
        // invoke down the failure path.
        val date = LocalDate.parse(lazyScope, formatter)

        // Falls back to FREE when there is no user or no user type.
        val status = worker.user.observe().first()?.userType ?: LicenseTier.FREE

        val mainDate =
            ZonedDateTime.of(date, LocalTime.MIDNIGHT, ZoneId.systemDefault())

        val main2Date =
            mainDate.minusDays(1)
        val yesterdayMin = main2Date.startOfDayMillis()

        val main3Date =
            mainDate.minusDays(2)

        // For base date D, the second phase runs from the start of D minus one month to the end of
        // D minus two days. It therefore ends just before the first phase's range, which starts at
        // D minus one day.
        val remainDaysLast = mainDate.minusMonths(1)
        val remainDaysMin = remainDaysLast.startOfDayMillis()

        val mainDateMin = mainDate.startOfDayMillis()
        val mainDateMax = mainDate.endOfDayMillis()

        val twoDaysAgoMax = main3Date.endOfDayMillis()

        // Yesterday's start through today's end, with today's start as the window boundary
        val listener = scope.async(Dispatchers.IO) {
            Listener(
                worker = worker,
                key = key,
                startMillis = yesterdayMin,
                endMillis = mainDateMax,
                windowStart = mainDateMin,
            ).invoke()
        }

        val app = scope.async(Dispatchers.IO) {
            ClickHandler(
                worker = worker,
                key = key,
                startMillis = yesterdayMin,
                endMillis = mainDateMax,
                windowStart = mainDateMin,
            ).invoke()
        }

        // awaitAll rethrows the first failure, so a failing first-phase job skips the second phase
        // entirely.
        listOf(listener, app).awaitAll()

        val remainReport = scope.async(Dispatchers.IO) {
            DailyDataSync(
                worker,
                key,
                remainDaysMin,
                twoDaysAgoMax,
                status
            ).invoke()
        }

        val remainUnlock = scope.async(Dispatchers.IO) {
            WeeklyDataSync(
                worker = worker,
                key = key,
                startMillis = remainDaysMin,
                endMillis = twoDaysAgoMax,
                status = status
            ).invoke()
        }

        listOf(remainReport, remainUnlock).awaitAll()

        // Reached only after both phases complete without throwing.
        worker.deleteDuplicate.invoke()
        worker.setTodayAndYesterdayReportPageId.setGoalMinutes(0L)
        worker.setTodayAndYesterdayUnlockPageId.setStatsWindow(0L)
        worker.setRemainDaysReportPageId.setLimitMinutes(0L)
        worker.setRemainDaysUnlockPageId.setBreakDuration(0L)
        delay(1000L)
    }
}
