/*
 * Maps each PauseState ordinal to a fixed case number (Paused 1, Resumed 2, Unknown 3), filled
 * once during static initialisation.
 */
package app.ui.compose2;

import app.lock.model.PauseState;

// Ordinal lookup table for switches over PauseState.
public abstract class PlaybackStateMapV {
    public static final int[] $SwitchMap$app$lock$model$PauseState;

    static {
        int[] mapping = new int[PauseState.values().length];
        try {
            // Each entry has its own try, so if a constant is absent at run time, NoSuchFieldError
            // leaves that slot at 0 and the other entries are still filled.
            mapping[PauseState.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PauseState.Resumed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PauseState.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lock$model$PauseState = mapping;
    }
}
