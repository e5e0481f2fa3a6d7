/*
 * Composer lambda that calls one of three ListScreens composables with the arguments captured at
 * construction. flags picks the target: 0 calls PrimaryCountLabel, 1 calls StatusLabel, and any
 * other value falls through to SecondaryCountLabel. The captured changed mask, with its lowest bit
 * set, is passed through RecomposeScopeImplKt.a, while the changed argument supplied by the
 * composer is unboxed and then ignored.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class ScreenContentWrapperB implements u7.e {
    public final Modifier modifier;
    public final LazyListTracker items;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final TextStyle bodyStyle;
    public final AxisOrientation orientation;
    public final u7.a_2 onAction;
    /**
     * Mask recorded at construction; its lowest bit is set before use, so 6 is passed on as 7.
     */
    public final int changed;
    /**
     * Chooses the target composable rather than acting as a bit mask; values other than 0 and 1
     * select SecondaryCountLabel.
     */
    public final int flags;

    public ScreenContentWrapperB(Modifier modifier, LazyListTracker items, TextStyle titleStyle, TextStyle subtitleStyle, TextStyle bodyStyle, AxisOrientation orientation, u7.a_2 onAction, int changed, int flags) {
        super();
        this.flags = flags;
        this.modifier = modifier;
        this.items = items;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.bodyStyle = bodyStyle;
        this.orientation = orientation;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int changedValue;
        Composer composer = (Composer)composerArg;
        switch(this.flags) {
            case 0: {
                changedValue = ((int)(((Integer)changedArg)));
                ListScreens.PrimaryCountLabel(this.modifier, this.items, this.titleStyle, this.subtitleStyle, this.bodyStyle, this.orientation, this.onAction, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return g7.p_2.a;
            }
            case 1: {
                changedValue = ((int)(((Integer)changedArg)));
                ListScreens.StatusLabel(this.modifier, this.items, this.titleStyle, this.subtitleStyle, this.bodyStyle, this.orientation, this.onAction, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return g7.p_2.a;
            }
        }
        // Reached for every flags value other than 0 and 1, for example 2 or -1.
        changedValue = ((int)(((Integer)changedArg)));
        ListScreens.SecondaryCountLabel(this.modifier, this.items, this.titleStyle, this.subtitleStyle, this.bodyStyle, this.orientation, this.onAction, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return g7.p_2.a;
    }
}
