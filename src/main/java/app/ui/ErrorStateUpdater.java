package app.ui;

import androidx.compose.runtime.MutableState;
import app.coroutines.AppHelpers;

public final class ErrorStateUpdater extends m7.i implements u7.e {
    public final MutableState $errorState;
    public final u7.c_2 $onPageChanged;
    public int I$0;

    public ErrorStateUpdater(MutableState mutableState, k7.e continuation, u7.c_2 oneArgFunction) {
        super(2, continuation);
        this.$onPageChanged = oneArgFunction;
        this.$errorState = mutableState;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        u7.c_2 oneArgFunction = this.$onPageChanged;
        ErrorStateUpdater errorStateUpdater = new ErrorStateUpdater(this.$errorState, continuation, oneArgFunction);
        // The int argument is copied into I$0 when the instance is created and read back when the
        // body runs.
        errorStateUpdater.I$0 = ((Number) obj).intValue();
        return errorStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorStateUpdater) create(Integer.valueOf(((Number) obj).intValue()), (k7.e) obj2)).invokeSuspend(g7.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        int value = this.I$0;
        MutableState mutableState = this.$errorState;
        // The flag only ever moves from false to true here. Any value except 1990 sets it, and
        // 1990 leaves it unchanged. $onPageChanged is called afterwards for every value, 1990
        // included.
        if (!((Boolean) mutableState.getValue()).booleanValue() && value != 1990) {
            mutableState.setValue(Boolean.TRUE);
        }
        this.$onPageChanged.invoke(new Integer(value));
        return g7.p_2.a;
    }
}
