/*
 * Builds a screen body from padding supplied by an enclosing scaffold. The list content is
 * remembered, so recomposition reuses the same MissionSectionsLambda until a section lambda or
 * callback changes identity.
 */
package app.ui.screens

import app.ui.compose2.AlertDialog
import app.ui.compose2.EmptyDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Scaffold content: a lazy list of the screen's sections, plus a dialog while [dialogState] is enabled.
 */
class ScreenScaffold(
    private val header: () -> Unit,
    private val onHeaderClick: (Boolean) -> Unit,
    private val body: () -> Unit,
    private val onBodyClick: (Boolean) -> Unit,
    private val footer: () -> Unit,
    private val dialogState: EmptyDefaults,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background, so the inset area stays uncolored; in dark theme the
        // rest gets a fixed dark fill, and otherwise it stays transparent.
        val containerModifier = Modifier
            .padding(innerPadding)
            .background(
                color = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.Transparent,
                shape = RectangleShape
            )
            .fillMaxSize()
        val rootModifier = containerModifier
        val rootPadding = PaddingValues(top = 32.dp, bottom = 8.dp)
        // Keyed on the five inputs only; dialogState is not a key because the list content does
        // not use it.
        val sectionsLambda = remember(
            header,
            onHeaderClick,
            body,
            onBodyClick,
            footer
        ) {
            MissionSectionsLambda(
                header = header,
                onHeaderClick = onHeaderClick,
                body = body,
                onBodyClick = onBodyClick,
                footer = footer
            )
        }
        LazyColumn(
            modifier = rootModifier,
            contentPadding = rootPadding,
            content = sectionsLambda,
        )
        if (dialogState.isEnabled()) {
            // usePlatformDefaultWidth = false lets the dialog size its width from its content
            // instead of the platform default.
            val dialogProps = DialogProperties(usePlatformDefaultWidth = false)
            // onDismissRequest does nothing, so a tap outside or a back press leaves the dialog
            // showing until dialogState is no longer enabled.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = { pending() },
                dismissButton = { back() },
                text = { dialogText() },
                properties = dialogProps,
            )
        }
    }
}
