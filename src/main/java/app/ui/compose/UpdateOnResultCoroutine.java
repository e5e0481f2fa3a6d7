/*
 * Suspend lambda that calls onResult once when the captured UiState is a ContentResult and does
 * nothing for any other state; it never suspends.
 */
package app.ui.compose;

import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;
import app.ui.compose2.UiState;
import kotlin.Unit;

public final class UpdateOnResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the UiState passed as defaults, and create copies it and onResult into each new
     * instance.
     */
    public final UiState result;

    public final Function0 onResult;

    public UpdateOnResultCoroutine(UiState defaults, Function0 onResult, Continuation completion) {
        super(2, completion);
        result = defaults;
        this.onResult = onResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored, so the scope given to invoke never reaches the body.
        return new UpdateOnResultCoroutine(result, onResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateOnResultCoroutine)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(outcome);
        // A null result, or any UiState other than a ContentResult, skips onResult, and the lambda
        // still returns Unit.
        if (result instanceof ContentResult) {
            onResult.invoke();
        }

        return Unit.INSTANCE;
    }
}
