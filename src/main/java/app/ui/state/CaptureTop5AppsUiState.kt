package app.ui.state

import app.ui.navigation.main.settings.SettingsDestination

/** What the top-5 capture screen shares: the period's [type], and the name to put in the text (none: the text without a name). */
data class CaptureTop5AppsUiState(
    val title: String? = null,
    val type: SettingsDestination.CaptureTop5AppsScreen.Type,
)
