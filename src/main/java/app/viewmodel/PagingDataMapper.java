package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import app.coroutines.AppHelpers;
import kotlin.Unit;

/**
 * Two-argument suspend lambda applied to each PagingData emission. It passes the emission to
 * PagingDataTransforms.map together with a ReferralCodeResolver bound to the view model.
 */
public final class PagingDataMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pagingData;

    public final HomeViewModel2 viewModel;

    public PagingDataMapper(HomeViewModel2 homeViewModel2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so one emission's pagingData is never seen by another.
        PagingDataMapper pagingDataMapper = new PagingDataMapper(this.viewModel, continuation);
        pagingDataMapper.pagingData = obj;
        return pagingDataMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to PagingData here, so any other type fails before the body
        // runs.
        return ((PagingDataMapper) create((PagingData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return PagingDataTransforms.map((PagingData) this.pagingData, (item, continuation) -> new ReferralCodeResolver((app.model.UsageAlert) item, this.viewModel).invoke(continuation));
    }
}
