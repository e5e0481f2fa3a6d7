/*
 * Provides a MotionDurationScale whose factor is the constant 1.0. Its four other methods either
 * call operation on initial and this, or forward to A7.p_2 helpers with this.
 */
package app.ui.compose2;

import androidx.compose.ui.MotionDurationScale;

// Motion duration scale that leaves animation durations unchanged.
public final class UnscaledMotionDurationScale implements MotionDurationScale {

    @Override
    public final float getScaleFactor() {
        // Example: a 300 ms animation times 1.0 still runs 300 ms.
        return 1.0f;
    }

    // region Kotlin CoroutineContext implementations

    @Override
    public final Object a0(Object initial, u7.e operation) {
        // Calls operation once, with initial and this object, and returns its result.
        return operation.invoke(initial, this);
    }

    @Override
    public final k7.j s(k7.j context) {
        return A7.p_2.z(this, context);
    }

    @Override
    public final k7.h_2 v(k7.i key) {
        return A7.p_2.m(this, key);
    }

    @Override
    public final k7.j x(k7.i key) {
        return A7.p_2.w(this, key);
    }

    // endregion
}
