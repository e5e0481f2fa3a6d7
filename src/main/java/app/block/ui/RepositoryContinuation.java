/*
 * Holds the suspension state for MonitorEventMapper.emit. It keeps the resumed result and the
 * label, and on resumption calls emit again with itself so that emit continues where it stopped.
 */
package app.block.ui;

import app.device.MonitorEventMapper;

public final class RepositoryContinuation extends m7.c_2 {
   public Object result;
   public int label;
   public final MonitorEventMapper repository;

   public RepositoryContinuation(MonitorEventMapper repository, k7.e completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of the suspended emit.
      this.label |= Integer.MIN_VALUE;
      return this.repository.emit(null, this);
   }
}
