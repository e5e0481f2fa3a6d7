/*
 * Coroutine body that calls the stored callback once if the stored UiState is a ContentResult, and
 * otherwise does nothing. It never suspends. The state and callback are fixed at construction and
 * carried into each new instance that create makes.
 */
package app.action;

import app.ui.compose2.ContentResult;
import app.ui.compose2.UiState;

public final class ProviderEffectCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiState collectorResult;
    public final kotlin.jvm.functions.Function0 collectorCallback;

    public ProviderEffectCollector(UiState collectorResult, kotlin.jvm.functions.Function0 collectorCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.collectorResult = collectorResult;
        this.collectorCallback = collectorCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies both captured fields, so a restarted effect acts on the same state and callback.
        return new ProviderEffectCollector(this.collectorResult, this.collectorCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderEffectCollector) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, before the state is checked.
        kotlin.ResultKt.throwOnFailure(obj);
        // instanceof is false for null, so a null state also skips the callback.
        if (this.collectorResult instanceof ContentResult) {
            this.collectorCallback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
