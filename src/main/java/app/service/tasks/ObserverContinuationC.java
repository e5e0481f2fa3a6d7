/*
 * Continuation for SyncAction.run. On resume, invokeSuspend saves the value, sets the high bit of
 * label, and calls run again with null and this object.
 */
package app.service.tasks;

import app.ixnovio.SyncAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserverContinuationC extends ContinuationImpl {
   public final SyncAction owner;

   public ObserverContinuationC(SyncAction action, Continuation c) {
      super(c);
      owner = action;
   }

   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.run(null, this);
   }
}
