/*
 * Continuation that resumes IftttTriggerCollector.collect. invokeSuspend saves the resume value,
 * sets the sign bit of label, and calls collect again with null and itself; state, key, time and
 * boxedTime are open for that method to fill and read.
 */
package app.service.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoaderContinuationA extends ContinuationImpl {
   public final IftttTriggerCollector owner;

   public PageLoaderContinuationA(IftttTriggerCollector collector, Continuation c) {
      super(c);
      owner = collector;
   }

   public Object state;
   public Object key;
   public long time;
   public Long boxedTime;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.collect(null, this);
   }
}
