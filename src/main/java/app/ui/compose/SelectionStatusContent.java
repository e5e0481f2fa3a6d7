package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.functions.Function2;
import app.functions.OneArgFunction;
import app.functions.ValueProvider;
import app.util3.Unit;

public final class SelectionStatusContent implements Function2 {
    public final ValueProvider onDismiss;
    public final OneArgFunction onSelect;
    public final SnapshotStateList selectedItems;
    public final MutableState loadingState;

    public SelectionStatusContent(ValueProvider valueProvider, OneArgFunction oneArgFunction, SnapshotStateList snapshotStateList, MutableState mutableState) {
        this.onDismiss = valueProvider;
        this.onSelect = oneArgFunction;
        this.selectedItems = snapshotStateList;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            // When loadingState holds true, the full-width query field replaces the selection
            // text. A null value fails on unboxing.
            composer.e(-2119842776);
            AppNameScreens.AppNameQueryField(384, composer, SizeKt.e(Modifier.Companion.a, 1.0f), this.onDismiss, this.onSelect);
            composer.G();
        } else {
            // This group stays open around the nested empty or non-empty group and is closed by
            // the final G(). Every e(...) needs exactly one matching G().
            composer.e(-2119555592);
            SnapshotStateList snapshotStateList = this.selectedItems;
            // An empty selection shows a string resource. Otherwise the count is formatted, so
            // three items give "3 selected".
            if (snapshotStateList.isEmpty()) {
                composer.e(-2119507945);
                TextKt.b(StringResources_androidKt.a(2131951829, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.G();
            } else {
                composer.e(-2119394826);
                TextKt.b(snapshotStateList.t().c.size() + " selected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.G();
            }
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
