/*
 * Re-enters UsageActionHandler.a after a resume: invokeSuspend saves the resume value, sets the
 * sign bit on state, and calls source.a with null and itself. This class never writes pageName or
 * value.
 */
package app.viewmodel;

import app.ui.compose.UsageActionHandler;

public final class SubmitContinuation extends m7.c_2 {
   public String pageName;
   public int state;
   public final UsageActionHandler source;
   public L7.j value;
   public Object result;

   public SubmitContinuation(UsageActionHandler source, k7.e completion) {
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
