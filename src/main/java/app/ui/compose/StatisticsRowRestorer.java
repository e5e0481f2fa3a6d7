package app.ui.compose;

import androidx.savedstate.SavedStateRegistryOwner;

import app.ui.compose2.ContentResult;
import app.ui.compose2.EmptyDefaults;

public final class StatisticsRowRestorer extends m7.i implements u7.e {
    public final SavedStateRegistryOwner $owner;
    public final EmptyDefaults $target;
    public final u7.a_2 $onReady;

    public StatisticsRowRestorer(EmptyDefaults emptyDefaults, SavedStateRegistryOwner savedStateRegistryOwner, u7.a_2 onReady, k7.e continuation2) {
        super(2, continuation2);
        this.$target = emptyDefaults;
        this.$owner = savedStateRegistryOwner;
        this.$onReady = onReady;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation2) {
        // The copy keeps target, owner and onReady. The obj argument is ignored.
        SavedStateRegistryOwner savedStateRegistryOwner = this.$owner;
        u7.a_2 onReady = this.$onReady;
        return new StatisticsRowRestorer(this.$target, savedStateRegistryOwner, onReady, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatisticsRowRestorer restorer = (StatisticsRowRestorer) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        restorer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // Only a ContentResult target acts. The "statisticsLazyRowState" key is passed to the
        // registry before onReady runs. Any other target does nothing.
        if (this.$target instanceof ContentResult) {
            this.$owner.p().a.k("statisticsLazyRowState");
            this.$onReady.invoke();
        }
        return g7.p_2.a;
    }
}
