package app.missions.ui

import androidx.compose.runtime.Composable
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
) : @Composable () -> Unit {

    /**
     * nameEnabled is the previous run's flags, which the Compose compiler now keeps itself; the
     * modifier is the one that run stored, which is not necessarily the caller's.
     */
    @Composable
    override fun invoke() {
        showDatePickerDialog(
            minDate,
            maxDate,
            onDismissRequest,
            onDateSelected,
            modifier,
            enabled,
        )
    }
}
