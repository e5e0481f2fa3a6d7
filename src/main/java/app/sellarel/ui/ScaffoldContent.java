package app.sellarel.ui;

import android.view.View;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.JavaComposeBridge;

public final class ScaffoldContent implements Function2 {

    public final Function0 content;

    public final boolean showNav;

    public ScaffoldContent(Function0 valueProvider, boolean showNav) {
        this.content = valueProvider;
        this.showNav = showNav;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            final View view = (View) c2.consume(AndroidCompositionLocals_androidKt.getLocalView());
            c2.startReplaceableGroup(1386093986);
            // The dim effect is rebuilt when view changes and is passed to EffectsKt.d together
            // with view. A new window view therefore gets its own effect.
            boolean changed = c2.changed(view);
            Object rem = c2.rememberedValue();
            if (changed || rem == Composer.Companion.getEmpty()) {
                rem = new DialogDimEffect(view, null);
                c2.updateRememberedValue(rem);
            }
            c2.endReplaceableGroup();
            EffectsKt.LaunchedEffect(view, (Function2) rem, c2, 0);
            ComposableLambda topBarLambda = ComposableLambdaKt.composableLambda(c2, 1624434829, true, new TopBarContent2(content));
            ComposableLambda eighthLambda = ScreenLambdas2.eighthLambda;
            // showNav drives both the navigation slot and the list content, so both always reflect
            // the same flag.
            ComposableLambda navBar = ComposableLambdaKt.composableLambda(c2, 1556426282, true, new TouchHintContent(showNav));
            ComposableLambda lazyColumn = ComposableLambdaKt.composableLambda(c2, 387752034, true, new LazyListContent(showNav));
            JavaComposeBridge.scaffold(null, (Function2) topBarLambda, (Function2) eighthLambda, null, (Function2) navBar, 0, ColorKt.Color(0x00000000L), 0L, null, (kotlin.jvm.functions.Function3) lazyColumn, c2, 806904240, 425);
        }
        return Unit.INSTANCE;
    }
}
