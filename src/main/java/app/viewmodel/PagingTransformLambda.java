package app.viewmodel;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

/**
 * Applies the per-item category step to every entry of a paging snapshot.
 */
public final class PagingTransformLambda extends m7.i implements u7.e {
	public Object item;
	public final UsagePeriod owner;

	public PagingTransformLambda(UsagePeriod usagePeriod, k7.e continuation) {
		super(2, continuation);
		this.owner = usagePeriod;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		PagingTransformLambda pagingTransformLambda = new PagingTransformLambda(this.owner, continuation);
		pagingTransformLambda.item = obj;
		return pagingTransformLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A new instance per snapshot keeps item private to one call.
		return ((PagingTransformLambda) create((PagingData) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		// Each item is mapped through its own ExportCollectLambda. The null continuation is fine
		// because create supplies a fresh one per item.
		return PagingDataTransforms.b((PagingData) this.item, new ExportCollectLambda(this.owner, null));
	}
}
