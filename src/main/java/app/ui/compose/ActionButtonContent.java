/*
 * Composable content for an action control tied to an AccountStatus. It works out an enabled flag
 * from the status and the optional LongPair, and keeps one TrackedClickAction per onClick callback
 * in the composer's slot. It hands both, with a fixed modifier chain and
 * ComposableSingletons.buttonLabel, to ButtonKt.a.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.action.TrackedClickAction;
import app.functions.Function2;
import app.functions.ValueProvider;
import app.lock.model.AccountStatus;
import app.ranges.LongPair;
import app.util3.Unit;

public final class ActionButtonContent implements Function2 {
    /**
     * Only checked against null, and only when type is CUSTOM.
     */
    public final LongPair customFilter;

    public final ValueProvider onClick;

    public final AccountStatus type;

    public ActionButtonContent(AccountStatus type, LongPair pair, ValueProvider onClick) {
        this.type = type;
        customFilter = pair;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            Modifier modifier = WindowInsetsPadding_androidKt.a(PaddingKt.f(SizeKt.e(Modifier.Companion.a, 1f), 8));
            // Example: CUSTOM with a null customFilter gives false, while CUSTOM with any pair, or
            // any other status, gives true.
            AccountStatus custom = AccountStatus.CUSTOM;
            // A custom type needs a filter before the button is enabled.
            boolean enabled = type != custom || customFilter != null;

            // The click action is remembered for the current callback.
            composer.e(1100416103);
            ValueProvider callback = onClick;
            boolean callbackChanged = composer.I(callback);
            Object clickAction = composer.f();
            // A fresh TrackedClickAction(callback, 20) is stored only when composer.I(callback)
            // returns true or the slot still equals Composer.Companion.a; otherwise the stored
            // instance is reused.
            if (callbackChanged || clickAction == Composer.Companion.a) {
                clickAction = new TrackedClickAction(callback, 20);
                composer.C(clickAction);
            }
            ValueProvider action = (ValueProvider)clickAction;
            composer.G();
            ButtonKt.a(action, modifier, enabled, null, null, null, null, null, null, ComposableSingletons.buttonLabel, composer, 805306368, 504);
        }

        return Unit.INSTANCE;
    }
}
