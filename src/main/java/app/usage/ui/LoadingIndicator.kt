/*
 * Draws a full-width row that holds one circular progress spinner, centered both horizontally and
 * vertically.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LoadingIndicator() {
	Row(
		modifier = Modifier
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Width and height are both set to 28dp, so the spinner draws as a 28 by 28 square.
		CircularProgressIndicator(
			modifier = Modifier
				.width(28.dp)
				.height(28.dp)
		)
	}
}
