/*
 * Suspend lambda that returns the new segment flag of a Settings2 object as a Boolean. create
 * stores the settings in a new instance, and invoke runs invokeSuspend on it right away, so there
 * is no suspension.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.model.Settings2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NewSegmentGetter extends SuspendLambda implements Function2<Settings2, Continuation<? super Boolean>, Object> {
   public NewSegmentGetter(int arity, Continuation c) {
      super(arity, c);
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> c) {
      NewSegmentGetter lambda = new NewSegmentGetter(2, c);
      lambda.settings = obj;
      return lambda;
   }

   @Override
   public final Object invoke(Settings2 settings, Continuation<? super Boolean> c) {
      return ((NewSegmentGetter) create(settings, c)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Set only by create; cast to Settings2 on read, so any other type throws ClassCastException.
    */
   public Object settings;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(result);
      return ((Settings2) settings).isNewSegment();
   }
}
