package app.core

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The navigation host ScreenContent shows: the main graph (MainScreenKt.NavGraph) on the controller it is handed. */
object AppNavigation {
    @Composable
    fun AppNavHost(navControllerProvider: () -> Any?) =
        NavGraph(emptyList(), null, false, navControllerProvider() as NavHostController, null) {}
}
