/*
 * Text content with no state that looks up string resource 2131951864 and passes it in bold to
 * JavaComposeBridge.text. It uses color 0L, no style, and every other option at zero, null or
 * false; its shared instance backs ComposableSingletons.defaultText.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.compose.JavaComposeBridge;

public final class DefaultTextContent implements Function2 {
    public static final DefaultTextContent instance = new DefaultTextContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same 196608 goes with bold weight in the other bold labels: StyledLabelContent,
            // TextColorLabelContent and TitleTextContent.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951864, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }

        return Unit.INSTANCE;
    }
}
