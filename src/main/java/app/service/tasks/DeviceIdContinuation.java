/*
 * Continuation that resumes QTServiceTask.recordLHUsage. invokeSuspend keeps the resume value,
 * sets the sign bit of label and calls recordLHUsage again with null and itself, so anything the
 * resumed call uses must be held in these fields.
 */
package app.service.tasks;

import app.model.UsageReport;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceIdContinuation extends ContinuationImpl {
   public final QTServiceTask owner;

   public DeviceIdContinuation(QTServiceTask serviceTask, Continuation c) {
      super(c);
      owner = serviceTask;
   }

   public QTServiceTask task;
   public String deviceId;
   public Long timestamp;
   public UsageReport usageReport;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.recordLHUsage(null, this);
   }
}
