/*
 * Logs a page-view analytics event for a lock that has a profile. invoke casts its argument to
 * LockWithProfile, create stores it in the state field of a fresh instance, and invokeSuspend
 * reads the lock's typed kind to pick the event name. An ImmediateLock logs "break_process_page",
 * a ScheduledLock logs "sc_break_process_page", and both send an empty bundle.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import app.model.BreakProcess;
import app.model.ImmediateLock;
import app.model.LockWithProfile;
import app.model.ScheduledLock;

public final class BreakProcessAnalyticsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend reads it back as a LockWithProfile, and it may be null.
    */
   public Object state;

   public BreakProcessAnalyticsLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      BreakProcessAnalyticsLambda lambda = new BreakProcessAnalyticsLambda(2, completion);
      lambda.state = value;
      return lambda;
   }

   public final Object invoke(Object lock, Object completion) {
      // Each call builds a new instance, so this object's state is never overwritten; an argument
      // that is not a LockWithProfile throws ClassCastException here.
      BreakProcessAnalyticsLambda lambda = (BreakProcessAnalyticsLambda)this.create((LockWithProfile)lock, (Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // The value invokeSuspend returns is dropped and Unit is returned instead, since every path
      // through it ends in Unit or a throw.
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      LockWithProfile lock = (LockWithProfile)this.state;
      BreakProcess process;
      // A null lock and a lock whose typed lock is null both leave process null, so nothing is
      // logged and nothing is thrown.
      if (lock != null) {
         process = lock.getTypedLock();
      } else {
         process = null;
      }

      boolean unmatched;
      if (process instanceof ImmediateLock) {
         AnalyticsHolder.getAnalytics().logEvent("break_process_page", BundleKt.bundleOf());
      } else if (process instanceof ScheduledLock) {
         AnalyticsHolder.getAnalytics().logEvent("sc_break_process_page", BundleKt.bundleOf());
      } else {
         // Only a non-null process of some other type reaches the throw, so a new BreakProcess
         // subtype needs its own branch above or it throws NoWhenBranchMatchedException.
         unmatched = false;
         if (process != null) {
            unmatched = true;
         }

         if (unmatched) {
            throw new kotlin.NoWhenBranchMatchedException();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
