/*
 * Two-argument suspend function that maps one ChartData to a copy. The copy keeps the date, value
 * and period, but its category comes from the owner's period category. invoke creates a fresh
 * instance for each element and runs it at once, and the result is returned without suspending.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.ChartData;

public final class ExportCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object item;
	public final UsagePeriod owner;

	public ExportCollectLambda(UsagePeriod usagePeriod, Continuation continuation) {
		super(2, continuation);
		this.owner = usagePeriod;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ExportCollectLambda exportCollectLambda = new ExportCollectLambda(this.owner, continuation);
		exportCollectLambda.item = obj;
		return exportCollectLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each call gets its own instance, so the item field of one element is never overwritten
		// by another. A non-ChartData argument fails the cast.
		return ((ExportCollectLambda) create((ChartData) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		ChartData chartData = (ChartData) this.item;
		// The category is read from owner again for each element, so a change to the owner's
		// period category between elements shows up in later copies.
		return chartData.copy(chartData.getDate(), chartData.getValue(), this.owner.getPeriodCategory().getCategory(), chartData.getPeriod());
	}
}
