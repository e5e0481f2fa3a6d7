/*
 * Composable content that shows the filled close icon while the given state holds true and the
 * filled search icon while it holds false. The state is read inside invoke, so a change to it
 * makes this content redraw with the other icon.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class SearchCloseIcon implements Function2 {
    /**
     * Must hold a Boolean; a null or any other value fails at the cast.
     */
    public final MutableState searchActive;

    public SearchCloseIcon(MutableState searchActive) {
        this.searchActive = searchActive;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (((Boolean) this.searchActive.getValue()).booleanValue()) {
            // Each branch has its own group key, so the composer treats the two icons as distinct
            // content when the state flips.
            composer.startReplaceableGroup(1115273912);
            // The icon's name doubles as its content description, as in the search branch.
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(1115514038);
            JavaComposeBridge.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), SearchKt.getSearch(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
