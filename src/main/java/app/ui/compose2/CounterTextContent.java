/*
 * Composable content that shows a full-width character counter in the form length/maxLength. It
 * reads the length from the text state, so it recomposes as the text changes.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CounterTextContent implements Function2 {
    public final int maxLength;
    public final MutableState text;

    public CounterTextContent(int i, MutableState mutableState) {
        this.maxLength = i;
        this.text = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierE = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // For the text "hello" and a maxLength of 20, the label is "5/20". The state must hold
            // a non-null String, or length() throws NullPointerException.
            JavaComposeBridge.text(((String) this.text.getValue()).length() + "/" + this.maxLength, modifierE, 0L, 0L, null, null, null, 0L, null, 6, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
