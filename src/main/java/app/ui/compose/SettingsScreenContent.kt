/*
 * Lays out the settings screen as a padded lazy list, with up to three alert dialogs whose
 * visibility is checked on each recomposition. The notification and draw-overlay dialogs follow
 * MutableState<Boolean> flags, which this function reads and also passes to the dialog pieces so
 * they can set them. The third dialog depends on dialogState. The three blocks are independent, so
 * more than one dialog can be composed at the same time.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.action.ComposableContentSlot
import app.action.DefaultValueProvider
import app.action.DialogStateAction
import app.ui.compose2.AlertDialog
import app.ui.compose2.EmptyDefaults

@Composable
fun SettingsScreenContent(
    onDismiss: () -> Unit,
    onClickAllowNotification: () -> Unit,
    onClickAllowOverlay: () -> Unit,
    onClickOpenSettings: () -> Unit,
    dialogState: EmptyDefaults,
    showAllowNotificationDialog: MutableState<Boolean>,
    isOverlayEnabled: State<Boolean>,
    showRequestDrawOverlayDialog: MutableState<Boolean>,
    onConfirmNotification: () -> Unit,
    onConfirmDrawOverlay: () -> Unit,
    paddingValues: PaddingValues
) {
    // paddingValues from the caller is applied outside the list. The navigation-bar insets go into
    // contentPadding, so the last item can scroll clear of the bar instead of being hidden under
    // it.
    LazyColumn(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(onDismiss, onClickAllowNotification, onClickAllowOverlay, onClickOpenSettings) {
            // remember reuses one content object across recompositions and builds a new one only
            // when one of the four callbacks changes.
            ComposableSettingsListener(
                onClickAllowNotification, onClickAllowOverlay,
                onClickOpenSettings, onDismiss,
                showAllowNotificationDialog, isOverlayEnabled,
                showRequestDrawOverlayDialog
            )
        }
    )

    if (showAllowNotificationDialog.value) {
        // LaunchedEffect(Unit) runs once each time the dialog enters composition. When the flag
        // turns false, this block leaves composition and drops both the effect and the remembered
        // DialogStateAction, so showing the dialog again repeats both.
        LaunchedEffect(Unit) { onAllowNotificationDialogShown() }
        AlertDialog(
            remember { DialogStateAction(8, showAllowNotificationDialog) },
            { AllowNotificationDialogTitle() },
            { AllowNotificationDialogText() },
            confirmButton = { DialogButtons(onConfirmNotification, showAllowNotificationDialog, 0) },
            dismissButton = { ComposableContentSlot(4, showAllowNotificationDialog) }
        )
    }

    // This dialog cannot be dismissed by the back key or by tapping outside.
    if (dialogState.shouldShowDialog()) {
        AlertDialog(
            DefaultValueProvider(18),
            { RequiredDialogTitle() },
            { RequiredDialogText() },
            content = { RequiredDialogContent() },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    if (showRequestDrawOverlayDialog.value) {
        LaunchedEffect(Unit) { onRequestDrawOverlayDialogShown() }
        AlertDialog(
            remember { DialogStateAction(9, showRequestDrawOverlayDialog) },
            { DrawOverlayDialogTitle() },
            { DrawOverlayDialogText() },
            confirmButton = { DialogButtons(onConfirmDrawOverlay, showRequestDrawOverlayDialog, 1) },
            dismissButton = { ComposableContentSlot(3, showRequestDrawOverlayDialog) }
        )
    }
}
