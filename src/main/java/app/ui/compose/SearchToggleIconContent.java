package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.functions.Function2;
import app.util3.Unit;

/**
 * Shows a close icon while expandedState holds true and a search icon otherwise. A null or
 * non-Boolean value throws when the icon is chosen.
 */
public final class SearchToggleIconContent implements Function2 {
    public final MutableState expandedState;

    public SearchToggleIconContent(MutableState mutableState) {
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else if (((Boolean) this.expandedState.getValue()).booleanValue()) {
            composer.e(1956453048);
            IconKt.b(CloseKt.a(), CloseKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        } else {
            composer.e(1956693174);
            IconKt.b(SearchKt.a(), SearchKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
