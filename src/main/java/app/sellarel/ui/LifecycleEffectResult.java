/*
 * Pause-or-dispose result for a lifecycle effect; runPauseOrOnDisposeEffect only reads variant,
 * and variant depends solely on which constructor built the object.
 */
package app.sellarel.ui;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

public final class LifecycleEffectResult implements LifecyclePauseOrDisposeEffectResult {
    // 0 when created for a resume/pause effect scope, 1 otherwise.
    public final int variant;

    public LifecycleEffectResult() {
        variant = 1;
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        int variant = this.variant;
    }

    private void onResumeEffect() {
    }

    private void onDisposeEffect() {
    }

    /**
     * The scope is not kept; passing it only sets variant to 0.
     */
    public LifecycleEffectResult(LifecycleResumePauseEffectScope scope) {
        variant = 0;
    }
}
