package app.viewmodel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import java.util.List;

/**
 * Replaces everything in the view model's checkedMap with the given items. The body never
 * suspends, so the work finishes in a single call.
 */
public final class ClearAndAddAllAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleViewModel viewModel;

    public final List items;

    public ClearAndAddAllAction(ScheduleViewModel scheduleViewModel, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = scheduleViewModel;
        this.items = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearAndAddAllAction(this.viewModel, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is dropped. The new instance carries only the captured view model and
        // items.
        ClearAndAddAllAction clearAndAddAllAction = (ClearAndAddAllAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearAndAddAllAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        ScheduleViewModel scheduleViewModel = this.viewModel;
        // Clearing first means that afterwards the map holds only entries that come from items.
        scheduleViewModel.checkedMap.clear();
        MapsKt.putAll(scheduleViewModel.checkedMap, this.items);
        return Unit.INSTANCE;
    }
}
