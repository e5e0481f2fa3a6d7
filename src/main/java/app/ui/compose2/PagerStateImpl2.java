package app.ui.compose2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import app.ui.compose.DispatchFunction;
import app.core.NavMigrationLambda;
import kotlin.jvm.functions.Function0;

/**
 * Pager whose page count comes from a provider kept in snapshot state.
 */
public final class PagerStateImpl2 extends PagerState {
    public static final SaverKt$Saver$1 Saver = ListSaverKt.a(new DispatchFunction(2), new NavMigrationLambda(25));
    public final ParcelableSnapshotMutableState pageCount;

    public PagerStateImpl2(int i, float f, Function0 valueProvider) {
        super(i, f);
        // The provider itself is stored, not a count. Replacing it changes what later calls to m()
        // return.
        this.pageCount = SnapshotStateKt.g(valueProvider);
    }

    // The page count is read from the stored provider on every call
    @Override // androidx.compose.foundation.pager.PagerState
    public final int m() {
        return ((Number) ((Function0) this.pageCount.getValue()).invoke()).intValue();
    }
}
