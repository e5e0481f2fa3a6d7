/*
 * Composer lambda that calls ListScreens.LazyItemList with the count, modifier, items tracker and
 * three text styles it captured, plus the stored changed mask and flags.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class ScreenContentWrapperC implements u7.e {
    public final int count;
    public final Modifier modifier;
    public final LazyListTracker items;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final TextStyle bodyStyle;
    public final int changed;
    public final int flags;

    public ScreenContentWrapperC(int count, Modifier modifier, LazyListTracker items, TextStyle titleStyle, TextStyle subtitleStyle, TextStyle bodyStyle, int changed, int flags) {
        super();
        this.count = count;
        this.modifier = modifier;
        this.items = items;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.bodyStyle = bodyStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The composer's own changed value is unboxed but ignored; only the captured mask reaches
        // LazyItemList.
        int changedValue = ((int)(((Integer)changedArg)));
        // changed | 1 sets the lowest bit before RecomposeScopeImplKt.a, so a stored 4 is passed
        // in as 5; flags goes through unchanged as the last argument.
        ListScreens.LazyItemList(this.count, this.modifier, this.items, this.titleStyle, this.subtitleStyle, this.bodyStyle, composer, RecomposeScopeImplKt.a(this.changed | 1), this.flags);
        return g7.p_2.a;
    }
}
