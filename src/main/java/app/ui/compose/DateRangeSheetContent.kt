/*
 * Shows a header row with a close button and a confirm button above a date range picker, all
 * sharing one DateRangePickerState. Closing hides the sheet through visibleState and reports
 * onDismiss(false). Confirming passes the state's start and end millis to onSelect, then hides the
 * sheet. Content extends ColumnScope so the picker can take the remaining height by weight.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Bottom sheet content for date range selection using Material3 DateRangePicker.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DateRangeSheetContent(
	private val dateRangeState: DateRangePickerState,
	private val onDismiss: (Boolean) -> Unit,
	private val onSelect: (Pair<Long?, Long?>) -> Unit,
	private val visibleState: MutableState<Boolean>,
	private val confirmEnabled: State<Boolean>,
) {
	@Composable
	fun ColumnScope.Content() {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 12.dp, end = 12.dp),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.SpaceBetween,
		) {
			// The visible flag is cleared before onDismiss runs, so the callback already sees the
			// sheet hidden.
			IconButton(
				onClick = {
					visibleState.value = false
					onDismiss(false)
				},
			) {
				Icon(Icons.Default.Close, contentDescription = null)
			}
			// Either millis in the pair can be null when that end is unselected. Whether
			// confirming is allowed comes from confirmEnabled and is not checked here. Unlike
			// closing, the callback runs before the flag is cleared.
			TextButton(
				onClick = {
					onSelect(dateRangeState.selectedStartDateMillis to dateRangeState.selectedEndDateMillis)
					visibleState.value = false
				},
				enabled = confirmEnabled.value,
			) {
				Text(stringResource(android.R.string.ok))
			}
		}

		// weight(1f) needs the ColumnScope receiver and fills the space below the header. With the
		// mode toggle hidden, the user cannot switch input mode here.
		DateRangePicker(
			state = dateRangeState,
			modifier = Modifier.weight(1f),
			showModeToggle = false,
		)
	}
}
