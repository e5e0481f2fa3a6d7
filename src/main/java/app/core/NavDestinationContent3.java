/*
 * Supplies the body of one navigation destination in Compose. invoke casts its four untyped
 * arguments, builds or reuses three callbacks, and renders MissionRoute with them. Every callback
 * is built from the stored NavHostController, and the third also from the stored list and
 * activity. Each is remembered in the composition and rebuilt only when one of its inputs changed
 * or its slot is still empty.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.dashboard.AppClickHandler;
import app.dashboard.MissionScreenKt;

public final class NavDestinationContent3 implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final java.util.List stateHolder;
    public final ComponentActivity activity;

    public NavDestinationContent3(NavHostController navHostController, java.util.List list, ComponentActivity componentActivity) {
        this.navController = navHostController;
        // The java.util.List argument is kept in a field typed java.util.List and cast back further down. That
        // cast cannot fail, because only this constructor sets the field.
        this.stateHolder = list;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ComposeUtils.checkComposableArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        // Opens the group that holds the three remembered slots; endReplaceableGroup below must
        // close it before MissionRoute runs, or the composer's group structure is left unbalanced.
        composer.startReplaceableGroup(1946308720);
        NavHostController navHostController = this.navController;
        boolean changed = composer.changed(navHostController);
        Object rememberedValue = composer.rememberedValue();
        Object obj5 = Composer.Companion.getEmpty();
        // Composer.Companion.getEmpty marks a slot never written. So the callback is built on the
        // first composition and again whenever the controller reference changed; otherwise the
        // stored one is reused.
        if (changed || rememberedValue == obj5) {
            rememberedValue = new AppClickHandler(navHostController, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function2 navigateAction = (kotlin.jvm.functions.Function2) rememberedValue;
        boolean changed2 = ComposeUtils.restartGroupChanged(composer, 1946318821, navHostController);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == obj5) {
            rememberedValue2 = new NavControllerAction(navHostController, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function0 controllerAction = (kotlin.jvm.functions.Function0) rememberedValue2;
        boolean changed3 = ComposeUtils.restartGroupChanged(composer, 1946325377, navHostController);
        java.util.List list = this.stateHolder;
        // The non-short-circuit | keeps every changed call running on each composition, so each
        // one reads its own slot in the same order every time.
        boolean changed4 = changed3 | composer.changed(list);
        ComponentActivity componentActivity = this.activity;
        // changedInstance compares the activity by reference, so a new activity instance rebuilds
        // the third callback.
        boolean changed5 = changed4 | composer.changedInstance(componentActivity);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed5 || rememberedValue3 == obj5) {
            rememberedValue3 = new ActivityNavAction(navHostController, (java.util.List) list, componentActivity, 0);
            composer.updateRememberedValue(rememberedValue3);
        }
        kotlin.jvm.functions.Function1 activityAction = (kotlin.jvm.functions.Function1) rememberedValue3;
        composer.endReplaceableGroup();
        // The three callbacks go in positionally, with null in the third place; the trailing 0 and
        // 4 are passed as is.
        MissionScreenKt.MissionRoute(navigateAction, controllerAction, null, activityAction, composer, 0, 4);
        return kotlin.Unit.INSTANCE;
    }
}
