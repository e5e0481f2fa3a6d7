/*
 * Replaces the contents of a view model's selected-apps collection with a fixed array of names, as
 * a two-argument coroutine body that finishes without suspending. invoke builds a fresh instance
 * through create, carrying over the captured view model and names, then runs invokeSuspend once
 * and returns Unit.
 */
package app.viewmodel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


public final class ClearAndReloadSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppSelectionViewModel viewModel;

    /**
     * create passes this same array reference to every new instance it makes.
     */
    public final String[] tableNames;

    public ClearAndReloadSuspendFunction(AppSelectionViewModel viewModel, String[] tableNames, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.tableNames = tableNames;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ClearAndReloadSuspendFunction(viewModel, tableNames, continuation);
    }

    /**
     * The scope argument is only cast, so a value that is not a CoroutineScope throws
     * ClassCastException before any change is made.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearAndReloadSuspendFunction function = (ClearAndReloadSuspendFunction) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        AppSelectionViewModel model = viewModel;
        // Clearing before adding leaves only the given names: with selected [x, y] and names [a,
        // b] the result is [a, b], not [x, y, a, b].
        model.getSelectedApps().clear();
        String[] names = tableNames;
        CollectionsKt.addAll(model.getSelectedApps(), names);
        return kotlin.Unit.INSTANCE;
    }
}
