/*
 * Stores every argument of one missionCard call in a Function2<Composer?, Int, Unit> object, so
 * that the call can be run later with only a composer and a flags value.
 */
package app.missions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.ZonedDateTime

internal class MissionCalendarWrapper(private val missionResults: YearMonthList, private val availableYearMonths: YearMonthList, private val currentDate: ZonedDateTime, private val selectedDate: LocalDate, private val selectedIndex: Int, private val onDateSelected: (LocalDate) -> Unit, private val modifier: Modifier, private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The flags come from the constructor rather than from the changed parameter; they are
        // OR'ed with 1 and passed through updateChangedFlags as missionCard's last argument.
        missionCard(
            monthMsToResultMap = missionResults,
            availableYearMonths = availableYearMonths,
            currentDate = currentDate,
            selectedDate = selectedDate,
            selectedPeriodIndex = selectedIndex,
            onDateSelected = onDateSelected,
            modifier = modifier,
            composer = composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
