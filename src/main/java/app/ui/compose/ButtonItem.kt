/*
 * Renders one full-width lazy-list button labelled with the change-password string. Its enabled
 * state is read from a provider on each composition, and its clicks go through a remembered
 * TrackedClickAction wrapper.
 */
package app.ui.compose

import app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.TrackedClickAction

class ButtonItem(
    private val enabledProvider: () -> Boolean,
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
        val enabled = enabledProvider()
        // Rebuilt only when onClick changes, so recompositions reuse the same wrapper.
        val action = androidx.compose.runtime.remember(onClick) {
            TrackedClickAction(
                onClick,
                16
            )
        }
        Button(
            onClick = { action() },
            modifier = modifier,
            enabled = enabled,
            content = { Text(stringResource(R.string.change_password)) }
        )
    }
}
