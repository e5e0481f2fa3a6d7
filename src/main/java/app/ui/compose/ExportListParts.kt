package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import app.R
import app.analytics.AnalyticsHolder

/** The data exports list's title. */
@Composable
fun TopBarTitle() {
    Text(stringResource(R.string.export_records))
}

/** The data exports list's page event, once each time the list is shown. */
suspend fun ScaffoldEffect() {
    AnalyticsHolder.getAnalytics().logEvent("setting_export_page", bundleOf())
}
