/*
 * Suspend lambda that returns a copy of the given Settings whose trackingAllowed equals the
 * captured flag. create binds a fresh instance to one Settings, invoke runs it at once, and
 * invokeSuspend finishes without suspending.
 */
package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean flag;
   public Object scope;

   /**
    * Arity 2 matches invoke, which takes the Settings and the completion.
    */
   public SetFlagLambda(boolean flag, Continuation completion) {
      super(2, completion);
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetFlagLambda lambda = new SetFlagLambda(this.flag, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      return ((SetFlagLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // toBuilder works on a copy, so the caller's Settings keeps its old flag.
      result = ((Settings)this.scope).toBuilder();
      ((SettingsBuilder)result).setTrackingAllowed(this.flag);
      return ((SettingsBuilder)result).build();
   }
}
