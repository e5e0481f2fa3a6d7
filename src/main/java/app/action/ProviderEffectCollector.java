package app.action;

import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;

/**
 * Same rule as ProviderEffectRunner: collectorCallback runs only when collectorResult is a
 * ContentResult. Null or any other subtype skips it.
 */
public final class ProviderEffectCollector extends m7.i implements u7.e {
    public final EmptyDefaults collectorResult;
    public final u7.a_2 collectorCallback;

    public ProviderEffectCollector(EmptyDefaults collectorResult, u7.a_2 collectorCallback, k7.e continuation) {
        super(2, continuation);
        this.collectorResult = collectorResult;
        this.collectorCallback = collectorCallback;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Both fields carry over, so a restarted run checks the same result and calls the same
        // callback.
        return new ProviderEffectCollector(this.collectorResult, this.collectorCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderEffectCollector) create((I7.F_2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        if (this.collectorResult instanceof ContentResult) {
            this.collectorCallback.invoke();
        }
        return g7.p_2.a;
    }
}
