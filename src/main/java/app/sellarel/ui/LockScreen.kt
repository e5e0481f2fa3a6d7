/*
 * Builds the lock screen in two layers. LockRoute collects the view model's flows and paging data
 * and passes them to LockContent with the navigation callbacks. LockContent holds local UI state
 * (a dialog flag paired with a lock, a saveable toggle, the locale's first weekday, and overlay
 * permission re-checked on resume) and shares it with the scaffold's children. The tooltip and
 * lock dialogs are drawn over the scaffold when their flags are set.
 */
package app.sellarel.ui

import android.provider.Settings
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.R
import app.model.SellaRelWithLocks
import app.viewmodel.MutedNotificationsViewModel
import com.fenvarex.appdetox.qualitytime.core.model.TypedLock
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Connects MutedNotificationsViewModel to LockContent, forwarding the navigation callbacks
 * unchanged and the view model's handlers as method references.
 */
@Composable
fun LockRoute(
    onClickNotifications: () -> Unit,
    onClickScheduledBreak: (Long) -> Unit,
    onClickCreateSellaRel: () -> Unit,
    onClickSellaRel: (Long) -> Unit,
    viewModel: MutedNotificationsViewModel = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read through a delegate, so a new count recomposes LockRoute itself.
    val unreadCount by viewModel.unreadCount.collectAsStateWithLifecycle()
    // Kept as a State object and read only inside the hasUnreadState lambda, so a change is
    // observed where that lambda is invoked rather than in LockRoute.
    val hasUnread = viewModel.hasUnreadState.collectAsStateWithLifecycle()
    // Paging only collects while the screen is at least started
    val lifecycleAwareNotifications = remember(lifecycleOwner) {
        // Keyed on lifecycleOwner, so the wrapped flow survives recompositions and is rebuilt only
        // for a new owner.
        viewModel.pagedNotifications.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val pagedNotifications = lifecycleAwareNotifications.collectAsLazyPagingItems()
    // Same lifecycle gating and remembering as pagedNotifications, in one expression.
    val sellaRels = remember(lifecycleOwner) { viewModel.pagedSellaRels.flowWithLifecycle(lifecycleOwner.lifecycle) }.collectAsLazyPagingItems()
    val isTooltipVisible by viewModel.isTooltipVisible.collectAsStateWithLifecycle()
    LockContent(
        pagedNotifications = pagedNotifications,
        sellaRels = sellaRels,
        unreadCount = unreadCount,
        hasUnreadState = { hasUnread.value },
        isTooltipVisible = isTooltipVisible,
        onClickNotifications = onClickNotifications,
        onChangeTrackingAllowed = viewModel::onChangeTrackingAllowed,
        onClickScheduledBreak = onClickScheduledBreak,
        onClickCreateSellaRel = onClickCreateSellaRel,
        onClickSellaRel = onClickSellaRel,
        onScheduleEnablementChange = viewModel::onScheduleEnablementChange,
        onClickDismissTooltip = viewModel::onClickDismissTooltip,
    )
}

/**
 * Lays out the screen from values that have already been collected, plus callbacks, so it can be
 * driven without a view model.
 */
@Composable
fun LockContent(
    pagedNotifications: LazyPagingItems<TypedLock>,
    sellaRels: LazyPagingItems<SellaRelWithLocks>,
    unreadCount: Long,
    hasUnreadState: () -> Boolean,
    isTooltipVisible: Boolean,
    onClickNotifications: () -> Unit,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    onClickScheduledBreak: (Long) -> Unit,
    onClickCreateSellaRel: () -> Unit,
    onClickSellaRel: (Long) -> Unit,
    onScheduleEnablementChange: (app.model.ScheduledLock) -> Unit,
    onClickDismissTooltip: () -> Unit,
) {
    val context = LocalContext.current
    val strDelete = stringResource(R.string.delete)
    val strCancel = stringResource(R.string.cancel)
    // The first value decides whether DialogHelper is shown and the second carries the lock it
    // concerns; the state is shared with CreateSellaRelButton and SellaRelList, and dismissing the
    // dialog resets it to (false, null).
    val visible = remember { mutableStateOf(Pair<Boolean, TypedLock?>(false, null)) }
    // rememberSaveable keeps this flag across configuration changes, unlike the plain remember
    // values around it.
    val lockState = rememberSaveable { mutableStateOf(false) }
    // Holds the default locale's first day of the week; with the structural equality policy,
    // readers are notified only when that day changes.
    val noLocks = remember(weekDays.toTypedArray()) {
        derivedStateOf(structuralEqualityPolicy()) { WeekFields.of(Locale.getDefault()).firstDayOfWeek }
    }
    // Starts from the permission state at first composition; the resume effect below refreshes it.
    val necessity = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val callback = rememberCoroutineScope()
    // This one dark-theme flag drives the colours of the top bar, button, container, list and
    // tooltip.
    val async = isSystemInDarkTheme()
    // Overlay permission may change while the user is in the system settings
    LifecycleResumeEffect(callback) {
        necessity.value = Settings.canDrawOverlays(context)
        // The effect block has to end with onPauseOrDispose; nothing needs undoing on pause.
        onPauseOrDispose { }
    }
    // Keyed on Unit, so the block starts once when LockContent enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit, block = BreakPageEffect(2, null) as suspend CoroutineScope.() -> Unit)
    // The insets combine system bars and the display cutout, and the resulting padding goes to
    // SellaRelList so the list avoids both.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProfileListTopBar(
                unreadCount = unreadCount,
                onClickNotifications = onClickNotifications,
                darkTheme = async,
            )
        },
        snackbarHost = {
            TrackingSnackbarHost(hasUnreadState, strDelete, strCancel, onChangeTrackingAllowed)
        },
        floatingActionButton = {
            CreateSellaRelButton(
                async,
                pagedNotifications,
                context,
                onClickCreateSellaRel,
                visible,
                onClickScheduledBreak,
            )
        },
        containerColor = if (async) Color(0xFF202127) else Color(0xFFEDEEF1),
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout),
    ) { paddingValues ->
        SellaRelList(
            paddingValues,
            context,
            lockState,
            visible,
            noLocks,
            pagedNotifications,
            sellaRels,
            onClickSellaRel,
            onClickScheduledBreak,
            onScheduleEnablementChange,
            async,
        )
    }
    // usePlatformDefaultWidth = false lets the tooltip content size its own width; a dismiss
    // request calls the view model, which controls isTooltipVisible.
    if (isTooltipVisible) {
        Dialog(
            onDismissRequest = onClickDismissTooltip,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            TooltipDialogContent(onClickDismissTooltip, async)
        }
    }
    if (visible.value.first) {
        DialogHelper(
            onConfirm = { },
            onDismiss = { visible.value = Pair(false, null) },
        )
    }
}
