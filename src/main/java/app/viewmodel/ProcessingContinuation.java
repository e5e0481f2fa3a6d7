/*
 * Re-enters FlowMapper.a after a resume: invokeSuspend saves the resume value, sets the sign bit
 * on state, and calls source.a with null and itself as the continuation.
 */
package app.viewmodel;

import app.datastore.flow.FlowMapper;

public final class ProcessingContinuation extends m7.c_2 {
   public Object result;
   public int state;
   public final FlowMapper source;

   public ProcessingContinuation(FlowMapper source, k7.e completion) {
      super(completion);
      this.source = source;
   }

   /**
    * Saved before the call below, so the value is already in place when source.a runs.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit tells the suspend function it is being resumed
      this.state |= Integer.MIN_VALUE;
      return this.source.a((Object)null, (k7.e)this);
   }
}
