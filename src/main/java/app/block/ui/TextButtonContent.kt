/*
 * Provides the label for the confirm and cancel deactivate buttons. Each of the two companion
 * instances fixes one label, and callers pick an instance and invoke Content from a row scope.
 */
package app.block.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The private constructor limits instances to the two below, and the flag alone picks the label.
 */
internal class TextButtonContent private constructor(private val isConfirmButton: Boolean) {
  companion object {
    val ConfirmText = TextButtonContent(isConfirmButton = true)
    val CancelText = TextButtonContent(isConfirmButton = false)
  }
  @Composable
  fun RowScope.Content() {
    // Both branches share the bodyMedium style, so only the string resource differs.
    if (isConfirmButton) {
      Text(
        text = stringResource(R.string.confirm_deactivate_button_label),
        style = MaterialTheme.typography.bodyMedium,
      )
    } else {
      Text(
        text = stringResource(R.string.cancel_deactivate_button_label),
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }
}
