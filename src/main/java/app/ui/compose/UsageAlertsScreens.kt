/*
 * Builds the usage-alerts screen in two layers. UsageAlertsScreen reads paging data, device usage
 * and unlock usage from the view model. It passes them down as lambdas, together with view-model
 * method references. UsageAlertsContent owns the dialog, loading and snackbar state and the saved
 * list of last paging errors. It hands that state to ListWithHeaderUpdate on each resume, to
 * PagingSnackbarEffect when the error list changes, and to ActionRowUpdate inside a Scaffold.
 */
package app.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.R
import app.core.model.QTUsageAlert
import app.viewmodel.HomeViewModel2

object UsageAlertsScreens {
    @Composable
    fun UsageAlertsScreen(
        onPopBackStack: () -> Unit,
        onClickSelectPermittedApps: () -> Unit,
        detoxViewModel: HomeViewModel2 = hiltViewModel()
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner, so a new lifecycle-bound flow is built only when the owner
        // changes. Otherwise every recomposition would hand collectAsLazyPagingItems a fresh flow
        // and restart collection.
        val pagingFlow = remember(lifecycleOwner) {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED and stops
            // when it drops below.
            detoxViewModel.pagingFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
        }
        val pagingItems = pagingFlow.collectAsLazyPagingItems()
        val deviceUsage = detoxViewModel.deviceUsage.collectAsStateWithLifecycle()
        val unlockUsage = detoxViewModel.unlockUsage.collectAsStateWithLifecycle()
        // This map survives recomposition but not activity recreation, unlike
        // lastPagingErrorEffect.
        val alertStates = remember { SnapshotStateMap<Any?, Any?>() }
        // Usage values are wrapped in lambdas so the state is read where a child calls them, not
        // here.
        UsageAlertsContent(
            devices = { deviceUsage.value },
            day = { unlockUsage.value },
            pagingItems = pagingItems,
            alerts = { alertStates },
            onPopBackStack = onPopBackStack,
            onUpdateAlert = detoxViewModel::updateUsageAlert,
            onClickSelectPermittedApps = onClickSelectPermittedApps,
            onDeleteAlert = detoxViewModel::deleteUsageReport,
            loadMoreApps = detoxViewModel::setAppUsaged
        )
    }

    @Composable
    fun UsageAlertsContent(
        devices: () -> Any?,
        day: () -> Any?,
        pagingItems: LazyPagingItems<*>,
        alerts: () -> Any?,
        onPopBackStack: () -> Unit,
        onUpdateAlert: (QTUsageAlert) -> Unit,
        onClickSelectPermittedApps: () -> Unit,
        onDeleteAlert: (QTUsageAlert) -> Unit,
        loadMoreApps: () -> Unit
    ) {
        val context = LocalContext.current
        val showDeleteDialogUsage = remember { mutableStateOf<Any?>(null) }
        val editUsage = remember { mutableStateOf<Any?>(null) }
        val showAddAlertDialog = remember { mutableStateOf<Any?>(null) }
        val isLoading = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val errorMessage = stringResource(R.string.error_message)
        val snackbarHostState = remember { SnackbarHostState() }
        val outlineColor = MaterialTheme.colorScheme.outline
        // rememberSaveable keeps the last seen paging errors across recreation, so an error
        // already shown is not treated as new.
        val lastPagingErrorEffect = rememberSaveable { mutableStateOf(emptyList<Any?>()) }
        // Keyed on Unit, so it runs once each time this content enters the composition.
        LaunchedEffect(Unit) {
            onUsageAlertsOpened()
        }
        // Routes the system back gesture to the same callback as the top bar's back action.
        BackHandler {
            onPopBackStack()
        }

        // ListWithHeaderUpdate builds the effect that runs on every ON_RESUME, with its cleanup on
        // pause or disposal. Keying on scope restarts it only if the coroutine scope changes.
        LifecycleResumeEffect(
            scope,
            effects = ListWithHeaderUpdate(
                context,
                alerts,
                onUpdateAlert,
                scope,
                showDeleteDialogUsage,
                editUsage,
                showAddAlertDialog,
                pagingItems,
                lastPagingErrorEffect,
                onClickSelectPermittedApps
            )
        )

        // Shows a snackbar whenever the list of paging errors changes
        val errorRef = lastPagingErrorEffect.value
        // When the key changes, the previous effect's coroutine is cancelled before the new one
        // starts.
        LaunchedEffect(errorRef) {
            PagingSnackbarEffect(
                pagingItems,
                lastPagingErrorEffect,
                snackbarHostState,
                errorMessage
            )
        }

        // Dark theme uses a fixed color. Light theme takes the theme's surface color.
        val surface = if (isSystemInDarkTheme()) Color(0xFF292C33) else MaterialTheme.colorScheme.surface

        // PremiumTopBarContent returns a composable that is invoked at once. With systemBars
        // insets, paddingValues carries the system-bar padding that ActionRowUpdate receives. The
        // snackbar is padded above the navigation bar.
        Scaffold(
            topBar = { PremiumTopBarContent(onPopBackStack)() },
            snackbarHost = { SnackbarHost(snackbarHostState, Modifier.navigationBarsPadding()) },
            containerColor = surface,
            contentWindowInsets = WindowInsets.systemBars
        ) { paddingValues ->
            ActionRowUpdate(
                paddingValues,
                outlineColor,
                scope,
                context,
                snackbarHostState,
                lastPagingErrorEffect,
                isLoading,
                showDeleteDialogUsage,
                editUsage,
                showAddAlertDialog,
                pagingItems,
                errorMessage,
                devices,
                alerts,
                loadMoreApps,
                day,
                onClickSelectPermittedApps,
                onUpdateAlert,
                onDeleteAlert
            )
        }
    }
}
