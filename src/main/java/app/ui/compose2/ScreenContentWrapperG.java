/*
 * Composer lambda that calls ListScreens.ActionRow with the modifier, both item trackers, the
 * action callback, the orientation and the spacing captured at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenContentWrapperG implements u7.e {
    public final Modifier modifier;
    public final LazyListTracker primaryItems;
    public final LazyListTracker secondaryItems;
    public final u7.a_2 onAction;
    public final AxisOrientation orientation;
    public final float spacing;
    public final int changed;
    public final int flags;

    public ScreenContentWrapperG(Modifier modifier, LazyListTracker primaryItems, LazyListTracker secondaryItems, u7.a_2 onAction, AxisOrientation orientation, float spacing, int changed, int flags) {
        super();
        this.modifier = modifier;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.onAction = onAction;
        this.orientation = orientation;
        this.spacing = spacing;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changedValue = ((int)(((Integer)changedArg)));
        // Same arguments as ScreenContentWrapperE plus flags as the final argument; changed is
        // ORed with 1 before RecomposeScopeImplKt.a, so 2 becomes 3, while the value supplied by
        // the composer is unboxed and dropped.
        ListScreens.ActionRow(this.modifier, this.primaryItems, this.secondaryItems, this.onAction, this.orientation, this.spacing, composer, RecomposeScopeImplKt.a(this.changed | 1), this.flags);
        return g7.p_2.a;
    }
}
