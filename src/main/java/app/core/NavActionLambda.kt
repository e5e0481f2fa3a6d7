package app.core

import androidx.navigation.NavHostController

/** The name the settings, account, export and mission-editor destinations build NavRouteAction under. */
class NavActionLambda(navController: NavHostController, routeId: Int) : NavRouteAction(navController, routeId)
