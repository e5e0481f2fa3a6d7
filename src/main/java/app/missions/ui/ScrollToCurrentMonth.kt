/*
 * Looks up today's year and month, in today's own zone, in months and passes its index to
 * listState.k, returning early when the month is absent.
 */
package app.missions.ui

import androidx.compose.foundation.lazy.LazyListState
import java.time.YearMonth
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

suspend fun scrollToCurrentMonth(
    months: YearMonthList,
    today: ZonedDateTime,
    listState: LazyListState,
) {
    val month = YearMonth.of(today.year, today.month)
    val index = months.indexOf(month)
    if (index <= -1) return
    try {
        listState.k(index)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Other scroll failures are ignored.
    }
}
