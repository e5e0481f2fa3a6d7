package app.viewmodel;

/**
 * Forwards each search query to the owner's alreadySelectedApp.
 */
public final class SearchLambda extends m7.i implements u7.e {
	public Object query;
	public final AppSelectViewModel owner;

	public SearchLambda(AppSelectViewModel appSelectViewModel, k7.e continuation) {
		super(2, continuation);
		this.owner = appSelectViewModel;
	}

	@Override
	public final k7.e create(Object obj, k7.e continuation) {
		SearchLambda searchLambda = new SearchLambda(this.owner, continuation);
		searchLambda.query = obj;
		return searchLambda;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Always returns unit, ignoring the step's own result.
		SearchLambda searchLambda = (SearchLambda) create((String) obj, (k7.e) obj2);
		g7.p_2 unit = g7.p_2.a;
		searchLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
		v0.d_2.q(obj);
		this.owner.alreadySelectedApp.m((String) this.query);
		return g7.p_2.a;
	}
}
