/*
 * Suspend lambda that returns a copy of the given Settings with isAppUsageAlert set to the
 * captured flag. create binds a new instance to one Settings, invoke runs it immediately, and
 * invokeSuspend completes without suspending.
 */
package app.datastore.actions;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean flag;
   public Object scope;

   /**
    * The flag is carried into every instance that create makes, so each run writes the same value.
    */
   public SetToggleLambda(boolean flag, Continuation completion) {
      super(2, completion);
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetToggleLambda lambda = new SetToggleLambda(this.flag, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      return ((SetToggleLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The result is checked through AppHelpers.throwOnFailure rather than ResultKt before the
      // Settings is read.
      AppHelpers.throwOnFailure(result);
      result = ((Settings)this.scope).toBuilder();
      ((SettingsBuilder)result).setIsAppUsageAlert(this.flag);
      return ((SettingsBuilder)result).build();
   }
}
