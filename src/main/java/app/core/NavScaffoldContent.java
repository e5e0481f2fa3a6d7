/*
 * Builds the screen's scaffold. It keeps only the horizontal sides of the system-bar insets, wraps
 * NavHostContent2 as the bottom bar and NavScaffoldBody as the body, and passes them through
 * JavaComposeBridge.scaffold. The same controller and title state reach both lambdas, and the bar
 * also gets the back-stack entry, so the bar and the body observe one navigation state. Like the
 * bar, it skips when Compose reports that nothing changed.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.ui.compose2.EmptyDefaults;
import app.compose.JavaComposeBridge;
import app.ui.compose2.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavScaffoldContent implements Function2 {
    public final ComponentActivity activity;
    public final State backStackEntry;
    public final UiState config;
    public final Function1 content;
    public final boolean fullScreen;
    public final Function0 onNavigate;
    public final NavHostController navController;
    public final State titleState;
    public final State visibleState;

    public NavScaffoldContent(NavHostController navHostController, MutableState titleState, ComponentActivity componentActivity, Function0 onNavigate, State visibleState, MutableState backStackEntry, UiState emptyDefaults, boolean z, Function1 content) {
        this.navController = navHostController;
        this.titleState = titleState;
        this.activity = componentActivity;
        this.onNavigate = onNavigate;
        this.visibleState = visibleState;
        this.backStackEntry = backStackEntry;
        this.config = emptyDefaults;
        this.fullScreen = z;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Only the horizontal sides of the system-bar insets are kept before they are handed
            // to the scaffold.
            WindowInsets insets = JavaComposeBridge.onlyHorizontal(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0));
            // composableLambda remembers the lambda under its key in the composer and updates its
            // block, but a new NavHostContent2 is still built each time this code runs.
            ComposableLambdaImpl bottomBar = (ComposableLambdaImpl) ComposableLambdaKt.composableLambda(composer, -1727836870, true, new NavHostContent2(this.navController, (MutableState) this.titleState, this.activity, this.onNavigate, this.visibleState, (MutableState) this.backStackEntry));
            // The bottom bar fills the third argument and the body lambda follows the insets; the
            // remaining slots are null or zero.
            JavaComposeBridge.scaffold(null, null, (Function2) bottomBar, null, null, 0, 0L, 0L, insets,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -545933776, true, new NavScaffoldBody(this.config, this.fullScreen, this.navController, this.content, (MutableState) this.titleState)), composer, 805306752, 251);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
