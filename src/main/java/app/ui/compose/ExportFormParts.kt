package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import app.settings.ui.RangeDropdownMenu
import app.settings.ui.RangeItem
import app.ui.compose2.ContentResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import java.text.DateFormat
import java.util.Date
import kotlinx.collections.immutable.ImmutableList

/** The export is done once its state holds the written export. */
internal val UiState.isCompleted: Boolean get() = this is ContentResult<*>

/** The export form's bottom bar: the export button, usable once a custom range has its dates. */
@Composable
internal fun ExportBottomBar(accountStatus: AccountStatus, range: LongRange?, onClickExport: () -> Unit) {
    BottomAppBar {
        Button(
            onClick = onClickExport,
            enabled = accountStatus != AccountStatus.CUSTOM || range != null,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) { Text(stringResource(R.string.export)) }
    }
}

/** The export form: range, custom dates and file type rows; the date range picker while pickerShown; a spinner while exporting. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExportScreenContent(
    padding: PaddingValues,
    range: AccountStatus,
    onRangeChange: (AccountStatus) -> Unit,
    customRange: LongRange?,
    fileType: ExportType,
    onFileTypeChange: (ExportType) -> Unit,
    exportState: UiState,
    ranges: ImmutableList<AccountStatus>,
    rangeExpanded: MutableState<Boolean>,
    pickerShown: MutableState<Boolean>,
    fileTypes: ImmutableList<ExportType>,
    fileTypeExpanded: MutableState<Boolean>,
    onRangeSelected: (LongRange) -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        LazyColumn(Modifier.fillMaxSize()) {
            ListWithHeaderUpdate(range, ranges, onRangeChange, rangeExpanded, pickerShown, customRange, fileType, fileTypes, onFileTypeChange, fileTypeExpanded)
        }
        if (exportState == IdleState) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    if (pickerShown.value) {
        val state = rememberDateRangePickerState(customRange?.first, customRange?.last)
        DatePickerDialog(
            onDismissRequest = { pickerShown.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // The custom range is chosen once both ends are picked.
                        pickerShown.value = false
                        rangeExpanded.value = false
                        onRangeSelected(LongRange(state.selectedStartDateMillis!!, state.selectedEndDateMillis!!))
                        onRangeChange(AccountStatus.CUSTOM)
                    },
                    enabled = state.selectedEndDateMillis != null,
                ) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = { TextButton(onClick = { pickerShown.value = false }) { Text(stringResource(R.string.cancel)) } },
        ) { DateRangePicker(state, Modifier.weight(1f)) }
    }
}

/** The range row (RangeItem) with its menu; picking the custom range opens the date range picker. */
@Composable
internal fun DataRangeItem(
    range: AccountStatus,
    ranges: ImmutableList<AccountStatus>,
    onRangeChange: (AccountStatus) -> Unit,
    expanded: MutableState<Boolean>,
    pickerShown: MutableState<Boolean>,
) {
    RangeItem(range, ranges, expanded.value, { expanded.value = it }, onRangeChange, Modifier, { pickerShown.value = it })
}

/** The custom range's dates, shown while the custom range is chosen. */
@Composable
internal fun SelectedDateItem(range: AccountStatus, customRange: LongRange?) {
    if (range == AccountStatus.CUSTOM && customRange != null) {
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        ListItem(headlineContent = {
            Text("${format.format(Date(customRange.first))} – ${format.format(Date(customRange.last))}", style = MaterialTheme.typography.bodyMedium)
        })
    }
}

/** The file type row of the export form. */
@Composable
internal fun FileTypeItem(
    fileType: ExportType,
    fileTypes: ImmutableList<ExportType>,
    onFileTypeChange: (ExportType) -> Unit,
    expanded: MutableState<Boolean>,
) {
    app.settings.ui.FileTypeItem(fileType, fileTypes, expanded.value, { expanded.value = it }, Modifier, onFileTypeChange)
}

/** The range row's supporting slot: the exposed dropdown box around RangeDropdownMenu. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun AccountItemTitleContent(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    range: AccountStatus,
    ranges: ImmutableList<AccountStatus>,
    onRangeChange: (AccountStatus) -> Unit,
    onShowDialogChange: (Boolean) -> Unit,
): @Composable () -> Unit = {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange) {
        RangeDropdownMenu(expanded, onExpandedChange, range, ranges, onRangeChange, onShowDialogChange)(this)
    }
}

/** The file type menu's items: picking one sets it and closes the menu. */
internal fun ActionMenuLambda(
    filterItems: ImmutableList<ExportType>,
    onFilterTypeChange: (ExportType) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    for (type in filterItems) {
        DropdownMenuItem(text = { Text(type.name) }, onClick = { onFilterTypeChange(type); onExpandedChange(false) })
    }
}
