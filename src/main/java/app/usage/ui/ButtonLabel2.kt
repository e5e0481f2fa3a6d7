/*
 * Renders a label string in a row through AutoSizeText, using a theme typography style copied with
 * its font weight replaced.
 */
package app.usage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose2.AutoSizeText

@Composable
private fun RowScope.ButtonLabel2(text: String) {
	AutoSizeText(
		text = text,
		style = MaterialTheme.typography.h.copy(fontWeight = FontWeight.i)
	)
}
