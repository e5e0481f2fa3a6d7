/*
 * Suspend lambda that returns a copy of the given Settings with todayAndYesterdayReportPageId set
 * to the captured long. create binds a new instance to one Settings, invoke runs it immediately,
 * and invokeSuspend completes without suspending.
 */
package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTimeValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final long value;

   /**
    * The value is carried into every instance that create makes, so each run writes the same id.
    */
   public SetTimeValueLambda(long value, Continuation completion) {
      super(2, completion);
      this.value = value;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetTimeValueLambda lambda = new SetTimeValueLambda(this.value, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      return ((SetTimeValueLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Settings is read from scope, which create assigns; the input message itself is not
      // modified.
      result = ((Settings)this.scope).toBuilder();
      ((SettingsBuilder)result).setTodayAndYesterdayReportPageId(this.value);
      return ((SettingsBuilder)result).build();
   }
}
