package app.missions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

// Restart lambda re-invoking showDatePickerDialog on recomposition.
class DatePickerDialogLambda(
    private val minDate: Int,
    private val maxDate: Int,
    private val onDismissRequest: () -> Unit,
    private val onDateSelected: (Long?) -> Unit,
    private val modifier: Modifier?,
    private val enabled: Long?,
    private val nameEnabled: Int
) : (Composer, Int) -> Unit {

    /**
     * changed is not used. nameEnabled from the previous run is passed with bit 0 set, along with
     * the modifier that run stored, which is not necessarily the caller's.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DatePickerDialogs.showDatePickerDialog(
            minDate,
            maxDate,
            onDismissRequest,
            onDateSelected,
            modifier,
            enabled,
            composer,
            RecomposeScopeImplKt.a(nameEnabled or 1)
        )
    }
}
