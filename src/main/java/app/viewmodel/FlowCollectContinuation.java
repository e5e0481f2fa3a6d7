/*
 * Re-enters CaseFlowCollector.a after a resume: invokeSuspend saves the resume value, sets the
 * sign bit on state, and calls source.a with null and itself.
 */
package app.viewmodel;

public final class FlowCollectContinuation extends m7.c_2 {
   public Object result;
   public int state;
   public final CaseFlowCollector source;

   public FlowCollectContinuation(CaseFlowCollector source, k7.e completion) {
      super(completion);
      this.source = source;
   }

   public final Object invokeSuspend(Object result) {
      // Saved before the call below, so the value is already in place when source.a runs.
      this.result = result;
      // Sign bit tells the suspend function it is being resumed
      this.state |= Integer.MIN_VALUE;
      return this.source.a((Object)null, (k7.e)this);
   }
}
