/*
 * Draws the bottom bar as a composable lambda. While the visible state is true, it reads the
 * current back-stack entry, remembers a NavRouteHandler click callback and passes both, with the
 * navigate callback, to BottomBar. While the state is false it emits nothing. When Compose reports
 * that the group can be skipped, it skips to the group end.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent2 implements Function2 {
    public final ComponentActivity activity;
    public final State backStackEntry;
    public final Function0 onNavigate;
    public final NavHostController navController;
    public final State titleState;
    public final State visibleState;

    public NavHostContent2(NavHostController navHostController, MutableState titleState, ComponentActivity componentActivity, Function0 onNavigate, State visibleState, MutableState backStackEntry) {
        this.navController = navHostController;
        this.titleState = titleState;
        this.activity = componentActivity;
        this.onNavigate = onNavigate;
        this.visibleState = visibleState;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the changed flags equal 2 when no argument changed; only then, and
        // only if the composer is skipping, is the body skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
                // The replaceable group key must stay the same across recompositions so that the
                // remembered handler is found in the same slot.
                composer.startReplaceableGroup(-1591842472);
                // The non-short-circuit OR runs all three checks, so the composer records each
                // input even after an earlier one has already changed.
                boolean changed = composer.changed(this.navController) | composer.changed(this.titleState) | composer.changedInstance(this.activity);
                Object f = composer.rememberedValue();
                // A new handler is built only on the first composition or after the controller,
                // title state or activity changes; otherwise the remembered one is reused.
                if (changed || f == Composer.Companion.getEmpty()) {
                    f = new NavRouteHandler(this.navController, this.activity, (MutableState) this.titleState, 0);
                    composer.updateRememberedValue(f);
                }
                final Function1 onClick = (Function1) f;
                composer.endReplaceableGroup();
                BottomBarKt.BottomBar(navBackStackEntry, onClick, null, this.onNavigate, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
