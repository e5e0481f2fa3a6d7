/*
 * A one-shot coroutine body that logs an analytics event naming the break's lock kind when it
 * runs. ImmediateLock and ScheduledLock each log a different stop event, and a null break state
 * logs nothing. Each launch gets a fresh copy from create, and invoke runs its body at once
 * without suspending.
 */
package app.block.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.ScheduledLock;

public final class BreakStartTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final BreakProcess breakState;

   public BreakStartTracker(BreakProcess breakState, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.breakState = breakState;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new BreakStartTracker(this.breakState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BreakStartTracker)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Propagates a failure result before anything is logged.
      kotlin.ResultKt.throwOnFailure(result);
      BreakProcess process = this.breakState;
      if (process instanceof ImmediateLock) {
         // The bundle is empty; which event name was chosen is the only data sent.
         AnalyticsHolder.getAnalytics().logEvent("break_process_stop_pop", BundleKt.bundleOf());
      } else if (process instanceof ScheduledLock) {
         AnalyticsHolder.getAnalytics().logEvent("sc_break_process_stop_pop", BundleKt.bundleOf());
      } else if (process != null) {
         // A BreakProcess that is neither lock type throws, so a new subtype must be handled here.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      return kotlin.Unit.INSTANCE;
   }
}
