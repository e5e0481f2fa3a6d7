/*
 * A composable lambda that fills the available space and centers the mission history header
 * string. The text is padded 16dp horizontally and drawn in the theme surface color with the app's
 * label typography.
 */
package app.sellarel.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

val HeaderText: @Composable () -> Unit = {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// stringResource resolves against the current configuration, so a locale change recomposes
		// with the translated header.
		Text(
			text = stringResource(R.string.mission_history_header),
			modifier = Modifier.padding(horizontal = 16.dp),
			color = MaterialTheme.colorScheme.surface,
			style = AppTypography.labelMediumMedium
		)
	}
}
