package app.core;

import app.action.PermissionScreens;
import app.action.RecapScreenKt;
import app.action.ScaffoldScreens;
import app.compose.ComposeUtils;
import app.ui.LoginRoutes;
import app.ui.compose.PremiumPaywallScreens;
import app.util.LazyItemContent;
import app.util.OneArgFunction;
import app.util.ValueProvider;
import app.viewmodel.SessionViewModel;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/**
 * Composable destinations of the navigation graph, selected by variant.
 */
public final class NavGraphContent implements LazyItemContent {

    public final int variant;
    public final androidx.navigation.NavHostController navController;
    public final ComponentActivity activity;

    public NavGraphContent(ComponentActivity activity, androidx.navigation.NavHostController navController) {
        this.variant = 1;
        this.activity = activity;
        this.navController = navController;
    }

    public NavGraphContent(androidx.navigation.NavHostController navController, ComponentActivity activity, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry,
            Object composer, Object compositionLocalKey) {
        androidx.navigation.NavHostController nav = this.navController;
        switch (this.variant) {
            case 0: {
                androidx.compose.animation.AnimatedContentScope scope =
                        (androidx.compose.animation.AnimatedContentScope) animatedContentScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer composer2 =
                        (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry(
                        (Number) compositionLocalKey, scope, "$this$composable", backStackEntry, "");
                composer2.e(1946374571);
                androidx.navigation.NavHostController nav3 = this.navController;
                androidx.activity.ComponentActivity act = this.activity;
                boolean changed = composer2.I(nav3) | composer2.k(act);
                Object key = composer2.f();
                if (changed || key == androidx.compose.runtime.Composer.Companion.a) {
                    key = new NavigationActionHandler(nav3, act, 0);
                    composer2.C(key);
                }
                app.util.ValueProvider routeProvider = (app.util.ValueProvider) key;
                composer2.G();
                app.action.ScaffoldScreens.screenWithViewModel(routeProvider, null, composer2, 0);
                return g7.p_2.a;
            }
            case 1: {
                androidx.compose.animation.AnimatedContentScope scope =
                        (androidx.compose.animation.AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c.e(1890788296);
                androidx.activity.ComponentActivity act1 = activity;
                k6.i factory = HiltViewModelKt.a(act1, c);
                c.e(1729797275);
                ViewModel vm = ViewModelKt.a(SessionViewModel.class, act1, factory, act1.i(), c);
                c.G();
                c.G();
                SessionViewModel sessionVm = (SessionViewModel) vm;
                c.e(-1305272811);

                androidx.navigation.NavHostController nav1 = nav;
                boolean changedAction = c.I(nav1) | c.k(act1);
                Object kAction = c.f();
                Object empty = Composer.Companion.a;
                if (changedAction || kAction == empty) {
                    kAction = new NavigationResultHandler(nav1, act1, 0);
                    c.C(kAction);
                }
                OneArgFunction actionResultHandler = (OneArgFunction) kAction;

                boolean changedLv = ComposeUtils.rememberController(c, -1305260784, nav) | c.k(act1);
                Object k1 = c.f();
                if (changedLv || k1 == empty) {
                    k1 = new NavigationActionHandler(nav, act1, 1);
                    c.C(k1);
                }
                ValueProvider actionHandler = (ValueProvider) k1;

                boolean changedResult = ComposeUtils.rememberController(c, -1305250741, nav) | c.k(act1);
                Object k2 = c.f();
                if (changedResult || k2 == empty) {
                    k2 = new NavigationResultHandler(nav, act1, 1);
                    c.C(k2);
                }
                OneArgFunction resultHandler = (OneArgFunction) k2;

                boolean changedRoot = ComposeUtils.rememberController(c, -1305239411, nav) | c.k(act1);
                Object k3 = c.f();
                if (changedRoot || k3 == empty) {
                    k3 = new NavigationActionHandler(nav, act1, 2);
                    c.C(k3);
                }
                ValueProvider rootActionHandler = (ValueProvider) k3;
                c.G();
                PermissionScreens.PermissionScreenHost(
                        actionResultHandler, actionHandler, resultHandler,
                        null, sessionVm, rootActionHandler, c, 0);
                return g7.p_2.a;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer composer3 =
                        (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry(
                        (Number) compositionLocalKey, scope, "$this$composable", backStackEntry, "");
                composer3.e(-1305218832);
                androidx.navigation.NavHostController nav2 = this.navController;
                androidx.activity.ComponentActivity act = this.activity;
                boolean changed = composer3.I(nav2) | composer3.k(act);
                Object key = composer3.f();
                if (changed || key == androidx.compose.runtime.Composer.Companion.a) {
                    key = new NavigationActionHandler(nav2, act, 3);
                    composer3.C(key);
                }
                app.util.ValueProvider routeProvider = (app.util.ValueProvider) key;
                composer3.G();
                app.action.RecapScreenKt.RecapRoute(null, routeProvider, composer3, 0);
                return g7.p_2.a;
            }
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                Composer c2 = (Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c2.e(1945611249);
                androidx.activity.ComponentActivity act2 = activity;
                boolean changedAction = c2.I(nav) | c2.k(act2);
                Object action2 = c2.f();
                Object empty = Composer.Companion.a;
                if (changedAction || action2 == empty) {
                    action2 = new NavigationActionHandler(nav, act2, 5);
                    c2.C(action2);
                }
                ValueProvider actionHandler2 = (ValueProvider) action2;

                boolean changedRoute = ComposeUtils.rememberController(c2, 1945621705, nav);
                Object rk = c2.f();
                if (changedRoute || rk == empty) {
                    rk = new NavRouteAction(nav, 6);
                    c2.C(rk);
                }
                ValueProvider routeHandler = (ValueProvider) rk;
                c2.G();
                LoginRoutes.LoginRoute(actionHandler2, routeHandler, null, c2, 0);
                return g7.p_2.a;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                Composer c3 = (Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c3.e(1945960555);
                androidx.activity.ComponentActivity act3 = activity;
                boolean changedAction = c3.I(nav) | c3.k(act3);
                Object action3 = c3.f();
                Object empty = Composer.Companion.a;
                if (changedAction || action3 == empty) {
                    action3 = new NavigationActionHandler(nav, act3, 6);
                    c3.C(action3);
                }
                ValueProvider actionHandler3 = (ValueProvider) action3;

                boolean changedRoute = ComposeUtils.rememberController(c3, 1945972809, nav);
                Object rk2 = c3.f();
                if (changedRoute || rk2 == empty) {
                    rk2 = new NavRouteAction(nav, 20);
                    c3.C(rk2);
                }
                ValueProvider routeHandler2 = (ValueProvider) rk2;
                c3.G();
                PremiumPaywallScreens.PremiumRoute(actionHandler3, null, routeHandler2, c3, 0);
                return g7.p_2.a;
            }
        }
    }
}
