/*
 * Draws a full-width row of two rectangular buttons, cancel and save, padded to sit above the
 * navigation bar. The row's width is split 0.4 to cancel and 0.6 to save. Cancel first passes the
 * held ScheduledLock to onSelectionChange, then calls onCancelClick. Save hands every collaborator
 * to saveScheduledLock, and it is enabled only while hasSelectionProvider returns non-null and
 * selectedItemsProvider returns a non-empty collection. Both providers are read each time invoke
 * composes, so the enabled state follows their values as of the latest recomposition.
 */
package app.sellarel.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.model.ScheduledLock
import kotlinx.coroutines.CoroutineScope

/**
 * Takes providers and callbacks rather than plain values, so invoke reads the current selection
 * each time it composes.
 */
class ActionButtonRow(
    private val viewModel : ScheduledLock,
    private val onSelectionChange : (ScheduledLock) -> Unit,
    private val onCancelClick : () -> Unit,
    private val hasSelectionProvider : () -> Any?,
    private val selectedItemsProvider : () -> Collection<*>,
    private val navigator : CoroutineScope,
    private val onSaveClick : () -> Unit,
    private val onDeleteClick : () -> Unit,
    private val onResetClick : () -> Unit,
    private val activity : ComponentActivity,
    private val snackbarHostState : SnackbarHostState,
) {

    /**
     * As an operator, invoke lets a caller write ActionButtonRow(...)() from inside another
     * composable.
     */
    @Composable
    operator fun invoke() {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val btnBg = Color(0xFF565357)

            // The remembered lambda stays the same instance across recompositions until viewModel
            // or one of the two callbacks changes; then a new lambda is built.
            val cancel = remember(viewModel, onSelectionChange, onCancelClick) {
                {
                    // The selection callback runs before onCancelClick, so the cancel handler sees
                    // the selection already reset to viewModel.
                    onSelectionChange(viewModel)
                    onCancelClick()
                }
            }

            // The weights share the row width: 0.4 / (0.4 + 0.6) gives cancel 40% and save 60%.
            Button(
                onClick =  cancel,
                modifier = Modifier
                    .weight(.4f)
                    .height(IntrinsicSize.Min),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = btnBg,
                    contentColor = Color.White
                ),
            ) {
                CancelButtonLabel(viewModel)
            }

            // The save button is only enabled while something is selected
            val hasSelection = hasSelectionProvider() != null && selectedItemsProvider().isNotEmpty()
            val btnBg1 = Color(0xFF0AB2DF)

            // The save lambda is rebuilt only when one of the listed keys changes.
            val save = remember(
                viewModel,
                selectedItemsProvider,
                navigator,
                onSaveClick,
                onDeleteClick,
                onResetClick,
                activity
            ) {
                {
                    // The provider itself is passed, not its current result, so saveScheduledLock
                    // gets a function it can call when the click happens.
                    saveScheduledLock(
                        viewModel,
                        selectedItemsProvider,
                        navigator,
                        onSaveClick,
                        onDeleteClick,
                        onResetClick,
                        snackbarHostState,
                        activity
                    )
                }
            }

            // A Material3 button with enabled = false ignores clicks, so save cannot run with no
            // selection.
            Button(
                onClick = save,
                modifier = Modifier
                    .weight(.6f)
                    .height(IntrinsicSize.Min),
                enabled = hasSelection,
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = btnBg1,
                    contentColor = Color.White
                ),
            ) {
                Text(text = "Save")
            }
        }
    }
}
