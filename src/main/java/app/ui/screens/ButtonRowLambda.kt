/*
 * Draws a full-width row of two rectangular buttons that share one Boolean toggle. The narrower
 * left button runs a LambdaAction built from onFirstClick, onCancel and the toggle, and its label
 * follows the toggle. The wider right button runs an ActionHandler over onSecondClick and the
 * toggle.
 */
package app.ui.screens

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.action.ActionHandler
import app.action.LambdaAction

class ButtonRowLambda(
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
    val toggleState: MutableState<Boolean>,
    val onCancel: () -> Unit,

    ) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // safeDrawingPadding insets the whole row so that neither button is drawn under the system
        // bars or display cutouts.
        val modifier = Modifier
            .fillMaxWidth()
            .safeDrawingPadding()
        Row(modifier) {
            Button(
                onClick = remember(toggleState.value, onFirstClick) {
                    LambdaAction(1, onFirstClick, onCancel, toggleState)
                },
                modifier = Modifier
                    .weight(0.4f, true)
                    .height(IntrinsicSize.Min),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF565357)),
                content = ToggleButtonLabelLambda(toggleState),
            )
            Button(
                onClick = remember(toggleState.value, onSecondClick) {
                    ActionHandler(onSecondClick, toggleState, 6)
                },
                modifier = Modifier
                    .weight(0.6f, true)
                    .height(IntrinsicSize.Min),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0AB2DF)),
                content = ComposableLambdas.checkboxLambda,
            )
        }
    }
}
