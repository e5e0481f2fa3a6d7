package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.ChartData;

/**
 * Per-item step that stamps chart entries with both values taken from the UsageQuery in owner.b.
 */
public final class ExportItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object item;
	public final kotlin.Pair owner;

	public ExportItemLambda(kotlin.Pair pair, Continuation continuation) {
		super(2, continuation);
		this.owner = pair;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ExportItemLambda exportItemLambda = new ExportItemLambda(this.owner, continuation);
		exportItemLambda.item = obj;
		return exportItemLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A fresh instance per item keeps the item field unshared.
		return ((ExportItemLambda) create((ChartData) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		ChartData chartData = (ChartData) this.item;
		// Both replacement values come from the same UsageQuery, so they always match each other.
		UsageQuery query = (UsageQuery) this.owner.getSecond();
		return chartData.copy(chartData.getDate(), chartData.getValue(), query.getCategory(), query.getPeriod());
	}
}
