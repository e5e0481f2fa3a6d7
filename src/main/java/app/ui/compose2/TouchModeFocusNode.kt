/*
 * Decides focusability from the current input mode each time Compose asks this modifier node for
 * its focus properties.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalInputModeManager

// Lets the node take focus only while the input mode is not touch.
class TouchModeFocusNode : Modifier.Node(), CompositionLocalConsumerModifierNode,
        FocusPropertiesModifierNode {

    /**
     * currentValueOf reads LocalInputModeManager at this node's position, which needs the
     * CompositionLocalConsumerModifierNode interface; example: keyboard input gives canFocus true,
     * touch gives false.
     */
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        val inputModeManager = currentValueOf(LocalInputModeManager)
        focusProperties.canFocus = inputModeManager.inputMode != InputMode.Touch
    }
}
