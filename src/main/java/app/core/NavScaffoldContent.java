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

public final class NavScaffoldContent implements u7.e {
    public final ComponentActivity activity;
    public final State backStackEntry;
    public final EmptyDefaults config;
    public final u7.c_2 content;
    public final boolean fullScreen;
    public final u7.a_2 onNavigate;
    public final NavHostController navController;
    public final State titleState;
    public final State visibleState;

    public NavScaffoldContent(NavHostController navHostController, MutableState titleState, ComponentActivity componentActivity, u7.a_2 onNavigate, State visibleState, MutableState backStackEntry, EmptyDefaults emptyDefaults, boolean z, u7.c_2 content) {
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
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            WindowInsets insets = WindowInsetsKt.h(WindowInsets_androidKt.b(composer), WindowInsetsSides.e);
            ComposableLambdaImpl bottomBar = ComposableLambdaKt.b(composer, -1727836870, new NavHostContent2(this.navController, (MutableState) this.titleState, this.activity, this.onNavigate, this.visibleState, (MutableState) this.backStackEntry));
            ScaffoldKt.b(null, null, bottomBar, null, null, 0, 0L, 0L, insets,
                    ComposableLambdaKt.b(composer, -545933776, new NavScaffoldBody(this.config, this.fullScreen, this.navController, this.content, (MutableState) this.titleState)), composer, 805306752, 251);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
