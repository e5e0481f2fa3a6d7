/*
 * Supplies the composable bodies of the navigation destinations, choosing the screen by variant.
 * Navigation Compose calls invoke with the animated scope, the back stack entry, the Composer and
 * an int of change flags. Each branch passes these to ComposeUtils.validateAnimatedEntry and opens
 * a replaceable group. Inside it, the branch remembers handler objects keyed on the nav controller
 * and the activity, so recomposition reuses the same instances until one of those changes. It then
 * closes the group and calls the screen composable with the handlers. The mapping is 0 for the
 * scaffold screen, 1 for the permission host, 2 for recap, 3 for login, and any other value for
 * the premium paywall.
 */
package app.core;

import app.action.PermissionScreens;
import app.action.RecapScreenKt;
import app.action.ScaffoldScreens;
import app.core.ComposeUtils;
import app.ui.LoginRoutesKt;
import app.ui.compose.PremiumPaywallScreensKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.viewmodel.SessionViewModel;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/**
 * Composable destinations of the navigation graph, selected by variant.
 */
public final class NavGraphContent implements Function4 {

    /**
     * Fixed per instance; the two-argument constructor always sets 1, so the permission
     * destination.
     */
    public final int variant;
    public final androidx.navigation.NavHostController navController;
    public final ComponentActivity activity;

    public NavGraphContent(ComponentActivity activity, androidx.navigation.NavHostController navController) {
        this.variant = 1;
        this.activity = activity;
        this.navController = navController;
    }

