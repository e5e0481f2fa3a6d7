/*
 * Two-argument suspend function that builds a new RankingData for each entry it gets. create makes
 * a fresh instance bound to the same pair and stores the entry, invoke runs that instance at once,
 * and invokeSuspend returns its result without suspending.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.lock.model.Category;
import app.model.RankingData;

/**
 * Rebuilds each ranking entry with the category from the UsageQuery in owner.b.
 */
public final class EntryMapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object item;
	public final kotlin.Pair owner;

	public EntryMapLambda(kotlin.Pair pair, Continuation continuation) {
		super(2, continuation);
		this.owner = pair;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		EntryMapLambda entryMapLambda = new EntryMapLambda(this.owner, continuation);
		entryMapLambda.item = obj;
		return entryMapLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Casts the first argument to RankingData, so an argument of any other type throws
		// ClassCastException before any mapping is done.
		return ((EntryMapLambda) create((RankingData) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		RankingData rankingData = (RankingData) this.item;
		// The pair's second element must be a UsageQuery, or the cast throws. The first element is
		// never read.
		Category category = ((UsageQuery) this.owner.getSecond()).getCategory();
		// Package name, app name and value are copied unchanged: for example, an entry with value
		// 12 maps to an entry that also has value 12, and only the category differs.
		return new RankingData(rankingData.getPackageName(), rankingData.getAppName(), rankingData.getValue(), category);
	}
}
