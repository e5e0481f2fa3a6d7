package app.ui.compose;

import kotlin.coroutines.Continuation2;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.functions.ValueProvider;
import app.intrinsics.CoroutineSingletons;
import app.scopes.CoroutineScope;
import app.suspending.SuspendLambda;
import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;
import app.util3.Unit;

/**
 * Calls onResult at most once per launch, and only when the captured value is a ContentResult.
 */
public final class UpdateOnResultCoroutine extends SuspendLambda implements Function2 {
    public final EmptyDefaults result;

    public final ValueProvider onResult;

    public UpdateOnResultCoroutine(EmptyDefaults defaults, ValueProvider onResult, Continuation2 completion) {
        super(2, completion);
        result = defaults;
        this.onResult = onResult;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The copy keeps the same captured value and callback, and ignores the incoming value.
        return new UpdateOnResultCoroutine(result, onResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateOnResultCoroutine)create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(outcome);
        // Any other EmptyDefaults subtype does nothing. So does null, because instanceof is false
        // for null.
        if (result instanceof ContentResult) {
            // The return value of onResult is discarded.
            onResult.invoke();
        }

        return Unit.INSTANCE;
    }
}
