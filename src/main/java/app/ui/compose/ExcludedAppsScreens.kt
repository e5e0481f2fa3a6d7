/*
 * Builds the excluded apps settings screen. The route collects the view model's status and
 * settings flows and hands them on as lambdas, and the content sets up a Scaffold with an app bar
 * and a snackbar host. The list shows the tracking switch and the excluded apps. Turning tracking
 * off goes through showRequestDialog: the list sets it, and while it is true a confirmation dialog
 * is shown whose confirm button calls onChangeTrackingAllowed and whose other exits reset it to
 * false.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import android.content.Context
import app.R
import app.ui.compose2.DialogComposables
import app.ui.compose2.showTrackingSnackbar
import app.viewmodel.SettingsViewModel3
import kotlinx.coroutines.CoroutineScope

@Composable
fun ExcludedAppsRoute(
    onPopBackStack: () -> Unit,
    viewModel: SettingsViewModel3 = hiltViewModel(),
    onClickAdd: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the delegated values hold the
    // latest emitted item.
    val status by viewModel.statusFlow.collectAsStateWithLifecycle()
    val settings by viewModel.settingsFlow.collectAsStateWithLifecycle()

    // Passing { status } instead of status defers the state read to wherever the lambda is
    // invoked, so a change recomposes those readers rather than this whole route.
    ExcludedAppsContent(
        status        = { status },
        settings      = { settings },
        onBack        = onPopBackStack,
        onChangeTrackingAllowed = viewModel::onChangeTrackingAllowed,
        onDeleteExcludedApp     = viewModel::onDeleteExcludedApp,
        onRefresh     = onClickAdd
    )
}

@Composable
fun ExcludedAppsContent(
    status: () -> Boolean,
    settings: () -> List<Pair<String, String?>>,
    onBack: () -> Unit,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    onDeleteExcludedApp: (String) -> Unit,
    onRefresh: () -> Unit
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val showRequestDialog = remember { mutableStateOf(false) }
    val fabBackgroundColor = MaterialTheme.colorScheme.outline
    // The effect is keyed on Unit, so the coroutine starts once when this content enters
    // composition and is cancelled when it leaves. The cast only states the block's suspend
    // receiver type.
    LaunchedEffect(Unit, block = TrackingPageCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    // This is called on every recomposition with the shared host, so any snackbar it shows appears
    // in the Scaffold's SnackbarHost below.
    showTrackingSnackbar(
        snackbarHostState,
        status,
        onChangeTrackingAllowed
    )

    // Dark theme gets a fixed color, and any other theme gets the theme background.
    val manageScreenBackground =
        if (isSystemInDarkTheme()) Color(color = 0xFF292C33)
        else MaterialTheme.colorScheme.background
    // Only navigation bar insets are handed to the content, so contentPadding covers the bottom
    // system bar plus the top bar height.
    Scaffold(
        topBar = {
            AppBarWithDividerContent(
                onBack
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = manageScreenBackground,
        contentWindowInsets = WindowInsets.navigationBars
    ) { contentPadding ->
        ExcludedAppsList(
            fabBackgroundColor = fabBackgroundColor.value.toLong(),
            context = context,
            showRequestDialog = showRequestDialog,
            contentPadding = contentPadding,
            status = status,
            onClickAdd = onRefresh,
            settings = settings,
            onChangeTrackingAllowed = onChangeTrackingAllowed,
            onDeleteExcludedApp = onDeleteExcludedApp
        )
    }
}

/**
 * The tracking switch, the excluded apps and their add row, inside the Scaffold padding; turning
 * tracking off asks for confirmation first (showRequestDialog).
 */
@Composable
private fun ExcludedAppsList(
    fabBackgroundColor: Long,
    context: Context,
    showRequestDialog: MutableState<Boolean>,
    contentPadding: PaddingValues,
    status: () -> Boolean,
    onClickAdd: () -> Unit,
    settings: () -> List<Pair<String, String?>>,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    onDeleteExcludedApp: (String) -> Unit,
) {
    // The Scaffold padding goes after fillMaxSize, so the list fills the screen but its items
    // start below the top bar.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        UsageLazyListBuilder(
            excludedApps = settings,
            trackingAllowed = status,
            onChangeTrackingAllowed = onChangeTrackingAllowed,
            showConfirmDialog = showRequestDialog,
            onClickAdd = onClickAdd,
            accentColor = fabBackgroundColor,
            context = context,
            onClickDeleteExcludedApp = { onDeleteExcludedApp(it as String) },
        )
    }
    if (showRequestDialog.value) {
        // The same state object is viewed as MutableState<Any?> so ToolbarButtonsContent can write
        // to it. Whatever it stores must still be a Boolean, because the if above reads it as one.
        @Suppress("UNCHECKED_CAST")
        val dialogState = showRequestDialog as MutableState<Any?>
        // Tapping outside the dialog or tapping Cancel only hides it and leaves tracking
        // unchanged.
        DialogComposables.AlertDialog(
            onDismissRequest = { showRequestDialog.value = false },
            title = { Text(stringResource(R.string.confirm_dialog_title)) },
            text = { Text(stringResource(R.string.tracking_banner_text)) },
            // Confirming logs tracking_device_pop_y, turns tracking off and closes the dialog.
            confirmButton = { ToolbarButtonsContent({ onChangeTrackingAllowed(it as Boolean) }, dialogState, 1)() },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { showRequestDialog.value = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
        )
    }
}
