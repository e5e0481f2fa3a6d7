package app.ui.compose;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

/**
 * The class holds no state, so the one shared instance serves every caller. ArrowBackKt.getArrowBack() is
 * called once for each of the first two arguments.
 */
public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
