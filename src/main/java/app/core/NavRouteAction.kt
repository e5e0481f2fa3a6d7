package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.analytics.AnalyticsHolder
import app.navigation.RegisterScreen
import app.auth.SignInScreen
import app.auth.StartScreen
import app.main.MainScreen
import app.navigation.AboutDestination
import app.navigation.AccountPasswordDestination
import app.navigation.AccountShareDestination
import app.navigation.Destination
import app.navigation.DetailsDestination
import app.navigation.GeneralDestination
import app.navigation.HtmlDestination
import app.navigation.HtmlSource
import app.navigation.OptionsDestination
import app.navigation.ProfileDestination
import app.navigation.SettingsDestination
import app.util3.ValueProvider

class NavRouteAction(@JvmField val navController: NavHostController, @JvmField val routeId: Int) :
    ValueProvider {
    override operator fun invoke(): Any {
        when (routeId) {
            26 -> {
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "setting_account_password_btn")
                navController.navigate(AccountPasswordDestination.route())
            }
            13 -> navController.navigate(HtmlDestination.routeFor(HtmlSource.TermsOfService))
            19, 5 -> navController.s()
            12 -> navController.navigate(GeneralDestination.route())
            22, 23 -> navController.s()
            3 -> navController.navigate(RegisterScreen.buildUrl(""))
            7 -> navController.s()
            8 -> navController.s()
            17 -> navController.s()
            24 -> navController.s()
            18 -> navController.s()
            20 -> navController.s()
            25 -> {
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "setting_account_share_btn")
                navController.navigate(AccountShareDestination.route())
            }
            27 -> navController.s()
            28 -> navController.s()
            2 -> navController.navigate(SignInScreen.route())
            6 -> navController.s()
            11 -> navController.navigate(DetailsDestination.route())
            10 -> navController.navigate(ProfileDestination.route())
            15 -> navController.navigate(OptionsDestination.route())
            16 -> navController.navigate(Destination.route())
            14 -> navController.navigate(HtmlDestination.routeFor(HtmlSource.PrivacyPolicy))
            4 -> navController.navigate(StartScreen.route())
            21 -> navController.navigate(AboutDestination.route())
            9 -> navController.navigate(SettingsDestination.route())
            // Route 0 hands out the controller itself instead of navigating.
            0 -> return navController
            1 -> navController.navigate(MainScreen.route())
            else -> navController.s()
        }
        return Unit
    }
}
