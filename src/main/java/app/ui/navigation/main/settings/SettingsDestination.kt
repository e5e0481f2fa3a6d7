/*
 * Declares the settings graph's routes, each a singleton passing its own name to GraphRoute. The
 * two screens that take a "type" argument declare it as an enum NavType, change route() into a
 * pattern with a {type} slot, and add a builder that fills that slot with an enum constant's name.
 */
package app.ui.navigation.main.settings

import androidx.navigation.NavType
import app.legal.HtmlSource
import app.navigation.GraphRoute

/** The routes of the settings graph. */
sealed class SettingsDestination(name: String) : GraphRoute(name) {
    object SettingsScreen : SettingsDestination("SettingsScreen")
    object MyAccountScreen : SettingsDestination("MyAccountScreen")
    object ShareSummaryScreen : SettingsDestination("ShareSummaryScreen")
    object ChangePasswordScreen : SettingsDestination("ChangePasswordScreen")
    object UsageAlertsScreen : SettingsDestination("UsageAlertsScreen")
    object UsageAlertAppsScreen : SettingsDestination("UsageAlertAppsScreen")
    object TrackingScreen : SettingsDestination("TrackingScreen")
    object ExcludedAppsSelectScreen : SettingsDestination("ExcludedAppsSelectScreen")
    object IftttScreen : SettingsDestination("IftttScreen")
    object PremiumScreen : SettingsDestination("PremiumScreen")
    object DataExportsScreen : SettingsDestination("DataExportsScreen")
    object CreateExportScreen : SettingsDestination("CreateExportScreen")

    /** Terms of service or privacy policy, the "type" argument. */
    object LegalPageScreen : SettingsDestination("LegalPageScreen") {
        /**
         * The "type" path segment is read back as the HtmlSource constant of the same name.
         */
        override val arguments: List<Pair<String, NavType<*>>> =
            listOf("type" to NavType.EnumType(HtmlSource::class.java))

        /**
         * This pattern must keep the same shape as routeFor's output, or the routes it builds will
         * not match.
         */
        override fun route() = "$route/{type}"

        fun routeFor(source: HtmlSource) = "$route/$source"
    }

    /** Shares the top five apps of a period (the "type" argument, a Type name) as an image. */
    object CaptureTop5AppsScreen : SettingsDestination("CaptureTop5AppsScreen") {
        /** The period shown. */
        enum class Type { Today, Yesterday, Week }

        override val arguments: List<Pair<String, NavType<*>>> =
            listOf("type" to NavType.EnumType(Type::class.java))

        override fun route() = "$route/{type}"

        /**
         * For example, Type.Week gives the base route followed by "/Week", which the pattern above
         * matches and EnumType turns back into Week.
         */
        fun buildRoute(type: Type) = "$route/$type"
    }
}
