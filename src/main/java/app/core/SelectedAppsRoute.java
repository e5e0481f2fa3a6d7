/*
 * Composes the mission editor destination and feeds it a result stored in the back-stack entry's
 * SavedStateHandle under "resultSelectedApps". The StateFlow for that key is remembered once and
 * collected into a lifecycle-aware State. That State is wrapped in a remembered StateValueGetter,
 * which the screen calls to read the current value. Two navigation callbacks, one taking no
 * argument and one taking a single argument, are remembered against the NavHostController and
 * passed along with it.
 */
package app.core;

import app.core.ComposeUtils;
import app.ui.screens.MissionEditorScreenKtKt;
import app.usage.ui.StateValueGetter;

import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SelectedAppsRoute implements Function4 {

    public final NavHostController navController;

    public SelectedAppsRoute(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, $this$composable, "$this$composable", it, "it");
        $composer.startReplaceableGroup(1945685031);
        Object empty = Composer.Companion.getEmpty();
        Object value = $composer.rememberedValue();
        if (value == empty) {
            // This runs only when nothing is stored yet, so the lookup under "resultSelectedApps"
            // happens once. Later calls reuse the same StateFlow even if a different entry is passed.
            value = it.getSavedStateHandle().getStateFlow("resultSelectedApps", "");
            $composer.updateRememberedValue(value);
        }
        $composer.endReplaceableGroup();
        StateFlow selectedAppResult = (StateFlow) value;
        // The default mask 7 marks the three null arguments as defaulted, so the lifecycle owner
        // and the remaining two options take collectAsStateWithLifecycle's defaults. The returned
        // State updates whenever the flow emits while collection is active.
        State selectedAppsState = FlowExtKt.collectAsStateWithLifecycle(selectedAppResult, (LifecycleOwner) null, null, null, $composer, 0, 7);
        $composer.startReplaceableGroup(1945695422);
        // The getter is keyed on the State object, not on its value. It is rebuilt only if a
        // different State instance comes back, while new values are read through the same getter.
        boolean changed = $composer.changed(selectedAppsState);
        Object cached = $composer.rememberedValue();
        if (changed || cached == empty) {
            cached = new StateValueGetter(28, selectedAppsState);
            $composer.updateRememberedValue(cached);
        }
        Function0 stateGetter = (Function0) cached;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(1945697353);
        boolean changed2 = $composer.changed(this.navController);
        Object cached2 = $composer.rememberedValue();
        if (changed2 || cached2 == empty) {
            cached2 = new NavActionLambda(this.navController, 8);
            $composer.updateRememberedValue(cached2);
        }
        Function0 navAction = (Function0) cached2;
        boolean changed3 = ComposeUtils.rememberController($composer, 1945699903, this.navController);
        Object cached3 = $composer.rememberedValue();
        if (changed3 || cached3 == empty) {
            // This value is cast to Function1 below, so MissionEditorScreen receives it as a
            // one-argument callback. The mask 8 there marks its fourth argument, the null, as
            // defaulted.
            cached3 = new NavCallbackAction(this.navController, 3);
            $composer.updateRememberedValue(cached3);
        }
        $composer.endReplaceableGroup();
        MissionEditorScreenKtKt.MissionEditorScreen(stateGetter, navAction, (Function1) cached3, null, $composer, 0, 8);
        return kotlin.Unit.INSTANCE;
    }
}
