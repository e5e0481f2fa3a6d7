/*
 * Shows a centered two-line message as one lazy list item when there are no statistics to show. A
 * large title string comes first, then a plain second string, with a small gap between them.
 */
package app.usage.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.EmptyStateItem() {
	// fillParentMaxWidth exists only in LazyItemScope and sizes the column to the list's width,
	// not to the item's own content.
	Column(
		modifier = Modifier
			.fillParentMaxWidth(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(R.string.no_statistics),
			textAlign = TextAlign.Center,
			style = MaterialTheme.typography.titleLarge
		)
		// The empty Spacer's 4dp vertical padding applies above and below it, so the gap comes to
		// 8dp.
		Spacer(modifier = Modifier.padding(vertical = 4.dp))
		Text(
			text = stringResource(R.string.start_using),
			textAlign = TextAlign.Center
		)
	}
}
