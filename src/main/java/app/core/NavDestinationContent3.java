package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.dashboard.MissionNavAction;
import app.dashboard.MissionScreenKt;

/**
 * Content of one navigation destination. It renders MissionRoute with three actions built from the
 * nav controller, the stored list and the activity.
 */
public final class NavDestinationContent3 implements u7.g_2 {
    public final NavHostController navController;
    public final F7.b_2 stateHolder;
    public final ComponentActivity activity;

    public NavDestinationContent3(NavHostController navHostController, G7.b_2 list, ComponentActivity componentActivity) {
        this.navController = navHostController;
        // The G7.b_2 argument is kept in a field typed F7.b_2 and cast back further down. That
        // cast cannot fail, because only this constructor sets the field.
        this.stateHolder = list;
        this.activity = componentActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ComposeUtils.checkComposableArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        composer.e(1946308720);
        NavHostController navHostController = this.navController;
        boolean changed = composer.I(navHostController);
        Object rememberedValue = composer.f();
        Object obj5 = Composer.Companion.a;
        // A fresh action is created only when changed is true or the stored value is still obj5.
        // Otherwise the instance from the previous pass is reused, so MissionRoute receives the
        // same action objects.
        if (changed || rememberedValue == obj5) {
            rememberedValue = new MissionNavAction(navHostController, 2);
            composer.C(rememberedValue);
        }
        u7.e navigateAction = (u7.e) rememberedValue;
        boolean changed2 = ComposeUtils.restartGroupChanged(composer, 1946318821, navHostController);
        Object rememberedValue2 = composer.f();
        if (changed2 || rememberedValue2 == obj5) {
            rememberedValue2 = new NavControllerAction(navHostController, 1);
            composer.C(rememberedValue2);
        }
        u7.a_2 controllerAction = (u7.a_2) rememberedValue2;
        boolean changed3 = ComposeUtils.restartGroupChanged(composer, 1946325377, navHostController);
        F7.b_2 list = this.stateHolder;
        // The single | keeps every check call running on each pass, even after an earlier one has
        // already reported a change.
        boolean changed4 = changed3 | composer.I(list);
        ComponentActivity componentActivity = this.activity;
        boolean changed5 = changed4 | composer.k(componentActivity);
        Object rememberedValue3 = composer.f();
        if (changed5 || rememberedValue3 == obj5) {
            rememberedValue3 = new ActivityNavAction(navHostController, (G7.b_2) list, componentActivity, 0);
            composer.C(rememberedValue3);
        }
        u7.c_2 activityAction = (u7.c_2) rememberedValue3;
        composer.G();
        MissionScreenKt.MissionRoute(navigateAction, controllerAction, null, activityAction, composer, 0);
        return g7.p_2.a;
    }
}
