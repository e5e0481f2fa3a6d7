/*
 * Composer lambda for SwitchWidgets: variant 0 calls ScaledSwitchItem and any other variant calls
 * SwitchItem, each with the captured checked state, change callback, modifier, enabled flag and
 * flags.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleContentWrapperW implements Function2 {
    public final int variant;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * variant is the last constructor parameter though it is the first field, so callers pass the
     * branch selector after flags.
     */
    public ToggleContentWrapperW(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, int changed, int flags, int variant) {
        super();
        this.variant = variant;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changedValue = ((int)(((Integer)changedArg)));
                // updateChangedFlags receives the captured changed with its lowest bit set, so a
                // stored 8 is sent as 9; the changed argument supplied by the composer is unboxed
                // but unused.
                SwitchWidgets.INSTANCE.ScaledSwitchItem(this.checked, this.onCheckedChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changedValue = ((int)(((Integer)changedArg)));
                // Any variant other than 0, for example 1 or 7, reaches SwitchItem.
                SwitchWidgets.INSTANCE.SwitchItem(this.checked, this.onCheckedChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
