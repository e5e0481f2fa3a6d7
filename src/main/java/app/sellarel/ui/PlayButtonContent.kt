/*
 * Lays out a play button's contents as a row: a play-arrow icon and the app's play-now label. They
 * are vertically centred, with 8 dp between them and 8 dp of vertical padding. The invoke is an
 * extension on RowScope, so it can only be called inside a Row-scoped slot such as a button's
 * content lambda.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

internal object PlayButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // A Row of its own is nested inside the caller's row scope, so this padding and spacing
        // apply inside the caller's layout. The RowScope receiver itself contributes no modifiers.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is the icon's name, so accessibility services read that
            // identifier alongside the visible label.
            Icon(
                Icons.Filled.PlayArrow,
                contentDescription = Icons.Filled.PlayArrow.name,
            )
            // The label is the app's play-now text. The other arguments repeat Text's defaults.
            Text(
                text = stringResource(id = R.string.playNow),
                modifier = Modifier,
                color = androidx.compose.ui.graphics.Color.Unspecified,
                fontSize = androidx.compose.ui.unit.TextUnit.Unspecified,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
                textDecoration = null,
                textAlign = null,
                lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                overflow = androidx.compose.ui.text.style.TextOverflow.Clip,
                softWrap = true,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                onTextLayout = {},
            )
        }
    }
}
