package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class NavHostContent2 implements u7.e {
    public final ComponentActivity activity;
    public final State backStackEntry;
    public final u7.a_2 onNavigate;
    public final NavHostController navController;
    public final State titleState;
    public final State visibleState;

    public NavHostContent2(NavHostController navHostController, MutableState titleState, ComponentActivity componentActivity, u7.a_2 onNavigate, State visibleState, MutableState backStackEntry) {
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
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
                composer.e(-1591842472);
                boolean changed = composer.I(this.navController) | composer.I(this.titleState) | composer.k(this.activity);
                Object f = composer.f();
                if (changed || f == Composer.Companion.a) {
                    f = new NavRouteHandler(this.navController, this.activity, (MutableState) this.titleState, 0);
                    composer.C(f);
                }
                final u7.c_2 onClick = (u7.c_2) f;
                composer.G();
                BottomBarKt.BottomBar(navBackStackEntry, onClick, null, this.onNavigate, composer, 0);
            }
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
