/*
 * Suspend lambda that returns a copy of the given Settings with accessToken replaced by the
 * captured text. create binds a new instance to one Settings, invoke runs it immediately, and
 * invokeSuspend completes without suspending.
 */
package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final String text;

   /**
    * The text is carried into every instance that create makes, so each run writes the same token.
    */
   public SetTextLambda(String text, Continuation completion) {
      super(2, completion);
      this.text = text;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      SetTextLambda lambda = new SetTextLambda(this.text, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      return ((SetTextLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Settings is read from scope, which create assigns; the input message itself is not
      // modified.
      result = ((Settings)this.scope).toBuilder();
      ((SettingsBuilder)result).setAccessToken(this.text);
      return ((SettingsBuilder)result).build();
   }
}
