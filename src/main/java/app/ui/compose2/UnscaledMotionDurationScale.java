package app.ui.compose2;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Motion duration scale that leaves animation durations unchanged.
public final class UnscaledMotionDurationScale implements MotionDurationScale {

    @Override
    public final float getScaleFactor() {
        // A factor of 1 leaves every duration as given, e.g. a 300 ms animation still runs 300 ms.
        return 1.0f;
    }

    // region Kotlin CoroutineContext implementations

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // There is one element, so folding calls the operation exactly once, with the initial
        // value and this scale.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    // endregion
}
