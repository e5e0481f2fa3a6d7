package app.viewmodel;

/**
 * Replaces the app selection in viewModel with tableNames, in one pass that does not suspend.
 */
public final class ClearAndReloadSuspendFunction extends m7.i implements u7.e {
    public final AppSelectionViewModel viewModel;

    public final String[] tableNames;

    public ClearAndReloadSuspendFunction(AppSelectionViewModel viewModel, String[] tableNames, k7.e continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.tableNames = tableNames;
    }

    @Override
    public final k7.e create(Object scope, k7.e continuation) {
        return new ClearAndReloadSuspendFunction(viewModel, tableNames, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made per call, so the captured view model and names stay fixed for
        // each run.
        ClearAndReloadSuspendFunction function = (ClearAndReloadSuspendFunction) create((I7.F_2) scope, (k7.e) continuation);
        g7.p_2 unit = g7.p_2.a;
        // The result is dropped and unit returned, because the body always finishes without
        // suspending.
        function.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        AppSelectionViewModel model = viewModel;
        // The old selection is cleared before names are handed on, so no earlier entry survives
        // the reload.
        model.selectedApps.clear();
        String[] names = tableNames;
        h7.t_2.H(model.selectedApps, names);
        return g7.p_2.a;
    }
}
