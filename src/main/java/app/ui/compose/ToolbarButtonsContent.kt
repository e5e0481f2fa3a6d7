package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.compose2.TextLambdaHolder

/**
 * Three toolbar controls share this class: type 0 is an icon button, and type 1 or any other value
 * is a text button. Each builds a DialogClickAction with its own variant number: 2, 4 or 5.
 */
class ToolbarButtonsContent(
    val onClick: (Any?) -> Any?,
    val enabledState: MutableState<Any?>,
    val type: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only onClick is a key in all three branches. A different enabledState with the same
        // onClick keeps the action built with the first state.
        when (this.type) {
            0 -> {
                val action = remember(this.onClick) { DialogClickAction(this.onClick, this.enabledState, 2) }
                IconButton(onClick = action, content = BackIconContent.INSTANCE as @Composable () -> Unit)
            }
            1 -> {
                val action = remember(this.onClick) { DialogClickAction(this.onClick, this.enabledState, 4) }
                // Type 1 and the default branch differ only in their variant number and label, so
                // change them together if they should stay aligned.
                TextButton(
                    onClick = action,
                    colors = ButtonDefaults.textButtonColors(contentColor = LocalTextStyle.current.color),
                ) { Text(stringResource(R.string.ok)) }
            }
            // Any type other than 0 or 1 falls through to here. The constructor accepts any int,
            // so an unexpected value renders this button.
            else -> {
                val action = remember(this.onClick) { DialogClickAction(this.onClick, this.enabledState, 5) }
                TextButton(
                    onClick = action,
                    colors = ButtonDefaults.textButtonColors(contentColor = LocalTextStyle.current.color),
                ) { Row { TextLambdaHolder.firstLambda(this) } }
            }
        }
    }
}
