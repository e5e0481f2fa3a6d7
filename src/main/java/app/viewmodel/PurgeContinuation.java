/*
 * Resume record for FlowMapper.emit, built on Kotlin's ContinuationImpl, which keeps the caller's
 * continuation. On resume it stores the value, sets label's sign bit and calls emit(null, this).
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.datastore.flow.FlowMapper;

public final class PurgeContinuation extends ContinuationImpl {
	public final FlowMapper mapper;
	public int label;
	public Object result;

	public PurgeContinuation(FlowMapper flowMapper, Continuation continuation) {
		super(continuation);
		this.mapper = flowMapper;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.mapper.emit(null, this);
	}
}
