/*
 * Fills a scaffold body with a LazyColumn driven by UsageLazyListBuilder and, while the showDialog
 * flag is true, overlays an alert dialog. The same MutableState goes to the list builder, the
 * dismiss action and the dialog's title and text slots, so all of them work on one flag.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.UsageAlert
import app.action.ComposableContentSlot
import app.action.DialogStateAction
import app.ui.dialogs.AppAlertDialog

class ScaffoldContent(private val bottomBarColor: Long, private val context: Context, private val showDialog: MutableState<kotlin.Boolean>, private val onRefresh: () -> Unit, private val onAdd: () -> Unit, private val onDismiss: () -> Unit, private val onSelect: (YearMonth) -> Unit, private val onEdit: (UsageAlert) -> Unit) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues).fillMaxSize()
        // List content is padded by the system bar insets, on top of the scaffold padding applied
        // to the modifier.
        val contentPadding = WindowInsets.systemBars.asPaddingValues()
        val usageLazyListBuilder = remember(onRefresh, onSelect, bottomBarColor, onAdd, onDismiss, context, onEdit) { UsageLazyListBuilder(bottomBarColor, context, showDialog, onDismiss, onRefresh, onAdd, onSelect, onEdit) }
        LazyColumn(modifier = modifier, contentPadding = contentPadding, content = usageLazyListBuilder)
        // Reading showDialog.value subscribes this composable, so flipping the flag adds or
        // removes the dialog on the next recomposition.
        if (showDialog.value) {
            // Remembered only while the dialog is in composition; once it closes the action is
            // dropped and a fresh one is made when it reopens.
            val dismissAction = remember { DialogStateAction(22, showDialog) }
            AppAlertDialog(onDismissRequest = dismissAction, confirmButton = ActionButtonsUpdate.confirmButtonContent, dismissButton = ActionButtonsUpdate.dismissButtonContent, title = AppBarActionLambda(onSelect, showDialog, 1), text = ComposableContentSlot(7, showDialog))
        }
    }
}
