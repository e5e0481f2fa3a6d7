/*
 * When run, this two-argument suspend lambda replaces everything in the view model's checkedMap
 * with the entries taken from a captured list. invoke builds a fresh copy through create for the
 * given continuation, runs that copy's body once and returns Unit; the body has no suspension
 * point.
 */
package app.viewmodel;

import app.coroutine.base.SuspendLambda;
import app.coroutine.state.CoroutineSingletons;
import app.concurrent.CoroutineScope;
import app.coroutines.AppHelpers;
import app.functions.Function2;
import app.util3.Unit;
import collections.MapBuilder;
import java.util.List;

public final class ClearAndAddAllAction extends SuspendLambda implements Function2 {
    public final ScheduleViewModel viewModel;

    public final List items;

    public ClearAndAddAllAction(ScheduleViewModel scheduleViewModel, List list, k7.e continuation) {
        super(2, continuation);
        this.viewModel = scheduleViewModel;
        this.items = list;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        // Each run gets its own instance bound to the new continuation, carrying over the same
        // view model and list.
        return new ClearAndAddAllAction(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearAndAddAllAction clearAndAddAllAction = (ClearAndAddAllAction) create((CoroutineScope) obj, (k7.e) obj2);
        Unit unit = Unit.INSTANCE;
        clearAndAddAllAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        ScheduleViewModel scheduleViewModel = this.viewModel;
        // Clearing first drops every earlier entry, so afterwards the map holds only what addAll
        // puts in from the list.
        scheduleViewModel.checkedMap.clear();
        MapBuilder.addAll(scheduleViewModel.checkedMap, this.items);
        return Unit.INSTANCE;
    }
}
