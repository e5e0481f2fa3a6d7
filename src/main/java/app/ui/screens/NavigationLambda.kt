package app.ui.screens

/** The graph builder MainScreenKt.NavGraph hands to NavHost: the graph body is AlertExtrasConverter's last case. */
typealias NavigationLambda = AlertExtrasConverter
