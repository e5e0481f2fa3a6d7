package app.usage.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The loading row (LoadingIndicator.kt) as the shared content lambda that ComposableLambdas.lambda5 wraps.
 */
public final class LoadingIndicator implements Function2<Composer, Integer, Unit> {
    public static final LoadingIndicator INSTANCE = new LoadingIndicator();

    private LoadingIndicator() {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoadingIndicatorKt.LoadingIndicator(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
