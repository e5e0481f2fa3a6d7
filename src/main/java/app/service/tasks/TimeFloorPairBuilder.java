/*
 * Three-argument suspend lambda that pairs a start and an end time as Longs and truncates the
 * start to whole seconds. invoke copies both Numbers into a new instance and runs invokeSuspend at
 * once, so the call never suspends.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TimeFloorPairBuilder extends SuspendLambda implements Function3<Number, Number, Continuation<? super Pair<? extends Long, ? extends Long>>, Object> {
   public TimeFloorPairBuilder(int arity, Continuation c) {
      super(arity, c);
   }


   @Override
   public Object invoke(Number start, Number end, Continuation<? super Pair<? extends Long, ? extends Long>> c) {
      TimeFloorPairBuilder timefloorpairbuilder = new TimeFloorPairBuilder(3, c);
      // longValue() drops any fraction of the Numbers; a null argument throws
      // NullPointerException.
      timefloorpairbuilder.epochMillis = start.longValue();
      timefloorpairbuilder.endMillis = end.longValue();
      return timefloorpairbuilder.invokeSuspend(Unit.INSTANCE);
   }

   /**
    * A start of 1,700,000,123,456 ms becomes 1,700,000,123,000. Integer division truncates toward
    * zero, so -1,500 becomes -1,000.
    */
   public long epochMillis;
   public long endMillis;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(result);
      // Truncate the start time to whole seconds
      return new Pair<>(Long.valueOf(epochMillis / 1000 * 1000), Long.valueOf(endMillis));
   }
}
