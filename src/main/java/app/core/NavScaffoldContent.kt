package app.core

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose2.UiState

/** The main scaffold: the bottom bar (while it is to be shown) and the graph in the body. */
class NavScaffoldContent(
    val navController: NavHostController,
    val titleState: State<List<NavBackStackEntry>>,
    val activity: ComponentActivity,
    val onNavigate: () -> Unit,
    val visibleState: State<Boolean>,
    val backStackEntry: State<NavBackStackEntry?>,
    val config: UiState?,
    val fullScreen: Boolean,
    val content: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val insets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
        Scaffold(
            bottomBar = { NavHostContent2(navController, titleState, activity, onNavigate, visibleState, backStackEntry)() },
            contentWindowInsets = insets,
        ) { innerPadding ->
            NavScaffoldBody(config, fullScreen, navController, content, titleState)(innerPadding)
        }
    }
}

/** The scaffold body: the main graph inside the scaffold's padding. */
class NavScaffoldBody(
    val config: UiState?,
    val fullScreen: Boolean,
    val navController: NavHostController,
    val content: (Boolean) -> Unit,
    val titleState: State<List<NavBackStackEntry>>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        NavGraph(titleState.value, config, fullScreen, navController, Modifier.padding(innerPadding), content)
    }
}
