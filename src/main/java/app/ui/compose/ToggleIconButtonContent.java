/*
 * Composable content that calls IconButtonKt.a with a remembered TrackedClickAction, a modifier
 * built with a BadgeContentLambda for the tint, false as the third argument, and
 * ComposeLambdaCache.iconButtonContent.
 */
package app.ui.compose;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import app.action.TrackedClickAction;
import app.functions.Function2;
import app.functions.ValueProvider;
import app.util3.Unit;

public final class ToggleIconButtonContent implements Function2 {
    public final ValueProvider onClick;

    /**
     * Read only when building the BadgeContentLambda, paired with the int 1.
     */
    public final long tint;

    public ToggleIconButtonContent(long tint, ValueProvider onClick) {
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // The modifier and its BadgeContentLambda are created anew on every pass that is not
            // skipped; only the click action is cached.
            Modifier modifier = ComposedModifierKt.a(Modifier.Companion.a, new BadgeContentLambda(1, tint));

            // The click action is remembered for the current callback.
            composer.e(229214316);
            ValueProvider callback = onClick;
            boolean callbackChanged = composer.I(callback);
            Object clickAction = composer.f();
            // A new TrackedClickAction(callback, 25) replaces the stored one only when
            // composer.I(callback) returns true or the slot equals Composer.Companion.a.
            if (callbackChanged || clickAction == Composer.Companion.a) {
                clickAction = new TrackedClickAction(callback, 25);
                composer.C(clickAction);
            }
            ValueProvider action = (ValueProvider)clickAction;
            composer.G();
            IconButtonKt.a(action, modifier, false, null, null, ComposeLambdaCache.iconButtonContent, composer, 196608, 28);
        }

        return Unit.INSTANCE;
    }
}
