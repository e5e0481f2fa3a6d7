package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes SwitchWidgets.ThemedSwitch with the captured checked state, callback, modifier and
 * enabled value. No trailing flags argument is passed.
 */
public final class ToggleContentWrapperX implements u7.e {
    public final boolean checked;
    public final u7.c_2 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public ToggleContentWrapperX(boolean checked, u7.c_2 onCheckedChange, Modifier modifier, boolean enabled, int changed) {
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
        // Bit 0 is set on the captured mask, so 2 becomes 3.
        SwitchWidgets.ThemedSwitch(this.checked, this.onCheckedChange, this.modifier, this.enabled, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return g7.p_2.a;
    }
}
