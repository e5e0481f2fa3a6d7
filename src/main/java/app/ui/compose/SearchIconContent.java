/*
 * Composable content for a toggle icon that shows Close while searchActive holds true and Search
 * otherwise.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class SearchIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * Must hold a Boolean; reading it during composition means a change to the state leads to this
     * content being composed again.
     */
    public final MutableState searchActive;

    public SearchIconContent(MutableState mutableState) {
        this.searchActive = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (((Boolean) this.searchActive.getValue()).booleanValue()) {
                // Each branch has its own group key, so toggling swaps the Close group for the
                // Search group instead of reusing one.
                composer.startReplaceableGroup(-1589487304);
                JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1589247178);
                JavaComposeBridge.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), SearchKt.getSearch(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
                composer.endReplaceableGroup();
            }
        } else {
            // Skipping keeps whichever icon was drawn last.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
