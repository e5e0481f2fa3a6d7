/*
 * Suspend lambda whose invoke stores the ZonedDateTime in a new instance through create and runs
 * invokeSuspend right away, so the result comes back without suspending. The two epoch millisecond
 * values come from AppHelpersKt.startOfDayMillis and AppHelpersKt.endOfDayMillis.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.util.AppHelpersKt;
import java.time.ZonedDateTime;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Turns a ZonedDateTime into a pair of epoch milliseconds: the start and the end of its day.
 */
public final class ZonedTimePairBuilder extends SuspendLambda implements Function2<ZonedDateTime, Continuation<? super Pair<? extends Long, ? extends Long>>, Object> {
   public ZonedTimePairBuilder(int arity, Continuation c) {
      super(arity, c);
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> c) {
      ZonedTimePairBuilder lambda = new ZonedTimePairBuilder(2, c);
      lambda.dateTime = obj;
      return lambda;
   }

   @Override
   public final Object invoke(ZonedDateTime zoned, Continuation<? super Pair<? extends Long, ? extends Long>> c) {
      return ((ZonedTimePairBuilder) create(zoned, c)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Set by create; invokeSuspend casts it to ZonedDateTime, so a value of another type throws
    * ClassCastException.
    */
   public Object dateTime;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(result);
      ZonedDateTime zoned = (ZonedDateTime) dateTime;
      // The start of the day is the first element and the end of the day the second, and code that
      // reads the Pair relies on this order.
      return new Pair<>(Long.valueOf(AppHelpersKt.startOfDayMillis(zoned)), Long.valueOf(AppHelpersKt.endOfDayMillis(zoned)));
   }
}
