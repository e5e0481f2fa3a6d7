/*
 * Renders a header slot that switches on the show-search state. While searching, it shows an
 * undecorated text field bound to the query state, followed by a divider. Otherwise it shows a
 * fixed string resource. Each edit writes straight into the query state, so readers of that state
 * see the new text at once.
 */
package app.block.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Shows the search field with a divider while searching, otherwise a plain label.
 */
class SearchFieldContent(
    val `$showSearch`: MutableState<Boolean>,
    val `$queryText`: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (`$showSearch`.value) {
            val tStyle = LocalTextStyle.current
            val cursorColor = MaterialTheme.colorScheme.onSurface
            // Merging keeps the ambient font and size and forces the onSurface color. That same
            // color is used for the cursor, so the text and the caret match.
            val style = tStyle.merge(TextStyle(color = cursorColor))
            Column(Modifier.fillMaxWidth()) {
                // The field has no placeholder or decoration, so an empty query shows as a blank
                // line above the divider.
                BasicTextField(
                    value = `$queryText`.value,
                    onValueChange = { `$queryText`.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = style,
                    cursorBrush = SolidColor(cursorColor)
                )
                Spacer(modifier = Modifier.padding(vertical = 4.dp))
                // The divider color follows the system dark theme setting, not the MaterialTheme
                // color scheme.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isSystemInDarkTheme()) Color(0xFF9D9EA6) else Color(0xFFF0F2F3)
                )
            }
        } else {
            // When search is turned off, the query state is not cleared here and keeps its last
            // text.
            Text(stringResource(2131951829))
        }
    }
}
