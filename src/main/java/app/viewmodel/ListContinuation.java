package app.viewmodel;

import app.datastore.flow.FlowMapper;
import m7.c_2;

public final class ListContinuation extends c_2 {
    public Object result;
    public int label;

    public final FlowMapper mapper;

    public ListContinuation(FlowMapper mapper, k7.e continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume before mapper.emit runs again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return mapper.emit(null, this);
    }
}
