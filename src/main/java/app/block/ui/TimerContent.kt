/*
 * Shows a heading from a string resource above a full-width box with rounded medium-shape corners,
 * whose centred bold text is read from the given state, so any write to that state redraws only
 * the displayed time.
 */
package app.block.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

@Composable
internal fun TimerContent(
    showActions: Boolean,
    text: MutableState<String>,
) {
    Column {
        Text(text = stringResource(id = R.string.time_elapsed))
        Spacer(modifier = Modifier.size(16.dp))
        // The box fill is picked by showActions: one fixed colour when it is true and another when
        // it is false; the shape clips only the background, not the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (showActions) {
                        Color(0xFF38393F)
                    } else {
                        Color(0xFFAFE3F2)
                    },
                    shape = MaterialTheme.shapes.medium,
                ),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Reading text.value here subscribes this composable to the state, so a new string
            // written by the timer recomposes this text.
            Text(
                text = text.value,
                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.titleMediumBold,
            )
        }
    }
}
