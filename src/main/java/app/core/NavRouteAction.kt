/*
 * Carries out one navigation step on a NavHostController, chosen by routeId. Some ids navigate to
 * settings, sign-in or legal routes, and two of those log an analytics event first. Id 0 hands
 * back the controller. The remaining ids, and any unknown id, pop the back stack.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.analytics.AnalyticsHolder
import app.navigation.RegisterScreen
import app.action.logEvent
import navigation.EmptyScreen
import app.legal.HtmlSource
import app.navigation.LoginWithEmailScreen
import app.navigation.ResetPasswordScreen
import app.ui.navigation.main.settings.SettingsDestination

/**
 * The class is open, and an instance can be passed wherever a () -> Any action is expected.
 */
open class NavRouteAction(@JvmField val navController: NavHostController, @JvmField val routeId: Int) :
    () -> Any {
    /**
     * Every id except 0 returns Unit, so popBackStack's Boolean is dropped and a caller cannot
     * tell whether anything was popped.
     */
    override operator fun invoke(): Any {
        when (routeId) {
            // Ids 25 and 26 log with an empty bundle before navigating, so the event is recorded
            // even if navigate then throws for a route missing from the graph.
            26 -> {
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "setting_account_password_btn")
                navController.navigate(SettingsDestination.ChangePasswordScreen.route())
            }
            // Ids 13 and 14 share LegalPageScreen and differ only in the HtmlSource given.
            13 -> navController.navigate(SettingsDestination.LegalPageScreen.routeFor(HtmlSource.TermsOfService))
            // The ids that pop are 5, 6, 7, 8, 17, 18, 19, 20, 22, 23, 24, 27 and 28, plus every
            // id not listed.
            19, 5 -> navController.popBackStack()
            12 -> navController.navigate(SettingsDestination.IftttScreen.route())
            22, 23 -> navController.popBackStack()
            3 -> navController.navigate(RegisterScreen.buildUrl(""))
            7 -> navController.popBackStack()
            8 -> navController.popBackStack()
            17 -> navController.popBackStack()
            24 -> navController.popBackStack()
            18 -> navController.popBackStack()
            20 -> navController.popBackStack()
            25 -> {
                AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "setting_account_share_btn")
                navController.navigate(SettingsDestination.ShareSummaryScreen.route())
            }
            27 -> navController.popBackStack()
            28 -> navController.popBackStack()
            2 -> navController.navigate(LoginWithEmailScreen.route())
            6 -> navController.popBackStack()
            11 -> navController.navigate(SettingsDestination.UsageAlertsScreen.route())
            10 -> navController.navigate(SettingsDestination.TrackingScreen.route())
            15 -> navController.navigate(SettingsDestination.PremiumScreen.route())
            16 -> navController.navigate(SettingsDestination.DataExportsScreen.route())
            14 -> navController.navigate(SettingsDestination.LegalPageScreen.routeFor(HtmlSource.PrivacyPolicy))
            4 -> navController.navigate(ResetPasswordScreen.route())
            21 -> navController.navigate(SettingsDestination.CreateExportScreen.route())
            9 -> navController.navigate(SettingsDestination.MyAccountScreen.route())
            // Route 0 hands out the controller itself instead of navigating.
            0 -> return navController
            // Id 1 is the only case that opens EmptyScreen.
            1 -> navController.navigate(EmptyScreen.route())
            else -> navController.popBackStack()
        }
        return Unit
    }
}
