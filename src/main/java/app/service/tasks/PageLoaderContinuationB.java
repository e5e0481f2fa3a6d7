/*
 * Continuation that resumes UnlockTriggerCollector.processUnlock. invokeSuspend stores the resume
 * value, marks label with its sign bit, and re-enters processUnlock with null and itself; the
 * state, key and time fields are public for that method.
 */
package app.service.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoaderContinuationB extends ContinuationImpl {
   public final UnlockTriggerCollector owner;

   public PageLoaderContinuationB(UnlockTriggerCollector collector, Continuation c) {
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
      return owner.processUnlock(null, this);
   }
}
