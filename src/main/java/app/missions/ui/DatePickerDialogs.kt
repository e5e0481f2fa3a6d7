package app.missions.ui

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import java.time.Year
import kotlin.math.max

/**
 * The calendar's date picker: years minDate to maxDate (never below the current year), starting on the day at
 * enabled (UTC midnight millis); confirming hands the picked day's millis to onDateSelected and closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePickerDialog(
    minDate: Int,
    maxDate: Int,
    onDismissRequest: () -> Any?,
    onDateSelected: (Long?) -> Any?,
    modifier: Modifier?,
    enabled: Long?,
) {
    // The upper year bound is never below the current year; if maxDate is earlier, the
    // current year is used instead. If minDate is above the bound, the range is empty.
    val state = rememberDatePickerState(enabled, yearRange = IntRange(minDate, max(maxDate, Year.now().value)))
    DatePickerDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = { state.selectedDateMillis?.let { onDateSelected(it) }; onDismissRequest() }) { Text(stringResource(R.string.done)) }
        },
        modifier = modifier ?: Modifier,
        dismissButton = { TextButton(onClick = { onDismissRequest() }) { Text(stringResource(android.R.string.cancel)) } },
    ) { DatePicker(state) }
}
