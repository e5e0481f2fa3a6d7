/*
 * Continuation that resumes UsageTimeAdjuster.emit. invokeSuspend saves the resume value, sets the
 * sign bit of label to mark a resume, and calls emit with null and itself.
 */
package app.service.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeAdjustContinuation extends ContinuationImpl {
   public final UsageTimeAdjuster owner;

   public TimeAdjustContinuation(UsageTimeAdjuster adjuster, Continuation c) {
      super(c);
      owner = adjuster;
   }

   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.emit(null, this);
   }
}
