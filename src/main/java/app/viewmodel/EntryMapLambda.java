package app.viewmodel;

import app.lock.model.Category;
import app.model.RankingData;

/**
 * Rebuilds each ranking entry with the category from the MemoryStore in owner.b.
 */
public final class EntryMapLambda extends m7.i implements u7.e {
	public Object item;
	public final g7.g_2 owner;

	public EntryMapLambda(g7.g_2 pair, k7.e continuation) {
		super(2, continuation);
		this.owner = pair;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		EntryMapLambda entryMapLambda = new EntryMapLambda(this.owner, continuation);
		entryMapLambda.item = obj;
		return entryMapLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((EntryMapLambda) create((RankingData) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		RankingData rankingData = (RankingData) this.item;
		Category category = ((MemoryStore) this.owner.b).b;
		// Package, app name and value are kept. Only the category is replaced, and the input entry
		// is left untouched.
		return new RankingData(rankingData.packageName, rankingData.appName, rankingData.value, category);
	}
}
