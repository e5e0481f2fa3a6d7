package app.viewmodel;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Two-argument suspend lambda applied to each PagingData emission. It passes the emission to
 * PagingDataTransforms.b together with a ReferralCodeResolver bound to the view model.
 */
public final class PagingDataMapper extends SuspendLambda implements Function2 {
    public Object pagingData;

    public final HomeViewModel2 viewModel;

    public PagingDataMapper(HomeViewModel2 homeViewModel2, k7.e continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel2;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Each call gets a fresh instance, so one emission's pagingData is never seen by another.
        PagingDataMapper pagingDataMapper = new PagingDataMapper(this.viewModel, continuation);
        pagingDataMapper.pagingData = obj;
        return pagingDataMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to PagingData here, so any other type fails before the body
        // runs.
        return ((PagingDataMapper) create((PagingData) obj, (k7.e) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return PagingDataTransforms.b((PagingData) this.pagingData, new ReferralCodeResolver(this.viewModel, null));
    }
}
