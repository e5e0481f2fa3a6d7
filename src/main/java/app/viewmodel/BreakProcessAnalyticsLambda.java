package app.viewmodel;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.LockWithProfile;
import app.model.ScheduledLock;

/**
 * Logs one page event per LockWithProfile, chosen by the concrete type of its typedLock.
 */
public final class BreakProcessAnalyticsLambda extends m7.i implements u7.e {
   public Object state;

   public BreakProcessAnalyticsLambda(int arity, k7.e completion) {
      super(arity, completion);
   }

   public final k7.e create(Object value, k7.e completion) {
      BreakProcessAnalyticsLambda lambda = new BreakProcessAnalyticsLambda(2, completion);
      lambda.state = value;
      return lambda;
   }

   /**
    * Runs the body at once and always returns unit, whatever invokeSuspend returns.
    */
   public final Object invoke(Object lock, Object completion) {
      BreakProcessAnalyticsLambda lambda = (BreakProcessAnalyticsLambda)this.create((LockWithProfile)lock, (k7.e)completion);
      g7.p_2 unit = g7.p_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      LockWithProfile lock = (LockWithProfile)this.state;
      BreakProcess process;
      // A null lock leaves process null, which logs nothing and does not throw.
      if (lock != null) {
         process = lock.typedLock;
      } else {
         process = null;
      }

      boolean unmatched;
      if (process instanceof ImmediateLock) {
         AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "break_process_page");
      } else if (process instanceof ScheduledLock) {
         AnalyticsHolder.getAnalytics().logEvent(BundleKt.a(), "sc_break_process_page");
      } else {
         // Only a non-null process of some other type reaches the throw, so a new BreakProcess
         // subtype needs its own branch above or it throws I7.x_2.
         unmatched = false;
         if (process != null) {
            unmatched = true;
         }

         if (unmatched) {
            throw new I7.x_2(0);
         }
      }

      return g7.p_2.a;
   }
}
