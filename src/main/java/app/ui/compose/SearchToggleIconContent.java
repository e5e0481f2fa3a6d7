/*
 * Icon content for a toggle that reads a Boolean MutableState on every composition. It shows a
 * Close icon when the state is true and a Search icon when it is false.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class SearchToggleIconContent implements Function2 {
    /**
     * Must hold a Boolean, because invoke casts its value directly.
     */
    public final MutableState expandedState;

    public SearchToggleIconContent(MutableState mutableState) {
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((Boolean) this.expandedState.getValue()).booleanValue()) {
            // Each branch sits in its own replaceable group with a distinct key, so the composer
            // keeps the two icons apart as separate content.
            composer.startReplaceableGroup(1956453048);
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1956693174);
            JavaComposeBridge.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), SearchKt.getSearch(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
