/*
 * Continuation that resumes QTServiceTask.runMuteNotifications. invokeSuspend saves the resume
 * value, sets the sign bit of label, and calls that method again with null and itself; task and
 * pair are public fields for it.
 */
package app.service.tasks;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionContinuation extends ContinuationImpl {
   public final QTServiceTask owner;

   public TransitionContinuation(QTServiceTask serviceTask, Continuation c) {
      super(c);
      owner = serviceTask;
   }

   public QTServiceTask task;
   public Pair pair;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.runMuteNotifications(null, this);
   }
}
