/*
 * Renders the lock_select_a_profile string resource as a bold, centered title in a full-width row
 * with 8 dp of padding on every side.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTypography

@Composable
fun ColumnScope.ElevatedCardTextContent() {
    // Declared on ColumnScope, so it can only be called inside a Column's content; the row fills
    // the width so that Arrangement.Center really centers the text horizontally.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The color is fixed white rather than taken from the theme, so it does not change with
        // light or dark color schemes.
        Text(
            text = stringResource(id = R.string.lock_select_a_profile),
            color = Color.White,
            style = AppTypography.titleMediumBold
        )
    }
}
