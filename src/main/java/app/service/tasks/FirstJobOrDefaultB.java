/*
 * Suspend lambda that picks the first Mission of a list and substitutes a new UnknownMissionResult
 * when that is null, so the result is never null. invoke builds a copy through create that holds
 * the list, then runs it at once without suspending.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.model.Mission;
import app.model.UnknownMissionResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FirstJobOrDefaultB extends SuspendLambda implements Function2<List<? extends Mission>, Continuation<? super Mission>, Object> {
   public FirstJobOrDefaultB(int arity, Continuation c) {
      super(arity, c);
   }

   @Override
   public final Continuation create(Object obj, Continuation<?> c) {
      FirstJobOrDefaultB lambda = new FirstJobOrDefaultB(2, c);
      lambda.jobs = obj;
      return lambda;
   }

   @Override
   public final Object invoke(List<? extends Mission> jobs, Continuation<? super Mission> c) {
      return ((FirstJobOrDefaultB) create(jobs, c)).invokeSuspend(Unit.INSTANCE);
   }

   public Object jobs;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(result);
      // An empty list and a list whose first element is null both end in the UnknownMissionResult
      // default.
      Mission mission = (Mission) kotlin.collections.CollectionsKt.firstOrNull((List) jobs);
      return mission == null ? new UnknownMissionResult() : mission;
   }
}
