package app.viewmodel;

import app.model.ChartData;

/**
 * Per-item step that stamps chart entries with both values taken from the MemoryStore in owner.b.
 */
public final class ExportItemLambda extends m7.i implements u7.e {
	public Object item;
	public final g7.g_2 owner;

	public ExportItemLambda(g7.g_2 pair, k7.e continuation) {
		super(2, continuation);
		this.owner = pair;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		ExportItemLambda exportItemLambda = new ExportItemLambda(this.owner, continuation);
		exportItemLambda.item = obj;
		return exportItemLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A fresh instance per item keeps the item field unshared.
		return ((ExportItemLambda) create((ChartData) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		ChartData chartData = (ChartData) this.item;
		// Both replacement values come from the same MemoryStore, so they always match each other.
		return ChartData.copy(chartData, ((MemoryStore) this.owner.b).b, ((MemoryStore) this.owner.b).a, 3);
	}
}
