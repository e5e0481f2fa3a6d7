/*
 * Lays out the create-mission card body: a row with three stacked texts beside a 72 dp image, then
 * a gap, then a full-width button that calls onClickCreateMission. The disabled flag changes only
 * the button, turning it off and giving it its disabled colours; the texts and image never depend
 * on it.
 */
package app.missions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Card body: texts and image on top, create-mission button below.
@Composable
fun ColumnScope.MissionCardContent(onClickCreateMission: () -> Unit, disabled: Boolean) {
    // Used for the column's side padding and reused as the button's horizontal content padding.
    val horizontalPadding = 24.dp
    Column(Modifier.padding(horizontalPadding, 32.dp), Arrangement.Top, Alignment.Start) {
        // IntrinsicSize.Min makes the row as tall as the largest minimum intrinsic height among
        // its children.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min), Arrangement.Start, Alignment.Top) {
            // weight(1f) gives the texts all the width left after the 72 dp image.
            Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
                // The title reuses the same string resource as the button label.
                Text(stringResource(2131951995), Modifier.fillMaxWidth(), Color(4278422962L), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(2131952000), Modifier.fillMaxWidth(), Color.Black, maxLines = 2, style = MaterialTheme.typography.bodyLarge)
                Text(stringResource(2131952001), Modifier.fillMaxWidth(), Color.Black, style = MaterialTheme.typography.bodyMedium)
            }
            // iconSize sizes the image beside the texts.
            val iconSize = 72.dp
            Image(painterResource(2131165481), "", Modifier.size(iconSize))
        }
        val verticalPadding = 16.dp
        // Vertical padding on an empty Spacer applies at both top and bottom, leaving a 32 dp gap.
        Spacer(Modifier.padding(vertical = verticalPadding))
        // When disabled is true, the button turns off and uses black at 40% alpha for its
        // container and the theme's onSurface for its content.
        Button(
            onClick = onClickCreateMission,
            modifier = Modifier.fillMaxWidth(),
            enabled = !disabled,
            colors = ButtonDefaults.buttonColors(Color(4278891231L), Color.White, Color.Black.copy(alpha = 0.4f), MaterialTheme.colorScheme.onSurface),
            contentPadding = PaddingValues(horizontalPadding, verticalPadding),
        ) { Text(stringResource(2131951995)) }
    }
}
