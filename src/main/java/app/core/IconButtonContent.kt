package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The lock-screen graph's destination contents (NavDeepLinkInitializer kind 6): the lock screen and the usage-alert
 * dialog, NavDestinationContent2's Java Function4s handed over as composable lambdas.
 */
@Suppress("UNCHECKED_CAST")
object IconButtonContent {
    val homeScreen = NavDestinationContent2.homeDestination as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    val usageAlertScreen = NavDestinationContent2.detailDestination as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
}
