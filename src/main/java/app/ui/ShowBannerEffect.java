package app.ui;

import app.coroutines.AppHelpers;
import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;

/**
 * Coroutine body that calls $onSuccess at most once per launch, and only when $authState is a
 * ContentResult. Any other state, including null, leaves it uncalled.
 */
public final class ShowBannerEffect extends m7.i implements u7.e {
    public final EmptyDefaults $authState;
    public final u7.a_2 $onSuccess;

    public ShowBannerEffect(EmptyDefaults emptyDefaults, u7.a_2 valueProvider, k7.e continuation) {
        super(2, continuation);
        this.$authState = emptyDefaults;
        this.$onSuccess = valueProvider;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Each launch gets a fresh instance carrying both captured values.
        return new ShowBannerEffect(this.$authState, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBannerEffect) create(obj, (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        if (this.$authState instanceof ContentResult) {
            this.$onSuccess.invoke();
        }
        return g7.p_2.a;
    }
}
