package app.block.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.ScheduledLock;

/**
 * Coroutine body that logs the count popup event for a break, using a distinct event name for
 * scheduled locks.
 */
public final class BreakCountTracker extends m7.i implements u7.e {
   public final BreakProcess breakState;

   public BreakCountTracker(BreakProcess breakState, k7.e completion) {
      super(2, completion);
      this.breakState = breakState;
   }

   @Override
   public final k7.e create(Object value, k7.e completion) {
      return new BreakCountTracker(this.breakState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each launch builds a fresh instance, so the break comes from the constructor, not from the
      // scope.
      return ((BreakCountTracker)this.create((I7.F_2)scope, (k7.e)completion)).invokeSuspend(g7.p_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
      v0.d_2.q(result);
      BreakProcess process = this.breakState;
      if (process instanceof ImmediateLock) {
         AnalyticsHolder.getAnalytics().a(BundleKt.a(), "break_process_count_pop");
      } else if (process instanceof ScheduledLock) {
         AnalyticsHolder.getAnalytics().a(BundleKt.a(), "sc_break_process_count_pop");
      } else if (process != null) {
         throw new I7.x_2(0);
      }

      return g7.p_2.a;
   }
}
