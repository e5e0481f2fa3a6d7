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

/**
 * Top app bar whose colour depends on isSelected. containerColor is passed only to the clickable
 * content, not to the bar.
 */
public final class TopBarComposable implements u7.e {
    public final long containerColor;
    public final u7.a_2 onNavigate;
    public final State isSelected;

    public TopBarComposable(long j, u7.a_2 onNavigate, MutableState mutableState) {
        this.containerColor = j;
        this.onNavigate = onNavigate;
        this.isSelected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            ComposableLambdaImpl title = ComposableLambdas.lambda1;
            long j = this.containerColor;
            // The fixed key keeps the same lambda instance across recompositions.
            ComposableLambdaImpl clickableContent = ComposableLambdaKt.b(composer, -967333374, new ClickableContent(this.onNavigate, 1, j));
            // This group surrounds the theme read. It must be closed before the bar call so the
            // group structure stays balanced.
            composer.e(-326101973);
            // Reading isSelected here causes a recompose when it flips. The fixed colour is used
            // when true, and the theme colour otherwise.
            long barColor = ((Boolean) this.isSelected.getValue()).booleanValue() ? ColorKt.c(4280888371L) : MaterialTheme.a(composer).n;
            composer.G();
            AppBarKt.d(title, null, null, clickableContent, null, TopAppBarDefaults.e(barColor, composer), null, composer, 3078, 86);
        }
        return g7.p_2.a;
    }
}
