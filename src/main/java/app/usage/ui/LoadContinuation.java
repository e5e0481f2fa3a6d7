/*
 * Continuation for FlowMapper.emit. It keeps the value the suspended call resumed with, then calls
 * emit again with itself, so emit can continue from the state recorded in label.
 */
package app.usage.ui;

import app.datastore.flow.FlowMapper;
import m7.c_2;

public final class LoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final FlowMapper owner;

    public LoadContinuation(FlowMapper flowMapper, k7.e continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
