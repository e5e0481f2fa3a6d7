/*
 * Suspend block that logs the email_input_page analytics event with an empty Bundle and then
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

// Logs the email input screen once when the effect starts
public final class EmailInputPageTracker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored because the block reads nothing from its scope; 2 is the
      // arity handed to SuspendLambda.
      return new EmailInputPageTracker(2, completion);
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      EmailInputPageTracker tracker = (EmailInputPageTracker)this.create(scope, completion);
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
      AnalyticsHolder.getAnalytics().logEvent("email_input_page", BundleKt.bundleOf());
      return Unit.INSTANCE;
   }

   public EmailInputPageTracker(int arity, Continuation completion) {
      super(arity, completion);
   }
}
