/*
 * Lays out the export screen and wires it to its view model. ExportScreen keeps the open/closed
 * flags for two dropdowns and a range dialog, then builds a Scaffold with a top bar, a bottom bar
 * and a body, handing state and callbacks down. ExportScreenWithViewModel collects four flows from
 * FilterViewModel and maps them and its handlers onto ExportScreen's parameters. Leaving the
 * screen is driven by state: once emptyDefaults reports isCompleted, onBack runs.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel.FilterViewModel
import app.lock.model.AccountStatus
import app.model.DataExportFileType
import app.ui.compose2.UiState as EmptyDefaults
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ExportScreen(
    accountStatus: AccountStatus,
    exportType: DataExportFileType,
    longPair: LongRange?,
    emptyDefaults: EmptyDefaults,
    onBack: () -> Unit,
    onValueChange: (AccountStatus) -> Unit,
    onSelect: (DataExportFileType) -> Unit,
    onConfirm: (LongRange) -> Unit,
    onPrimaryAction: () -> Unit,
) {
    // With no keys, remember builds each list once and keeps it across recompositions; the
    // immutable list type lets Compose treat it as stable.
    val filterOptions = remember { AccountStatus.entries.toImmutableList() }
    val rankOptions = remember { DataExportFileType.entries.toImmutableList() }

    // These flags start false and go down as MutableState, so the content composables can both
    // read and toggle them; they reset if the screen leaves composition.
    val filterDropdownExpanded = remember { mutableStateOf(false) }
    val rankDropdownExpanded = remember { mutableStateOf(false) }
    val rangePickerDialog = remember { mutableStateOf(false) }

    // The effect restarts each time emptyDefaults changes by equals, so onBack fires once per new
    // completed state, not on every recomposition.
    LaunchedEffect(emptyDefaults) {
        if (emptyDefaults.isCompleted) onBack()
    }

    // In dark theme a fixed dark colour replaces the theme background.
    val backgroundColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else MaterialTheme.colorScheme.background

    // Scaffold passes paddingValue to the body so that content is laid out clear of the top and
    // bottom bars.
    Scaffold(
        topBar = {
            ExportTopBarContent(
                onNavigateBack = onBack
            )
        },
        bottomBar = {
            ExportBottomBar(accountStatus, longPair, onPrimaryAction)
        },
        containerColor = backgroundColor
    ) { paddingValue ->
        ExportScreenContent(
            paddingValue,
            accountStatus,
            onValueChange,
            longPair,
            exportType,
            onSelect,
            emptyDefaults,
            filterOptions,
            filterDropdownExpanded,
            rangePickerDialog,
            rankOptions,
            rankDropdownExpanded,
            onConfirm
        )
    }
}

@Composable
fun ExportScreenWithViewModel(
    viewModel: FilterViewModel = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED.
    val periodState by viewModel.periodFlow.collectAsStateWithLifecycle()
    val fileTypeState by viewModel.historyFlow.collectAsStateWithLifecycle()
    val sortByState by viewModel.formatFlow.collectAsStateWithLifecycle()
    val saveAsState by viewModel.selectedFlow.collectAsStateWithLifecycle()

    // Keying on viewModel keeps the same lambda instance across recompositions, so ExportScreen
    // sees unchanged callbacks; a new viewModel yields new ones.
    val stableOnValueChange = remember(viewModel) {
        { v: AccountStatus -> viewModel.onAccountStatusChange(v) }
    }
    val stableOnSelect = remember(viewModel) {
        viewModel::onFileTypeChange
    }
    val stableOnRangeSelected = remember(viewModel) {
        viewModel::onRangeSelected
    }
    val stableOnExportPressed = remember(viewModel) {
        viewModel::exportData
    }

    // historyFlow feeds accountStatus, formatFlow feeds exportType, selectedFlow feeds longPair
    // and periodFlow feeds emptyDefaults.
    ExportScreen(
        accountStatus = fileTypeState,
        exportType = sortByState,
        longPair = saveAsState,
        emptyDefaults = periodState,
        onBack = onPopBackStack,
        onValueChange = stableOnValueChange,
        onSelect = stableOnSelect,
        onConfirm = stableOnRangeSelected,
        onPrimaryAction = stableOnExportPressed
    )
}
