package app.viewmodel;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

/**
 * Applies the category-rewrite step to every entry of a paging snapshot.
 */
public final class EntryPagingLambda extends m7.i implements u7.e {
	public Object item;
	public final g7.g_2 owner;

	public EntryPagingLambda(g7.g_2 pair, k7.e continuation) {
		super(2, continuation);
		this.owner = pair;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		EntryPagingLambda entryPagingLambda = new EntryPagingLambda(this.owner, continuation);
		entryPagingLambda.item = obj;
		return entryPagingLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((EntryPagingLambda) create((PagingData) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		// Each entry is mapped by its own EntryMapLambda. create supplies the continuation, so
		// null is fine here.
		return PagingDataTransforms.b((PagingData) this.item, new EntryMapLambda(this.owner, null));
	}
}
