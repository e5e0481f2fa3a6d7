package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.BreakRepository
import app.data5.SleepModeDao
import app.data5.SystemStatusSource
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The data export form: range, file type, custom dates, and the export itself. */
class FilterViewModel(
	val resources: SystemStatusSource,
	val settings: SleepModeDao,
	val preferences: BreakRepository,
) : ViewModel() {
	// Defaults: empty period, entire history, XLS format, nothing selected. A screen sees
	// these before any user choice.
	val periodState = MutableStateFlow<UiState>(EmptyState)
	val historyState = MutableStateFlow(AccountStatus.ENTIRE_HISTORY)
	val formatState = MutableStateFlow(ExportType.XLS)
	val selectedState = MutableStateFlow<LongRange?>(null)
	// Read-only views over the mutable states. Writes must go through the state fields.
	val periodFlow: StateFlow<UiState> = periodState.asStateFlow()
	val historyFlow: StateFlow<AccountStatus> = historyState.asStateFlow()
	val formatFlow: StateFlow<ExportType> = formatState.asStateFlow()
	val selectedFlow: StateFlow<LongRange?> = selectedState.asStateFlow()

	fun onAccountStatusChange(range: AccountStatus) {
		historyState.value = range
	}

	fun onFileTypeChange(type: ExportType) {
		formatState.value = type
	}

	fun onRangeSelected(range: LongRange) {
		selectedState.value = range
	}

	/** Writes the chosen range's usage to a file in the chosen format; periodState shows the outcome. */
	fun exportData() {
		viewModelScope.launch(Dispatchers.IO) { StatsRangeLoader(this@FilterViewModel).load() }
	}
}
