/*
 * Composes the account settings destination. It is invoked with the animated scope, the back-stack
 * entry, the composer and the change flags, then remembers four callbacks and hands them to
 * AccountSettingsScreen. Three of the callbacks capture only the NavHostController and are rebuilt
 * when it changes. The third callback also captures the ComponentActivity and is rebuilt when
 * either of them changes. All four reads share one replaceable group, so their order fixes which
 * remembered slot each one gets.
 */
package app.core;

import app.ui.compose.AccountSettingsKt;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ActivityActionsRoute implements Function4 {

    /**
     * Captured by the third callback. It is compared by instance identity through changedInstance,
     * so a different activity object forces that callback to be rebuilt.
     */
    public final ComponentActivity activity;
    public final NavHostController navController;

    public ActivityActionsRoute(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, $this$composable, "$this$composable", it, "it");
        $composer.startReplaceableGroup(1945810409);
        boolean changed = $composer.changed(this.navController);
        Object cached = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On first composition rememberedValue returns the Empty marker, so the callback is
        // created and stored. After that it is reused until the controller differs from the one
        // seen last time.
        if (changed || cached == empty) {
            cached = new NavActionLambda(this.navController, 24);
            $composer.updateRememberedValue(cached);
        }
        Function0 action = (Function0) cached;
        // From here on, the change flag for the controller comes from
        // ComposeUtils.rememberController, which also receives a numeric key, instead of from
        // composer.changed.
        boolean changed2 = ComposeUtils.rememberController($composer, 1945812787, this.navController);
        Object cached2 = $composer.rememberedValue();
        if (changed2 || cached2 == empty) {
            cached2 = new NavActionLambda(this.navController, 25);
            $composer.updateRememberedValue(cached2);
        }
        Function0 action2 = (Function0) cached2;
        boolean changed3 = ComposeUtils.rememberController($composer, 1945820549, this.navController);
        boolean changed4 = $composer.changedInstance(this.activity);
        // This uses the non-short-circuit |, so $composer.changedInstance(this.activity) is called even when
        // changed3 is already true. With || that call would be skipped and the sequence of
        // composer calls would differ.
        boolean changed5 = changed3 | changed4;
        Object cached3 = $composer.rememberedValue();
        if (changed5 || cached3 == empty) {
            cached3 = new ActivityNavAction(this.navController, this.activity, 7);
            $composer.updateRememberedValue(cached3);
        }
        Function0 action3 = (Function0) cached3;
        boolean changed6 = ComposeUtils.rememberController($composer, 1945835999, this.navController);
        Object cached4 = $composer.rememberedValue();
        if (changed6 || cached4 == empty) {
            cached4 = new NavActionLambda(this.navController, 26);
            $composer.updateRememberedValue(cached4);
        }
        $composer.endReplaceableGroup();
        // The mask 8 is binary 1000, so only the fourth argument, the null, falls back to the
        // screen's default.
        AccountSettingsKt.AccountSettingsScreen(action, action2, action3, null, (Function0) cached4, $composer, 0, 8);
        return Unit.INSTANCE;
    }
}
