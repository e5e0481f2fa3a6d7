/*
 * Captures the arguments of one call to either AppHelpers.MissionCreatePrompt or
 * MainScreenKt.showSheetScaffold and repeats that call when invoked with a Composer. Each
 * constructor fixes datePickerContext and fills the shared fields. invoke then casts state and
 * payload back to the types that constructor stored, so the constructors and invoke must stay in
 * step.
 */
package app.missions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.core.MainScreenKt
import app.missions.model.YearMonthList
import app.ui.compose2.EmptyDefaults
import app.util.AppHelpers
import java.time.LocalDate
import java.time.ZonedDateTime

// Restart lambda shared by two composables; datePickerContext selects which one is re-invoked.
class DatePickerContentLambda : (Composer, Int) -> Unit {
    /**
     * Set to 1 by the EmptyDefaults constructor and to 0 by the ZonedDateTime one; invoke treats
     * every value other than 0 as mode 1.
     */
    private val datePickerContext: Int

    // mode 0: state = selectedDate, payload = typedMissionResults
    // mode 1: state = validateAppVersionState, payload = onDismissBreakTimeUpdateTooltip
    private val state: Any
    private val enabled: Boolean
    /**
     * Can be null only in mode 1. Mode 0's constructor takes a non-null ZonedDateTime, which is
     * what lets invoke apply !! there.
     */
    private val currentDate: ZonedDateTime?
    private val onClickCreateMission: (Any?) -> Unit
    private val payload: Any
    private val changedFlags: Int

    constructor(
        state: EmptyDefaults,
        enabled: Boolean,
        currentDate: ZonedDateTime?,
        onClickCreateMission: (Any?) -> Unit,
        payload: () -> Unit,
        changedFlags: Int
    ) {
        datePickerContext = 1
        this.state = state
        this.enabled = enabled
        this.currentDate = currentDate
        this.onClickCreateMission = onClickCreateMission
        this.payload = payload
        this.changedFlags = changedFlags
    }

    constructor(
        currentDate: ZonedDateTime,
        selectedDate: LocalDate,
        typedMissionResults: YearMonthList,
        enabled: Boolean,
        onClickCreateMission: (Any?) -> Unit,
        changedFlags: Int
    ) {
        datePickerContext = 0
        this.currentDate = currentDate
        this.state = selectedDate
        this.payload = typedMissionResults
        this.enabled = enabled
        this.onClickCreateMission = onClickCreateMission
        this.changedFlags = changedFlags
    }

    /**
     * The changed argument is ignored. Both calls pass changedFlags with bit 0 forced on before
     * RecomposeScopeImplKt.a, so stored flags 6 become 7 while 7 stays 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (datePickerContext) {
            0 -> {
                val selectedDate = state as LocalDate
                val typedMissionResults = payload as YearMonthList
                AppHelpers.MissionCreatePrompt(
                    currentDate!!,
                    selectedDate,
                    typedMissionResults,
                    enabled,
                    onClickCreateMission,
                    composer,
                    RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            else -> {
                val header = state as EmptyDefaults
                @Suppress("UNCHECKED_CAST")
                val typedName = payload as () -> Unit
                MainScreenKt.showSheetScaffold(
                    header,
                    enabled,
                    currentDate,
                    onClickCreateMission,
                    typedName,
                    composer,
                    RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }
        }
    }
}
