/*
 * Result for a lifecycle pause-or-dispose effect whose cleanup does nothing when the effect pauses
 * or is disposed.
 */
package app.action;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

public final class EmptyDisposeEffectResult implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
