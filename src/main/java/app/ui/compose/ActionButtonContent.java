package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.action.TrackedClickAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.compose.JavaComposeBridge;
import app.lock.model.AccountStatus;
import kotlin.ranges.LongRange;
import kotlin.Unit;

/**
 * Button with the shared buttonLabel as its label. It is disabled only for a custom type that has
 * no filter.
 */
public final class ActionButtonContent implements Function2 {
    public final LongRange customFilter;

    public final Function0 onClick;

    public final AccountStatus type;

    /**
     * The pair is stored as customFilter and may be null.
     */
    public ActionButtonContent(AccountStatus type, LongRange pair, Function0 onClick) {
        this.type = type;
        customFilter = pair;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This modifier is rebuilt on every run that is not skipped; only the click action is
            // cached.
            Modifier modifier = WindowInsetsPadding_androidKt.navigationBarsPadding(JavaComposeBridge.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 8, 8, 8, 8, 0));
            AccountStatus custom = AccountStatus.CUSTOM;
            // A custom type needs a filter before the button is enabled.
            boolean enabled = type != custom || customFilter != null;

            // The click action is remembered for the current callback.
            composer.startReplaceableGroup(1100416103);
            Function0 callback = onClick;
            boolean callbackChanged = composer.changed(callback);
            Object clickAction = composer.rememberedValue();
            if (callbackChanged || clickAction == Composer.Companion.getEmpty()) {
                // A new onClick gives a new TrackedClickAction; otherwise the stored one is reused
                // across recompositions.
                clickAction = new TrackedClickAction(callback, 20);
                composer.updateRememberedValue(clickAction);
            }
            Function0 action = (Function0)clickAction;
            composer.endReplaceableGroup();
            ButtonKt.Button(action, modifier, enabled, null, null, null, null, null, null, ComposableSingletons.buttonLabel, composer, 805306368, 504);
        }

        return Unit.INSTANCE;
    }
}
