/*
 * Composer lambda that calls ListScreens.ActionButtons with the modifier, both item trackers, the
 * action callback, the orientation and the spacing captured at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenContentWrapperE implements u7.e {
    public final Modifier modifier;
    public final LazyListTracker primaryItems;
    public final LazyListTracker secondaryItems;
    public final u7.a_2 onAction;
    public final AxisOrientation orientation;
    public final float spacing;
    public final int changed;

    public ScreenContentWrapperE(Modifier modifier, LazyListTracker primaryItems, LazyListTracker secondaryItems, u7.a_2 onAction, AxisOrientation orientation, float spacing, int changed) {
        super();
        this.modifier = modifier;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.onAction = onAction;
        this.orientation = orientation;
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The incoming value is read but never forwarded.
        int changedValue = ((int)(((Integer)changedArg)));
        // No flags value is stored or passed here, unlike ScreenContentWrapperG; the mask sent on
        // is the captured changed with its lowest bit set, so 0 becomes 1.
        ListScreens.ActionButtons(this.modifier, this.primaryItems, this.secondaryItems, this.onAction, this.orientation, this.spacing, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return g7.p_2.a;
    }
}
