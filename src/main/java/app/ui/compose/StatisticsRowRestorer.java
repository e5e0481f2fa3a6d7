/*
 * Coroutine body that, once the given UiState is a ContentResult, removes the
 * "statisticsLazyRowState" provider from the owner's saved state registry and then runs the
 * onReady callback; for any other UiState it does nothing. create copies the three captured values
 * into a fresh instance, and invoke runs the body at once without suspending.
 */
package app.ui.compose;

import androidx.savedstate.SavedStateRegistryOwner;

import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;
import app.ui.compose2.UiState;

public final class StatisticsRowRestorer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SavedStateRegistryOwner $owner;
    /**
     * Checked only by type; a UiState that is not a ContentResult leaves both the registry and the
     * callback untouched.
     */
    public final UiState $target;
    public final kotlin.jvm.functions.Function0 $onReady;

    public StatisticsRowRestorer(UiState emptyDefaults, SavedStateRegistryOwner savedStateRegistryOwner, kotlin.jvm.functions.Function0 onReady, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$target = emptyDefaults;
        this.$owner = savedStateRegistryOwner;
        this.$onReady = onReady;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        SavedStateRegistryOwner savedStateRegistryOwner = this.$owner;
        kotlin.jvm.functions.Function0 onReady = this.$onReady;
        return new StatisticsRowRestorer(this.$target, savedStateRegistryOwner, onReady, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatisticsRowRestorer restorer = (StatisticsRowRestorer) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        restorer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$target instanceof ContentResult) {
            // The provider is removed before onReady runs, so code in the callback already sees
            // the registry without that key.
            this.$owner.getSavedStateRegistry().unregisterSavedStateProvider("statisticsLazyRowState");
            this.$onReady.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
