/*
 * Three-argument suspend lambda that pairs an AppInfo with a Boolean flag and returns them as a
 * kotlin Pair. invoke builds a new instance, of kind 0 when this one is 0 and of kind 1 otherwise,
 * copies both arguments into it and runs invokeSuspend at once, so the call never suspends. Every
 * kind value produces the same Pair.
 */
package app.service.tasks;

import app.coroutines.AppHelpers;
import app.data4.AppInfo;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FlaggedPairBuilder extends SuspendLambda implements Function3<AppInfo, Boolean, Continuation<? super Pair<? extends AppInfo, ? extends Boolean>>, Object> {
   public FlaggedPairBuilder(int arity, Continuation c, int kind) {
      super(arity, c);
      this.kind = kind;
   }

   /**
    * Picks the switch branch in invoke and invokeSuspend; both branches build the same result.
    */
   public final int kind;

   @Override
   public Object invoke(AppInfo appInfo, Boolean flag, Continuation<? super Pair<? extends AppInfo, ? extends Boolean>> c) {
      switch (kind) {
         case 0:
            FlaggedPairBuilder flaggedpairbuilder1 = new FlaggedPairBuilder(3, c,0);
            flaggedpairbuilder1.state = appInfo;
            // The Boolean is unboxed here, so a null flag throws NullPointerException.
            flaggedpairbuilder1.flag = flag;
            return flaggedpairbuilder1.invokeSuspend(Unit.INSTANCE);
         default:
            FlaggedPairBuilder flaggedpairbuilder = new FlaggedPairBuilder(3, c,1);
            flaggedpairbuilder.state = appInfo;
            flaggedpairbuilder.flag = flag;
            return flaggedpairbuilder.invokeSuspend(Unit.INSTANCE);
      }
   }

   public AppInfo state;
   public boolean flag;

   @Override
   public final Object invokeSuspend(Object result) {
      switch (kind) {
         case 0:
            CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwOnFailure(result);
            // The flag is boxed again to become the second element of the Pair.
            return new Pair<>(state, flag);
         default:
            CoroutineSingletons cs0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppHelpers.throwOnFailure(result);
            return new Pair<>(state, flag);
      }
   }
}
