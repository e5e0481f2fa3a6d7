/*
 * Fills a static int table indexed by AbortLevel ordinal, with 1 for WARNING and 2 for ABORT; a
 * constant whose lookup throws NoSuchFieldError keeps its slot at 0.
 */
package app.ui.compose2;

import app.lock.model.AbortLevel;

public abstract class AbortLevelSwitchMap {
    // Maps AbortLevel ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$lock$model$AbortLevel;

    static {
        int[] ordinals = new int[AbortLevel.values().length];
        try {
            ordinals[AbortLevel.WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AbortLevel.ABORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lock$model$AbortLevel = ordinals;
    }
}
