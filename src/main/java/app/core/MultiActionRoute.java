/*
 * Composes the settings destination. It remembers eight no-argument callbacks, each a
 * NavActionLambda built from the NavHostController and a different number, and passes them with a
 * DefaultValueProvider to SettingsRoute. Every callback follows the same pattern: read the next
 * remembered slot, then rebuild and store it only if nothing is stored yet or the controller is
 * reported changed. The slots are positional inside one replaceable group, so the eight reads must
 * keep their order. Inserting, removing or reordering one read shifts which cached callback each
 * later read returns.
 */
package app.core;

import app.action.DefaultValueProvider;
import app.ui.compose.SettingsScreenKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MultiActionRoute implements Function4 {

    public final NavHostController navController;

    public MultiActionRoute(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, $this$composable, "$this$composable", it, "it");
        // The first change check calls composer.changed directly. The seven later checks take
        // their flag from ComposeUtils.rememberController, which also receives a numeric key.
        $composer.startReplaceableGroup(1945748378);
        boolean changed = $composer.changed(this.navController);
        Object cached = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Example: on first composition cached is Empty, so NavActionLambda(controller, 9) is
        // created and stored. On recomposition with the same controller, the stored instance is
        // returned and passed on as it is.
        if (changed || cached == empty) {
            cached = new NavActionLambda(this.navController, 9);
            $composer.updateRememberedValue(cached);
        }
        Function0 action = (Function0) cached;
        boolean changed2 = ComposeUtils.rememberController($composer, 1945753273, this.navController);
        Object cached2 = $composer.rememberedValue();
        if (changed2 || cached2 == empty) {
            cached2 = new NavActionLambda(this.navController, 10);
            $composer.updateRememberedValue(cached2);
        }
        Function0 action2 = (Function0) cached2;
        boolean changed3 = ComposeUtils.rememberController($composer, 1945758236, this.navController);
        Object cached3 = $composer.rememberedValue();
        if (changed3 || cached3 == empty) {
            cached3 = new NavActionLambda(this.navController, 11);
            $composer.updateRememberedValue(cached3);
        }
        Function0 action3 = (Function0) cached3;
        boolean changed4 = ComposeUtils.rememberController($composer, 1945763094, this.navController);
        Object cached4 = $composer.rememberedValue();
        if (changed4 || cached4 == empty) {
            cached4 = new NavActionLambda(this.navController, 12);
            $composer.updateRememberedValue(cached4);
        }
        Function0 action4 = (Function0) cached4;
        boolean changed5 = ComposeUtils.rememberController($composer, 1945768292, this.navController);
        Object cached5 = $composer.rememberedValue();
        if (changed5 || cached5 == empty) {
            cached5 = new NavActionLambda(this.navController, 13);
            $composer.updateRememberedValue(cached5);
        }
        Function0 action5 = (Function0) cached5;
        boolean changed6 = ComposeUtils.rememberController($composer, 1945780835, this.navController);
        Object cached6 = $composer.rememberedValue();
        if (changed6 || cached6 == empty) {
            cached6 = new NavActionLambda(this.navController, 14);
            $composer.updateRememberedValue(cached6);
        }
        Function0 action6 = (Function0) cached6;
        boolean changed7 = ComposeUtils.rememberController($composer, 1945793151, this.navController);
        Object cached7 = $composer.rememberedValue();
        if (changed7 || cached7 == empty) {
            cached7 = new NavActionLambda(this.navController, 15);
            $composer.updateRememberedValue(cached7);
        }
        Function0 action7 = (Function0) cached7;
        boolean changed8 = ComposeUtils.rememberController($composer, 1945798140, this.navController);
        Object cached8 = $composer.rememberedValue();
        if (changed8 || cached8 == empty) {
            cached8 = new NavActionLambda(this.navController, 16);
            $composer.updateRememberedValue(cached8);
        }
        $composer.endReplaceableGroup();
        // The DefaultValueProvider is created anew on every composition, outside the remembered
        // group. The default mask 256 is 1 shifted left by 8, which marks the ninth argument, the
        // null, as defaulted. The value 805306368 is 3 shifted left by 28, which sets flags only
        // in the tenth argument's slot.
        SettingsScreenKt.SettingsRoute(action, action2, action3, action4, action5, action6, action7, (Function0) cached8, null, new DefaultValueProvider(18), $composer, 805306368, 256);
        return Unit.INSTANCE;
    }
}
