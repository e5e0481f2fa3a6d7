/*
 * Composer lambda that calls ListScreens.ListWithHeader with the modifier and items tracker
 * captured at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenContentWrapperF implements u7.e {
    public final Modifier modifier;
    public final LazyListTracker items;
    public final int changed;
    public final int flags;

    public ScreenContentWrapperF(Modifier modifier, LazyListTracker items, int changed, int flags) {
        super();
        this.modifier = modifier;
        this.items = items;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changedValue = ((int)(((Integer)changedArg)));
        // Passes the captured changed with its lowest bit set through RecomposeScopeImplKt.a, and
        // flags unchanged; the changed argument supplied by the composer is ignored.
        ListScreens.ListWithHeader(this.modifier, this.items, composer, RecomposeScopeImplKt.a(this.changed | 1), this.flags);
        return g7.p_2.a;
    }
}
