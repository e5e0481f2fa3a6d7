package app.viewmodel;

/**
 * Turns a limit in milliseconds into the result of profileRepository.observeLimit for that limit.
 */
public final class UsageLimitSuspendFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
     public long limitMillis;
    public final SellaRelViewModel2 usageRepository;

    public UsageLimitSuspendFunction(SellaRelViewModel2 repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.usageRepository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        UsageLimitSuspendFunction function = new UsageLimitSuspendFunction(usageRepository, completion);
        // longValue accepts any Number but truncates fractions; for example, 1500.9 becomes 1500.
        function.limitMillis = ((Number) value).longValue();
        return function;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        long limit = ((Number) value).longValue();
        kotlin.coroutines.Continuation completionCast = (kotlin.coroutines.Continuation) completion;
        // The value is unboxed here and boxed again, so create gets a Long whatever Number came
        // in.
        return ((UsageLimitSuspendFunction) create(Long.valueOf(limit), completionCast)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        long limit = limitMillis;
        return usageRepository.profileRepository.observeLimit(limit);
    }
}
