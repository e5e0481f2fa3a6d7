/*
 * Builds the screen that lists a lock profile's data under a top bar, with an optional modal sheet
 * for search queries. TimerRoute collects four view-model flows and passes their current values
 * into TimerSheet, along with the view model's selectedItems list as queries. The sheet's
 * visibility is one boolean state held by TimerSheet. It is passed to the top bar, which can open
 * the sheet. It is also passed to the sheet content and the dismiss handler, which can close it.
 * Closing the sheet removes it from composition.
 */
package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.LockWithProfile
import app.ui.compose2.UiState
import app.ui.compose2.LocalComponentActivity
import app.viewmodel.SellaRelViewModel3
import kotlinx.coroutines.CoroutineScope

/**
 * Stateless apart from the sheet flag: every input comes from the caller, and onBack is only
 * reachable through the sheet's done action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimerSheet(
    defaults: UiState,
    months: List<*>,
    showActions: Boolean,
    lockWithProfile: LockWithProfile?,
    queries: SnapshotStateList<Any>,
    onItemClick: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val activity: ComponentActivity = LocalComponentActivity.current
    // Kept across recompositions but not across configuration changes, since it is remembered
    // rather than saved.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }
    // One colour is shared by the sheet container and the haze in its content so they match in
    // light and dark themes.
    val untitledTopAppBarContainerColor = if (isSystemInDarkTheme()) {
        Color(0xFF202127)
    } else {
        Color.White
    }
    // The effect is cancelled and relaunched whenever lockWithProfile changes; blocks built on
    // later recompositions with the same key are ignored.
    LaunchedEffect(lockWithProfile, block = BreakProcessAnalyticsCoroutine(lockWithProfile, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = {
            TimerTopBar(
                lockWithProfile = lockWithProfile,
                onItemClick = onItemClick,
                showActions = showActions,
                showBottomSheet = showBottomSheet,
            )
        },
        // The list pads itself by the system bars (ListScreenContent), so the scaffold adds none.
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) {
        ListScreenContent(
            listState = defaults,
            context = context,
            onItemClick = onItemClick,
            selectedProfile = lockWithProfile,
            activityRequest = activity,
            innerPadding = it,
        )
    }
    // The sheet state is created inside this branch, so each opening starts from a fresh state;
    // skipPartiallyExpanded makes it go straight to full height.
    if (showBottomSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The top corners animate from 28dp while the sheet is not expanded, such as during the
        // opening slide, to 0dp once it is fully expanded.
        val bottomSheetCornerRadius by animateDpAsState(
            targetValue = if (sheetState.currentValue == SheetValue.Expanded) 0.dp else 28.dp,
            label = "",
        )
        // Copying with all four corners set leaves only the top corners rounded.
        val shape = MaterialTheme.shapes.extraLarge.copy(
            topStart = CornerSize(bottomSheetCornerRadius),
            topEnd = CornerSize(bottomSheetCornerRadius),
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp),
        )

        ModalBottomSheet(
            sheetState = sheetState,
            shape = shape,
            containerColor = untitledTopAppBarContainerColor,
            tonalElevation = 0.dp,
            dragHandle = null,
            onDismissRequest = {
                showBottomSheet.value = false
            },
        ) {
            SearchSheetContent(
                queries = queries,
                months = months,
                hazeColor = untitledTopAppBarContainerColor,
                context = context,
                onDone = onBack,
                showBottomSheet = showBottomSheet,
            )
        }
    }
}

/**
 * Entry point that wires the view model to TimerSheet. Back navigation goes to the item click, and
 * the sheet's done action goes to onClickDone.
 */
@Composable
internal fun TimerRoute(
    onPopBackStack: () -> Unit,
    viewModel: SellaRelViewModel3 = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least started, and the last value is
    // kept for display.
    val state = viewModel.unlockResult.collectAsStateWithLifecycle()
    val state0 = viewModel.profiles.collectAsStateWithLifecycle()
    val loading = viewModel.isLoading.collectAsStateWithLifecycle()
    val lockWithProfile = viewModel.lockSettings.collectAsStateWithLifecycle()
    TimerSheet(
        defaults = state.value,
        months = state0.value,
        showActions = loading.value,
        lockWithProfile = lockWithProfile.value,
        queries = viewModel.selectedItems,
        onItemClick = onPopBackStack,
        onBack = viewModel::onClickDone,
    )
}
