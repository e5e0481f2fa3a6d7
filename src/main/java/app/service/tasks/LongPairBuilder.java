/*
 * Three-argument suspend lambda that turns a Number and a UsageAlert into a Pair of a Long and
 * that alert. invoke builds a new instance, of kind 0 if this one is 0 and of kind 1 otherwise,
 * fills it from the arguments and runs invokeSuspend at once, so nothing suspends. Both kinds
 * return the same Pair.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.model.UsageAlert;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class LongPairBuilder extends SuspendLambda implements Function3<Number, UsageAlert, Continuation<? super Pair<? extends Long, ? extends UsageAlert>>, Object> {
   public LongPairBuilder(int arity, Continuation c, int kind) {
      super(arity, c);
      this.kind = kind;
   }

   /**
    * Selects the switch branch in invoke and invokeSuspend; each branch does the same work.
    */
   public final int kind;

   @Override
   public Object invoke(Number time, UsageAlert alert, Continuation<? super Pair<? extends Long, ? extends UsageAlert>> c) {
      switch (kind) {
         case 0:
            LongPairBuilder longpairbuilder1 = new LongPairBuilder(3, c,0);
            // longValue() drops any fraction, so a Double of 1500.9 becomes 1500; a null Number
            // throws NullPointerException.
            longpairbuilder1.timeMillis = time.longValue();
            longpairbuilder1.window = alert;
            return longpairbuilder1.invokeSuspend(Unit.INSTANCE);
         default:
            LongPairBuilder longpairbuilder = new LongPairBuilder(3, c,1);
            longpairbuilder.timeMillis = time.longValue();
            longpairbuilder.window = alert;
            return longpairbuilder.invokeSuspend(Unit.INSTANCE);
      }
   }

   public long timeMillis;
   public UsageAlert window;

   @Override
   public final Object invokeSuspend(Object result) {
      switch (kind) {
         case 0:
            CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwOnFailure(result);
            // The long is boxed with Long.valueOf to become the first element of the Pair.
            return new Pair<>(Long.valueOf(timeMillis), window);
         default:
            CoroutineSingletons cs0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwOnFailure(result);
            return new Pair<>(Long.valueOf(timeMillis), window);
      }
   }
}
