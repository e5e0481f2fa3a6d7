package app.ui.compose;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import app.action.TrackedClickAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Icon button with a tint-driven modifier. Its click action is cached per callback.
 */
public final class ToggleIconButtonContent implements Function2 {
    public final Function0 onClick;

    public final long tint;

    /**
     * The arguments come tint first and then onClick.
     */
    public ToggleIconButtonContent(long tint, Function0 onClick) {
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike the click action, this modifier and its BadgeContentLambda are created anew
            // on every run that is not skipped.
            Modifier modifier = ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), new BadgeContentLambda(1, tint));

            // The click action is remembered for the current callback.
            composer.startReplaceableGroup(229214316);
            Function0 callback = onClick;
            boolean callbackChanged = composer.changed(callback);
            Object clickAction = composer.rememberedValue();
            if (callbackChanged || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new TrackedClickAction(callback, 25);
                composer.updateRememberedValue(clickAction);
            }
            Function0 action = (Function0)clickAction;
            composer.endReplaceableGroup();
            // The button content comes from the shared ComposeLambdaCache.iconButtonContent, not
            // from this class.
            IconButtonKt.IconButton(action, modifier, false, null, null, null, ComposeLambdaCache.iconButtonContent, composer, 0, 60);
        }

        return Unit.INSTANCE;
    }
}
