package app.core

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object ComposableLambdas {
    @JvmField
    val defaultScreen: @Composable () -> Unit = ScreenLambda.mainScreen
    @JvmField
    val homeNav: @Composable () -> Unit = SwipeDismissBackground.instance
    @JvmField
    val settingsNav: @Composable () -> Unit = ScreenContent.DISMISS_INSTANCE
    @JvmField
    val detailNav: @Composable Any.(NavBackStackEntry) -> Unit = NavDestinationContent2.homeDestination
}
