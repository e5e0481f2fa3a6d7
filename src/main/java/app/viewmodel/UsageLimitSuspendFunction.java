/*
 * Turns a numeric limit into the result of the profile repository's observeLimit call, as a
 * two-argument coroutine body that never suspends.
 */
package app.viewmodel;

public final class UsageLimitSuspendFunction extends m7.i implements u7.e {
     /**
      * create sets this from the argument with Number.longValue, which drops fractions: 2.9
      * becomes 2.
      */
     public long limitMillis;
    public final SellaRelViewModel2 usageRepository;

    public UsageLimitSuspendFunction(SellaRelViewModel2 repository, k7.e completion) {
        super(2, completion);
        this.usageRepository = repository;
    }

    @Override
    public final k7.e create(Object value, k7.e completion) {
        UsageLimitSuspendFunction function = new UsageLimitSuspendFunction(usageRepository, completion);
        function.limitMillis = ((Number) value).longValue();
        return function;
    }

    /**
     * Boxes the long again so create receives a Long; an argument that is not a Number fails the
     * cast.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        long limit = ((Number) value).longValue();
        k7.e completionCast = (k7.e) completion;
        return ((UsageLimitSuspendFunction) create(Long.valueOf(limit), completionCast)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        long limit = limitMillis;
        return usageRepository.profileRepository.observeLimit(limit);
    }
}
