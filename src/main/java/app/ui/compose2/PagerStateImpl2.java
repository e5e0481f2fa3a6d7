package app.ui.compose2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import app.ui.compose.DispatchFunction;
import app.core.NavMigrationLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Pager whose page count comes from a provider kept in snapshot state.
 */
public final class PagerStateImpl2 extends PagerState {
    public static final Saver Saver = ListSaverKt.listSaver((Function2) new DispatchFunction(2), (Function1) new NavMigrationLambda(25));
    public final MutableState pageCountState;

    public PagerStateImpl2(int i, float f, Function0 valueProvider) {
        super(i, f);
        // The provider itself is stored, not a count. Replacing it changes what later calls to getPageCount()
        // return.
        this.pageCountState = SnapshotStateKt.mutableStateOf(valueProvider, SnapshotStateKt.structuralEqualityPolicy());
    }

    // The page count is read from the stored provider on every call
    @Override // androidx.compose.foundation.pager.PagerState
    public final int getPageCount() {
        return ((Number) ((Function0) this.pageCountState.getValue()).invoke()).intValue();
    }
}
