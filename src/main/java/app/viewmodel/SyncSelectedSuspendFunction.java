package app.viewmodel;

import app.model.SellaRel;
import java.util.Collection;
import java.util.Set;

/**
 * Adds the permitted apps of a lock profile to the view model's selected items.
 */
public final class SyncSelectedSuspendFunction extends m7.i implements u7.e {
   public final SellaRel selection;
    public final SellaRelViewModel3 viewModel;

    public SyncSelectedSuspendFunction(SellaRel selection, SellaRelViewModel3 viewModel, k7.e continuation) {
        super(2, continuation);
        this.selection = selection;
        this.viewModel = viewModel;
    }

    @Override
    public final k7.e create(Object scope, k7.e continuation) {
        return new SyncSelectedSuspendFunction(selection, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SyncSelectedSuspendFunction function = (SyncSelectedSuspendFunction) create((I7.F_2) scope, (k7.e) continuation);
        g7.p_2 unit = g7.p_2.a;
        // The body never suspends, so its result is dropped and unit returned.
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        SellaRel profile = selection;
        // A null profile or a null permittedApps set leaves the selection unchanged.
        if (profile != null) {
            Set permittedApps = profile.permittedApps;
            if (permittedApps != null) {
                // Adds to the items already there without clearing them, so earlier selections
                // stay.
                viewModel.selectedItems.addAll((Collection) permittedApps);
            }
        }
        return g7.p_2.a;
    }
}
