/*
 * Continuation that resumes QTServiceTask.updateUnlocksCount. invokeSuspend stores the resume
 * value, sets the sign bit of label to mark a resume, and calls the method again with false and
 * this object.
 */
package app.service.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UsageCheckContinuation extends ContinuationImpl {
   public final QTServiceTask owner;

   public UsageCheckContinuation(QTServiceTask serviceTask, Continuation c) {
      super(c);
      owner = serviceTask;
   }

   public QTServiceTask task;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.updateUnlocksCount(false, this);
   }
}