    /**
     * Takes the same two references as the other constructor but leaves the destination choice to
     * the caller.
     */
    public NavGraphContent(androidx.navigation.NavHostController navController, ComponentActivity activity, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry,
            Object composer, Object compositionLocalKey) {
        androidx.navigation.NavHostController nav = this.navController;
        // Each case returns Unit directly, so control never falls through from one case into the
        // next.
        switch (this.variant) {
            case 0: {
                androidx.compose.animation.AnimatedContentScope scope =
                        (androidx.compose.animation.AnimatedContentScope) animatedContentScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer composer2 =
                        (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry(
                        (Number) compositionLocalKey, scope, "$this$composable", backStackEntry, "");
                // Every start call here is matched by endReplaceableGroup before the screen call;
                // unbalanced groups would break Compose's slot table.
                composer2.startReplaceableGroup(1946374571);
                androidx.navigation.NavHostController nav3 = this.navController;
                androidx.activity.ComponentActivity act = this.activity;
                // The non-short-circuit | makes both changed calls run every time, so each
                // consumes its slot; with || the slot positions would shift between compositions.
                boolean changed = composer2.changed(nav3) | composer2.changedInstance(act);
                Object key = composer2.rememberedValue();
                // rememberedValue returns Empty on first composition, so the handler is created
                // once and rebuilt only when the controller or activity instance changes.
                if (changed || key == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    key = new NavigationActionHandler(nav3, act, 0);
                    composer2.updateRememberedValue(key);
                }
                Function0 routeProvider = (Function0) key;
                composer2.endReplaceableGroup();
                // Trailing ints follow Compose's convention of changed flags then defaults mask:
                // mask 2 sets bit 1, so the null second argument takes its default.
                app.action.ScaffoldScreens.INSTANCE.screenWithViewModel(routeProvider, null, composer2, 0, 2);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.AnimatedContentScope scope =
                        (androidx.compose.animation.AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c.startReplaceableGroup(1890788296);
                androidx.activity.ComponentActivity act1 = activity;
                // Hilt's factory is built with the activity as owner, so it can construct
                // SessionViewModel's injected dependencies.
                androidx.lifecycle.ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(act1, c, 0);
                c.startReplaceableGroup(1729797275);
                // Uses the activity as ViewModelStoreOwner, so the SessionViewModel is scoped to
                // the activity rather than to this back stack entry, and destinations that request
                // it this way share one instance.
                ViewModel vm = ViewModelKt.viewModel(SessionViewModel.class, act1, null, factory, act1.getDefaultViewModelCreationExtras(), c, 0, 0);
                c.endReplaceableGroup();
                c.endReplaceableGroup();
                SessionViewModel sessionVm = (SessionViewModel) vm;
                // Four handlers are remembered in sequence inside this group; their order must
                // stay fixed because each rememberedValue call reads the next slot.
                c.startReplaceableGroup(-1305272811);

                androidx.navigation.NavHostController nav1 = nav;
                boolean changedAction = c.changed(nav1) | c.changedInstance(act1);
                Object kAction = c.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changedAction || kAction == empty) {
                    kAction = new NavigationResultHandler(nav1, act1, 0);
                    c.updateRememberedValue(kAction);
                }
                Function1 actionResultHandler = (Function1) kAction;

                // ComposeUtils.rememberController receives the composer, an int key and the
                // controller; its Boolean result is ORed with the activity check as this handler's
                // change flag.
                boolean changedLv = ComposeUtils.rememberController(c, -1305260784, nav) | c.changedInstance(act1);
                Object k1 = c.rememberedValue();
                if (changedLv || k1 == empty) {
                    k1 = new NavigationActionHandler(nav, act1, 1);
                    c.updateRememberedValue(k1);
                }
                Function0 actionHandler = (Function0) k1;

                boolean changedResult = ComposeUtils.rememberController(c, -1305250741, nav) | c.changedInstance(act1);
                Object k2 = c.rememberedValue();
                if (changedResult || k2 == empty) {
                    k2 = new NavigationResultHandler(nav, act1, 1);
                    c.updateRememberedValue(k2);
                }
                // Kind 1 of NavigationResultHandler, as distinct from the kind 0 handler
                // remembered earlier; both are passed on as Function1 callbacks.
                Function1 resultHandler = (Function1) k2;

                boolean changedRoot = ComposeUtils.rememberController(c, -1305239411, nav) | c.changedInstance(act1);
                Object k3 = c.rememberedValue();
                if (changedRoot || k3 == empty) {
                    k3 = new NavigationActionHandler(nav, act1, 2);
                    c.updateRememberedValue(k3);
                }
                Function0 rootActionHandler = (Function0) k3;
                c.endReplaceableGroup();
                // Defaults mask 8 sets bit 3, so the fourth parameter, passed here as null, uses
                // its default; the others are supplied explicitly.
                PermissionScreens.INSTANCE.PermissionScreenHost(
                        actionResultHandler, actionHandler, resultHandler,
                        null, sessionVm, rootActionHandler, c, 0, 8);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) navBackStackEntry;
                androidx.compose.runtime.Composer composer3 =
                        (androidx.compose.runtime.Composer) composer;
                ComposeUtils.validateAnimatedEntry(
                        (Number) compositionLocalKey, scope, "$this$composable", backStackEntry, "");
                composer3.startReplaceableGroup(-1305218832);
                androidx.navigation.NavHostController nav2 = this.navController;
                androidx.activity.ComponentActivity act = this.activity;
                // Same remember pattern as case 0, but with handler kind 3.
                boolean changed = composer3.changed(nav2) | composer3.changedInstance(act);
                Object key = composer3.rememberedValue();
                if (changed || key == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    key = new NavigationActionHandler(nav2, act, 3);
                    composer3.updateRememberedValue(key);
                }
                Function0 routeProvider = (Function0) key;
                composer3.endReplaceableGroup();
                // Mask 1 sets bit 0, so the leading null parameter takes its default.
                app.action.RecapScreenKt.RecapRoute(null, routeProvider, composer3, 0, 1);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                Composer c2 = (Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c2.startReplaceableGroup(1945611249);
                androidx.activity.ComponentActivity act2 = activity;
                // Handler kind 5 depends on both the controller and the activity, so a change to
                // either rebuilds it.
                boolean changedAction = c2.changed(nav) | c2.changedInstance(act2);
                Object action2 = c2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changedAction || action2 == empty) {
                    action2 = new NavigationActionHandler(nav, act2, 5);
                    c2.updateRememberedValue(action2);
                }
                Function0 actionHandler2 = (Function0) action2;

                // NavRouteAction takes only the controller, so its change flag comes from the
                // controller check alone and ignores the activity.
                boolean changedRoute = ComposeUtils.rememberController(c2, 1945621705, nav);
                Object rk = c2.rememberedValue();
                if (changedRoute || rk == empty) {
                    rk = new NavRouteAction(nav, 6);
                    c2.updateRememberedValue(rk);
                }
                Function0 routeHandler = (Function0) rk;
                c2.endReplaceableGroup();
                // Mask 4 sets bit 2, so the third parameter, null here, is defaulted.
                LoginRoutesKt.LoginRoute(actionHandler2, routeHandler, null, c2, 0, 4);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) animatedContentScope;
                NavBackStackEntry entry = (NavBackStackEntry) navBackStackEntry;
                Composer c3 = (Composer) composer;
                ComposeUtils.validateAnimatedEntry((Number) compositionLocalKey, scope, "$this$composable", entry, "");
                c3.startReplaceableGroup(1945960555);
                androidx.activity.ComponentActivity act3 = activity;
                boolean changedAction = c3.changed(nav) | c3.changedInstance(act3);
                Object action3 = c3.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Uses handler kind 6, which case 3 also uses for NavRouteAction, but here it is
                // NavigationActionHandler's kind 6 and the two do not share a value.
                if (changedAction || action3 == empty) {
                    action3 = new NavigationActionHandler(nav, act3, 6);
                    c3.updateRememberedValue(action3);
                }
                Function0 actionHandler3 = (Function0) action3;

                boolean changedRoute = ComposeUtils.rememberController(c3, 1945972809, nav);
                Object rk2 = c3.rememberedValue();
                if (changedRoute || rk2 == empty) {
                    // Route action kind 20 is remembered in its own slot after the action handler,
                    // mirroring the order in case 3.
                    rk2 = new NavRouteAction(nav, 20);
                    c3.updateRememberedValue(rk2);
                }
                Function0 routeHandler2 = (Function0) rk2;
                c3.endReplaceableGroup();
                // Mask 2 sets bit 1, so the null second parameter falls back to its default while
                // both handlers are passed explicitly.
                PremiumPaywallScreensKt.PremiumRoute(actionHandler3, null, routeHandler2, c3, 0, 2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
