package app.action;

import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;

/**
 * Effect body that calls effectCallback only when effectResult is a ContentResult. Any other
 * EmptyDefaults value, including null, does nothing.
 */
public final class ProviderEffectRunner extends m7.i implements u7.e {
    public final EmptyDefaults effectResult;
    public final u7.a_2 effectCallback;

    public ProviderEffectRunner(EmptyDefaults emptyDefaults, u7.a_2 callback, k7.e continuation) {
        super(2, continuation);
        this.effectResult = emptyDefaults;
        this.effectCallback = callback;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Copies both fields, so every run sees the same result and callback that this instance
        // was built with.
        return new ProviderEffectRunner(this.effectResult, this.effectCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderEffectRunner) create((I7.F_2) obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        if (this.effectResult instanceof ContentResult) {
            this.effectCallback.invoke();
        }
        return g7.p_2.a;
    }
}
