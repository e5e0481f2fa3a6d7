/*
 * Shows the list of muted notifications. The screen takes the view model's paged notifications,
 * wraps each one as a row item and lets separators be inserted between neighbours. It collects the
 * result only while the lifecycle allows, then hands it to MutedNotificationsContent along with
 * the view model's delete callbacks. The content composable owns the UI state (a menu flag and a
 * selection map), handles back presses, and lays out a Scaffold with a top bar and the main list.
 */
package app.sellarel.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.insertSeparators
import androidx.paging.map
import app.install.referrer.PurchaseSelector
import app.model.BreakProfile
import app.model.MutedNotification
import app.model.MutedNotificationKey
import app.viewmodel.DashboardViewModel
import app.ui.compose2.CompositionLocals.LocalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

@Composable
fun MutedNotificationsScreen(
    viewModel: DashboardViewModel = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    val lock = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, the transformed flow is built once per owner. Without
    // remember, every recomposition would create a new flow and restart paging collection.
    val mutedNotifications = remember(lock) {
        // When the insertSeparators lambda returns null for a pair, Paging inserts nothing between
        // those two items.
        viewModel.pagedItems
            // Each notification becomes a row, with a day header (PurchaseSelector's day-change rule) before each new day.
            .map { page -> page.map<MutedNotification, BreakProfile> { MutedNotificationKey(it) }.insertSeparators { a, b -> PurchaseSelector(4)(a, b) as BreakProfile? } }
            .flowWithLifecycle(lock.lifecycle)
    }.collectAsLazyPagingItems()
    MutedNotificationsContent(
        items = mutedNotifications,
        onBack = { onPopBackStack() },
        onDeleteAll = viewModel::deleteAllMutedNotifications,
        onDeleteOne = viewModel::deleteMutedNotification,
    )
}

@Composable
fun MutedNotificationsContent(
    items: LazyPagingItems<BreakProfile>,
    onBack: () -> Unit,
    onDeleteAll: () -> Unit,
    onDeleteOne: (Array<out MutedNotification>) -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current as ComponentActivity
    // A snapshot map from Long ids to Booleans, passed as selectedIds. Changes to it trigger
    // recomposition, and remember keeps it across recompositions.
    val selectionModeEnabledHolder = remember { SnapshotStateMap<Long, Boolean>() }

    val isDarkTheme = isSystemInDarkTheme()
    // This one state object is shared by the top bar and by MainScreenContent (as
    // showDeleteDialog), so both read and write the same flag.
    val showMenu = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, BreakNoticePageEffect(2, null) as suspend CoroutineScope.() -> Unit)

    // The system back gesture is routed to the same onBack callback that the top bar receives.
    BackHandler { onBack() }

    // TopBarWithDivider returns a composable lambda, which is invoked immediately with () inside
    // the topBar slot.
    Scaffold(
        topBar = {
            TopBarWithDivider(
                showMenu,
                onBack,
                isDarkTheme,
            )()
        },
        contentWindowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars),
        containerColor = if (isDarkTheme) Color(0xFF303136) else Color.White,
    ) { innerPadding ->
        MainScreenContent(
            innerPadding,
            items,
            isDarkTheme,
            activity = activity,
            context = context,
            showDeleteDialog = showMenu,
            onAction = { onDeleteOne(arrayOf(it)) },
            closeDeleteDialog = onDeleteAll,
            selectedIds = selectionModeEnabledHolder
        )
    }
}
