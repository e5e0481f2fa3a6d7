/*
 * Builds the body of a lazy app list. It reads the current list from appsState, derives a count
 * from its size, and keeps a FilteredItemsRow in the composer's remembered slot. That row is built
 * from the count, the state, the context and showSelected, then handed to LazyDslKt.b as the
 * list's item builder.
 */
package app.sellarel.ui;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.functions.OneArgFunction;
import app.util3.Unit;

public final class AppListContent implements Function2 {
    public final State appsState;
    public final Context context;
    public final boolean showSelected;

    public AppListContent(Context context, boolean z, State state) {
        this.context = context;
        this.showSelected = z;
        this.appsState = state;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            Modifier.Companion companion = Modifier.Companion.a;
            // The count is the list size minus four, so 10 apps give 6, and fewer than four apps
            // give a negative number.
            int size = ((SnapshotStateList) this.appsState.getValue()).size() - 4;
            BiasAlignment.Vertical vertical = Alignment.Companion.j;
            composer.e(-2088133094);
            // The non-short-circuit | makes all three composer calls run on every pass, even after
            // an earlier one has returned true.
            boolean k = composer.k(this.context) | composer.c(this.showSelected) | composer.h(size);
            Object rememberedValue = composer.f();
            // A new FilteredItemsRow is made only when one of those checks is true or composer.f()
            // returned Composer.Companion.a. Otherwise the object stored earlier through
            // composer.C is reused.
            if (k || rememberedValue == Composer.Companion.a) {
                rememberedValue = new FilteredItemsRow(size, this.appsState, this.context, this.showSelected);
                composer.C(rememberedValue);
            }
            composer.G();
            LazyDslKt.b(PaddingKt.i(SizeKt.e(companion, 1.0f), 0.0f, 0.0f, 0.0f, 8, 7), null, null, false, null, vertical, null, false, (OneArgFunction) rememberedValue, composer, 12779526, 94);
        }
        return Unit.INSTANCE;
    }
}
