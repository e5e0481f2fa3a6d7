/*
 * Shows a plain tooltip with a fixed text. Its caret is drawn by a CaretDrawer through drawCaret,
 * in the theme's inverseSurface colour.
 */
package app.block.ui

import androidx.compose.material3.TooltipScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R

internal object TooltipCaretContent {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun TooltipScope.Content() {
    val caretColor = MaterialTheme.colorScheme.inverseSurface
    // Keyed on the colour, so a theme change builds a new drawer, and otherwise recomposition
    // reuses the existing one.
    val drawer = remember(caretColor) { CaretDrawer (caretColor) }
    PlainTooltip(
      modifier = drawCaret(drawer),
      content = { Text(text = stringResource(R.string.tooltip_caret_text)) },
    )
  }
}
