package app.viewmodel;

import app.datastore.flow.FlowMapper;
import m7.c_2;

public final class LongBoxContinuation extends c_2 {
    public Object result;
    public int label;

    public final app.datastore.flow.FlowMapper mapper;

    public LongBoxContinuation(FlowMapper mapper, k7.e continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this frame as resumed, so emit continues where it
        // stopped.
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
