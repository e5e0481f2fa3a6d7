/*
 * Holds the suspended state of AppInfoSerializationFlow.run, separate from ModeStepContinuation;
 * invokeSuspend stores the resumed value and re-enters run with itself.
 */
package app.datastore.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UsageStepContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final AppInfoSerializationFlow this$0;

   public UsageStepContinuation(AppInfoSerializationFlow owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of state while keeping whatever lower bits it already holds.
      this.state |= Integer.MIN_VALUE;
      return this.this$0.run((Object)null, (Continuation)this);
   }
}
