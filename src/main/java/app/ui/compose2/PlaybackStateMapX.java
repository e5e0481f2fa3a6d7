/*
 * Turns PauseState ordinals into case numbers: Paused becomes 1, Resumed 2 and Unknown 3, and any
 * ordinal left unset reads 0.
 */
package app.ui.compose2;

import app.lock.model.PauseState;

// Ordinal lookup table for switches over PauseState.
public abstract class PlaybackStateMapX {
    public static final int[] $SwitchMap$app$lock$model$PauseState;

    static {
        int[] mapping = new int[PauseState.values().length];
        try {
            // Every assignment is guarded on its own, so a NoSuchFieldError from one absent
            // constant skips only that slot and initialisation goes on.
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
