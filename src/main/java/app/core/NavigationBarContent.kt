package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.sellarel.ui.SellaRelScreen

/** The break profiles list (the graph's app-id destination): open a profile, create one. */
class NavigationBarContent(val navController: NavHostController) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val callback = remember(navController) { NavCallbackAction(navController, 12) }
        val secondCallback = remember(navController) { NavCallbackAction(navController, 13) }
        SellaRelScreen(callback, secondCallback)
    }
}
