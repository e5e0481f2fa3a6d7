/*
 * Resumption record for a suspending UsageActionHandler.emit call. invokeSuspend keeps the resumed
 * value, flags label and calls owner.emit(null, this) again.
 */
package app.viewmodel;

import app.model.AppUsageMissionResult;
import app.ui.compose.UsageActionHandler;

import java.util.Collection;
import java.util.Iterator;

public final class BatchSaveContinuation extends m7.c_2 {
	/**
	 * These public fields are never set in this class, so whatever method receives this object
	 * must fill them in and read them between resumes.
	 */
	public L7.j cursor;
	public Collection items;
	public Iterator iterator;
	public Collection pending;
	public AppUsageMissionResult current;
	public UsageActionHandler repository;
	public int label;
	public final UsageActionHandler owner;
	public Object result;

	public BatchSaveContinuation(UsageActionHandler usageActionHandler, k7.e continuation) {
		super(continuation);
		this.owner = usageActionHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
