package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for BranchCollector.emit, with the same layout as SwitchContinuation; result
 * and state survive between suspend calls.
 */
public final class SwitchContinuationAlt extends ContinuationImpl {
   public Object result;
   public int state;
   public final BranchCollector owner;

   public SwitchContinuationAlt(BranchCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // the sign bit tells emit() that it is being resumed with this frame
      this.state |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
