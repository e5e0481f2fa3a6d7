package app.ui.screens;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Toggle icon that shows Close while searchActive holds true and Search otherwise.
 */
public final class SearchCloseIcon implements Function2 {

    public final MutableState searchActive;

    public SearchCloseIcon(MutableState searchActive) {
        this.searchActive = searchActive;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else if (((Boolean) this.searchActive.getValue()).booleanValue()) {
            // Distinct group keys per branch stop Compose from reusing one icon's slots for the
            // other.
            composer.e(1715746150);
            IconKt.b(CloseKt.a(), CloseKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        } else {
            composer.e(1715986276);
            IconKt.b(SearchKt.a(), SearchKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
