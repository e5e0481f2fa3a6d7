/*
 * Draws a close icon while searchActive holds true and a search icon otherwise. It reads the
 * shared MutableState each time it composes.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.compose.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchCloseIcon implements Function2 {

    /**
     * Must hold a Boolean, because invoke casts and unboxes the value; null or any other type
     * throws.
     */
    public final MutableState searchActive;

    public SearchCloseIcon(MutableState searchActive) {
        this.searchActive = searchActive;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((Boolean) this.searchActive.getValue()).booleanValue()) {
            // Each branch sits in its own replaceable group with its own key. Swapping icons
            // therefore replaces the group instead of reusing the other branch's slots.
            composer.startReplaceableGroup(1715746150);
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1715986276);
            JavaComposeBridge.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), SearchKt.getSearch(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
