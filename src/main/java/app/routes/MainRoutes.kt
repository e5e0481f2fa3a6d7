package app.routes

import app.navigation.GraphRoute

/** The lock-screen graph's routes (NavHostScreen, NavDeepLinkInitializer kind 6): home is its start, the lock screen. */
object MainRoutes {
    val home = object : GraphRoute("LockScreen") {}
}

/** The usage-alert dialog of the lock-screen graph, opened on the alert usageAlertId (also by deep link). */
class FallbackRoute : GraphRoute("UsageAlertScreen") {
    override fun route() = "$route/{usageAlertId}"
}
