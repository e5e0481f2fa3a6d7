/*
 * Continuation that resumes UsageNotifier.checkUsageAndNotify. invokeSuspend saves the resume
 * value, sets the sign bit of label to mark a resume, and calls checkUsageAndNotify again with
 * null and itself. The app name, package name, count and the L$0 to L$10 fields are public, so
 * that method can fill them and read them back.
 */
package app.service.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobBuildContinuation extends ContinuationImpl {
   public final UsageNotifier owner;

   public JobBuildContinuation(UsageNotifier notifier, Continuation c) {
      super(c);
      owner = notifier;
   }

   public String appName;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public String packageName;
   public int count;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.checkUsageAndNotify(null, this);
   }
}
