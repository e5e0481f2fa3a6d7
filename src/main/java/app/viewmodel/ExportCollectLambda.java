package app.viewmodel;

import app.model.ChartData;

/**
 * Per-item step applied to each chart entry. It uses the owning period's category.
 */
public final class ExportCollectLambda extends m7.i implements u7.e {
	public Object item;
	public final UsagePeriod owner;

	public ExportCollectLambda(UsagePeriod usagePeriod, k7.e continuation) {
		super(2, continuation);
		this.owner = usagePeriod;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		ExportCollectLambda exportCollectLambda = new ExportCollectLambda(this.owner, continuation);
		exportCollectLambda.item = obj;
		return exportCollectLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance for each item, so concurrent items never share the item field.
		return ((ExportCollectLambda) create((ChartData) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		// Returns a copy of the entry carrying the owner's period category value. This never
		// suspends.
		return ChartData.copy((ChartData) this.item, this.owner.periodCategory.b, null, 11);
	}
}
