/*
 * Resume frame for a suspended FlowMapper.emit call: when resumed, it records the value and
 * re-enters emit with itself as the continuation.
 */
package app.dashboard;

import app.datastore.flow.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
  public final FlowMapper source;
  
  public Object result;
  
  public int label;
  
  public DelegateContinuation(FlowMapper source, Continuation completion) {
    super(completion);
    this.source = source;
  }
  
  @Override
  public final Object invokeSuspend(Object param1Object) {
    this.result = param1Object;
    // Setting the sign bit marks the frame as resumed for the re-entered emit; label 1, for
    // example, becomes -2147483647.
    this.label |= Integer.MIN_VALUE;
    return this.source.emit(null, this);
  }
}
