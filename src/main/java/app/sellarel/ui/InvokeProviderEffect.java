package app.sellarel.ui;

/**
 * Calls provider once per run and discards its result. Nothing is logged.
 */
public final class InvokeProviderEffect extends m7.i implements u7.e {

    public final u7.a_2 provider;

    public InvokeProviderEffect(u7.a_2 provider, k7.e continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Carries the same provider into each new instance.
        return new InvokeProviderEffect(this.provider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeProviderEffect effect = (InvokeProviderEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        this.provider.invoke();
        return g7.p_2.a;
    }
}
