/*
 * Composer lambda that calls SwitchWidgets.ThemedSwitch with the checked state, change callback,
 * modifier and enabled flag captured at construction.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleContentWrapperX implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ToggleContentWrapperX(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, int changed) {
        super();
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changedValue = ((int)(((Integer)changedArg)));
        // There is no flags argument here, unlike ToggleContentWrapperW; the captured changed is
        // ORed with 1 before updateChangedFlags, so 0 becomes 1, and the composer's own changed
        // value goes unused.
        SwitchWidgets.INSTANCE.ThemedSwitch(this.checked, this.onCheckedChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
