/*
 * Coroutine body that logs a today_predate_swipe analytics event with an empty bundle whenever it
 * is invoked with a Direction. It reads nothing from the direction and never suspends, so each
 * call logs exactly once and returns Unit.
 */
package app.dashboard;

import app.ui.compose2.Direction;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsHolder;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SwipeLogSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public SwipeLogSuspendLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // create ignores its argument and always builds an arity-2 instance, because the body needs no
    // captured value.
    return new SwipeLogSuspendLambda(2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Because of the cast, a first argument that is not a Direction throws ClassCastException
    // before anything is logged.
    return ((SwipeLogSuspendLambda) create((Direction) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    AppHelpers.throwOnFailure(obj);
    AnalyticsHolder.getAnalytics().logEvent("today_predate_swipe", BundleKt.bundleOf());
    return Unit.INSTANCE;
  }
}
