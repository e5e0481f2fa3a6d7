/*
 * Text content that chooses one of four string resources by the variant fixed at construction. It
 * passes the chosen string, with the stored color and no weight or style, to
 * JavaComposeBridge.text. Every branch repeats the same skip test and differs only in the resource
 * id.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class TextVariantContent implements Function2 {
    public final long color;

    /**
     * Only 0, 1 and 2 have their own case, and every other value, negative or larger, uses the
     * default text.
     */
    public final int variant;

    public TextVariantContent(int variant, long color) {
        this.variant = variant;
        this.color = color;
    }

    /**
     * The switch wraps the casts and skip test too, so each branch reads composerObject and
     * changedObject on its own.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        int changed;
        // Each variant shows its own text in the same color.
        switch (variant) {
            // Listed first but matched only when no case applies; for example, variant 3 or -1
            // ends up here with id 2131952191.
            default:
                composer = (Composer)composerObject;
                changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int textId = 2131952191;
                    String text = StringResources_androidKt.stringResource(textId, composer, 0);
                    long textColor = color;
                    // No weight is given here, and the trailing ints are 0, 0 and 131066 rather
                    // than the 196608 used with bold weight elsewhere.
                    JavaComposeBridge.text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            // Variant 2 uses 2131952184, variant 1 uses 2131952186 and variant 0 uses 2131952193.
            case 2:
                composer = (Composer)composerObject;
                changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int textId = 2131952184;
                    String text = StringResources_androidKt.stringResource(textId, composer, 0);
                    long textColor = color;
                    JavaComposeBridge.text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            case 1:
                composer = (Composer)composerObject;
                changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int textId = 2131952186;
                    String text = StringResources_androidKt.stringResource(textId, composer, 0);
                    long textColor = color;
                    JavaComposeBridge.text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            // The last case has no break, so control simply leaves the switch and reaches the
            // shared return.
            case 0:
                composer = (Composer)composerObject;
                changed = ((Number)changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int textId = 2131952193;
                    String text = StringResources_androidKt.stringResource(textId, composer, 0);
                    long textColor = color;
                    JavaComposeBridge.text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
        }

        return Unit.INSTANCE;
    }
}
