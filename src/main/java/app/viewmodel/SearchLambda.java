/*
 * Suspend function that takes a String and writes it into the owner's alreadySelectedApp holder.
 * create binds a fresh instance to the same owner for each call, and invoke runs it straight away.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class SearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object query;
	public final AppSelectViewModel owner;

	public SearchLambda(AppSelectViewModel appSelectViewModel, Continuation continuation) {
		super(2, continuation);
		this.owner = appSelectViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		SearchLambda searchLambda = new SearchLambda(this.owner, continuation);
		searchLambda.query = obj;
		return searchLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SearchLambda searchLambda = (SearchLambda) create((String) obj, (Continuation) obj2);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		// The body never suspends and always returns Unit, so invoke can drop that return value
		// and return Unit itself.
		searchLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(obj);
		// The cast lets a null query through as null. Any other non-String value throws
		// ClassCastException.
		this.owner.getAlreadySelectedApp().setValue((String) this.query);
		return kotlin.Unit.INSTANCE;
	}
}
