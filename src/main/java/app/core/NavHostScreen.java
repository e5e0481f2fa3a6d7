/*
 * Two composable entry points that set up app navigation. NavHostSurface creates a
 * NavHostController and hands it, wrapped in a NavHostContent lambda, to a Surface.
 * NavHostWithDeepLink reads the current activity from a composition local and caches a deep-link
 * Uri and a NavDeepLinkInitializer built from it. It then starts a NavHost at the route stored in
 * Prefs, using whatever controller the given provider returns.
 */
package app.core;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import app.functions.OneArgFunction;
import app.functions.ValueProvider;
import app.prefs.Prefs;
import app.ui.RouteLambda;
import app.ui.compose2.CompositionLocals;

public abstract class NavHostScreen {
    public static final void NavHostSurface(int changed, Composer composer) {
        ComposerImpl composerImpl = composer.p(125896600);
        // The body runs when changed is nonzero or s() reports false; otherwise u() is called
        // instead and nothing new is emitted.
        if (changed != 0 || !composerImpl.s()) {
            NavHostController navHostController = NavHostControllerKt.b(new Navigator[0], composerImpl);
            NavHostContent content = new NavHostContent(navHostController, 1);
            SurfaceKt.a(SizeKt.c, null, Color.h, 0L, null, 0.0f, ComposableLambdaKt.b(composerImpl, -295814956, content), composerImpl, 1573254, 58);
        } else {
            composerImpl.u();
        }
        // When Y() returns a scope, its d field gets a ContentIcons holding the same changed
        // value.
        RecomposeScopeImpl scope = composerImpl.Y();
        if (scope != null) {
            scope.d = new ContentIcons(changed, 1);
        }
    }

    public static final void NavHostWithDeepLink(ValueProvider valueProvider, Composer composer, int changed) {
        int flags;
        ComposerImpl composerImpl = composer.p(2114897846);
        // If the caller left the bits in mask 6 unset, they are filled in from k(valueProvider): 4
        // when it returns true, 2 otherwise. Example: changed 0 with k false gives flags 2, and
        // since (2 & 3) == 2, s() decides whether the body is skipped.
        if ((changed & 6) == 0) {
            flags = (composerImpl.k(valueProvider) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((flags & 3) != 2 || !composerImpl.s()) {
            ComponentActivity componentActivity = (ComponentActivity) composerImpl.v(CompositionLocals.LocalActivity);
            State controllerState = SnapshotStateKt.m(valueProvider, composerImpl);
            composerImpl.e(1799103165);
            boolean activityChanged = composerImpl.I(componentActivity);
            Object cachedUri = composerImpl.f();
            Composer.Companion companion = Composer.Companion;
            // The Uri is rebuilt only when the activity differs from the cached one or the slot
            // still holds the empty marker companion.a; its scheme comes from a string resource
            // and its authority is the package name.
            if (activityChanged || cachedUri == companion.a) {
                cachedUri = new Uri.Builder().scheme(componentActivity.getString(2131952273)).authority(componentActivity.getPackageName()).build();
                composerImpl.C(cachedUri);
            }
            Uri uri = (Uri) cachedUri;
            composerImpl.U(false);
            // The controller is read through the state rather than from valueProvider directly.
            NavHostController navHostController = (NavHostController) ((ValueProvider) controllerState.getValue()).invoke();
            String simpleName = componentActivity.getClass().getSimpleName();
            String startRoute = Prefs.instance.getStartRoute();
            composerImpl.e(1799115495);
            boolean uriChanged = composerImpl.k(uri);
            Object cachedBuilder = composerImpl.f();
            // The initializer is cached the same way as the Uri, rebuilt only when k(uri) reports
            // a change or the slot is empty, so the lambda passed to NavHostKt.b keeps its
            // identity across recompositions with the same Uri.
            if (uriChanged || cachedBuilder == companion.a) {
                cachedBuilder = new NavDeepLinkInitializer(uri, 6);
                composerImpl.C(cachedBuilder);
            }
            composerImpl.U(false);
            // The start route is whatever Prefs.instance returns at each composition, and the
            // activity's simple class name is passed alongside it.
            NavHostKt.b(navHostController, startRoute, null, null, simpleName, null, null, null, null, (OneArgFunction) cachedBuilder, composerImpl, 0, 492);
        } else {
            composerImpl.u();
        }
        // As in NavHostSurface, a returned scope keeps a RouteLambda built from the original
        // changed value, not the computed flags.
        RecomposeScopeImpl scope = composerImpl.Y();
        if (scope != null) {
            scope.d = new RouteLambda(valueProvider, changed, 2);
        }
    }
}
