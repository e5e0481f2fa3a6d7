/*
 * Resume record for UsageActionHandler.emit. invokeSuspend stores the incoming value in result,
 * ORs Integer.MIN_VALUE into label and calls the handler's emit(null, this) again.
 */
package app.viewmodel;

import app.ui.compose.UsageActionHandler;

public final class DeleteAllContinuation extends m7.c_2 {
	public final UsageActionHandler handler;
	public int label;
	public Object result;

	public DeleteAllContinuation(UsageActionHandler usageActionHandler, k7.e continuation) {
		super(continuation);
		this.handler = usageActionHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.handler.emit(null, this);
	}
}
