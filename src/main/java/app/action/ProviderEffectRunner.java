/*
 * Runs as a coroutine body shaped like ProviderEffectCollector. create makes a fresh copy carrying
 * the captured state and callback, and invoke builds that copy and runs it at once. invokeSuspend
 * does its single check and returns Unit without suspending.
 */
package app.action;

import app.ui.compose2.ContentResult;
import app.ui.compose2.UiState;

/**
 * Effect body that calls effectCallback only when effectResult is a ContentResult. Any other
 * UiState value, including null, does nothing.
 */
public final class ProviderEffectRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiState effectResult;
    public final kotlin.jvm.functions.Function0 effectCallback;

    public ProviderEffectRunner(UiState emptyDefaults, kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        // The constructor argument emptyDefaults becomes effectResult unchanged; it is the value
        // tested in invokeSuspend.
        this.effectResult = emptyDefaults;
        this.effectCallback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProviderEffectRunner(this.effectResult, this.effectCallback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderEffectRunner) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, so the callback is not reached in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.effectResult instanceof ContentResult) {
            this.effectCallback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
