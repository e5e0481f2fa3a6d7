/*
 * Continuation that lets UsageActionHandler.emit resume. invokeSuspend saves the resume value,
 * sets the sign bit of label to mark a resumed call, and calls emit again with null and this
 * object.
 */
package app.service.tasks;

import app.data4.AppInfo;
import app.ui.compose.UsageActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
   public final UsageActionHandler owner;

   public ConfigContinuation(UsageActionHandler handler, Continuation c) {
      super(c);
      owner = handler;
   }

   public L7.j collector;
   public Object value;
   public AppInfo appInfo;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.emit(null, this);
   }
}
