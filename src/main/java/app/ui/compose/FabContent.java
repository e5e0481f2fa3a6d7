/*
 * Composable body for a floating action button that sits above the navigation bar and shows
 * LoginScreen.fabContent. It remembers a TrackedClickAction built from onClick in the composition
 * and rebuilds it only when onClick changes, so recompositions reuse the same click object.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import app.compose.JavaComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.action.TrackedClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 用于FAB的拟合Lambda
public final class FabContent implements Function2 {
    /**
     * Comes from the caller. On each draw the composer compares it with the last value to decide
     * whether the remembered action must be rebuilt.
     */
    public final Function0 onClick;
    public FabContent(Function0 onClick) {
        this.onClick = onClick;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion);
            Function0 onClick = this.onClick;
            // Opens a group that the matching endReplaceableGroup below must close before the
            // button is emitted.
            composer.startReplaceableGroup(1799282755);
            boolean changed = composer.changed(onClick);
            Object next = composer.rememberedValue();

            // Builds the action on the first draw, when nothing is stored, or after onClick has
            // changed. A recomposition with the same onClick gets back the earlier object.
            if (changed || next == Composer.Companion.getEmpty()) {
                next = new TrackedClickAction(onClick, 19);
                composer.updateRememberedValue(next);
            }
            Function0 lambda = (Function0) next;
            composer.endReplaceableGroup();
            JavaComposeBridge.floatingActionButton(lambda, modifier, null,
                0L, 0L, null, null, LoginScreen.fabContent, composer, 12582912, 124);
        }
        return Unit.INSTANCE;
    }
}
