package app.ui.compose2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusPropertiesModifierNode;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

// Lets the node take focus only while the input mode is not touch.
public final class TouchModeFocusNode extends Modifier.Node implements CompositionLocalConsumerModifierNode,
        FocusPropertiesModifierNode {

    /**
     * canFocus is recomputed from the current input mode each time focus properties are applied,
     * so focusability follows mode switches instead of keeping the mode seen at attach time.
     */
    @Override
    public final void applyFocusProperties(FocusProperties focusProperties) {
        ProvidableCompositionLocal sInputModeManagerCompositionLocal = CompositionLocalsKt.j;
        InputModeManager inputModeManager = (InputModeManager) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, sInputModeManagerCompositionLocal);
        focusProperties.setCanFocus(!InputMode.a(inputModeManager.a(), 1));
    }
}
