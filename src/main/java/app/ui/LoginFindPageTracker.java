/*
 * Suspend block that logs the login_find_page analytics event with an empty Bundle and then
 * finishes without ever suspending. Each run goes through invoke, which builds a fresh instance
 * and drives invokeSuspend once.
 */
package app.ui;

import androidx.core.os.BundleKt;
import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Logs the login lookup screen once when the effect starts
public final class LoginFindPageTracker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored because the block reads nothing from its scope; 2 is the
      // arity handed to SuspendLambda.
      return new LoginFindPageTracker(2, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      LoginFindPageTracker tracker = (LoginFindPageTracker)this.create(scope, completion);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped and Unit returned, which holds because this body
      // never returns COROUTINE_SUSPENDED.
      tracker.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(outcome);
      AnalyticsHolder.getAnalytics().logEvent("login_find_page", BundleKt.bundleOf());
      return Unit.INSTANCE;
   }

   public LoginFindPageTracker(int arity, Continuation completion) {
      super(arity, completion);
   }
}
