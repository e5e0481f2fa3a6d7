package app.viewmodel;

import app.datastore.flow.FlowMapper;

public final class PurgeContinuation extends m7.c_2 {
	public final FlowMapper mapper;
	public int label;
	public Object result;

	public PurgeContinuation(FlowMapper flowMapper, k7.e continuation) {
		super(continuation);
		this.mapper = flowMapper;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this frame as a resumption, so emit continues rather than
		// restarting.
		this.label |= Integer.MIN_VALUE;
		return this.mapper.emit(null, this);
	}
}
