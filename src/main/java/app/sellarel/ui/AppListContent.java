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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class AppListContent implements Function2 {
    public final State appsState;
    public final Context context;
    public final boolean showSelected;

    public AppListContent(Context context, boolean z, State state) {
        this.context = context;
        this.showSelected = z;
        this.appsState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Four is taken off the list size, so fewer than four apps gives a negative value.
            // Three apps yield -1, which is handed to FilteredItemsRow unchanged.
            int size = ((SnapshotStateList) this.appsState.getValue()).size() - 4;
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(-2088133094);
            // The single | runs all three composer calls on every pass. With ||, a true first
            // result would skip the rest.
            boolean k = composer.changed(this.context) | composer.changed(this.showSelected) | composer.changed(size);
            Object rememberedValue = composer.rememberedValue();
            // A new row builder is made when any of those calls returned true or the slot still
            // holds Composer.Companion.getEmpty(). It is then stored through updateRememberedValue.
            if (k || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FilteredItemsRow(size, this.appsState, this.context, this.showSelected);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            LazyDslKt.LazyRow(JavaComposeBridge.padding(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 0.0f, 0.0f, 8, 7), null, null, false, null, vertical, null, false, null, (Function1) rememberedValue, composer, 12779526, 350);
        }
        return Unit.INSTANCE;
    }
}
