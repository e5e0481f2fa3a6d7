/*
 * Fills an array indexed by PaymentStatus ordinal in which PAID holds 1 and every other status
 * keeps the default 0.
 */
package app.service.tasks;

import app.lock.model.PaymentStatus;

/**
 * Switch lookup table for {@link PaymentStatus}.
 */
public abstract class PaidStateMap {
   public static final int[] $SwitchMap$app$lock$model$PaymentStatus;

   static {
      int[] map = new int[PaymentStatus.values().length];
      // If PAID is absent at run time, the NoSuchFieldError is swallowed and its slot stays 0.
      try {
         map[PaymentStatus.PAID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$lock$model$PaymentStatus = map;
   }
}
