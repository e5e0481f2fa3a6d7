/*
 * Navigation destination bodies held in one Function4 class, where the kind chosen at construction
 * picks what invoke draws. Each call receives the AnimatedContentScope, the NavBackStackEntry, the
 * Composer and the changed-flags Number, in that order, and returns Unit.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.core.ComposeUtils;
import kotlin.jvm.functions.Function4;
import app.lockscreen.LockScreenKt;
import app.remind.RemindDialogScreen;

public final class NavDestinationContent2 implements Function4 {
    public static final NavDestinationContent2 homeDestination = new NavDestinationContent2(0);
    public static final NavDestinationContent2 emptyDestination = new NavDestinationContent2(1);
    public static final NavDestinationContent2 detailDestination = new NavDestinationContent2(2);
    /**
     * 0 draws the lock screen, 1 draws nothing, and any other value draws the remind dialog; the
     * three shared instances cover one of each.
     */
    public final int kind;

    public NavDestinationContent2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope composable = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Every branch first hands the flags, scope and back-stack entry to
                // ComposeUtils.validateAnimatedEntry, together with the label $this$composable,
                // before any content is emitted.
                ComposeUtils.validateAnimatedEntry((Number) obj4, composable, "$this$composable", it, "");
                // The route is called with null and zero flags on the same composer.
                LockScreenKt.LockScreenRoute(null, composer, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                AnimatedContentScope composable2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeUtils.validateAnimatedEntry((Number) obj4, composable2, "$this$composable", it2, "");
                // Kind 1 only runs the validation and emits no UI.
                return kotlin.Unit.INSTANCE;
            default:
                AnimatedContentScope composable3 = (AnimatedContentScope) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeUtils.validateAnimatedEntry((Number) obj4, composable3, "$this$composable", it3, "");
                RemindDialogScreen.RemindDialog(null, composer3, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
