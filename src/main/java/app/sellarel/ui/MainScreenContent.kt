/*
 * Lays out a full-size lazy list of muted notifications and, while showDeleteDialog holds true, a
 * delete-all alert dialog over it. The list gets the scaffold's innerPadding and adds the
 * navigation bar insets as content padding. Clicks from the list reach onAction, and the dialog's
 * buttons share showDeleteDialog, with closeDeleteDialog passed only to the confirm button.
 */
package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.model.BreakProfile
import app.model.MutedNotification
import app.model.MutedNotificationKey
import app.ui.compose2.DialogComposables.AlertDialog

@Composable
fun MainScreenContent(
    innerPadding: PaddingValues,
    items: LazyPagingItems<BreakProfile>,
    scrolled: Boolean,
    onAction: (MutedNotification) -> Unit,
    context: Context,
    activity: ComponentActivity,
    selectedIds: SnapshotStateMap<Long, Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    closeDeleteDialog: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
    ) {
        // Each clicked key is cast to MutedNotificationKey and only its item goes to onAction; a
        // key of any other type throws ClassCastException.
        mutedNotificationsList(
            items,
            scrolled,
            { onAction((it as MutedNotificationKey).item) },
            context,
            activity,
            selectedIds,
        )
    }
    if (showDeleteDialog.value) {
        // Tapping outside or pressing back only sets the flag to false and does not call
        // closeDeleteDialog.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { DeleteAllDialogTitle() },
            text = { DeleteAllDialogText() },
            confirmButton = { DeleteDialogConfirmButton(closeDeleteDialog, showDeleteDialog) },
            dismissButton = { DeleteDialogDismissButton(showDeleteDialog) },
        )
    }
}
