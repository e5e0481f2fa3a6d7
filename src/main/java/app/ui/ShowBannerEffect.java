/*
 * Calls the captured callback once when the captured UiState is a ContentResult and does nothing
 * for any other state. create copies both captured references into a fresh instance and ignores
 * its argument. The check therefore always looks at the state object given to the constructor, not
 * a newer one.
 */
package app.ui;

import app.coroutines.AppHelpers;
import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;
import app.ui.compose2.UiState;

public final class ShowBannerEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiState $authState;
    public final kotlin.jvm.functions.Function0 $onSuccess;

    public ShowBannerEffect(UiState emptyDefaults, kotlin.jvm.functions.Function0 valueProvider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$authState = emptyDefaults;
        this.$onSuccess = valueProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowBannerEffect(this.$authState, this.$onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBannerEffect) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // This is an instanceof test, so a null state or any other UiState type skips the
        // callback.
        if (this.$authState instanceof ContentResult) {
            this.$onSuccess.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
