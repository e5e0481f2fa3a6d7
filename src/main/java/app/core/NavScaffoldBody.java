/*
 * The scaffold calls this with its inner padding. Unless composition is skipped, it composes the
 * graph with the values captured at construction and titleState's current value.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.ui.compose2.UiState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The main scaffold's body: the main graph (NavGraph) inside the scaffold's inner padding.
 */
public final class NavScaffoldBody implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final UiState config;
    public final boolean fullScreen;
    public final NavHostController navController;
    public final Function1 content;
    public final MutableState titleState;

    public NavScaffoldBody(UiState config, boolean fullScreen, NavHostController navController, Function1 content, MutableState titleState) {
        this.config = config;
        this.fullScreen = fullScreen;
        this.navController = navController;
        this.content = content;
        this.titleState = titleState;
    }

    @Override
    public Unit invoke(PaddingValues innerPadding, Composer composer, Integer changed) {
        int dirty = changed;
        // When the caller gives no change information for innerPadding, the composer compares it
        // with the previous call and records the result in dirty.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(innerPadding) ? 4 : 2;
        }
        // Skips only when the padding is marked unchanged and the composer allows skipping; the
        // graph then keeps its last composition.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // titleState is read during composition, so a new value recomposes this body; a value
            // that is not a List fails the cast.
            MainScreenKt.NavGraph((List) this.titleState.getValue(), this.config, this.fullScreen, this.navController,
                    PaddingKt.padding(Modifier.Companion, innerPadding), this.content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
