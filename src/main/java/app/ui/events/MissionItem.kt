/*
 * A shorter name for the top-five capture screen's period type.
 */
package app.ui.events

typealias MissionItem = app.ui.navigation.main.settings.SettingsDestination.CaptureTop5AppsScreen.Type
