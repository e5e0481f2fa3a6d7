/*
 * Adds a profile's permitted apps to a view model's selected items, as a two-argument coroutine
 * body that never suspends. invoke rebuilds the instance through create with the same captured
 * profile and view model, runs invokeSuspend once and returns Unit.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;



import app.model.SellaRel;
import java.util.Collection;
import java.util.Set;

public final class SyncSelectedSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SellaRel selection;
    public final SellaRelViewModel3 viewModel;

    public SyncSelectedSuspendFunction(SellaRel selection, SellaRelViewModel3 viewModel, Continuation continuation) {
        super(2, continuation);
        this.selection = selection;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SyncSelectedSuspendFunction(selection, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SyncSelectedSuspendFunction function = (SyncSelectedSuspendFunction) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SellaRel profile = selection;
        // Nothing is cleared first, so existing selections stay: selected {a} plus permitted {b,
        // c} gives {a, b, c}. A null profile or a null set leaves the items unchanged.
        if (profile != null) {
            Set permittedApps = profile.getPermittedApps();
            if (permittedApps != null) {
                viewModel.getSelectedItems().addAll((Collection) permittedApps);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
