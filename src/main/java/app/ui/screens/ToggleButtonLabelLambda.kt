/*
 * Renders the label for a button in a row. The text is white and reads the cancel string while
 * checkedState is true and the edit string otherwise, and reading the state's value recomposes the
 * label whenever it flips.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R

class ToggleButtonLabelLambda(
    val checkedState: MutableState<Boolean>,

    ) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            if (checkedState.value) stringResource(R.string.cancel)
            else stringResource(R.string.edit),
            color = Color.White
        )
    }
}
