/*
 * Continuation for QTServiceTask.handleDate. invokeSuspend keeps the resume value, sets the sign
 * bit of label, and re-enters handleDate with null and itself; task and dateTime are public fields
 * for that method.
 */
package app.service.tasks;

import java.time.ZonedDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZonedTimeContinuation extends ContinuationImpl {
   public final QTServiceTask owner;

   public ZonedTimeContinuation(QTServiceTask serviceTask, Continuation c) {
      super(c);
      owner = serviceTask;
   }

   public QTServiceTask task;
   public ZonedDateTime dateTime;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.handleDate(null, this);
   }
}
