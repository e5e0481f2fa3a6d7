/*
 * Builds an array indexed by PauseState ordinal in which Resumed holds 1 and every other state
 * holds 0.
 */
package app.service.tasks;

import app.lock.model.PauseState;

/**
 * Switch lookup table for {@link PauseState}.
 */
public abstract class ResumedStateMapA {
   public static final int[] $SwitchMap$app$lock$model$PauseState;

   static {
      int[] map = new int[PauseState.values().length];
      try {
         map[PauseState.Resumed.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$lock$model$PauseState = map;
   }
}
