package app.sellarel.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.JavaComposeBridge;

public final class TopAppBarComposable implements kotlin.jvm.functions.Function2 {

    /**
     * True picks the fixed packed colour 4281348406 for the bar; false uses Color.White.
     */
    public final boolean tinted;
    public final kotlin.jvm.functions.Function0 navigationAction;
    public final long titleColor;

    public TopAppBarComposable(long titleColor, kotlin.jvm.functions.Function0 navigationAction, boolean tinted) {
        this.tinted = tinted;
        this.navigationAction = navigationAction;
        this.titleColor = titleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Keeps the earlier bar when nothing changed and skipping is allowed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Copied to locals so the icon content receives these values directly.
            kotlin.jvm.functions.Function0 navigationAction = this.navigationAction;
            long titleColor = this.titleColor;
            // The navigation icon uses the fixed key 79982830. Keep it unchanged so Compose
            // matches the group between recompositions.
            JavaComposeBridge.topAppBar((kotlin.jvm.functions.Function2) ScreenLambdas2.hintTextLambda, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, 79982830, true, new BackNavigationIconContent(titleColor, navigationAction)), null,
                    JavaComposeBridge.topAppBarColors(this.tinted ? ColorKt.Color(4281348406L) : ColorKt.Color(0xFFFFFFFFL), composer, 0), null, composer, 3078, 86);
        }
        return kotlin.Unit.INSTANCE;
    }
}
