/*
 * Serves as the pause-or-dispose cleanup for a lifecycle effect; the stored index is read when the
 * effect ends, and nothing else is run.
 */
package app.usage.ui;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

public final class LifecycleEffectResult implements LifecyclePauseOrDisposeEffectResult {
    public final int index;

    public LifecycleEffectResult(int i) {
        this.index = i;
    }

    private final void emptyHookB() {
    }

    private final void emptyHookC() {
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        int i = this.index;
    }
}
