/*
 * Gives a start and end pair of epoch millis for a history window that ends with endDate's day.
 */
package app.viewmodel

import app.data4.User
import app.lock.model.LicenseTier
import app.util.AppHelpers
import java.time.ZonedDateTime

class DateRangeFunction(
    private val variant: Int
) {

    suspend operator fun invoke(
        endDate: ZonedDateTime,
        user: User?
    ): Pair<Long, Long> {
        val endMillis = AppHelpers.endOfDayMillis(endDate)
        // PAID users reach two years back; a null user or any other tier reaches six months back.
        val startDate = when (user?.userType) {
            LicenseTier.PAID -> endDate.minusYears(2)
            else -> endDate.minusMonths(6)
        }
        val startMillis = AppHelpers.startOfDayMillis(startDate)

        return startMillis to endMillis
    }
}
