/*
 * Continuation for UsageActionHandler.emit. invokeSuspend stores the resumed value, sets label's
 * sign bit and passes itself back into emit(null, this).
 */
package app.viewmodel;

import app.ui.compose.UsageActionHandler;

public final class UpdateContinuation extends m7.c_2 {
	public final UsageActionHandler repository;
	public int label;
	public Object result;

	public UpdateContinuation(UsageActionHandler usageActionHandler, k7.e continuation) {
		super(continuation);
		this.repository = usageActionHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.repository.emit(null, this);
	}
}
