/*
 * Builds a top app bar whose title is the shared lambda1 and whose fourth bridge argument is a
 * ClickableContent lambda that captures the navigate callback and the container color. The bar
 * color is chosen from isSelected during composition, so changing that state recomposes the bar
 * with the other color.
 */
package app.usage.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import app.action.ClickableContent;
import kotlin.Unit;
import app.compose.JavaComposeBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarComposable implements Function2 {
    public final long containerColor;
    public final Function0 onNavigate;
    /**
     * Read on every composition: true selects a fixed color constant and false selects the color
     * scheme's background.
     */
    public final State isSelected;

    public TopBarComposable(long j, Function0 onNavigate, MutableState mutableState) {
        this.containerColor = j;
        this.onNavigate = onNavigate;
        this.isSelected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambdaImpl title = ComposableLambdas.lambda1;
            long j = this.containerColor;
            // composableLambda with a fixed key and tracking enabled keeps one lambda instance in
            // the composer and updates its captured callback and color, instead of building a new
            // one on each pass.
            ComposableLambdaImpl clickableContent = (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, -967333374, true, new ClickableContent(this.onNavigate, 1, j));
            composer.startReplaceableGroup(-326101973);
            // The color choice sits in its own replaceable group because the color-scheme lookup
            // is a composable read that happens only on the false branch.
            long barColor = ((Boolean) this.isSelected.getValue()).booleanValue() ? ColorKt.Color(4280888371L) : JavaComposeBridge.background(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            composer.endReplaceableGroup();
            JavaComposeBridge.topAppBar((Function2) title, null, null, (Function3) clickableContent, null, JavaComposeBridge.topAppBarColors(barColor, composer, 0), null, composer, 3078, 86);
        }
        return Unit.INSTANCE;
    }
}
