/*
 * Four-argument suspend lambda that bundles an AppInfo, a pair of Long values and a Boolean into
 * one kotlin Triple, in that order. invoke copies the arguments into a new instance and runs
 * invokeSuspend directly, so the caller gets the Triple without any suspension.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.data4.AppInfo;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class LimitResultBuilder extends SuspendLambda implements Function4<AppInfo, Pair<? extends Long, ? extends Long>, Boolean, Continuation<? super Triple<? extends AppInfo, ? extends Pair<? extends Long, ? extends Long>, ? extends Boolean>>, Object> {
   public LimitResultBuilder(int arity, Continuation c) {
      super(arity, c);
   }


   @Override
   public Object invoke(AppInfo appInfo, Pair<? extends Long, ? extends Long> pair, Boolean flag, Continuation<? super Triple<? extends AppInfo, ? extends Pair<? extends Long, ? extends Long>, ? extends Boolean>> c) {
      LimitResultBuilder limitresultbuilder = new LimitResultBuilder(4, c);
      limitresultbuilder.account = appInfo;
      limitresultbuilder.snapshot = pair;
      // booleanValue() unboxes the flag, so a null Boolean throws NullPointerException before
      // invokeSuspend runs.
      limitresultbuilder.enabled = flag.booleanValue();
      return limitresultbuilder.invokeSuspend(Unit.INSTANCE);
   }

   public AppInfo account;
   public Pair<? extends Long, ? extends Long> snapshot;
   public boolean enabled;

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
      AppHelpers.throwOnFailure(result);
      // enabled is boxed back into a Boolean as the third element.
      return new Triple<>(account, snapshot, enabled);
   }
}
